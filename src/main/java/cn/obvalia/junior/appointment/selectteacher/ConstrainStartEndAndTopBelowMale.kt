/*
 * Spans an element between the parent's start and end edges with a 20dp inset on each side, and
 * sets it 20dp below the male reference.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartEndAndTopBelowMale(private val male: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 20.dp)
            // Linking both horizontal edges centres the element between the insets when it is
            // narrower than the space.
            end.linkTo(parent.end, 20.dp)
            top.linkTo(male.bottom, 20.dp)
        }
    }
}
