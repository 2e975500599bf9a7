/*
 * Binds each OrderDeadline in an observable list to an item_order_deadline row, filling three text
 * views: an order detail line chosen by sectiontype, the remaining lesson count, and a validity
 * line chosen by status. The base adapter calls onItemDecorator for a row, which forwards to
 * onBindItemViewHolder. Timestamps in the model are treated as seconds and multiplied by 1000
 * before formatting.
 */
package com.obvalia.course.buy

import android.content.Context
import androidx.databinding.ObservableArrayList
import com.velraria.utils.TimeUtils
import com.obvalia.course.LayoutIds
import com.obvalia.course.StringIds
import com.obvalia.course.buy.model.OrderDeadline
import com.obvalia.course.databinding.ItemOrderDeadlineBinding
import com.obvalia.talk.baseui.databinding.BindingAdapter2
import com.obvalia.talk.baseui.databinding.BindingViewHolder

class OrderDeadlineAdapter(context: Context, list: ObservableArrayList<OrderDeadline>)
    : BindingAdapter2<OrderDeadline>(context, list) {

    init {
        // Only view type 0 is registered, so every row inflates item_order_deadline.
        addViewTypeToLayoutMap(0, LayoutIds.item_order_deadline)
    }

    private fun onBindItemViewHolder(holder: BindingViewHolder, i: Int) {
        // A binding of any other type is left untouched.
        when (val binding = holder.binding) {
            is ItemOrderDeadlineBinding -> {
                // The element is read as nullable, and a null entry leaves the row as it was.
                val orderDeadLine: OrderDeadline? = list[i]
                orderDeadLine?.apply {
                    // sectiontype: 1 purchased, 2 gift, 3 AI classroom
                    when (sectiontype) {
                        1 -> {
                            // pt is seconds, so 1000 s becomes 1000000 ms before it is formatted
                            // as date and minute.
                            binding.tvOrderDetail.text = context?.getString(StringIds.course_detail_with_buy,
                                    TimeUtils.getTimeStr(pt * 1000, "yyyy-MM-dd HH:mm"))
                        }
                        2 -> {
                            binding.tvOrderDetail.text = context?.getString(StringIds.course_detail_with_gift)
                        }
                        3 -> {
                            binding.tvOrderDetail.text = context?.getString(StringIds.junior_appointment_ai_classroom)
                        }
                    }

                    // leftsections is formatted into the lesson-count string even when it is 0.
                    binding.tvCourseNum.text = context?.getString(StringIds.course_unit, leftsections)
                    // Status 0 shows a start-to-end date range. Statuses 1 and 2 show fixed
                    // strings. Any other status leaves tvExpiredTime unchanged.
                    when (status) {
                        0 -> {
                            binding.tvExpiredTime.text = context?.getString(StringIds.buy_course_expired_title,
                                    TimeUtils.getTimeStr(starttime * 1000, "yyyy.MM.dd"),
                                    TimeUtils.getTimeStr(endtime * 1000, "yyyy.MM.dd"))
                        }
                        1 -> {
                            binding.tvExpiredTime.text = context?.getString(StringIds.buy_course_expired_title2)
                        }
                        2 -> {
                            binding.tvExpiredTime.text = context?.getString(StringIds.buy_course_expired_title1)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every row goes through the same bind path whatever its type.
     */
    override fun onItemDecorator(holder: BindingViewHolder, i: Int, type: Int): Boolean {
        onBindItemViewHolder(holder, i)
        return true
    }
}
