package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import screen.ScreenUtils

/**
 * Places the item below the status bar with an extra 25dp gap.
 */
internal object StatusBarConstraints : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    // Status bar height is read on every call, e.g. a 24dp bar gives a 49dp offset.
    constraints.top.linkTo(constraints.parent.top, (25 + ScreenUtils.getStatusBarHeightDP()).dp)
    constraints.start.linkTo(constraints.parent.start)
    constraints.end.linkTo(constraints.parent.end)
  }
}
