/*
 * Implements the account operations by building one task object per request and starting it,
 * keeping the latest task of each kind in a field so that a new call first cancels the one still
 * held. Some calls share a field: the two getVerifyCode overloads, QQ and WeChat login, and the
 * two phone-binding calls. Starting either call of such a pair cancels the other's pending task.
 * Guest registration works differently: it queues listeners in a set, runs one task at a time, and
 * after a failure retries up to a fixed count, waiting ten minutes while the network is down.
 * Results reach callers only through the listener each task is given.
 */
package com.obvalia.account.tasks;

import android.os.Handler;
import android.text.TextUtils;

import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountTask;
import com.obvalia.account.LoginRegisterV2Request;
import com.obvalia.account.RegisterRequest;
import com.obvalia.account.entity.KVerifyCodeType;
import com.obvalia.account.entity.KVerifyCodeType2;
import com.obvalia.network.NetworkUtils;
import com.velraria.utils.HashUtils;

import java.util.HashSet;

import tasks.LoginResultListener;
import tasks.PictureVerifyListener;
import tasks.TaskCallback;
import tasks.TaskResultCallback;
import tasks.VerifyCodeListener;
import tasks.CheckVerifyCodeListener;

import org.json.JSONObject;

class AccountTaskManager implements AccountTask {
    /**
     * Fixed at construction; when false, guestRegister returns at once without starting a task or
     * calling its listener, and supportGuest reports the same value.
     */
    private final boolean supportGuestAccount;

    /**
     * Each task field holds the last task started for its operation, or null before the first
     * call; these fields are replaced but not cleared on completion, so the cancel step also runs
     * for a task that has already finished.
     */
    private LoginRegisterTask loginRegisterTask;
    private CheckPhoneExistTask checkPhoneExistTask;
    private CheckVerifyCodeTask checkVerifyCodeTask;
    private GetVerifyCodeTask getVerifyCodeTask;
    private ModifyNickNameTask modifyNickName;
    private ModifyGenderTask modifyGenderTask;
    private ModifyEnglishNameTask modifyEnglishName;
    private ModifySignTask modifySignTask;
    private ModifyBirthDayTask modifyBirthDayTask;
    private LoginUidTask loginUidTask;
    private LoginRegisterV2Task loginRegisterV2Task;
    private GetVerifyCodeV2Task2 getVerifyCodeV2Task;
    private UpdateAgeLevelTask updateAgeLevelTask;
    private ModifyAudioBriefTask modifyAudioBriefTask;
    private PhoneLoginExistTask phoneExistLoginTask;
    private PhoneUnLoginExistTask phoneExistUnLoginTask;
    private UserEmailLoginTask emailLoginTask;
    private UserLoginTask loginTask;
    private UserRegisterTask userRegisterTask;
    private WeixinQqLoginTask weixinQQLoginV2Task;
    private ModifyPhoneNumberTask modifyPhoneNumberTask;
    private BindPhoneTask bindPhoneTask;
    private FacebookLoginTask facebookLoginTask;
    private LineLoginTask lineLoginTask;
    private GoogleLoginTask googleLoginTask;
    private FindPasswordTask findPasswordTask;
    private ResetPasswordByEmailTask resetPasswordByEmailTask;
    private CheckEmailExistTask checkEmailExistTask;
    private OpenLoginTask openLoginTask;
    private LoginCodeTask loginCodeTask;
    private LoginFlashPhoneTask loginFlashPhone;
    private RefreshTokenTask refreshTokenTask;
    /**
     * Non-null only while a guest registration request is in flight; doGuestRegister uses it as
     * the guard against starting a second one, and the finish callback sets it back to null.
     */
    private GuestRegisterTask guestRegisterTask;
    private ModifyPasswordTask modifyPassWordTask;
    private UserEmailRegisterTask userEmailRegisterTask;

    /**
     * Attempts made since the last guestRegister call; doGuestRegister increments it after each
     * start and retryGuestRegister compares it with the limit below.
     */
    private int mGuestRegisterRetryTimes;
    /**
     * With the counter reset to 0, the first attempt leaves it at 1, retries start at 1 and 2, and
     * after the third failure 3 < 3 is false, so retrying stops after three attempts.
     */
    private static final int K_GUEST_REGISTER_MAX_RETRY_TIMES = 3;
    /**
     * Callers waiting for the next guest registration result; the set keeps one entry per distinct
     * listener, and its iteration order, which is the order of notification, is not defined.
     */
    private final HashSet<TaskResultCallback> mGuestRegisterListeners = new HashSet<>();

