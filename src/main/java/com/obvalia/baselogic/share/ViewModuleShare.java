/*
 * Drives sharing for one activity. The caller first stores content: title, text, target and data
 * URLs, a thumbnail bitmap or URL, a local cache path, the media type and an optional mini-program
 * object. show() then builds the channel list for a dialog, or share(type) is called directly. A
 * dialog pick goes through onEditItemSelected, which maps the tag to a social type or handles
 * copy-link and in-app friends itself. share checks that the target app is usable, loadImage
 * downloads a missing thumbnail, and doShare dispatches on media type to ShareHelper. A static
 * flag can route all instances to the platform share sheet instead.
 */
package com.obvalia.baselogic.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.web.IWebBridge;

import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.obvalia.baselogic.social.SinaHelper;
import com.obvalia.data.SocialConfig;
import com.obvalia.data.EventReporter;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.social.WXHelper;
import com.obvalia.baselogic.social.WeComApiHelper;
import com.obvalia.baselogic.utils.ClipboardHelper;
import com.obvalia.talk.baselogic.DrawableResourceIds;
import com.obvalia.talk.baselogic.StringResources;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DeviceUtils;
import cn.cydevex.gray.GrayValues;
import app.region.AreaCodeHelper;
import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;
import app.config.ConfigStore;

/**
 * 分享模块
 */
public class ViewModuleShare implements ShareDialog.EditItemListener {
    /**
     * The tags identify dialog items and are switched on in onEditItemSelected, so each value must
     * stay distinct.
     */
    public static final int TAG_WX = 1;
    public static final int TAG_CIRCLE = 2;
    public static final int TAG_SINA = 3;
    public static final int TAG_QZONE = 4;
    public static final int TAG_QQ = 5;
    public static final int TAG_CL = 6;
    public static final int TAG_PAL_FISH = 7;
    public static final int TAG_TWITTER = 8;
    public static final int TAG_FACEBOOK = 9;
    public static final int TAG_MESSENGER = 10;
    public static final int TAG_WECOM = 13;

    /**
     * The same event key is used for both the in-app friend report and the external channel
     * report.
     */
    private static final String K_EVENT_CHAT_GROUP = "s_chat_group_page";
    /**
     * A double-quote character, placed on both sides of the group name.
     */
    private static final String SLANTING = "\"";
    /**
     * The package that share and show check with DeviceUtils.checkInstalled before offering or
     * using QQ and Qzone on the Google Play channel.
     */
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String SHARE_TO_FRIENDS = "分享给好友";
    /**
     * Static, so setting it through openSystemShare switches every instance, including ones
     * already created, to the platform share sheet.
     */
    private static Boolean SYSTEM_SHARE = false;
    private Activity mActivity;
    private IWebBridge.ShareCallback mShareReturnListener;
    /**
     * Decides both which items show lists (WeCom only for web page and image) and which
     * ShareHelper method doShare calls.
     */
    private WXMediaType mMediaType;
    private String mTitle;
    private String mContent;
    private String mTargetUrl;
    private String mDataUrl;
    /**
     * Set in setShareContent from whether the title and content are both non-empty, not from the
     * shareWithTitle argument.
     */
    private boolean mShareContentWithTitle;
    /**
     * Downloaded by loadImage only when mThumb is null; an existing bitmap always wins.
     */
    private String mThumbUrl;
    private Bitmap mThumb;
    /**
     * loadImage overwrites this with the loader's cache path whenever it downloads a thumbnail
     * URL.
     */
    private String mCachePath;
    private WXMiniProgramObject mWXMiniProgramObject;
    private Bitmap mMiniProgramImage;
    private RendaVelShareContent mAdditionalContent;
    private EditSheet.OnEditItemSelectedListener itemSelectedListener;
    private RendaVelShareListener onRendaVelShareListener;

    /**
     * 创建ViewModuleShare
     *
     * @param activity activity
     */
    public ViewModuleShare(Activity activity) {
        // Defaults to the "share to friends" title and a web page share.
        this(activity, SHARE_TO_FRIENDS, WXMediaType.kWebPage);
    }

