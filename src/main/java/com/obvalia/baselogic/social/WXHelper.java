/*
 * Wraps the WeChat open SDK in a lazily created, double-checked singleton that registers one
 * IWXAPI with the app id from SocialConfig2. Every auth, share and launch request goes out through
 * sendReq. Login takes several steps. sendAuthReq stores the AuthCallback and a random state.
 * handleWXAuthResp, fed from the SDK's response, checks the echoed state and passes the code on.
 * getWXTokenInfo then exchanges a code for an openid and an access token, and WXTokenListener
 * routes the HTTP reply to handleTokenResult. Share methods build a WXMediaMessage with a media
 * object, a thumbnail, a timestamped transaction tag and a scene. Timeline web, music and video
 * shares trim the description and cap it at 50 characters.
 */
package com.obvalia.baselogic.social;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.toast.ToastActivityTracker;
import app.media2.BitmapUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXHelper {
    /**
     * Limit applied by getDescriptionLength to descriptions shared to the timeline.
     */
    private static final int K_MAX_WEI_XIN_SHARE_DESCRIPTION_LENGTH = 50;

    private static final String OPEN_ID = "openid";
    private static final String CLASS_NAME = "com.tencent.mm.ui.LauncherUI";
    private static final String PACKAGE_NAME = "com.tencent.mm";
    private static final String AUTH_FAILED = "获取授权信息失败";
    /**
     * volatile lets the double-checked locking in instance() publish a fully constructed helper to
     * other threads.
     */
    private static volatile WXHelper sInstance;
    /**
     * Shared source of the random bytes used by createAuthState.
     */
    private static final SecureRandom sRandom = new SecureRandom();
    private final IWXAPI mWXApi;
    /**
     * AuthCallback from the latest sendAuthReq. handleWXAuthResp reports to it, and a new auth
     * request replaces it.
     */
    private AuthCallback handler;
    /**
     * State of the pending auth request. handleWXAuthResp clears it before comparing, so each
     * response can match at most once.
     */
    private String authState;

    public static final String TRANSACTION_LOGIN = "login";
    public static final String TRANSACTION_BIND = "bind";
    public static final String TRANSACTION_AUTH_CODE = "auth_code";

    private WXHelper() {
        // Registration happens once, at construction. The outcome is only logged, and the helper
        // is built either way.
        mWXApi = WXAPIFactory.createWXAPI(SocialConfig2.getApplicationContext(), SocialConfig2.getWeiXinAppID(), false);
        boolean isRegistered = mWXApi.registerApp(SocialConfig2.getWeiXinAppID());
        if (isRegistered) {
            DebugLog.i("成功注册到微信。");
        } else {
            DebugLog.i("注册到微信失败。");
        }
    }

    public static WXHelper instance() {
        if (sInstance == null) {
            synchronized (WXHelper.class) {
                if (sInstance == null) {
                    sInstance = new WXHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Resolves an explicit intent for WeChat's launcher UI component and returns true when
     * resolveActivity yields a non-empty list.
     */
    public static boolean isWeiXinAvailable(Context context) {
        final Intent intent = new Intent();
        final ComponentName comp = new ComponentName(PACKAGE_NAME, CLASS_NAME);
        intent.setComponent(comp);

        if (!DeviceUtils.resolveActivity(context.getPackageManager(), intent).isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows a toast and returns false when WeChat does not resolve. If it resolves but starting it
     * still throws ActivityNotFoundException, it returns false without a toast.
     */
    public static boolean openWX(Context context) {
        if (!isWeiXinAvailable(context)) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                    StringResources.no_weixin_available_share);
            return false;
        }

        final Intent intent = new Intent();
        final ComponentName comp = new ComponentName(PACKAGE_NAME, CLASS_NAME);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(comp);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Appends the current time in milliseconds to the type. For example, "img" at 12345 ms gives
     * "img12345", and a null type gives just "12345".
     */
    private static String buildTransaction(final String type) {
        return ((type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis()));
    }

    /**
     * Produces 16 random bytes as 32 lowercase hex characters. Masking with 0xff keeps negative
     * bytes as two digits, so -1 becomes "ff".
     */
    private static String createAuthState() {
        byte[] bytes = new byte[16];
        sRandom.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Timeline means the moments feed; anything else goes to a chat session.
     */
    private int getScene(boolean timeline) {
        return timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    /**
     * Returns the end index for substring. An 80-character description gives 50 and a 10-character
     * one gives 10. Callers must pass a non-null string.
     */
    private int getDescriptionLength(String description) {
        return Math.min(description.length(), K_MAX_WEI_XIN_SHARE_DESCRIPTION_LENGTH);
    }

    /**
     * Static so that WXTokenListener can call it. A JSON parse error leaves uid and token null,
     * and optString returns "" for missing keys, so either case reports AUTH_FAILED. A failed HTTP
     * result adds the task's error message. A null handler silently drops the outcome.
     */
    public static void handleTokenResult(TokenCallback handler, HttpTask task) {
        if (task.m_result._succ) {
            String jsonResult = task.m_result._respondStr;
            String uid = null;
            String accessToken = null;
            try {
                JSONObject jsonObject = new JSONObject(jsonResult);
                uid = jsonObject.optString(OPEN_ID);
                accessToken = jsonObject.optString("access_token");
            } catch (Exception e) {
            }
            // Logs only whether a token was received, never the token itself.
            DebugLog.i("uid: " + uid + ", access_token received: "
                    + !TextUtils.isEmpty(accessToken));
            if ((TextUtils.isEmpty(uid))
                    || (TextUtils.isEmpty(accessToken))
                    ) {
                if (handler != null) {
                    handler.onFailure(AUTH_FAILED);
                }
            } else {
                if (handler != null) {
                    handler.onSuccess(uid, accessToken);
                }
            }
        } else if (handler != null) {
            handler.onFailure(AUTH_FAILED + "，" + task.m_result.errMsg());
        }
    }

    /**
     * The response arrives asynchronously through WXTokenListener, and the task is returned for
     * the caller to keep. The reply is taken as a plain string, and handleTokenResult parses
     * _respondStr itself.
     */
    public HttpTask getWXTokenInfo(String code, TokenCallback handler) {
        DebugLog.i("getWXTokenInfo");
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + SocialConfig2.getWeiXinAppID() +
                "&secret=" + SocialConfig2.getWeiXinSecret() +
                "&code=" + code + "&grant_type=authorization_code";
        HttpTask httpTask = new HttpRequestBuilder(url).setMethod("get")
                .setIsRendaVel(false)
                .setInternal(false)
                .setListener(new WXTokenListener(handler))
                .build();
        httpTask.setRespondJson(false);
        httpTask.execute();
        return httpTask;
    }

    private static final String SNSAPI_SCOPE = "snsapi_userinfo";

    public void handleIntent(Intent data, IWXAPIEventHandler eventHandler) {
        mWXApi.handleIntent(data, eventHandler);
    }

    /**
     * Returns false without sending when mWXApi is null. Otherwise it returns the SDK's own
     * result.
     */
    public boolean sendReq(BaseReq req) {
        if (mWXApi != null) {
            return mWXApi.sendReq(req);
        }
        return false;
    }

    /**
     * Each call generates a new state, replacing any pending one, so only the latest request's
     * response can succeed. A non-empty transaction gets the current milliseconds appended, and an
     * empty one leaves req.transaction unset. The boolean result of sendReq is ignored.
     */
    public void sendAuthReq(String transaction, AuthCallback handler) {
        this.handler = handler;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = SNSAPI_SCOPE;
        authState = createAuthState();
        req.state = authState;
        if (!TextUtils.isEmpty(transaction)) {
            req.transaction = transaction + System.currentTimeMillis();
        }
        sendReq(req);
    }

    /**
     * Reports success only when errCode is 0, a state was pending and the echoed state matches it.
     * Because authState is cleared first, a repeated response fails. The second argument passed on
     * success is the WeChat app id. A null handler ignores the response, though the state is still
     * cleared.
     */
    public void handleWXAuthResp(SendAuth.Resp auth) {
        String expectedState = authState;
        authState = null;
        if (handler != null) {
            if (auth.errCode == 0 && expectedState != null && expectedState.equals(auth.state)) {
                handler.onAuthReqGetSuccess(auth.code, SocialConfig2.getWeiXinAppID());
            } else {
                handler.onAuthReqGetFailed(AUTH_FAILED);
            }
        }
    }

    /**
     * Continues only for an error-free response whose action is "confirm". A JSONException is
     * printed and the request builder is still built with whatever fields were added. Scene 1
     * additionally posts a NOTIFYYUSER EventBus event.
     */
    public void handleWXSubscribeResp(SubscribeMessage.Resp resp) {
        if (resp.errCode != 0) {
            return;
        }
        if (!"confirm".equals(resp.action)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openid", resp.openId);
            jsonObject.put("appid", SocialConfig2.getWeiXinAppID());
            jsonObject.put("scene", String.valueOf(resp.scene));
            jsonObject.put("templateid", resp.templateID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder(
                "/kidapi/ugc/curriculum/wechat/guidemsg/send")
                .addParams(jsonObject)
                .setListener(null).build();

        if (resp.scene == 1) {
            EventBus.getDefault().post(new EventMessage(WXEventType.NOTIFYYUSER));
        }
    }

    /**
     * When isBmpToByteArray is true, the whole bitmap becomes thumbData as bytes. Otherwise a
     * rectangle thumbnail produced by BitmapUtil is set through setThumbImage.
     */
    private void sendMessageReq(String title,
                                String description,
                                String type, int scene, Bitmap thumb,
                                WXMediaMessage.IMediaObject mediaObject, boolean isBmpToByteArray) {
        WXMediaMessage wxMediaMessage = new WXMediaMessage(mediaObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        if (isBmpToByteArray) {
            wxMediaMessage.thumbData = BitmapUtil.bmpToByteArray(thumb);
        } else {
            wxMediaMessage.setThumbImage(BitmapUtil.getBitmapRectangleThumbnail(thumb, 100));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = type;
        req.message = wxMediaMessage;
        req.scene = scene;
        sendReq(req);
    }

    private void sendMessageReq(String title,
                                String description,
                                String type, int scene, Bitmap thumb,
                                WXMediaMessage.IMediaObject mediaObject) {
        sendMessageReq(title, description, type, scene, thumb, mediaObject, false);
    }

    /**
     * Mini programs always go to a chat session and use the raw byte thumbnail path.
     */
    public void shareMiniProgram(String title, String description,
                                 Bitmap thumb,
                                 WXMiniProgramObject program) {
        sendMessageReq(title, description, buildTransaction("miniprogram"),
                SendMessageToWX.Req.WXSceneSession, thumb, program, true);
    }

    public void handleMiniProgramResp(WXLaunchMiniProgram.Resp resp) {
        String extraData = resp.extMsg;
    }

    /**
     * For the timeline, the description is trimmed and capped at 50 characters. The title becomes
     * "title — description" when merging, otherwise it becomes the capped description itself. For
     * example, "Quiz" with "  Great lesson  " merges into "Quiz — Great lesson". Session shares
     * keep both values unchanged, including a null description.
     */
    public void shareWebPage(boolean shareTimeline,
                             String title,
                             String description,
                             String url,
                             Bitmap thumb, boolean isMergeTitleAndDescription) {
        String finalTitle;
        String finalDescription = description;
        if (shareTimeline) {
            if (description == null) {
                description = "";
            }
            description = description.trim();
            // The capped text is also sent as the message description, not only used in the title.
            finalDescription = description.substring(0, getDescriptionLength(description));

            if (isMergeTitleAndDescription) {
                title = title + " — " + finalDescription;
            } else {
                title = finalDescription;
            }
        }

        finalTitle = title;

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        sendMessageReq(finalTitle, finalDescription, buildTransaction("webpage"), getScene(shareTimeline),
                thumb, webpageObject);
    }

    /**
     * Music applies the same timeline trim and cap to the description but leaves the title as
     * given.
     */
    public void shareMusic(boolean shareTimeline,
                           String title,
                           String description,
                           String musicDataUrl,
                           String musicUrl,
                           Bitmap thumb) {
        String finalDescription = description;
        if (shareTimeline) {
            if (description == null) {
                description = "";
            }
            description = description.trim();
            finalDescription = description.substring(0, getDescriptionLength(description));
        }

        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = musicUrl;
        musicObject.musicDataUrl = musicDataUrl;
        sendMessageReq(title, finalDescription, buildTransaction("music"), getScene(shareTimeline),
                thumb, musicObject);
    }

    /**
     * Video applies the same timeline trim and cap. videoLowUrl fills the low-bandwidth URL and
     * videoUrl the main one.
     */
    public void shareVideo(boolean shareTimeline,
                           String title,
                           String description,
                           String videoLowUrl,
                           String videoUrl,
                           Bitmap thumb) {
        String finalDescription = description;
        if (shareTimeline) {
            if (description == null) {
                description = "";
            }
            description = description.trim();
            finalDescription = description.substring(0, getDescriptionLength(description));
        }

        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = videoUrl;
        videoObject.videoLowBandUrl = videoLowUrl;
        sendMessageReq(title, finalDescription, buildTransaction("video"), getScene(shareTimeline),
                thumb, videoObject);
    }

    /**
     * Returns null for a null or missing file. Otherwise it builds a content URI with the
     * authority packageName + ".fileProvider" and grants WeChat's package read access to it.
     * FileProvider throws IllegalArgumentException when the file is outside its configured paths.
     */
    private String getFileUri(Context context, File file) {
        if (null != file && file.exists()) {
            Uri u = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileProvider",
                    file);
            context.grantUriPermission(PACKAGE_NAME, u, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return u.toString();
        }

        return null;
    }

    /**
     * On Android Q and later, the image is shared as a content URI to a copy in the public cache
     * directory. Below Q, or when building that URI throws StringIndexOutOfBoundsException or
     * IllegalArgumentException, the thumb bitmap is embedded directly instead.
     */
    public void shareImage(Context context,
                           boolean shareTimeline,
                           Bitmap thumb,
                           String imageFilePath) {
        WXImageObject imageObject;
        WXMediaMessage message;

        if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.Q)) {
            try {
                imageObject = new WXImageObject();
                // 先把原有图片文件保存一份到缓存目录，然后把路径设置为这个缓存图片
                File imageFile = new File(imageFilePath);
                try {
                    // If the target file is empty or missing, the thumb bitmap is written into it
                    // first so the copy has content. A failed write is printed and the copy still
                    // proceeds.
                    if (imageFile.length() == 0) {
                        FileUtils.saveToFile(thumb, imageFile);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppDirManager dirManager = AppDirManager.instance();
                File cacheImageFile = new File(dirManager.getPublicCacheDir() + imageFile.getName());
                // An existing cache file with the same name is reused as it is, so a changed
                // source with the same name is not copied again.
                if (!cacheImageFile.exists()) {
                    FileUtils.copyFile(imageFile, cacheImageFile);
                }
                imageObject.imagePath = getFileUri(context, cacheImageFile);
                message = new WXMediaMessage(imageObject);
            } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                imageObject = new WXImageObject(thumb);
                message = new WXMediaMessage(imageObject);
            }
        } else {
            imageObject = new WXImageObject(thumb);
            message = new WXMediaMessage(imageObject);
        }

        // Runs after the message body is built, so only the preview is shrunk. The timeline gets a
        // rectangle thumbnail and a session gets a rotated and scaled copy.
        if (shareTimeline) {
            thumb = BitmapUtil.getBitmapRectangleThumbnail(thumb, 100);
        } else {
            thumb = BitmapUtil.rotateAndScale(thumb, 0, 200, false);
        }

        message.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = message;
        req.scene = shareTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        sendReq(req);
    }

    /**
     * Always sends to a chat session. The emoji comes from the file path, while the bitmap only
     * supplies a scaled thumbnail. The transaction is the bare millisecond time with no type
     * prefix.
     */
    public void shareEmotions(final Bitmap imageData, final String imagePath) {
        WXEmojiObject emotion = new WXEmojiObject();
        emotion.setEmojiPath(imagePath);
        WXMediaMessage media = new WXMediaMessage(emotion);
        Bitmap thumb = BitmapUtil.rotateAndScale(imageData, 0, 200, false);
        media.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = media;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        sendReq(req);
    }

    /**
     * Implemented by callers of getWXTokenInfo. handleTokenResult calls exactly one of the two
     * methods per finished task when a handler is present.
     */
    public interface TokenCallback {
        void onSuccess(String uid, String accessToken);

        void onFailure(String msg);
    }

    /**
     * onAuthReqGetSuccess receives the authorization code together with the WeChat app id.
     */
    public interface AuthCallback {
        void onAuthReqGetSuccess(String code, String state);

        void onAuthReqGetFailed(String msg);
    }
}
