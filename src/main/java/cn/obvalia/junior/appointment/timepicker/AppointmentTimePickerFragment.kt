/*
 * Lets the user pick a day and a half-hour slot for an appointment with the chosen teacher, and
 * whether the booking is single or fixed, then forwards everything to the single-teacher selection
 * route. Routing arguments are injected into the public fields in initData. initViews then
 * computes the bookable window from CourseTimeProvider, sets up the calendar and the three-column
 * slot grid, and fills the grid for the first day. Picking a day rebuilds dataList, which
 * TimeSlotAdapter shares, and picking a slot sets selectedTime. validateButton restyles the next
 * button after each change, and the button only proceeds once both a slot and a booking type are
 * set.
 */
package cn.obvalia.junior.appointment.timepicker

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotation.Injected
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.AppointmentDimenRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.TimePickerFragmentBinding
import cn.obvalia.junior.appointment.model.AppointmentDateTime
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.log.JsonMap
import com.velraria.utils.TimeUtils
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseui.databinding.OnItemClickListener
import app.router.PageRouter
import app.ui.TextColorUtils
import course.CourseTimeProvider
import me.jessyan.autosize.utils.AutoSizeUtils
import v2.ResourceUtils
import java.util.Calendar

/**
 * 预约时间选择
 */
@Route(name = "預約時間選擇頁面", path = "/junior_appointment/time/fragment")
class AppointmentTimePickerFragment : BaseDataBindingFragment<TimePickerFragmentBinding>() {

    //当前老师
    @JvmField
    @Autowired(name = K_OBJECT_SERVICER_PROFILE)
    @Injected
    var mCurrentTeacher: MemberInfo? = null

    //加入哪个课程
    @JvmField
    @Autowired(name = K_OBJECT_COURSE_ID)
    @Injected
    var courseId = 0L

    //选择老师列表的唯一流水号
    @JvmField
    @Autowired(name = K_OBJECT_SERIAL_NUMBER)
    @Injected
    var mSelectTeacherSerialNumber: Long = 0L

    //下单来源
    @JvmField
    @Autowired(name = K_OBJECT_FROM)
    @Injected
    var mFrom: Long = 0L


    /**
     * Schedule id of the current teacher; like the other injected fields, it is copied unchanged
     * into the params of the next page.
     */
    @JvmField
    @Autowired(name = K_OBJECT_SID)
    @Injected
    var sid = 0L //当前老师所在的排课id

    @JvmField
    @Autowired(name = K_OBJECT_STYPE)
    @Injected
    var stype = 0 //当前老师所加入的课程类型

    /**
     * Read from the ctype argument and forwarded under the same key; nothing else in this fragment
     * uses it.
     */
    @JvmField
    @Autowired(name = K_OBJECT_CTYPE)
    @Injected
    var ctype = 0

    /**
     * Only the value 2 changes behaviour here: initData then presets the fixed type and hides the
     * type choice. Any other value, including a missing argument read as 0, leaves both options
     * visible.
     */
    @JvmField
    @Autowired(name = K_OBJECT_AFTER_ACTION)
    @Injected
    var afterAction = 0 //1=单次课，2=固定预约课

    /**
     * Injected and forwarded under the literal key k12grade, which has no companion constant.
     */
    @JvmField
    @Autowired(name = "k12grade")
    @Injected
    var k12Grade = 0


    //单次课,true
    private var singleAppointment: Boolean? = null

    /**
     * Epoch milliseconds of the earliest bookable moment for courseId, taken from
     * CourseTimeProvider.
     */
    private var startTime: Long = 0L

    /**
     * Day beginning of the first selectable day; it moves to the following day when startTime is
     * later than 23:30 (see turnToNextDay).
     */
    private var startDate: Long = 0L

    /**
     * Epoch milliseconds of the latest bookable moment; it caps the slots offered on endDate.
     */
    private var endTime: Long = 0L

    private var endDate: Long = 0L

    /**
     * Chosen slot as milliseconds from the beginning of selectedDate, and -1 when no slot is
     * chosen; for example, 14:30 is stored as 52,200,000.
     */
    private var selectedTime = -1L

    /**
     * Day beginning of the day whose slots are shown; it stays 0 until setSelectedDate first runs.
     */
    private var selectedDate = 0L

    /**
     * The same instance backs TimeSlotAdapter, so it is refilled in place rather than replaced.
     */
    private val dataList = ObservableArrayList<AppointmentDateTime>()


    /**
     * 校验时间和预约类型
     */
    private fun checkTimeAndType(): Boolean {
        // A positive slot offset and a chosen booking type are both needed before the next button
        // is styled active or navigates.
        return selectedTime > 0 && singleAppointment != null
    }

