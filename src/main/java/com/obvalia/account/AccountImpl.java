/*
 * Keeps the current account's state in memory, restores it from preferences when constructed, and
 * saves it back as encrypted JSON from getJson. Server results come in through setAccountData,
 * setToken and parseAccountInfo, and each of these notifies its own listener set. Network calls go
 * to an AccountTask picked once by the region flag. Logout first waits for every before-logout
 * listener in turn, then clears the profile, stores the guest state and starts a guest
 * registration. When this object is subscribed to the EventBus, an auth-failure event triggers a
 * throttled token refresh. instance() and helper() both read AccountBase.sAccount.
 */
package com.obvalia.account;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.account.tasks.AccountTaskFactory;
import com.obvalia.image.Picture2;
import com.obvalia.network.NetlibEventType;
import com.velraria.utils.Account;
import com.velraria.utils.DebugLog;
import com.velraria.utils.EventMessage;
import com.velraria.utils.HashUtils;
import com.velraria.utils.PasswordCipher;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.res2.StringIds;
import account.services.AccountServices;
import tasks.TaskCallback;

public class AccountImpl extends AccountBase {
    /**
     * Preference key holding the encrypted getJson text; loadFromPreference reads it back at
     * construction.
     */
    private static final String K_SHARE_PREFERENCE_KEY_SAVE_ACCOUNT_DATA = "AccountData";
    private static final String K_SHARE_PREFERENCE_KEY_LAST_LOGIN_TYPE = "last_login_type";
    /**
     * Preference flag telling loadFromPreference whether the stored text must be decrypted first;
     * saveToPreference sets it to true each time it writes.
     */
    private static final String ACCOUNT_ENCRYPT = "AccountEncrypt";

    /**
     * Copy-on-write sets, so a listener may register or unregister while a notification is
     * iterating, and adding the same listener twice has no effect.
     */
    private final CopyOnWriteArraySet<Account.UserChangedListener> mOnUserChangedListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<TokenChangedListener> mOnTokenChangedListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<BeforeLogoutListener> mBeforeLogoutListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<MemberInfoUpdateListener> mOnMemberInfoUpdateListeners = new CopyOnWriteArraySet<>();
    /**
     * Supplies avatar pictures and string resources; static helper() also returns it.
     */
    private final AccountServices mAccountHelper;
    /**
     * Chosen once from the isChina flag; every network call in this class goes through it.
     */
    private final AccountTask mAccountTask;

    private String mPhone;
    private String mLogoutTips;
    private String mDynamicurl;
    private String mPendanturl;
    private String mPuid;
    private int mCate;
    private String mEmail;
    private String mArea;
    private boolean mIsLogoutByKick;
    private long mRt;
    private String mAgelevel;

    AccountImpl(AccountServices accountHelper, boolean isChina){
        mAccountHelper = accountHelper;
        mAccountTask = AccountTaskFactory.getAccountTask(isChina);
        // Loading here means the getters return the saved account before any network call has
        // finished.
        loadFromPreference();
    }

    /**
     * 0 means there is no account yet; updateAccountData then registers a guest instead of
     * refreshing the token.
     */
    private long mUserId;
    private String mPassword;
    private String mToken;
    private String mLoginIdentify;
    private String mNickName;
    private String mEnglishName;
    private String mAvatar;
    private String mSignText;
    private String mAudioBrief;
    private int mAudioBriefDuration;
    private int mGender;
    private int mVipType;
    /**
     * Stays true unless the saved JSON or setAccountData says otherwise.
     */
    private boolean mIsGuest = true;
    private long mBirthDay;

    /**
     * elapsedRealtime in milliseconds of the last auth-failure refresh; 0 lets the next failure
     * refresh at once.
     */
    private long mLastUpdateAccountDataTime;

    private void notifyUserChanged(){
        // new Handler() binds to the calling thread's Looper, so that thread must have one;
        // listeners run later on it, not inside this call.
        new Handler().post(() -> {
            for (Account.UserChangedListener listener : mOnUserChangedListeners){
                listener.onUserChanged();
            }
        });
    }

    private void notifyTokenChanged(){
        // Unlike user-changed listeners, token listeners run synchronously on the caller's thread.
        for (TokenChangedListener listener : mOnTokenChangedListeners){
            listener.onTokenChanged();
        }
    }

