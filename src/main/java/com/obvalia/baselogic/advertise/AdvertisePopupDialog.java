/*
 * Popup that shows one advertise image with a close button and reports show, click and share
 * results under one event id. Tapping the image either shares a separate share image to the circle
 * target and opens the route afterwards, or opens the route directly. The listener hears true for
 * that direct path and false for the close button or the root view. Image width is 250dp, or 80%
 * of that in landscape, and the height keeps the aspect ratio. The ratio comes from the loaded
 * bitmap when getLength is 0, otherwise from the advertise's own height and length with a GIF
 * load.
 */
package com.obvalia.baselogic.advertise;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;
import app.popup2.BasePopup;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.advertise.model.Advertise;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.social.WXHelper;
import com.obvalia.data.EventReporter;
import com.obvalia.data.SocialConfig;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baselogic.ViewIds;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AdvertisePopupDialog extends BasePopup {
    /**
     * Each report uses this id, with a label of action prefix plus the advertise name.
     */
    private final static String EVENT_ID = "market_popup";

    public AdvertisePopupDialog(final Activity activity, final Advertise advertise,
                                final AdvertisePopupDialog.OnAdvertiseClickListener listener) {
        super(activity, LayoutIds.view_advertise_pop_up_dlg);

        // Reported in the constructor, so every constructed popup counts as shown.
        EventReporter.reportEvent(EVENT_ID, "market_popup_show_" + advertise.getName());

        addViewHolder(new BasePopup.ViewHolders.ViewHolder<ImageView>(ViewIds.img_advertise) {
            @Override
            public void onGetView(BasePopup basePopup, ImageView view) {
                view.setOnClickListener(v -> {
                    EventReporter.reportEvent(EVENT_ID, "market_popup_click_" + advertise.getName());
                    // A non-empty share image takes the share path. This branch always dismisses
                    // with true and never calls the listener.
                    if (!TextUtils.isEmpty(advertise.getShareIemage())) {
                        // Without the share app, the toast still goes along with opening the route
                        // directly, so the tap is not lost.
                        if (!WXHelper.isWeiXinAvailable(activity)) {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.no_weixin_available_share);
                            PageRouter.INSTANCE.openUrl(activity, advertise.getRoute(), new JsonMap());
                        } else {
                            startShare(AdvertisePopupDialog.this, activity, advertise.getShareIemage(), advertise.getRoute(), advertise.getName());
                        }
                        if (basePopup != null) {
                            basePopup.dismiss(true);
                        }
                    } else {
                        // Counts as jumped only when the route is non-empty and openUrl reports
                        // success. dismiss gets the negation, so a jump passes false.
                        boolean isJumped =
                                !TextUtils.isEmpty(advertise.getRoute()) &&
                                        PageRouter.INSTANCE.openUrl(activity, advertise.getRoute(), new JsonMap()).getResult();
                        if (basePopup != null) {
                            basePopup.dismiss(!isJumped);
                        }
                        if (listener != null) {
                            listener.onClick(true);
                        }
                    }
                });

                // A length of 0 means the advertise gives no size, so the ratio has to come from
                // the bitmap once it is loaded.
                if (advertise.getLength() == 0) {
                    ImageLoaderFactory.INSTANCE.getInstance().loadImage(advertise.getImageUrl(), (success, bitmap, strUrl) -> {
                        if (success) {
                            if (bitmap != null) {
                                boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

                                // RendaVelBaseActivity's own landscape flag overrides the
                                // configuration orientation.
                                if (activity instanceof RendaVelBaseActivity) {
                                    isLandscape = ((RendaVelBaseActivity) activity).isScreenLandscape();
                                }

                                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();

                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                width = (int) (AutoSizeUtils.dp2px(activity, 250) * (isLandscape ? 0.8 : 1));
                                // Multiplying before dividing keeps precision. For example, a
                                // 500x1000 bitmap at a width of 750px gets a height of
                                // 1000*750/500 = 1500.
                                height = height * width / bitmap.getWidth();

                                // The existing params are changed when present, otherwise new ones
                                // are made. Either way they are set back on the view.
                                if (lp != null) {
                                    lp.width = width;
                                    lp.height = height;
                                } else {
                                    lp = new FrameLayout.LayoutParams(width, height);
                                }

                                view.setLayoutParams(lp);
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } else {
                    boolean isLandscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

                    if (activity instanceof RendaVelBaseActivity) {
                        isLandscape = ((RendaVelBaseActivity) activity).isScreenLandscape();
                    }

                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                    int width = (int) (AutoSizeUtils.dp2px(activity, 250) * (isLandscape ? 0.8 : 1));
                    // Safe from division by zero because this branch runs only when getLength is
                    // non-zero. For example, height 400 and length 500 at a width of 750 gives
                    // 600.
                    int height = advertise.getHeight() * width / advertise.getLength();

                    if (lp != null) {
                        lp.width = width;
                        lp.height = height;
                    } else {
                        lp = new FrameLayout.LayoutParams(width, height);
                    }

                    view.setLayoutParams(lp);
                    ImageLoaderFactory.INSTANCE.getInstance().diplayGifImage(advertise.getImageUrl(), view);
                }
            }
        });

        addViewHolder(new BasePopup.ViewHolders.ViewHolder<ImageView>(ViewIds.imgClose) {
            @Override
            public void onGetView(BasePopup basePopup, ImageView view) {
                view.setOnClickListener(v -> {
                    if (basePopup != null) {
                        basePopup.dismiss(true);
                    }
                    if (listener != null) {
                        listener.onClick(false);
                    }
                });
            }
        });

        // The view that carries the layout's own id closes the popup the same way as the close
        // button, reporting false.
        addViewHolder(new BasePopup.ViewHolders.ViewHolder<View>(ViewIds.view_advertise_pop_up_dlg) {
            @Override
            public void onGetView(BasePopup basePopup, View view) {
                view.setOnClickListener(v -> {
                    if (basePopup != null) {
                        basePopup.dismiss(true);
                    }
                    if (listener != null) {
                        listener.onClick(false);
                    }
                });
            }
        });
    }

    /**
     * Static entry point used from the click lambda; it forwards to the private shareCircle.
     */
    static void startShare(AdvertisePopupDialog advertisePopupDialog, Activity activity, String shareImage, String path, String name) {
        advertisePopupDialog.shareCircle(activity, shareImage, path, name);
    }

    private void shareCircle(final Activity mActivity, String shareImage, String path, String name) {
        final ViewModuleShare share = new ViewModuleShare(mActivity, ViewModuleShare.WXMediaType.kImage);
        share.setCachePath(ImageLoaderFactory.INSTANCE.getInstance().getCachePath(shareImage));
        share.setShareType(ViewModuleShare.WXMediaType.kImage);
        // A success or failure report is sent, and the route opens whatever the share result.
        share.setShareReturnListener(new IWebBridge.ShareCallback() {
            @Override
            public void onShareClick(SocialConfig.SocialType shareType) {
            }

            @Override
            public void onShareReturn(boolean isSuccess, SocialConfig.SocialType shareType) {
                if (isSuccess) {
                    EventReporter.reportEvent(EVENT_ID, "market_popup_sharesuccess_" + name);
                } else {
                    EventReporter.reportEvent(EVENT_ID, "market_popup_sharefail_" + name);
                }
                PageRouter.INSTANCE.openUrl(mActivity, path, new JsonMap());
            }
        });
        // Sharing starts only after the share image loads to a non-null bitmap. A failed load
        // means share is never called.
        ImageLoaderFactory.INSTANCE.getInstance().loadImage(shareImage, (success, bitmap, strUrl) -> {
            if (success) {
                if (bitmap != null) {
                    share.setShareContent("", "", "", bitmap, "");
                    share.share(SocialConfig.SocialType.kWeiXinCircle);
                }
            }
        });
    }

    /**
     * isClickAdvertise is true only for an image tap with no share image, and false for the close
     * button or the root view.
     */
    public interface OnAdvertiseClickListener {
        void onClick(boolean isClickAdvertise);
    }
}
