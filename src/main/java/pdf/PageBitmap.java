/*
 * Describes a rendered region of a page: page number, bitmap, bounds relative to the page,
 * thumbnail flag and a mutable cache order. Equality and hash use only the page and the four bound
 * edges, so two entries for the same region match even when their bitmap, thumbnail flag or cache
 * order differ.
 */
package pdf;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class PageBitmap {
    private int cacheOrder;
    private boolean thumbnail;
    private int page;
    private Bitmap renderedBitmap;
    private RectF pageRelativeBounds;

    public PageBitmap(int page, Bitmap bitmap, RectF pageRelativeBounds, boolean thumbnail, int cacheOrder) {
        this.page = page;
        this.renderedBitmap = bitmap;
        this.pageRelativeBounds = pageRelativeBounds;
        this.thumbnail = thumbnail;
        this.cacheOrder = cacheOrder;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (!(obj instanceof PageBitmap)) {
            return false;
        }
        PageBitmap pageBitmap = (PageBitmap) obj;
        // Compares float edges with ==, so 0.0 equals -0.0 and NaN never matches; both sides need
        // non-null bounds.
        return pageBitmap.getPage() == this.page && pageBitmap.getPageRelativeBounds().left == this.pageRelativeBounds.left && pageBitmap.getPageRelativeBounds().right == this.pageRelativeBounds.right && pageBitmap.getPageRelativeBounds().top == this.pageRelativeBounds.top && pageBitmap.getPageRelativeBounds().bottom == this.pageRelativeBounds.bottom;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: page 2 with all edges 0 gives 2 × 31^4 = 1847042.
        int result = this.page;
        result = 31 * result + floatHash(this.pageRelativeBounds.left);
        result = 31 * result + floatHash(this.pageRelativeBounds.right);
        result = 31 * result + floatHash(this.pageRelativeBounds.top);
        return 31 * result + floatHash(this.pageRelativeBounds.bottom);
    }

    private static int floatHash(float value) {
        // Maps both zeros to 0, so that 0.0 and -0.0, which equals treats as equal, hash the same;
        // other values use their raw bits.
        return value == 0.0f ? 0 : Float.floatToIntBits(value);
    }

    public int getCacheOrder() {
        return this.cacheOrder;
    }

    public int getPage() {
        return this.page;
    }

    public RectF getPageRelativeBounds() {
        return this.pageRelativeBounds;
    }

    public Bitmap getRenderedBitmap() {
        return this.renderedBitmap;
    }

    public boolean isThumbnail() {
        return this.thumbnail;
    }

    /**
     * Cache order is not part of equality, so changing it keeps the hash stable in sets and maps.
     */
    public void setCacheOrder(int cacheOrder) {
        this.cacheOrder = cacheOrder;
    }
}
