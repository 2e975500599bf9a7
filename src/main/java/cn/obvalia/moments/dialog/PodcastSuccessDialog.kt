/*
 * Shown after a podcast is published, this popup offers to share it to the WeChat moments feed or
 * to close. The share button builds a caption from the author's name, and for videos adds the
 * content text. It picks a WeChat media type from the podcast type and hands everything to the
 * ShareService found through ARouter. Along with the share it passes a web link and an in-app
 * link, so the share can open as a podcast message.
 */
package cn.obvalia.moments.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.popup2.BasePopup
import cn.weldalor.im.chat.ChatMessageType
import cn.obvalia.moments.R
import cn.obvalia.moments.model.Podcast
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix
import com.obvalia.baselogic.service.ShareService
import com.obvalia.baselogic.share.RendaVelShareContent
import com.obvalia.baselogic.share.SharePlatform
import com.obvalia.baselogic.share.ViewModuleShare

class PodcastSuccessDialog(private val activity: Activity, private val pushBean: Podcast) :
    BasePopup(activity, R.layout.dlg_add_podcast_success) {
    /**
     * This holder binds nothing and is registered for rl_item_container, so that view is attached
     * with no behaviour.
     */
    class PodcastSuccessContentHolder(id: Int) : ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(pop: BasePopup?, view: View) {
        }
    }

    class PodcastSuccessCloseHolder(id: Int) : ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(pop: BasePopup?, view: View) {
            view.setOnClickListener {
                pop?.dismiss(true)
            }
        }
    }

    init {
        addViewHolder(object : ViewHolders.ViewHolder<TextView>(R.id.tvShare) {
            override fun onGetView(pop: BasePopup?, view: TextView) {
                view.setOnClickListener {
                    // Caption example: a member shown as N gives "N邀你观看TA的精彩作品". A video whose
                    // content is "Rain" then becomes that text followed by " — Rain".
                    var shareContent = pushBean.memberInfo()?.showName() + "邀你观看TA的精彩作品"
                    val songName = pushBean.content()
                    // Only videos add the content, so audio and article shares keep the bare
                    // invitation even when content is set.
                    if (pushBean.getType() === Podcast.Type.kVideo && !TextUtils.isEmpty(songName)) {
                        shareContent = "$shareContent — $songName"
                    }
                    val shareService =
                        ARouter.getInstance().build("/app_common/service/share").navigation() as ShareService
                    // Video maps to the WeChat video type and audio to music, while every other
                    // podcast type, such as an article, maps to a web page.
                    val kType = when (pushBean.getType()) {
                        Podcast.Type.kVideo -> {
                            ViewModuleShare.WXMediaType.kVideo
                        }
                        Podcast.Type.kAudio -> {
                            ViewModuleShare.WXMediaType.kMusic
                        }
                        else -> {
                            ViewModuleShare.WXMediaType.kWebPage
                        }
                    }
                    // The web link is the share URL suffix followed by podcastId.
                    // RendaVelShareContent carries the in-app link JSON, so the share can also be
                    // opened as a podcast message inside the app.
                    shareService.shareMusic(
                        activity,
                        SharePlatform.WECHAT_CIRCLE,
                        kType,
                        shareContent,
                        songName,
                        pushBean.audio(),
                        pushBean.memberInfo().avatarStr(),
                        RendaVelShareUrlSuffix.kPodcastShareUrl.value() + pushBean.podcastId(),
                        RendaVelShareContent(
                            ChatMessageType.kSharePodcast,
                            pushBean.getRendaVelLink().toJsonShare().toString()
                        ), null, null
                    )
                    // The close button calls dismiss(true), but the share path closes with
                    // dismiss(false) after handing off the share.
                    pop?.dismiss(false)
                }
            }
        })
        addViewHolder(PodcastSuccessContentHolder(R.id.rl_item_container))
        addViewHolder(PodcastSuccessCloseHolder(R.id.imgClose))
        setCancelAble(true)
    }
}
