/*
 * Shows or hides the speaking-count row together with its divider, which is looked up in the popup
 * by id, depending on whether the student spoke at all.
 */
package cn.obvalia.junior.afterclass.dialog

import android.view.View
import android.widget.LinearLayout
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.order.model.JuniorOrder

/**
 * 开口容器的展示
 */
class OpenMouthContainerHolder(val order: JuniorOrder?, id: Int) :
    BasePopup.ViewHolders.ViewHolder<LinearLayout>(id) {
    override fun onGetView(popup: BasePopup?, view: LinearLayout) {
                    val openMouthDivider = popup?.findViewById<View>(AfterClassViewIds.view_open_mouth_divider)
                    // A null order or a count of 0 or less hides both; a count of 3 shows both.
                    if ((order?.studentTalkTimes ?: 0) <= 0) {
                        view?.visibility = View.GONE
                        openMouthDivider?.visibility = View.GONE
                    } else {
                        view?.visibility = View.VISIBLE
                        openMouthDivider?.visibility = View.VISIBLE
                    }
    }
}
