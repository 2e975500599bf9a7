/*
 * Shows an overlay on top of an activity that offers to unlock a picture book, either by signing
 * in or by sharing a link to WeChat moments. show inflates the layout into the window's decor
 * view, where onFinishInflate binds the child views and click handlers, and then calls setData,
 * which stores the book, product, lock status and listener and picks the button colour and texts
 * from the status. A tap on the container either calls unlock at once for the sign-in status or
 * shares first and unlocks only after a successful share. unlock posts the book id and status to
 * the server; on success it reports an event, notifies the listener and removes the overlay.
 */
package com.alvevel.reading.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.image.ImageLoaderFactory;

import cn.cydevex.web.IWebBridge;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvevel.reading.DrawableIds;
import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.StringResources;
import com.alvevel.reading.ViewIds;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.book.ui.BookView;
import com.alvevel.reading.product.model.PictureBookProduct;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.baselogic.share.SharePlatform;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.data.DataUtils;
import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;

import callback.ResultCallback2;

public class PictureBookUnlockAlert extends RelativeLayout implements IWebBridge.ShareCallback {
    /**
     * Event name and the two tags that unlock reports after a successful request, one for the
     * sign-in path and one for the share path.
     */
    public static final String K_EVENT_UNLOCK_PICBOOKS = "Unlock_Picbooks";
    public static final String K_TAG_SHARE_CHECK_IN_SUCCESS = "分享解锁成功";
    public static final String K_TAG_CHECK_IN_UNLOCK_SUCCESS = "签到解锁成功";

    private PictureBook mPictureBook;
    private PictureBookProduct mPictureBookProduct;
    /**
     * Compared against the sign-in lock value to choose the unlock path, and sent unchanged as the
     * "action" request parameter; any other value takes the share path.
     */
    private int mStatus;
    private Activity mActivity;
    private UnlockListener mListener;

    private ImageView ivClose;
    private BookView bookView;
    private TextView tvStudyCount;
    private TextView tvUnlock;
    private TextView tvTip;
    /**
     * Constructor context, used for string lookups and event reporting; mActivity, set later by
     * setData, is what the share service receives.
     */
    private Context mContext;

    public PictureBookUnlockAlert(Context context) {
        super(context);
        mContext = context;
    }

