/*
 * Item decoration that spaces grid cells by column, and gives the header cell at position 0 and
 * the footer cell at the last position no offset when those flags are set.
 */
package widget.refresh

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    var spanCount: Int = 0,
    var horSpacing: Int = 0,
    var verSpacing: Int = 0,
    private val includeEdge: Boolean = false,
    var hasHeader: Boolean = false,
    var hasFooter: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (hasHeader && position == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val count = adapter?.itemCount ?: 0
        // With hasFooter set, whichever item is last in the adapter gets no offset.
        if (hasFooter && position == count - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }
        var pos = position
        // Counts from position 1 when there is a header. For spanCount 3 and horSpacing 30, left/right per column is
        // 30/10, 20/20, 10/30 with includeEdge, and 0/20, 10/10, 20/0 without it.
        if (hasHeader) pos--
        //列
        val column = pos % spanCount
        if (includeEdge) {
            outRect.left = horSpacing - column * horSpacing / spanCount
            outRect.right = (column + 1) * horSpacing / spanCount
            // Example with spanCount 3 and verSpacing 20: positions 0 to 2 get top 20 and every
            // item gets bottom 20, so rows sit 20 apart with 20 at both outer edges.
            if (pos < spanCount) {
                outRect.top = verSpacing
            }
            outRect.bottom = verSpacing
        } else {
            outRect.left = column * horSpacing / spanCount
            outRect.right = horSpacing - (column + 1) * horSpacing / spanCount
            // Only rows after the first get a top gap, and bottom is left unset, so the first row
            // sits flush at the top.
            if (pos >= spanCount) {
                outRect.top = verSpacing
            }
        }
    }
}
