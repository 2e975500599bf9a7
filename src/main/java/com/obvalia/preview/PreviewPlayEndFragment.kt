/*
 * End screen of a preview playback. instance stores the preview id in the arguments. onViewCreated
 * reads the id back, takes the host activity as the playback controller and wires three buttons.
 * "Once again" returns to the first page, "done" finishes playback, and "get star" marks the
 * preview finished in PreviewRepository, with any failure message shown as a long toast. Unless
 * the Singapore math style is active, the tip is shown and the get-star label is filled in later
 * with the reward count fetched from the repository.
 */
package com.obvalia.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.image.ImageLoaderFactory
import app.toast.ToastActivityTracker
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.preview.model.PreviewRepository
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.data.EventReporter

internal class PreviewPlayEndFragment : Fragment() {
    companion object {
        private const val kPreviewId = "preview_id"

        fun instance(previewId: Long): PreviewPlayEndFragment {
            val fragment = PreviewPlayEndFragment()
            val args = Bundle()
            // The Long is boxed as a Serializable. getLong reads it back from the same key.
            args.putSerializable(kPreviewId, previewId)
            fragment.arguments = args
            return fragment
        }
    }

    private var previewId: Long = 0
    private var playController: PlaybackCallback? = null

    private lateinit var imvBanner: ImageView
    private lateinit var tvGetStar: TextView
    private lateinit var tvOnceAgain: TextView
    private lateinit var tvDone: TextView

    private lateinit var vgTip: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(LayoutIds.preview_fragment_play_end, container, false)
        imvBanner = root.findViewById(ViewIds.imvBanner)
        tvOnceAgain = root.findViewById(ViewIds.tvOnceAgain)
        tvGetStar = root.findViewById(ViewIds.tvGetStar)
        tvDone = root.findViewById(ViewIds.tvDone)
        vgTip = root.findViewById(ViewIds.vgTip)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getLong already gives 0 when the key is missing. The elvis operator only covers null
        // arguments.
        previewId = arguments?.getLong(kPreviewId) ?: 0

        // The host activity must implement PlaybackCallback or this cast throws. When the fragment
        // has no activity, the controller is null and both buttons do nothing.
        playController = activity as PlaybackCallback?

        ImageLoaderFactory.getInstance().displayCompatLocalImage(DrawableResources.preview_play_end_banner, imvBanner)

        tvOnceAgain.setOnClickListener {
            EventReporter.reportEvent(activity, "Preview_Page", "再听一遍")
            playController?.goToFirstPage()
        }

        tvDone.setOnClickListener {
            EventReporter.reportEvent(activity, "Preview_Page", "完成预习")
            playController?.finishPlay()
        }

        tvGetStar.setOnClickListener {
            // The success callback needs no UI update. Only a failure is reported, through its
            // message.
            PreviewRepository.setPreviewPlayFinished(activity, previewId, object : PreviewRepository.PreviewPlayListener {
                override fun onSetPreviewAudio() {
                    // do nothing
                }

                override fun onSetPreviewAudioFailed(msg: String) {
                    ToastActivityTracker.showLENGTH_LONG(msg)
                }
            })
        }

        if (UiStyle.isSingaporeMathStyle()) {
            vgTip.visibility = View.GONE
        } else {
            vgTip.visibility = View.VISIBLE
            // The count arrives asynchronously, so both callbacks check context first. getString
            // fails once the fragment is detached.
            PreviewRepository.getPreviewRewardCount(activity, { coin ->
                context?.let {
                    val iconTag = "{ICON}"
                    val tip = getString(StringResourceIds.preview_play_end_reward) + " " + iconTag + " +" + coin
                    // The first "{ICON}" in the text is replaced by the star coin image. For
                    // example, with a 6-character reward text and coin 5, the tip reads text + "
                    // {ICON} +5", so replaceStart is 7 and replaceEnd is 13.
                    val replaceStart = tip.indexOf(iconTag)
                    val replaceEnd = replaceStart + iconTag.length
                    val spannable = SpanUtils.getImageSpan(it, tip,
                            replaceStart, replaceEnd, DrawableResources.star_coin_middle)
                    tvGetStar.text = spannable
                }
            }, {
                // When the fetch fails, the label shows the reward text without the icon or the
                // count.
                if (context != null) {
                    tvGetStar.text = getString(StringResourceIds.preview_play_end_reward)
                }
            })
        }
    }
}
