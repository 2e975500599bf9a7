package com.weldalor.utils;

import com.velraria.utils.Account;
import com.weldalor.utils.helper.AppHelper;

/**
 * Process-wide holder of the signed-in account and the app helper; the app sets sAccount at
 * start-up, the helper is made on first use.
 */
public class AccountHelper {

    public static Account sAccount;
    public static AppHelper sAppHelper;

    public static Account getAccount() {
        return sAccount;
    }

    public static AppHelper getAppHelper() {
        if (sAppHelper == null) {
            sAppHelper = new AppHelper(AppContext.getContext());
        }
        return sAppHelper;
    }

    public static int getCate() {
        return sAccount == null ? 1 : sAccount.getCate();
    }
}
