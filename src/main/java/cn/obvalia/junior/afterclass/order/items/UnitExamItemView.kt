/*
 * Builds the order-list row for the unit exam entry. The layout is inflated through data binding
 * when the object is created. Each setData call then either hides the row or shows it with a
 * button that opens the exam's route through PageRouter. The row is hidden when the order has no
 * unitExamInfo or when its display flag is false.
 */
package cn.obvalia.junior.afterclass.order.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.obvalia.junior.afterclass.R
import cn.obvalia.junior.afterclass.databinding.UnitExamItemBinding as AfterClassItemUnitExamBinding
import cn.obvalia.junior.afterclass.order.OrderItemView
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import app.router.PageRouter

class UnitExamItemView(
    val mContext: Context, val parent: ViewGroup
) : OrderItemView {

    /**
     * attachToParent is false, so the parent only supplies layout parameters and the caller adds
     * the root itself.
     */
    private val viewBinding: AfterClassItemUnitExamBinding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(mContext), R.layout.after_class_item_unit_exam, parent, false
    ) as AfterClassItemUnitExamBinding

    init {
        // The root view's tag points back to this wrapper, so code that holds only the view can
        // get the wrapper back.
        viewBinding.root.tag = this
    }

    override fun getItemView(): View = viewBinding.root

    override fun setData(
        order: JuniorOrder, showEvaluateTextInEvaluateCourse: Boolean, isShowCoursePayTip: Boolean,
        courseNamePayTip: String?, readNovelCoursePayTipCount: Int, abTestConfig: String
    ) {
        val unitExamInfo = order.unitExamInfo
        if (unitExamInfo == null || !unitExamInfo.display) {
            itemView.visibility = View.GONE
            return
        }

        // The listener captures this call's unitExamInfo, and each later setData replaces it with
        // the new order's route.
        viewBinding.tvUnitExamButton.setOnClickListener {
            PageRouter.openUrl(null, unitExamInfo.route)
        }
        itemView.visibility = View.VISIBLE
    }
}
