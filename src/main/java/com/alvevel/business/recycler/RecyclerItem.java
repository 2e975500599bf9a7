package com.alvevel.business.recycler;

import android.view.View;

/**
 * One row of a {@link BaseRecyclerAdapter}: names the view class that shows it and binds that view.
 */
public interface RecyclerItem {

    Class<? extends View> getViewClass();

    void bindView(View view, int position, int type);
}
