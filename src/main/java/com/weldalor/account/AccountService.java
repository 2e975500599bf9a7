/*
 * Declares the asynchronous account operations: login, registration, verification codes, phone and
 * email checks and profile edits. Each takes its inputs and a listener type nested in the task
 * class it belongs to, through which it reports the outcome. AccountManager hands out its
 * AccountTaskManager as this interface through getAccountTask, so callers reach these operations
 * only through that getter.
 */
package com.weldalor.account;

import com.weldalor.account.tasks.AccountTask;

public interface AccountService {

    void bindPhoneFlash(String token, String phone, String verifyCode, BindPhoneTask.BindPhoneListener listener);

    void bindPhoneMessage(String token, String area, String phone, String verifyCode, String password, BindPhoneTask.BindPhoneListener listener);

    void checkEmailExist(String email, CheckEmailExistTask.CheckEmailExistListener listener);

    void checkPhoneExist(String area, String phone, CheckPhoneExistTask.CheckPhoneExistListener listener);

    void modifyPhoneNumber(String token, String area, String phone, String password, ModifyPhoneNumberTask.ModifyPhoneNumberListener listener);

    /**
     * Unlike the other methods, which take raw parameters, this one takes a task that is already
     * built.
     */
    void executeTask(AccountTask task);

    void findPassword(String email, String password, String verifyCode, String token, FindPasswordTask.FindPasswordListener listener);

    /**
     * The two overloads differ in their fourth parameter: one takes a verify-code type enum, the
     * other a token string.
     */
    void getVerifyCode(String area, String phone, GetVerifyCodeTask.KVerifyCodeType codeType, long timestamp, String sign, GetVerifyCodeTask.GetVerifyCodeListener listener);

    void getVerifyCode(String area, String phone, String token, long timestamp, String sign, GetVerifyCodeTask.GetVerifyCodeListener listener);

    void getEmailVerifyCode(String email, String token, GetVerifyCodeTask.KVerifyCodeType codeType, long timestamp, String sign, GetEmailVerifyCodeTask.GetEmailVerifyCodeListener listener);

    void guestRegister(GuestRegisterTask.GuestRegisterListener listener);

    void loginCode(int type, String area, int regtype, int cate, LoginCodeTask.LoginCodeListener listener);

    void loginUid(String uid, LoginTask.LoginUidListener listener);

    void loginWeChat(String token, String area, int regtype, int cate, WeixinQQLoginV2Task.WeixinQQLoginV2Listener listener);

    void loginFlashPhone(String appId, String tk, LoginFlashPhoneTask.LoginCallback cb);

    /**
     * The expiry is passed as a string of seconds, not as a number.
     */
    void loginQQ(String token, int type, String expireTimeInSeconds, String openId, WeixinQQLoginV2Task.WeixinQQLoginV2Listener listener);

    void loginRegister(RegisterParams params, LoginRegisterTask.LoginRegisterListener listener);

    void loginRegisterV2(RegisterParamsV2 params, LoginRegisterV2Task.LoginRegisterV2Listener listener);

    void modifyAudioBrief(String username, int seconds, ModifyAudioBriefTask.ModifyAudioBriefListener listener);

    void modifyBirthDay(long birthDay, ModifyBirthdayTask.ModifyBirthdayListener listener);

    void modifyEnglishName(String englishName, ModifyEnglishNameTask.ModifyEnglishNameListener listener);

    void modifyGender(int gender, ModifyGenderTask.ModifyGenderListener listener);

    void modifyNickName(String nickName, ModifyNickNameTask.ModifyNickNameListener listener);

    void modifyPassword(String password, ModifyPasswordTask.ModifyPasswordListener listener);

    void modifySign(String sign, ModifySignTask.ModifySignListener listener);

    /**
     * One overload omits the registration type and one adds it; the unlogged-in check below pairs
     * the same way.
     */
    void phoneExistLogin(PhoneLoginExistTask.PhoneLoginExistListener listener);

    void phoneExistLogin(int regtype, PhoneLoginExistTask.PhoneLoginExistListener listener);

    void phoneExistUnLogin(String area, String phone, int cate, PhoneUnLoginExistTask.PhoneUnLoginExistListener listener);

    void phoneExistUnLogin(String area, String phone, int cate, int regtype, PhoneUnLoginExistTask.PhoneUnLoginExistListener listener);

    void resetPasswordByEmail(String email, String password, String code, ResetPasswordByEmailTask.ResetPasswordByEmailListener listener);

    void setAvatar(String filePath, SetAvatarTask.SetAvatarListener listener);

    void thirdFaceBookLogin(String name, String accessToken, String url, LoginTask.LoginListener listener);

    void thirdGoogleLogin(String name, String accessToken, String url, LoginTask.LoginListener listener);

    void thirdLineLogin(String name, String accessToken, String url, LoginTask.LoginListener listener);

    void updateAgeLevel(String ageLevel, UpdateAgeLevelTask.UpdateAgeLevelListener listener);

    void updateAvatar(String avatarUrl, SetAvatarTask.SetAvatarListener listener);

    void userEmailLogin(String email, String password, int regType, EmailLoginTask.EmailLoginListener listener);

    void userEmailRegister(RegisterParams params, UserEmailRegisterTask.UserEmailRegisterListener listener);

    /**
     * Three userLogin overloads share uid, password and sign. They differ only by an int type, a
     * boolean isForce, or neither.
     */
    void userLogin(String uid, String password, String sign, final int type, LoginTask.LoginUidListener listener);

    void userLogin(String uid, String password, String sign, boolean isForce, LoginTask.LoginUidListener listener);

    void userLogin(String uid, String password, String sign, LoginTask.LoginUidListener listener);

    void userRegister(RegisterParams params, UserRegisterTask.UserRegisterListener listener);

    /**
     * The second overload adds a ticket and a random string and moves area after codeType; both
     * take a plain int codeType plus an enum extra type.
     */
    void getVerifyCodeV2(String area, String phone, int codeType, GetVerifyCodeV2Task.KVerifyCodeType extraCodeType, long timestamp, String sign, GetVerifyCodeV2Task.GetVerifyCodeV2Listener listener);

    void getVerifyCodeV2(String ticket, String randomStr, int codeType, String area, GetVerifyCodeV2Task.KVerifyCodeType extraCodeType, long timestamp, String sign, GetVerifyCodeV2Task.GetVerifyCodeV2Listener listener);
}
