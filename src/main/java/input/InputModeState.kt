/*
 * Holds the current Compose input mode as observable state and delegates mode-change requests to a
 * supplied callback.
 */
package input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager as InputModeController

@OptIn(ExperimentalComposeUiApi::class)
class InputModeState(initialInputMode: InputMode, private val onRequestInputModeChange: (InputMode) -> Boolean) :
    InputModeController {

    override var inputMode: InputMode by mutableStateOf(initialInputMode)

    /**
     * The callback's Boolean is returned as is, and this method leaves inputMode unchanged, so any
     * update has to be made elsewhere.
     */
    override fun requestInputMode(inputMode: InputMode): Boolean{
        return  onRequestInputModeChange.invoke(inputMode)
    }
}
