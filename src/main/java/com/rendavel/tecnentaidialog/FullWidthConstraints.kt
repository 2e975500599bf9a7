/*
 * Links all four edges to the matching parent edges. With the default bias, this centres the item
 * in the parent both ways.
 */
package com.rendavel.tecnentaidialog

import androidx.constraintlayout.compose.ConstrainScope

internal object FullWidthConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    constraints.start.linkTo(constraints.parent.start)
    constraints.end.linkTo(constraints.parent.end)
    constraints.top.linkTo(constraints.parent.top)
    constraints.bottom.linkTo(constraints.parent.bottom)
  }
}
