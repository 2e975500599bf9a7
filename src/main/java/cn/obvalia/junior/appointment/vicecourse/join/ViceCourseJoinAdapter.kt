/*
 * Builds the join screen as one list that mixes a course header, per-day time-slot rows and a
 * footer, with the row kind chosen by item type. A day row holds a weekday String in list, while
 * its slots come from body, a parallel list of per-day slot lists. Each day row nests a
 * SelectDateAdapter. A tap on a slot updates the selected flags across all days, publishes the
 * tapped slot through selectedTime and rebinds the whole outer list, so every nested grid is
 * rebuilt from the new flags. setSelectedTime lets a caller push a slot into the same LiveData.
 */
package cn.obvalia.junior.appointment.vicecourse.join

import android.content.Context
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.BindingIds
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.ViceCourseJoinFooterBinding as JuniorAppointmentViewFooterViceCourseJoinBinding
import cn.obvalia.junior.appointment.databinding.ViceCourseJoinHeaderBinding as JuniorAppointmentViewHeaderViceCourseJoinBinding
import cn.obvalia.junior.appointment.databinding.SelectDateBinding as JuniorAppointmentViewItemSelectDateBinding
import cn.obvalia.junior.appointment.model.ScheduleTimeItem
import cn.obvalia.junior.appointment.model.ShareCard as ViceCourseJoinHeadInfo
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder
import com.obvalia.talk.baseui.databinding.OnItemClickListener
import app.image.ImageLoaderFactory
import me.jessyan.autosize.utils.AutoSizeUtils

class ViceCourseJoinAdapter(
    context: Context,
    list: ObservableArrayList<Any>
) : BindingAdapter2<Any>(context, list) {
    /**
     * Set on the main thread by slot taps and posted by setSelectedTime; observers read it through
     * selectedTime.
     */
    private val mSelectedTime = MutableLiveData<ScheduleTimeItem>()
    val selectedTime: LiveData<ScheduleTimeItem> = mSelectedTime
    /**
     * Read on each header bind to show or hide the down arrow, so a change shows only after a
     * rebind.
     */
    var showArrowDirection = false
    /**
     * Index i holds the slots of the day whose String sits at list position i + 1, so body must be
     * filled before day rows are bound.
     */
    internal var body: ArrayList<ArrayList<ScheduleTimeItem>> = arrayListOf()
    init {
        addViewTypeToLayoutMap(
            0,
            AppointmentLayouts.junior_appointment_view_item_select_date
        )
        addViewTypeToLayoutMap(
            1,
            AppointmentLayouts.junior_appointment_view_header_vice_course_join
        )
        addViewTypeToLayoutMap(
            2,
            AppointmentLayouts.junior_appointment_view_footer_vice_course_join
        )
    }

    /**
     * Any type other than String or the header model maps to the footer layout.
     */
    override fun getViewType(item: Any): Int {
        if (item is String) {
            return 0
        } else {
            if (item is ViceCourseJoinHeadInfo) {
                return 1
            } else {
                return 2
            }
        }
    }

    override fun onItemDecorator(
        holder: BindingViewHolder,
        position: Int,
        item: Int
    ): Boolean {
        if (holder.binding is JuniorAppointmentViewItemSelectDateBinding) {
            holder.binding.apply {
                tvWeekDay.text = list[position] as String
                // The grid and its adapter are recreated on every bind, which is how flags changed
                // in body reach the screen after notifyDataSetChanged; times holds the same
                // ScheduleTimeItem objects as body, not copies.
                rvSelectDate.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
                val times = ObservableArrayList<ScheduleTimeItem>()
                // The offset of one expects exactly one item, the header, before the first day; a
                // day at list position 3 reads body[2].
                times.addAll(body[position - 1])
                val adapter = SelectDateAdapter(context, times)
                rvSelectDate.adapter = adapter
                adapter.setItemPresenter(object : OnItemClickListener<ScheduleTimeItem> {
                    override fun onItemClick(v: View, item: ScheduleTimeItem) {
                        // Only one time slot across all days stays selected
                        body.forEach {
                            it.forEach { timeItem ->
                                if (item == timeItem) {
                                    // Tapping a slot that is already selected clears it, yet that
                                    // item is still published below, so observers must check its
                                    // selected flag.
                                    item.selected = !item.selected
                                } else {
                                    timeItem.selected = false
                                }
                            }
                        }
                        mSelectedTime.value = item
                        this@ViceCourseJoinAdapter.notifyDataSetChanged()
                    }
                })
            }

        } else if (holder.binding is JuniorAppointmentViewHeaderViceCourseJoinBinding) {
            holder.binding.apply {
                ImageLoaderFactory.getInstance().displayImage(
                    (list[position] as ViceCourseJoinHeadInfo).cover,
                    ivCourseCover
                )
                // Eight dp is converted to pixels for the current screen density and applied to
                // all four corners of the cover.
                val urlRadius = AutoSizeUtils.dp2px(context, 8f)
                ivCourseCover.setCorner(
                    urlRadius,
                    urlRadius,
                    urlRadius,
                    urlRadius
                )
                tvCourseName.text = (list[position] as ViceCourseJoinHeadInfo).title
                tvCourseDesc.text = (list[position] as ViceCourseJoinHeadInfo).desc

                if (showArrowDirection) {
                    ivArrowDown.visibility = View.VISIBLE
                } else {
                    ivArrowDown.visibility = View.GONE
                }
            }
        } else if (holder.binding is JuniorAppointmentViewFooterViceCourseJoinBinding) {
            holder.binding.apply {
                // Only the value -1 sets the tip text; any other footer item leaves the text the
                // layout or an earlier bind put there.
                when (list[position]) {
                    -1 -> {
                        tvFooterTips.text =
                            context?.getString(StringResourceIds.vice_course_footer_title)
                    }
                }
            }
        }
        return true
    }

    fun setSelectedTime(openTime: ScheduleTimeItem) {
        // postValue may be called from any thread; the value is delivered later on the main
        // thread.
        mSelectedTime.postValue(openTime)
    }

    override fun setVariable(holder: BindingViewHolder, info: Any?) {
        holder.binding.setVariable(BindingIds.info, info)
        holder.binding.setVariable(BindingIds.presenter, itemPresenter)
    }
}
