package com.alvevel.business.share;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app's share logos and switches, served at /app/share/config.
 */
public interface IShareConfig extends IProvider {
    int appLogoId();

    int appShareLogoRectResId();

    String shareLogoUrl();

    String boundsShareLogoUrl();

    boolean showQQShare();
}
