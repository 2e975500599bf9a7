/*
 * Builds a popup from dlg_we_chat_share with two share choices. A tap on either choice passes a
 * code to the ResultCallback, 0 for the friend option and 1 for the circle option, and then
 * dismisses the popup. The init chain registers both holders and sets the background value and
 * both cancel flags.
 */
package com.obvalia.baselogic.popup.dialog

import android.app.Activity
import android.view.View
import callback.ResultCallback
import app.resources4.ViewIds
import com.obvalia.talk.baseui.LayoutIds
import app.popup2.BasePopup

/**
 * 分享微信的 dialog
 */
class ShareWeChatDialog(activity: Activity,
                        dismissListener: ResultCallback
) :
        BasePopup(activity, LayoutIds.dlg_we_chat_share) {
    init {
        // Only the two holders receive dismissListener here; each invokes it before calling
        // dismiss(true), so the code is delivered while the popup is still showing.
        addViewHolder(ShareCircleHolder(dismissListener, ViewIds.ll_share_we_chat_circle))
                .addViewHolder(ShareFriendHolder(dismissListener, ViewIds.ll_share_we_chat_friend))
                .setWindowBackgroundP(0.6f)
                .setCancelAble(true)
                .setCancelableOutSide(true)
    }

    private class ShareFriendHolder(private val dismissListener: ResultCallback, id: Int) : BasePopup.ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                // 0: 分享给好友
                dismissListener.invoke(0)
                popup?.dismiss(true)
            }
        }
    }

    private class ShareCircleHolder(private val dismissListener: ResultCallback, id: Int) : BasePopup.ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                // 1: 分享到朋友圈
                dismissListener.invoke(1)
                popup?.dismiss(true)
            }
        }
    }
}
