/*
 * Shows a report menu for one podcast post with three actions: hide this post, hide its author, or
 * report it as illegal. Each action calls the matching method of the optional reportListener with
 * the same podcast and then closes the popup. A tap on the root view closes the popup without
 * calling the listener.
 */
package cn.obvalia.moments.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.popup2.BasePopup
import cn.obvalia.moments.R
import cn.obvalia.moments.adapter.MomentsAdapter.PodcastReportListener
import cn.obvalia.moments.model.Podcast

class MomentReportDialog(private val activity: Activity, private val podcast: Podcast) :
    BasePopup(activity, R.layout.dlg_report_moment) {

    /**
     * The listener is read inside each click handler, so the caller can set it after construction.
     * If it is still null when an option is tapped, the popup just closes.
     */
    var reportListener: PodcastReportListener? = null

    init {
        addViewHolder(object : ViewHolders.ViewHolder<View>(R.id.rootView) {
            override fun onGetView(pop: BasePopup?, view: View) {
                view.setOnClickListener {
                    dismiss(true)
                }
            }
        })
        addViewHolder(object : ViewHolders.ViewHolder<View>(R.id.rlShield) {
            override fun onGetView(pop: BasePopup?, view: View) {
                with(view) {
                    setOnClickListener {
                        reportListener?.onShieldPodcast(podcast)
                        dismiss(true)
                    }
                }
            }
        })
        addViewHolder(object : ViewHolders.ViewHolder<View>(R.id.rlShieldUser) {
            override fun onGetView(pop: BasePopup?, view: View) {
                with(view) {
                    setOnClickListener {
                        reportListener?.onShieldUser(podcast)
                        dismiss(true)
                    }
                }
            }
        })
        // Puts the author's display name into the string resource. An empty name is used when the
        // podcast has no member info or the name is null.
        addViewHolder(object : ViewHolders.ViewHolder<TextView>(R.id.tvShieldUser) {
            override fun onGetView(pop: BasePopup?, view: TextView) {
                with(view) {
                    text = activity.getString(
                        R.string.moments_report_shield_user,
                        podcast.memberInfo()?.showName() ?: ""
                    )
                }
            }
        })
        addViewHolder(object : ViewHolders.ViewHolder<View>(R.id.rlIllegality) {
            override fun onGetView(pop: BasePopup?, view: View) {
                with(view) {
                    setOnClickListener {
                        reportListener?.onReportIllegality(podcast)
                        dismiss(true)
                    }
                }
            }
        })
    }
}
