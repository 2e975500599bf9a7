/*
 * Wraps an Int as a typed input mode with two predefined values, Touch and Keyboard.
 */
package input

import kotlin.jvm.JvmInline

@JvmInline
value class InputMode internal constructor(private val value: Int) {

    companion object {
        val Touch: InputMode = InputMode(1)
        val Keyboard: InputMode = InputMode(2)
    }

    /**
     * Any value other than 1 or 2 prints as "Error".
     */
    override fun toString() = when (value) {
        1 -> "Touch"
        2 -> "Keyboard"
        else -> "Error"
    }
}
