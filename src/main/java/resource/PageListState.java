/*
 * Mutable holder for a list of MediaResource2 items; the list stays null until setList is called.
 */
package resource;

import java.util.List;

public final class PageListState {
    public static final int $stable = 8;
    private List<MediaResource2> list;

    public final List<MediaResource2> getList() {
        return this.list;
    }

    public final void setList(List<MediaResource2> list) {
        this.list = list;
    }
}
