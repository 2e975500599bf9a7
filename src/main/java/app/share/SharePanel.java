/*
 * Drives web-page sharing. It builds a ViewModuleShare from the share parameters, loads the share
 * image asynchronously, then shows a channel picker or shares straight to one social type. A
 * single lazy instance holds the current view in mViewShare. destroy and onBackPressed clear that
 * field, and each image callback returns early on null, so a share torn down mid-load never shows.
 * onShareToWeChat uses a WeChat-only dialog instead.
 */
package app.share;

import app.image.ImageLoaderFactory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.cydevex.web.IWebBridge;
import cn.weldalor.im.chat.ChatMessageType;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.obvalia.baselogic.model.Action;
import com.obvalia.baselogic.popup.dialog.ShareWeChatDialog;
import com.obvalia.baselogic.share.RendaVelCard;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig.SocialType;
import com.obvalia.web.WebViewShareParams;

import org.json.JSONObject;

public class SharePanel {
    /**
     * Created on first getSharePanel call and cleared by destroy, so the next call after a destroy
     * builds a fresh panel.
     */
    private static SharePanel sInstance = null;
    /**
     * Replaced on each share call, so only the latest share is live. Callbacks read this field
     * rather than a captured copy, which is how they detect a destroy.
     */
    private ViewModuleShare mViewShare;
    private static final String INVITE_TEACHER = "Invite_Teacher";

    public static SharePanel getSharePanel() {
        if (sInstance == null) {
            sInstance = new SharePanel();
        }
        return sInstance;
    }

    private SharePanel() {
    }

    /**
     * Forwards the index to the share view, then reports an Invite_Teacher event only for the
     * teacher invite URL. Some pairs share one label: WX and CIRCLE, QZONE and QQ, and FACEBOOK
     * and MESSENGER. Any other index reports nothing.
     */
    private void onShareItemSelected(Context context, ViewModuleShare share, String url, int index) {
        share.onEditItemSelected(index);
        if (url.contains("/teacher/mobile/invite/invite_friend.html")) {
            switch (index) {
                case ViewModuleShare.TAG_WX:
                case ViewModuleShare.TAG_CIRCLE:
                    EventReporter.reportEvent(context, INVITE_TEACHER, "微信邀请老师");
                    break;
                case ViewModuleShare.TAG_SINA:
                    EventReporter.reportEvent(context, INVITE_TEACHER, "微博邀请老师");
                    break;
                case ViewModuleShare.TAG_QZONE:
                case ViewModuleShare.TAG_QQ:
                    EventReporter.reportEvent(context, INVITE_TEACHER, "QQ邀请老师");
                    break;
                case ViewModuleShare.TAG_CL:
                    EventReporter.reportEvent(context, INVITE_TEACHER, "复制邀请链接");
                    break;
                case ViewModuleShare.TAG_FACEBOOK:
                case ViewModuleShare.TAG_MESSENGER:
                    EventReporter.reportEvent(context, INVITE_TEACHER, "Facebook邀请老师");
                    break;
                case ViewModuleShare.TAG_TWITTER:
                    EventReporter.reportEvent(context, INVITE_TEACHER, "Twitter邀请老师");
                    break;
            }
        }
    }

    public void destroy() {
        this.mViewShare = null;
        sInstance = null;
    }

