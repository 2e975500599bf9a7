/*
 * Mutable paging state: a total count, the current offset, and whether more items remain. The
 * fields start at zero and false until set, and the setters accept any value.
 */
package app.paging;

public class Pagination {
    private int total;
    private int offset;
    private boolean more;

    public final boolean getMore() {
        return this.more;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setMore(boolean more) {
        this.more = more;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
