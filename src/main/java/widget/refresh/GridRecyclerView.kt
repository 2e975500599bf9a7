/*
 * Grid-layout variant of the header/footer list that keeps a GridSpacingDecoration's header and
 * footer flags in step with added and removed views, and passes it the column count and spacing.
 * The decoration treats only position 0 as a header and the last position as a footer.
 */
package widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager

class GridRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HeaderFooterRecyclerView(context, attrs) {
    private val manager: GridLayoutManager
    private val decoration: GridSpacingDecoration

    init {
        // Starts with one span, so the grid is a single column until numColumns is set.
        manager = GridLayoutManager(context, 1)
        decoration = GridSpacingDecoration()
        layoutManager = manager
    }

    override fun addFooterView(footer: View?) {
        super.addFooterView(footer)
        decoration.hasFooter = true
    }

    override fun addHeaderView(header: View?) {
        super.addHeaderView(header)
        decoration.hasHeader = true
    }

    override fun addPullUpFooterView(footer: View?) {
        super.addPullUpFooterView(footer)
        decoration.hasFooter = true
    }

    override fun removeFooterView(footer: View?) {
        super.removeFooterView(footer)
        // With no BaseHeaderFooterAdapter attached the check is also not true, so the flag is
        // cleared.
        if (baseAdapter?.hasFooterLayout() != true) {
            decoration.hasFooter = false
        }
    }

    override fun removeHeaderView(header: View?) {
        super.removeHeaderView(header)
        if (baseAdapter?.hasHeaderLayout() != true) {
            decoration.hasHeader = false
        }
    }

    var numColumns: Int = 0
        set(value) {
            field = value
            manager.spanCount = value
            decoration.spanCount = value
            // The decoration is attached only here, so spacing set earlier shows nothing until
            // numColumns is assigned.
            addItemDecoration(decoration)
        }

    /**
     * Only stored on the decoration; nothing here requests a relayout, so the value applies on the
     * next layout pass.
     */
    fun setHorizontalSpacing(horizontalSpacing: Int) {
        decoration.horSpacing = horizontalSpacing
    }

    fun setVerticalSpacing(verticalSpacing: Int) {
        decoration.verSpacing = verticalSpacing
    }
}
