/*
 * Sends share, login and mini-program requests to WeChat through one IWXAPI, created and
 * registered with the configured app ID when the singleton is first built. Text, music, video,
 * web-page and mini-program shares go through sendMessageReq. It checks that WeChat is installed,
 * falls back to the app's share logo when no usable thumbnail is given, sets the thumbnail and
 * sends a request tagged by buildTransaction and routed by getScene. Timeline and session image
 * shares first let ShareImageHelper prepare the picture for the installed WeChat's API level, then
 * createWXPathReq turns it into an image request. Incoming intents go back to the SDK through
 * handleIntent, and a confirmed subscribe response is reported to the server.
 */
package com.alvevel.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.resources3.StringResources;

import cn.rendavel.util.AppContextHolder;
import cn.rendavel.web.WebBridge;

import com.alvevel.business.server.ServerApi;
import com.alvevel.business.widget.dialog.ReportSuccessDialog;
import com.rendavel.onlineclass.helper.ActivityTracker;
import com.obvalia.baselogic.social.SocialConfig2;
import com.obvalia.network.HttpTask;
import com.weldalor.utils.AppContext2;
import app.media2.BitmapUtil;
import com.velraria.utils.DebugLog;
import com.obvalia.utils.toast.ToastManager;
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
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import shareimage.BitmapSharePicture;
import shareimage.PathSharePicture;
import shareimage.ShareImageHelper;
import shareimage.SharePicture;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiXinShare {
    public static final int SUBSCRIBE_TYPE_VIPPROFILE = 2;
    private final IWXAPI mWXApi;
    /**
     * Caps timeline descriptions, applied through getDescriptionLength.
     */
    private static final int kMaxWeiXinShareDescriptionLength = 50;
    public static final String TRANSACTION_LOGIN = "login";
    public static final String TRANSACTION_BIND = "bind";

    private WeiXinShare() {
        // The registration result is only logged, so a failed registration does not stop later
        // sends.
        mWXApi = WXAPIFactory.createWXAPI(SocialConfig2.getApplicationContext(), SocialConfig2.getWeiXinAppID(), false);
        // 将该app注册到微信
        if (mWXApi.registerApp(SocialConfig2.getWeiXinAppID()))
            DebugLog.i("成功注册到微信。");
        else
            DebugLog.i("注册到微信失败。");
    }

    /**
     * Built on the first call and reused afterwards, so the SDK registration in the constructor
     * runs only on that first call.
     */
    public static WeiXinShare instance() {
        if (sInstance == null)
            sInstance = new WeiXinShare();
        return sInstance;
    }

    private static WeiXinShare sInstance;


    public static boolean isWeiXinAvailable(Context context) {
        return WebBridge.isWeiXinAvailable(context);
    }

    /**
     * true selects the timeline scene, false the one-to-one chat session.
     */
    private int getScene(boolean timeline) {
        return timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    /**
     * Sends any prepared request through the shared API without an install check.
     */
    public void sendSubscribeResp(BaseReq resp) {
        if (null != mWXApi) {
            mWXApi.sendReq(resp);
        }

    }

    public void sendAuthReq() {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        // Login and bind requests differ only in the transaction prefix, e.g. "login123" versus
        // "bind123"; the scope is the same, and state is the app ID in both.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = SocialConfig2.getWeiXinAppID();
        req.transaction = TRANSACTION_LOGIN + System.currentTimeMillis();
        mWXApi.sendReq(req);
    }

    public void sendAuthReqForBind() {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = SocialConfig2.getWeiXinAppID();
        req.transaction = TRANSACTION_BIND + System.currentTimeMillis();
        mWXApi.sendReq(req);
    }

    public void shareMusic(boolean timeline, String title, String description, String dataUrl, String url,
                           Bitmap thumb) {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        // On the timeline the description is trimmed and cut to its first 50 characters, so it
        // must be non-null there; chat shares send it unchanged.
        if (timeline) {
            description = description.trim();
            description = description.substring(0, this.getDescriptionLength(description));
        }
        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = url;
        musicObject.musicDataUrl = dataUrl;
        sendMessageReq(title, description, buildTransaction("music"), getScene(timeline), thumb, musicObject);
    }

    /**
     * There is no install check here because sendMessageReq does it. The text serves as both title
     * and description, and with no thumbnail the app logo is used.
     */
    public void shareText(boolean timeline, String text) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        sendMessageReq(text, text, buildTransaction("text"), getScene(timeline), null, textObject);
    }

    public void shareVideo(boolean timeline, String title, String description, String lowBandUrl, String url,
                           Bitmap thumb) {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        if (timeline) {
            description = description.trim();
            description = description.substring(0, this.getDescriptionLength(description));
        }
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = url;
        videoObject.videoLowBandUrl = lowBandUrl;
        sendMessageReq(title, description, buildTransaction("video"), getScene(timeline), thumb, videoObject);
    }

    public void shareWebPage(boolean timeline, String title, String description, String url, Bitmap thumb,
                             boolean appName) {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        // Timeline shares also replace the title. With appName, "Book" and description "  A tale
        // " give "Book — A tale"; without it the title is just "A tale". The shortened description
        // is sent as well.
        if (timeline) {
            description = description.trim();
            description = description.substring(0, this.getDescriptionLength(description));
            if (appName) {
                title = title + " — " + description;
            } else {
                title = description;
            }
        }
        WXWebpageObject pageObject = new WXWebpageObject();
        pageObject.webpageUrl = url;
        sendMessageReq(title, description, buildTransaction("webpage"), getScene(timeline), thumb, pageObject);
    }

    public void shareImage(boolean timeline, Bitmap image) {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        
        // This builds its request directly, so it sets no title or description and gets no
        // default-logo thumbnail.
        WXImageObject imageObject = new WXImageObject(image);
        WXMediaMessage msg = new WXMediaMessage(imageObject);

        // 设置缩略图
        Bitmap thumb;
        float scale = 200f;
        // Timeline thumbnails use the rectangle-thumbnail call with 100 (half of scale); chat
        // thumbnails use rotateAndScale with 0 and 200.
        if (timeline) {
            thumb = BitmapUtil.getBitmapRectangleThumbnail(image, scale / 2);
        } else {
            thumb = BitmapUtil.rotateAndScale(image, 0, scale, false);
        }
        msg.setThumbImage(thumb);
        if (null != thumb) {
            // thumb is recycled right after setThumbImage, so it must not be used afterwards. The
            // original image is left alone.
            thumb.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    public void shareTimeLineImage(Bitmap image) throws IOException {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }


        // The helper gets WeChat's reported supported API level and returns a bitmap or a
        // file-path picture, which createWXPathReq maps to an image object.
        SharePicture result = ShareImageHelper.INSTANCE.handleWXSharePictureForJ(AppContext2.getContext(), image, mWXApi.getWXAppSupportAPI());
        Log.d("share_debug", "shareTimeLineImage result is : " + result);
        SendMessageToWX.Req req = createWXPathReq(result);
        // A null request means createWXPathReq has already shown an error toast; here it is only
        // logged.
        if (req == null) {
            Log.e("share_debug", "req is null");
            return;
        }
        // createWXPathReq leaves the scene unset, so each caller sets it just before sending.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        mWXApi.sendReq(req);
    }

    public void shareSessionImage(Bitmap image) throws IOException {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }

        SharePicture result = ShareImageHelper.INSTANCE.handleWXSharePictureForJ(AppContext2.getContext(), image, mWXApi.getWXAppSupportAPI());
        Log.d("share_debug", "shareSessionImage result is : " + result);
        SendMessageToWX.Req req = createWXPathReq(result);
        if (req == null) {
            Log.e("share_debug", "req is null");
            return;
        }
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    /**
     * Always targets the chat session; the overload below lets the caller choose.
     */
    public void shareMiniProgram(String title, String description, Bitmap thumb, WXMiniProgramObject miniProgram, Bitmap.CompressFormat compressFormat) {
        sendMessageReq(title, description, buildTransaction("miniprogram"), SendMessageToWX.Req.WXSceneSession, thumb, miniProgram, false, compressFormat);
    }

    public void shareMiniProgram(int scene, String title, String description, Bitmap thumb, WXMiniProgramObject miniProgram, Bitmap.CompressFormat compressFormat) {
        // Only scene == 1 maps to the timeline; any other value, e.g. 0 or 2, shares to the chat
        // session.
        sendMessageReq(title, description, buildTransaction("miniprogram"), getScene(scene == 1), thumb, miniProgram, false, compressFormat);
    }

    public void shareEmotions(Bitmap thumbBmp, String path) {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        WXEmojiObject emojiObject = new WXEmojiObject();
        // The emoji is sent by file path with a thumbnail scaled with 200f, recycled once set on
        // the message; thumbBmp itself is left alone.
        emojiObject.setEmojiPath(path);
        WXMediaMessage msg = new WXMediaMessage(emojiObject);
        Bitmap desiredThumbBitmap = BitmapUtil.rotateAndScale(thumbBmp, 0, 200f, false);
        msg.setThumbImage(desiredThumbBitmap);

        if (null != desiredThumbBitmap) {
            desiredThumbBitmap.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Plain milliseconds, the same result buildTransaction(null) would give.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        mWXApi.sendReq(req);
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler wxapiEventHandler) {
        // The SDK parses the callback intent and dispatches its request or response to the given
        // handler.
        mWXApi.handleIntent(intent, wxapiEventHandler);
    }

    /**
     * Appends the current milliseconds to type, e.g. "img" and 123 give "img123". A null type
     * yields only the milliseconds.
     */
    private static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 将微信展示的描述文字截短
     */
    private int getDescriptionLength(String text) {
        // A 120-character text gives 50 and a 30-character text gives 30; callers use the result
        // as substring's end index.
        return Math.min(text.length(), kMaxWeiXinShareDescriptionLength);
    }

    private void sendMessageReq(String title, String description, String transaction, int scene, Bitmap image, WXMediaMessage.IMediaObject media) {
        // Defaults to setThumbImage rather than compressed thumbData, with no compress format.
        sendMessageReq(title, description, transaction, scene, image, media, false, null);
    }

    private void sendMessageReq(String title, String description, String transaction, int scene, Bitmap image, WXMediaMessage.IMediaObject media, boolean isShrinkThumb, Bitmap.CompressFormat format) {
        if (!isWeiXinAvailable(AppContextHolder.getContext())) {
            ToastManager.showLENGTH_SHORT("未安装微信");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(media);
        msg.title = title;
        msg.description = description;
        //小程序分享可能传null,默认分享为应用图片
        if (image==null||image.isRecycled()){
            Resources res=AppContext2.getContext().getResources();
            image= BitmapFactory.decodeResource(res, ShareConfigLoader.getShareConfig().appShareLogoRectResId());
        }

        if(image==null){
            ToastManager.showLENGTH_SHORT(StringResources.share_err);
            return;
        }
        // 设置缩略图
        if (isShrinkThumb) {
            msg.thumbData = BitmapUtil.bmpToByteArray(image, true, format);
            if (msg.thumbData != null) {
                Log.e("weixin share data", msg.thumbData.length + "/131072");
            }
        } else {
            msg.setThumbImage(image);
            image.recycle();
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        mWXApi.sendReq(req);
    }

    private SendMessageToWX.Req createWXPathReq(SharePicture sharePicture) {

        WXMediaMessage.IMediaObject result = null;

        // A bitmap picture becomes an in-memory image object and a path picture a file-path image
        // object. A null bitmap, an empty path, or any other or null picture shows the
        // generation-error toast and returns null.
        if (sharePicture instanceof BitmapSharePicture) {
            Bitmap bitmap = ((BitmapSharePicture) sharePicture).getBitmap();
            if (bitmap == null) {
                ToastManager.showLENGTH_SHORT(AppContext2.getContext().getResources().getString(StringResources.share_weixin_gen_pic_err));
                return null;
            }
            result = new WXImageObject(bitmap);
        } else if (sharePicture instanceof PathSharePicture) {
            String sharePath = ((PathSharePicture) sharePicture).getPath();
            if (TextUtils.isEmpty(sharePath)) {
                ToastManager.showLENGTH_SHORT(AppContext2.getContext().getResources().getString(StringResources.share_weixin_gen_pic_err));
                return null;
            }
            WXImageObject wxImageObject = new WXImageObject();
            wxImageObject.setImagePath(sharePath);
            result = wxImageObject;
        }

        if (result == null) {
            ToastManager.showLENGTH_SHORT(AppContext2.getContext().getResources().getString(StringResources.share_weixin_gen_pic_err));
            return null;
        }

        WXMediaMessage msg = new WXMediaMessage(result);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        return req;
    }


    public static boolean openWX(Context context) {
        return WebBridge.openWX(context);
    }

    /**
     * An empty id makes this a no-op; each call creates a fresh IWXAPI bound to the activity
     * instead of using the singleton.
     */
    public static void launchMiniProgram(Activity activity, String originalID, String path) {
        if (TextUtils.isEmpty(originalID)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalID; // 填小程序原始id
        req.path = path;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, SocialConfig2.getWeiXinAppID());
        api.sendReq(req);

    }

    /**
     * Same as the overload above, but also passes miniprogramType through.
     */
    public static void launchMiniProgram(Activity activity, String originalID, String path, int miniprogramType) {
        if (TextUtils.isEmpty(originalID)) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalID; // 填小程序原始id
        req.path = path;
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        IWXAPI api = WXAPIFactory.createWXAPI(activity, SocialConfig2.getWeiXinAppID());
        api.sendReq(req);
    }

    public void handleWXSubscribeResp(SubscribeMessage.Resp resp) {
        // Only a successful response whose action is "confirm" is reported; other codes and
        // actions are ignored.
        if (resp.errCode == 0) {
            if ("confirm".equals(resp.action)) {
                {
                    JSONObject params = new JSONObject();
                    // A JSONException is only printed, and the report is still posted with
                    // whatever fields were set.
                    try {
                        params.put("openid", resp.openId);
                        params.put("appid", SocialConfig2.getWeiXinAppID());
                        params.put("scene", "" + resp.scene);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerApi.post("/ugc/picturebook/wechat/subscribe/report", params , new HttpTask.TaskListener() {
                        @Override
                        public void onTaskFinish(HttpTask task) {
                            if(task.m_result._succ){
                                // On success, after 1000 ms on the main thread, the success dialog
                                // opens on the tracked current activity if it is a
                                // FragmentActivity; otherwise nothing appears.
                                new Handler(Looper.getMainLooper()).postDelayed(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                Activity activity = ActivityTracker.getInstance().getActivity();
                                                if (activity == null) return;
                                                if (activity instanceof FragmentActivity) {
                                                    new ReportSuccessDialog().showDialog(((FragmentActivity) activity).getSupportFragmentManager());
                                                }
                                            }
                                        }, 1000);
                            }
                        }
                    });
                }

            }
        }
    }
}