    /**
     * 注册监听器
     */
    private fun registerListeners() {
        // The type is stored before setAppointment runs so that both options are styled from the
        // new value.
        dataBindingView.textFixAppointment.setOnClickListener {
            singleAppointment = false
            setAppointment()
        }
        dataBindingView.textSingleAppointment.setOnClickListener {
            singleAppointment = true
            setAppointment()
        }
        // Clicks are ignored until checkTimeAndType passes, which matches the greyed-out style set
        // by validateButton.
        dataBindingView.textNext.setOnClickListener {
            if (!checkTimeAndType()) {
                return@setOnClickListener
            }
            val params = JsonMap()
            params[K_OBJECT_SERVICER_PROFILE] = mCurrentTeacher
            params[K_OBJECT_COURSE_ID] = courseId
            params["k12grade"] = k12Grade
            params[K_OBJECT_SERIAL_NUMBER] = mSelectTeacherSerialNumber
            params[K_OBJECT_SID] = sid
            params[K_OBJECT_STYPE] = stype
            params[K_OBJECT_CTYPE] = ctype
            // The boolean type is mapped back to the afterAction codes: 1 for single and 2 for
            // fixed.
            params[K_OBJECT_AFTER_ACTION] = if (singleAppointment == true) 1 else 2
            params[K_OBJECT_FROM] = mFrom
            // Day beginning plus slot offset gives the booked moment in milliseconds, which is
            // sent in seconds; for example, 1,700,000,000,000 plus 52,200,000 gives 1,700,052,200.
            params[K_OBJECT_START_TIME] = (selectedTime + selectedDate) / 1000
            // Uses the fragment transactor when the base class provides one and falls back to
            // PageRouter otherwise; both receive the same route and params.
            val transactor = mFragmentTransactor
            if (transactor != null) {
                transactor.transactActivity("/junior_appointment/select/single/teacher", params)
            } else {
                PageRouter.openUrl(null, "/junior_appointment/select/single/teacher", params)
                    .result
            }
        }
    }

    /**
     * 设置固定预约和或单次课
     */
    private fun setAppointment() {
        // Styling happens only when a type is set: the chosen option gets the highlighted colours,
        // the other gets the plain ones, and the tip text follows.
        singleAppointment?.run {
            val selectedSingle = this
            setTextStyle(dataBindingView.textSingleAppointment, selectedSingle)
            setTextStyle(dataBindingView.textFixAppointment, !selectedSingle)
            setTipText(selectedSingle)
        }
        // A null type defaults to single after the styling step, so on this call the options keep
        // their existing style.
        if (singleAppointment == null) {
            singleAppointment = true
        }
        // The next button is refreshed because the type may have just become non-null.
        validateButton()
    }

    /**
     * Rebuilds the slot list for the day starting at millSeconds, picking the start-day, end-day
     * or plain-day rule by comparing it with startDate and endDate.
     */
    private fun setSelectedDate(millSeconds: Long) {
        selectedDate = millSeconds
        val dataList = ArrayList<AppointmentDateTime>()
        // Slots sit on the half hours, shifted by the minute part of the time zone offset folded
        // into 0..29. An offset of 20,700 s gives 2700 % 3600 / 60 = 45, then 45 % 30 = 15, so
        // slots fall at :15 and :45; whole-hour offsets give :00 and :30.
        val minute = (TimeUtils.timeZoneOffsetSeconds() % 3600 / 60) % 30
        val minuteFix = minute + 30
        when (millSeconds) {
            // If startDate equals endDate, this branch is taken and the end limit is not applied.
            startDate -> {
                // A start moment after 23:30 means startDate is already the next day, so the whole
                // day is offered.
                if (turnToNextDay(startTime)) {
                    for (i in 0 until 24) {
                        dataList.add(AppointmentDateTime(i, minute))
                        dataList.add(AppointmentDateTime(i, minuteFix))
                    }
                } else {
                    val calender = Calendar.getInstance()
                    calender.timeInMillis = startTime
                    val start = calender[Calendar.HOUR_OF_DAY]
                    val minuteStart = calender[Calendar.MINUTE]
                    // Within the starting hour, only the later slot is offered, and only if the
                    // start minute is before it. For example, a 14:10 start with slots at :00/:30
                    // adds 14:30 and then 15:00 through 23:30.
                    if (minuteStart < minuteFix) {
                        dataList.add(AppointmentDateTime(start, minuteFix))
                    }
                    for (i in start + 1 until 24) {
                        dataList.add(AppointmentDateTime(i, minute))
                        dataList.add(AppointmentDateTime(i, minuteFix))
                    }
                }
            }
            // On the end day: every slot before the end hour, the end hour's first slot always,
            // and its second slot only when the end minute is later. For example, an 18:45 end
            // yields 00:00 through 18:30.
            endDate -> {
                val calender = Calendar.getInstance()
                calender.timeInMillis = endTime
                val hour = calender[Calendar.HOUR_OF_DAY]
                val minuteEnd = calender[Calendar.MINUTE]
                for (i in 0 until hour) {
                    dataList.add(AppointmentDateTime(i, minute))
                    dataList.add(AppointmentDateTime(i, minuteFix))
                }
                dataList.add(AppointmentDateTime(hour, minute))
                if (minuteEnd > minuteFix) {
                    dataList.add(AppointmentDateTime(hour, minuteFix))
                }
            }
            else -> {
                // Any day strictly between the limits gets all 48 slots.
                for (i in 0 until 24) {
                    dataList.add(AppointmentDateTime(i, minute))
                    dataList.add(AppointmentDateTime(i, minuteFix))
                }
            }
        }
        // Clearing and refilling keeps the list instance the adapter holds.
        this.dataList.clear()
        this.dataList.addAll(dataList)
    }

