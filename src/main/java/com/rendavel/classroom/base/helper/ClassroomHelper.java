/*
 * Static helper for a classroom session. Per-lesson identifiers and flags live in public static
 * fields; appendRoomId and appWebInfo copy them onto log and web payloads, and destroyResource
 * clears them. Audio requests from startAudioMixing and both playEffect overloads all go through
 * downloadIfNecessary, which plays a local path, a cached copy or a freshly downloaded file, and
 * reports progress states to the ClassroomWebBridge and the ResultCallback. It also builds and
 * wires the face effect renderer and downloads AR effect bundles with timing logs. Repeated
 * renderer errors are throttled through two shared counters, and camera and video switches come
 * from gray values and preferences.
 */
package com.rendavel.classroom.base.helper;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.weldalor.utils.PreferenceUtils;
import com.rendavel.classroom.base.bridge.ClassroomWebBridge;
import com.rendavel.face.component.FaceRenderProvider;
import com.rendavel.rtc.camerakit.capture.CameraSize;
import com.rendavel.rtc.camerakit.capture.CameraVern;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.rendavel.rtc.rtc.RtcEngineManager;
import com.obvalia.image.InnerPhoto;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.face.EffectSelectListener;
import app.face.FaceEffectRenderer;
import app.face.SystemErrorListener;
import app.face.TrackingStatusListener;

import cn.cydevex.gray.GrayValues;
import cn.cydevex.webview.ResourceManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rtc.utils.CameraHelper;
import com.velraria.utils.DeviceUtils;
import sticker.StickerConfigManager;
import app.effect.Effect;

import wd.ResultCallback;

public class ClassroomHelper {

    public static final int EXT_ROOM_DELAY_TIME = 1500;
    /**
     * Sent as the "background" entry on every appendRoomId payload, and reset to false by
     * destroyResource.
     */
    public static boolean sBackground = false;
    public static final int K_APP_TYPE_STUDENT = 1;
    public static final int K_APP_TYPE_TEACHER = 2;
    public static final int K_APP_TYPE_JUNIOR = 3;
    private static String token = "";
    public static String sScriptVersion;
    public static long sCheaperId = 0;
    public static long sPreviewId = 0;
    public static long sRewId = 0;
    public static String sReleaseVersion;
    public static JsonMap sWebParam = null;
    public static long sKId = 0;
    public static long sTaskId = 0;
    public static long sCId = 0;
    public static long sCurrentRoomId;
    public static long sCurrentLessonId;

    /**
     * -1 means no class type is set; appendRoomId only adds "classType" for values of 0 or more.
     */
    public static int sClassType = -1;
    /**
     * Last renderer error code seen by onSystemError. It starts at 0, so a first error with code 0
     * is counted as a repeat instead of being reported at once.
     */
    private static int fuRenderErrorCode;
    /**
     * Number of repeats of fuRenderErrorCode since it was last reported; reaching 100 triggers
     * another report.
     */
    private static int fuRenderErrorTimes;

    private static boolean didCheckDevicePerformance;

    /**
     * Package-visible alias for feedbackMediaDuration, used by the download success path; it
     * computes no duration and only reports the playing state.
     */
    static void reportMediaDuration(int playId, ResultCallback callback, String localUrl, ClassroomWebBridge webBridge) {
        feedbackMediaDuration(playId, callback, localUrl, webBridge);
    }

    /**
     * Mutates and returns the given map, or a new one when null; "webInfo" is only added while
     * sWebParam is set.
     */
    public static JsonMap appWebInfo(JsonMap params) {
        JsonMap ext = params;
        if (ext == null) {
            ext = new JsonMap();
        }
        if (sWebParam != null) {
            ext.set("webInfo", sWebParam);
        }
        return ext;
    }