    AccountTaskManager(boolean supportGuest) {
        supportGuestAccount = supportGuest;
    }

    @Override
    public void loginRegister(final RegisterRequest request, final TaskResultCallback listener) {
        // The previous registration is cancelled through its getTask accessor before the field is
        // replaced.
        if (null != loginRegisterTask) {
            loginRegisterTask.getTask().cancel();
        }

        loginRegisterTask = new LoginRegisterTask(request, listener);
        loginRegisterTask.execute();
    }

    @Override
    public void loginRegisterV2(final LoginRegisterV2Request request, final TaskResultCallback listener) {
        // The V2 task is cancelled through its own cancel method; loginRegister and
        // loginRegisterV2 use separate fields, so they do not cancel each other.
        if (null != loginRegisterV2Task) {
            loginRegisterV2Task.cancel();
        }

        loginRegisterV2Task = new LoginRegisterV2Task(request, listener);
        loginRegisterV2Task.execute();
    }

    @Override
    public void checkPhoneExist(final String countryCode, final String phone, final TaskCallback listener) {
        if (null != checkPhoneExistTask) {
            checkPhoneExistTask.getTask().cancel();
        }

        checkPhoneExistTask = new CheckPhoneExistTask(countryCode, phone, listener);
        checkPhoneExistTask.execute();
    }

    @Override
    public void getVerifyCode(final String countryCode, final String phone, final KVerifyCodeType type, final long timeoutSecond,
                              final String token, final PictureVerifyListener listener) {
        // Both getVerifyCode overloads store into getVerifyCodeTask, so a request with a string
        // type cancels one made with a KVerifyCodeType, and the reverse.
        if (null != getVerifyCodeTask) {
            getVerifyCodeTask.getTask().cancel();
        }

        getVerifyCodeTask = new GetVerifyCodeTask(countryCode, phone, type, timeoutSecond,
                token, listener);
        getVerifyCodeTask.execute();
    }

    @Override
    public void getVerifyCode(final String countryCode, final String phone, final String verifyType, final long timeoutSecond,
                              final String token, final PictureVerifyListener listener) {
        if (null != getVerifyCodeTask) {
            getVerifyCodeTask.getTask().cancel();
        }

        // Same flow as the overload above; only the verify type is passed as a raw string instead
        // of the enum.
        getVerifyCodeTask = new GetVerifyCodeTask(countryCode, phone, verifyType, timeoutSecond,
                token, listener);
        getVerifyCodeTask.execute();
    }

    @Override
    public void getVerifyCodeV2(String area, String mobile, int reason, KVerifyCodeType2 verifyType, long expired, String token, VerifyCodeListener listener) {
        // Both V2 overloads share getVerifyCodeV2Task, which is separate from getVerifyCodeTask,
        // so a V1 and a V2 code request do not cancel each other.
        if (null != getVerifyCodeV2Task) {
            getVerifyCodeV2Task.cancel();
        }
        getVerifyCodeV2Task = new GetVerifyCodeV2Task2(area, mobile, reason, verifyType, expired, token, listener);
        getVerifyCodeV2Task.execute();
    }

    @Override
    public void getVerifyCodeV2(String area, String mobile, int reason, String lastReason, KVerifyCodeType2 verifyType, long expired, String token, VerifyCodeListener listener) {
        if (null != getVerifyCodeV2Task) {
            getVerifyCodeV2Task.cancel();
        }
        // The extra lastReason goes to the task's longer constructor; cancellation and field reuse
        // match the overload above.
        getVerifyCodeV2Task = new GetVerifyCodeV2Task2(area, mobile, reason, lastReason, verifyType, expired, token, listener);
        getVerifyCodeV2Task.execute();
    }

    @Override
    public void checkVerifyCode(final String countryCode, final String phone, final String code, final KVerifyCodeType type,
                                final CheckVerifyCodeListener listener) {
        if (null != checkVerifyCodeTask) {
            // The previous check is cancelled through its task field directly; both
            // checkVerifyCode overloads share this field.
            checkVerifyCodeTask.task.cancel();
        }

        checkVerifyCodeTask = new CheckVerifyCodeTask(countryCode, phone, code, type, listener);
        checkVerifyCodeTask.execute();
    }