    public void onShare(Activity activity, WebViewShareParams params, WXMiniProgramObject object, String smallImage,
                        IWebBridge.ShareCallback shareCallback, ViewModuleShare.WXMediaType mediaType) {
        // This first content has no bitmap and uses the avatar as its image; the image callback
        // below replaces it with the loaded bitmap.
        this.mViewShare = new ViewModuleShare(activity);
        this.mViewShare.setShareContent(params.getTitle(), params.getDescription(), params.getUrl(), null, params.getAvatar());
        RendaVelCard card = new RendaVelCard(params.getTitle(), params.getTitle(), params.getImageUrl(), params.getUrl(),
                params.getTitle(), params.getRoute(), params.getDescription(), params.getAvatar());
        // An action that fails to parse is printed and dropped, so the card goes out without one
        // and sharing continues.
        if (!TextUtils.isEmpty(params.getAction())) {
            try {
                card.setAction(new Action().parse(new JSONObject(params.getAction())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        card.setShowType(RendaVelCard.ShowType.fromValue(params.getShowType()));
        String title = params.getTitle();
        String description = params.getDescription();
        String shareLink = params.getUrl();
        // The callback does not branch on success, so content is set with whatever bitmap the
        // loader supplies.
        ImageLoaderFactory.INSTANCE.getInstance().loadImage(params.getImageUrl(),
                (success, bitmap, path) -> {
                    if (mViewShare == null) return;
                    mViewShare.setShareType(mediaType);
                    mViewShare.setCachePath(ImageLoaderFactory.INSTANCE.getInstance().getCachePath(params.getImageUrl()));
                    mViewShare.setShareContent(title, description, shareLink, bitmap, params.getImageUrl());
                    mViewShare.setAdditionalContent(new RendaVelShareContent(ChatMessageType.kRendaVelCard, card.toJsonShare().toString()));
                    mViewShare.setShareReturnListener(shareCallback);
                    // The mini program object needs the small image's bitmap, so show or share
                    // waits for this second load. The return keeps the outer path from also
                    // running.
                    if (!TextUtils.isEmpty(smallImage)) {
                        ImageLoaderFactory.INSTANCE.getInstance().loadImage(smallImage, (success1, bitmap1, path1) -> {
                            if (mViewShare == null) return;
                            mViewShare.setMiniProgramObject(object, bitmap1);
                            // kAll opens the picker, whose choices go through onShareItemSelected;
                            // any other type shares directly.
                            if (params.getSocialType() == SocialType.kAll) {
                                mViewShare.show(title, params.getShowRendaVel(),
                                        i -> onShareItemSelected(activity, mViewShare, shareLink, i));
                            } else {
                                mViewShare.share(params.getSocialType());
                            }
                        });
                        return;
                    }
                    // With no small image, no mini program object is set and show or share runs at
                    // once.
                    if (params.getSocialType() == SocialType.kAll) {
                        mViewShare.show(title, params.getShowRendaVel(),
                                i -> onShareItemSelected(activity, mViewShare, shareLink, i));
                    } else {
                        mViewShare.share(params.getSocialType());
                    }
                });
    }

    public void onShareToWeChat(Activity activity, String title, String description,
                                String imageUrl, String cachePath, String link,
                                ViewModuleShare.WXMediaType mediaType, IWebBridge.ShareCallback callback) {
        mViewShare = new ViewModuleShare(activity);
        mViewShare.setShareType(mediaType);
        mViewShare.setShareReturnListener(callback);
        // Unlike onShare, the dialog below opens without waiting for this load; content is set
        // whenever the callback arrives.
        ImageLoaderFactory.INSTANCE.getInstance().loadImage(imageUrl, (success, bitmap, path)
                -> {
            if (mViewShare == null) return;
            mViewShare.setCachePath(ImageLoaderFactory.INSTANCE.getInstance().getCachePath(imageUrl));
            mViewShare.setShareContent(title, description, link, bitmap, imageUrl);
        });

        new ShareWeChatDialog(activity, o -> {
            // The cast needs the dialog to pass an Integer. 0 shares with kWeiXin and 1 with
            // kWeiXinCircle; any other value does nothing.
            switch ((int) o) {
                case 0:
                    mViewShare.share(SocialType.kWeiXin);
                    break;
                case 1:
                    mViewShare.share(SocialType.kWeiXinCircle);
                    break;
            }
        }).show();
    }

    public boolean onBackPressed(Activity activity) {
        // Reports whether the view consumed the back press, but destroys the panel either way,
        // ending the share even when the press was not consumed.
        boolean showing = mViewShare != null && mViewShare.onBackPress(activity);
        destroy();
        return showing;
    }
}
