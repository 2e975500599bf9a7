/*
 * Shows the bookable time slots for the course identified by kid, grouped by day, and books the
 * chosen slot after a confirmation dialog. initViews wires both adapters and the LiveData
 * observers, then asks the view model for slots and, when no secid was passed in, for the unit
 * list. The viceCourseData observer rebuilds the header list and the per-day body lists, and the
 * adapter's selectedTime drives the booking button's look. The view model's mSelectedSecId holds
 * the current unit; picking another unit in the popup reloads both requests. joinCourse confirms
 * and books, then joinCourseSuccess shows the result dialog.
 */
package cn.obvalia.junior.appointment.vicecourse.join

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotation.Injected
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.ColorRes
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.ViceCourseJoinBinding
import cn.obvalia.junior.appointment.dialog.ViceCourseJoinDialog
import cn.obvalia.junior.appointment.model.DialogContent
import cn.obvalia.junior.appointment.model.ScheduleTimeItem
import cn.obvalia.junior.appointment.model.SelectableCourse
import cn.obvalia.junior.appointment.model.ShareCard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.fragment.BaseDataBindingFragment
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.obvalia.talk.baseui.databinding.OnItemClickListener
import com.velraria.utils.TimeUtils
import course.CourseTypeHelper
import app.toast.ToastActivityTracker
import v2.ResourceUtils
import java.util.Locale