    /**
     * 创建ViewModuleShare
     *
     * @param activity  activity
     * @param mediaType 分享类型
     */
    public ViewModuleShare(Activity activity, WXMediaType mediaType) {
        this(activity, SHARE_TO_FRIENDS, mediaType);
    }

    /**
     * 创建ViewModuleShare
     *
     * @param activity  activity
     * @param title     分享标题
     * @param mediaType 分享类型
     */
    public ViewModuleShare(Activity activity, String title, WXMediaType mediaType) {
        mActivity = activity;
        mTitle = title;
        mMediaType = mediaType;
    }

    /**
     * Example in a non-Chinese locale: ("Tom", "Book Club") gives Tom invites you to join the
     * group "Book Club",click to join; in Chinese the fixed text has no spaces.
     */
    public static String createGroupShareMessage(String userName, String groupName) {
        return userName + (DeviceUtils.isLanguageChinese() ? "邀请你加入群" :
                " invites you to join the group ") + SLANTING + groupName + SLANTING +
                (DeviceUtils.isLanguageChinese() ? "，点击加入" : ",click to join");
    }

    /**
     * isSelfIntro picks a first-person self-introduction instead of a recommendation of the named
     * teacher.
     */
    private static String createTeacherShareMessage(String teacherName, boolean isSelfIntro) {
        if (isSelfIntro) {
            return "我是" + teacherName + "老师，我在星河等你，一起成为能用英语交流的人";
        }
        return "我觉得星河上的" + teacherName + "老师太棒了，你也来试试吧！";
    }

    /**
     * Always builds the recommendation form, never the self-introduction.
     */
    public static String createTeacherShareMessage(String teacherName) {
        return createTeacherShareMessage(teacherName, false);
    }

    /**
     * 开启系统分享，是否使用由是否海外地区决定
     *
     * @param isSystem Boolean
     */
    public static void openSystemShare(boolean isSystem) {
        // Passing false leaves the flag as it is rather than clearing it. With true, the flag
        // takes the value given to the isInterArea callback and changes only when that callback
        // runs, so shares started earlier use the old value.
        if (isSystem) {
            AreaCodeHelper.isInterArea((it) -> {
                SYSTEM_SHARE = it;
                return null;
            });
        }
    }

    /**
     * 处理返回操作
     *
     * @param activity 需要处理返回操作的Activity
     * @return 是否处理了返回操作
     */
    public boolean onBackPress(Activity activity) {
        // Returns true when the edit sheet consumed the back press, so the caller should not
        // handle it again.
        return EditSheet.onBackPressed(activity);
    }

    @Override
    public void onEditItemSelected(int tag) {
        // Tags that match no case leave type null. For example, tag 11 reaches share(null); unless
        // system sharing is on, that passes every check, loads the thumbnail and then stops at
        // doShare's null check.
        SocialConfig.SocialType type = null;
        switch (tag) {
            case TAG_WX:
                type = SocialConfig.SocialType.kWeiXin;
                break;
            case TAG_CIRCLE:
                type = SocialConfig.SocialType.kWeiXinCircle;
                break;
            case TAG_TWITTER:
                type = SocialConfig.SocialType.kTwitter;
                break;
            case TAG_SINA:
                type = SocialConfig.SocialType.kSina;
                break;
            case TAG_QZONE:
                type = SocialConfig.SocialType.kQzone;
                break;
            case TAG_QQ:
                type = SocialConfig.SocialType.kQQ;
                break;
            case TAG_CL:
                // Copy-link copies only the target URL and returns without a share or an analytics
                // event.
                ClipboardHelper.copyText(mActivity, mTargetUrl);
                return;
            case TAG_FACEBOOK:
                type = SocialConfig.SocialType.kFaceBook;
                break;
            case TAG_MESSENGER:
                type = SocialConfig.SocialType.kMessenger;
                break;
            case TAG_PAL_FISH:
                // The in-app friend listener is told before navigation starts.
                if (onRendaVelShareListener != null) {
                    onRendaVelShareListener.onRendaVelShareClick();
                }

                // Opens the in-app share screen with transmit set to false and the additional
                // content passed as a serializable extra, which may be null.
                ARouter.getInstance()
                        .build("/message/activity/rendavel/share")
                        .withBoolean("transmit", false)
                        .withSerializable("object", mAdditionalContent)
                        .navigation();

                // Returns here, so the external-channel event below is reported only for the other
                // channels.
                EventReporter.reportEvent(BaseController.instance(), K_EVENT_CHAT_GROUP, "分享给星河好友");
                return;
            case TAG_WECOM:
                type = SocialConfig.SocialType.kWeCom;
                break;
        }
        // The external-channel event is reported only when additional content was set, that is,
        // for shares that carry in-app content.
        if (mAdditionalContent != null) {
            EventReporter.reportEvent(BaseController.instance(), K_EVENT_CHAT_GROUP, "分享给外部渠道");
        }
        share(type);
    }

