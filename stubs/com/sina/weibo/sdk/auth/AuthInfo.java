// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, served as io.github.sinaweibosdk:core, whose native part runs only on a device): the app's key, redirect URL and scope.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public final class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
