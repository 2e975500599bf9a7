package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BottomCenterConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    // Only the bottom is linked, 50dp above the parent's bottom edge.
    constraints.bottom.linkTo(constraints.parent.bottom, 50.dp)
  }
}
