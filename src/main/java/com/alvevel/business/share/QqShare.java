/*
 * Shares images and web pages to QQ chat or QQ Zone through one lazily created Tencent SDK handle.
 * Each share method first checks for a QQ client or the config's showQQShare flag. It then builds
 * a Bundle, stores the caller's listener in mListener and passes both to the SDK. The host
 * activity must forward its results to onActivityResult, which routes them to that stored listener
 * once.
 */
package com.alvevel.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.obvalia.baselogic.social.SocialConfig2;
import com.velraria.utils.DebugLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.util.ArrayList;

import shareimage.ShareImageHelper;

public class QqShare {
    private static final String kScope = "get_simple_userinfo";

    private final Tencent mTencent;
    private IUiListener mListener;

    private QqShare() {
        // Built once with the configured QQ app ID and application context, then reused by every
        // share call.
        mTencent = Tencent.createInstance(SocialConfig2.getQQAppID(), SocialConfig2.getApplicationContext(),
                "com.rendavel.reading.camp");
    }

    private Bundle createQQParam(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", path);
        bundle.putInt("req_type", 5);
        return bundle;
    }

    private static QqShare sInstance;

    /**
     * Created on the first call and reused afterwards, so mListener is shared by all callers.
     */
    public static QqShare instance() {
        if (sInstance == null)
            sInstance = new QqShare();
        return sInstance;
    }

    /**
     * Tries the main QQ package first and a second QQ package as fallback; true if either has a
     * launch intent.
     */
    public static boolean isQQClientAvailable(Context context) {
        Intent mobileQQIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        if (mobileQQIntent == null) {
            mobileQQIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.minihd.qq");
        }
        return mobileQQIntent != null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed only while a share has stored a listener; afterwards, or after a
        // logged exception, it is cleared, so each listener gets at most one dispatch.
        if (mListener != null) {
            try {
                Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
            } catch (Exception e) {
                DebugLog.e("on activity Result exception:" + e.getMessage());
            }
            mListener = null;
        }
    }

    public void shareImage(Activity activity, boolean showOnZone, String path, IUiListener listener) {
        // QQ 或者QQ空间分享图片文件
        if (!isQQClientAvailable(activity) && (!ShareConfigLoader.getShareConfig().showQQShare())) {// 未安装
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", path);
        bundle.putInt("req_type", 5);
        // cflag is 1 for a Zone share and 0 for chat, the same values shareMsgImage and
        // shareQzoneImage set.
        if (showOnZone) {
            bundle.putInt("cflag", 1);
        } else {
            bundle.putInt("cflag", 0);
        }

        mListener = listener;
        mTencent.shareToQQ(activity, bundle, listener);
    }

    public void shareMsgImage(Activity activity, Bitmap bitmap, IUiListener listener) throws IOException {
        if (!isQQClientAvailable(activity) && (!ShareConfigLoader.getShareConfig().showQQShare())) {// 未安装
            return;
        }
        if (bitmap == null) {
            return;
        }
        // The bitmap is written to a file whose path goes into the bundle; an empty path ends the
        // call with no listener callback.
        String filePath = ShareImageHelper.INSTANCE.createQQBitmapPath(bitmap);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Bundle bundle = createQQParam(filePath);

        bundle.putInt("cflag", 0);
        mListener = listener;
        mTencent.shareToQQ(activity, bundle, listener);
    }

    public void shareQzoneImage(Activity activity, Bitmap bitmap, IUiListener listener) throws IOException {
        if (!isQQClientAvailable(activity) && (!ShareConfigLoader.getShareConfig().showQQShare())) {// 未安装
            return;
        }
        if (bitmap == null) {
            return;
        }
        String filePath = ShareImageHelper.INSTANCE.createQQBitmapPath(bitmap);
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        Bundle bundle = createQQParam(filePath);

        bundle.putInt("cflag", 1);
        mListener = listener;
        mTencent.shareToQQ(activity, bundle, listener);
    }

    public void shareWebPage(Activity activity, boolean showOnZone, String title, String description, String jumpUrl,
                             String imgUrl, IUiListener listener) {
        if (!isQQClientAvailable(activity) && (!ShareConfigLoader.getShareConfig().showQQShare())) {// 未安装
            return;
        }

        Bundle bundle = new Bundle();
        // 没有标题时用描述作标题，描述改为默认文案
        if (TextUtils.isEmpty(title)) {
            title = description;
            description = "分享自示例绘本";
        }
        bundle.putString("title", title);
        bundle.putString("targetUrl", jumpUrl);
        bundle.putString("summary", description);

        mListener = listener;
        // Zone takes imageUrl as a one-element list through shareToQzone; chat takes a single
        // string through shareToQQ.
        if (showOnZone) {
            ArrayList<String> imgUrls = new ArrayList<String>();
            imgUrls.add(imgUrl);
            bundle.putStringArrayList("imageUrl", imgUrls);
            bundle.putInt("req_type", 1);
            mTencent.shareToQzone(activity, bundle, listener);
        } else {
            bundle.putString("imageUrl", imgUrl);
            bundle.putInt("req_type", 1);
            mTencent.shareToQQ(activity, bundle, listener);
        }
    }
}
