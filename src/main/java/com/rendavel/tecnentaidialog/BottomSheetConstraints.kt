/*
 * Docks an item to the parent's bottom edge and centres it horizontally between start and end; its
 * height is fixed as a fraction of the parent.
 */
package com.rendavel.tecnentaidialog

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object BottomSheetConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    constraints.bottom.linkTo(constraints.parent.bottom)
    constraints.start.linkTo(constraints.parent.start)
    constraints.end.linkTo(constraints.parent.end)
    // 0.4 is 40% of the parent's height, so an 800dp parent gives a 320dp tall item.
    constraints.height = Dimension.percent(.4f)
  }
}