    public PictureBookUnlockAlert(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public PictureBookUnlockAlert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public PictureBookUnlockAlert(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound here, so setData can only run after inflation has finished; show keeps
        // that order.
        bookView = findViewById(ViewIds.bookView);
        tvStudyCount = findViewById(ViewIds.tvStudyCount);
        tvUnlock = findViewById(ViewIds.tvUnlock);
        tvTip = findViewById(ViewIds.tvTip);
        ivClose = findViewById(ViewIds.ivClose);

        init();
    }

    private void init() {
        findViewById(ViewIds.vgContainer).setOnClickListener(v -> {
            EventReporter.reportBuriedLog(mContext, false, 2,
                    DataUtils.getJsonString("refer_url", "unknown"),
                    "1.2_A512444_page.2_Default_area.2_A512446_ele");
            // Sign-in status unlocks directly, with no share step.
            if (mStatus == PictureBookProduct.PictureBookLockStatus.signInLock.value()) {
                unlock();
            } else {
                // Share to WeChat moments once the cover image is loaded; a successful share unlocks the book
                ImageLoaderFactory.INSTANCE.getInstance().loadImage(mPictureBook.getCoverOrigin(), (success, bitmap, message) -> {
                    // Share service is looked up by its router path each time the cover finishes
                    // loading.
                    ShareService shareService = (ShareService) ARouter.getInstance().build("/app_common/service/share").navigation();
                    // Fills the share URL template with product id, book id, a literal "0", user
                    // id and app type; the + "" concatenations turn the numeric ids into strings.
                    String bookShareLink = String.format(RendaVelShareUrlSuffix.kSharePictureBookProduct.value(),
                            mPictureBookProduct.getProcutId() + "", mPictureBook.getBookId() + "", "0", AccountImpl.instance().getUserId() + "", AppStatus.getAppHelper().getAppType());
                    String title = mContext.getString(StringResources.unlock_share_title, mPictureBook.getTitle());
                    String content = mContext.getString(StringResources.unlock_share_content);
                    // Only a true first argument starts unlock; the social type is ignored.
                    ResultCallback2<Boolean, SocialConfig.SocialType> shareListener = (aBoolean, socialType) -> {
                        if (aBoolean) {
                            unlock();
                        }
                        return null;
                    };
                    // Sends the thumbnail cover as the image and the formatted link as a web page
                    // to the moments platform.
                    shareService.share(mActivity, SharePlatform.WECHAT_CIRCLE, ViewModuleShare.WXMediaType.kWebPage,
                            title, content, mPictureBook.getCoverThumb(), bookShareLink,
                            null, shareListener, null);
                });
            }
        });

        ivClose.setOnClickListener(v -> hide());

        // Fixes the cover view width at 143 dp converted to pixels for the current screen density.
        bookView.setWidth(DeviceUtils.dpToPx(143.0F, getContext()));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        hide();
        return true;
    }

    /**
     * Does nothing when there is no parent, so a close tap followed by the delayed hide after
     * unlocking does no harm.
     */
    private void hide() {
        ViewGroup parentViewGroup = (ViewGroup) getParent();
        if (parentViewGroup != null) {
            parentViewGroup.removeView(this);
        }
    }

    /**
     * Assumes the decor view is a FrameLayout. Inflating with attachToRoot false gives the alert
     * layout params from the decor view, while adding it only after setData means it is never
     * shown without data.
     */
    public static void show(Activity activity, PictureBook pictureBook, PictureBookProduct product, int status, UnlockListener listener) {
        FrameLayout decorViewGroup = (FrameLayout) activity.getWindow().getDecorView();
        PictureBookUnlockAlert unlockAlert = (PictureBookUnlockAlert) LayoutInflater.from(activity)
                .inflate(LayoutRes.junior_picbook_unlock_alert, decorViewGroup, false);
        unlockAlert.setData(activity, pictureBook, product, status, listener);
        decorViewGroup.addView(unlockAlert);
    }

    /**
     * Must be called before the alert can handle a click, because the click paths read the book,
     * product and activity set here.
     */
    public void setData(Activity activity, PictureBook pictureBook, PictureBookProduct product, int status,
                        UnlockListener listener) {
        mActivity = activity;
        mPictureBook = pictureBook;
        mPictureBookProduct = product;
        mStatus = status;
        mListener = listener;
        bookView.setBookCover(pictureBook.getCoverThumb());
        tvStudyCount.setText(mContext.getString(StringResources.study_count, product.getPlayCount()));
        if (status == PictureBookProduct.PictureBookLockStatus.signInLock.value()) {
            tvUnlock.setBackgroundResource(DrawableIds.shape_picturebook_unlock_bg_yellow);
            tvUnlock.setText(mContext.getResources().getString(StringResources.unlock_sign_in));
            tvTip.setText(mContext.getResources().getString(StringResources.unlock_sign_in_tip));
        } else {
            tvUnlock.setBackgroundResource(DrawableIds.shape_picturebook_unlock_bg_green);
            tvUnlock.setText(mContext.getResources().getString(StringResources.unlock_share));
            tvTip.setText(mContext.getResources().getString(StringResources.unlock_share_tip));
        }
    }

    @Override
    public void onShareClick(SocialConfig.SocialType socialType) {

    }

    /**
     * Same rule as the share listener: a successful share return unlocks, a failed one changes
     * nothing.
     */
    @Override
    public void onShareReturn(boolean success, SocialConfig.SocialType socialType) {
        if (success) {
            unlock();
        }
    }

    /**
     * The container stays disabled while the request is in flight. Only a failure enables it
     * again.
     */
    private void unlock() {
        findViewById(ViewIds.vgContainer).setEnabled(false);
        new HttpRequestBuilder("/ugc/picturebook/unlock")
                .addParam("bookid", mPictureBook.getBookId())
                .addParam("action", mStatus)
                .setListener(httpTask -> {
                    // Only a successful result reports, notifies and hides; the container stays
                    // disabled until then.
                    if (httpTask.m_result._succ) {
                        if (mStatus ==
                                PictureBookProduct.PictureBookLockStatus.signInLock.value()) {
                            EventReporter.reportEvent(mContext, K_EVENT_UNLOCK_PICBOOKS, K_TAG_CHECK_IN_UNLOCK_SUCCESS);
                        } else {
                            EventReporter.reportEvent(mContext, K_EVENT_UNLOCK_PICBOOKS, K_TAG_SHARE_CHECK_IN_SUCCESS);
                        }
                        if (mListener != null) {
                            mListener.unlockSuccess();
                        }

                        // Hide is delayed by 200 ms through this view's handler, so the alert
                        // stays on screen briefly after the listener has run.
                        postDelayed(PictureBookUnlockAlert.this::hide, 200);
                    } else {
                        findViewById(ViewIds.vgContainer).setEnabled(true);
                    }
                })
                .build();
    }

    /**
     * Called only after the server confirms the unlock, before the alert is removed.
     */
    public interface UnlockListener {
        void unlockSuccess();
    }
}
