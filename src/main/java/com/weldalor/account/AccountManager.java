/*
 * Holds the signed-in user's credentials and profile in memory, persists them as one encrypted
 * JSON record in preferences, and tells registered listeners when the user, token or profile
 * changes. The constructor restores the saved record through loadFromPreference, and
 * saveToPreference writes it back from getJson, so both sides must use the same keys.
 * setAccountData switches users and tokens, while parseAccountInfo merges server profile data.
 * Logout first walks the before-logout listeners one at a time and only then resets the state to a
 * guest and posts the logged-out event.
 */
package com.weldalor.account;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.weldalor.image.AvatarImage;
import com.velraria.utils.EventMessage;
import com.weldalor.utils.CryptUtils;
import com.velraria.utils.HashUtils;
import com.velraria.utils.DebugLog;
import com.weldalor.utils.PreferenceUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户帐号管理，负责用户帐号有关的凭证数据记录及变化通知
 *
 * @see AccountHelper
 */
public class AccountManager extends Account implements RefreshTokenTask.RefreshTokenListener {

    /**
     * Zero means no account; updateAccountData skips the refresh in that case and logout resets it
     * to zero.
     */
    private long mUserId;
    private boolean mIsGuest;
    private String mToken;
    private String mPassword;
    private String mNickName;
    private long mBirthDay;
    private String mLoginIdentify;
    private String mPhone;
    private String mEmail;
    private String mAvatar;
    private String mSignText;
    private String mEnglishName;
    private String mAudioBrief;
    private int mAudioBriefDuration;
    private int mGender;
    private int mVipType;
    private String mAgelevel;
    private int mCate;
    private String mPuid;
    private String mArea;
    private long mRt;

    // 好奇心尾巴
    private String mPendanturl;
    // 装扮
    private String mDynamicurl;

    // 最后更新帐号数据的时间
    private long mLastUpdateAccountDataTime;

    // 帐号被踢出登出
    private boolean mIsLogoutByKick;
    private String mLogoutTips;

    /**
     * Copy-on-write sets ignore duplicate registrations, and listeners added or removed during a
     * notification loop don't change that loop.
     */
    private final CopyOnWriteArraySet<Account.UserChangedListener> mOnUserChangedListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<TokenChangedListener> mOnTokenChangedListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BeforeLogoutListener> mBeforeLogoutListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<MemberInfoUpdateListener> mOnMemberInfoUpdateListeners = new CopyOnWriteArraySet<>();
    private final AccountTaskManager mAccountTask;

    private final AccountHelper mAccountHelper;

    public AccountManager(AccountHelper helper) {
        // Set before loading so that a missing or unparsable saved record leaves a guest state.
        mIsGuest = true;
        mAccountHelper = helper;
        mAccountTask = new AccountTaskManager();
        loadFromPreference();
    }

    public static AccountHelper helper() {
        return sAccount.mAccountHelper;
    }

    public static AccountManager instance() {
        return sAccount;
    }

    /**
     * Preference key of the flag telling loadFromPreference whether the stored record needs
     * decrypting; saveToPreference always sets it to true.
     */
    private final String mEncryptKeyName = "AccountEncrypt";

    // 从本地读取保存的用户数据
    private void loadFromPreference() {
        // A record written without encryption, with the flag false or absent, is parsed as it is.
        String accountData = PreferenceUtils.getString("AccountData", null);
        boolean isEncrypt = PreferenceUtils.getBoolean(mEncryptKeyName, false);
        if (null != accountData) {
            if (isEncrypt) {
                DebugLog.d("before decrypt data");
                accountData = CryptUtils.decryptPassword(accountData);
                DebugLog.d("after decrypt data");
            }
            try {
                // Only this constructor can throw, so a parse failure leaves every field at its
                // initial value. Missing keys fall back to the optX defaults: "" for plain
                // optString, 0 for numbers, guest true and cate 1.
                JSONObject userobj = new JSONObject(accountData);
                mUserId = userobj.optLong("uid");
                mPassword = userobj.optString("pw");
                mNickName = userobj.optString("un");
                mBirthDay = userobj.optLong("birthday");
                // getJson leaves out keys whose value is null, so a null token saved earlier comes
                // back as null here rather than "".
                mToken = userobj.optString("tk", null);
                mLoginIdentify = userobj.optString("login_identify", null);
                mPhone = userobj.optString("ph", null);
                mAvatar = userobj.optString("avatar");
                mSignText = userobj.optString("sign");
                mEnglishName = userobj.optString("enname");
                mAudioBrief = userobj.optString("audio", null);
                mAudioBriefDuration = userobj.optInt("audio_du");
                mGender = userobj.optInt("gender", 0);
                mVipType = userobj.optInt("gov", 0);
                mIsGuest = userobj.optBoolean("guest", true);
                mCate = userobj.optInt("cate", 1);
                mPuid = userobj.optString("puid");
                mArea = userobj.optString("area");
                mRt = userobj.optLong("rt");
                mAgelevel = userobj.optString("agelevel");

                // 好奇心尾巴
                mPendanturl = userobj.optString("pendanturl");
                // 装扮
                mDynamicurl = userobj.optString("dynamicurl");

                mEmail = userobj.optString("email", null);
            } catch (JSONException e) {
                // 忽略解析错误，恢复成初始登录本地状态
            }
        }
    }

