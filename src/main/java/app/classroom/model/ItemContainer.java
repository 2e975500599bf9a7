/*
 * Adds an untyped item list to the paging fields inherited from Pagination; items is null until
 * setItems is called.
 */
package app.classroom.model;

import app.paging.Pagination;

import java.util.List;

/**
 * 网络返回用于分页
 */
public final class ItemContainer extends Pagination {
    public static final int $stable = 8;

    private List<Object> items;

    public final List<Object> getItems() {
        return this.items;
    }

    public final void setItems(List<Object> items) {
        this.items = items;
    }
}