    /**
     * 更改文字样式
     * @param textView 要改的texetView
     * @param selected 是否被选中
     */
    private fun setTextStyle(textView: TextView, selected: Boolean) {
        // Selected options use the highlight colour and background and unselected ones the neutral
        // pair; TimeSlotAdapter uses the same pairs for slots.
        if (selected) {
            textView.setTextColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.c_32d2ff
                )
            )
            textView.setBackgroundResource(DrawableResources.bg_corner_eafaff_8)
        } else {
            textView.setTextColor(
                ResourceUtils.getColor(
                    context,
                    ColorRes.c_555555
                )
            )
            textView.setBackgroundResource(DrawableResources.bg_corner_fafafa_8)
        }
    }


    /**
     * 设置提醒文案
     * @param isSingle true，显示单次课文案
     */
    private fun setTipText(isSingle: Boolean) {
        // Swaps the tip text and moves the arrow image under the chosen option.
        if (isSingle) {
            dataBindingView.textFixAppointmentArrow.setText(StringResourceIds.single_appointment_tip)
        } else {
            dataBindingView.textFixAppointmentArrow.setText(StringResourceIds.fix_appointment_tip)
        }
        val params = dataBindingView.imgFixAppointmentArrow.layoutParams
        // Only ConstraintLayout params can be re-anchored; with other params the arrow stays where
        // it is.
        if (params is ConstraintLayout.LayoutParams) {
            val p = params
            if (isSingle) {
                // -1 (unset) clears the opposite constraint. The arrow then hangs from the parent
                // start with a 90 dp start margin for single, or from the parent end with a 90 dp
                // end margin for fixed.
                p.endToEnd = -1
                p.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                p.marginStart = AutoSizeUtils.dp2px(context, 90f)
            } else {
                p.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                p.startToStart = -1
                p.marginEnd = AutoSizeUtils.dp2px(context, 90f)
            }
            // Assigning the params back makes the view pick up the changed constraints.
            dataBindingView.imgFixAppointmentArrow.layoutParams = p
        }
    }

    private fun turnToNextDay(millSeconds:Long): Boolean {
        // True when millSeconds is more than 84,600,000 ms (23 h 30 min) after its day beginning,
        // that is, later than 23:30.
        return millSeconds - TimeUtils.dayBeginningOf(millSeconds) > 23 * 3600 * 1000 + 30 * 60 * 1000
    }

    /**
     * 按钮是否可点击
     */
    private fun validateButton() {
        // Uses the active blue style with white text only when checkTimeAndType passes, otherwise
        // the grey look; the click handler repeats the same check.
        val buttonBack = dataBindingView.textNext
        if (checkTimeAndType()) {
            buttonBack.setBackgroundResource(DrawableResources.bg_corner_32d2ff_24)
            TextColorUtils.setTextColorRes(
                buttonBack,
                ColorRes.white
            )
        } else {
            buttonBack.setBackgroundResource(DrawableResources.bg_corner_fafafa_24)
            TextColorUtils.setTextColorRes(
                buttonBack,
                ColorRes.c_999999
            )
        }
    }

    override fun getLayoutResId(): Int {
        return AppointmentLayouts.junior_appointment_time_picker_fragment
    }

    override val navBar: View get() {
        return dataBindingView.clNavBar
    }

    override fun initData(): Boolean {
        // Arguments must be injected before afterAction is read below.
        ARouter.getInstance().inject(this)
        // afterAction 2 presets the fixed type and hides the group of type options.
        if (afterAction == 2) {
            singleAppointment = false
            dataBindingView.fixAppointmentGroup.visibility = View.GONE
        } else {
            dataBindingView.fixAppointmentGroup.visibility = View.VISIBLE
        }
        return true
    }

    override fun initViews() {
        // startDate skips to the next day when startTime is past 23:30, so the calendar never
        // opens on a day with no slots left.
        startTime = CourseTimeProvider.getStartTime(courseId)
        startDate = if (turnToNextDay(startTime)) {
            TimeUtils.dayBeginningOf(
                startTime
            ) + 86400 * 1000
        } else {
            TimeUtils.dayBeginningOf(
                startTime
            )
        }
        endTime = CourseTimeProvider.getEndTime()
        endDate = TimeUtils.dayBeginningOf(endTime)
        // The calendar is limited to startDate..endDate with startDate selected, matching the
        // first setSelectedDate call below.
        dataBindingView.calendarView.setDateRange(startDate, endDate, startDate)
        // context!! throws if the fragment has no context when the views are set up.
        val adapter = TimeSlotAdapter(context!!, dataList)
        adapter.setItemPresenter(object : OnItemClickListener<AppointmentDateTime> {
            override fun onItemClick(v: View, item: AppointmentDateTime) {
                // Converts the slot to milliseconds from the day start; for example, 09:15 gives
                // 32,400,000 + 900,000 = 33,300,000.
                selectedTime = 3600 * 1000 * item.hour + 60 * 1000 * item.minute.toLong()
                validateButton()
            }
        })
        dataBindingView.recyclerTimeSelector.run {
            // Three slots per row.
            layoutManager = GridLayoutManager(this@AppointmentTimePickerFragment.context, 3)
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every cell gets a space_9 gap on its left and bottom only; top and right are
                    // zero.
                    outRect.left = ResourceUtils.getDimension(this@AppointmentTimePickerFragment.context, AppointmentDimenRes.space_9)
                        .toInt()
                    outRect.bottom = ResourceUtils.getDimension(this@AppointmentTimePickerFragment.context, AppointmentDimenRes.space_9)
                        .toInt()
                    outRect.top = 0
                    outRect.right = 0
                }
            })
            this.adapter = adapter
        }
        dataBindingView.calendarView.setOnSingleDateSelectedListener { _, date ->
            val calender = Calendar.getInstance()
            // date.month is shifted down by one because Calendar months start at 0. set keeps the
            // current time of day, which dayBeginningOf below removes.
            calender.set(date.year, date.month - 1, date.day)
            // Re-tapping the current day is ignored, so an existing slot choice survives.
            if (TimeUtils.dayBeginningOf(calender.timeInMillis) != selectedDate) {
                // A new day clears both the highlighted slot and selectedTime before the list is
                // rebuilt, so the next button turns inactive.
                adapter.selectedItem = null
                selectedTime = -1
                setSelectedDate(TimeUtils.dayBeginningOf(calender.timeInMillis))
                validateButton()
            }
        }
        // Fills the grid for the first day, applies the type styling, and only then wires the
        // click handlers.
        setSelectedDate(startDate)
        setAppointment()
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // On every resume, opens the servicer profile source route with method saveSource and
        // fromStudyPlan false.
        val params = JsonMap()
        params["fromStudyPlan"] = false
        params["method"] = "saveSource"
        PageRouter.openUrl(null, "/profile/service/servicer/profile/source", params)
    }

    /**
     * Keys shared by the argument injector, this fragment's fields and the params passed to the
     * next page.
     */
    companion object {
        //当前老师
        const val K_OBJECT_SERVICER_PROFILE = "currentTeacher"

        //选择老师列表的唯一流水号
        const val K_OBJECT_SERIAL_NUMBER = "requestNumber"

        //加入哪个课程
        const val K_OBJECT_COURSE_ID = "courseId"

        //下单来源
        const val K_OBJECT_FROM = "from"

        //当前老师所在的排课id
        const val K_OBJECT_SID = "sid"

        //当前老师所加入的课程类型
        const val K_OBJECT_STYPE = "stype"

        /**
         * Key of the ctype value, which is read in and forwarded unchanged.
         */
        const val K_OBJECT_CTYPE = "ctype"

        //1=单次课，2=固定预约课
        const val K_OBJECT_AFTER_ACTION = "afterAction"

        /**
         * Key of the booked moment in seconds; it is only written into the next page's params.
         */
        const val K_OBJECT_START_TIME = "start_time"
    }
}
