/*
 * Declares every network account operation behind AccountImpl: login by several providers,
 * registration, verification codes, token refresh, profile edits and password changes.
 * AccountTaskFactory picks the implementation from a region flag. Callers learn results only
 * through the listener or callback they pass in.
 */
package com.obvalia.account;

import com.obvalia.account.entity.KVerifyCodeType;
import com.obvalia.account.entity.KVerifyCodeType2;
import com.obvalia.account.tasks.BaseAccountTask;

import tasks.LoginResultListener;
import tasks.PictureVerifyListener;
import tasks.TaskCallback;
import tasks.TaskResultCallback;
import tasks.VerifyCodeListener;
import tasks.CheckVerifyCodeListener;

public interface AccountTask {

    void loginUid(String uid, TaskResultCallback callback);

    void loginQQ(String openId, int atype, String accessToken, String vid, LoginResultListener listener);

    void loginWeChat(String code, String country, int atype, int vtype, LoginResultListener listener);

    void thirdGoogleLogin(String openId, String accessToken, String country, TaskResultCallback listener);

    void thirdFaceBookLogin(String openId, String accessToken, String country, TaskResultCallback listener);

    void thirdLineLogin(String openId, String accessToken, String country, TaskResultCallback listener);

    /**
     * General third-party login whose provider is chosen by atype, next to the provider-specific
     * methods above.
     */
    void openLogin(int atype, String openId, String accessToken, String vid, TaskResultCallback listener);

    /**
     * These userLogin overloads differ only in extra inputs: an atype, or a flag about syncing
     * word steps.
     */
    void userLogin(String phone, String pwd, String countryCode, TaskResultCallback callback);

    void userLogin(String phoneOrEmail, String pwd, String countryCode, int atype, TaskResultCallback callback);

    void userEmailLogin(String email, String password, int atype, TaskResultCallback callback);

    void userLogin(String phone, String pwd, String countryCode, boolean needSyncWordStep, TaskResultCallback callback);

    void phoneExistLogin(int loginType, TaskResultCallback callback);

    void phoneExistLogin(TaskResultCallback callback);

    /**
     * Takes a RegisterRequest; loginRegisterV2 below takes a LoginRegisterV2Request instead.
     */
    void userRegister(RegisterRequest request, TaskResultCallback callback);

    void userEmailRegister(RegisterRequest request, TaskResultCallback callback);

    void loginRegisterV2(LoginRegisterV2Request request, TaskResultCallback callback);

    void loginRegister(RegisterRequest request, TaskResultCallback callback);

    void phoneExistUnLogin(String phone, String countryCode, int cateType, int gender, TaskResultCallback taskResultCallback);

    void phoneExistUnLogin(String phone, String countryCode, int loginType, TaskResultCallback taskResultCallback);

    /**
     * Overloads accept either an enum type or a free-form type string; allowPass and
     * verificationCode travel with the request.
     */
    void getVerifyCode(String phone, String countryCode, KVerifyCodeType type, long allowPass, String verificationCode, PictureVerifyListener listener);

    void getVerifyCode(String phone, String countryCode, String verifyTypeExt, long allowPass, String verificationCode, PictureVerifyListener listener);

    void getVerifyCodeV2(String phone, String countryCode, int sendType, KVerifyCodeType2 verifyTypeExt, long allowPass, String verificationCode, VerifyCodeListener listener);

    void getVerifyCodeV2(String phone, String countryCode, int sendType, String verifyTypeExt, KVerifyCodeType2 verifyCodeType, long allowPass, String verificationCode, VerifyCodeListener listener);

    void checkVerifyCode(String phone, String countryCode, String verifyCode, KVerifyCodeType type, CheckVerifyCodeListener listener);

    void checkVerifyCode(String phone, String countryCode, String verifyCode, String verifyTypeExt, CheckVerifyCodeListener listener);

    /**
     * AccountImpl.updateAccountData calls this with the stored uid and password, and a null
     * identity for guests.
     */
    void refreshToken(long uid, String pwd, String identity, TaskCallback listener);

    void modifyNickName(final String nickName, TaskCallback listener);

    void modifyAudioBrief(final String url, final int duration, TaskCallback listener);

    void modifyEnglishName(final String englishName, TaskCallback listener);

    void modifySign(final String sign, TaskResultCallback listener);

    void modifyGender(final int gender, TaskCallback listener);

    void modifyBirthDay(final long day, TaskCallback listener);

    void modifyPhoneNumber(String phone, String countryCode, String pwd, String verifyCode, TaskCallback listener);

    void setAvatar(final String filename, TaskCallback listener);

    void modifyPassword(final String pwd, TaskCallback listener);

    void resetPasswordByEmail(String email, String pwd, String code, TaskCallback taskCallback);

    void findPassword(String phone, String pwd, String countryCode, String verifyCode, TaskCallback listener);

    /**
     * AccountImpl calls this with a null listener during logout and when no user id is stored.
     */
    void guestRegister(TaskResultCallback listener);

    void loginCode(int atype, String code, int gender, int birthday, TaskResultCallback callback);

    void checkPhoneExist(String phone, String countryCode, TaskCallback listener);

    void checkEmailExist(String email, TaskCallback callback);

    void loginFlashPhone(String phone, String code, TaskResultCallback callback);

    void bindPhoneMessage(String phone, String countryCode, String code, String pwd, String name, TaskResultCallback listener);

    void bindPhoneFlash(String phone, String countryCode, String code, TaskResultCallback listener);

    void updateAgeLevel(String level, final TaskCallback callback);

    /**
     * AccountImpl stores guest data only when this returns true, and exposes the same answer.
     */
    boolean supportGuest();

    /**
     * Runs a prepared BaseAccountTask directly.
     */
    void executeTask(BaseAccountTask task);
}
