/*
 * Decides whether the privacy policy prompt is still due by comparing a stored accepted version
 * with the current version for the user's group.
 */
package com.obvalia.baselogic.utils;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.base.BaseController;
import com.velraria.utils.AppStatus;

public class PrivacyPolicyUtils {
    public static final String K_SHARE_PREFERENCE_KEY_PRIVACY_POLICY_CODE_FORTEACHER = "teacher_code_privacy_policy";
    public static final int TEACHERPRIVACYCODE = 1;

    public static final String K_SHARE_PREFERENCE_KEY_PRIVACY_POLICY_CODE_FORJUNIOR = "junior_code_privacy_policy";
    public static final int JUNIORPRIVACYCODE = 1;

    public static boolean needShowPrivacy(){

        String channel = AppStatus.getAppHelper().packageChannel();

        // The googleplay channel never gets the prompt.
        if("googleplay".equals(channel)) {
            return false;
        }
        // Junior and customer users share one preference key, and everyone else uses the teacher
        // key. The prompt is due while the stored value, 0 by default, is below 1; raising a
        // version constant makes it due again.
        if(BaseController.isJunior() || BaseController.isCustomer()){
            return JUNIORPRIVACYCODE > PreferenceUtils.getInt(K_SHARE_PREFERENCE_KEY_PRIVACY_POLICY_CODE_FORJUNIOR, 0);
        }

        return TEACHERPRIVACYCODE > PreferenceUtils.getInt(K_SHARE_PREFERENCE_KEY_PRIVACY_POLICY_CODE_FORTEACHER, 0);
    }
}
