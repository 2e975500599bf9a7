/*
 * Routes share requests to the social helpers for each SocialConfig.SocialType and turns the
 * outcomes into toasts and one-shot callbacks. A single shared instance keeps the target type, the
 * caller's ShareCallback and a start time. Each shareImage, shareMusic, shareVideo, shareWebPage
 * or shareMiniProgram call overwrites that state, fires onShareClick, then hands the content to
 * the helper chosen by type. Results come back through the Activity-result handlers,
 * handleWXShareResp, and the QQ and Sina listener methods this class implements; each reports to
 * the stored callback at most once and then clears it. WeChat results must also pass a
 * minimum-duration test and, for non-servicer users, a server check before success is reported.
 */
package com.obvalia.baselogic.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;

import cn.cydevex.web.IWebBridge;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.app.log.JsonMap;
import app.toast.ToastActivityTracker;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.AppPreferences;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.social.QQShareHelper;
import com.obvalia.baselogic.social.SinaHelper;
import com.obvalia.baselogic.social.WXHelper;
import com.obvalia.baselogic.social.WeComApiHelper;
import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baselogic.DrawableIds;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.DebugLog;

import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.File;
import java.util.Locale;

/*
 * 社交平台分享帮助类
 */
public class ShareHelper implements IUiListener, WbShareCallback {
    /**
     * Prefix of the event value; handleWXShareResp appends the elapsed milliseconds, so a share
     * answered after 1250 ms is reported as this text followed by 1250.
     */
    private static final String K_TAG_WX_SHARE_TIME = "微信分享总用时";
    private static final String K_EVENT_WX_SHARE = "Wx_Share";
    private static final String WEIBO_SHARE_TITLE = "（分享自@示例应用）";
    /**
     * Joins two strings. With a title prefix of "A — " and description "B" the Facebook and
     * Twitter text is "A — B"; without the timeline flag it is just "B".
     */
    private static final String DOUBLE_STRING_HOLDER = "%s%s";
    private static final String SPACE = " ";
    /**
     * Separator between title and description in the Facebook and Twitter text; the kSina branches
     * write the same characters as a literal.
     */
    private static final String DASH = " — ";
    /**
     * Key of the object inside the share-check response data whose success flag decides the
     * result.
     */
    private static final String ENT = "ent";
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built helper
     * to other threads.
     */
    private static volatile ShareHelper INSTANCE;
    /**
     * Holds the platform switches and the Facebook and Twitter helpers; setShareConfig replaces it
     * and reruns init.
     */
    private ShareConfig mShareConfig = new ShareConfig();
    /**
     * Target of the current share. Every share entry point except systemShareImage and
     * systemShareText sets it, and every reporting path reads it.
     */
    private SocialConfig.SocialType mType;
    /**
     * One-shot receiver of onShareClick and onShareReturn. Each share call replaces it, and each
     * path that calls onShareReturn clears it afterwards, so a later or repeated result reaches
     * nobody.
     */
    private IWebBridge.ShareCallback mOnShareReturnListener;
    /**
     * System.nanoTime() taken when a share starts; handleWXShareResp measures the elapsed time
     * from it.
     */
    private long mShareStartTime;

    private ShareHelper() {
        // Runs once, when getInstance first creates the object; a later setShareConfig calls init
        // again for the new config.
        init();
    }

    /**
     * True only for kWeiXin and kQQ; every other type returns false, even though shareGif has
     * branches for some of them.
     */
    public static boolean canShareGif(SocialConfig.SocialType socialType) {
        return SocialConfig.SocialType.kWeiXin == socialType ||
                SocialConfig.SocialType.kQQ == socialType;
    }

