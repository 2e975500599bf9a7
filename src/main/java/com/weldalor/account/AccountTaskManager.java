/*
 * Runs account network requests for AccountService callers. Most request methods build a task for
 * one kind of request and ask any earlier task of that kind to cancel. They then store the new
 * task in a field and execute it, so each field holds the newest request of its kind. Several
 * methods share a field, so one of them cancels a pending request from another. Guest registration
 * works differently: caller listeners gather in a set, doGuestRegister keeps at most one task
 * running, and a failed attempt goes to retryGuestRegister. That method tries again up to the
 * attempt cap and waits while the network is down.
 */
package com.weldalor.account;

import android.os.Handler;
import android.text.TextUtils;

import com.weldalor.account.tasks.AccountTask;
import com.obvalia.network.NetworkUtils;
import com.weldalor.utils.CryptoUtils;

import java.util.HashSet;

class AccountTaskManager implements AccountService {
    /**
     * Cap on guest registration attempts counted by mGuestRegisterRetryTimes. With 3, one
     * guestRegister call makes at most three attempts while the network is up, because the first
     * attempt counts too.
     */
    private static final int kGuestRegisterMaxRetryTimes = 3;
    /**
     * Listeners waiting for guest registration. All of them hear the outcome of the next finished
     * attempt and are then dropped. Because this is a HashSet, a listener added twice (by equals)
     * is stored once and called once.
     */
    private final HashSet<GuestRegisterTask.GuestRegisterListener> mGuestRegisterListeners;
    /**
     * Shared by bindPhoneFlash and bindPhoneMessage, so starting either cancels a pending request
     * from the other.
     */
    private BindPhoneFlashTask bindPhoneTask;
    private CheckEmailExistTask checkEmailExistTask;
    private CheckPhoneExistTask checkPhoneExistTask;
    private EmailLoginTask emailLoginTask;
    private FacebookLoginTask facebookLoginTask;
    private FindPasswordTask findPasswordTask;
    private GetEmailVerifyCodeTask getEmailVerifyCodeTask;
    /**
     * Shared by both getVerifyCode overloads.
     */
    private GetVerifyCodeTask getVerifyCodeTask;
    /**
     * Shared by both getVerifyCodeV2 overloads.
     */
    private GetVerifyCodeV2Task getVerifyCodeV2Task;
    private GoogleLoginTask googleLoginTask;
    private GuestRegisterTask guestRegisterTask;
    private LineLoginTask lineLoginTask;
    private LoginCodeTask loginCodeTask;
    private LoginFlashPhoneTask loginFlashPhone;
    private LoginRegisterTask loginRegisterTask;
    private LoginRegisterV2Task loginRegisterV2Task;
    /**
     * Shared by all three userLogin overloads.
     */
    private LoginTask loginTask;
    private LoginUidTask loginUidTask;
    /**
     * Attempts made since the last guestRegister call. doGuestRegister raises it, guestRegister
     * resets it to 0, and retryGuestRegister compares it against the cap.
     */
    private int mGuestRegisterRetryTimes;
    private ModifyAudioBriefTask modifyAudioBriefTask;
    private ModifyBirthdayTask modifyBirthDayTask;
    private ModifyEnglishNameTask modifyEnglishName;
    private ModifyGenderTask modifyGenderTask;
    private ModifyNickNameTask modifyNickName;
    private ModifyPasswordTask modifyPassWordTask;
    private ModifyPhoneNumberTask modifyPhoneNumberTask;
    private ModifySignTask modifySignTask;
    /**
     * Shared by both phoneExistLogin overloads.
     */
    private PhoneLoginExistTask phoneExistLoginTask;
    /**
     * Shared by both phoneExistUnLogin overloads.
     */
    private PhoneUnLoginExistTask phoneExistUnLoginTask;
    private RefreshTokenTask refreshTokenTask;
    private ResetPasswordByEmailTask resetPasswordByEmailTask;
    /**
     * Written by both setAvatar and updateAvatar, with an UpdateAvatarTask stored here as a
     * SetAvatarTask. Neither method cancels the task it replaces.
     */
    private SetAvatarTask setAvatarTask;
    private UpdateAgeLevelTask updateAgeLevelTask;
    private UserEmailRegisterTask userEmailRegisterTask;
    private UserRegisterTask userRegisterTask;
    /**
     * Shared by loginQQ and loginWeChat.
     */
    private WeixinQQLoginV2Task weixinQQLoginV2Task;

