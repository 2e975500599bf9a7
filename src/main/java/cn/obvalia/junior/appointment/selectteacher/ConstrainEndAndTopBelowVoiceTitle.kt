/*
 * Constrains a Compose ConstraintLayout element to sit 20dp in from the parent's end edge and 15dp
 * under the bottom of voiceTitle.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEndAndTopBelowVoiceTitle(private val voiceTitle: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            end.linkTo(parent.end, 20.dp)
            // Uses the same 15dp gap under voiceTitle as ConstrainStartAndTopBelowVoiceTitle, so
            // the two elements can line up in one row.
            top.linkTo(voiceTitle.bottom, 15.dp)
        }
    }
}
