/*
 * A one-argument semantics block, attached to the nested lottie layout in
 * TencentAiActivitySetComposeContentConstraintLayout2, that passes the receiver and the inner
 * Measurer to k0_2.setDesignInfoProvider whenever it is invoked.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.k0_2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
class TencentAiActivitySetComposeContentLambda39ConstraintLayout1(
  private val measurer: Measurer,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
    k0_2.setDesignInfoProvider(semanticsReceiver, this.measurer)
  }
}