    private void notifyMemberInfoUpdate(){
        // Runs synchronously, so a listener reading the getters sees the values that were just
        // set.
        for (MemberInfoUpdateListener listener : mOnMemberInfoUpdateListeners){
            listener.onMemberInfoUpdate();
        }
    }

    public interface ActionFinishedCallback{
        void onActionFinished();
    }

    // Asks each listener in turn; the callback runs once all of them have finished.
    private void notifyBeforeLogout(CopyOnWriteArraySet<BeforeLogoutListener> listeners, ActionFinishedCallback actionFinishedCallback){
        Iterator<BeforeLogoutListener> iterator = listeners.iterator();
        if (iterator.hasNext()){
            BeforeLogoutListener beforeLogoutListener = iterator.next();
            beforeLogoutListener.beforeLogout(() -> {
                // The listener is removed from the given set before recursing, so the set passed
                // in must be a copy; if a listener never calls its callback, the chain stops and
                // the final callback never runs.
                listeners.remove(beforeLogoutListener);
                notifyBeforeLogout(listeners, actionFinishedCallback);
            });
        }else {
            actionFinishedCallback.onActionFinished();
        }
    }

    private void loadFromPreference() {
        // With no saved data every field keeps its default, including mIsGuest = true and mUserId
        // = 0.
        String data = PreferenceUtils.getString(K_SHARE_PREFERENCE_KEY_SAVE_ACCOUNT_DATA, null);
        boolean encrypted = PreferenceUtils.getBoolean(ACCOUNT_ENCRYPT, false);
        if (data != null) {
            if (encrypted) {
                DebugLog.d("before decrypt data");
                data = PasswordCipher.decryptPassword(data);
                DebugLog.d("after decrypt data");
            }

            // optX calls do not throw, so only text that is not a JSON object reaches the catch,
            // and then every field keeps its default.
            try {
                JSONObject jData = new JSONObject(data);
                mUserId = jData.optLong("uid");
                mPassword = jData.optString("pw");
                mNickName = jData.optString("un");
                mBirthDay = jData.optLong("birthday");
                // Token, login identity, phone, audio and email load as null when absent; the
                // other strings load as "".
                mToken = jData.optString("tk", null);
                mLoginIdentify = jData.optString("login_identify", null);
                mPhone = jData.optString("ph", null);
                mAvatar = jData.optString("avatar");
                mSignText = jData.optString("sign");
                mEnglishName = jData.optString("enname");
                mAudioBrief = jData.optString("audio", null);
                mAudioBriefDuration = jData.optInt("audio_du");
                mGender = jData.optInt("gender", 0);
                mVipType = jData.optInt("gov", 0);
                mIsGuest = jData.optBoolean("guest", true);
                // Defaults to 1, the same value logout resets it to.
                mCate = jData.optInt("cate", 1);
                mPuid = jData.optString("puid");
                mArea = jData.optString("area");
                mRt = jData.optLong("rt");
                mAgelevel = jData.optString("agelevel");
                mPendanturl = jData.optString("pendanturl");
                mDynamicurl = jData.optString("dynamicurl");
                mEmail = jData.optString("email",null);

            } catch (JSONException e) {

            }
        }
    }

    @SuppressLint("ApplySharedPref")
    public void saveToPreference() {
        // Guest data is only kept when the task supports guests.
        PreferenceUtils.putString(K_SHARE_PREFERENCE_KEY_SAVE_ACCOUNT_DATA,
                ((mAccountTask.supportGuest() || !isGuest()) ? PasswordCipher.encryptPassword(getJson()) : null));
        // Written on every save so the next load decrypts what was just stored.
        PreferenceUtils.putBoolean(ACCOUNT_ENCRYPT, true);
    }

    static public AccountServices helper() {
        // Goes through instance(), so AccountBase.sAccount must already be set.
        return AccountImpl.instance().mAccountHelper;
    }

    static public AccountImpl instance(){
        return AccountBase.sAccount;
    }

    @Override
    public void logout(){
        logout(false, null);
    }

