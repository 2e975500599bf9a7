/*
 * Supplies the Lottie animation's current progress lazily, reading the state each time it is
 * called.
 */
package com.rendavel.tecnentaidialog

import com.airbnb.lottie.compose.LottieAnimationState

internal class TeacherProgressState(
  private val progress: LottieAnimationState,
) : () -> Float {
  override fun invoke(): Float = progress.progress
}
