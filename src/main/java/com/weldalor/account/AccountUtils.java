/*
 * Static helpers for account data. changeAccountData copies id, password and token from a server
 * JSON object into AccountManager and lets it parse the rest. checkPassword scores a password
 * against format rules. The other two test for a positive id and persist AccountManager's state.
 */
package com.weldalor.account;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AccountUtils {
    public static void changeAccountData(JSONObject info) {
        // optLong and optString return 0 and "" when a key is missing, so a reply without these
        // fields still reaches setAccountData with those defaults.
        long userId = info.optLong("mid");
        String password = info.optString("pw");
        String token = info.optString("token");

        AccountManager instance = AccountManager.instance();
        instance.setAccountData(false, userId, password, token);
        instance.parseAccountInfo(info);
    }

    // 验证密码是否合法
    public static int checkPassword(String password) {
        // Checks run in a fixed order and the first failure decides the code. Empty gives -5, any
        // whitespace -4, under 8 chars -3, over 16 chars -2. Otherwise the result is 0 if a
        // pattern below matches, else -1. Example: "abc def12" gives -4 before length is checked;
        // "abcdefgh" passes length but has one kind only, so -1; "abcdefg1" matches lowercase plus
        // digit, so 0.
        if (TextUtils.isEmpty(password)) {
            return -5;//密码不能为空
        }
        Matcher m = Pattern.compile("\\s+").matcher(password);
        if (m.find()) {
            return -4;//密码不能含有空格
        }

        // Length counts UTF-16 chars, and both 8 and 16 are accepted.
        if (password.length() < 8) {
            return -3;//密码至少需要8位
        }

        if (password.length() > 16) {
            return -2;//密码不能超过16位
        }

        String passwordDiffTypes = "^(?=.*?[A-Z])(?=(.*[a-z]){1,}).{1,}$";
        Matcher matcher = Pattern.compile(passwordDiffTypes).matcher(password);
        //判断是否大写字母、小写字母、数字、字符中的两种组合
        if (matcher.matches()) {
            return 0;
        }

        passwordDiffTypes = "^(?=.*?[A-Z])(?=(.*[\\d]){1,}).{1,}$";
        matcher = Pattern.compile(passwordDiffTypes).matcher(password);
        if (matcher.matches()) {
            return 0;
        }

        passwordDiffTypes = "^(?=.*?[A-Z])(?=(.*[\\d]){1,}).{1,}$";
        matcher = Pattern.compile(passwordDiffTypes).matcher(password);
        if (matcher.matches()) {
            return 0;
        }

        passwordDiffTypes = "^(?=(.*[a-z]){1,})(?=(.*[\\d]){1,}).{1,}$";
        matcher = Pattern.compile(passwordDiffTypes).matcher(password);
        if (matcher.matches()) {
            return 0;
        }

        // \W excludes letters, digits and underscore, so an underscore never counts as a symbol:
        // "abcdefg_" returns -1.
        passwordDiffTypes = "^(?=.*?[A-Z])(?=(.*[\\W]){1,}).{1,}$";
        matcher = Pattern.compile(passwordDiffTypes).matcher(password);
        if (matcher.matches()) {
            return 0;
        }

        passwordDiffTypes = "^(?=(.*[a-z]){1,})(?=(.*[\\W]){1,}).{1,}$";
        matcher = Pattern.compile(passwordDiffTypes).matcher(password);
        if (matcher.matches()) {
            return 0;
        }

        passwordDiffTypes = "^(?=(.*[\\d]){1,})(?=(.*[\\W]){1,}).{1,}$";
        matcher = Pattern.compile(passwordDiffTypes).matcher(password);
        if (matcher.matches()) {
            return 0;
        }

        return -1; //密码不符合要求
    }

    public static boolean parseBasicAccountInfo(JSONObject info) {
        // True only for a positive mid; a missing key yields 0 and so false.
        return info.optLong("mid") > 0;
    }

    public static void saveAccountData() {
        AccountManager.instance().saveToPreference();
    }

}
