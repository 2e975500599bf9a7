/*
 * Pins an element's end 20 dp inside the parent's end and its top 20 dp below the divider
 * reference; start and bottom stay unconstrained.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEndBelowDivider(private val divider: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = 20.dp)
        scope.top.linkTo(divider.bottom, margin = 20.dp)
    }
}
