/*
 * Places an item directly above the given teacher lottie reference, 45dp in from the parent's end.
 * Its width is a parent fraction.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TeacherConstraints(
  private val lottieTenAiTeacher: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(constraints: ConstrainScope) {
    // No top link is set, so the item grows upward from the lottie's top edge.
    constraints.bottom.linkTo(lottieTenAiTeacher.top)
    constraints.end.linkTo(constraints.parent.end, 45.dp)
    // 0.2 gives 20% of the parent's width, for example 80dp in a 400dp parent.
    constraints.width = Dimension.percent(.2f)
  }
}