    @Override
    public void checkVerifyCode(final String countryCode, final String phone, final String code, final String verifyType,
                                final CheckVerifyCodeListener listener) {
        if (null != checkVerifyCodeTask) {
            checkVerifyCodeTask.task.cancel();
        }

        checkVerifyCodeTask = new CheckVerifyCodeTask(countryCode, phone, code, verifyType, listener);
        checkVerifyCodeTask.execute();
    }


    @Override
    public void modifyNickName(final String nickName, final TaskCallback listener) {
        // Profile edits each have their own field, so a nickname change does not cancel a pending
        // gender or birthday change, but a second nickname change cancels the first.
        if (null != modifyNickName) {
            modifyNickName.cancel();
        }

        modifyNickName = new ModifyNickNameTask(nickName, listener);
        modifyNickName.execute();
    }

    @Override
    public void modifyGender(final int gender, final TaskCallback listener) {
        if (null != modifyGenderTask) {
            modifyGenderTask.cancel();
        }

        modifyGenderTask = new ModifyGenderTask(gender, listener);
        modifyGenderTask.execute();
    }

    @Override
    public void modifyEnglishName(String name, TaskCallback listener) {
        if (null != modifyEnglishName) {
            modifyEnglishName.cancel();
        }

        modifyEnglishName = new ModifyEnglishNameTask(name, listener);
        modifyEnglishName.execute();
    }

    @Override
    public void modifyPassword(String newPassword, TaskCallback listener) {
        // The new password goes to the task as given; unlike modifyPhoneNumber, no hashing happens
        // at this level.
        if (null != modifyPassWordTask) {
            modifyPassWordTask.cancel();
        }

        modifyPassWordTask = new ModifyPasswordTask(newPassword, listener);
        modifyPassWordTask.execute();
    }

    @Override
    public void guestRegister(TaskResultCallback listener) {
        // Without guest support the call does nothing and the listener is never called back.
        if (!supportGuestAccount) {
            return;
        }

        // A null listener is skipped, but the registration still runs.
        if (null != listener) {
            mGuestRegisterListeners.add(listener);
        }
        // The retry budget is reset on every call, even while a task is running; in that case
        // doGuestRegister returns early and the new listener is served by the running task's
        // result.
        mGuestRegisterRetryTimes = 0;
        doGuestRegister();
    }

    @Override
    public void updateAgeLevel(String level, TaskCallback callback) {
        if (null != updateAgeLevelTask) {
            updateAgeLevelTask.cancel();
        }
        updateAgeLevelTask = new UpdateAgeLevelTask(level, callback);
        updateAgeLevelTask.execute();
    }

    @Override
    public void modifySign(String sign, TaskResultCallback listener) {
        // Takes a TaskResultCallback rather than a TaskCallback because ModifySignTask hands
        // response data to it on one failure path.
        if (null != modifySignTask) {
            modifySignTask.cancel();
        }
        modifySignTask = new ModifySignTask(sign, listener);
        modifySignTask.execute();
    }

    @Override
    public void modifyBirthDay(long birthDay, TaskCallback listener) {
        if (null != modifyBirthDayTask) {
            modifyBirthDayTask.cancel();
        }
        modifyBirthDayTask = new ModifyBirthDayTask(birthDay, listener);
        modifyBirthDayTask.execute();
    }

    @Override
    public void loginUid(String token, TaskResultCallback listener) {
        // loginUid has its own field, so it does not cancel a pending userLogin or third-party
        // login.
        if (null != loginUidTask) {
            loginUidTask.cancel();
        }
        loginUidTask = new LoginUidTask(token, listener);
        loginUidTask.execute();
    }

    @Override
    public void modifyAudioBrief(String audioBrief, int duration, TaskCallback listener) {
        if (null != modifyAudioBriefTask) {
            modifyAudioBriefTask.cancel();
        }
        modifyAudioBriefTask = new ModifyAudioBriefTask(audioBrief, duration, listener);
        modifyAudioBriefTask.execute();
    }

