/*
 * Sorts a JuniorOrder into one of three row kinds and builds the matching view holder for that
 * kind. getType and getItemProvider must agree on the private type codes, and typeCount has to
 * match how many codes there are.
 */
package cn.obvalia.customer.afterclass.order

import android.content.Context
import android.view.ViewGroup
import app.afterclass.ui.AbsenceRecordViewHolder
import app.afterclass.ui.AfterClassItemViewHolder
import app.afterclass.ui.ViceCourseRecordViewHolder
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.rendavel.rating.model.OrderType

object OrderItemTypes {
    private const val ORDER_TYPE_VICE_COURSE = 0
    private const val ORDER_TYPE_OTHER = 1
    private const val ORDER_TYPE_ABSENCE = 2

    val typeCount: Int
        get() = 3

    /**
     * Record and test lessons are checked first, so they get the vice-course row even when their
     * courseWareId is 0. For every other order, a courseWareId of 0 marks an absence row.
     */
    fun getType(order: JuniorOrder): Int {
        if (OrderType.kRecordLesson.value == order.orderType.value
            || OrderType.kTestLesson.value == order.orderType.value
        ) {
            return ORDER_TYPE_VICE_COURSE
        }
        return if (order.courseWareId == 0L) {
            ORDER_TYPE_ABSENCE
        } else ORDER_TYPE_OTHER

    }

    fun getItemProvider(itemType: Int, context: Context, parent: ViewGroup): OrderItemView2 {
        when (itemType) {
            ORDER_TYPE_OTHER -> {
                return AfterClassItemViewHolder(context, parent)
            }
            ORDER_TYPE_ABSENCE -> {
                return AbsenceRecordViewHolder(context, parent)
            }
            ORDER_TYPE_VICE_COURSE -> {
                return ViceCourseRecordViewHolder(context, parent)
            }
        }

        // Any code other than the three known values falls back to the regular after-class row.
        return AfterClassItemViewHolder(context, parent)
    }
}
