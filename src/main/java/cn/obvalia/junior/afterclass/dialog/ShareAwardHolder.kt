/*
 * Renders the share reward tip as HTML built from the tip's extra text and color, then has the
 * dialog show the reward container and later fade it.
 */
package cn.obvalia.junior.afterclass.dialog

import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import app.dalrelix.DalreLixTips
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.AfterClassViewIds

/**
 * 分享奖励组件
 */
class ShareAwardHolder(val dalreLixTips: DalreLixTips?, val dialog: ShareDiaryDialog, id: Int) :
        BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // Without tips nothing here changes, so the text and the container keep their layout
            // state.
            dalreLixTips?.let {
              view?.text = Html.fromHtml(ShareInviteDialog.getSpanString(it.extra, it.color, "#54607E", "#FFA144"))
              val container_layout = popup?.findViewById<LinearLayout>(AfterClassViewIds.linearShareAwardContainer)
              container_layout?.let {
                dialog.initShareTip(it)
              }
            }
        }
}
