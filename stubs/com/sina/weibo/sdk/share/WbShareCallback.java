// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, served as io.github.sinaweibosdk:core, whose native part runs only on a device): told how a share ended.
package com.sina.weibo.sdk.share;

import com.sina.weibo.sdk.common.UiError;

public interface WbShareCallback {

    void onComplete();

    void onError(UiError error);

    void onCancel();
}
