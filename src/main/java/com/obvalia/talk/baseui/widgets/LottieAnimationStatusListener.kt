package com.obvalia.talk.baseui.widgets

/**
 * Told each LottieAnimationStatus of a CommonAdFloatingButton's animation.
 */
interface LottieAnimationStatusListener {
    fun onAnimationStatusUpdated(status: LottieAnimationStatus)
}
