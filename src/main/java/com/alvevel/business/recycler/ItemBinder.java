package com.alvevel.business.recycler;

import android.view.View;

/**
 * A row shown by a view of class V, which the adapter creates through V's (Context) constructor.
 */
public abstract class ItemBinder<V extends View> implements RecyclerItem {
    private final Class<V> mViewClass;

    public ItemBinder(Class<V> viewClass) {
        mViewClass = viewClass;
    }

    @Override
    public Class<V> getViewClass() {
        return mViewClass;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindView(View view, int position, int type) {
        bindItemHolder((V) view, position, type);
    }

    public abstract void bindItemHolder(V view, int position, int type);
}
