/*
 * Lazily creates one Tencent client for the process, using the QQ app id and application context
 * from SocialConfig2, and offers login, image sharing and web page sharing through it. Each call
 * reaches the SDK only when DeviceUtils reports the QQ package as installed. If QQ is missing,
 * nothing happens and the listener is never called. sendAuthReq keeps its listener in a field so
 * that onActivityResult can pass the returned Activity data back to it. Share calls hand their
 * listener straight to the SDK and do not store it.
 */
package com.obvalia.baselogic.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;

public class QQShareHelper {
    /**
     * Set on the first call to instance(), which also builds the Tencent client in the
     * constructor.
     */
    private static QQShareHelper sInstance;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String K_SCOPE = "get_simple_userinfo";
    private final Tencent mTencent;
    /**
     * Set only by sendAuthReq, and only when QQ is installed. Until then onActivityResult passes
     * null to Tencent.onActivityResultData.
     */
    private IUiListener mListener;

    private QQShareHelper() {
        mTencent = Tencent.createInstance(SocialConfig2.getQQAppID(), SocialConfig2.getApplicationContext());
    }

    public static QQShareHelper instance() {
        if (sInstance == null) {
            sInstance = new QQShareHelper();
        }

        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    public void sendAuthReq(Activity activity, IUiListener listener) {
        if (DeviceUtils.checkInstalled(activity, QQ_PACKAGE)) {
            mListener = listener;
            mTencent.login(activity, K_SCOPE, listener);
        }
    }

    /**
     * The bundle is built before the install check. toQzone maps to a cflag of 1, otherwise 0, and
     * the local file path goes under imageLocalUrl.
     */
    public void shareImage(Activity activity, boolean toQzone, String url, IUiListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", url);
        bundle.putInt("req_type", 5);
        bundle.putInt("cflag", toQzone ? 1 : 0);
        if (DeviceUtils.checkInstalled(activity, QQ_PACKAGE)) {
            mTencent.shareToQQ(activity, bundle, listener);
        }
    }

    public void shareWebPage(Activity activity, boolean toQzone, String title, String description,
                             String url, String imageUrl, IUiListener listener) {
        Bundle bundle = new Bundle();
        final String defaultDescription = "分享自示例应用";
        // With an empty title, the description is promoted to the title and the summary becomes
        // the fixed default text. For example, title "" and description "Lesson 3" produce the
        // title "Lesson 3" with the default summary.
        if (TextUtils.isEmpty(title)) {
            title = description;
            description = defaultDescription;
        }
        bundle.putString("title", title);
        bundle.putString("targetUrl", url);
        bundle.putString("summary", description);
        // Qzone takes a one-element list under the imageUrl key, while the QQ branch puts a single
        // string under the same key.
        if (toQzone) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(imageUrl);
            bundle.putStringArrayList("imageUrl", imageUrls);
            bundle.putInt("req_type", 1);
            if (DeviceUtils.checkInstalled(activity, QQ_PACKAGE)) {
                mTencent.shareToQzone(activity, bundle, listener);
            }
        } else {
            bundle.putString("imageUrl", imageUrl);
            bundle.putInt("req_type", 1);
            if (DeviceUtils.checkInstalled(activity, QQ_PACKAGE)) {
                mTencent.shareToQQ(activity, bundle, listener);
            }
        }
    }
}
