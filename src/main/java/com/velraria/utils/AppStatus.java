/*
 * Global static access to the account and to a helper created on first use, plus the category
 * rule.
 */
package com.velraria.utils;

public class AppStatus {

    public static Account sAccount;
    private static com.obvalia.utils.helper.AppHelper sAppHelper;
    public static int cate = 1;

    public static Account getAccount() {
        return sAccount;
    }

    public static com.obvalia.utils.helper.AppHelper getAppHelper() {
        // Created on first use from AppContextHolder, so setContext must be called before this.
        if (sAppHelper == null) {
            sAppHelper = com.obvalia.utils.helper.AppHelper.getInstance(AppContextHolder.getContext());
        }

        return sAppHelper;
    }

    /**
     * Returns the public cate field (default 1) when the helper reports reading, phonics or
     * math-student mode. Otherwise it returns 2 for a servicer and 1 for everyone else.
     */
    public static int getCate() {

        if (getAppHelper().isReading() || getAppHelper().isPhonics() || getAppHelper().isMathStu()) {
            return cate;
        }

        if (isServicer()) {
            return 2;
        }

        return 1;
    }

    public static boolean isServicer() {
        return getAppHelper().isServicer();
    }

}