@Route(path = "/junior_appointment/vicecourse/join/fragment")
class ViceCourseJoinFragment : BaseDataBindingFragment<ViceCourseJoinBinding>(),
    OnItemClickListener<Any> {

    /**
     * Route argument passed to every view model request and to CourseTypeHelper; stays 0 if the
     * route does not supply it.
     */
    @Autowired(name = "kid")
    @Injected
    @JvmField
    var kid: Long = 0

    /**
     * A non-zero value fixes the unit: the unit list is not requested, the header arrow stays
     * hidden and header clicks are ignored.
     */
    @Autowired(name = "secid")
    @Injected
    @JvmField
    var secid: Long = 0

    private var mViceCourseJoinAdapter: ViceCourseJoinAdapter? = null
    private var mSelectUnitAdapter: SelectUnitAdapter? = null
    /**
     * Rebuilt on each slot update: a ShareCard first, then either -1 when no slot is free, or one
     * date string per day followed by 0.
     */
    private val header = ObservableArrayList<Any>()
    /**
     * Shared with SelectUnitAdapter, so the popup rows and their selected flags come straight from
     * this list.
     */
    private val mCourseUnitList = ObservableArrayList<SelectableCourse>()
    /**
     * Created on the first showUnitList call and reused after that.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Scoped to the host activity when there is one, otherwise to this fragment.
     */
    private val mViewModel: ViceCourseJoinViewModel by lazy {
        LifecycleViewModel.instance(
            BaseController.instance(),
            activity ?: this,
            ViceCourseJoinViewModel::class.java,
            activity ?: this
        )
    }

    /**
     * Counterpart of showLoading, which hides the root until the slot data has been processed.
     */
    private fun hideLoading() {
        dataBindingView.apply {
            frameLoading.visibility = View.GONE
            loadingView.stopAnimation()
            if (root.visibility != View.VISIBLE) {
                root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null slot update leaves this state in place, because that branch of the observer returns
     * before hideLoading.
     */
    private fun showLoading() {
        dataBindingView.apply {
            frameLoading.visibility = View.VISIBLE
            if (root.visibility != View.GONE) {
                root.visibility = View.GONE
            }
        }
    }

    override fun getLayoutResId(): Int {
        return AppointmentLayouts.junior_appointment_fragment_vice_course_join
    }

    override val navBar: View get() {
        return dataBindingView.clNavBar
    }

    override fun initData(): Boolean {
        // Seeds the current unit so the popup highlights it and so the click handler can tell
        // whether a new unit was picked.
        mViewModel.mSelectedSecId.value = secid
        return super.initData()
    }

    override fun initViews() {
        dataBindingView.fragment = this
        dataBindingView.lifecycleOwner = this
        dataBindingView.clNavBar.setTitle(getString(StringResourceIds.join_course))
        showLoading()
        dataBindingView.rvCourseContent.layoutManager = LinearLayoutManager(activity)
        mViceCourseJoinAdapter = ViceCourseJoinAdapter(activity as Context, header)
        dataBindingView.rvCourseContent.adapter = mViceCourseJoinAdapter
        mViceCourseJoinAdapter?.setItemPresenter(this)
        // Blue when the selected slot is flagged selected, pale otherwise, so the button shows
        // whether booking is possible.
        mViceCourseJoinAdapter?.selectedTime?.observe(this) { item ->
            if (!item.selected) {
                dataBindingView.textAppointmentClass.background =
                    ResourceUtils.getDrawable(context, DrawableResources.bg_corner_cdd5ff_23)
            } else {
                dataBindingView.textAppointmentClass.background =
                    ResourceUtils.getDrawable(context, DrawableResources.bg_corner_5a73ff_23)
            }
        }
        mViewModel.viceCourseData.observe(this) {
            if (it == null) {
                return@observe
            }
            // Returns without touching header or body, so the list keeps whatever it showed
            // before.
            if (it.holdtimes.isNullOrEmpty()) {
                hideLoading()
                return@observe
            }
            // Needed because this observer fires again after each unit switch.
            header.clear()
            header.add(ShareCard(it.poster, it.title, it.intro))
            // Slots with ishold set are dropped, and the rest are sorted by ascending stamp.
            val valid = it.holdtimes.filter {
                !it.ishold
            }.sortedWith(StampComparator())
            if (valid.isEmpty()) {
                header.add(-1)
                hideLoading()
                return@observe
            }
            val dateList = arrayListOf(arrayListOf<ScheduleTimeItem>())
            val stampList = ObservableArrayList<Long>()
            val dateStringList = ObservableArrayList<String>()
            // The earliest slot becomes the default selection and opens the first day group.
            stampList.add(valid[0].stamp)
            valid[0].selected = true
            mViceCourseJoinAdapter?.setSelectedTime(valid[0])
            dateStringList.add(TimeUtils.getTimeStr(valid[0].stamp, "MM-dd  (EEEE)"))
            // Slots are grouped into consecutive days. For example, Mon 09:00, Mon 14:00 and Tue
            // 10:00 give stampList [Mon 09:00, Tue 10:00] and dateList [[Mon 09:00, Mon 14:00],
            // [Tue 10:00]]. valid[0] enters the first group here because it is on the same day as
            // itself.
            for (i in valid.indices) {
                val day = stampList[stampList.size - 1]
                if (TimeUtils.isSameDay(day, valid[i].stamp)) {
                    dateList[stampList.size - 1].add(valid[i])
                } else if (!dateStringList.contains(
                        TimeUtils.getTimeStr(
                            valid[i].stamp,
                            "MM-dd  (EEEE)"
                        )
                    )
                ) {
                    dateStringList.add(TimeUtils.getTimeStr(valid[i].stamp, "MM-dd  (EEEE)"))
                    stampList.add(valid[i].stamp)
                    dateList.add(ObservableArrayList())
                    dateList[stampList.size - 1].add(valid[i])
                }
            }
            // The date strings go into header in the same order as the dateList groups set as body
            // below, so index i of each refers to the same day.
            for (i in stampList.indices) {
                header.add(dateStringList[i])
            }
            header.add(0)
            mViceCourseJoinAdapter?.body = dateList
            hideLoading()
        }
        mSelectUnitAdapter = SelectUnitAdapter(activity as Context, mCourseUnitList)
        mSelectUnitAdapter?.setItemPresenter(object : OnItemClickListener<SelectableCourse> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(v: View, item: SelectableCourse) {
                // Single selection: the tapped unit toggles and all others are cleared. Tapping
                // the current unit again only deselects it, because the reload check below
                // compares secid values.
                for (i in mCourseUnitList.indices) {
                    if (item == mCourseUnitList[i]) {
                        item.selected = !item.selected
                    } else {
                        mCourseUnitList[i].selected = false
                    }
                }
                popupWindow?.dismiss()
                // Reloads only when a different unit is chosen. The adapter is redrawn before the
                // new slot and unit data arrive.
                if (mViewModel.mSelectedSecId.value == null || mViewModel.mSelectedSecId.value != item.secid) {
                    mViewModel.mSelectedSecId.value = item.secid
                    mViceCourseJoinAdapter?.notifyDataSetChanged()
                    mViewModel.getAvailableAppointmentViceCourse(kid)
                    mViewModel.getAvailableAppointmentUnitList(kid)
                }
            }
        })
        // A null update is ignored. Otherwise the list is replaced, and adapter position 0 is
        // redrawn so the arrow state takes effect.
        mViewModel.viceCourseUnit.observe(this) {
            if (it != null) {
                mCourseUnitList.clear()
                mCourseUnitList.addAll(it)
                mViceCourseJoinAdapter?.showArrowDirection =
                    mCourseUnitList.isNotEmpty() && secid == 0L
                mViceCourseJoinAdapter?.notifyItemChanged(0)
            }
        }
        // Triggers viceCourseData, which builds the list and ends the loading state.
        mViewModel.getAvailableAppointmentViceCourse(kid)
        if (secid == 0L) {
            mViewModel.getAvailableAppointmentUnitList(kid)
        }
        dataBindingView.clNavBar.setBackViewClickListener(View.OnClickListener {
            // Falls back to the activity's back press when there is no fragment transactor.
            mFragmentTransactor?.transactBack() ?: mActivity?.onBackPressed()
        })
    }

    /**
     * With no slot, or a slot whose selected flag is cleared, only a toast is shown.
     */
    fun joinCourse() {
        val selected = mViceCourseJoinAdapter?.selectedTime?.value
        if (selected == null || !selected.selected) {
            ToastActivityTracker.showLENGTH_SHORT(getString(StringResourceIds.vice_course_unselected_time))
        } else {
            val content = DialogContent(
                getString(StringResourceIds.junior_appointment_confirm_appointment_title),
                getString(
                    StringResourceIds.junior_appointment_confirm_appointment_tips, TimeUtils.getTimeStr(
                        selected.stamp,
                        "yyyy-MM-dd  (E) HH:mm"
                    )
                ),
                getString(StringResourceIds.junior_appointment_confirm_appointment),
                {
                    // A new observer is registered each time the dialog is confirmed, and every
                    // emission from it opens the success dialog.
                    mViewModel.setViceCourseClassTime(selected.stamp).observe(this) {
                        joinCourseSuccess()
                    }
                }
            )
            ViceCourseJoinDialog.show(mActivity, content)
        }
    }

    private fun joinCourseSuccess() {
        // Course type 7 selects the test_lesson string; any other type selects record_lesson.
        val courseType =
            if (CourseTypeHelper.getCourseType(kid) == 7) {
                getString(StringResourceIds.test_lesson)
            } else {
                getString(StringResourceIds.record_lesson)
            }
        val time =
            TimeUtils.getTimeStr(mViceCourseJoinAdapter?.selectedTime?.value?.stamp!!, "MM-dd（E）HH:mm")
        // The message is formatted once to find where the time text starts, then again as the text
        // to color. Only the time span gets the c_ff5532 color.
        val coloredText = SpanUtils.getColoredText(
            String.format(
                Locale.getDefault(),
                getString(StringResourceIds.vice_course_appointment_success),
                courseType, time
            ).indexOf(time), time.length, String.format(
                Locale.getDefault(),
                getString(StringResourceIds.vice_course_appointment_success),
                courseType, time
            ), ResourceUtils.getColor(context, ColorRes.c_ff5532)
        )
        ViceCourseJoinDialog.show(
            mActivity,
            DialogContent(
                getString(StringResourceIds.junior_appointment_appointment_success),
                coloredText, getString(StringResourceIds.junior_appointment_back_home),
                { mFragmentTransactor?.transactBack() ?: mActivity?.finish() }),
            true
        )
    }

    /**
     * Only ShareCard clicks are handled, and only when the unit is not fixed by secid.
     */
    override fun onItemClick(v: View, item: Any) {
        if (secid != 0L) {
            return
        }
        when (item) {
            is ShareCard -> {
                showUnitList()
            }
        }
    }

    /**
     * 显示选课弹窗
     */
    @SuppressLint("InflateParams")
    private fun showUnitList() {
        // With zero or one unit there is nothing to choose, so no popup is shown.
        if (mCourseUnitList.size <= 1) {
            return
        }
        // Syncs the rows' flags with the view model's current unit, undoing any deselect-only tap
        // made earlier.
        for (i in mCourseUnitList.indices) {
            mCourseUnitList[i].selected =
                mViewModel.mSelectedSecId.value != null && mViewModel.mSelectedSecId.value == mCourseUnitList[i].secid
        }
        if (popupWindow == null) {
            val contentView =
                LayoutInflater.from(activity)
                    .inflate(AppointmentLayouts.junior_appointment_layout_select_unit, null)
            val recyclerView = contentView.findViewById<RecyclerView>(AppointmentIds.recyclerViewUnit)
            recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView.adapter = mSelectUnitAdapter
            popupWindow = PopupWindow(activity).apply {
                this.contentView = contentView
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(null)
            }
        }
        // A second call while the popup is showing dismisses it, so the header acts as a toggle.
        if (popupWindow?.isShowing != true) {
            popupWindow?.showAsDropDown(
                mActivity?.findViewById(AppointmentIds.tvCourseName)
            )
        } else {
            popupWindow?.dismiss()
        }
    }

    /**
     * Orders slots by ascending stamp for the grouping loop.
     */
    private class StampComparator : Comparator<ScheduleTimeItem> {
        override fun compare(o1: ScheduleTimeItem, o2: ScheduleTimeItem): Int {
            return compareValues(o1.stamp, o2.stamp)
        }
    }
}
