/*
 * Teacher-side screen that lists open teaching time slots day by day. A ReserveTableQuery supplies
 * the days, which drive a horizontal date strip and a ViewPager of TimeSliceFragment pages; each
 * page reads the same query back through getScheduleQueryList. onCreateView binds the views and
 * injects the route flags, then onViewCreated creates the query and adapters, registers listeners
 * and starts a refresh. The result arrives in onQueryFinish, which repopulates both adapters. Date
 * taps, swipes and the prev/next arrows move one shared selection, EventBus messages can refresh
 * or open a close-slots route, and a separate request fills the tip text.
 */
package com.obvalia.base.appointment.timemanager

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.toast.ToastActivityTracker

import cn.cydevex.data.list.QueryableList

import cn.cydevex.ui.widget.AlertDialogView
import cn.cydevex.ui.widget.ProgressHUD

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.EventMessage
import com.velraria.utils.TimeUtils
import com.weldalor.utils.PreferenceUtils
import com.obvalia.base.appointment.AppointmentColors
import com.obvalia.base.appointment.AppointmentViewIds
import com.obvalia.base.appointment.LayoutResources
import com.obvalia.base.appointment.StringResources
import com.obvalia.base.appointment.adapter.ScheduleDateAdapter
import com.obvalia.base.appointment.model.ReserveTableQuery
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.span.SpanUtils
import v2.ResourceUtils

import annotation.Injected

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 老师端授课时间列表
 */