    public void logout(boolean byKick, String platformsLogoutTip){
        // Iterates over a fresh copy, so the registered listeners are still there after this
        // logout finishes.
        notifyBeforeLogout(new CopyOnWriteArraySet<>(mBeforeLogoutListeners), () -> {
            EventMessage eventMessage = new EventMessage(AccountEventType.kBeforeLoggedOut);
            // Posted before anything is cleared, so subscribers can still read the outgoing
            // account.
            EventBus.getDefault().post(eventMessage);

            mAvatar = null;
            mLoginIdentify = null;
            mBirthDay = 0;
            mCate = 1;
            mPuid = "";
            mPhone = "";
            mRt = 0;
            mDynamicurl = "";
            mPendanturl = "";
            // The kick flag and tip stay readable through isLogoutByKick and logoutTips until
            // clearLogoutByKickStatus.
            mIsLogoutByKick = byKick;
            mLogoutTips = platformsLogoutTip;
            mAgelevel = "";
            mNickName = "";
            mEnglishName = "";
            mEmail = null;
            mArea = "";
            mGender = 0;
            mVipType = 0;
            mSignText = "";
            mAudioBrief = null;
            mAudioBriefDuration = 0;

            // Marks a guest with user id 0 and clears the password and token; user-changed
            // listeners fire only if the previous state was not already a guest with id 0, and
            // token listeners fire every time.
            AccountImpl.instance().setAccountData(true, 0, null, null);
            AccountImpl.instance().saveToPreference();
            notifyMemberInfoUpdate();

            // kLoggedOut is posted as soon as guestRegister returns.
            mAccountTask.guestRegister(null);

            EventMessage loggedOutMessage = new EventMessage(AccountEventType.kLoggedOut);
            EventBus.getDefault().post(loggedOutMessage);
        });
    }

    @Override
    public boolean verificationCodeCompare(String code, String phone, String countryCode){
        // The expected code is the MD5 hex of country code followed by phone, so "86" and
        // "5550100" hash "865550100"; compareTo is case-sensitive and needs a non-null code.
        String verificationCodeMD5 = HashUtils.toMD5Hex(countryCode + phone);
        return code.compareTo(verificationCodeMD5) == 0;
    }

    @Override
    @SuppressLint("WrongConstant")
    public int vipType() {
        // Keeps only the low 8 bits: a stored 259 (0x103) reads as 3.
        return mVipType & 0xff;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage){
        if (NetlibEventType.kEventAuthFail == eventMessage.getEventType()){
            DebugLog.w("onEventAuthFail userId: " + mUserId);

            // Refresh at most once every 6 seconds after an auth failure.
            long currentTime = SystemClock.elapsedRealtime();
            // With the last refresh at 10000 ms, a failure at 15000 ms is skipped (16000 < 15000
            // is false) and one at 16001 ms refreshes.
            if (mLastUpdateAccountDataTime + 6000 < currentTime){
                mLastUpdateAccountDataTime = currentTime;
                updateAccountData((success, message) -> {
                    if (!success){
                        // A failed refresh resets the timer, so the next auth failure retries
                        // without waiting.
                        mLastUpdateAccountDataTime = 0;
                    }
                });
            }
        }
    }

    @Override
    public void updateAccountData(TaskCallback taskCallback) {
        // Without a user id there is nothing to refresh; the callback is not passed on here, so it
        // is never invoked on this path.
        if (0 == mUserId) {
            mAccountTask.guestRegister(null);
        } else {
            // Guests refresh without a login identity.
            String loginIdentify = mIsGuest ? null : mLoginIdentify;
            mAccountTask.refreshToken(mUserId, mPassword, loginIdentify, taskCallback);
        }
    }

    @Override
    public String getJson() {
        // Keys mirror loadFromPreference; JSONObject.put with a null value removes the key, so
        // null fields load back as their defaults.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", mUserId);
            jsonObject.put("pw", mPassword);
            jsonObject.put("un", mNickName);
            jsonObject.put("birthday", mBirthDay);
            jsonObject.put("tk", mToken);
            jsonObject.put("login_identify", mLoginIdentify);
            // Phone and email are left out when empty, so after a reload they come back as null
            // rather than "".
            if (!TextUtils.isEmpty(mPhone)){
                jsonObject.put("ph", mPhone);
            }
            if (!TextUtils.isEmpty(mEmail)) {
                jsonObject.put("email", mEmail);
            }
            jsonObject.put("avatar", mAvatar);
            jsonObject.put("sign", mSignText);
            jsonObject.put("audio", mAudioBrief);
            jsonObject.put("audio_du", mAudioBriefDuration);
            jsonObject.put("gender", mGender);
            jsonObject.put("guest", mIsGuest);
            jsonObject.put("gov", mVipType);
            jsonObject.put("enname", mEnglishName);
            jsonObject.put("cate", mCate);
            jsonObject.put("puid", mPuid);
            jsonObject.put("area", mArea);
            jsonObject.put("rt", mRt);
            jsonObject.put("dynamicurl",mDynamicurl);
            jsonObject.put("pendanturl",mPendanturl);
            jsonObject.put("agelevel", mAgelevel);
        } catch (JSONException e) {

        }

