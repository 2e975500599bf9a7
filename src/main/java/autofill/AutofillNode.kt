/*
 * Describes an autofillable region by the autofill types it accepts, its optional bounds and a
 * fill callback, and gives each instance its own numeric id.
 */
package autofill

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.geometry.Rect
import callback.ResultCallback

@OptIn(ExperimentalComposeUiApi::class)
class AutofillNode(
    val autofillTypes: List<AutofillType> = emptyList(),
    var boundingBox: Rect? = null,
    val onFill: ResultCallback?,
) {
    /**
     * The counter is shared by all nodes and locked on the companion, so concurrent constructions
     * get distinct ids counting up from 1.
     */
    val id = synchronized(Companion) {
        previousId += 1
        previousId
    }


    companion object {
        private var previousId = 0
    }

    /**
     * Equality ignores id and compares the callback by reference, so separately built nodes can
     * still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillNode) return false

        if (autofillTypes != other.autofillTypes) return false
        if (boundingBox != other.boundingBox) return false
        if (onFill !== other.onFill) return false

        return true
    }

    override fun hashCode(): Int {
        var result = autofillTypes.hashCode()
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        result = 31 * result + (onFill?.hashCode() ?: 0)
        return result
    }
}
