/*
 * Shows a renewal reminder popup as soon as the object is built. The init block reports a display
 * event, then fills the title with the PopupInfo content. It wires the confirm button to the
 * info's route, and finally shows the popup as cancelable.
 */
package cn.obvalia.junior.afterclass.dialog

import android.app.Activity
import android.widget.TextView
import app.model.PopupInfo
import app.popup2.BasePopup
import app.router.PageRouter
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.LayoutIds
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter

class RenewRemindDialog(val activity: Activity, val renewInfo: PopupInfo) :
        BasePopup(activity, LayoutIds.junior_dlg_order_remind_renew) {
    init{
        EventReporter.reportBuriedLog(activity, false, 1,
                DataUtils.getJsonString("third_party_analytics_name", "上课记录页面_上课记录页面续费弹窗展示统计")
                , "1.2_A514329_page.2_Default_area.2_A3370107_ele")

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(AfterClassViewIds.tvTitle) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.text = renewInfo.content
            }
        }).addViewHolder(
                object : BasePopup.ViewHolders.ViewHolder<TextView>(AfterClassViewIds.btnConfirm) {
                    override fun onGetView(popup: BasePopup?, view: TextView) {
                        view.setOnClickListener {
                            val route = renewInfo.route
                            // With a route, the page opens and the popup closes through
                            // dismiss(false); without one it only closes, through dismiss(true).
                            // The flag passed to dismiss therefore differs by branch.
                            if (route != null) {
                                PageRouter.openUrl(activity, route)
                                popup?.dismiss(false)
                            } else {
                                popup?.dismiss(true)
                            }


                        }
                    }
                }).setCancelAble(true).show()
    }
}
