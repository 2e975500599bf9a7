package com.obvalia.baselogic.share;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.service.ShareService;
import com.obvalia.data.SocialConfig;

import callback.ResultCallback2;
import callback.VoidCallback;
import cn.cydevex.web.IWebBridge;

/**
 * Hands each share on to ViewModuleShare: the panel for openSharePanel, one platform for share and
 * shareMusic (SharePlatform values are the panel's item tags). returnListener gets an outside
 * platform's result, shareListener the tap on in-app friends.
 */
@Route(path = "/app_common/service/share")
public final class ShareServiceImpl implements ShareService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void openSharePanel(Activity activity, ViewModuleShare.WXMediaType shareMediaType, String title,
                               String shareTitle, String shareContent, String imageUrl, String targetUrl,
                               RendaVelShareContent rendaVelShareContent,
                               ResultCallback2<? super Boolean, ? super SocialConfig.SocialType> returnListener,
                               VoidCallback shareListener, String dataUrl, boolean showPahFish) {
        createShare(activity, shareMediaType, shareTitle, shareContent, dataUrl, imageUrl, targetUrl,
                rendaVelShareContent, returnListener, shareListener).show(title, showPahFish);
    }

    @Override
    public void share(Activity activity, SharePlatform sharePlatform, ViewModuleShare.WXMediaType shareMediaType,
                      String shareTitle, String shareContent, String imageUrl, String targetUrl,
                      RendaVelShareContent rendaVelShareContent,
                      ResultCallback2<? super Boolean, ? super SocialConfig.SocialType> returnListener,
                      VoidCallback shareListener) {
        createShare(activity, shareMediaType, shareTitle, shareContent, null, imageUrl, targetUrl,
                rendaVelShareContent, returnListener, shareListener).onEditItemSelected(sharePlatform.getValue());
    }

    @Override
    public void shareMusic(Activity activity, SharePlatform sharePlatform, ViewModuleShare.WXMediaType shareMediaType,
                           String shareTitle, String shareContent, String dataUrl, String imageUrl, String targetUrl,
                           RendaVelShareContent rendaVelShareContent,
                           ResultCallback2<? super Boolean, ? super SocialConfig.SocialType> returnListener,
                           VoidCallback shareListener) {
        createShare(activity, shareMediaType, shareTitle, shareContent, dataUrl, imageUrl, targetUrl,
                rendaVelShareContent, returnListener, shareListener).onEditItemSelected(sharePlatform.getValue());
    }

    private ViewModuleShare createShare(Activity activity, ViewModuleShare.WXMediaType shareMediaType,
                                        String shareTitle, String shareContent, String dataUrl, String imageUrl,
                                        String targetUrl, RendaVelShareContent rendaVelShareContent,
                                        ResultCallback2<? super Boolean, ? super SocialConfig.SocialType> returnListener,
                                        VoidCallback shareListener) {
        ViewModuleShare share = new ViewModuleShare(activity, shareMediaType);
        share.setShareContent(shareTitle, shareContent, dataUrl, targetUrl, null, imageUrl);
        share.setAdditionalContent(rendaVelShareContent);
        if (returnListener != null) {
            share.setShareReturnListener(new IWebBridge.ShareCallback() {
                @Override
                public void onShareReturn(boolean succ, SocialConfig.SocialType s) {
                    returnListener.invoke(succ, s);
                }

                @Override
                public void onShareClick(SocialConfig.SocialType s) {

                }
            });
        }
        if (shareListener != null) {
            share.setRendaVelShareListener(shareListener::invoke);
        }
        return share;
    }
}
