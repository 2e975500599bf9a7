/*
 * Supplies resource ids for icons, share logos, the guide page and the splash screen;
 * BaseController forwards each call and returns 0 when no provider is set.
 */
package com.obvalia.baselogic.base;

public interface ResourceProvider {
    int appIconResId();

    int appNotifyIconResId();

    int appRectIconResId();

    int appShareLogoRectResId();

    int appShareLogoResId();

    int appShareLogoRoundResId();

    int guidePageLogoResId();

    int shareCheckInLogo();

    int splashBackResourceId();

    int splashBottomResId();

    int splashCenterImageResId();
}
