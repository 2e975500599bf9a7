package cn.obvalia.junior.afterclass.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import app.dalrelix.DalreLixTips
import app.popup2.BasePopup
import cn.obvalia.junior.afterclass.AfterClassViewIds
import cn.obvalia.junior.afterclass.DrawableIds
import cn.obvalia.junior.afterclass.LayoutIds
import com.obvalia.data.EventReporter
import com.obvalia.talk.baseservice.span.SpanUtils
import callback.VoidCallback

object AfterDalreLixDialog {
    @SuppressLint("InflateParams")
    fun show(activity: Activity, dalreLixTips: DalreLixTips, shareListener: VoidCallback) {
        AfterDalreLixDialogBuilder(activity, LayoutIds.after_class_dlg_10times_privilege_5course)
            .addViewHolder(
                ShareTipsViewHolder(
                    dalreLixTips,
                    activity,
                    AfterClassViewIds.tvContent
                )
            )//设置视图控制器
            .addViewHolder(
                ShareClickViewHolder(
                    activity,
                    shareListener,
                    AfterClassViewIds.tvShare
                )
            ).show()
    }

    private class AfterDalreLixDialogBuilder(activity: Activity, layout: Int) : BasePopup(activity, layout)

    private class ShareTipsViewHolder(
        private val dalreLixTips: DalreLixTips,
        private val activity: Activity,
        id: Int
    ) : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            // With no tip lines, the view keeps the text the layout gave it.
            if (dalreLixTips.alerttext.size == 0) return
            // "_" stands for "#" in colors here, since "#" is turned into "&nbsp;" below
            var content =
                ("<font color=\"_54607E\">" + dalreLixTips.alerttext[0])
            if (dalreLixTips.alertcolortext.size != 0) {
                for (i in 0 until dalreLixTips.alertcolortext.size) {
                    // Only the first tip line is shown. A phrase is highlighted only when that
                    // line contains it, and replace then wraps every occurrence.
                    if (dalreLixTips.alerttext[0].contains(dalreLixTips.alertcolortext[i])) {
                        content = content.replace(
                            dalreLixTips.alertcolortext[i],
                            "</font><font color=\"_FF5532\">" + dalreLixTips.alertcolortext[i] + "</font><font color=\"_54607E\">"
                        )
                        // Each highlight closes its own font and reopens the grey font right after
                        // the phrase, so the text that follows stays grey.
                    }
                }
            }
            // The grey font still open at the end is closed here.
            content += "</font>"

            // Order matters: "#" becomes "&nbsp;" before "_" becomes "#", so the "_54607E"
            // placeholders end as "#54607E" colors, and any other "_" in the tips also turns into
            // "#". Each "*" becomes a spaced black-point image.
            content = content
                .replace("*", " <img src='${DrawableIds.after_class_dlg_black_point}'> ")
                .replace("\n", "<br>").replace("#", "&nbsp;").replace("_", "#")
            view.text = SpanUtils.getImageSpan(activity, content, DrawableIds.after_class_dlg_black_point)
        }
    }

    private class ShareClickViewHolder(
        private val activity: Activity,
        private val shareListener: VoidCallback,
        id: Int
    ) : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.setOnClickListener {
                EventReporter.reportEvent(activity, "After_Class", "成长日记10倍特权分享点击")
                shareListener.invoke()
                popup?.dismiss(false)
            }
        }
    }
}
