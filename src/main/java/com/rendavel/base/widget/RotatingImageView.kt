/*
 * Image view that spins its content endlessly around its own center at a constant rate. startAnim
 * resets and starts one shared RotateAnimation, and stopAnim cancels and detaches it.
 */
package com.rendavel.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.appcompat.widget.AppCompatImageView

open class RotatingImageView(context: Context, attributeSet: AttributeSet?) :
    AppCompatImageView(context, attributeSet) {

    private var rotateAnim: RotateAnimation = RotateAnimation(
        0f, 359f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        RotateAnimation.RELATIVE_TO_SELF, 0.5f
    )

    /**
     * Milliseconds per full turn, read at each startAnim call, so 10000 gives one turn every 10
     * seconds; subclasses may override it.
     */
    protected open var duration = 10000L


    private var isPlayingAnim = false

    fun startAnim() {
        this.clearAnimation()
        rotateAnim.duration = duration
        rotateAnim.fillAfter = true
        rotateAnim.repeatMode = RotateAnimation.RESTART
        rotateAnim.repeatCount = RotateAnimation.INFINITE
        rotateAnim.interpolator = LinearInterpolator()
        this.animation = rotateAnim
        rotateAnim.start()
        isPlayingAnim = true
    }

    open fun stopAnim() {
        this.animation?.let {
            it.cancel()
        }
        this.clearAnimation()
        isPlayingAnim = false
    }

}
