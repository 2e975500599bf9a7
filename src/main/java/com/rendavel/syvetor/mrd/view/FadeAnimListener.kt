/*
 * Completes the controller's menu fades: a fade-in makes the view visible as it starts, a fade-out
 * sets it GONE at the end, and every end clears isAnimRunning so viewAnim accepts the next fade.
 */
package com.rendavel.syvetor.mrd.view

import android.animation.Animator
import android.view.View
import app.media.EmptyAnimatorListener

class FadeAnimListener(private val isShow: Boolean, private val view: View, private val controller: MrdPlayController) : EmptyAnimatorListener() {
    override fun onAnimationEnd(animation: Animator) {
        if (!isShow) {
            view.visibility = View.GONE
        }
        controller.isAnimRunning = false
    }

    override fun onAnimationStart(animation: Animator) {
        if (isShow) {
            view.visibility = View.VISIBLE
        }
    }
}