    @Override
    public void phoneExistLogin(TaskResultCallback listener) {
        // Both phoneExistLogin overloads share phoneExistLoginTask; the second also passes the
        // caller's last login type.
        if (null != phoneExistLoginTask) {
            phoneExistLoginTask.cancel();
        }
        phoneExistLoginTask = new PhoneLoginExistTask(listener);
        phoneExistLoginTask.execute();
    }

    @Override
    public void phoneExistLogin(int lastLoginType, TaskResultCallback listener) {
        if (null != phoneExistLoginTask) {
            phoneExistLoginTask.cancel();
        }
        phoneExistLoginTask = new PhoneLoginExistTask(lastLoginType, listener);
        phoneExistLoginTask.execute();
    }

    @Override
    public void phoneExistUnLogin(String countryId, String phone, int role, TaskResultCallback listener) {
        // Both phoneExistUnLogin overloads share one field; the second also passes termType to the
        // task.
        if (null != phoneExistUnLoginTask) {
            phoneExistUnLoginTask.cancel();
        }
        phoneExistUnLoginTask = new PhoneUnLoginExistTask(countryId, phone, role, listener);
        phoneExistUnLoginTask.execute();
    }

    @Override
    public void phoneExistUnLogin(String countryId, String phone, int role, int termType, TaskResultCallback listener) {
        if (null != phoneExistUnLoginTask) {
            phoneExistUnLoginTask.cancel();
        }
        phoneExistUnLoginTask = new PhoneUnLoginExistTask(countryId, phone, role, termType, listener);
        phoneExistUnLoginTask.execute();
    }

    @Override
    public void userEmailLogin(String email, String password, int role, TaskResultCallback listener) {
        // Email login keeps its own field, separate from loginTask, so an email login does not
        // cancel a phone login.
        if (null != emailLoginTask) {
            emailLoginTask.getTask().cancel();
        }

        emailLoginTask = new UserEmailLoginTask(email, password, role, listener);
        emailLoginTask.execute();
    }

    @Override
    public void checkEmailExist(String email, TaskCallback taskCallback) {
        if (null != checkEmailExistTask) {
            checkEmailExistTask.getTask().cancel();
        }

        checkEmailExistTask = new CheckEmailExistTask(email, taskCallback);
        checkEmailExistTask.execute();
    }

    @Override
    public void userLogin(String countryCode, String phone, String password, TaskResultCallback listener) {
        // All three userLogin overloads share loginTask, so only the most recent phone and
        // password login is left uncancelled.
        if (null != loginTask) {
            loginTask.getTask().cancel();
        }

        loginTask = new UserLoginTask(countryCode, phone, password, listener);
        loginTask.execute();
    }

    @Override
    public void userLogin(String countryCode, String phone, String password, boolean isResetPassword, TaskResultCallback listener) {
        if (null != loginTask) {
            loginTask.getTask().cancel();
        }

        // The task receives the negation of isResetPassword as its boolean argument: a call with
        // isResetPassword true passes false.
        loginTask = new UserLoginTask(countryCode, phone, password, !isResetPassword, listener);
        loginTask.execute();
    }

    @Override
    public void userLogin(String countryCode, String phone, String password, int loginType, TaskResultCallback listener) {
        if (null != loginTask) {
            loginTask.getTask().cancel();
        }
        loginTask = new UserLoginTask(countryCode, phone, password, loginType, listener);
        loginTask.execute();
    }

    @Override
    public void userRegister(RegisterRequest request, TaskResultCallback listener) {
        if (null != userRegisterTask) {
            userRegisterTask.getTask().cancel();
        }

        userRegisterTask = new UserRegisterTask(request, listener);
        userRegisterTask.execute();
    }

    @Override
    public void userEmailRegister(RegisterRequest request, TaskResultCallback listener) {
        // Email registration has its own field, so it runs independently of userRegister.
        if (null != userEmailRegisterTask) {
            userEmailRegisterTask.getTask().cancel();
        }

        userEmailRegisterTask = new UserEmailRegisterTask(request, listener);
        userEmailRegisterTask.execute();
    }

    @Override
    public void resetPasswordByEmail(String email, String password, String token, TaskCallback callback) {
        if (resetPasswordByEmailTask != null) {
            resetPasswordByEmailTask.getTask().cancel();
        }

        resetPasswordByEmailTask = new ResetPasswordByEmailTask(email, password, token, callback);
        resetPasswordByEmailTask.execute();
    }

