/*
 * Stores a key event kind as an Int in an inline value class. The companion getters build a fresh
 * instance from the private codes on each access.
 */
package keyevent

@kotlin.jvm.JvmInline
value class KeyEventType(private val value: Int) {
    companion object {
        val Unknown: KeyEventType
            get() = KeyEventType(UNKNOWN)

        val KeyUp: KeyEventType
            get() = KeyEventType(KEY_UP)

        val KeyDown: KeyEventType
            get() = KeyEventType(KEY_DOWN)

        private const val UNKNOWN = 0
        private const val KEY_UP = 1
        private const val KEY_DOWN = 2
    }

    /**
     * The constructor accepts any Int, so a code outside 0 to 2, such as KeyEventType(7), prints
     * Invalid.
     */
    override fun toString(): String = when (value) {
        KEY_UP -> "KeyUp"
        KEY_DOWN -> "KeyDown"
        UNKNOWN -> "Unknown"
        else -> "Invalid"
    }
}
