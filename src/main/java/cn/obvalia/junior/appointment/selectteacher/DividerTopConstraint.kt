/*
 * Constrains a composable 20dp in from the parent's start edge and 20dp below the bottom of the
 * divider reference it was built with.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DividerTopConstraint(
    private val divider: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainscope: ConstrainScope) {
        val start = constrainscope.start
        val parentStart = constrainscope.parent.start
        val margin = 20.dp
        start.linkTo(parentStart, margin)
        constrainscope.top.linkTo(divider.bottom, margin)
    }
}
