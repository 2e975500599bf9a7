/*
 * Shows one participant's live video in a large stage slot, with a name label and an optional
 * rotate button. The layout is inflated once at construction, using the pad variant when
 * DeviceUtils.isOver7d5InchDevice is true. The container, name and rotate views are looked up from
 * that layout. A caller hands in a TextureView with addLiveVideoView and takes it back with
 * removeLiveVideoView. The rotate button turns the view last added in 90-degree steps.
 */
package com.rendavel.syvetor.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.velraria.utils.DeviceUtils
import com.rendavel.syvetor.ViewIds
import com.rendavel.syvetor.LayoutIds
import app.view.safeAddView
import app.view.setSafeOnClickListener

class PlatformUpLiveView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val liveVideoContainer: FrameLayout
    private val tvNameView: TextView
    private val rotateCameraView: View

    /**
     * Stays set after removeLiveVideoView, so the same view is returned and the rotate button can
     * still turn it until another view is added.
     */
    private var mTextureView: TextureView? = null

    private var currentRotationDegrees = 0F

    init {
        val isOver7d5InchDevice = DeviceUtils.isOver7d5InchDevice(context)
        val contentView = LayoutInflater.from(context).inflate(
            if (isOver7d5InchDevice) LayoutIds.class_room_platform_up_live_view_pad
            else LayoutIds.class_room_platform_up_live_view, this, true
        )
        liveVideoContainer = contentView.findViewById(ViewIds.sv_container)
        tvNameView = contentView.findViewById(ViewIds.tv_name)
        rotateCameraView = contentView.findViewById(ViewIds.ivRotateCamera)
    }

    fun addLiveVideoView(textureView: TextureView) {
        // Clears any earlier video first, so the container only ever holds the newest TextureView.
        liveVideoContainer.removeAllViews()
        liveVideoContainer.safeAddView(textureView)
        // The view may come rotated from the seat, so taps go on from its own rotation.
        currentRotationDegrees = textureView.rotation
        mTextureView = textureView
    }

    /**
     * Empties the container but keeps mTextureView. It returns the view last passed to
     * addLiveVideoView, or null if none was added, so the caller can reattach it elsewhere.
     */
    fun removeLiveVideoView(): TextureView? {
        liveVideoContainer.removeAllViews()
        return mTextureView
    }

    fun setShowRotateView(value: Boolean) {
        rotateCameraView.visibility = if (value) View.VISIBLE else View.GONE
        rotateCameraView.setSafeOnClickListener {
            // Each tap adds 90 and wraps, so 270 + 90 = 360 becomes 0.
            currentRotationDegrees = (currentRotationDegrees + 90F) % 360F
            mTextureView?.rotation = currentRotationDegrees
        }
    }

    fun setUserName(name: String) {
        tvNameView.text = name
    }
}