    /**
     * 设置分享额外内容
     *
     * @param additionalContent 分享内容
     */
    public void setAdditionalContent(RendaVelShareContent additionalContent) {
        mAdditionalContent = additionalContent;
    }

    /**
     * 设置分享本地缓存路径
     *
     * @param cachePath 本地缓存路径
     */
    public void setCachePath(String cachePath) {
        mCachePath = cachePath;
    }

    /**
     * 微信小程序分享信息
     *
     * @param mMiniProgramObject 微信小程序分享关键信息
     * @param miniProgramImage   微信小程序封面
     */
    public void setMiniProgramObject(WXMiniProgramObject mMiniProgramObject, Bitmap miniProgramImage) {
        // Both values are stored even when the object fails checkArgs; in that case the media type
        // stays as before.
        mWXMiniProgramObject = mMiniProgramObject;
        mMiniProgramImage = miniProgramImage;
        if (mMiniProgramObject != null && mWXMiniProgramObject.checkArgs()) {
            // A later setShareType call replaces this choice, because both write the same field.
            mMediaType = WXMediaType.kMiniProgram;
        }
    }

    /**
     * 设置分享到站内好友的回调
     *
     * @param onRendaVelShareListener 站内好友分享回调
     */
    public void setRendaVelShareListener(RendaVelShareListener onRendaVelShareListener) {
        this.onRendaVelShareListener = onRendaVelShareListener;
    }

    /**
     * 设置要分享的内容
     *
     * @param title          标题
     * @param content        内容
     * @param targetUrl      链接
     * @param thumb          缩略图
     * @param thumbUrl       缩略图url，没有缩略图时加载
     * @param shareWithTitle 未使用
     */
    public void setShareContent(String title, String content, String targetUrl, Bitmap thumb, String thumbUrl, boolean shareWithTitle) {
        mTitle = title;
        // Null content becomes an empty string, so the concatenations in doSystemShare start from
        // text.
        mContent = content == null ? "" : content;
        mTargetUrl = targetUrl;
        mThumb = thumb;
        mThumbUrl = thumbUrl;
        // Example: title "Hi" with content "" gives false; both non-empty gives true.
        mShareContentWithTitle = !(TextUtils.isEmpty(title) || TextUtils.isEmpty(content));
    }

    /**
     * 设置要分享的内容
     *
     * @param title    标题
     * @param content  内容
     * @param targetUrl  链接
     * @param thumb    缩略图
     * @param thumbUrl 缩略图url，没有缩略图时加载
     */
    public void setShareContent(String title, String content, String targetUrl, Bitmap thumb, String thumbUrl) {
        setShareContent(title, content, targetUrl, thumb, thumbUrl, false);
    }

    /**
     * 设置要分享的内容
     *
     * @param title    标题
     * @param content  内容
     * @param dataUrl  数据链接，分享Music和Video时使用
     * @param targetUrl  目标链接
     * @param thumb    缩略图
     * @param thumbUrl 缩略图url，没有缩略图时加载
     */
    public void setShareContent(String title, String content, String dataUrl, String targetUrl, Bitmap thumb, String thumbUrl) {
        // Only this overload writes mDataUrl; the other overloads leave a data URL set earlier in
        // place.
        mDataUrl = dataUrl;
        setShareContent(title, content, targetUrl, thumb, thumbUrl);
    }

