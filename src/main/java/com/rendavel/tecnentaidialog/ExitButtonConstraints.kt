/*
 * Places an item so that its bottom sits 20dp above the top of the given exit reference, and
 * centres it horizontally in the parent.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ExitButtonConstraints(
  private val exit: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    // The item's position depends on where exit lies, so exit must be laid out in the same
    // ConstraintLayout.
    constraints.bottom.linkTo(exit.top, 20.dp)
    constraints.start.linkTo(constraints.parent.start)
    constraints.end.linkTo(constraints.parent.end)
  }
}
