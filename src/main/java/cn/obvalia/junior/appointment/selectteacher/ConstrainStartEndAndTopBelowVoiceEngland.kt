/*
 * Uses the same horizontal span as ConstrainStartEndAndTopBelowMale, 20dp from both parent edges.
 * The element is anchored 20dp under the voiceEngland reference instead.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartEndAndTopBelowVoiceEngland(private val voiceEngland: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
            // The gap here is 20dp, compared with 15dp under voiceTitle.
            top.linkTo(voiceEngland.bottom, 20.dp)
        }
    }
}
