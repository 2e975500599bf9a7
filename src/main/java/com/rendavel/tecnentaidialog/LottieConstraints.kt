/*
 * Lines up an item's top 35dp below the top of the given lottie reference, and centres it
 * horizontally in the parent.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LottieConstraints(
  private val lottie: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    // This links top to top, not top to bottom, so the item overlaps the lottie's upper area
    // rather than sitting beneath it.
    constraints.top.linkTo(lottie.top, 35.dp)
    constraints.start.linkTo(constraints.parent.start)
    constraints.end.linkTo(constraints.parent.end)
  }
}