    /**
     * Runs after a failed guest attempt and from its own delayed timer. A nonzero user id means an
     * account is already set, so no attempt is made. Trace after guestRegister: attempt 1 sets the
     * count to 1; a failure retries because 1 < 3. Attempt 2 makes it 2 and attempt 3 makes it 3.
     * The next failure stops here because 3 >= 3.
     */
    private void retryGuestRegister() {
        // 已经登陆或超过最大重试次数
        if (0L != AccountManager.instance().getUserId()
                || mGuestRegisterRetryTimes >= kGuestRegisterMaxRetryTimes) {
            return;
        }

        // While offline it reschedules itself every 10 minutes without starting an attempt, so
        // waiting never uses up the count. The checks above run again each time, so a login in the
        // meantime ends the loop.
        if (!NetworkUtils.isNetWorkConnected(AccountManager.helper().getContext())) {
            // 网络未连接，10分钟后重试
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    retryGuestRegister();
                }
            }, 10 * 60 * 1000L);
            return;
        }
        doGuestRegister();
    }

    /**
     * Starts one attempt unless one is already running. A guestRegister call during a running
     * attempt only adds its listener and resets the count, and that listener hears the running
     * attempt's result.
     */
    private void doGuestRegister() {
        if (guestRegisterTask != null) {
            return;
        }

        guestRegisterTask = new GuestRegisterTask(new GuestRegisterTask.GuestRegisterListener() {
            @Override
            public void onRegisterFinished(boolean isSuccess, String message) {
                // Cleared so that the next doGuestRegister, including the retry below, starts a
                // new task instead of returning early.
                guestRegisterTask = null;
                for (GuestRegisterTask.GuestRegisterListener listener : mGuestRegisterListeners) {
                    listener.onRegisterFinished(isSuccess, message);
                }
                // Listeners hear only the first finished attempt. Retries after a failure run with
                // an empty set unless guestRegister adds new listeners.
                mGuestRegisterListeners.clear();
                if (!isSuccess) {
                    retryGuestRegister();
                }
            }
        });
        guestRegisterTask.execute();
        // Counted once per started attempt; the early return above keeps a running attempt from
        // being counted twice.
        mGuestRegisterRetryTimes++;
    }
    @Override
    public void bindPhoneFlash(String token, String password, String region,
                               BindPhoneFlashTask.BindPhoneListener listener) {
        // Pattern used by most request methods here: ask the previous request of this kind to
        // cancel, then overwrite the field so it refers to the newest request.
        if (bindPhoneTask != null) {
            bindPhoneTask.cancel();
        }

        bindPhoneTask = new BindPhoneFlashTask(token, password, region,
                listener);
        bindPhoneTask.execute();
    }

    @Override
    public void bindPhoneMessage(String password, String region, String verifyCode, String phone,
                                 String securityInfo, BindPhoneFlashTask.BindPhoneListener listener) {
        if (bindPhoneTask != null) {
            bindPhoneTask.cancel();
        }

        bindPhoneTask = new BindPhoneFlashTask(password, region, verifyCode, phone,
                securityInfo, listener);
        bindPhoneTask.execute();
    }

    @Override
    public void checkEmailExist(String email, CheckEmailExistTask.CheckEmailExistListener listener) {
        if (checkEmailExistTask != null) {
            // This kind of task is cancelled through its task field rather than a cancel method on
            // the wrapper, as in every call written x.task.cancel() below.
            checkEmailExistTask.task.cancel();
        }
        checkEmailExistTask = new CheckEmailExistTask(email, listener);
        checkEmailExistTask.execute();
    }

    @Override
    public void checkPhoneExist(String phone, String region, CheckPhoneExistTask.CheckPhoneExistListener listener) {
        if (checkPhoneExistTask != null) {
            checkPhoneExistTask.task.cancel();
        }
        checkPhoneExistTask = new CheckPhoneExistTask(phone, region, listener);
        checkPhoneExistTask.execute();
    }

    @Override
    public void executeTask(AccountTask accountTask) {
        // Runs a task built by the caller without storing it, so this manager never cancels it and
        // no later request replaces it.
        accountTask.execute();
    }

    @Override
    public void findPassword(String phone, String region, String verifyCode, String password,
                             FindPasswordTask.FindPasswordListener listener) {
        if (findPasswordTask != null) {
            findPasswordTask.task.cancel();
        }
        findPasswordTask = new FindPasswordTask(phone, region, verifyCode, password,
                listener);
        findPasswordTask.execute();
    }

    @Override
    public void getEmailVerifyCode(String email, String password,
                                   GetVerifyCodeTask.KVerifyCodeType verfiyCodeType, long user_id,
                                   String secretValue, GetEmailVerifyCodeTask.GetEmailVerifyCodeListener listener) {
        if (getEmailVerifyCodeTask != null) {
            getEmailVerifyCodeTask.task.cancel();
        }
        getEmailVerifyCodeTask = new GetEmailVerifyCodeTask(email, password, verfiyCodeType,
                user_id, secretValue, listener);
        getEmailVerifyCodeTask.execute();
    }

    @Override
    public void getVerifyCode(String phone, String region,
                              GetVerifyCodeTask.KVerifyCodeType getVerifyCodeType, long userId, String password,
                              GetVerifyCodeTask.GetVerifyCodeListener listener) {
        if (getVerifyCodeTask != null) {
            getVerifyCodeTask.task.cancel();
        }
        getVerifyCodeTask = new GetVerifyCodeTask(phone, region, getVerifyCodeType, userId,
                password, listener);
        getVerifyCodeTask.execute();
    }

    @Override
    public void getVerifyCodeV2(String phone, String region, int countryId,
            GetVerifyCodeV2Task.KVerifyCodeType getVerifyCodeType, long userId, String password,
            GetVerifyCodeV2Task.GetVerifyCodeV2Listener listener) {
        if (getVerifyCodeV2Task != null) {
            getVerifyCodeV2Task.cancel();
        }
        getVerifyCodeV2Task = new GetVerifyCodeV2Task(phone, region, countryId, getVerifyCodeType,
                userId, password, listener);
        getVerifyCodeV2Task.execute();
    }

    @Override
    public void guestRegister(GuestRegisterTask.GuestRegisterListener listener) {
        // A null listener is accepted and simply not recorded.
        if (listener != null) {
            mGuestRegisterListeners.add(listener);
        }
        // Each call restarts the attempt budget at 0, even while an attempt is already running.
        mGuestRegisterRetryTimes = 0;
        doGuestRegister();
    }

    @Override
    public void loginCode(int countryId, String phone, int phonePrefix, int loginCodeType,
                          LoginCodeTask.LoginCodeListener listener) {
        if (loginCodeTask != null) {
            loginCodeTask.cancel();
        }
        loginCodeTask = new LoginCodeTask(countryId, phone, phonePrefix, loginCodeType, listener);
        loginCodeTask.execute();
    }

    @Override
    public void loginFlashPhone(String securityInfo, String verifyCode, LoginFlashPhoneTask.LoginCallback listener) {
        if (loginFlashPhone != null) {
            loginFlashPhone.cancel();
        }
        loginFlashPhone = new LoginFlashPhoneTask(securityInfo, verifyCode, listener);
        loginFlashPhone.execute();
    }

    @Override
    public void loginQQ(String openId, int countryId, String phone,
                        String verifyCode, WeixinQQLoginV2Task.WeixinQQLoginV2Listener listener) {
        if (weixinQQLoginV2Task != null) {
            weixinQQLoginV2Task.cancel();
        }
        weixinQQLoginV2Task = new WeixinQQLoginV2Task(openId, countryId, phone,
                verifyCode, listener);
        weixinQQLoginV2Task.execute();
    }

    @Override
    public void loginRegister(RegisterParams registerParams, LoginRegisterTask.LoginRegisterListener listener) {
        if (loginRegisterTask != null) {
            loginRegisterTask.task.cancel();
        }
        loginRegisterTask = new LoginRegisterTask(registerParams, listener);
        loginRegisterTask.execute();
    }

    @Override
    public void loginRegisterV2(RegisterParamsV2 registerParamsV2, LoginRegisterV2Task.LoginRegisterV2Listener listener) {
        if (loginRegisterV2Task != null) {
            loginRegisterV2Task.cancel();
        }
        loginRegisterV2Task = new LoginRegisterV2Task(registerParamsV2, listener);
        loginRegisterV2Task.execute();
    }

    @Override
    public void loginUid(String urlSuffix, LoginTask.LoginUidListener listener) {
        if (loginUidTask != null) {
            loginUidTask.cancel();
        }
        loginUidTask = new LoginUidTask(urlSuffix, listener);
        loginUidTask.execute();
    }

    @Override
    public void loginWeChat(String openId, String thirdPartyLoginToken, int countryId,
                            int createAccount,
                            WeixinQQLoginV2Task.WeixinQQLoginV2Listener listener) {
        // Uses weixinQQLoginV2Task like loginQQ, so a WeChat login cancels a pending QQ login and
        // the reverse.
        if (weixinQQLoginV2Task != null) {
            weixinQQLoginV2Task.cancel();
        }
        weixinQQLoginV2Task = new WeixinQQLoginV2Task(openId, thirdPartyLoginToken, countryId,
                createAccount, listener);
        weixinQQLoginV2Task.execute();
    }

    @Override
    public void modifyAudioBrief(String password, int pingLanDelay,
                                 ModifyAudioBriefTask.ModifyAudioBriefListener listener) {
        if (modifyAudioBriefTask != null) {
            modifyAudioBriefTask.cancel();
        }

        modifyAudioBriefTask = new ModifyAudioBriefTask(password, pingLanDelay,
                listener);
        modifyAudioBriefTask.execute();
    }

    @Override
    public void modifyBirthDay(long queryString, ModifyBirthdayTask.ModifyBirthdayListener listener) {
        if (modifyBirthDayTask != null) {
            modifyBirthDayTask.cancel();
        }
        modifyBirthDayTask = new ModifyBirthdayTask(queryString, listener);
        modifyBirthDayTask.execute();
    }

    @Override
    public void modifyEnglishName(String realName, ModifyEnglishNameTask.ModifyEnglishNameListener listener) {
        if (modifyEnglishName != null) {
            modifyEnglishName.cancel();
        }
        modifyEnglishName = new ModifyEnglishNameTask(realName, listener);
        modifyEnglishName.execute();
    }

    @Override
    public void modifyGender(int gender, ModifyGenderTask.ModifyGenderListener listener) {
        if (modifyGenderTask != null) {
            modifyGenderTask.cancel();
        }
        modifyGenderTask = new ModifyGenderTask(gender, listener);
        modifyGenderTask.execute();
    }

    @Override
    public void modifyNickName(String nickName, ModifyNickNameTask.ModifyNickNameListener listener) {
        if (modifyNickName != null) {
            modifyNickName.cancel();
        }
        modifyNickName = new ModifyNickNameTask(nickName, listener);
        modifyNickName.execute();
    }

    @Override
    public void modifyPassword(String password, ModifyPasswordTask.ModifyPasswordListener listener) {
        if (modifyPassWordTask != null) {
            modifyPassWordTask.cancel();
        }
        modifyPassWordTask = new ModifyPasswordTask(password, listener);
        modifyPassWordTask.execute();
    }

    @Override
    public void modifyPhoneNumber(String newPhone, String region, String oldPassword,
                                  String verifyCode, ModifyPhoneNumberTask.ModifyPhoneNumberListener listener) {
        String password;
        // TextUtils.isEmpty is true for null and "". In that case the stored password from
        // AccountManager is sent as is; otherwise the given password goes through
        // CryptoUtils.encodePassword first. Either way the raw argument is never passed to the
        // task.
        if (TextUtils.isEmpty(oldPassword)) {
            password = AccountManager.instance().getPassword();
        } else {
            password = CryptoUtils.encodePassword(oldPassword);
        }

        if (modifyPhoneNumberTask != null) {
            modifyPhoneNumberTask.cancel();
        }
        modifyPhoneNumberTask = new ModifyPhoneNumberTask(newPhone, region, password,
                verifyCode, listener);
        modifyPhoneNumberTask.execute();
    }

    @Override
    public void modifySign(String realName, ModifySignTask.ModifySignListener listener) {
        if (modifySignTask != null) {
            modifySignTask.cancel();
        }
        modifySignTask = new ModifySignTask(realName, listener);
        modifySignTask.execute();
    }

    @Override
    public void phoneExistLogin(int registerType, PhoneLoginExistTask.PhoneLoginExistListener listener) {
        if (phoneExistLoginTask != null) {
            phoneExistLoginTask.cancel();
        }
        phoneExistLoginTask = new PhoneLoginExistTask(registerType, listener);
        phoneExistLoginTask.execute();
    }

    @Override
    public void phoneExistUnLogin(String phone, String region, int phonePrefix, int registerType,
                                  PhoneUnLoginExistTask.PhoneUnLoginExistListener listener) {
        if (phoneExistUnLoginTask != null) {
            phoneExistUnLoginTask.cancel();
        }
        phoneExistUnLoginTask = new PhoneUnLoginExistTask(phone, region, phonePrefix,
                registerType, listener);
        phoneExistUnLoginTask.execute();
    }

    public void refreshToken(long userId, String password, String loginIdentity,
                             RefreshTokenTask.RefreshTokenListener listener) {
        // RefreshTokenTask.cancel stops whichever of its two HTTP steps is in flight.
        if (refreshTokenTask != null) {
            refreshTokenTask.cancel();
        }

        refreshTokenTask = new RefreshTokenTask(userId, password, loginIdentity, listener);
        refreshTokenTask.execute();
    }

    @Override
    public void resetPasswordByEmail(String email, String code, String password,
                                     ResetPasswordByEmailTask.ResetPasswordByEmailListener listener) {
        if (resetPasswordByEmailTask != null) {
            resetPasswordByEmailTask.task.cancel();
        }
        resetPasswordByEmailTask = new ResetPasswordByEmailTask(email, code, password, listener);
        resetPasswordByEmailTask.execute();
    }

    @Override
    public void setAvatar(String url, SetAvatarTask.SetAvatarListener listener) {
        // Unlike most methods here, no earlier avatar request is cancelled; the field is only
        // overwritten.
        setAvatarTask = new SetAvatarTask(url, listener);
        setAvatarTask.execute();
    }

    @Override
    public void thirdFaceBookLogin(String userToken, String loginSecretValue,
                                   String avatarSecretValue, LoginTask.LoginListener listener) {
        if (facebookLoginTask != null) {
            facebookLoginTask.task.cancel();
        }
        facebookLoginTask = new FacebookLoginTask(userToken, loginSecretValue,
                avatarSecretValue, listener);
        facebookLoginTask.execute();
    }

    @Override
    public void thirdGoogleLogin(String userToken, String loginSecretValue,
                                 String avatarSecretValue, LoginTask.LoginListener listener) {
        if (googleLoginTask != null) {
            googleLoginTask.task.cancel();
        }
        googleLoginTask = new GoogleLoginTask(userToken, loginSecretValue, avatarSecretValue,
                listener);
        googleLoginTask.execute();
    }

    @Override
    public void thirdLineLogin(String userToken, String loginSecretValue, String avatarSecretValue,
                               LoginTask.LoginListener listener) {
        if (lineLoginTask != null) {
            lineLoginTask.task.cancel();
        }
        lineLoginTask = new LineLoginTask(userToken, loginSecretValue, avatarSecretValue,
                listener);
        lineLoginTask.execute();
    }

    @Override
    public void updateAgeLevel(String age_level, UpdateAgeLevelTask.UpdateAgeLevelListener listener) {
        if (updateAgeLevelTask != null) {
            updateAgeLevelTask.cancel();
        }
        updateAgeLevelTask = new UpdateAgeLevelTask(age_level, listener);
        updateAgeLevelTask.execute();
    }

    @Override
    public void updateAvatar(String queryString, SetAvatarTask.SetAvatarListener listener) {
        // After this the shared field refers to the update request, so a later setAvatar or
        // updateAvatar call simply overwrites it.
        setAvatarTask = new UpdateAvatarTask(queryString, listener);
        setAvatarTask.execute();
    }

    @Override
    public void userEmailLogin(String email, String password, int accountType,
                               EmailLoginTask.EmailLoginListener listener) {
        if (emailLoginTask != null) {
            emailLoginTask.task.cancel();
        }
        emailLoginTask = new EmailLoginTask(email, password, accountType, listener);
        emailLoginTask.execute();
    }

    @Override
    public void userEmailRegister(RegisterParams registerParams, UserEmailRegisterTask.UserEmailRegisterListener listener) {
        if (userEmailRegisterTask != null) {
            userEmailRegisterTask.task.cancel();
        }

        userEmailRegisterTask = new UserEmailRegisterTask(registerParams, listener);
        userEmailRegisterTask.execute();
    }

    @Override
    public void userLogin(String password, String region, String phone, LoginTask.LoginUidListener listener) {
        // The three userLogin overloads differ only in the fourth constructor argument and all
        // replace loginTask.
        if (loginTask != null) {
            loginTask.task.cancel();
        }
        loginTask = new LoginTask(password, region, phone, listener);
        loginTask.execute();
    }

    @Override
    public void userLogin(String password, String region, String phone, boolean encrypted,
                          LoginTask.LoginUidListener listener) {
        if (loginTask != null) {
            loginTask.task.cancel();
        }
        // The constructor receives the negation of encrypted: encrypted = true passes false.
        loginTask = new LoginTask(password, region, phone, !encrypted, listener);
        loginTask.execute();
    }

    @Override
    public void userLogin(String password, String region, String phone, int loginType,
                          LoginTask.LoginUidListener listener) {
        if (loginTask != null) {
            loginTask.task.cancel();
        }
        loginTask = new LoginTask(password, region, phone, loginType, listener);
        loginTask.execute();
    }

    @Override
    public void userRegister(RegisterParams registerParams, UserRegisterTask.UserRegisterListener listener) {
        if (userRegisterTask != null) {
            userRegisterTask.task.cancel();
        }

        userRegisterTask = new UserRegisterTask(registerParams, listener);
        userRegisterTask.execute();
    }

    @Override
    public void getVerifyCode(String phone, String region, String verifyCodeType, long userId,
                              String password, GetVerifyCodeTask.GetVerifyCodeListener listener) {
        if (getVerifyCodeTask != null) {
            getVerifyCodeTask.task.cancel();
        }
        // Takes the code type as a String instead of KVerifyCodeType but uses the same field, so
        // it cancels a pending request from the other overload.
        getVerifyCodeTask = new GetVerifyCodeTask(phone, region, verifyCodeType, userId,
                password, listener);
        getVerifyCodeTask.execute();
    }

    @Override
    public void getVerifyCodeV2(String phone, String region, int countryId, String verifyCodeType,
            GetVerifyCodeV2Task.KVerifyCodeType getVerifyCodeType, long userId, String password,
            GetVerifyCodeV2Task.GetVerifyCodeV2Listener listener) {
        if (getVerifyCodeV2Task != null) {
            getVerifyCodeV2Task.cancel();
        }
        // Passes both the String and the enum code type to the task, and replaces the field shared
        // with the other overload.
        getVerifyCodeV2Task = new GetVerifyCodeV2Task(phone, region, countryId, verifyCodeType,
                getVerifyCodeType, userId, password, listener);
        getVerifyCodeV2Task.execute();
    }

    @Override
    public void phoneExistLogin(PhoneLoginExistTask.PhoneLoginExistListener listener) {
        if (phoneExistLoginTask != null) {
            phoneExistLoginTask.cancel();
        }
        // No register type is passed here; replaces the field shared with the overload that takes
        // one.
        phoneExistLoginTask = new PhoneLoginExistTask(listener);
        phoneExistLoginTask.execute();
    }

    @Override
    public void phoneExistUnLogin(String phone, String region, int phonePrefix,
                                  PhoneUnLoginExistTask.PhoneUnLoginExistListener listener) {
        if (phoneExistUnLoginTask != null) {
            phoneExistUnLoginTask.cancel();
        }
        // Same as the overload above without registerType, and it replaces the same shared field.
        phoneExistUnLoginTask = new PhoneUnLoginExistTask(phone, region, phonePrefix, listener);
        phoneExistUnLoginTask.execute();
    }

    /**
     * Package-private: instances are created only within com.weldalor.account. The guest listener
     * set and the retry count start empty and at 0.
     */
    AccountTaskManager() {
        this.mGuestRegisterListeners = new HashSet<>();
        this.mGuestRegisterRetryTimes = 0;
    }
}
