/*
 * Maps each JuniorOrder to one of four view types and builds the matching row view, for a list
 * adapter that needs a type count and a view per type. getType decides the type from the order
 * type and the courseware id. getItemProvider turns that type back into a view and picks a
 * style-dependent view for ordinary orders.
 */
package cn.obvalia.junior.afterclass.order

import android.content.Context
import android.view.ViewGroup
import cn.obvalia.junior.afterclass.order.items.AbsenceRecordItem
import cn.obvalia.junior.afterclass.order.items.AfterClassOrderItemView
import cn.obvalia.junior.afterclass.order.items.TrainingAfterClassItemHolder
import cn.obvalia.junior.afterclass.order.items.UnitExamItemView
import cn.obvalia.junior.afterclass.order.items.ViceCourseRecordViewHolder
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import com.rendavel.rating.model.OrderType
import com.obvalia.baselogic.base.UiStyle

object OrderItemProviderFactory {

    private const val ORDER_TYPE_VICE_COURSE = 0

    private const val ORDER_TYPE_OTHER = 1

    private const val ORDER_TYPE_ABSENCE = 2

    private const val ORDER_TYPE_UNIT_EXAM = 3

    fun getItemProvider(
        viewType: Int,
        context: Context,
        parent: ViewGroup,
        isVip: Boolean
    ): OrderItemView {
        // Any unknown type value falls into else and gets the ordinary order view, the same as
        // ORDER_TYPE_OTHER. UnitExamItemView is the only view built without isVip.
        return when (viewType) {
            ORDER_TYPE_ABSENCE -> {
                AbsenceRecordItem(context, parent, isVip)
            }
            ORDER_TYPE_VICE_COURSE -> {
                ViceCourseRecordViewHolder(context, parent, isVip)
            }
            ORDER_TYPE_UNIT_EXAM -> {
                UnitExamItemView(context, parent)
            }
            else -> {
                if (UiStyle.isTrainingStyle()) {
                    TrainingAfterClassItemHolder(context, parent, isVip)
                } else {
                    AfterClassOrderItemView(context, parent, isVip)
                }
            }
        }
    }

    fun getType(order: JuniorOrder): Int {
        // The checks run in order, so a record or test lesson with courseWareId 0 still becomes a
        // vice course row. Only the remaining orders with id 0 become absence rows.
        return when {
            OrderType.kRecordLesson.value == order.orderType.value || OrderType.kTestLesson.value == order.orderType.value -> {
                ORDER_TYPE_VICE_COURSE
            }
            OrderType.kUnitExam.value == order.orderType.value -> {
                ORDER_TYPE_UNIT_EXAM
            }
            order.courseWareId == 0L -> ORDER_TYPE_ABSENCE
            else -> {
                ORDER_TYPE_OTHER
            }
        }
    }

    /**
     * This must equal the number of distinct type constants, 0 through 3.
     */
    fun getTypeCount(): Int = 4
}
