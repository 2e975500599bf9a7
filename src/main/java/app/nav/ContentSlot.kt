package app.nav

import androidx.compose.runtime.Composable
import app.compose.DestinationScope

/**
 * Composable content that is rendered inside a [DestinationScope].
 */
sealed class ContentSlot {
    /**
     * Emits the slot's content for the given [scope].
     */
    @Composable
    abstract operator fun invoke(scope: DestinationScope)
}
