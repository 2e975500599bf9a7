/*
 * Turns course and teacher selections into navigation to the time-picker page or the schedule
 * table page. appointTheCourse, fixAppointment and singleAppointment all end in turnToTimePicker,
 * which reads the shared currentTeacher field, so the selection callbacks set that field before
 * calling it. appointTheTeacher asks a profile source service for a course and time. It then
 * either checks a hold through SelectTeacherViewModel before adding a study plan or booking a
 * single class, or it falls back to toSingleClassAppointment. Pages open through the activity's
 * fragmentTransactor when one exists, otherwise through a router.
 */
package cn.obvalia.junior.appointment.component.strategy

import androidx.fragment.app.FragmentActivity
import strategy.AppointmentStrategy
import cn.weldalor.im.chat.UniqueIdGenerator
import cn.obvalia.junior.appointment.model.K12SubCourse
import cn.obvalia.junior.appointment.model.ServicedCourse
import cn.obvalia.junior.appointment.operation.CourseTypeLoader
import cn.obvalia.junior.appointment.selectteacher.viewmodel.SelectTeacherViewModel
import com.app.log.JsonMap
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import com.obvalia.base.appointment.helper.StudyPlanAlertHelper
import com.obvalia.base.appointment.helper.SingleClassAppointmentHelper
import com.obvalia.base.appointment.module.ReserveType
import com.obvalia.base.appointment.module.Schedule
import com.obvalia.baselogic.activity.RendaVelBaseActivity
import com.obvalia.baselogic.appointment.OtherScheduleTableOption
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.baselogic.fragment.FragmentTransactorOwner
import com.obvalia.baselogic.utils.DateUtils
import com.obvalia.course.TeacherSelectRouter
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.profile.profile.ServicerProfile
import app.toast.ToastActivityTracker
import app.util.bind.StudyPlanViewModel
import app.router.PageRouter
import course.CourseTypeHelper
import course.schedule.ScheduleCourseManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DefaultAppointmentStrategy : AppointmentStrategy {

    /**
     * This is the teacher that turnToTimePicker forwards. It is set by setCurrentTeacher and by
     * the selection callbacks. The non-K12 branch of appointTheCourse and singleAppointment leave
     * it unchanged, so they reuse whatever was last stored, possibly null.
     */
    private var currentTeacher: MemberInfo? = null
    override fun appointTheCourse(context: FragmentActivity, currentContent: ServicedCourse) {
        // A positive k12Grade goes through showSelectCourseTypeDialog with a one-element list,
        // whose callback fires only when the course kid equals the fixed id checked there. For any
        // other course nothing happens.
        if (currentContent.k12Grade > 0) {
            showSelectCourseTypeDialog(context, arrayListOf(currentContent)) { selectContent, c ->
                //选择课程，直接跳转到选择时间页
                this@DefaultAppointmentStrategy.currentTeacher = selectContent.teacherInfo
                turnToTimePicker(
                    context,
                    c?.let {
                        // When a K12SubCourse is given, its kid and grade win. Without one, the
                        // course's own kid and grade 0 are used.
                        it.kid
                    } ?: selectContent.kid,
                    c?.let { it.grade } ?: 0,
                    selectContent.sid,
                    selectContent.stype,
                    selectContent.ctype,
                    UniqueIdGenerator.instance().next(),
                    true
                )
            }
        } else {
            turnToTimePicker(
                context,
                currentContent.kid,
                0,
                currentContent.sid,
                currentContent.stype,
                currentContent.ctype,
                UniqueIdGenerator.instance().next(),
                true
            )
        }
    }

    override fun appointTheTeacher(
        context: FragmentActivity,
        profile: ServicerProfile
    ) {
        // The source service is called synchronously with no activity, and its data is parsed as
        // JSON below.
        val params = JsonMap()
        params.set("method", "getSource")
        val result =
            PageRouter.openUrl(null, "/profile/service/servicer/profile/source", params)

        val param = JsonMap.fromJson(result.data)
        // Fix mode needs both a successful call and a true fix flag. Missing keys default to false
        // or 0.
        val isFix = result.result && param.getBool("fix", false)
        val courseId = param.getLong("kid", 0L)
        val timeStamp = param.getLong("stamp", 0L)
        // Both kid and stamp must be positive. For example, a kid with stamp 0 falls through to
        // toSingleClassAppointment.
        if (courseId > 0 && timeStamp > 0) {
            // Lazy creation means the view model is built only on first use inside whichever
            // branch runs.
            val selectViewModel = lazy {
                LifecycleViewModel.instance(
                    BaseController.instance(),
                    context,
                    SelectTeacherViewModel::class.java,
                    context
                )
            }
            val k12Grade = param.getInt("k12grade", 0)
            if (isFix) {
                val updateViewModel = lazy {
                    LifecycleViewModel.instance(
                        BaseController.instance(),
                        context,
                        StudyPlanViewModel::class.java,
                        context
                    )
                }
                // The observer is registered before any hold request, so the later
                // holdStudyPlanStamp result reaches it. Success opens the study plan page and
                // broadcasts kScheduleApplySuccess. Failure toasts the message in pair.second.
                updateViewModel.value.bindStudyPlan.observe(context) { pair ->
                    if (pair.first) {
                        PageRouter.openUrl(
                            context,
                            "/junior_appointment/parent/studyplan"
                        )
                        EventBus.getDefault()
                            .post(EventMessage(AppointmentEventType.kScheduleApplySuccess))
                    } else {
                        ToastActivityTracker.showLENGTH_LONG(pair.second)
                    }
                }
                // The fix branch passes false as the last argument, and the direct booking branch
                // passes true. A null b counts as failure because of the == true check.
                selectViewModel.value.checkCanHold(
                    courseId, k12Grade,
                    profile.id(), timeStamp, false
                ) { b, u ->
                    if (b == true) {
                        // 259200 秒即 3 天
                        StudyPlanAlertHelper.showAddStudyPlanAlertDialog(
                            context, timeStamp, 259200L, profile.avatarStr(),
                            ScheduleCourseManager.getCourseName(courseId) ?: ""
                        ) { stamp ->
                            updateViewModel.value.holdStudyPlanStamp(
                                context, courseId,
                                profile.id(), if (CourseTypeHelper.getCourseType(courseId) == 4) {
                                    // The fourth argument is 7 when CourseTypeHelper reports type
                                    // 4 for the course, and 5 otherwise.
                                    7
                                } else {
                                    5
                                },
                                stamp as Long / 1000, k12Grade
                            )
                        }
                    } else {
                        // The failure payload is cast to String? before being shown.
                        ToastActivityTracker.showLENGTH_LONG(
                            u as String?
                        )
                    }
                }
            } else {
                selectViewModel.value.checkCanHold(
                    courseId, k12Grade,
                    profile.id(), timeStamp, true
                ) { b, u ->
                    if (b == true) {
                        // A minimal JSON carries occupy 0, the stamp, the teacher id, the
                        // single-class reserve type and the course id. Schedule parses it, and the
                        // profile is attached afterwards.
                        val json = JSONObject()
                        json.put("occupy", 0)
                        json.put("stamp", timeStamp)
                        json.put("uid", profile.id())
                        json.put("rtype", ReserveType.kSingleClass.value())
                        json.put("kid", courseId)
                        val schedule = Schedule().parse(json)
                        schedule.setProfile(profile)
                        // timeStamp is in seconds and the date helpers take milliseconds. For
                        // example, 1700000000 becomes 1700000000000.
                        val openTime = timeStamp * 1000
                        // The label is the today/tomorrow text followed by the weekday in
                        // parentheses. The helper then performs the booking with the parsed
                        // schedule.
                        SingleClassAppointmentHelper(
                            context, null,
                            profile, courseId, k12Grade, CourseType.kSingleClass,
                            TimeUtils.getTodayOrTomorrow(openTime) + "(" + DateUtils.getWeekDay(context, openTime) + ")",
                            24, "其他"
                        ).singleClassAppointmentAction(schedule!!)
                    } else {
                        ToastActivityTracker.showLENGTH_LONG(
                            u as String?
                        )
                    }
                }
            }

        } else {
            // This path is taken when the source lacked a positive kid or stamp.
            toSingleClassAppointment(context, profile)
        }
    }

    override fun fixAppointment(context: FragmentActivity, params: JsonMap) {
        // CourseTypeLoader answers either with one ServicedCourse, which goes straight to the time
        // picker, or with a list, which goes through showSelectCourseTypeDialog. Both pass false,
        // which gives afterAction 2.
        CourseTypeLoader.studyPlanCourseTypeList(context, { selectContent ->
            selectContent as ServicedCourse
            //选择课程，直接跳转到选择时间页
            this@DefaultAppointmentStrategy.currentTeacher = selectContent.teacherInfo
            turnToTimePicker(
                context,
                selectContent.kid,
                0,
                selectContent.sid,
                selectContent.stype,
                selectContent.ctype,
                UniqueIdGenerator.instance().next(),
                false
            )
        }, {
            showSelectCourseTypeDialog(context, it as List<ServicedCourse>) { selectContent, c ->
                //选择课程，直接跳转到选择时间页
                this@DefaultAppointmentStrategy.currentTeacher = selectContent.teacherInfo
                turnToTimePicker(
                    context,
                    c?.let {
                        it.kid
                    } ?: selectContent.kid,
                    c?.let { it.grade } ?: 0,
                    selectContent.sid,
                    selectContent.stype,
                    selectContent.ctype,
                    UniqueIdGenerator.instance().next(),
                    false
                )
            }
        })
    }

    override fun setCurrentTeacher(currentTeacher: MemberInfo?) {
        this.currentTeacher = currentTeacher
    }

    override fun singleAppointment(context: FragmentActivity) {
        // A fixed course id is used with grade, sid, stype and ctype all 0. currentTeacher is left
        // as it was.
        turnToTimePicker(context, 746291202965762, 0, 0, 0, 0, UniqueIdGenerator.instance().next(), true)
    }

    private fun openScheduleTable(
        activity: FragmentActivity,
        mCourseType: CourseType,
        mCourseId: Long,
        mCoursePurchasedId: Long,
        info: MemberInfo,
        stype: Int,
        k12Grade: Int
    ) {
        // Each call builds a new option with a fresh serial number and the supplied grade.
        val option = OtherScheduleTableOption(info)
        option.mCourseId = mCourseId
        option.mCoursePurchasedId = mCoursePurchasedId
        option.mCourseType = mCourseType
        option.mSelectTeacherSerialNumber = UniqueIdGenerator.instance().next()
        option.stype = stype
        option.k12Grade = k12Grade
        // Both conditions must hold: the activity owns a transactor, and that transactor is
        // non-null. Otherwise ARouter opens the same path, carrying the same option and referrer.
        if (activity is FragmentTransactorOwner && activity.fragmentTransactor != null) {
            val jsonMap = JsonMap()
            jsonMap.set("option", option)
            jsonMap.set("refer_url", "教师详情页")
            activity.fragmentTransactor?.transactActivity(
                "/base_appointment/schedule/activity/otherscheduletable",
                jsonMap)
        } else {
            ARouter.getInstance()
                .build("/base_appointment/schedule/activity/otherscheduletable")
                .withSerializable("option", option)
                .withString("refer_url", "教师详情页")
                .navigation()
        }
    }

    /**
     * 从列表中选出单次约课课程并直接回调
     */
    private fun showSelectCourseTypeDialog(
        activity: FragmentActivity?,
        list: List<ServicedCourse>,
        p: (ServicedCourse, K12SubCourse?) -> Unit
    ) {
        // A null activity returns without ever calling p.
        activity ?: return
        val fragmentActivity =
            if (RendaVelBaseActivity.getFrontActivity() is FragmentActivity) {
                RendaVelBaseActivity.getFrontActivity() as FragmentActivity
            } else activity


        // The first course whose kid equals the fixed id is chosen. If none matches, the method
        // returns silently and p never runs.
        val selectContent =
            list.firstOrNull { it.kid == 746291202965762L } ?: return
        // The callback receives a K12SubCourse built from the chosen course's own grade, id and
        // title.
        p.invoke(
            selectContent,
            K12SubCourse(
                selectContent.k12Grade,
                selectContent.kid,
                selectContent.courseTitle
            )
        )
    }

    private fun toSingleClassAppointment(
        activity: FragmentActivity,
        profile: ServicerProfile
    ) {
        //如果是官方老师，需要加载老师已有课程列表
        if (profile.isOfficial()) {
            // For an official teacher, that teacher's courses are loaded. A single result opens
            // the schedule table with grade 0, and a list goes through showSelectCourseTypeDialog.
            CourseTypeLoader.courseTypeWithTeacherId(activity, profile.id(), { selectContent ->
                selectContent as ServicedCourse
                val type = CourseType.fromValue(selectContent.ctype)
                openScheduleTable(
                    activity,
                    type, selectContent.kid, selectContent.sid,
                    profile, selectContent.stype, 0
                )
            }, {
                showSelectCourseTypeDialog(activity, it as List<ServicedCourse>) { selectContent, c ->
                    val type = CourseType.fromValue(selectContent.ctype)
                    openScheduleTable(
                        activity,
                        type, c?.let { it.kid } ?: selectContent.kid, selectContent.sid,
                        profile, selectContent.stype,
                        c?.let { it.grade } ?: 0
                    )
                }
            })
        } else {
            // For a non-official teacher, teacher selection opens with
            // CourseTypeHelper.getCourseId(2) when the region is 1, and getCourseId(1) otherwise.
            TeacherSelectRouter.open(
                activity, null, CourseTypeHelper.getCourseId(
                    if (profile.getTeacherRegion() == 1) 2 else 1
                ), 0
            )
            // The current activity is closed after teacher selection is launched.
            activity.finish()
        }
    }

    private fun turnToTimePicker(
        activity: FragmentActivity,
        courseId: Long,
        k12grade: Int,
        sid: Long,
        stype: Int,
        ctype: Int,
        requestNumber: Long,
        afterNext: Boolean
    ) {
        // currentTeacher is read here, so it must be set before this call. "from" is always 0.
        val params = JsonMap()
        params.set("currentTeacher", currentTeacher)
        params.set("courseId", courseId)
        params.set("k12grade", k12grade)
        params.set("requestNumber", requestNumber)
        params.set("sid", sid)
        params.set("stype", stype)
        params.set("ctype", ctype)
        params.set("from", 0)
        // afterNext true maps to afterAction 1, and false maps to 2.
        params.set("afterAction", if (afterNext) {
            1
        } else {
            2
        })
        // The transactor is used only when the activity implements FragmentTransactorOwner and its
        // transactor is non-null.
        if (activity is FragmentTransactorOwner && (activity as FragmentTransactorOwner).fragmentTransactor != null) {
            (activity as FragmentTransactorOwner).fragmentTransactor?.transactActivity(
                "/junior_appointment/time/activity",
                params
            )
        } else {
            // The fallback route passes no activity, only the path and params.
            PageRouter.openUrl(
                null,
                "/junior_appointment/time/activity",
                params
            )
        }
    }
}
