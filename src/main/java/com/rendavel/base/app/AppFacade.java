/*
 * Static access point to app-wide services: account, chat, database, network, image loading,
 * uploads, group and member info, notices, online config and sharing. Loading the class runs a
 * static block once. That block creates the shared account when AccountHelper has none, registers
 * a push handler that forwards kick-out messages to that account, and creates a main-thread
 * Handler. Some getters cache their result in static fields on first call, while others look the
 * service up again on every call, mostly through AppComponents or a class's own instance method.
 */
package com.rendavel.base.app;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import cn.weldalor.im.chat.MemberInfoManager;

import com.alvevel.business.util.LargeFileUploader;
import com.obvalia.account.AccountBase;
import com.obvalia.account.AccountImpl;
import com.obvalia.account.AccountTask;
import com.weldalor.account.AccountConfig;
import com.obvalia.network.HttpEngine;
import com.weldalor.utils.AccountHelper;
import com.velraria.utils.AppDirManager;
import com.weldalor.utils.helper.AppHelper;
import com.alvevel.business.util.onlineconfig.OnlineConfigManager;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.serverconfig.OnlineResourceManager;
import com.alvevel.business.share.SocialShareHandler;
import com.obvalia.imageloader.ImageLoader;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.group.GroupInfoManager;
import cn.weldalor.im.chat.group.GroupApplyMessageManager;
import cn.weldalor.im.db.UserDatabase;
import cn.weldalor.im.comment.NoticeManager;
import com.alvevel.business.app.AppComponents;
import com.obvalia.image.PictureCache;
import cn.rendavel.util.AppContextHolder;
import app.push.notify.PushDispatcher;

import org.json.JSONObject;

public class AppFacade {

    /**
     * Push message type that the handler registered below treats as an account kick-out.
     */
    private static final int kTypeAccountKickOut = 3001;
    private static Handler sMainHandler;
    @SuppressLint("StaticFieldLeak")
    private static LargeFileUploader sLargeFileUploader = null;
    private static GroupInfoManager sGroupInfoManager;
    private static MemberInfoManager sMemberInfoManager;

    static {
        if (AccountHelper.sAccount == null) {
            // Skipped when the field is already set, so an existing account is kept rather than
            // replaced.
            AccountHelper.sAccount = AccountBase.createInstance(new AccountConfig());
        }
        // A fresh Object is passed as the first argument together with the handler; message types
        // other than kTypeAccountKickOut are ignored.
        PushDispatcher.registerMessageHandler(new Object(), new PushDispatcher.MessageHandler() {
            @Override
            public void onMessage(int type, JSONObject body) {
                if (type == kTypeAccountKickOut) {
                    AccountHelper.sAccount.handlePushMessageKickOut(body);
                }
            }
        });
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Comes from AccountImpl.instance(); the static block instead fills AccountHelper.sAccount.
     */
    public static AccountImpl getAccount() {
        return AccountImpl.instance();
    }

    public static AccountTask getAccountTask() {
        return getAccount().getAccountTask();
    }

    public static AppHelper getAppHelper() {
        // Created on first call with the application context and stored in AccountHelper, so other
        // code reading that field sees the same helper.
        if (AccountHelper.sAppHelper == null) {
            AccountHelper.sAppHelper = new AppHelper(AppContextHolder.getContext());
        }
        return AccountHelper.sAppHelper;
    }

    public static ChatManager getChatManager() {
        return AppComponents.getAppComponent().getChatManager();
    }

    public static SharedPreferences getCommonPreferences() {
        return getAppHelper().getCommonPreferences();
    }

    public static SQLiteDatabase getDB() {
        // The user id is read from the account on every call, so the lookup is keyed by whichever
        // account is current at that moment.
        return UserDatabase.getDB(AppContextHolder.getContext(), getAccount().getUserId());
    }

    public static GroupApplyMessageManager getGroupApplyMessageManager() {
        return GroupApplyMessageManager.instance();
    }

    public static GroupInfoManager getGroupInfoManager() {
        if (sGroupInfoManager == null) {
            sGroupInfoManager = GroupInfoManager.instance();
        }
        return sGroupInfoManager;
    }

    public static HttpEngine getHttpEngine() {
        return HttpEngine.getHttpEngine(AppContextHolder.getContext());
    }

    public static ImageLoader getImageLoader() {
        return AppComponents.getAppComponent().getImageLoader();
    }

    public static LargeFileUploader getLargeFileUploader() {
        if (sLargeFileUploader == null) {
            // init must run before instance(); both happen only on the first call, while the
            // static field is still null.
            LargeFileUploader.init(AppContextHolder.getContext());
            sLargeFileUploader = LargeFileUploader.instance();
        }
        return sLargeFileUploader;
    }

    public static Handler getMainHandler() {
        // Created in the static block on the main looper, so anything posted through it runs on
        // the UI thread.
        return sMainHandler;
    }

    public static MemberInfoManager getMemberInfoManager() {
        if (sMemberInfoManager == null) {
            sMemberInfoManager = MemberInfoManager.instance();
        }
        return sMemberInfoManager;
    }

    public static NoticeManager getNoticeMessageManager() {
        return NoticeManager.instance();
    }

    public static OnlineConfig getOnlineConfig() {
        return OnlineConfigManager.getInstance();
    }

    public static OnlineResourceManager getOnlineResourceManager() {
        return OnlineResourceManager.getInstance();
    }

    public static AppDirManager getPathManager() {
        return AppComponents.getAppComponent().getPathManager();
    }

    public static PictureCache getPictureManager() {
        return AppComponents.getAppComponent().getPictureManager();
    }

    public static SocialShareHandler getSocialShareManager() {
        return AppComponents.getAppComponent().getSocialShareManager();
    }

}
