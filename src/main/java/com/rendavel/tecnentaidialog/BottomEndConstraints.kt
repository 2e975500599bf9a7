/*
 * Anchors an item to the parent's bottom-end corner, 40dp above the bottom edge and 50dp in from
 * the end.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomEndConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    constraints.bottom.linkTo(constraints.parent.bottom, 40.dp)
    constraints.end.linkTo(constraints.parent.end, 50.dp)
  }
}
