package com.alvevel.business.app;

import android.content.SharedPreferences;

import cn.weldalor.im.chat.ChatManager;
import com.obvalia.imageloader.ImageLoader;

import com.alvevel.business.share.SocialShareHandler;
import com.alvevel.business.util.LargeFileUploader;
import com.obvalia.account.AccountBase;
import com.obvalia.image.PictureCache;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppDirManager;

/**
 * The shared services the app provides to its modules.
 */
public interface AppComponent {
    AccountBase getAccount();

    ChatManager getChatManager();

    SharedPreferences getCommonPreferences();

    HttpEngine getHttpEngine();

    LargeFileUploader getLargeFileUploader();

    ImageLoader getImageLoader();

    PictureCache getPictureManager();

    AppDirManager getPathManager();

    SocialShareHandler getSocialShareManager();
}
