/*
 * Places an element 20dp from the parent's start edge and 15dp under voiceTitle's bottom edge. It
 * mirrors ConstrainEndAndTopBelowVoiceTitle on the opposite side.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartAndTopBelowVoiceTitle(private val voiceTitle: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 20.dp)
            top.linkTo(voiceTitle.bottom, 15.dp)
        }
    }
}
