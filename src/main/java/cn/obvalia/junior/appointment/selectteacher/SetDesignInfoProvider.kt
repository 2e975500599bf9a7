/*
 * Semantics lambda that stores the given DesignInfoProvider under DesignInfoDataKey. Anything that
 * reads that key on the node can then query the provider for layout design info.
 */
package cn.obvalia.junior.appointment.selectteacher

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoDataKey
import androidx.constraintlayout.compose.DesignInfoProvider

class SetDesignInfoProvider(private val measurer: DesignInfoProvider) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics[DesignInfoDataKey] = measurer
    }
}