    /**
     * Adds the session fields to the given map (a new one when null) and returns that same map.
     * Room and lesson ids are only added when non-zero, and the other ids only when positive. For
     * example, with sClassType 0 and sCurrentRoomId 0 the payload gets "classType": 0 but no
     * "roomid". Vendor, vendor version and background are always written.
     */
    public static JsonMap appendRoomId(JsonMap params) {
        JsonMap ext = params;
        if (ext == null) {
            ext = new JsonMap();
        }
        if (sClassType > -1) {
            ext.set("classType", sClassType);
        }
        if (0 != sCurrentRoomId) {
            ext.set("roomid", sCurrentRoomId);
        }
        if (0 != sCurrentLessonId) {
            ext.set("lessonid", sCurrentLessonId);
        }
        if (!TextUtils.isEmpty(sScriptVersion)) {
            ext.set("scriptVersion", String.valueOf(sScriptVersion));
        }
        if (!TextUtils.isEmpty(sReleaseVersion)) {
            ext.set("release", sReleaseVersion);
        }
        // The engine type is read from the manager on each call, so the vendor reflects the engine
        // active when the payload is built.
        int engineType = RtcEngineManager.instance().getEngineType();
        ext.set("vendor", engineType);
        ext.set("vendorVersion", getSDKVersion(engineType));
        if (sKId > 0) {
            ext.set("kid", sKId);
        }
        if (sRewId > 0) {
            ext.set("rewId", sRewId);
        }
        if (sTaskId > 0) {
            ext.set("taskId", sTaskId);
        }
        if (sCId > 0) {
            ext.set("cid", sCId);
        }
        ext.set("background", sBackground);
        return ext;
    }

    /**
     * Clears per-lesson state and the renderer error throttle. sCurrentRoomId, sPreviewId, sRewId,
     * sTaskId and sCId are not reset here and keep their values until assigned elsewhere.
     */
    public static void destroyResource() {
        fuRenderErrorCode = 0;
        fuRenderErrorTimes = 0;
        sCurrentLessonId = 0;
        sScriptVersion = null;
        sReleaseVersion = null;
        sWebParam = null;
        sKId = 0;
        sCheaperId = 0;
        sBackground = false;
        sClassType = -1;
    }

