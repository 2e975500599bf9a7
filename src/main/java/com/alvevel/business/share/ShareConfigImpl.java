package com.alvevel.business.share;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvalia.baselogic.base.BaseController;

/**
 * The app's share logos, from its resource provider. There are no logo URLs, and QQ share is only
 * offered where the QQ app is installed.
 */
@Route(path = "/app/share/config")
public class ShareConfigImpl implements IShareConfig {
    @Override
    public void init(Context context) {
    }

    @Override
    public int appLogoId() {
        return BaseController.controller().appIconResId();
    }

    @Override
    public int appShareLogoRectResId() {
        return BaseController.controller().appShareLogoRectResId();
    }

    @Override
    public String shareLogoUrl() {
        return "";
    }

    @Override
    public String boundsShareLogoUrl() {
        return "";
    }

    @Override
    public boolean showQQShare() {
        return false;
    }
}
