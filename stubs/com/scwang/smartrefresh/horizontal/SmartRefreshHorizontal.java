// Stand-in for SmartRefreshHorizontal (com.scwang.smartrefresh.horizontal): the app's com.rendavel.base.refresh.horizontal.SmartRefreshHorizontal under the library's name.
package com.scwang.smartrefresh.horizontal;

import android.content.Context;

public class SmartRefreshHorizontal extends com.rendavel.base.refresh.horizontal.SmartRefreshHorizontal {

    public SmartRefreshHorizontal(Context context) {
        super(context);
    }
}