    /**
     * isStartAudioMixing selects audio mixing; otherwise url plays as a sound effect under playId.
     * A missing engine or empty url fails the callback with code -1 and tells the bridge nothing.
     * For mixing, state 2 and callback success are sent before the engine is asked to start, so
     * the callback does not carry the engine's own result. For effects, the callback is handed to
     * the engine instead.
     */
    private static void downloadIfNecessary(final int playId, final RtcEngine2 rtcEngine, final String url, final boolean playingLocal, final boolean enableAudioMixing,
                                            final boolean repeat, final ResultCallback callback, final boolean isStartAudioMixing,
                                            final ClassroomWebBridge webBridgeRegister) {
        if (rtcEngine == null) {
            if (callback != null) {
                callback.failure("classroom", "rtcEngine is null", -1);
            }
            return;
        }
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.failure("classroom", "url invalid", -1);
            }
            return;
        }
        // The engine takes a loop count: -1 loops without end, 1 plays once.
        final int loopTimes = repeat ? -1 : 1;

        if (url.startsWith("/assets") || !url.startsWith("http")) {
            if (isStartAudioMixing) {
                feedbackMediaDuration(playId, callback, url, webBridgeRegister);
                rtcEngine.startAudioMixing(url, playingLocal, loopTimes, enableAudioMixing);
            } else {
                rtcEngine.playEffect(playId, url, repeat, callback);
            }
            return;
        }
        File file = ResourceManager.instance().getCachedResource(url);
        if (file.exists()) {
            String localUrl = Uri.fromFile(file).toString();
            if (isStartAudioMixing) {
                feedbackMediaDuration(playId, callback, localUrl, webBridgeRegister);
                rtcEngine.startAudioMixing(localUrl, playingLocal, loopTimes, enableAudioMixing);
            } else {
                rtcEngine.playEffect(playId, localUrl, repeat, callback);
            }
        } else {
            // 1: 下载中
            if (null != webBridgeRegister) {
                webBridgeRegister.onAudioMixStateChanged(1);
                webBridgeRegister.onStateChanged(playId, 1);
            }
            // These callbacks run after the bridge has already been told state 1, so a caller sees
            // state 1 followed by 2 or 3.
            ResourceManager.instance().downloadResource(url, new ResourceManager.DownloadCallback() {
                @Override
                public void onSuccess(boolean success, String originURL, String localResourceURL) {
                    if (isStartAudioMixing) {
                        reportMediaDuration(playId, callback, localResourceURL, webBridgeRegister);
                        rtcEngine.startAudioMixing(localResourceURL, playingLocal, loopTimes, enableAudioMixing);
                    } else {
                        rtcEngine.playEffect(playId, localResourceURL, repeat, callback);
                    }
                }

                @Override
                public void onFail(String originURL, int error, String desc) {
                    // With a null callback only the bridge hears of a download failure, as
                    // state 3.
                    // 3: 出错
                    if (null != webBridgeRegister) {
                        webBridgeRegister.onAudioMixStateChanged(3);
                        webBridgeRegister.onStateChanged(playId, 3);
                    }
                    if (callback != null) {
                        JSONObject extra = new JSONObject();
                        try {
                            extra.put("vendor", RtcEngineManager.instance().getEngineType());
                            extra.put("errorCode", error);
                        } catch (Throwable e) {
                        }
                        // The callback gets -1 as its code whatever the download error was; only
                        // desc carries the detail.
                        callback.failure("rtc", desc, -1);
                    }
                }
            });
        }
    }

    /**
     * Reports state 2 to the bridge and success(null) to the callback; a null bridge or callback
     * is skipped.
     */
    private static void feedbackMediaDuration(int playId, ResultCallback callback, String localUrl, ClassroomWebBridge bridge) {
        // 2: 播放中
        if (null != bridge) {
            bridge.onAudioMixStateChanged(2);
            bridge.onStateChanged(playId, 2);
        }
        if (null != callback) {
            callback.success(null);
        }
    }

    /**
     * Parses a JSON array of photo objects and skips entries that are not objects. A malformed
     * string yields an empty list, and an exception part-way keeps the photos parsed before it, so
     * the result is never null.
     */
    public static ArrayList<InnerPhoto> generatePhoto(String json) {
        ArrayList<InnerPhoto> photos = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for (int i = 0; i < length; i++) {
                JSONObject object = array.optJSONObject(i);
                if (null != object) {
                    photos.add(new InnerPhoto().parse(object));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return photos;
    }

    /**
     * Sums the duration of each frame; for example, three frames of 100 ms give 300. A null
     * drawable gives 0.
     */
    private static long getAnimationDrawableDuration(AnimationDrawable animationDrawable) {
        long duration = 0;
        if (animationDrawable != null) {
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }
        }
        return duration;
    }

    /**
     * 当前播放的混音时间
     */
    @Deprecated
    public static long getAudioMixingDuration(RtcEngine2 rtcEngine2) {
        // -1 stands for a missing engine.
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.getAudioMixingDuration();
    }

    /**
     * 当前播放的混音位置
     */
    public static long getAudioMixingPosition(RtcEngine2 rtcEngine2) {
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.getAudioMixingPosition();
    }

    public static CameraSize getCameraSize() {
        // YDTX20机型使用固定的摄像头尺寸
        if ("YDTX20".equals(android.os.Build.MODEL)) {
            return new CameraSize(816, 600);
        }
        // Every other model uses CameraSize's no-argument defaults.
        return new CameraSize();
    }

    /**
     * Per-id gray switches override the platform check, and the camera1 switch wins when both are
     * on. Keys are the id plus a suffix, so id 42 reads "42_only_use_camera1" first. With no
     * switch on, API 23 (M) and above returns ALL and older devices get ONE.
     */
    public static CameraVern getCameraVersion(long id) {
        if (GrayValues.getValue(id + "_only_use_camera1", false)) {
            return CameraVern.ONE;
        }
        if (GrayValues.getValue(id + "_only_use_camera2", false)) {
            return CameraVern.TWO;
        }
        if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.M)) {
            return CameraVern.ALL;
        } else {
            return CameraVern.ONE;
        }
    }

    /**
     * The image fills both image_url and avatar, the share and description fields stay empty, and
     * show_type is 1. Returns an empty string if building the JSON throws.
     */
    public static String getChatMessage(String route,
                                        String title,
                                        String titleEn,
                                        String image) {
        try {
            JSONObject message = new JSONObject();
            message.put("title", title);
            message.put("title_en", titleEn);
            message.put("image_url", image);
            message.put("avatar", image);
            message.put("url", "");
            message.put("share_title", "");
            message.put("share_description", "");
            message.put("description", "");
            message.put("share_image", "");
            message.put("route", route);
            message.put("show_type", 1);
            return message.toString();
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Looks up the render provider through ARouter by path; if none is found, null is returned and
     * no listeners are set. Official sessions pass the front camera's orientation. Others pass a
     * fixed 270, with the first flag true only from API 23 (M).
     */
    public static FaceEffectRenderer getFaceRender(Context context,
                                                   final String service,
                                                   boolean isOfficial,
                                                   EffectSelectListener effectSelectListener,
                                                   TrackingStatusListener trackingStatusListener,
                                                   SystemErrorListener systemErrorListener,
                                                   float minBeauty,
                                                   float maxBeauty) {
        // 默认打开FaceU，可以通过gray value关闭
        boolean status = !GrayValues.getValue(service + "_ixneto_disabled", false);
        FaceEffectRenderer renderer = null;
        FaceRenderProvider renderProvider = (FaceRenderProvider) ARouter.getInstance()
                .build("/faceunity/render/provider").navigation();
        if (renderProvider != null) {
            if(isOfficial) {
                renderer = renderProvider.getFaceRender(context,
                        true,false,status,
                        CameraHelper.getCameraOrientation(Camera.CameraInfo.CAMERA_FACING_FRONT),minBeauty,maxBeauty);
            }else {
                if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.M)) {
                    renderer = renderProvider.getFaceRender(context, true,
                            true, status,
                            270, minBeauty, maxBeauty);
                } else {
                    renderer = renderProvider.getFaceRender(context, false,
                            true, status,
                            270, minBeauty, maxBeauty);
                }
            }
            renderer.setOnSystemErrorListener(systemErrorListener);
            renderer.setOnTrackingStatusChangedListener(trackingStatusListener);
            renderer.setOnSelectEffect(effectSelectListener);
        }
        return renderer;
    }

    /**
     * Height is the floating video width plus 25 dp for the close button, so before that extra the
     * view is as tall as it is wide.
     */
    public static int getFloatingVideoViewHeight(Context context, lb.DragAreaInfo dragAreaInfo, float heightProportion) {
        int whiteBoardWidth = getFloatingVideoViewWidth(dragAreaInfo, heightProportion);
        int extraHeight = getFloatingViewCloseButtonExtraHeight(context);
        return whiteBoardWidth + extraHeight;
    }

    /**
     * Scales the portrait whiteboard width by heightProportion and truncates; a board width of 800
     * with proportion 0.5 gives 400.
     */
    public static int getFloatingVideoViewWidth(lb.DragAreaInfo dragAreaInfo, float heightProportion) {
        return (int) (getPortraitModeWhiteBoardWidth(dragAreaInfo) * heightProportion);
    }

    private static int getFloatingViewCloseButtonExtraHeight(Context context) {
        return DeviceUtils.dpToPx(25, context);
    }

    /**
     * Returns the first non-null ImageView that is not VISIBLE (invisible or gone), or null when
     * the list is null or holds none.
     */
    private static ImageView getImageView(List<ImageView> list) {
        if (null == list) {
            return null;
        }
        for (ImageView imageView : list) {
            if (null == imageView || imageView.getVisibility() == View.VISIBLE) {
                continue;
            }
            return imageView;
        }
        return null;
    }

    /**
     * Caps the width at a 4:3 ratio of the area height, with integer division. With width 1200 and
     * height 600, 3600 > 2400, so 2400 / 3 = 800 is returned. With width 700 and height 600, 2100
     * <= 2400, so 700 is kept.
     */
    private static int getPortraitModeWhiteBoardWidth(lb.DragAreaInfo dragAreaInfo) {
        int width = dragAreaInfo.width;
        int boardHeight = dragAreaInfo.height * 4;
        if (width * 3 > boardHeight) {
            return boardHeight / 3;
        }
        return width;
    }

    /**
     * Falls back to "unknown" when the manager has no engine for the type.
     */
    private static String getSDKVersion(int engineType) {
        String sdkVersion = "unknown";
        RtcEngine2 rtcEngine2 = RtcEngineManager.instance().getRtcEngine(engineType);
        if (null != rtcEngine2) {
            sdkVersion = rtcEngine2.getSdkVersion();
        }
        return sdkVersion;
    }

    /**
     * Detects the mode by searching the Configuration's toString output for either of two markers.
     */
    public static boolean isInMagicWindow(Context context) {
        String configuration = context.getResources().getConfiguration().toString();
        return configuration.contains("hwMultiwindow-magic") || configuration.contains("hw-magic-windows");
    }

    /**
     * A null or nameless effect sends the empty effect, clearing the current one, and a bundle
     * already downloaded is applied at once. Otherwise the bundle is downloaded first. Both
     * download outcomes log classroom event 9005 with the elapsed milliseconds. On failure the
     * renderer is left unchanged.
     */
    public static void onARSelected(final FaceEffectRenderer faceEffectRenderer,
                                    final Effect effect) {
        if (null == faceEffectRenderer) {
            return;
        }
        if (null == effect || TextUtils.isEmpty(effect.bundleName())) {
            faceEffectRenderer.onReceivedEffect(Effect.emptyEffect());
            return;
        }
        if (StickerConfigManager.instance().isEffectDownloaded(effect)) {
            faceEffectRenderer.onReceivedEffect(effect);
            return;
        }
        // Start time for the elapsed field in both download callbacks.
        final long start = System.currentTimeMillis();
        StickerConfigManager.instance().downloadEffectBundle(effect, new StickerConfigManager.BundleDownloadFailureCallback() {
            @Override
            public void onBundleDownloaded() {
                faceEffectRenderer.onReceivedEffect(effect);
                // The path is the cache directory string joined with the bundle name; its length
                // is logged as responseSize, and File.length() gives 0 if the file is missing.
                File file = new File(StickerConfigManager.instance().bundleCacheDir() + effect.bundleName());
                JsonMap ext = new JsonMap();
                ext.set("elapsed", System.currentTimeMillis() - start);
                // Success is logged with status 200, so both outcomes share one event shape.
                ext.set("status", 200);
                ext.set("url", effect.bundleUrl());
                ext.set("responseSize", file.length());
                TKLogReporter.classroom(9005, appendRoomId(ext));
            }

            @Override
            public void onBundleDownloadFailure(int errorCode, String errorMessage) {
                JsonMap ext = new JsonMap();
                ext.set("elapsed", System.currentTimeMillis() - start);
                ext.set("status", errorCode);
                ext.set("error", errorMessage);
                ext.set("url", effect.bundleUrl());
                TKLogReporter.classroom(9005, appendRoomId(ext));
            }
        });
    }

    /**
     * A code different from the last one is reported at once and resets the count. The same code
     * again is reported only on every 100th repeat. Example: code 7 is reported, the next 99 calls
     * with 7 stay silent, and the 100th repeat is reported and resets the count.
     */
    public static void onSystemError(int errorCode,
                                     String errorMsg,
                                     ClassroomWebBridge webBridge) {
        if (fuRenderErrorCode != errorCode) {
            fuRenderErrorCode = errorCode;
            fuRenderErrorTimes = 0;
            recordSystemError(errorCode, errorMsg, webBridge);
            return;
        }
        ++fuRenderErrorTimes;
        if (fuRenderErrorTimes >= 100) {
            fuRenderErrorTimes = 0;
            recordSystemError(errorCode, errorMsg, webBridge);
        }
    }

    public static int pauseAudioMixing(RtcEngine2 rtcEngine2) {
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.pauseAudioMixing();
    }

    /**
     * Plays a one-shot effect with play id 0, with no repeat and no mixing.
     */
    public static void playEffect(RtcEngine2 rtcEngine2,
                                  String url, ResultCallback callback,
                                  ClassroomWebBridge bridge) {
        downloadIfNecessary(0, rtcEngine2, url,
                false, false, false, callback, false, bridge);
    }

    /**
     * Wraps the code and message under "ar" for the bridge, if there is one. The error log is
     * always written.
     */
    private static void recordSystemError(int errorCode,
                                          String errorMsg,
                                          ClassroomWebBridge webBridge) {
        JsonMap error = new JsonMap();
        error.set("errorCode", errorCode);
        error.set("errorMsg", errorMsg);

        JsonMap params = new JsonMap();
        params.set("ar", error);
        if (null != webBridge) {
            webBridge.onCollectData(params);
        }
        TKLogReporter.e("faceUnity", "faceUnity error, errorCode: " + errorCode + ", errorMsg: " + errorMsg);
    }

    public static int resumeAudioMixing(RtcEngine2 rtcEngine2) {
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.resumeAudioMixing();
    }

    /**
     * A negative position is rejected with -1; otherwise 0 is returned whatever the engine does
     * with the seek.
     */
    public static int seekAudioMixing(RtcEngine2 rtcEngine2, int timestampMs) {
        if (null == rtcEngine2 || timestampMs < 0) {
            return -1;
        }
        rtcEngine2.seekAudioMixing(timestampMs);
        return 0;
    }

    public static int setAudioMixingVolume(RtcEngine2 rtcEngine2, int volume) {
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.setAudioMixingVolume(volume);
    }

    public static int setEffectVolume(RtcEngine2 rtcEngine2, int volume) {
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.setEffectVolume(volume);
    }

    /**
     * playingLocal is passed both as the local-playback flag and as the enableAudioMixing flag.
     */
    public static void startAudioMixing(int playId,
                                        RtcEngine2 rtcEngine2,
                                        String url,
                                        boolean playingLocal,
                                        boolean repeat,
                                        ResultCallback callback,
                                        ClassroomWebBridge bridge) {
        downloadIfNecessary(playId, rtcEngine2, url, playingLocal,
                playingLocal, repeat, callback, true, bridge);
    }

    public static int stopAllEffects(RtcEngine2 rtcEngine2) {
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.stopAllEffect();
    }

    public static int stopAudioMixing(RtcEngine2 rtcEngine2) {
        if (null == rtcEngine2) {
            return -1;
        }
        return rtcEngine2.stopAudioMixing();
    }

    /**
     * With no engine the callback is never invoked.
     */
    public static void stopEffect(int playId, RtcEngine2 rtcEngine2, ResultCallback callback) {
        if (null == rtcEngine2) {
            return;
        }
        rtcEngine2.stopEffect(playId, callback);
    }

    /**
     * The "use_new_camera_system" preference forces the choice: 1 gives false, 2 gives true, and
     * any other non-zero value gives false. At 0, the own engine is used unless useSdkEngine is
     * true for vendor 2 or 3; the vendor argument does not affect the result. Choosing the own
     * engine logs a "cameraEngine" behavior event with the session fields.
     */
    public static boolean useRendaVelCameraEngine(int vendor, String service) {
        int value = PreferenceUtils.getInt("use_new_camera_system", 0);
        if (value == 0) {
            boolean useRendaVelCameraEngine = true;
            if (!useSdkEngine(2, service) && !useSdkEngine(3, service)) {
                useRendaVelCameraEngine = true;
            } else {
                useRendaVelCameraEngine = false;
            }
            if (useRendaVelCameraEngine) {
                TKLogReporter.behavior("cameraEngine", appendRoomId(null));
            }
            return useRendaVelCameraEngine;
        } else if (1 == value) {
            return false;
        } else if (2 == value) {
            return true;
        }
        return false;
    }

    /**
     * One device model always uses the SDK engine. Otherwise the vendor picks a gray key, and the
     * result is true if either the global key or the key prefixed with service and "_" is on.
     */
    private static boolean useSdkEngine(int vendor, String service) {
        if (android.os.Build.MODEL.equals("TB371FC")) {
            return true;
        }
        // 2: agora, 3: zego, 4: tencent
        String key = "";
        if (vendor == 2) {
            key = "agora_use_sdk_engine";
        } else if (vendor == 3) {
            key = "zego_use_sdk_engine";
        } else if (vendor == 4) {
            key = "tencent_use_sdk_engine";
        }
        return GrayValues.getValue(key, false) || GrayValues.getValue(service + "_" + key, false);
    }

    /**
     * Any non-zero local preference forces true; at 0 the gray value decides, and it defaults to
     * false.
     */
    public static boolean useTextureView() {
        int localValue = PreferenceUtils.getInt("use_new_video_system", 0);
        if (localValue == 0) {
            return GrayValues.getValue("use_new_video_system",
                    false);
        }
        return true;
    }

    /**
     * Same as the three-argument overload, but with a caller-chosen play id and repeat flag.
     */
    public static void playEffect(int playId, RtcEngine2 rtcEngine2, String url,
                                  boolean repeat, ResultCallback callback,
                                  ClassroomWebBridge bridge) {
        downloadIfNecessary(playId, rtcEngine2, url, false,
                false, repeat, callback, false, bridge);
    }
}
