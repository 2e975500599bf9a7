/*
 * Holds one user's video view for the RTC layer through VideoViewHolder. setUpVideoView first
 * detaches the incoming view from any earlier parent, since a view can have only one parent. It
 * then adds the view and tags it with this container. A null view is ignored and the current one
 * is kept.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.rtc2.VideoViewHolder
import app.view.removeFromParent
import annotation.PublicApi
import cn.cydevex.ui.ViewFinderUtils

class UserVideoContainer @PublicApi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), VideoViewHolder {

    private var mVideoView: View? = null

    private var mUserId: Long = 0

    fun setUserId(mUserId: Long) {
        this.mUserId = mUserId
    }

    override fun setUpVideoView(videoView: View?) {
        if (videoView == null) {
            return
        }
        videoView.removeFromParent()
        mVideoView = videoView
        this.addView(videoView)
        // The tag lets code holding only the video view find this container.
        videoView.tag = this
    }

    override fun getVideoView(): View? {
        return mVideoView
    }

    override fun setVideoViewVisible(visible: Boolean) {
        ViewFinderUtils.setViewVisibility(visible, mVideoView)
    }

    companion object {
        /**
         * Builds a container with the default attrs and style.
         */
        fun create(context: Context) = UserVideoContainer(context)
    }
}
