/*
 * Shows a popup menu at the top end of the screen that lets the user start a new text-and-image
 * post, audio podcast or video podcast. Each option closes the popup, reports a "MyMoments" event,
 * then opens a creation screen for a result. The host activity gets the outcome under
 * create_moments for the text post and under create_podcast for either podcast. A junior-mode
 * check from BaseController picks the target: text posts use the same route with or without a type
 * extra, while audio and video open PodcastEditActivity directly in junior mode and use the shared
 * create route otherwise.
 */
package cn.obvalia.moments.dialog

import android.app.Activity
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.popup2.BasePopup
import cn.obvalia.moments.R
import cn.obvalia.moments.create.PodcastEditActivity
import cn.obvalia.moments.model.Podcast
import com.alibaba.android.arouter.launcher.ARouter
import com.obvalia.baselogic.base.BaseController
import com.obvalia.data.EventReporter

/**
 * create_podcast and create_moments are request codes passed to the launched screens, so the host
 * activity must match them when it handles results.
 */
class AddMomentsTipsDialog(
    private val activity: Activity,
    private val create_podcast: Int,
    private val create_moments: Int
) :
    BasePopup(activity, R.layout.moments_layout_add_moments_podcast_tips) {
    class AddMomentsDismissHolder(id: Int) : ViewHolders.ViewHolder<FrameLayout>(id) {
        override fun onGetView(pop: BasePopup?, view: FrameLayout) {
            with(view) {
                setOnClickListener {
                    pop?.dismiss(true)
                }
            }
        }
    }

    init {
        // The holders are chained in one builder expression, which ends by making the menu
        // closable by back press and by outside taps and placing it at TOP or END.
        addViewHolder(AddMomentsDismissHolder(R.id.vgStarCount))
            .addViewHolder(object : ViewHolders.ViewHolder<TextView>(R.id.tvText) {
                override fun onGetView(pop: BasePopup?, tvText: TextView) {
                    with(tvText) {
                        setOnClickListener {
                            pop?.dismiss(true)
                            EventReporter.reportEvent(activity, "MyMoments", "添加图文")
                            // In junior mode no ExtraKeyType is attached, and only the other
                            // branch tells the create route that this is an article.
                            if (BaseController.isJunior()) {
                                ARouter.getInstance().build("/moments/moments/create")
                                    .navigation(activity, create_moments)
                            } else {
                                ARouter.getInstance().build("/moments/moments/create")
                                    .withInt("ExtraKeyType", Podcast.Type.kArticle.value())
                                    .navigation(activity, create_moments)
                            }
                        }
                    }
                }
            }).addViewHolder(object :
                ViewHolders.ViewHolder<TextView>(R.id.tvVoice) {
                override fun onGetView(pop: BasePopup?, tvVoice: TextView) {
                    with(tvVoice) {
                        setOnClickListener {
                            pop?.dismiss(true)
                            EventReporter.reportEvent(activity, "MyMoments", "添加语音播客")
                            // Junior mode skips the router and opens PodcastEditActivity directly
                            // with the audio type, still under create_podcast, so the caller's
                            // result handling stays the same.
                            if (BaseController.isJunior()) {
                                PodcastEditActivity.create(
                                    activity,
                                    Podcast.Type.kAudio,
                                    create_podcast
                                )
                            } else {
                                // Outside junior mode, audio uses the same create route as
                                // articles and differs only by the ExtraKeyType value.
                                ARouter.getInstance().build("/moments/moments/create")
                                    .withInt("ExtraKeyType", Podcast.Type.kAudio.value())
                                    .navigation(activity, create_podcast)
                            }
                        }
                    }
                }
            }).addViewHolder(object :
                ViewHolders.ViewHolder<TextView>(R.id.tvVideo) {
                override fun onGetView(pop: BasePopup?, tvVideo: TextView) {
                    with(tvVideo) {
                        setOnClickListener {
                            pop?.dismiss(true)
                            EventReporter.reportEvent(activity, "MyMoments", "添加视频播客")
                            // The video option splits the same way as the audio option, with the
                            // video type in both branches.
                            if (BaseController.isJunior()) {
                                PodcastEditActivity.create(
                                    activity,
                                    Podcast.Type.kVideo,
                                    create_podcast
                                )
                            } else {
                                ARouter.getInstance().build("/moments/moments/create")
                                    .withInt("ExtraKeyType", Podcast.Type.kVideo.value())
                                    .navigation(activity, create_podcast)
                            }
                        }
                    }
                }
            }).setCancelAble(true)
            .setCancelableOutSide(true)
            .setGravity(Gravity.TOP or Gravity.END)
    }
}
