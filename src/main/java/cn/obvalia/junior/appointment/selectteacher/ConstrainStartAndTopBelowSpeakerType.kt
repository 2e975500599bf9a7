/*
 * Constrains an element 20dp from the parent's start and 20dp below the row above it.
 * StudentRegionHelper.isInterStudent() is checked on each invocation to choose between the male
 * and teacherCN references.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import app.region.StudentRegionHelper

class ConstrainStartAndTopBelowSpeakerType(
    private val male: ConstrainedLayoutReference,
    private val teacherCN: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Both references are passed in, but only one is linked on each call, and the other is
            // ignored.
            start.linkTo(parent.start, 20.dp)
            // International students see the gender row; others see the teacher-origin row above.
            top.linkTo(if (StudentRegionHelper.isInterStudent()) male.bottom else teacherCN.bottom, 20.dp)
        }
    }
}
