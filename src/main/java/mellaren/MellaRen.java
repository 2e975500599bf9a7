/*
 * Room session entry points: entering, re-entering and exiting a classroom, joining by room id,
 * role, mode and token with optional audio and uid arguments, fetching an offline package URL, and
 * setting audio route and video rotation. Exit, join and package lookup report through an
 * IWebBridge.ResultCallback.
 */
package mellaren;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;

public interface MellaRen {
    void enterClassRoom(JsonMap params);

    void exitRoom(IWebBridge.ResultCallback webCallback);

    void getOfflinePackageUrl(int type, IWebBridge.ResultCallback webCallback);

    void joinRoom(long roomId, int role, int mode, String token, boolean enableVideo, IWebBridge.ResultCallback webCallback);

    void joinRoom(long roomId, int role, int mode, String token, boolean enableVideo, boolean enableAudio, long uid, IWebBridge.ResultCallback webCallback);

    void reenterClassRoom();

    void setAudioRoute(int route);

    void setVideoRotation(int rotation, boolean mirror, int mode);
}
