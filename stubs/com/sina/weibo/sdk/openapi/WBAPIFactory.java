// Stand-in for the Weibo open SDK (com.sina.weibo.sdk, served as io.github.sinaweibosdk:core, whose native part runs only on a device): Weibo is not there; sign-in reports an error to its listener, a share opens nothing and
// the share callback handed over with the next activity result hears an error. Loads no native library.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new Unavailable();
    }

    private static final class Unavailable implements IWBAPI {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean shareRefused;

        private static UiError error() {
            return new UiError(-1, "Weibo unavailable", null);
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
        }

        @Override
        public void authorize(Activity activity, WbAuthListener listener) {
            handler.post(() -> listener.onError(error()));
        }

        /** No Weibo screen is ever started, so there is no sign-in result to read. */
        @Override
        public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
            shareRefused = true;
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (shareRefused && callback != null) {
                shareRefused = false;
                handler.post(() -> callback.onError(error()));
            }
        }
    }
}
