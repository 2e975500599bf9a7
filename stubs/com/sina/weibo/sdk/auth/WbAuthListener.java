// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, served as io.github.sinaweibosdk:core, whose native part runs only on a device): told how a sign-in ended.
package com.sina.weibo.sdk.auth;

import com.sina.weibo.sdk.common.UiError;

public interface WbAuthListener {

    void onError(UiError error);

    void onCancel();
}
