/*
 * Int-backed inline type naming gesture kinds. The two known values come from GestureTypes, and
 * toString maps them to names and maps any other value to Invalid.
 */
package app.gesture

@JvmInline
value class GestureType(private val value: Int) {
    companion object {
        val longPress: GestureType
            get() = GestureTypes.longPress
        val textHandleMove: GestureType
            get() = GestureTypes.textHandleMove

        fun values(): List<GestureType> {
            return listOf(longPress, textHandleMove)
        }
    }

    override fun toString(): String {
        return when (this) {
            longPress -> "LongPress"
            textHandleMove -> "TextHandleMove"
            else -> "Invalid"
        }
    }
}
