/*
 * Wraps the Weibo SDK. On the first instance() call it creates one IWBAPI and registers it with
 * the key, redirect URL and scope from SocialConfig2. Static helpers check for and launch the
 * Weibo splash activity. Authorization and sharing both come back through onActivityResult, which
 * reads the action field to choose between authorizeCallback and doResultIntent, then resets
 * action to NONE. sendAuthReq sets action to AUTH before calling authorize. Share calls only store
 * their callback in shareCallback, so any result that arrives while action is not AUTH is
 * dispatched as a share result.
 */
package com.obvalia.baselogic.social;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.base.BaseController;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

public class SinaHelper {
    private static final String SINA_PACKAGE = "com.sina.weibo";
    private static final String SINA_SPLASH = "com.sina.weibo.SplashActivity";
    private static SinaHelper sInstance = null;

    /**
     * Records which kind of request is waiting for its result in onActivityResult.
     */
    private enum Action {
        SHARE, AUTH, NONE;
    }

    private final IWBAPI mWbApi;
    private Action action;
    /**
     * Callback of the latest share. Each share replaces it, and doResultIntent receives whichever
     * one is stored when a non-auth result arrives.
     */
    private WbShareCallback shareCallback;

    private SinaHelper() {
        // Registration happens in the constructor, so the first instance() call registers the app,
        // with BaseController.instance() serving as the Context.
        AuthInfo authInfo = new AuthInfo(BaseController.instance(),
                SocialConfig2.getSinaAppKey(), SocialConfig2.getSinaRedirectUrl(),
                SocialConfig2.getSinaScope());
        action = Action.NONE;
        mWbApi = WBAPIFactory.createWBAPI(BaseController.instance());
        mWbApi.registerApp(BaseController.instance(), authInfo);
    }

    private ImageObject getImageObj(String imagePath) {
        ImageObject imageObject = new ImageObject();
        imageObject.imagePath = imagePath;
        return imageObject;
    }

    /**
     * The bitmap variant stores the pixel data inside the object instead of a path.
     */
    private ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageData(bitmap);
        return imageObject;
    }

    private TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    public static SinaHelper instance() {
        if (sInstance == null) {
            sInstance = new SinaHelper();
        }
        return sInstance;
    }

    /**
     * Resolves an explicit intent for the Weibo splash component and returns true when
     * resolveActivity yields a non-empty list.
     */
    public static boolean isSinaInstall(Context context) {
        final Intent intent = new Intent();
        ComponentName comp = new ComponentName(SINA_PACKAGE, SINA_SPLASH);
        intent.setComponent(comp);

        if (!DeviceUtils.resolveActivity(context.getPackageManager(), intent).isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds the launcher action and category plus NEW_TASK so the start works from any Context,
     * including a non-Activity one. It starts the activity only after the intent resolves and
     * returns false otherwise.
     */
    public static boolean openSina(Context context) {
        final Intent intent = new Intent();
        ComponentName comp = new ComponentName(SINA_PACKAGE, SINA_SPLASH);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);

        if (!DeviceUtils.resolveActivity(context.getPackageManager(), intent).isEmpty()) {
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mWbApi != null) {
            // action starts as NONE and is only ever set to an enum value, so this branch runs for
            // every result. After a dispatch it returns to NONE, so a later unrelated result is
            // also sent to doResultIntent with the last stored shareCallback.
            if (action != null) {
                if (Action.AUTH == action) {
                    mWbApi.authorizeCallback(activity, requestCode, resultCode, data);
                } else {
                    mWbApi.doResultIntent(data, shareCallback);
                }
                action = Action.NONE;
            }
        }
    }

    /**
     * A non-empty filePath wins over the bitmap, and the text object is added only when text is
     * non-empty. For example, text "" with filePath "/a.jpg" and a bitmap gives an image-only
     * message built from the path. When both image sources are empty, no image object is set.
     */
    private void sendMultiMessage(Activity activity, String text, Bitmap bitmap, String filePath, WbShareCallback iWeiboShareCallback) {
        // Stored before sending so that onActivityResult can hand it to doResultIntent when the
        // result returns.
        shareCallback = iWeiboShareCallback;
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
        if (!TextUtils.isEmpty(text)) {
            weiboMessage.textObject = getTextObj(text);
        }

        if (!TextUtils.isEmpty(filePath)) {
            weiboMessage.imageObject = getImageObj(filePath);
        } else if (bitmap != null) {
            weiboMessage.imageObject = getImageObj(bitmap);
        }

        mWbApi.shareMessage(activity, weiboMessage, false);
    }

    public void sendAuthReq(Activity activity, WbAuthListener listener) {
        // Must be set before authorize, because the result comes back through onActivityResult,
        // which checks this value.
        action = Action.AUTH;
        WbAuthListener id = listener;
        mWbApi.authorize(activity, id);
    }

    /**
     * Bitmap overload. It passes a null path so the bitmap is the image source.
     */
    public void shareImageText(Activity activity, String text, Bitmap bitmap, WbShareCallback iWeiboShareCallback) {
        sendMultiMessage(activity, text, bitmap, null, iWeiboShareCallback);
    }

    /**
     * Path overload. It passes a null bitmap, and a non-empty path becomes the image source.
     */
    public void shareImageText(Activity activity, String text, String imagePath, WbShareCallback iWeiboShareCallback) {
        sendMultiMessage(activity, text, null, imagePath, iWeiboShareCallback);
    }
}
