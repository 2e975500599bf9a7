package com.rendavel.tecnentaidialog

import com.airbnb.lottie.compose.LottieAnimationState

/**
 * Supplies the Lottie animation's current progress as a function, so the value is read only when
 * invoked.
 */
internal class LottieProgressState(
  private val progress: LottieAnimationState,
) : () -> Float {
  override fun invoke(): Float = progress.progress
}