@Route(path = "/base_appointment/schedule/fragment/timemanager", name = "教师端授课时间列表")
class TimeManagerFragment : Fragment(),
    View.OnClickListener, ScheduleDateAdapter.OnTableDateClickListener,
    QueryableList.OnQueryFinishListener, TimeSliceFragment.ScheduleQueryProvider {
    private lateinit var tvTips: TextView
    private lateinit var tvPrompt: TextView
    private lateinit var tvShowAll: TextView
    /**
     * Pager adapter built in onViewCreated; its page count follows the query's day list.
     */
    private var mAdapter: FragmentPagerAdapter? = null
    /**
     * Holds the date strip items and the current selection; the !! calls on it elsewhere rely on
     * it being set in onViewCreated.
     */
    private var mDateAdapter: ScheduleDateAdapter? = null
    private lateinit var viewPager: ViewPager
    private lateinit var hlvAvailableDates: RecyclerView
    private lateinit var imvPrev: ImageView
    private lateinit var imvNext: ImageView
    private lateinit var radioMultiSelect: RadioButton

    /**
     * 是否提示时间段显示模式
     */
    private var toastTimeSliceMode: Boolean = false

    /**
     * 教师端开放预约数据
     */
    private var myOpenedScheduleList: ReserveTableQuery? = null

    /**
     * A RadioButton does not uncheck itself when tapped again, so the click handler flips this
     * flag and writes it back to the button.
     */
    private var radioMultiSelectStatus = false

    /**
     * Page cache keyed by pager position, filled by getItem and instantiateItem and read to reach
     * the current page; nothing here removes entries.
     */
    private val fragments: SparseArray<TimeSliceFragment> = SparseArray()

    /**
     * Set by ARouter injection in onCreateView; when true, and the newer flag is false, the tip
     * gets the 60-minute note.
     */
    @Autowired(name = "isReachTeacher", required = false)
    @JvmField
    @Injected
    var isReachTeacher = false

    /**
     * Checked before isReachTeacher in the tip text and highlighting, so it wins when both are
     * true.
     */
    @Autowired(name = "isNewReachTeacher", required = false)
    @JvmField
    @Injected
    var isNewReachTeacher = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mainView: View = inflater.inflate(LayoutResources.view_time_manager, container, false)
        tvTips = mainView.findViewById(AppointmentViewIds.tvTips)
        tvPrompt = mainView.findViewById(AppointmentViewIds.tvPrompt)
        tvShowAll = mainView.findViewById(AppointmentViewIds.tvShowAll)
        hlvAvailableDates = mainView.findViewById(AppointmentViewIds.hlvAvailableDates)
        viewPager = mainView.findViewById(AppointmentViewIds.viewPager)
        imvNext = mainView.findViewById(AppointmentViewIds.imvNext)
        imvPrev = mainView.findViewById(AppointmentViewIds.imvPrev)
        radioMultiSelect = mainView.findViewById(AppointmentViewIds.radio_multi_select)
        // Injection runs before onViewCreated, so both flags are set by the time the tip request's
        // listener reads them.
        ARouter.getInstance().inject(this)
        return mainView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onResume, so this check covers a fragment that never reached
        // onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops query callbacks from touching views that no longer exist.
        myOpenedScheduleList?.unregisterOnQueryFinishedListener(this)

        val count: Int = fragments.size()
        // Calls onDestroy directly on each cached page; the cache itself is kept.
        for (idx in 0 until count) {
            val fragment = fragments.valueAt(idx)
            fragment?.onDestroy()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventMessage) {
        // Unregistering waits for onDestroy, so events can still arrive without an activity; they
        // are ignored then.
        if (activity == null) {
            return
        }
        if (AppointmentEventType.kClearCurrentDay === event.eventType) { //清空当天日期时间
            // Opens the close-fixed-time route for the day shown on the current page, with
            // automatic mode off.
            ARouter.getInstance()
                .build("/teacher_appointment/close/fixed/time")
                .withBoolean("isAutoAppointment", false)
                .withLong("destDayBeginning", getCurrentDayBeginning())
                .navigation()
        } else if (AppointmentEventType.kScheduleApplySuccess === event.eventType || AppointmentEventType.kScheduleRefresh === event.eventType) {
            // The refreshed data comes back through onQueryFinish, which reloads both adapters.
            myOpenedScheduleList?.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onTableDateClick(position: Int) {
        // Only moves the pager; onPageSelected then syncs the strip selection and the arrows.
        viewPager.currentItem = position
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These flags live in the companion and are shared by all instances, so each view creation
        // resets them to weekly on and daily off.
        checkDaily = false
        checkWeekly = true
        super.onViewCreated(view, savedInstanceState)
        // The query must exist before both adapters, because they read its day list.
        myOpenedScheduleList = ReserveTableQuery(true)
        // The day list may still be empty here; real items arrive through setItems in
        // onQueryFinish.
        mDateAdapter = ScheduleDateAdapter(activity, myOpenedScheduleList?.days())
        showScheduleTip()
        tvPrompt.text = getString(
            StringResources.time_zone_prompt, TimeUtils.getLocalTimeZoneDisplayName()
        )

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        hlvAvailableDates.layoutManager = linearLayoutManager

        mAdapter = object : FragmentPagerAdapter(
            childFragmentManager, 1
        ) {
            override fun getCount(): Int {
                // Stays 0 until the query returns days; notifyDataSetChanged in onQueryFinish
                // makes the pager re-read it.
                return myOpenedScheduleList?.days()?.size ?: 0
            }

            override fun getItem(position: Int): Fragment {
                // Reuses a cached page; for example, the first request for position 3 creates
                // newInstance(3) and stores it under key 3.
                var fragment: TimeSliceFragment? = fragments[position]
                if (fragment == null) {
                    fragment = TimeSliceFragment.newInstance(position)
                    fragments.put(position, fragment)
                }
                return fragment!!
            }

            // Restored pages are not passed through getItem, so the cache is also filled here.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val item = super.instantiateItem(container, position)
                if (item is TimeSliceFragment) {
                    fragments.put(position, item)
                }
                return item
            }
        }
        viewPager.adapter = mAdapter
        // Listeners are registered before the refresh below, so the first onQueryFinish is not
        // missed.
        registerListeners()

        // Dismissed in onQueryFinish whether or not the query succeeds.
        ProgressHUD.showProgressHUB(activity)
        myOpenedScheduleList?.refresh()

        // Runs separately from the schedule query and is tied to the activity's lifecycle.
        HttpRequestBuilder("/teacherapi/teachermg/teacher/fillratetext/get")
            .setLifeCycleOwner(activity)
            .setListener {
                // Becomes true only when the request succeeded and its data has an ent object with
                // isshow true.
                var showTip = false
                try {
                    if (it.m_result._succ) {
                        it.m_result._data?.apply {
                            val ent = optJSONObject("ent")
                            if (ent != null) {
                                showTip = ent.optBoolean("isshow")
                            }
                        }
                    }

                    // Read even after a failed request; it falls back to an empty string when any
                    // level is missing.
                    val fillText = it.m_result._data?.optJSONObject("ent")?.optString("fillratetext") ?: ""

                    // When no condition holds, tvTips is left as the layout defines it.
                    if (showTip || isReachTeacher || isNewReachTeacher) {
                        tvTips.visibility = View.VISIBLE
                        var secondText = ""
                        if (isNewReachTeacher) {
                            // The blank-line separator is added only when server text exists, so
                            // the note never starts with empty lines.
                            secondText = if (fillText.isEmpty()) {
                                ""
                            } else {
                                "\n\n"
                            }
                            secondText += "*培优课程时间为120分钟，建议培优老师同时开连续的四个时间槽，以保证学生顺利约课，例:同时开11:00、11:30、12:00和12:30四个时间槽"
                        } else if (isReachTeacher) {
                            secondText = if (fillText.isEmpty()) {
                                ""
                            } else {
                                "\n\n"
                            }
                            secondText += "*培优课程时间为60分钟，建议培优老师同时开连续的两个时间槽，以保证学生顺利约课，例:同时开11:00和11:30两个时间槽"
                        }
                        // With neither flag set, secondText stays empty and the tip is just the
                        // server text.
                        val fillTy: CharSequence = fillText + secondText

                        // Each getColorText call wraps the previous result, so three phrases are
                        // colored in turn on the same text.
                        val tyStr = when {
                            isNewReachTeacher -> {
                                getColorText(
                                    getColorText(
                                        getColorText(
                                            fillTy, "*培优课程"
                                        ), "120分钟"
                                    ), "连续的四个时间槽"
                                )
                            }
                            isReachTeacher -> {
                                getColorText(
                                    getColorText(
                                        getColorText(
                                            fillTy, "*培优课程"
                                        ), "60分钟"
                                    ), "连续的两个时间槽"
                                )
                            }
                            else -> fillTy
                        }
                        tvTips.text = tyStr
                    }
                } catch (e: Exception) {
                    // Any exception while parsing or building the text hides the tip.
                    tvTips.visibility = View.GONE
                }
            }.build()
    }

    private fun checkNextAndPrev() {
        // Arrows are shown only where a further date exists; INVISIBLE keeps their layout space.
        if (mDateAdapter?.hasNext()!!) {
            imvNext.visibility = View.VISIBLE
        } else {
            imvNext.visibility = View.INVISIBLE
        }
        if (mDateAdapter?.hasPrev()!!) {
            imvPrev.visibility = View.VISIBLE
        } else {
            imvPrev.visibility = View.INVISIBLE
        }
    }

    private fun checkTimeShow() {
        // Runs only while attached; the label names the mode a tap switches to.
        activity?.apply {
            if (myOpenedScheduleList?.isTimeSliceHide == true) {
                tvShowAll.text = getString(StringResources.time_manage_show_all)
                // Toasts only after the first successful load has set toastTimeSliceMode.
                if (toastTimeSliceMode) {
                    ToastActivityTracker.showLENGTH_LONG(StringResources.time_manage_show_default_tip)
                }
            } else {
                tvShowAll.text = getString(StringResources.time_manage_show_default)
                if (toastTimeSliceMode) {
                    ToastActivityTracker.showLENGTH_LONG(StringResources.time_manage_show_all_tip)
                }
            }
        }
    }

    /**
     * Pages call this to share one query; it returns null before onViewCreated.
     */
    override fun getScheduleQueryList(): ReserveTableQuery? {
        return myOpenedScheduleList
    }

    private fun getCurrentDayBeginning(): Long {
        val idx = viewPager.currentItem
        // Falls back to the start of today when the index is out of range; with no days the size
        // is 0, so index 0 fails the check and dayBeginningOf2(now) is returned.
        return if (idx < (myOpenedScheduleList?.days()?.size ?: 0)) {
            myOpenedScheduleList?.days()!![idx]
        } else {
            TimeUtils.dayBeginningOf2(System.currentTimeMillis())
        }
    }

    override fun onClick(v: View) {
        val vid = v.id
        // Arrows step the date strip's selection by one and scroll the strip; this method does not
        // set the pager itself.
        if (AppointmentViewIds.imvNext == vid) {
            // After a step forward a previous date exists, so prev is shown at once; with no next
            // date, the next arrow is hidden instead.
            imvPrev.visibility = View.VISIBLE
            if (mDateAdapter?.hasNext()!!) {
                val idx: Int = mDateAdapter?.currentSelection!! + 1
                mDateAdapter?.setSelection(idx)
                hlvAvailableDates.scrollToPosition(idx)
            } else {
                imvNext.visibility = View.INVISIBLE
            }
        } else if (AppointmentViewIds.imvPrev == vid) {
            imvNext.visibility = View.VISIBLE
            if (mDateAdapter?.hasPrev()!!) {
                val idx: Int = mDateAdapter?.currentSelection!! - 1
                mDateAdapter?.setSelection(idx)
                hlvAvailableDates.scrollToPosition(idx)
            } else {
                imvPrev.visibility = View.INVISIBLE
            }
        }
    }

    override fun onQueryFinish(res: Boolean, isRefresh: Boolean, errorMsg: String?) {
        // The HUD is dismissed before the result is checked, so failures also clear it.
        if (ProgressHUD.isShowing(activity)) {
            ProgressHUD.dismiss(activity)
        }
        if (res) {
            // The first successful load turns on the mode toasts in checkTimeShow.
            if (!toastTimeSliceMode) {
                toastTimeSliceMode = true
            }
            mDateAdapter?.setItems(myOpenedScheduleList?.days())
            // The strip gets its adapter only once data is available, and it is set again on every
            // success.
            hlvAvailableDates.adapter = mDateAdapter
            mAdapter?.notifyDataSetChanged()
            // The !! relies on the day list being non-null after a successful query.
            if (myOpenedScheduleList?.days()!!.isEmpty()) {
                viewPager.setCurrentItem(0, true)
            }
            // Prev is hidden after each successful load; next keeps its state until a page change
            // or an arrow press.
            imvPrev.visibility = View.INVISIBLE

        }
    }

    /**
     * Called once, from onViewCreated.
     */
    private fun registerListeners() {
        myOpenedScheduleList?.registerOnQueryFinishListener(this)
        imvPrev.setOnClickListener(this)
        imvNext.setOnClickListener(this)
        mDateAdapter?.setOnTableDateClickListener(this)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Keeps the strip, the page's multi-select state and the arrows in step with the
            // selected page; a page not yet cached is skipped.
            override fun onPageSelected(position: Int) {
                mDateAdapter?.setSelection(position)
                hlvAvailableDates.scrollToPosition(position)
                val fragment: TimeSliceFragment? = fragments[position]
                fragment?.setMultiSelect(radioMultiSelect.isChecked)
                checkNextAndPrev()
            }
        })
        tvShowAll.setOnClickListener(View.OnClickListener {
            // Switches the mode in the shared query, then updates the label and shows a toast
            // through checkTimeShow.
            myOpenedScheduleList?.switchTimeSliceHide()
            checkTimeShow()
        })

        radioMultiSelect.setOnClickListener {
            radioMultiSelectStatus = !radioMultiSelectStatus
            radioMultiSelect.isChecked = radioMultiSelectStatus
        }

        radioMultiSelect.setOnCheckedChangeListener { _, isChecked ->
            val fragment: TimeSliceFragment? = fragments[viewPager.currentItem]
            fragment?.setMultiSelect(isChecked)

            if (isChecked) {
                radioMultiSelect.text = getString(StringResources.time_manage_multi_close)
                radioMultiSelect.setTextColor(
                    ResourceUtils.getColor(
                        context,
                        AppointmentColors.white
                    )
                )
                // Reports an analytics event for turning multi-select on; the else branch reports
                // turning it off.
                EventReporter.reportEvent(context, "set_reserve_table", "点击多选时间")
            } else {
                radioMultiSelect.text = getString(StringResources.time_manage_multi_select)
                radioMultiSelect.setTextColor(
                    ResourceUtils.getColor(
                        context,
                        AppointmentColors.text_color_50
                    )
                )
                EventReporter.reportEvent(context, "set_reserve_table", "取消多选时间")
            }
        }
    }

    private fun showScheduleTip() {
        // Shown at most once per install; the flag is saved before the dialog appears, so closing
        // it still counts.
        if (!PreferenceUtils.getBoolean("show_schedule_tip", false)) {
            PreferenceUtils.putBoolean("show_schedule_tip", true)
            val dlg = AlertDialogView.showDlg(
                getString(StringResources.schedule_tip),
                activity, null
            )
            dlg?.apply {
                setTitleGravity(Gravity.CENTER)
                setTextMessageGravity(Gravity.START)
                setConfirmTip(getString(StringResources.call_start_pormpt_confirm))
                setCancelButtonVisible(false)
            }
        }
    }

    /**
     * Colors the first occurrence of subText, found with indexOf, in main_red and returns the
     * spanned text.
     */
    private fun getColorText(text: CharSequence, subText: String): CharSequence {
        return SpanUtils.getColoredText(
            text.indexOf(subText),
            subText.length,
            text,
            ResourceUtils.getColor(context, AppointmentColors.main_red)
        )
    }

    companion object {
        /**
         * Static and shared by all instances; onViewCreated resets both on each view creation.
         */
        var checkWeekly: Boolean = true
        var checkDaily: Boolean = false
    }
}
