/*
 * A one-argument function object, used as a ConstraintLayout semantics block, that passes the
 * semantics receiver and its stored Measurer to k0_2.setDesignInfoProvider whenever it is invoked.
 */
package com.rendavel.tecnentaidialog

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.k0_2
import kotlin.jvm.internal.Lambda

@Suppress("ktlint:standard:function-naming")
class TencentAiActivitySetComposeContentConstraintLayout1(
  private val measurer: Measurer,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
    k0_2.setDesignInfoProvider(semanticsReceiver, this.measurer)
  }
}
