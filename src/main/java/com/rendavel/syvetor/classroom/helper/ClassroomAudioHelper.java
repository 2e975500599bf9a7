/*
 * Plays classroom audio through an RtcEngineController for web bridge calls, either as an effect
 * keyed by playId or as the audio-mixing track. Both entry points go through downloadIfNecessary.
 * It rejects a null engine or an empty URL through the callback and plays local or asset paths
 * directly. HTTP URLs are played from the resource cache when a cached file exists; otherwise the
 * file is downloaded first and played from the returned local path. The mixing controls return -1
 * when the engine is null and otherwise pass on the engine's own result. The public static fields
 * hold classroom session values that none of the methods here read.
 */
package com.rendavel.syvetor.classroom.helper;

import android.net.Uri;
import android.text.TextUtils;

import cn.cydevex.webview.ResourceManager;
import cn.rendavel.web.WebBridge;

import com.app.log.JsonMap;

import java.io.File;

import org.json.JSONObject;

import app.rtc2.RtcEngineController;

public class ClassroomAudioHelper {

    public static JsonMap sWebParam;
    /**
     * Defaults to -1 until a class type is assigned.
     */
    public static int sClassType = -1;
    public static long sTaskId;
    public static long sKId;
    public static long sRewId;
    public static long sCId;
    public static long sCheaperId;
    public static long sPreviewId;
    public static String sScriptVersion;
    public static String sReleaseVersion;
    public static long sCurrentRoomId;
    public static long sCurrentLessonId;
    public static boolean sBackground; //是否进入后台
    public static final int K_APP_TYPE_STUDENT = 1;//学生端
    public static final int K_APP_TYPE_TEACHER = 2;//老师端
    public static final int K_APP_TYPE_JUNIOR = 3;//junior端
    private static String token = "";
    public static final int EXT_ROOM_DELAY_TIME = 1500;
    private static boolean didCheckDevicePerformance;

    /**
     * playingLocal, mix and the loop count are used only for startAudioMixing; playEffect receives
     * the raw circleTimes flag and the callback instead.
     */
    private static void downloadIfNecessary(final int playId, final RtcEngineController rtcEngine, final String url, final boolean playingLocal, boolean mix, boolean circleTimes, final WebBridge.JsCallback callback, final boolean isStartAudioMixing) {
        if (rtcEngine == null) {
            if (callback != null) {
                WebBridge.BridgeError bridgeError = new WebBridge.BridgeError("classroom",
                        "rtcEngine is null", -1);
                callback.failure(bridgeError);
            }
            return;
        }

        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                WebBridge.BridgeError bridgeError = new WebBridge.BridgeError("classroom",
                        "url invalid", -1);
                callback.failure(bridgeError);
            }
            return;
        }
        // Loop count for mixing: -1 when circleTimes is true, otherwise 1, so circleTimes=false
        // plays the track once.
        final int times = circleTimes? -1 : 1;
        // Anything starting with /assets, or not starting with http, is treated as a local path
        // and played directly; https URLs also start with http, so they go on to the cache lookup.
        if(url.startsWith("/assets") || !url.startsWith("http")) {
            if(isStartAudioMixing){
                // For mixing, success is reported before playback starts, so the callback does not
                // wait for the engine's result.
                feedbackMediaDuration(playId, callback, url);
                rtcEngine.startAudioMixing(url,playingLocal,times,mix);
            }else {
                rtcEngine.playEffect(playId, url, circleTimes, callback);
            }
            return;
        }

        final File file = ResourceManager.instance().getCachedResource(url);
        //already cache
        if (file.exists()) {
            final String localUrl = Uri.fromFile(file).toString();
            if(isStartAudioMixing){
                feedbackMediaDuration(playId, callback, localUrl);
                rtcEngine.startAudioMixing(localUrl,playingLocal,times,mix);
            }else {
                rtcEngine.playEffect(playId, localUrl, circleTimes, callback);
            }
        } else {
            // The download is asynchronous: playback happens in onSuccess with the local path, and
            // onFail reports the download's error message with code -1.
            ResourceManager.instance().downloadResource(url, new ResourceManager.DownloadCallback() {
                @Override
                public void onSuccess(boolean isNeedUpdate, String url, String localPath) {
                    if (isStartAudioMixing) {
                        feedbackMediaDuration(playId, callback, localPath);
                        rtcEngine.startAudioMixing(localPath, playingLocal, times, mix);
                    } else {
                        rtcEngine.playEffect(playId, localPath, circleTimes, callback);
                    }
                }

                @Override
                public void onFail(String url, int errorCode, String errorMessage) {
                    if (callback != null) {
                        JSONObject params = new JSONObject();
                        try {
                            params.put("vendor", 2);
                            params.put("errorCode", errorCode);
                        } catch (Throwable throwable) {

                        }
                        WebBridge.BridgeError error = new WebBridge.BridgeError("rtc", errorMessage, -1);
                        callback.failure(error);
                    }
                }
            });
        }
    }

    /**
     * Sends success with a null payload when a callback is given.
     */
    private static void feedbackMediaDuration(final int playId, final WebBridge.JsCallback callback,
                                              final String url) {
        if (callback != null) {
            callback.success(null);
        }
    }

    public static int getAudioMixingPosition(RtcEngineController rtcEngine) {
        return rtcEngine == null? -1 : rtcEngine.getAudioMixingPosition();
    }

    public static int pauseAudioMixing(RtcEngineController rtcEngine) {
        return rtcEngine == null? -1 : rtcEngine.pauseAudioMixing();
    }

    /**
     * Effects never take the mixing path, so playingLocal and mix are passed as false.
     */
    public static void playEffect(int playId, RtcEngineController rtcEngine, String url, boolean circularTimes, WebBridge.JsCallback callback) {
        downloadIfNecessary(playId, rtcEngine, url, false, false, circularTimes, callback, false);
    }

    public static int resumeAudioMixing(RtcEngineController rtcEngine) {
        return rtcEngine == null? -1 : rtcEngine.resumeAudioMixing();
    }

    public static int seekAudioMixing(RtcEngineController rtcEngine, int position) {
        // Negative positions are rejected with -1; otherwise the method returns 0 whatever the
        // engine does with the seek.
        if (rtcEngine != null && position >= 0) {
            rtcEngine.seekAudioMixing(position);
            return 0;
        }
        return -1;
    }

    public static int setAudioMixingVolume(RtcEngineController rtcEngine, int volume) {
        return rtcEngine != null ? rtcEngine.setAudioMixingVolume(volume) : -1;
    }

    /**
     * Passes true for isStartAudioMixing, so this takes the mixing branch of downloadIfNecessary.
     */
    public static void startAudioMixing(int playId, RtcEngineController rtcEngine, String url,boolean mix, boolean circularTimes, WebBridge.JsCallback callback) {
        downloadIfNecessary(playId, rtcEngine, url, mix, mix, circularTimes, callback, true);
    }

    public static int stopAudioMixing(RtcEngineController rtcEngine) {
        return rtcEngine == null? -1 : rtcEngine.stopAudioMixing();
    }

    /**
     * When the engine is null, this does nothing and never calls the callback.
     */
    public static void stopEffect(int playId, RtcEngineController rtcEngine, WebBridge.JsCallback callback) {
        if (rtcEngine != null) {
            rtcEngine.stopEffect(playId, callback);
        }
    }

}