    public interface ActionFinishedListener {

        void onActionFinished();
    }

    /**
     * Runs the listeners one after another. Each one gets a callback that removes it from the
     * copied set and recurses, so the next listener starts only after the previous one calls
     * onActionFinished. If a listener never calls it, finishNotifyListener never runs and the
     * logout never completes.
     */
    private void notifyBeforeLogout(final CopyOnWriteArraySet<BeforeLogoutListener> listeners,
                                    final ActionFinishedListener finishNotifyListener) {
        Iterator<BeforeLogoutListener> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            final BeforeLogoutListener listener = iterator.next();
            listener.beforeLogout(new ActionFinishedListener() {

                @Override
                public void onActionFinished() {
                    // 通知下一个 BeforeLogoutListener
                    listeners.remove(listener);
                    notifyBeforeLogout(listeners, finishNotifyListener);
                }
            });
        } else {
            Log.i("zl", "====onActionFinished=");
            finishNotifyListener.onActionFinished(); // 所有回调结束，通知终点
        }
    }

    void logout(boolean isLogoutByKick, String logoutTips) {

        // Works on a copy because each finished listener is removed from the set it walks; the
        // registered set keeps all its listeners.
        final CopyOnWriteArraySet<BeforeLogoutListener> tmpListeners = new CopyOnWriteArraySet<>(mBeforeLogoutListeners);
        notifyBeforeLogout(tmpListeners, new ActionFinishedListener() {

            @Override
            public void onActionFinished() {

                // Turns the account into a guest with uid 0 and no password or token. This
                // notifies user-changed listeners when the previous state was not already guest
                // uid 0, and always notifies token listeners.
                setAccountData(true, 0, null, null);

                mAvatar = null;
                mLoginIdentify = null;
                mBirthDay = 0;
                mCate = 1;
                mPuid = "";
                mPhone = "";
                mNickName = "";
                mRt = 0;
                mEmail = null;
                mVipType = 0;
                mGender = 0;
                mSignText = "";
                mArea = "";

                mDynamicurl = "";
                mPendanturl = "";
                mAgelevel = "";

                // Saved before the kick flags and the event, so receivers of kLoggedOut read the
                // reset record.
                saveToPreference();

                // Set before the event is posted, so its handlers can already query isLogoutByKick
                // and logoutTips.
                mIsLogoutByKick = isLogoutByKick;
                mLogoutTips = logoutTips;

                EventBus.getDefault().post(new EventMessage(AccountEventType.kLoggedOut));
            }
        });
    }

    @Override
    public void registerOnUserChangedListener(Account.UserChangedListener listener) {
        mOnUserChangedListeners.add(listener);
    }

    @Override
    public void unregisterOnUserChangedListener(Account.UserChangedListener listener) {
        mOnUserChangedListeners.remove(listener);
    }

    @Override
    public void registerOnTokenChangedListener(TokenChangedListener listener) {
        mOnTokenChangedListeners.add(listener);
    }

    @Override
    public void unregisterOnTokenChangedListener(TokenChangedListener listener) {
        mOnTokenChangedListeners.remove(listener);
    }

    @Override
    public void registerBeforeLogoutListener(BeforeLogoutListener listener) {
        mBeforeLogoutListeners.add(listener);
    }

    @Override
    public void unregisterBeforeLogoutListener(BeforeLogoutListener listener) {
        mBeforeLogoutListeners.remove(listener);
    }

    @Override
    public void registerOnMemberInfoUpdateListener(MemberInfoUpdateListener listener) {
        mOnMemberInfoUpdateListeners.add(listener);
    }

    @Override
    public void unregisterOnMemberInfoUpdateListener(MemberInfoUpdateListener listener) {
        mOnMemberInfoUpdateListeners.remove(listener);
    }

    @Override
    public void logout() {
        logout(false, null);
    }

    @Override
    public void clearLogoutByKickStatus() {
        mIsLogoutByKick = false;
        mLogoutTips = null;
    }

    @Override
    public boolean isLogoutByKick() {
        return mIsLogoutByKick;
    }

    @Override
    public void handlePushMessageKickOut(JSONObject pushMessageObj) {
        // optString gives "" for a missing key, and the empty check below then skips the logout.
        String loginIdentify = pushMessageObj.optString("loginident");
        String logoutTips = pushMessageObj.optString("msg");
        DebugLog.i("loginIdentify: " + loginIdentify + ", mLoginIdentify: " + mLoginIdentify);
        // Logs out only when the push names the login identity this device holds, so a kick aimed
        // at another session is ignored.
        if (!TextUtils.isEmpty(loginIdentify) && loginIdentify.equals(mLoginIdentify)) {
            logout(true, logoutTips);
        }
    }

    @Override
    public String logoutTips() {
        return mLogoutTips;
    }

    @Override
    public int getLastLoginType() {
        return PreferenceUtils.getInt("last_login_type", 0);
    }

    @Override
    public void setLastLoginType(int type) {
        PreferenceUtils.putInt("last_login_type", type);
    }

    private void notifyTokenChanged() {
        for (TokenChangedListener listener : mOnTokenChangedListeners) {
            listener.onTokenChanged();
        }
    }

    private void notifyMemberInfoUpdate() {
        for (MemberInfoUpdateListener listener : mOnMemberInfoUpdateListeners) {
            listener.onMemberInfoUpdate();
        }
    }

    private void notifyUserChanged() {
        // The Handler binds to the calling thread's Looper, so setAccountData must run on a thread
        // that has one. The listeners run later on that thread, after the token listeners, which
        // setAccountData calls synchronously.
        Handler handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {

                for (Account.UserChangedListener listener : mOnUserChangedListeners) {
                    listener.onUserChanged();
                }
            }
        });
    }

    /**
     * 重新从服务器获取Token
     */
    @Override
    public void updateAccountData(RefreshTokenTask.RefreshTokenListener listener) {

        if (mUserId != 0) {
            long uid = mUserId;
            String passwd = mPassword;
            // Guests send no login identity, only uid and password.
            String loginIdentify = isGuest() ? null : mLoginIdentify;
            mAccountTask.refreshToken(uid, passwd, loginIdentify, listener);
        }
    }

    @Override
    public void onGetAuthFinished(boolean isSuccess, String errMsg) {
        if (!isSuccess) {
            mLastUpdateAccountDataTime = 0;
        }
    }

    /**
     * userChanged is computed before the fields are overwritten. For example, guest uid 5 becoming
     * non-guest uid 5 counts as a change because the guest flag differs. Token listeners are
     * notified on every call, even when the token is unchanged.
     */
    public void setAccountData(boolean isGuest, long userId, String passwd, String token) {
        final boolean userChanged = mUserId != userId || mIsGuest != isGuest;
        mIsGuest = isGuest;
        mUserId = userId;
        mPassword = passwd;
        mToken = token;
        if (userChanged) {
            notifyUserChanged();
        }
        notifyTokenChanged();
    }

    @SuppressWarnings("ResourceType")
    @Override
    public String getJson() {
        JSONObject userobj = new JSONObject();

        try {
            userobj.put("uid", mUserId);
            userobj.put("pw", mPassword);
            userobj.put("un", mNickName);
            userobj.put("birthday", mBirthDay);
            userobj.put("tk", mToken);
            userobj.put("login_identify", mLoginIdentify);
            // Phone and email are written only when non-empty. Logout sets the phone to "", so
            // after a reload mPhone is null rather than "".
            if (!TextUtils.isEmpty(mPhone)) {
                userobj.put("ph", mPhone);
            }
            if (!TextUtils.isEmpty(mEmail)) {
                userobj.put("email", mEmail);
            }
            userobj.put("avatar", mAvatar);
            userobj.put("sign", mSignText);
            userobj.put("audio", mAudioBrief);
            userobj.put("audio_du", mAudioBriefDuration);
            userobj.put("gender", mGender);
            userobj.put("guest", mIsGuest);
            userobj.put("gov", mVipType);
            userobj.put("enname", mEnglishName);
            userobj.put("cate", mCate);
            userobj.put("puid", mPuid);
            userobj.put("area", mArea);
            userobj.put("rt", mRt);

            userobj.put("dynamicurl", mDynamicurl);
            userobj.put("pendanturl", mPendanturl);
            userobj.put("agelevel", mAgelevel);
        } catch (JSONException e) {
        }

        return userobj.toString();
    }

    public void saveToPreference() {
        // The record is always stored encrypted, with the flag written after the data.
        String ret = CryptUtils.encryptPassword(getJson());
        PreferenceUtils.putString("AccountData", ret);
        PreferenceUtils.putBoolean(mEncryptKeyName, true);
    }

    @Override
    public long getUserId() {
        return mUserId;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    @Override
    public String getNickName() {
        return mNickName;
    }

    @Override
    public String getPhoneNumber() {
        return mPhone;
    }

    @Override
    public String getArea() {
        return mArea;
    }

    @Override
    public long getBirthDay() {
        return mBirthDay;
    }

    @Override
    public int getGender() {
        return mGender;
    }

    @Override
    public boolean isGuest() {
        return mIsGuest;
    }

    @Override
    public String getRowSign() {
        return mSignText;
    }

    @Override
    public String getFixedSign() {
        // When no signature is set, falls back to the localized default signature.
        if (!TextUtils.isEmpty(mSignText)) {
            return mSignText;
        } else {
            return mAccountHelper.getResources().getString(StringResources.default_personal_sign);
        }
    }

    @Override
    public int getAudioBriefDuration() {
        return mAudioBriefDuration;
    }

    @Override
    public String getAudioBrief() {
        return mAudioBrief;
    }

    @Override
    public String getEnglishName() {
        return mEnglishName;
    }

    @Override
    public String getAgeLevel() {
        return mAgelevel;
    }

    @Override
    public String getAvatarUrl() {
        return mAvatar;
    }

    @Override
    public AvatarImage getAvatar() {
        return mAccountHelper.getAvatar(mGender, mAvatar);
    }

    @Override
    public boolean hasAvatar() {
        // The avatar counts as missing when it is empty or ends with either placeholder image
        // path.
        return !TextUtils.isEmpty(mAvatar)
                && !mAvatar.endsWith("/img/rendavel_null_avatar")
                && !mAvatar.endsWith("/img/picbook_null_avatar");
    }

    @Override
    public AccountService getAccountTask() {
        return mAccountTask;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.mPhone = phoneNumber;
        notifyMemberInfoUpdate();
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    public void setToken(String token) {
        this.mToken = token;
        // Listeners are notified even when the new token equals the old one; nothing is saved here
        // until saveToPreference runs.
        notifyTokenChanged();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int vipType() {
        // Keeps only the low 8 bits; for example, 258 (0x102) yields 2.
        return mVipType & 0xFF;
    }

    @Override
    public boolean verificationCodeCompare(String verifyCode, String appLabel, String timestamp) {
        // Hashes timestamp followed by appLabel. For example, "100" and "ab" hash the string
        // "100ab". The match is an exact, case-sensitive comparison of hex text, and verifyCode
        // must not be null.
        String result = HashUtils.toMD5Hex(timestamp + appLabel);
        return verifyCode.compareTo(result) == 0;
    }

    @Override
    public int getCate() {
        return mCate;
    }

    @Override
    public String getPuid() {
        return mPuid;
    }

    @Override
    public long getRt() {
        return mRt;
    }

    public void setRt(long rt) {
        // Like the two setters below, this changes memory only, notifies no listener and is not
        // saved until saveToPreference.
        mRt = rt;
    }

    // 个人中心装扮
    @Override
    public String getDynamicurl() {
        return mDynamicurl;
    }

    public void setDynamicurl(String dynamicurl) {
        this.mDynamicurl = dynamicurl;
    }

    // 好奇心尾巴装扮
    @Override
    public String getPendanturl() {
        return mPendanturl;
    }

    public void setPendanturl(String pendanturl) {
        this.mPendanturl = pendanturl;
    }

    public void parseAccountInfo(JSONObject jsonData) {

        // Each top-level key falls back to the current value, so absent keys keep what is stored.
        mLoginIdentify = jsonData.optString("loginident", mLoginIdentify);
        mPhone = jsonData.optString("phone", mPhone);
        mEmail = jsonData.optString("email", mEmail);
        mArea = jsonData.optString("area", mArea);
        JSONObject member_info = jsonData.optJSONObject("member_info");

        if (member_info == null) {
            // Without member_info, only the top-level fields change and member-info listeners are
            // not notified.
            return;
        }
        // Inside member_info, missing keys overwrite the fields with "" or 0, except gov, which
        // keeps its value, cate, which falls back to 1, and audiobrief, which becomes null.
        mNickName = member_info.optString("name");
        mEnglishName = member_info.optString("enname");
        mBirthDay = member_info.optLong("birthday");
        mAvatar = member_info.optString("avatar");
        mSignText = member_info.optString("sign");
        mGender = member_info.optInt("gender");
        mVipType = member_info.optInt("gov", mVipType);
        mAudioBrief = member_info.optString("audiobrief", null);
        mAudioBriefDuration = member_info.optInt("audiolength");
        mCate = member_info.optInt("cate", 1);
        mPuid = member_info.optString("puid");
        mRt = member_info.optLong("rt");
        mAgelevel = member_info.optString("agelevel");

        notifyMemberInfoUpdate();
    }

}
