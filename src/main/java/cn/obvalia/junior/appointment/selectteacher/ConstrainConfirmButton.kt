/*
 * Centres an element horizontally in the parent, with its top 20 dp below the confirm reference
 * and its bottom 5 dp above the parent's bottom.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainConfirmButton(private val confirm: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(confirm.bottom, margin = 20.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 5.dp)
    }
}
