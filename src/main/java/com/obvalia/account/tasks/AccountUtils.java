/*
 * Static helpers shared by the account tasks. One checks that a server reply carries a positive
 * user id, one writes a reply's id, password and token into the AccountImpl singleton and saves
 * it, and one grades a candidate password. The bind and sign-in tasks call parseBasicAccountInfo
 * before changeAccountData, so a reply without a valid mid never replaces the stored account.
 */
package com.obvalia.account.tasks;

import android.text.TextUtils;

import com.obvalia.account.AccountImpl;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class AccountUtils {
    /**
     * Returns true only for non-null data whose mid is above zero; optLong yields 0 for a missing
     * or non-numeric mid, so such replies fail.
     */
    public static boolean parseBasicAccountInfo(JSONObject data) {
        if (data != null) {
            long userId = data.optLong("mid");
            return userId > 0;
        }
        return false;
    }

    public static void changeAccountData(JSONObject data) {
        changeAccountData(data, "");
    }

    /**
     * A null or empty pwd falls back to the reply's pw field. data must be non-null. The id,
     * password and token are set first, then the rest of the reply is parsed, and saveToPreference
     * runs last so the saved state holds both.
     */
    public static void changeAccountData(JSONObject data, String pwd) {
        long userId = data.optLong("mid");
        String password = TextUtils.isEmpty(pwd) ? data.optString("pw") : pwd;
        String token = data.optString("token");
        AccountImpl account = AccountImpl.instance();
        account.setAccountData(false, userId, password, token);
        account.parseAccountInfo(data);
        account.saveToPreference();
    }

    /**
     * 校验密码: 0 合法, -5 为空, -4 含空白字符, -3 过短, -2 过长, -1 字符种类少于两种
     */
    public static int checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return -5;
        }

        if (Pattern.compile("\\s+").matcher(password).find()) {
            return -4;
        }

        // Length limits are inclusive: 8 to 16 characters pass, 7 gives -3 and 17 gives -2.
        if(password.length()<8){
            return -3;
        }

        if(password.length()>16){
            return -2;
        }

        // Gives -1 unless the password mixes at least two of uppercase, lowercase, digit and
        // non-word characters; "abcdefgh" matches no pattern and gets -1, while "abcdefg1" matches
        // lowercase plus digit and gets 0.
        if (!Pattern.compile("^(?=.*?[A-Z])(?=(.*[a-z]){1,}).{1,}$").matcher(password).matches()
                && !Pattern.compile("^(?=.*?[A-Z])(?=(.*[\\d]){1,}).{1,}$").matcher(password).matches()
                && !Pattern.compile("^(?=.*?[A-Z])(?=(.*[\\d]){1,}).{1,}$").matcher(password).matches()
                && !Pattern.compile("^(?=(.*[a-z]){1,})(?=(.*[\\d]){1,}).{1,}$").matcher(password).matches()
                && !Pattern.compile("^(?=.*?[A-Z])(?=(.*[\\W]){1,}).{1,}$").matcher(password).matches()
                && !Pattern.compile("^(?=(.*[a-z]){1,})(?=(.*[\\W]){1,}).{1,}$").matcher(password).matches()
                && !Pattern.compile("^(?=(.*[\\d]){1,})(?=(.*[\\W]){1,}).{1,}$").matcher(password).matches()) {
            return -1;
        }
        return 0;
    }
}
