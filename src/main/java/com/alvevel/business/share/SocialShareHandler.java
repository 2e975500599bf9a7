/*
 * Sends web pages, mini programs, images, GIFs, video, music and text to WeChat, WeChat Moments,
 * QQ and Qzone through the WeiXinShare and QqShare singletons, and receives QQ results as their
 * IUiListener. Most share methods store the caller's ShareListener and the social type in fields,
 * call onShareClick, pick the platform call by SocialType and send a ShareReportData event.
 * Results arrive later: QQ through onComplete, onError and onCancel, WeChat through
 * handleWXShareResp, and each clears the stored listener once it has reported. Because there is
 * one listener field, starting a new share replaces the listener of any share still awaiting a
 * result.
 */
package com.alvevel.business.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.rendavel.web.WebBridge;

import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.data.SocialConfig;
import com.obvalia.data.EventReporter;
import com.weldalor.data.buried.ShareReportData;
import com.velraria.utils.DebugLog;
import com.obvalia.utils.toast.ToastManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;

public class SocialShareHandler implements IUiListener {
    /**
     * True only for kWeiXin and kQQ.
     */
    public static boolean canShareGif(SocialConfig.SocialType socialType) {
        return SocialConfig.SocialType.kWeiXin == socialType
                || SocialConfig.SocialType.kQQ == socialType;
    }

    /**
     * Social type of the latest share, passed back with every onShareReturn.
     */
    private SocialConfig.SocialType mType;