    public static ShareHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (ShareHelper.class) {
                // The second null check, made inside the lock, keeps two threads that both saw
                // null from building two instances.
                if (INSTANCE == null) {
                    INSTANCE = new ShareHelper();
                }
            }
        }
        return INSTANCE;
    }

    private void init() {
        // Twitter needs this setup before any Twitter share; there is no matching setup step for
        // Facebook here.
        if (mShareConfig.isSupportTwitter()) {
            mShareConfig.getTwitterHelper().initTwitter();
        }
    }

    /**
     * 检查分享是否正确
     */
    private void userShareCheck() {
        // The check sends an empty parameter map, so the request path alone selects what the
        // server checks.
        JsonMap map = new JsonMap();
        new HttpRequestBuilder("/kidapi/kidstudentother/user/share/check")
                .addParams(map.json())
                .setListener(httpTask -> {
                    try {
                        // Starts true, so a failed request (result._succ false) still counts as a
                        // success; only a successful response can turn it false, through
                        // ent.success.
                        boolean checkRst = true;
                        HttpEngine.Result result = httpTask.m_result;
                        if (result._succ) {
                            // Reads data.ent.success; a missing success key reads as false.
                            checkRst = result._data.optJSONObject(ENT).optBoolean("success");
                        }
                        if (checkRst) {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(BaseController.instance().getString(StringResources.share_succ));
                            if (mOnShareReturnListener != null) {
                                mOnShareReturnListener.onShareReturn(true, mType);
                                mOnShareReturnListener = null;
                            }
                        } else {
                            // A rejected check shows the too-fast message, the same one
                            // handleWXShareResp shows for a share below the minimum time.
                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_time_fail));
                            if (mOnShareReturnListener != null) {
                                mOnShareReturnListener.onShareReturn(false, mType);
                                mOnShareReturnListener = null;
                            }
                        }
                    } catch (Exception e) {
                    }
                })
                .build();
    }

    public ShareConfig getShareConfig() {
        // Hands out the live config; changing it through this reference does not rerun init,
        // unlike setShareConfig.
        return mShareConfig;
    }

    public void handleFacebookShareResp(int resultCode, Intent data) {
        // A cancel reports failure without a toast; any other code reports failure with the fail
        // toast.
        if (resultCode == Activity.RESULT_OK) {
            // Only resultCode decides the outcome; the Intent data is never read, and this success
            // toast is short, while the QQ, Sina and WeChat success paths use the long one.
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_succ));
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(true, mType);
                mOnShareReturnListener = null;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(false, mType);
                mOnShareReturnListener = null;
            }
        } else {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_fail));
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(false, mType);
                mOnShareReturnListener = null;
            }
        }
    }

    /**
     * Same three-way handling as handleFacebookShareResp: RESULT_OK reports true with the success
     * toast, RESULT_CANCELED reports false silently, and any other code reports false with the
     * fail toast.
     */
    public void handleMessengerShareResp(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_succ));
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(true, mType);
                mOnShareReturnListener = null;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(false, mType);
                mOnShareReturnListener = null;
            }
        } else {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_fail));
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(false, mType);
                mOnShareReturnListener = null;
            }
        }
    }

    /**
     * Mirrors the Facebook and Messenger handlers code for code.
     */
    public void handleTwitterShareResp(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_succ));
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(true, mType);
                mOnShareReturnListener = null;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(false, mType);
                mOnShareReturnListener = null;
            }
        } else {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_fail));
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(false, mType);
                mOnShareReturnListener = null;
            }
        }
    }

    public void handleWXShareResp(SendMessageToWX.Resp resp) {
        // Whole milliseconds since the share started: nanoseconds divided by 1,000,000 and
        // truncated, so 2,499,999,999 ns becomes 2499 ms.
        long shareTime = (System.nanoTime() - mShareStartTime) / 1000000;
        EventReporter.reportEvent(BaseController.instance(), K_EVENT_WX_SHARE,
                K_TAG_WX_SHARE_TIME + shareTime);
        boolean usedTime = true;
        // A reply that comes faster than the stored minimum counts as not really sent, and
        // servicer users skip this test. Example: minimum 3000 ms, reply after 1200 ms,
        // non-servicer user, so usedTime is false and even ERR_OK reports failure.
        if (shareTime < AppPreferences.INSTANCE.getShareUseTime()
                && !BaseController.isServicer()) {
            // 使用时间异常
            DebugLog.d("本次微信分享操作无效");
            usedTime = false;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (!usedTime) {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_time_fail));
                    if (mOnShareReturnListener != null) {
                        mOnShareReturnListener.onShareReturn(false, mType);
                        mOnShareReturnListener = null;
                    }
                } else {
                    // Success is not reported here for non-servicer users; userShareCheck asks the
                    // server and reports later from its response.
                    if (!BaseController.isServicer()) {
                        userShareCheck();
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(BaseController.instance().getString(StringResources.share_succ));
                        if (mOnShareReturnListener != null) {
                            mOnShareReturnListener.onShareReturn(true, mType);
                            mOnShareReturnListener = null;
                        }
                    }
                }
                break;
            // A user cancel shows nothing and leaves the listener set, so no onShareReturn is sent
            // for it.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            // Any other error code reports false with the short fail toast.
            default:
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_fail));
                if (mOnShareReturnListener != null) {
                    mOnShareReturnListener.onShareReturn(false, mType);
                    mOnShareReturnListener = null;
                }
                break;
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Both helpers receive every result, whatever the requestCode, QQ first and then Sina.
        QQShareHelper.instance().onActivityResult(requestCode, resultCode, data);
        SinaHelper.instance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onCancel() {
        // This object is the listener passed to both QQShareHelper and SinaHelper, so mType tells
        // whose cancel this is: a kSina share reports false and any other type reports true. The
        // listener is cleared even when it was already null.
        if (null != mOnShareReturnListener) {
            mOnShareReturnListener.onShareReturn(mType != SocialConfig.SocialType.kSina, mType);
        }
        mOnShareReturnListener = null;
    }

    @Override
    public void onComplete(Object o) {
        // QQ completion ignores the response object and clears the listener before showing the
        // long success toast.
        if (null != mOnShareReturnListener) {
            mOnShareReturnListener.onShareReturn(true, mType);
        }
        mOnShareReturnListener = null;
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(BaseController.instance().getString(StringResources.share_succ));
    }

    @Override
    public void onError(UiError uiError) {
        // QQ error: the details in uiError are not read; the result is false, with the short fail
        // toast.
        if (null != mOnShareReturnListener) {
            mOnShareReturnListener.onShareReturn(false, mType);
        }
        mOnShareReturnListener = null;
        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_fail));
    }

    @Override
    public void onWarning(int i) {

    }

    public void setShareConfig(ShareConfig shareConfig) {
        // Swapping the config reruns init, so a config that supports Twitter has its helper set up
        // before use.
        this.mShareConfig = shareConfig;
        init();
    }

    /**
     * 分享gif图片
     *
     * @param type           社交工具的类型
     * @param activity       当前的activity
     * @param bitmap         要分享的图片
     * @param localImagePath 本地图片的存储路径
     */
    public void shareGif(SocialConfig.SocialType type, Activity activity, Bitmap bitmap, String localImagePath) {
        // shareGif takes no listener, so it clears any listener an earlier share left and sets
        // mType; it does not replace the start time. No onShareClick or result is delivered.
        DebugLog.i("shareGif type: " + type + ", path: " + localImagePath);
        mOnShareReturnListener = null;
        mType = type;
        // Types without a case here, such as kWeiXinCircle, kSina or kWeCom, share nothing.
        switch (type) {
            case kFaceBook:
            case kMessenger:
                if (mShareConfig.isSupportFacebook()) {
                    mShareConfig.getFacebookHelper().shareGif(type, activity, localImagePath, bitmap);
                }
                break;
            case kTwitter:
                if (mShareConfig.isSupportTwitter()) {
                    mShareConfig.getTwitterHelper().shareGif(activity, localImagePath, bitmap);
                }
                break;
            case kWeiXin:
                // The WeChat GIF goes through the emotion share, which gets both the bitmap and
                // the file path.
                WXHelper.instance().shareEmotions(bitmap, localImagePath);
                break;
            case kQzone:
                // QQ and Qzone get only the path, not the bitmap, and the boolean picks Qzone;
                // their results reach this object's listener methods with no stored callback to
                // notify.
                QQShareHelper.instance().shareImage(activity, true, localImagePath, this);
                break;
            case kQQ:
                QQShareHelper.instance().shareImage(activity, false, localImagePath, this);
                break;
        }
    }

    /**
     * 使用系统能力分享图片到其他应用
     *
     * @param activity              activity
     * @param localImagePath        图片本地路径
     * @param shareReturnController 回调
     */
    void systemShareImage(Activity activity, String localImagePath, IWebBridge.ShareCallback shareReturnController) {
        // The authority is the package name plus ".fileProvider" and must match a provider the app
        // declares; FileProvider throws IllegalArgumentException for a file outside that
        // provider's configured paths.
        Uri fileUri = FileProvider.getUriForFile(
                activity,
                activity.getPackageName() + ".fileProvider",
                new File(localImagePath));
        new SystemShare.Builder(activity)
                .setContentType("image/*")
                .setShareFileUri(fileUri)
                .build().shareBySystem();
        // The listener is stored only after the share sheet is launched, and mType and the start
        // time stay as the previous share left them; onShareClick is given kSystem directly.
        mOnShareReturnListener = shareReturnController;
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareClick(SocialConfig.SocialType.kSystem);
        }
    }

    /**
     * 使用系统能力分享文字到其他应用
     *
     * @param activity              activity
     * @param text                  文本内容
     * @param shareReturnController 回调
     */
    void systemShareText(Activity activity, String text, IWebBridge.ShareCallback shareReturnController) {
        new SystemShare.Builder(activity)
                .setContentType("text/plain")
                .setTextContent(text)
                .build().shareBySystem();
        // Same listener handling as systemShareImage: stored after launch, onShareClick with
        // kSystem, and mType left unchanged.
        mOnShareReturnListener = shareReturnController;
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareClick(SocialConfig.SocialType.kSystem);
        }
    }

    void shareImage(SocialConfig.SocialType type, Activity activity, boolean timeline, String title, String description,
                    String shareUrl, Bitmap bitmap, String imageUrl, IWebBridge.ShareCallback controller) {
        // State is set before dispatch because every result handler reads mType and the listener.
        mOnShareReturnListener = controller;
        mType = type;
        mShareStartTime = System.nanoTime();
        // 分享开始，也需要回调
        if (mOnShareReturnListener != null) {
            // onShareClick fires for every type, even when the switch below shares nothing, as
            // when Facebook or Twitter is off in the config or the type has no case.
            mOnShareReturnListener.onShareClick(type);
        }
        switch (type) {
            case kFaceBook:
            case kMessenger:
                if (mShareConfig.isSupportFacebook()) {
                    // The title is prefixed only for timeline shares: timeline true with title
                    // "Quiz" and description "Try it" gives "Quiz — Try it", while timeline false
                    // gives "Try it".
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    mShareConfig.getFacebookHelper().shareImage(type, activity, text, imageUrl, bitmap);
                }
                break;
            case kTwitter:
                if (mShareConfig.isSupportTwitter()) {
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    mShareConfig.getTwitterHelper().shareImage(activity, text, imageUrl, bitmap);
                }
                break;
            case kWeiXinCircle:
                // WeChat gets both the bitmap and the URL; the boolean chooses the circle target
                // over a chat.
                WXHelper.instance().shareImage(activity, true, bitmap, imageUrl);
                break;
            case kWeiXin:
                WXHelper.instance().shareImage(activity, false, bitmap, imageUrl);
                break;
            case kQzone:
                // The QQ targets get only imageUrl; the bitmap is not passed.
                QQShareHelper.instance().shareImage(activity, true, imageUrl, this);
                break;
            case kQQ:
                QQShareHelper.instance().shareImage(activity, false, imageUrl, this);
                break;
            case kSina:
                // Weibo text is the title (timeline only), the description, a space, the link and
                // the fixed suffix; with timeline true, "Quiz", "Try it" and link L this gives
                // "Quiz — Try it L（分享自@示例应用）". Unlike the other share methods, the image passed
                // here is imageUrl rather than a bitmap.
                String sinaShareText = (timeline ? title + " — " : "") + description + SPACE + shareUrl + "（分享自@示例应用）";
                SinaHelper.instance().shareImageText(activity, sinaShareText, imageUrl, this);
                break;
            case kWeCom:
                // kWeCom has a case only here and in shareWebPage; shareMusic and shareVideo have
                // none.
                WeComApiHelper.INSTANCE.shareImage(activity, imageUrl);
                break;
        }
    }

    void shareMusic(SocialConfig.SocialType type, Activity activity, String title, String description, String shareUrl,
                    String webMusicUrl, Bitmap bitmap, String logoUrl, boolean timeline,
                    IWebBridge.ShareCallback controller) {
        mOnShareReturnListener = controller;
        mType = type;
        mShareStartTime = System.nanoTime();
        // Missing artwork falls back to the bundled share logo and its URL, so the helpers below
        // get a default thumbnail and logo URL instead of null.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableIds.bounes_share_logo);
        }
        if (logoUrl == null) {
            logoUrl = RendaVelShareUrlSuffix.kBounesShareLogoUrl.value();
        }
        // 分享开始，也需要回调
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareClick(type);
        }
        switch (type) {
            case kFaceBook:
            case kMessenger:
                if (mShareConfig.isSupportFacebook()) {
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    // Facebook and Twitter get the music URL, not shareUrl, as their link.
                    mShareConfig.getFacebookHelper().shareMusic(type, activity, text, webMusicUrl);
                }
                break;
            case kTwitter:
                if (mShareConfig.isSupportTwitter()) {
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    mShareConfig.getTwitterHelper().shareMusic(activity, text, webMusicUrl);
                }
                break;
            case kWeiXinCircle:
                // WeChat is the only target that receives both shareUrl and webMusicUrl.
                WXHelper.instance().shareMusic(true, title, description, shareUrl, webMusicUrl, bitmap);
                break;
            case kWeiXin:
                WXHelper.instance().shareMusic(false, title, description, shareUrl, webMusicUrl, bitmap);
                break;
            case kQzone:
                // QQ has no music type here; the music goes out as a web page that points at
                // webMusicUrl, with logoUrl as its picture.
                QQShareHelper.instance().shareWebPage(activity, true, title, description, webMusicUrl, logoUrl, this);
                break;
            case kQQ:
                QQShareHelper.instance().shareWebPage(activity, false, title, description, webMusicUrl, logoUrl, this);
                break;
            case kSina:
                // The Weibo text links to webMusicUrl instead of shareUrl, and the image is the
                // bitmap rather than a URL.
                String sinaShareText = (timeline ? title + " — " : "") + description + SPACE + webMusicUrl + "（分享自@示例应用）";
                SinaHelper.instance().shareImageText(activity, sinaShareText, bitmap, this);
                break;
        }
    }

    void shareVideo(SocialConfig.SocialType type, Activity activity, String title, String description, String shareUrl,
                    String webVideoUrl, Bitmap bitmap, String logoUrl, boolean timeline,
                    IWebBridge.ShareCallback controller) {
        mOnShareReturnListener = controller;
        mType = type;
        // Same flow as shareMusic, with webVideoUrl in place of the music URL in every branch.
        mShareStartTime = System.nanoTime();
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(), DrawableIds.bounes_share_logo);
        }
        if (logoUrl == null) {
            logoUrl = RendaVelShareUrlSuffix.kBounesShareLogoUrl.value();
        }
        // 分享开始，也需要回调
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareClick(type);
        }
        switch (type) {
            case kFaceBook:
            case kMessenger:
                if (mShareConfig.isSupportFacebook()) {
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    mShareConfig.getFacebookHelper().shareVideo(type, activity, text, webVideoUrl);
                }
                break;
            case kTwitter:
                if (mShareConfig.isSupportTwitter()) {
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    mShareConfig.getTwitterHelper().shareVideo(activity, text, webVideoUrl);
                }
                break;
            case kWeiXinCircle:
                WXHelper.instance().shareVideo(true, title, description, shareUrl, webVideoUrl, bitmap);
                break;
            case kWeiXin:
                WXHelper.instance().shareVideo(false, title, description, shareUrl, webVideoUrl, bitmap);
                break;
            case kQzone:
                QQShareHelper.instance().shareWebPage(activity, true, title, description, webVideoUrl, logoUrl, this);
                break;
            case kQQ:
                QQShareHelper.instance().shareWebPage(activity, false, title, description, webVideoUrl, logoUrl, this);
                break;
            case kSina:
                // The Weibo text links to webVideoUrl, with the bitmap as its image.
                String sinaShareText = (timeline ? title + " — " : "") + description + SPACE + webVideoUrl + "（分享自@示例应用）";
                SinaHelper.instance().shareImageText(activity, sinaShareText, bitmap, this);
                break;
        }
    }

    void shareWebPage(SocialConfig.SocialType type, Activity activity, String title, String description, String shareUrl,
                      Bitmap bitmap, String logoUrl, boolean timeline,
                      IWebBridge.ShareCallback controller) {
        mOnShareReturnListener = controller;
        mType = type;
        mShareStartTime = System.nanoTime();
        // These defaults use the app's rectangular share logo and kShareLogoUrl, not the logo used
        // for music and video.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    BaseController.controller().appShareLogoRectResId());
        }
        if (logoUrl == null) {
            logoUrl = RendaVelShareUrlSuffix.kShareLogoUrl.value();
        }
        // 分享开始，也需要回调
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareClick(type);
        }
        switch (type) {
            case kFaceBook:
            case kMessenger:
                if (mShareConfig.isSupportFacebook()) {
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    mShareConfig.getFacebookHelper().shareWebPage(type, activity, text, shareUrl);
                }
                break;
            case kTwitter:
                if (mShareConfig.isSupportTwitter()) {
                    String text = String.format(Locale.getDefault(), DOUBLE_STRING_HOLDER,
                            timeline ? title + DASH : "",
                            description);
                    mShareConfig.getTwitterHelper().shareWebPage(activity, text, shareUrl);
                }
                break;
            case kWeiXinCircle:
                // WeChat is the only helper that also receives the timeline flag, next to the
                // circle-or-chat boolean.
                WXHelper.instance().shareWebPage(true, title, description, shareUrl, bitmap, timeline);
                break;
            case kWeiXin:
                WXHelper.instance().shareWebPage(false, title, description, shareUrl, bitmap, timeline);
                break;
            case kQzone:
                QQShareHelper.instance().shareWebPage(activity, true, title, description, shareUrl, logoUrl, this);
                break;
            case kQQ:
                QQShareHelper.instance().shareWebPage(activity, false, title, description, shareUrl, logoUrl, this);
                break;
            case kSina:
                String sinaShareText = (timeline ? title + " — " : "") + description + SPACE + shareUrl + "（分享自@示例应用）";
                SinaHelper.instance().shareImageText(activity, sinaShareText, bitmap, this);
                break;
            case kWeCom:
                // WeCom gets logoUrl and never the bitmap.
                WeComApiHelper.INSTANCE.shareWebPage(activity, title, description, shareUrl, logoUrl);
                break;
        }
    }

    public void shareMiniProgram(SocialConfig.SocialType type, Activity activity, String title, String description, String shareUrl,
                                 Bitmap bitmap, String logoUrl, Bitmap imageBitmap, WXMiniProgramObject miniProgram,
                                 boolean timeline, IWebBridge.ShareCallback controller) {
        // The start time is set before the branch, so handleWXShareResp can time both the
        // mini-program path and the shareWebPage fallback, which sets it again.
        mShareStartTime = System.nanoTime();
        // Only kWeiXin chat shares go out as a mini program; every other type, kWeiXinCircle
        // included, falls back to shareWebPage with its own listener, type and defaults.
        if (type == SocialConfig.SocialType.kWeiXin) {
            mOnShareReturnListener = controller;
            mType = type;
            // The thumbnail is imageBitmap if present, otherwise bitmap, otherwise the app's
            // rectangular share logo; logoUrl is not used on this path.
            if (imageBitmap == null) {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(),
                            BaseController.controller().appShareLogoRectResId());
                }
                imageBitmap = bitmap;
            }

            // 分享开始，也需要回调
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareClick(type);
            }
            WXHelper.instance().shareMiniProgram(title, description, imageBitmap, miniProgram);
        } else {
            shareWebPage(type, activity, title, description, shareUrl, bitmap, logoUrl, timeline, controller);
        }

    }

    @Override
    public void onComplete() {
        // Weibo success shows the long toast, then reports true and clears the listener.
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(BaseController.instance().getString(StringResources.share_succ));
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareReturn(true, mType);
            mOnShareReturnListener = null;
        }
    }

    @Override
    public void onError(com.sina.weibo.sdk.common.UiError shareError) {
        // Weibo error: the error details are not read; the result is false, with the short fail
        // toast.
        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(BaseController.instance().getString(StringResources.share_fail));
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareReturn(false, mType);
            mOnShareReturnListener = null;
        }
    }
}
