// Stand-in for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal): refresh at the left edge, load more at the right.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    public SmartRefreshHorizontal(Context context) {
        super(context);
        setScrollBoundaryDecider(new ScrollBoundaryDecider() {
            @Override
            public boolean canRefresh(View content) {
                return !content.canScrollHorizontally(-1);
            }

            @Override
            public boolean canLoadMore(View content) {
                return !content.canScrollHorizontally(1);
            }
        });
    }
}
