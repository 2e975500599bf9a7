/*
 * Anchors an element to the parent's top-start corner, 20dp from the start and 24dp from the top.
 * It needs no other reference.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainStartTopToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 20.dp)
            top.linkTo(parent.top, 24.dp)
        }
    }
}
