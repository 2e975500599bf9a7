package com.obvalia.account;

import com.obvalia.image.Picture2;
import com.velraria.utils.Account;
import com.velraria.utils.AppStatus;
import com.weldalor.account.AccountConfig;

import org.greenrobot.eventbus.EventBus;

import account.services.AccountServicesImpl;
import tasks.TaskCallback;

/**
 * The signed-in (or guest) account of the app: one instance, made by createInstance.
 */
public abstract class AccountBase extends Account {

    static AccountImpl sAccount;

    /** Makes the app's account once (later calls get it); supportGuest picks tasks that keep a guest account when logged out. */
    public static synchronized AccountBase createInstance(boolean supportGuest) {
        if (sAccount != null) {
            return sAccount;
        }
        AccountImpl account = new AccountImpl(new AccountServicesImpl(), supportGuest);
        sAccount = account;
        AppStatus.sAccount = account;
        EventBus.getDefault().register(account);
        return account;
    }

    public static AccountBase createInstance(AccountConfig config) {
        return createInstance(config.supportGuest);
    }

    public interface TokenChangedListener {
        void onTokenChanged();
    }

    public interface BeforeLogoutListener {
        /** Called before logging out; the logout goes on once callback is called. */
        void beforeLogout(AccountImpl.ActionFinishedCallback callback);
    }

    public interface MemberInfoUpdateListener {
        void onMemberInfoUpdate();
    }

    public abstract void logout();

    public abstract boolean verificationCodeCompare(String code, String phone, String countryCode);

    public abstract int vipType();

    public abstract void updateAccountData(TaskCallback taskCallback);

    public abstract String getJson();

    public abstract String getEmail();

    public abstract int getLastLoginType();

    public abstract void setLastLoginType(int type);

    public abstract String getPassword();

    public abstract String getNickName();

    public abstract String getEnglishName();

    public abstract long getBirthDay();

    public abstract String getPhoneNumber();

    public abstract String getAvatarUrl();

    public abstract Picture2 getAvatar();

    public abstract boolean hasAvatar();

    public abstract String getPuid();

    public abstract long getRt();

    public abstract String getArea();

    public abstract String getAudioBrief();

    public abstract int getAudioBriefDuration();

    public abstract AccountTask getAccountTask();

    public abstract int getGender();

    public abstract String getPendanturl();

    public abstract String getDynamicurl();

    public abstract String getAgeLevel();

    public abstract String getRowSign();

    public abstract String getFixedSign();

    public abstract boolean isGuest();

    public abstract boolean isLogoutByKick();

    public abstract String logoutTips();

    public abstract void clearLogoutByKickStatus();

    public abstract void registerOnMemberInfoUpdateListener(MemberInfoUpdateListener listener);

    public abstract void unregisterOnMemberInfoUpdateListener(MemberInfoUpdateListener listener);

    public abstract void registerOnTokenChangedListener(TokenChangedListener listener);

    public abstract void unregisterOnTokenChangedListener(TokenChangedListener listener);

    public abstract void registerBeforeLogoutListener(BeforeLogoutListener listener);

    public abstract void unregisterBeforeLogoutListener(BeforeLogoutListener listener);
}
