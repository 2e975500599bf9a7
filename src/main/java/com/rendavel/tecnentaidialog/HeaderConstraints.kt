/*
 * Pins an item to the parent's top edge and centres it horizontally. Its height comes from its own
 * content.
 */
package com.rendavel.tecnentaidialog

import androidx.constraintlayout.compose.ConstrainScope

internal object HeaderConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    constraints.top.linkTo(constraints.parent.top)
    constraints.start.linkTo(constraints.parent.start)
    constraints.end.linkTo(constraints.parent.end)
  }
}
