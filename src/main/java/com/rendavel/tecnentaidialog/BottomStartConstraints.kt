/*
 * Anchors an item to the parent's bottom-start corner, 40dp above the bottom edge and 50dp in from
 * the start.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomStartConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    constraints.bottom.linkTo(constraints.parent.bottom, 40.dp)
    constraints.start.linkTo(constraints.parent.start, 50.dp)
  }
}
