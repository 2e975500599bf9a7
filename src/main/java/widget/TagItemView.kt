package widget

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** One tag of a book; the index is its position in the tag row. */
class TagItemView(context: Context) : AppCompatTextView(context) {

    fun setText(text: String?, index: Int) {
        this.text = text
        tag = index
    }
}
