/*
 * Linear-layout variant of the header/footer list, vertical by default, with an option to switch
 * orientation.
 */
package widget.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class LinearRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HeaderFooterRecyclerView(context, attrs) {
    private val defaultLayoutManager: LinearLayoutManager

    init {
        defaultLayoutManager = LinearLayoutManager(context)
        layoutManager = defaultLayoutManager
    }

    fun setOrientation(orientation: Int) {
        // Installs a fresh, non-reversed manager, so defaultLayoutManager is no longer the active
        // one.
        layoutManager = LinearLayoutManager(context, orientation, false)
    }
}