    /**
     * Code 0 gives a short success toast and a true result. A user cancel gets no toast and no
     * callback and leaves the listener set. Any other code gives a failure toast and a false
     * result. Clearing the listener after reporting keeps a repeated response from calling it
     * twice.
     */
    public void handleWXShareResp(SendMessageToWX.Resp resp) {
        int iCode = resp.errCode;
        if (iCode == 0) {   //分享成功
            ToastManager.showLENGTH_SHORT(STR_SHARE_SUC);
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(true, mType);
                mOnShareReturnListener = null;
            }
        } else if (BaseResp.ErrCode.ERR_USER_CANCEL != iCode) {
            ToastManager.showLENGTH_SHORT(STR_SHARE_FAIL);
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareReturn(false, mType);
                mOnShareReturnListener = null;
            }
        }
    }

    /**
     * Hosting activities pass their activity results here so QqShare can process them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QqShare.instance().onActivityResult(requestCode, resultCode, data);
    }

    private static final String STR_SHARE_SUC = "分享成功";
    private static final String STR_SHARE_FAIL = "分享失败";
    private static final String STR_SHARE_RENDAVEL = "（分享自@示例应用）";
    private static final String STR_URL = ", url: ";
    private static final String STR_THUMB_URL = ", thumbUrl: ";
    /**
     * Callback for the share in progress; each share method sets it, shareGif sets it to null, and
     * delivering a result clears it.
     */
    private WebBridge.ShareListener mOnShareReturnListener;

    @Override
    public void onComplete(Object o) {
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareReturn(true, mType);
        }
        mOnShareReturnListener = null;

        ToastManager.showLENGTH_LONG(STR_SHARE_SUC);
    }

    @Override
    public void onError(UiError uiError) {
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareReturn(false, mType);
        }
        mOnShareReturnListener = null;

        ToastManager.showLENGTH_SHORT(STR_SHARE_FAIL);
    }

    @Override
    public void onCancel() {
        if (mOnShareReturnListener != null) {
            mOnShareReturnListener.onShareReturn(true, mType);
        }
        mOnShareReturnListener = null;
    }

    @Override
    public void onWarning(int warningCode) {

    }

    /**
     * Inputs for shareMiniProgram. For types other than kWeiXin they become shareWebPage's
     * arguments, with title passed as its type argument.
     */
    public static class ShareParams {
        public SocialConfig.SocialType type;
        public String title;
        public String msg;
        public Bitmap thumbBitmap;

        public String thumbUrl;
        public String targetUrl;
    }

    /**
     * A null thumbBitmap or thumbUrl falls back to the configured rect logo resource or logo URL,
     * so a null there needs a registered share config. The bitmap fallback is decoded for every
     * type, even QQ and Qzone, which use only thumbUrl.
     */
    public void shareWebPage(SocialConfig.SocialType socialType,
                             Activity activity,
                             String type,
                             String msg,
                             String targetUrl,
                             Bitmap thumbBitmap,
                             String thumbUrl,
                             boolean bWebPageUrlNotUsePing,
                             RendaVelShareContent baseShareContent,
                             WebBridge.ShareListener listener) {
        this.mOnShareReturnListener = listener;
        this.mType = socialType;
        ShareReportData shareReportData = new ShareReportData();
        shareReportData.setSharePath(targetUrl);
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), ShareConfigLoader.getShareConfig().appShareLogoRectResId());
        }
        if (thumbUrl == null) {
            thumbUrl = ShareConfigLoader.getShareConfig().shareLogoUrl();
        }
        {
            // onShareClick runs before any platform call or Rendavel screen opens.
            if (listener != null) {
                listener.onShareClick(socialType);
            }
        }

        // An unlisted type sends nothing but is still reported, with no share-to target set.
        switch (socialType) {
            case kWeiXinCircle: {
                // The first argument picks Moments (true) or a chat session (false); QqShare uses
                // the same flag to pick Qzone over QQ.
                WeiXinShare.instance().shareWebPage(true, type, msg, targetUrl, thumbBitmap, bWebPageUrlNotUsePing);
                shareReportData.setShareTo("WECHAT_MOMENTS");
            }
            break;
            case kWeiXin: {
                WeiXinShare.instance().shareWebPage(false, type, msg, targetUrl, thumbBitmap, bWebPageUrlNotUsePing);
                shareReportData.setShareTo("WECAHT");
            }
            break;
            case kQzone: {
                // Passing this as the IUiListener routes the QQ result to onComplete, onError or
                // onCancel.
                QqShare.instance().shareWebPage(activity, true, type, msg, targetUrl, thumbUrl, this);
                shareReportData.setShareTo("QZONE");
            }
            break;
            case kQQ: {
                QqShare.instance().shareWebPage(activity, false, type, msg, targetUrl, thumbUrl, this);
                shareReportData.setShareTo("QQ");
            }
            break;
            case kRendavel: {
                shareReportData.setShareTo("RENDAVEL");
                // Without content, kRendavel opens nothing but is still reported and still gets
                // onShareClick.
                if (baseShareContent != null) {
                    RendaVelShareActivity.open(activity, baseShareContent);
                }
            }
            break;
            default:
                break;
        }
        EventReporter.reportEventBuried(true, shareReportData, null);
    }

    /**
     * Only kWeiXin sends a mini program; every other type becomes a web page share built from
     * params. miniProgram must be non-null for every type, since its path is read first. WeChat's
     * thumbnail comes from the bitmap argument, then params.thumbBitmap, then the configured logo;
     * e.g. with bitmap null and params.thumbBitmap set, params.thumbBitmap is used.
     */
    public void shareMiniProgram(Activity activity,
                                 ShareParams params,
                                 final Bitmap bitmap,
                                 final WXMiniProgramObject miniProgram,
                                 boolean bWebPageUrlNotUsePing,
                                 WebBridge.ShareListener listener, Bitmap.CompressFormat compressFormat) {
        ShareReportData shareReportData = new ShareReportData();
        shareReportData.setSharePath(miniProgram.path);

        if (params.type == SocialConfig.SocialType.kWeiXin) {
            shareReportData.setShareTo("WECAHT");
            this.mOnShareReturnListener = listener;
            this.mType = params.type;
            Bitmap thumbBitmap = bitmap;
            if (thumbBitmap == null) {
                thumbBitmap = params.thumbBitmap;
                if (thumbBitmap == null) {
                    thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), ShareConfigLoader.getShareConfig().appShareLogoRectResId());
                }
            }
            // onShareClick fires before the thumbnail check, so if the logo decodes to null the
            // click is still reported, but nothing is sent and no report event follows.
            if (this.mOnShareReturnListener != null) {
                this.mOnShareReturnListener.onShareClick(params.type);
            }
            if (thumbBitmap == null) {
                return;
            }
            WeiXinShare.instance().shareMiniProgram(params.title, params.msg, thumbBitmap, miniProgram, compressFormat);

        } else {
            // shareWebPage sends its own report, so this branch returns without sending another.
            shareWebPage(
                    params.type,
                    activity,
                    params.title,
                    params.msg,
                    params.targetUrl,
                    params.thumbBitmap,
                    params.thumbUrl,
                    bWebPageUrlNotUsePing,
                    null,
                    listener);
            return;
        }

        EventReporter.reportEventBuried(true, shareReportData, null);
    }

    /**
     * thumbBitmap is the image being shared, with no fallback, and basePath serves only as the
     * report path. onShareClick runs before the report is built; types other than the four
     * platforms send nothing and are reported without a target.
     */
    public void shareImage(SocialConfig.SocialType socialType,
                           Activity activity,
                           String type,
                           String basePath,
                           Bitmap thumbBitmap,
                           String msg,
                           WebBridge.ShareListener listener) throws IOException {
        this.mOnShareReturnListener = listener;
        this.mType = socialType;
        {
            if (listener != null) {
                listener.onShareClick(socialType);
            }
        }
        ShareReportData shareReportData = new ShareReportData();
        shareReportData.setSharePath(basePath);
        switch (socialType) {
            case kWeiXinCircle: {
                WeiXinShare.instance().shareTimeLineImage(thumbBitmap);
                shareReportData.setShareTo("WECHAT_MOMENTS");
            }
            break;
            case kWeiXin: {
                WeiXinShare.instance().shareSessionImage(thumbBitmap);
                shareReportData.setShareTo("WECAHT");
            }
            break;
            case kQzone: {
                QqShare.instance().shareQzoneImage(activity, thumbBitmap, this);
                shareReportData.setShareTo("QZONE");
            }
            break;
            case kQQ: {
                QqShare.instance().shareMsgImage(activity, thumbBitmap, this);
                shareReportData.setShareTo("QQ");
            }
            break;
            default:
                break;
        }
        EventReporter.reportEventBuried(true, shareReportData, null);
    }

    private static final String STR_SPACE = " ";
    private static final String STR_GAP = " — ";

    /**
     * This method takes no listener, so it clears any listener an earlier share left and sets
     * mType. No onShareClick or result is delivered, and there is no report.
     */
    public void shareGif(SocialConfig.SocialType socialType, Activity activity, Bitmap bitmap, String path) {
        // Qzone and QQ share the file at path, and WeChat shares it as an emoticon from both
        // bitmap and path. With no listener stored, a QQ result still shows the toasts from
        // onComplete and onError.
        DebugLog.i("shareGif type: " + socialType + ", path: " + path);
        this.mOnShareReturnListener = null;
        this.mType = socialType;
        switch (socialType) {
            case kWeiXin: {
                WeiXinShare.instance().shareEmotions(bitmap, path);
            }
            break;
            case kQzone:
                QqShare.instance().shareImage(activity, true, path, this);
                break;
            case kQQ: {
                QqShare.instance().shareImage(activity, false, path, this);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Thumbnail fallbacks here use appLogoId and boundsShareLogoUrl rather than the rect logo used
     * by shareWebPage. WeChat sends a video message built from basePath and url, while QQ and
     * Qzone send a web page pointing at url, so basePath reaches only WeChat.
     */
    public void shareVideo(SocialConfig.SocialType socialType,
                           Activity activity,
                           String type,
                           String msg,
                           String basePath,
                           String url,
                           Bitmap thumbBitmap,
                           String thumbUrl,
                           boolean bWebPageUrlNotUsePing,
                           WebBridge.ShareListener listener) {
        DebugLog.i("shareWebPage type: " + socialType + STR_URL + url + STR_THUMB_URL + thumbUrl);
        this.mOnShareReturnListener = listener;
        this.mType = socialType;
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), ShareConfigLoader.getShareConfig().appLogoId());
        }
        if (thumbUrl == null) {
            thumbUrl = ShareConfigLoader.getShareConfig().boundsShareLogoUrl();
        }
        {
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareClick(socialType);
            }
            ShareReportData shareReportData = new ShareReportData();
            shareReportData.setSharePath(url);
            switch (socialType) {
                case kWeiXinCircle: {
                    WeiXinShare.instance().shareVideo(true, type, msg, basePath, url, thumbBitmap);
                    shareReportData.setShareTo("WECHAT_MOMENTS");
                }
                break;
                case kWeiXin: {
                    WeiXinShare.instance().shareVideo(false, type, msg, basePath, url, thumbBitmap);
                    shareReportData.setShareTo("WECAHT");
                }
                break;
                case kQzone: {
                    QqShare.instance().shareWebPage(activity, true, type, msg, url, thumbUrl, this);
                    shareReportData.setShareTo("QZONE");
                }
                break;
                case kQQ: {
                    QqShare.instance().shareWebPage(activity, false, type, msg, url, thumbUrl, this);
                    shareReportData.setShareTo("QQ");
                }
                break;
                default:
                    break;
            }
            // Sent for every type, including unlisted ones that shared nothing.
            EventReporter.reportEventBuried(true, shareReportData, null);
        }
    }

    /**
     * dataUrl reaches only WeChat; QQ and Qzone share webPageUrl as a plain web page, and
     * webPageUrl is the report path for every type. Fallback thumbnails match shareVideo's.
     */
    public void shareMusic(SocialConfig.SocialType socialType,
                           Activity activity,
                           String type,
                           String msg,
                           String dataUrl,
                           String webPageUrl,
                           Bitmap thumbBitmap,
                           String thumbUrl,
                           boolean bWebPageUrlNotUsePing,
                           WebBridge.ShareListener listener) {
        DebugLog.i("shareMusic type: " + socialType + STR_URL + webPageUrl + STR_THUMB_URL + thumbUrl);
        this.mOnShareReturnListener = listener;
        this.mType = socialType;
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(activity.getResources(), ShareConfigLoader.getShareConfig().appLogoId());
        }
        if (thumbUrl == null) {
            thumbUrl = ShareConfigLoader.getShareConfig().boundsShareLogoUrl();
        }
        {
            if (mOnShareReturnListener != null) {
                mOnShareReturnListener.onShareClick(socialType);
            }
            ShareReportData shareReportData = new ShareReportData();
            shareReportData.setSharePath(webPageUrl);
            switch (socialType) {
                case kWeiXinCircle: {
                    shareReportData.setShareTo("WECHAT_MOMENTS");
                    WeiXinShare.instance().shareMusic(true, type, msg, dataUrl, webPageUrl, thumbBitmap);
                }
                break;
                case kWeiXin: {
                    shareReportData.setShareTo("WECAHT");
                    WeiXinShare.instance().shareMusic(false, type, msg, dataUrl, webPageUrl, thumbBitmap);
                }
                break;
                case kQzone: {
                    shareReportData.setShareTo("QZONE");
                    QqShare.instance().shareWebPage(activity, true, type, msg, webPageUrl, thumbUrl, this);
                }
                break;
                case kQQ: {
                    shareReportData.setShareTo("QQ");
                    QqShare.instance().shareWebPage(activity, false, type, msg, webPageUrl, thumbUrl, this);
                }
                break;
                default:
                    break;
            }
            EventReporter.reportEventBuried(true, shareReportData, null);
        }
    }

    /**
     * Only Moments and WeChat sessions send text; QQ, Qzone and other types still get onShareClick
     * and a report without a target. No share path is set on this report.
     */
    public void shareText(SocialConfig.SocialType socialType,
                          Activity activity,
                          String msg,
                          WebBridge.ShareListener listener) {
        DebugLog.i("shareText type: " + socialType);
        this.mOnShareReturnListener = listener;
        this.mType = socialType;
        {
            if (listener != null) {
                listener.onShareClick(socialType);
            }
            ShareReportData shareReportData = new ShareReportData();
            switch (socialType) {
                case kWeiXinCircle: {
                    shareReportData.setShareTo("WECHAT_MOMENTS");
                    WeiXinShare.instance().shareText(true, msg);
                }
                break;
                case kWeiXin: {
                    shareReportData.setShareTo("WECAHT");
                    WeiXinShare.instance().shareText(false, msg);
                }
                break;
                default:
                    break;
            }
            EventReporter.reportEventBuried(true, shareReportData, null);
        }
    }
}
