/*
 * Inline value class around an Android KeyEvent; toString shows the wrapped event.
 */
package keyevent

import android.view.KeyEvent

@kotlin.jvm.JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