    @Override
    public void loginQQ(String openID, int openType, String token, String appName, LoginResultListener listener) {
        // QQ and WeChat logins share weixinQQLoginV2Task, so starting one cancels a pending login
        // of the other kind.
        if (null != weixinQQLoginV2Task) {
            weixinQQLoginV2Task.cancel();
        }

        weixinQQLoginV2Task = new WeixinQqLoginTask(openID, openType, token, appName, listener);
        weixinQQLoginV2Task.execute();
    }

    @Override
    public void loginWeChat(String openID, String token, int role, int clientType, LoginResultListener listener) {
        if (null != weixinQQLoginV2Task) {
            weixinQQLoginV2Task.cancel();
        }
        // Uses the WeixinQqLoginTask constructor that takes role and clientType; the QQ call above
        // uses the one with openType and appName.
        weixinQQLoginV2Task = new WeixinQqLoginTask(openID, token, role, clientType, listener);
        weixinQQLoginV2Task.execute();
    }


    @Override
    public void bindPhoneFlash(String phone, String accessToken, String verifyToken, TaskResultCallback callback) {
        // bindPhoneFlash and bindPhoneMessage share bindPhoneTask and select different
        // BindPhoneTask constructors through their argument lists.
        if (null != bindPhoneTask) {
            bindPhoneTask.cancel();
        }
        bindPhoneTask = new BindPhoneTask(phone, accessToken, verifyToken, callback);
        bindPhoneTask.execute();
    }

    @Override
    public void bindPhoneMessage(String phone, String verifyToken, String code, String accessToken, String openType, TaskResultCallback callback) {
        if (null != bindPhoneTask) {
            bindPhoneTask.cancel();
        }
        bindPhoneTask = new BindPhoneTask(phone, verifyToken, code, accessToken, openType, callback);
        bindPhoneTask.execute();
    }

    @Override
    public void setAvatar(String portraitImgId, TaskCallback listener) {
        // No field keeps this task, so a later setAvatar call does not cancel an earlier one and
        // both requests can finish.
        SetAvatarTask setAvatarTask = new SetAvatarTask(portraitImgId, listener);
        setAvatarTask.execute();
    }

    @Override
    public void modifyPhoneNumber(String countryCode, String phoneNumber, String newPassword, String code, TaskCallback listener) {
        // An empty or null new password keeps the stored password from AccountImpl; otherwise the
        // new one is encoded with HashUtils before it reaches the task.
        String password = TextUtils.isEmpty(newPassword) ? AccountImpl.instance().getPassword() : HashUtils.encodePassword(newPassword);
        if (null != modifyPhoneNumberTask) {
            modifyPhoneNumberTask.cancel();
        }
        modifyPhoneNumberTask = new ModifyPhoneNumberTask(countryCode, phoneNumber, password, code, listener);
        modifyPhoneNumberTask.execute();
    }

    @Override
    public void thirdFaceBookLogin(String openId, String key, String token, TaskResultCallback listener) {
        // Facebook, LINE and Google logins each keep their own field, so only a repeat login with
        // the same provider cancels a pending one.
        if (null != facebookLoginTask) {
            facebookLoginTask.getTask().cancel();
        }

        facebookLoginTask = new FacebookLoginTask(openId, key, token, listener);
        facebookLoginTask.execute();
    }

    @Override
    public void thirdLineLogin(String channelId, String accessToken, String openId, TaskResultCallback listener) {
        if (null != lineLoginTask) {
            lineLoginTask.getTask().cancel();
        }

        lineLoginTask = new LineLoginTask(channelId, accessToken, openId, listener);
        lineLoginTask.execute();
    }

    @Override
    public void thirdGoogleLogin(String clientID, String idToken, String redirectURI, TaskResultCallback listener) {
        if (null != googleLoginTask) {
            googleLoginTask.getTask().cancel();
        }

        googleLoginTask = new GoogleLoginTask(clientID, idToken, redirectURI, listener);
        googleLoginTask.execute();
    }

    @Override
    public void findPassword(String countryCode, String password, String code, String ticket, TaskCallback listener) {
        if (null != findPasswordTask) {
            findPasswordTask.getTask().cancel();
        }

        findPasswordTask = new FindPasswordTask(countryCode, password, code, ticket, listener);
        findPasswordTask.execute();
    }

