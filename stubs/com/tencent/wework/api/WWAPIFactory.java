// Stand-in for the WeCom open SDK (com.tencent.wework): makes the WeCom API.
package com.tencent.wework.api;

import android.content.Context;

public class WWAPIFactory {

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI();
    }
}
