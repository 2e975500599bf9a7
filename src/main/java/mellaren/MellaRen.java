package mellaren;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;

/**
 * Room entry, joining, exit and media routing for the classroom web bridge.
 */
public interface MellaRen {
    void enterClassRoom(JsonMap params);

    void exitRoom(IWebBridge.WebCallback webCallback);

    void getOfflinePackageUrl(int type, IWebBridge.WebCallback webCallback);

    void joinRoom(long roomId, int role, int mode, String token, boolean enableVideo, IWebBridge.WebCallback webCallback);

    /**
     * This overload adds an audio flag and an explicit uid to the shorter joinRoom.
     */
    void joinRoom(long roomId, int role, int mode, String token, boolean enableVideo, boolean enableAudio, long uid, IWebBridge.WebCallback webCallback);

    void reenterClassRoom();

    void setAudioRoute(int route);

    void setVideoRotation(int rotation, boolean mirror, int mode);
}
