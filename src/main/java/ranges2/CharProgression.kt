/*
 * Steps chars from start toward finalElement by step, ending after finalElement is returned. For
 * example, 'a' to 'e' with step 2 yields a, c, e.
 */
package ranges2

import java.util.NoSuchElementException

import kotlin.collections.CharIterator

/**
 * Iterates over chars from `start` towards `finalElement`, moving by `step` each time.
 */
class CharProgression(start: Char, finalElement: Char, val step: Int) : CharIterator() {
    private val finalElement: Int = finalElement.code

    /**
     * The iterator starts empty when step points away from finalElement, e.g. 'c' to 'a' with step
     * 1.
     */
    private var hasNext: Boolean = if (step > 0) start <= finalElement else start >= finalElement
    /**
     * When empty, next starts at finalElement, so a nextChar call reaches the throw.
     */
    private var next: Int = if (hasNext) start.code else this.finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextChar(): Char {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