    /**
     * 设置分享的title
     *
     * @param title title title
     */
    public void setShareTitle(String title) {
        mTitle = title;
    }

    /**
     * 设置要分享的内容类型，一经设置，之后的显示都会采用此类型的分享
     *
     * @param type WXMediaType
     */
    public void setShareType(WXMediaType type) {
        // Overrides the kMiniProgram type chosen by setMiniProgramObject if called after it.
        mMediaType = type;
    }

    /**
     * 设置分享结果回调
     *
     * @param listener ShareCallback
     */
    public void setShareReturnListener(IWebBridge.ShareCallback listener) {
        mShareReturnListener = listener;
    }

    /**
     * 设置缩略图
     *
     * @param thumb Bitmap
     */
    public void setThumb(Bitmap thumb) {
        mThumb = thumb;
    }

    /**
     * 调用系统的分享
     */
    private void doSystemShare() {
        // Web pages share the content text followed by the URL. kText and kMiniProgram have no
        // system-share path.
        if (mMediaType == WXMediaType.kWebPage) {
            // Example: content "Read this: " and target URL "U" give "Read this: U"; an empty or
            // null URL leaves only the content.
            String webText = TextUtils.isEmpty(mTargetUrl) ? mContent : mContent + mTargetUrl;
            ShareHelper.getInstance().systemShareText(mActivity, webText, mShareReturnListener);
        } else if (mMediaType == WXMediaType.kImage) {
            // An image goes to the system sheet only as a local file; with no cache path nothing
            // is shared and the listener is not called.
            if (!TextUtils.isEmpty(mCachePath)) {
                ShareHelper.getInstance().systemShareImage(mActivity, mCachePath, mShareReturnListener);
            }
        } else if (mMediaType == WXMediaType.kVideo) {
            // Video and music always append the target URL, with no empty check.
            String videoText = mContent + mTargetUrl;
            ShareHelper.getInstance().systemShareText(mActivity, videoText, mShareReturnListener);
        } else if (mMediaType == WXMediaType.kMusic) {
            String musicText = mContent + mTargetUrl;
            ShareHelper.getInstance().systemShareText(mActivity, musicText, mShareReturnListener);
        }
    }

