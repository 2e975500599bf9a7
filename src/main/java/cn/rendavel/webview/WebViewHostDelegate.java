/*
 * Contract for a helper that newInstance binds to one BaseWebView. It registers message,
 * interface, pay and voice-recorder handlers, follows resume and pause, decides app links, the
 * allowed host and dialog dismissal, and runs sharing.
 */
package cn.rendavel.webview;

import android.content.Context;

import cn.rendavel.web.WebBridge;

import com.obvalia.data.SocialConfig;
import com.app.log.JsonMap;

import java.io.Serializable;

public interface WebViewHostDelegate {
    WebViewHostDelegate newInstance(Context context, BaseWebView webview);

    void registerMessage();

    void registerInterface();

    void registerPayHandler();

    void registerVoiceRecorder();

    void release();

    void onResume();

    void onPause();

    boolean canDismissDlg();

    void onNewPage();

    boolean handleAppLink(String url);

    String getAllowHost();

    void setEnableDebug();

    void share(JsonMap logParams, WebBridge.ShareListener listener,
               SocialConfig.SocialType preferSocialType);

    void doNavShare(Serializable data);
}