        return jsonObject.toString();
    }

    @Override
    public String getEmail() { return mEmail; }

    @Override
    public int getLastLoginType() {
        return PreferenceUtils.getInt(K_SHARE_PREFERENCE_KEY_LAST_LOGIN_TYPE, 0);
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

    @Override
    public String getNickName() {
        return mNickName;
    }

    @Override
    public String getEnglishName() {
        return mEnglishName;
    }

    @Override
    public long getBirthDay() {
        return mBirthDay;
    }

    @Override
    public String getPhoneNumber() {
        return mPhone;
    }

    @Override
    public String getAvatarUrl() {
        return mAvatar;
    }

    @Override
    public Picture2 getAvatar() {
        // The helper picks the picture from both the gender and the stored URL.
        return mAccountHelper.getAvatar(mGender, mAvatar);
    }

    @Override
    public boolean hasAvatar() { return !TextUtils.isEmpty(mAvatar) && !mAvatar.endsWith("/img/examplebrand_null_avatar") && !mAvatar.endsWith("/img/picbook_null_avatar"); }

    @Override
    public String getPuid() { return mPuid; }

    @Override
    public long getRt() { return mRt; }

    @Override
    public String getArea() { return mArea; }

    @Override
    public String getAudioBrief() {
        return mAudioBrief;
    }

    @Override
    public AccountTask getAccountTask() {
        return mAccountTask;
    }

    @Override
    public int getAudioBriefDuration() {
        return mAudioBriefDuration;
    }

    @Override
    public int getGender() {
        return mGender;
    }

    @Override
    public String getPendanturl() { return mPendanturl; }

    @Override
    public String getDynamicurl() { return mDynamicurl; }

    @Override
    public int getCate() { return mCate; }

    @Override
    public String getAgeLevel(){ return mAgelevel; }

    @Override
    public String getRowSign() {
        return mSignText;
    }

    @Override
    public String getFixedSign() {
        // getRowSign returns the raw text; this one falls back to the default sign resource when
        // it is empty.
        if (!TextUtils.isEmpty(mSignText)) {
            return mSignText;
        }
        return mAccountHelper.getResources().getString(StringIds.default_personal_sign);
    }

    @Override
    @SuppressLint("ApplySharedPref")
    public void setLastLoginType(int type) {
        PreferenceUtils.putInt(K_SHARE_PREFERENCE_KEY_LAST_LOGIN_TYPE, type);
    }

    @Override
    public boolean isGuest() { return mIsGuest; }

    @Override
    public boolean isLogoutByKick() {
        return mIsLogoutByKick;
    }

    @Override
    public String logoutTips() {
        return mLogoutTips;
    }

    @Override
    public void clearLogoutByKickStatus(){
        mIsLogoutByKick = false;
        mLogoutTips = null;
    }

    public void setAccountData(boolean isGuest, long userId, String password, String token) {
        // The user counts as changed only when the id or the guest flag differs, so a token
        // refresh for the same user notifies only token listeners.
        boolean userChanged = mUserId != userId || mIsGuest != isGuest;
        mIsGuest = isGuest;
        mUserId = userId;
        mPassword = password;
        mToken = token;

        if (userChanged){
            notifyUserChanged();
        }
        notifyTokenChanged();
    }

    public void setLastUpdateAccountDataTimeZero() {
        // Lets the next auth failure refresh at once, bypassing the 6-second window.
        mLastUpdateAccountDataTime = 0;
    }

    public void setToken(String token) {
        // Nothing here is persisted; saveToPreference must be called to keep the new token.
        mToken = token;
        notifyTokenChanged();
    }

    public void setPassword(String pwd){
        // No listener is notified for a password change.
        mPassword = pwd;
    }

    public void setPhoneNumber(String phone) {
        mPhone = phone;
        notifyMemberInfoUpdate();
    }

    public void setPuid(String puid) { this.mPuid = puid; }

    public void setRt(long rt) { this.mRt = rt; }

    public void parseAccountInfo(JSONObject objectInfo) {
        // Top-level keys keep their current values when absent.
        mLoginIdentify = objectInfo.optString("loginident", mLoginIdentify);
        mPhone = objectInfo.optString("phone", mPhone);
        mEmail = objectInfo.optString("email", mEmail);
        mArea = objectInfo.optString("area", mArea);

        JSONObject objectMemberInfo = objectInfo.optJSONObject("member_info");
        // Without member_info the method returns before notifying member-info listeners.
        if (null == objectMemberInfo) {
            return;
        }

        // Member fields reset to "", 0 or a cate of 1 when absent, except gov, which keeps its
        // current value.
        mNickName = objectMemberInfo.optString("name");
        mEnglishName = objectMemberInfo.optString("enname");
        mBirthDay = objectMemberInfo.optLong("birthday");
        mAvatar = objectMemberInfo.optString("avatar");
        mSignText = objectMemberInfo.optString("sign");
        mGender = objectMemberInfo.optInt("gender");
        mVipType = objectMemberInfo.optInt("gov", mVipType);
        mAudioBrief = objectMemberInfo.optString("audiobrief", null);
        mAudioBriefDuration = objectMemberInfo.optInt("audiolength");
        mCate = objectMemberInfo.optInt("cate", 1);
        mPuid = objectMemberInfo.optString("puid");
        mRt = objectMemberInfo.optLong("rt");
        mAgelevel = objectMemberInfo.optString("agelevel");
        notifyMemberInfoUpdate();
    }

    @Override
    public void handlePushMessageKickOut(JSONObject jsonMessageBody){
        String loginIdent = jsonMessageBody.optString("loginident");
        String logoutTips = jsonMessageBody.optString("msg");
        DebugLog.i("loginIdentify: " + loginIdent + ", mLoginIdentify: " + mLoginIdentify);
        // Only a matching, non-empty login identity logs out, so a kick aimed at another session
        // is ignored.
        if (!TextUtils.isEmpty(loginIdent) && loginIdent.equals(mLoginIdentify)){
            // Passing true here sets the kick flag and keeps the pushed msg as the logout tip.
            logout(true, logoutTips);
        }
    }

    @Override
    public void registerOnMemberInfoUpdateListener(MemberInfoUpdateListener listener){
        mOnMemberInfoUpdateListeners.add(listener);
    }

    @Override
    public void unregisterOnMemberInfoUpdateListener(MemberInfoUpdateListener listener){
        mOnMemberInfoUpdateListeners.remove(listener);
    }

    @Override
    public void registerOnTokenChangedListener(TokenChangedListener listener){
        mOnTokenChangedListeners.add(listener);
    }

    @Override
    public void unregisterOnTokenChangedListener(TokenChangedListener listener){
        mOnTokenChangedListeners.remove(listener);
    }

    @Override
    public void registerOnUserChangedListener(Account.UserChangedListener listener){
        mOnUserChangedListeners.add(listener);
    }

    @Override
    public void unregisterOnUserChangedListener(Account.UserChangedListener listener){
        mOnUserChangedListeners.remove(listener);
    }

    public void setPendanturl(String pendanturl) {
        this.mPendanturl = pendanturl;
    }

    public void setDynamicurl(String dynamicurl) {
        this.mDynamicurl = dynamicurl;
    }

    @Override
    public void registerBeforeLogoutListener(BeforeLogoutListener listener){
        // Listeners added while a logout is running are not asked, because logout works on a copy.
        mBeforeLogoutListeners.add(listener);
    }

    @Override
    public void unregisterBeforeLogoutListener(BeforeLogoutListener listener){
        mBeforeLogoutListeners.remove(listener);
    }

    @Override
    public boolean supportGuest(){
        // The same answer decides whether saveToPreference keeps guest data.
        return mAccountTask.supportGuest();
    }
}
