/*
 * Loads and changes a student's study-plan bindings over HTTP and publishes the results as
 * LiveData for the UI to observe. getTeacherTimeList puts a teacher's bindable slots into seven
 * weekday buckets in teacherTime. scheduleTable fills studyPlans and copies teacher names and
 * avatars from the same response into each plan. holdStudyPlanStamp reports bind results through
 * bindStudyPlan, while deleteScheduleStamp hands its response straight to the caller's listener.
 */
package app.util.bind

import android.content.Context
import androidx.lifecycle.MutableLiveData
import appointment.studyplan.model.StudyPlan
import appointment.studyplan.model.Teacher
import appointment.studyplan.model.TeacherTime
import app.router.PageRouter
import com.velraria.utils.DebugLog
import com.velraria.utils.TimeUtils
import com.google.gson.Gson
import com.obvalia.base.appointment.utils.OfficialAppointmentChecker
import com.obvalia.baselogic.activity.RendaVelBaseActivity
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import java.util.Calendar
import java.util.Date

class StudyPlanViewModel : LifecycleViewModel() {

    /**
     * Plans from scheduleTable, with name and avatar copied from the matching teacher.
     */
    val studyPlans = MutableLiveData<ArrayList<StudyPlan>>()
    private val teachers = MutableLiveData<ArrayList<Teacher>>()

    // 老师排课时间
    val teacherTime = MutableLiveData<ArrayList<TeacherTime>>()

    /**
     * Bind result: first is success (false if the response or result is missing), second is the
     * server's error message, which may be null.
     */
    val bindStudyPlan = MutableLiveData<Pair<Boolean, String?>>()

    // 取消绑定
    fun deleteScheduleStamp(scheduleId: Long, stamp: Long, listener: HttpTask.TaskListener) {
        // Sends the schedule id and stamp with a fixed actor label; the outcome goes only to the
        // given listener and no LiveData changes.
        HttpRequestBuilder("/kidapi/appointment/stu/schedule/stamp/del")
            .addParam("schedule_id", scheduleId)
            .addParam("stamp", stamp)
            .addParam("actor", "学生解绑")
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener(listener)
            .build()
    }

    fun getTeacherTimeList(teaId: Long) {
        HttpRequestBuilder("/kidapi/appointment/stu/canbind/tea/get")
            .addParam("teaid", teaId)
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener { response ->
                if (response.m_result?._succ == true) {
                    val ent = response.m_result._data?.optJSONObject("ent")
                    DebugLog.d("ent:" + (ent ?: ""))

                    // Parses the same ent object into TeacherTime; if ent is absent the bean is
                    // null, no items are bucketed and all seven days stay empty.
                    val bean: TeacherTime? = Gson().fromJson(ent?.toString(), TeacherTime::class.java)
                    DebugLog.e("bean.items.size:" + bean?.items?.size)
                    // 从接口获取老师配置的时间模板
                    val startExeCstamp: Long = ent?.optLong("startexecstamp") ?: 0L

                    // Index 0 is Sunday through index 6 Saturday; every bucket carries the same
                    // start stamp, 0 when ent lacks startexecstamp.
                    val timeList = ArrayList<TeacherTime>()
                    // 老师的配置，固定7天，每天默认带有起始时间戳
                    for (i in 0..6) {
                        timeList.add(TeacherTime(startExeCstamp, ArrayList()))
                    }

                    for (item in bean?.items.orEmpty()) {
                        // startstamp is multiplied by 1000 to get milliseconds, so it is treated
                        // as seconds.
                        val stamp = item.startstamp * 1000L
                        // 当天6:00 及之前的时间不计入
                        val time = TimeUtils.dayBeginningOf(stamp)
                        // Keeps only slots more than 21,600,000 ms after the value dayBeginningOf
                        // returns; a slot exactly 6 h after it gives 21,600,000, which is not
                        // greater, so it is dropped.
                        if (stamp - time > BEFORE_6H) {

                            // Calendar uses the default time zone, and DAY_OF_WEEK runs from 1
                            // (Sunday) to 7 (Saturday), so subtracting 1 gives 0..6; a Wednesday
                            // slot (4) lands in index 3.
                            val calendar = Calendar.getInstance()
                            val date = Date(item.startstamp * 1000L)
                            calendar.time = date

                            // 计算天数（星期几），Calendar 的 SUNDAY 第一天，数值是1
                            timeList[calendar.get(Calendar.DAY_OF_WEEK) - 1].items.add(item)
                        }

                    }

                    // Replaces the whole list at once; on a failed response the previous value is
                    // kept.
                    teacherTime.value = timeList
                }
            }.build()
    }

