/*
 * Supplies the app-wide services behind the AppComponent getters. Most of them are created lazily
 * on first call, using double-checked locking on this instance, and cached in volatile fields so
 * later calls skip the lock. The account lives in the static AccountHelper.sAccount rather than in
 * a field; the constructor fills it, and getAccount refills it if it has become null.
 * getChatManager configures the chat singleton, builds a notice filter and initialises it with the
 * application context and the account from getAccount. The HTTP engine and the image loader come
 * from their own static accessors on every call and are not cached here.
 */
package com.rendavel.syvetor.app;

import android.content.SharedPreferences;

import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;
import com.obvalia.baselogic.comment.Comment;
import cn.rendavel.im.comment.CommentNoticeFilter;
import com.obvalia.imageloader.ImageLoader;
import cn.rendavel.webimage.WebImageLoader;

import com.alvevel.business.app.AppComponent;
import com.alvevel.business.share.SocialShareHandler;
import com.alvevel.business.util.LargeFileUploader;
import com.obvalia.account.AccountBase;
import com.obvalia.image.PictureCache;
import com.weldalor.account.AccountConfig;
import com.obvalia.network.HttpEngine;
import com.weldalor.utils.AccountHelper;
import com.weldalor.utils.helper.AppHelper;
import com.velraria.utils.AppDirManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppComponentProvider implements AppComponent {

    /**
     * Volatile so that a thread on the unlocked fast path sees a fully assigned reference once
     * another thread has published it inside the synchronized block.
     */
    private volatile ChatManager mChatManager;
    private volatile AppHelper appHelper;
    private volatile PictureCache pictureManager;
    private volatile AppDirManager pathManager;
    private volatile SocialShareHandler mSocialShareManager;

    /**
     * Creates the account eagerly, so the lazy branch in getAccount only runs if the static field
     * has been set back to null.
     */
    public AppComponentProvider() {
        AccountHelper.sAccount = AccountBase.createInstance(new AccountConfig());
    }

    @Override
    public AccountBase getAccount() {
        // The fast path needs no lock; because sAccount is static, every provider instance shares
        // this one account.
        if (AccountHelper.sAccount != null) {
            return (AccountBase) AccountHelper.sAccount;
        }
        // The check is repeated inside the lock so that two threads racing past the first null
        // check create only one account.
        synchronized (this) {
            if (AccountHelper.sAccount == null) {
                AccountHelper.sAccount = AccountBase.createInstance(new AccountConfig());
            }
        }
        return (AccountBase) AccountHelper.sAccount;
    }

    @Override
    public ChatManager getChatManager() {
        if (mChatManager != null) {
            return mChatManager;
        }
        synchronized (this) {
            // All configuration happens on a local variable and is published to mChatManager only
            // at the end.
            if (mChatManager == null) {
                ChatManager chatManager = ChatManager.instance();
                List<Long> list = new ArrayList<>();
                list.add(4L);
                list.add(2001L);
                chatManager.setTopIds(list);
                chatManager.setClassGroupTop(false);
                ChatManager.MessageTypeParser newParser = new ChatManager.MessageTypeParser();

                // These are the message types accepted as notices; isSupportedNoticeMessageType
                // below is a plain contains on this list.
                List<ChatMessageType> noticeMessageTypeList = new ArrayList<>();
                noticeMessageTypeList.add(ChatMessageType.kFollowMessage);//关注消息
                noticeMessageTypeList.add(ChatMessageType.kReadingProductLike); // 点赞
                noticeMessageTypeList.add(ChatMessageType.kGeneralComment);//评论
                noticeMessageTypeList.add(ChatMessageType.kReadingNewProductRemind); // 用户关注的绘本更新

                // A message passes only if its type is in the list above. General comments also
                // need a commenttype matching picture-book product, parent school or mini course,
                // while every other listed type passes without its data being read.
                CommentNoticeFilter.NoticeJudgement noticeJudgement = new CommentNoticeFilter.NoticeJudgement() {

                    @Override
                    public boolean isSupportedNoticeMessage(ChatMessage message,
                                                            JSONObject data) {

                        if (!isSupportedNoticeMessageType(message.type())) {
                            return false;
                        }

                        if (message.type() == ChatMessageType.kGeneralComment) {
                            // optInt returns 0 when commenttype is missing or not numeric, so such
                            // a comment is accepted only if one of the three enum values equals 0.
                            int commentType = data.optInt("commenttype");
                            if (commentType == Comment.CommentType.kPictureBookProduct.value()
                                    || commentType == Comment.CommentType.kParentSchool.value()
                                    || commentType == Comment.CommentType.kMiniCourse.value()) {
                                return true;
                            } else {
                                return false;
                            }
                        }

                        return true;
                    }

                    @Override
                    public boolean isSupportedNoticeMessageType(ChatMessageType type) {
                        return noticeMessageTypeList.contains(type);
                    }
                };

                // getAccount synchronizes on the same object, but Java monitors are reentrant, so
                // calling it here while holding the lock does not deadlock.
                chatManager.init(AppContext.Companion.getInstance(), getAccount(), newParser, noticeJudgement);
                // Assigned only after init, so a caller on the unlocked fast path never receives a
                // manager that is still being configured.
                mChatManager = chatManager;
            }
        }
        return mChatManager;
    }

    @Override
    public SharedPreferences getCommonPreferences() {
        // The AppHelper is cached, not the preferences; each call asks the helper for its common
        // preferences again.
        if (appHelper != null) {
            return appHelper.getCommonPreferences();
        }
        synchronized (this) {
            if (appHelper == null) {
                appHelper = new AppHelper(AppContext.Companion.getInstance());
            }
        }
        return appHelper.getCommonPreferences();
    }

    @Override
    public HttpEngine getHttpEngine() {
        // Not cached: each call goes through HttpEngine's static lookup with the application
        // context.
        return HttpEngine.getHttpEngine(AppContext.Companion.getInstance());
    }

    @Override
    public LargeFileUploader getLargeFileUploader() {
        return null;
    }

    @Override
    public ImageLoader getImageLoader() {
        return WebImageLoader.getInstance();
    }

    @Override
    public PictureCache getPictureManager() {
        // After the first call, this keeps returning the reference captured from
        // PictureCache.instance() at that time.
        if (pictureManager != null) {
            return pictureManager;
        }
        synchronized (this) {
            if (pictureManager == null) {
                pictureManager = PictureCache.instance();
            }
        }
        return pictureManager;
    }

    @Override
    public AppDirManager getPathManager() {
        if (pathManager != null) {
            return pathManager;
        }
        synchronized (this) {
            if (pathManager == null) {
                pathManager = AppDirManager.instance();
            }
        }
        return pathManager;
    }

    @Override
    public SocialShareHandler getSocialShareManager() {
        // Unlike the other services, the share handler is constructed here, so each provider
        // creates one handler and reuses it.
        if (mSocialShareManager != null) {
            return mSocialShareManager;
        }

        synchronized (this) {
            if (mSocialShareManager == null) {
                mSocialShareManager = new SocialShareHandler();
            }
        }

        return mSocialShareManager;
    }
}
