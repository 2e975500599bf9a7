/*
 * Shows a bottom popup with four rows: share to moments, share to the chat app, copy link and
 * cancel. The first three rows pass the click to the caller's listener at a fixed index and then
 * close the popup. The two share rows are shown only when WXHelper.isWeiXinAvailable reports true.
 */
package cn.obvalia.moments.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.obvalia.moments.R
import com.lxj.xpopup.core.BottomPopupView
import com.obvalia.baselogic.social.WXHelper

class SharePanelDialog(
    context: Context,
    val listenerList: Array<View.OnClickListener>,
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.moments_layout_share_panel
    }

    override fun onCreate() {
        super.onCreate()
        val tvShareMoments = findViewById<TextView>(R.id.tvShareMoments)
        val tvShareWechat = findViewById<TextView>(R.id.tvShareWechat)
        val tvCopyLinks = findViewById<TextView>(R.id.tvCopyLinks)
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        // The visibility is set both ways, so the rows always match the current availability
        // check.
        if (!WXHelper.isWeiXinAvailable(context)) {
            tvShareMoments.visibility = View.GONE
            tvShareWechat.visibility = View.GONE
        } else {
            tvShareMoments.visibility = View.VISIBLE
            tvShareWechat.visibility = View.VISIBLE
        }
        tvShareMoments.setOnClickListener {
            // The caller's listener runs before dismiss, so it still receives the clicked view
            // while the popup is open.
            listenerList[0].onClick(it)
            dismiss()
        }
        tvShareWechat.setOnClickListener {
            listenerList[1].onClick(it)
            dismiss()
        }
        tvCopyLinks.setOnClickListener {
            listenerList[2].onClick(it)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }

}