    fun holdStudyPlanStamp(
        context: Context,
        kid: Long,
        teaId: Long,
        source: Int,
        stamp: Long,
        k12Grade: Int
    ) {
        // The request is only sent when the checker reports that binding is allowed; otherwise the
        // user is sent to the url the checker returns.
        OfficialAppointmentChecker.checkOfficialAppointment(
            context,
            kid
        ) { bindStudy, url ->
            if (bindStudy) {
                // Uses the lifecycle owner derived from the Context rather than the view model's,
                // and postValue, so the result can be delivered from any thread.
                HttpRequestBuilder("/kidapi/appointment/stu/schedule/stamp/set").addParam(
                    "kid",
                    kid
                ).addParam("actor", "学生绑定").addParam("teaid", teaId)
                    .addParam(
                        "stamp",
                        stamp
                    ).addParam("source", source).addParam("k12grade", k12Grade)
                    .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                    .setListener { response ->
                        bindStudyPlan.postValue(
                            Pair(
                                response?.m_result?._succ ?: false,
                                response?.m_result?.errMsg()
                            )
                        )
                    }.build()
            } else {
                // A null url becomes an empty string; the page is opened from whatever activity
                // getFrontActivity returns.
                PageRouter.openUrl(RendaVelBaseActivity.getFrontActivity(), url ?: "")
            }
        }

    }

    fun scheduleTable() {
        HttpRequestBuilder("/kidapi/appointment/stu/schedule/lesson/table")
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener { response ->
                if (response.m_result?._succ == true) {
                    // Each ent element is parsed into a StudyPlan; a missing ent array yields an
                    // empty list.
                    val jsonArray = response.m_result._data.optJSONArray("ent")
                    val list = ArrayList<StudyPlan>()
                    if (jsonArray != null)
                        for (i in 0 until jsonArray.length()) {
                            list.add(Gson().fromJson(jsonArray.get(i).toString(), StudyPlan::class.java))
                        }
                    // 额外的数据，然后遍历匹配
                    val extJson = response.m_result._data.optJSONObject("ext")
                    // Teacher details come separately in ext.users and are matched to plans by
                    // teaid.
                    val usersArray = extJson?.optJSONArray("users")
                    val teacherList = ArrayList<Teacher>()
                    if (usersArray != null)
                        for (i in 0 until usersArray.length()) {
                            teacherList.add(Gson().fromJson(usersArray.get(i).toString(), Teacher::class.java))
                        }
                    // 数据重组
                    teachers.value = teacherList
                    // Every plan is checked against every teacher; if several teachers share a
                    // teaid, the last one's name and avatar win, and plans without a match keep
                    // the values Gson parsed.
                    for (plan in list) {
                        for (teacher in teacherList) {
                            if (plan.teaid == teacher.teaid) {
                                plan.name = teacher.name
                                plan.avatar = teacher.avatar
                            }
                        }
                    }
                    // Set only after the join, so observers see plans that already carry the
                    // teacher details found in users.
                    studyPlans.value = list
                }
            }.build()
    }

    /**
     * BEFORE_6H is 6 × 60 × 60 × 1000 ms.
     */
    companion object {
        // 当天零点起 6 小时的毫秒数，此前（含）的时间不计入
        private const val BEFORE_6H = 21600000
    }

}