    /**
     * 去分享
     *
     * @param type SocialConfig.SocialType
     * @return 是否能分享
     */
    public boolean share(SocialConfig.SocialType type) {
        // System sharing ignores the type and the app-availability checks, and always reports
        // success.
        if (SYSTEM_SHARE) {
            loadImage(this::doSystemShare);
            return true;
        }
        // On the Google Play channel without QQ installed, QQ and Qzone fail silently; the other
        // failures below show a toast first.
        if ((type == SocialConfig.SocialType.kQQ || type == SocialConfig.SocialType.kQzone)
                && BaseController.isGooglePlayChannel()
                && !DeviceUtils.checkInstalled(mActivity, QQ_PACKAGE)) {
            return false;
        } else if ((type == SocialConfig.SocialType.kWeiXin || type == SocialConfig.SocialType.kWeiXinCircle) && !WXHelper.isWeiXinAvailable(mActivity)) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.no_weixin_available_share);
            return false;
        } else if (type == SocialConfig.SocialType.kWeCom && !WeComApiHelper.INSTANCE.isWeComAvailable(mActivity)) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.no_wecom_available_share);
            return false;
        } else if (type == SocialConfig.SocialType.kSina && !SinaHelper.isSinaInstall(mActivity)) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.no_weibo_available_share);
            return false;
        }
        // Returns true once sharing is queued; the share itself may run later, after the thumbnail
        // download, and reports through mShareReturnListener.
        loadImage(() -> doShare(type));
        return true;
    }

    /**
     * 加载缩略图
     *
     * @param callback 加载完成回调
     */
    private void loadImage(LoadImageCallback callback) {
        // A download happens only when there is no bitmap and the URL is non-empty; otherwise the
        // callback runs at once on the caller's path.
        if (mThumb == null && !TextUtils.isEmpty(mThumbUrl)) {
            if (mActivity != null) {
                // Both the HUD show and dismiss steps check for a null activity.
                ProgressHUD.showProgressHUB(mActivity);
            }
            ImageLoaderFactory.INSTANCE.getInstance().loadImage(mThumbUrl, (isSuccess, bitmap, url) -> {
                if(mActivity != null) {
                    ProgressHUD.dismiss(mActivity);
                }
                // On a failed load mThumb stays null, but the share still goes ahead with whatever
                // is set.
                if (isSuccess && bitmap != null) {
                    mThumb = bitmap;
                }
                // The cache path is taken whether or not the load succeeded, which lets image
                // shares find the local file after a thumbnail URL download.
                mCachePath = ImageLoaderFactory.INSTANCE.getInstance().getCachePath(mThumbUrl);
                callback.onLoadImageComplete();
            });
        } else {
            callback.onLoadImageComplete();
        }
    }

    /**
     * 去分享
     */
    private void doShare(SocialConfig.SocialType type) {
        // A null type, for example from an unmatched tag, ends here without sharing or calling the
        // listener.
        if (type == null) {
            return;
        }
        // kText matches none of these branches, so nothing is shared for it.
        if (mMediaType == WXMediaType.kWebPage) {
            ShareHelper.getInstance().shareWebPage(type, mActivity, mTitle, mContent, mTargetUrl, mThumb, mThumbUrl, mShareContentWithTitle, mShareReturnListener);
        } else if (mMediaType == WXMediaType.kMusic) {
            ShareHelper.getInstance().shareMusic(type, mActivity, mTitle, mContent, mDataUrl, mTargetUrl, mThumb, mThumbUrl, mShareContentWithTitle, mShareReturnListener);
        } else if (mMediaType == WXMediaType.kVideo) {
            ShareHelper.getInstance().shareVideo(type, mActivity, mTitle, mContent, mDataUrl, mTargetUrl, mThumb, mThumbUrl, mShareContentWithTitle, mShareReturnListener);
        } else if (mMediaType == WXMediaType.kImage) {
            // Images go through shareImage, which passes the local cache path rather than the
            // thumbnail URL.
            shareImage(type);
        } else if (mMediaType == WXMediaType.kMiniProgram) {
            ShareHelper.getInstance().shareMiniProgram(type, mActivity, mTitle, mContent, mTargetUrl, mThumb, mThumbUrl, mMiniProgramImage, mWXMiniProgramObject, mShareContentWithTitle, mShareReturnListener);
        }
    }

    /**
     * 显示分享界面
     *
     * @param title       未使用
     * @param showCopyUrl 是否显示站内好友和拷贝链接
     */
    public void show(String title, boolean showCopyUrl) {
        // A null listener means this class handles the picked item itself.
        show(title, showCopyUrl, null);
    }

    /**
     * 显示分享界面
     *
     * @param title       未使用
     * @param showCopyUrl 是否显示站内好友和拷贝链接
     * @param listener    回调，为空时由本类处理
     */
    public void show(String title, boolean showCopyUrl, EditSheet.OnEditItemSelectedListener listener) {
        // In system-share mode no dialog is shown, and the title and copy-link flag are ignored.
        if (SYSTEM_SHARE) {
            loadImage(this::doSystemShare);
            return;
        }
        // The order of adds below sets the dialog order: in-app friend first and copy link last.
        ObservableArrayList<ShareItem> items = new ObservableArrayList<>();
        if (showCopyUrl) {
            items.add(new ShareItem(TAG_PAL_FISH, DrawableResourceIds.rendavel_logo,
                    mActivity.getString(StringResources.rendavel)));
        }

        // Twitter, Facebook and Messenger appear only when ShareHelper's share config reports
        // support.
        if (ShareHelper.getInstance().getShareConfig().isSupportTwitter()) {
            items.add(new ShareItem(TAG_TWITTER, DrawableResourceIds.twitter_logo, mActivity.getString(StringResources.twitter_share)));
        }
        if (ShareHelper.getInstance().getShareConfig().isSupportFacebook()) {
            items.add(new ShareItem(TAG_FACEBOOK, DrawableResourceIds.facebook_logo, mActivity.getString(StringResources.facebook_share)));
            items.add(new ShareItem(TAG_MESSENGER, DrawableResourceIds.messenger_logo, mActivity.getString(StringResources.messenger_share)));
        }

        // WeChat items are hidden unless the "support_wechat" gray value is true; Moments is added
        // before chat.
        if (GrayValues.getValue("support_wechat", false)) {
            items.add(new ShareItem(TAG_CIRCLE, DrawableResourceIds.wx_circle_logo, mActivity.getString(StringResources.wx_circle)));
            items.add(new ShareItem(TAG_WX, DrawableResourceIds.wx_logo, mActivity.getString(StringResources.wx_friend)));
        }

        // WeCom needs the config switch and a web page or image type, because only those types
        // show it here.
        boolean supportWechatCompany = ConfigStore.INSTANCE.getBoolean(
                "supportShareToWeiXinCompany", false);
        if (supportWechatCompany && (this.mMediaType == WXMediaType.kWebPage ||
                this.mMediaType == WXMediaType.kImage)) {
            items.add(new ShareItem(TAG_WECOM, DrawableResourceIds.weixin_company_logo,
                    mActivity.getString(StringResources.we_com)));
        }

        // Sina is always listed; share later shows a toast if Weibo is not installed.
        items.add(new ShareItem(TAG_SINA, DrawableResourceIds.sina_logo, mActivity.getString(StringResources.sina)));
        // This check matches the one in share, so QQ items only show when that check would let
        // them through.
        if (!BaseController.isGooglePlayChannel()
                || DeviceUtils.checkInstalled(mActivity, QQ_PACKAGE)) {
            items.add(new ShareItem(TAG_QZONE, DrawableResourceIds.qzone_logo, mActivity.getString(StringResources.q_zone)));
            items.add(new ShareItem(TAG_QQ, DrawableResourceIds.qq_logo, mActivity.getString(StringResources.qq)));
        }
        if (showCopyUrl) {
            items.add(new ShareItem(TAG_CL, DrawableResourceIds.copy_link, mActivity.getString(StringResources.copy_link)));
        }
        // A custom listener replaces this class's handling, so the tag mapping, analytics and
        // share only run if that listener calls back into them.
        ShareDialog.Companion.showDilaog(mActivity, items, (it) -> {
            if (listener != null) {
                listener.onEditItemSelected(it);
            } else {
                onEditItemSelected(it);
            }
        });
    }

    /**
     * 分享图片
     *
     * @param type SocialConfig.SocialType
     */
    private void shareImage(SocialConfig.SocialType type) {
        // The toast only warns; the share goes ahead even with an empty cache path.
        if (TextUtils.isEmpty(mCachePath)) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG("请设置图片本地缓存路径");
        }
        ShareHelper.getInstance().shareImage(type, mActivity, mShareContentWithTitle, mTitle, mContent, mTargetUrl, mThumb, mCachePath, mShareReturnListener);
    }

    /**
     * Called once the thumbnail is ready or no download was needed; share and show use it to run
     * the actual share afterwards.
     */
    interface LoadImageCallback {
        void onLoadImageComplete();
    }

    /**
     * Set by the constructors, setShareType or setMiniProgramObject; it drives both item filtering
     * and dispatch.
     */
    public enum WXMediaType {
        kImage, kText, kWebPage, kMusic, kVideo, kMiniProgram,
    }

    public static class ShareItem {
        int tag;
        String text;
        int iconResID;

        /**
         * Leaves iconResID at 0, as no icon is given.
         */
        public ShareItem(int tag, String text) {
            this.tag = tag;
            this.text = text;
        }

        public ShareItem(int tag, int iconResID, String text) {
            this.tag = tag;
            this.iconResID = iconResID;
            this.text = text;
        }
    }

    /**
     * 分享回调
     */
    public interface RendaVelShareListener {
        void onRendaVelShareClick();
    }
}
