/*
 * Registers five handlers in the "device" namespace of a web view's bridge, letting page script
 * check microphone and camera permission, read network status and current volumes, and open the
 * app's system settings page. Each handler captures the web view's context once at registration
 * and answers through the supplied callback. The two permission handlers act only when that
 * context is an Activity and may answer later, after a system prompt; the other three fill a
 * JsonMap or answer at once. A null view registers nothing.
 */
package com.obvalia.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;

import cn.cydevex.web.IWebBridge;

import com.app.log.JsonMap;
import com.obvalia.network.NetworkChangeReceiver;
import com.obvalia.utils.permission.PermissionHelper;

import java.math.BigDecimal;

class DevicePermissionHandlers {
    private static float getVoiceCallVolume(Context context) {
        AudioManager mAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            float max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            float current = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            // The ratio is rounded half-up to three decimals, e.g. volume 7 of 15 gives 0.46666…
            // and so 0.467; without an AudioManager the result is 0.
            return new BigDecimal(current / max).setScale(3, BigDecimal.ROUND_HALF_UP)
                    .floatValue();
        }
        return 0;
    }

    private static float getVolume(Context context) {
        AudioManager mAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            float max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Same rounding as the voice-call variant, applied to the music stream.
            return new BigDecimal(current / max).setScale(3, BigDecimal.ROUND_HALF_UP)
                    .floatValue();
        }
        return 0;
    }

    private static boolean hasInternetPermission(Context context) {
        // A null context counts as granted, so checkNetwork then depends only on the connectivity
        // check.
        if (context != null) {
            int perm = context.checkCallingOrSelfPermission(
                    android.Manifest.permission.INTERNET);
            return perm == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private static void openDetailSettingActivity(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK is set because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires that flag; the package URI opens this app's own
        // details page.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    public static void registerPermissionHandler(RendaVelWebView webView) {

        if (webView == null) {
            return;
        }

        final Context context = webView.getContext();

        webView.getWebBridge().registerHandler(
                "device", "checkAudio", (params, callback) -> {
                    // If the context is not an Activity, neither success nor failure is called, so
                    // the page receives no answer.
                    if (context instanceof Activity) {
                        boolean prompt = params.getBool("prompt");
                        // When already granted the answer is success with no data; otherwise the
                        // page's "prompt" flag decides between asking the user, with the result
                        // arriving later in the lambda, and failing at once with the same bridge
                        // error, code 5.
                        if (PermissionHelper.instance().checkMicPhonePermission(context)) {
                            callback.success(null);
                        } else {
                            if (prompt) {
                                PermissionHelper.instance().requestMicPhonePermission((Activity) context, isGranted -> {
                                    if (isGranted) {
                                        callback.success(null);
                                    } else {
                                        callback.failure(new IWebBridge.BridgeError("device",
                                                "获取权限失败", 5));

                                    }
                                });
                            } else {
                                callback.failure(new IWebBridge.BridgeError("device",
                                        "获取权限失败", 5));
                            }
                        }
                    }
                    return false;
                });

        webView.getWebBridge().registerHandler(
                "device", "checkCamera", (params, callback) -> {
                    // Same flow as checkAudio, but for the camera permission.
                    if (context instanceof Activity) {
                        boolean prompt = params.getBool("prompt");
                        if (PermissionHelper.instance().checkCameraPermission(context)) {
                            callback.success(null);
                        } else {
                            if (prompt) {
                                PermissionHelper.instance().requestCameraPermission((Activity) context, isGranted -> {
                                    if (isGranted) {
                                        callback.success(null);
                                    } else {
                                        callback.failure(new IWebBridge.BridgeError("device",
                                                "获取权限失败", 5));
                                    }
                                });
                            } else {
                                callback.failure(new IWebBridge.BridgeError("device",
                                        "获取权限失败", 5));
                            }
                        }
                    }
                    return false;
                });

        webView.getWebBridge().registerHandler(
                "device", "checkNetwork", (params, callback) -> {
                    JsonMap extras = new JsonMap();
                    // status is 1 only when the INTERNET permission is held and
                    // NetworkChangeReceiver reports a connection; otherwise 0.
                    extras.set("status", (hasInternetPermission(context)
                            && NetworkChangeReceiver.isNetworkConnected()) ? 1 : 0);
                    callback.success(extras);
                    return true;
                });

        webView.getWebBridge().registerHandler(
                "device", "checkVolume", (params, callback) -> {
                    JsonMap extras = new JsonMap();
                    // Both values are fractions of their stream's maximum, rounded to three
                    // decimals.
                    extras.set("volume", getVolume(context));
                    extras.set("voiceCallVolume", getVoiceCallVolume(context));
                    callback.success(extras);
                    return true;
                });

        webView.getWebBridge().registerHandler(
                "device", "openAppSetting", (params, callback) -> {
                    // Success is reported right after starting the settings activity, without
                    // waiting for the user to come back.
                    openDetailSettingActivity(context);
                    callback.success(null);
                    return true;
                });
    }
}
