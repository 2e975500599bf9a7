package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomCenterConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    // The bottom is linked 50dp above the parent's bottom edge, and the item is centred horizontally.
    constraints.bottom.linkTo(constraints.parent.bottom, 50.dp)
    constraints.centerHorizontallyTo(constraints.parent)
  }
}
