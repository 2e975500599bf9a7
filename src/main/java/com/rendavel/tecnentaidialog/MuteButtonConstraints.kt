/*
 * Fits an item between the mute reference's end and the exit reference's start. It is centred
 * vertically on exit's span, with its width set as a parent fraction.
 */
package com.rendavel.tecnentaidialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MuteButtonConstraints(
  private val mute: ConstrainedLayoutReference,
  private val exit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    constraints.start.linkTo(mute.end)
    constraints.end.linkTo(exit.start)
    // Linking both top and bottom to exit centres the item vertically on exit, whatever height
    // each has.
    constraints.top.linkTo(exit.top)
    constraints.bottom.linkTo(exit.bottom)
    // 0.18 gives 18% of the parent's width, for example 72dp in a 400dp parent.
    constraints.width = Dimension.percent(.18f)
  }
}