    @Override
    public void openLogin(int openType, String openKey,
                          String openId, String access_token, TaskResultCallback listener) {
        if (null != openLoginTask) {
            openLoginTask.mTask.cancel();
        }

        // OpenLoginTask sends the current user id along with the open credentials; that class
        // decides how the result updates the account.
        openLoginTask = new OpenLoginTask(openType, openKey, openId, access_token, listener);
        openLoginTask.execute();
    }

    @Override
    public void refreshToken(long uid, String token, String anonToken, TaskCallback listener) {
        // A new refresh cancels the pending one, so only the most recent uid and token pair is
        // left uncancelled.
        if (null != refreshTokenTask) {
            refreshTokenTask.cancel();
        }

        refreshTokenTask = new RefreshTokenTask(uid, token, anonToken, listener);
        refreshTokenTask.execute();
    }

    @Override
    public void loginCode(int uid, String code, int role, int type, TaskResultCallback listener) {
        if (null != loginCodeTask) {
            loginCodeTask.cancel();
        }
        loginCodeTask = new LoginCodeTask(uid, code, role, type, listener);
        loginCodeTask.execute();
    }

    @Override
    public void loginFlashPhone(String token, String appKey, TaskResultCallback listener) {
        if (null != loginFlashPhone) {
            loginFlashPhone.cancel();
        }
        loginFlashPhone = new LoginFlashPhoneTask(token, appKey, listener);
        loginFlashPhone.execute();
    }

    @Override
    public boolean supportGuest() {
        return supportGuestAccount;
    }

    private void doGuestRegister() {
        // Guard for the single in-flight registration: further calls only add listeners, which the
        // running task's callback will notify.
        if (guestRegisterTask != null) {
            // task already in running, do nothing here
            return;
        }

        guestRegisterTask = new GuestRegisterTask(new TaskResultCallback() {
            @Override
            public void onTaskFinished(boolean isSuccess, int errorCode, String errMsg, JSONObject param) {
                // Cleared first, so that a listener that calls guestRegister from inside the
                // callback starts a fresh task instead of hitting the guard.
                guestRegisterTask = null;
                // A copy is notified and the set is cleared before the loop, so listeners added
                // during notification wait for the next attempt instead of changing the set being
                // iterated.
                HashSet<TaskResultCallback> listeners = new HashSet<>(mGuestRegisterListeners);
                mGuestRegisterListeners.clear();
                for (TaskResultCallback listener : listeners) {
                    listener.onTaskFinished(isSuccess, errorCode, errMsg, param);
                }

                // Only listeners registered before this attempt hear its result; retries after a
                // failure run with an empty set unless guestRegister adds listeners in the
                // meantime.
                if (isSuccess) {
                    return;
                }
                retryGuestRegister();
            }
        });
        guestRegisterTask.execute();
        // The counter is incremented after execute, so the first attempt has already made it 1
        // before any retry check.
        mGuestRegisterRetryTimes++;
    }

    private void retryGuestRegister() {
        // A non-zero user id means an account already exists, so no further guest attempt is made,
        // including from a delayed retry.
        if (0 != AccountImpl.instance().getUserId()) {
            return;
        }

        // Once the counter reaches the limit, the retry chain ends without notice; the listeners
        // were already told of the failure.
        if (mGuestRegisterRetryTimes < K_GUEST_REGISTER_MAX_RETRY_TIMES) {
            if (NetworkUtils.isNetWorkConnected(AccountImpl.helper().getContext())) {
                doGuestRegister();
            } else {
                // if there is no active network, re-try after 10 min
                Handler handler = new Handler();
                // new Handler() binds to the Looper of the thread running this callback; the delay
                // is 10 * 60 * 1000 = 600000 ms. Waiting does not raise the counter, so the check
                // repeats every ten minutes until the network returns or a user id appears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryGuestRegister();
                    }
                }, 10 * 60 * 1000);
            }
        }
    }

    /**
     * 执行一个用户任务
     */
    @Override
    public void executeTask(BaseAccountTask task) {
        // Runs any account task directly; no field tracks it, so nothing in this class cancels it
        // later.
        task.execute();
    }
}
