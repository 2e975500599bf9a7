package com.weldalor.utils.helper;

import com.velraria.utils.AppStatus;

/**
 * sAppType is the app source sent as the "h-src" header; atype and product id are those of
 * AppStatus's app helper.
 */
public class AppTypeHelper {

    public static int sAppType;

    public static int getAType() {
        return AppStatus.getAppHelper().getAType();
    }

    public static void setAppProductID(int appProductID) {
        AppStatus.getAppHelper().setAppProductID(appProductID);
    }
}
