/*
 * Holds stateless static helpers. They convert Surface rotation constants into each SDK's
 * orientation value and turn a playback url into a local file path, copying bundled assets into a
 * cache directory when needed. They also detect a Huawei/Honor PC freeform mode and store a chosen
 * video rotation per engine type and direction in preferences.
 */
package com.rendavel.rtc.rtc;

import android.content.Context;
import android.os.Build;
import android.view.Surface;

import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;
import com.velraria.utils.HashUtils;
import com.weldalor.utils.PreferenceUtils;

import java.io.File;
import java.io.InputStream;

public class RtcVideoUtils {

    /**
     * 调整SDK给的参数到各SDK要求的参数
     */
    public static int getAgoraOrientation(int rotation){
        // Surface rotations 0 to 3 become degrees; for example, ROTATION_90 gives 90. Any value
        // other than 0, 90 or 180 falls through to 270.
        int degree = 0;
        if (rotation == Surface.ROTATION_0){
            degree = 0;
        } else if (Surface.ROTATION_90 == rotation){
            degree = 90;
        } else if (Surface.ROTATION_180 == rotation){
            degree = 180;
        } else {
            degree = 270;
        }
        return degree;
    }

    /**
     * Returns an index 0 to 3 rather than degrees, and -1 for any value that is not one of the
     * four Surface constants.
     */
    public static int getTencentOrientation(int rotation){
        int degree = 0;
        if (rotation == Surface.ROTATION_0){
            degree = 0;
        } else if (Surface.ROTATION_90 == rotation){
            degree = 1;
        } else if (Surface.ROTATION_180 == rotation){
            degree = 2;
        } else if (Surface.ROTATION_270 == rotation){
            degree = 3;
        } else {
            degree = -1;
        }
        return degree;
    }

    /**
     * Also an index 0 to 3, but an unknown value becomes 3 rather than -1.
     */
    public static int getZegoOrientation(int rotation) {
        int degree = 0;
        if (rotation == Surface.ROTATION_0){
            degree = 0;
        } else if (Surface.ROTATION_90 == rotation){
            degree = 1;
        } else if (Surface.ROTATION_180 == rotation){
            degree = 2;
        } else {
            degree = 3;
        }
        return degree;
    }

    /**
     * 获取播放文件的真实路径
     * @param context
     * @param url 音频播放地址
     * @return /assets 开头的地址会拷贝到本地缓存后返回缓存路径，其他地址按本地路径处理后返回
     */
    public static String getReallyPath(Context context, String url) {
        Throwable throwable;
        // Only urls starting with "/assets", and only when a context is given, go through the
        // asset copy; all others go straight to getLocalUrl.
        if (url != null && url.startsWith("/assets") && context != null) {
            try {
                // 根据url的md5做本地缓存，避免重复复制
                String fileName = HashUtils.toMD5Hex(url) + ".dat";
                File tempFile;
                String musicFolder = AppDirManager.instance().fileCacheDir() + "music" + File.separator;
                File folderFile = new File(musicFolder);
                if (!folderFile.exists() && !folderFile.mkdirs()) {
                    return url;
                }
                tempFile = new File(musicFolder, fileName);
                // An existing cached file is returned without checking its contents.
                if (tempFile.exists()) {
                    return tempFile.getAbsolutePath();
                }
                String im = null;
                // Lists only top-level asset entries and takes the first whose name ends the url;
                // for example, "/assets/bell.mp3" matches the entry "bell.mp3".
                for (String item : context.getAssets().list("")) {
                    if (!url.endsWith(item)) continue;
                    InputStream inputStream = context.getAssets().open(item);
                    // Copies into a ".part" file and renames it afterwards, so an interrupted copy
                    // is never mistaken for a finished cache file by the check above.
                    File partFile = new File(musicFolder, fileName + ".part");
                    boolean copied;
                    try {
                        copied = FileUtils.copyStreamToFile(inputStream, partFile);
                    } finally {
                        inputStream.close();
                    }
                    // If the copy or rename fails, im stays null and the code falls back to
                    // getLocalUrl with the original url.
                    if (copied && partFile.renameTo(tempFile)) {
                        im = tempFile.getAbsolutePath();
                    }
                    break;
                }
                if (im != null) {
                    url = im;
                    return url;
                }
            } catch (Throwable e) {
                // Any exception during the copy is printed, and the original url continues to
                // getLocalUrl.
                throwable = e;
                throwable.printStackTrace();
            }
        }
        return getLocalUrl(url);
    }

    /**
     * 兼容file://文件路径
     * @param url 播放地址
     * @return 本地资源播放文件的真实路径
     */
    private static String getLocalUrl(String url) {
        String prefix = "file://";
        return url != null && url.startsWith(prefix) ? url.substring(prefix.length()) : url;
    }

    /***
     * 判断是否处于华为/荣耀设备的 hw pc 模式
     */
    public static boolean isInHwPcMode(Context context) {
        // Detection relies on the configuration's string form containing "hw-pc-freeform",
        // together with a Huawei or Honor brand.
        String configString = String.valueOf(context.getResources().getConfiguration());
        String brand = String.valueOf(Build.BRAND).toLowerCase();
        return (brand.contains("huawei") || brand.contains("honor")) && configString.contains("hw-pc-freeform");
    }

    /**
     * 检查视频的角度是否有效
     */
    public static boolean isRotationValid(int degree) {
        return degree == 0 || degree == 90 || degree == 180 || degree == 270;
    }

    /**
     * @param engineType 引擎类型
     * @param direction 方向
     * @return 获取指定引擎类型和方向的视频角度
     */
    public static int getVideoRotation(int engineType, int direction) {
        // The key combines both arguments, for example "use_selected_video_rotation_2_0", and -1
        // means no rotation was stored.
        return PreferenceUtils.getInt("use_selected_video_rotation_" + engineType + "_" + direction, -1);
    }

    /**
     *
     * @param engineType 引擎类型
     * @param direction 方向
     * @param degree 角度
     * 设置指定引擎类型和方向的视频角度
     */
    public static void setVideoRotation(int engineType, int direction, int degree) {
        // Writes to the same key that getVideoRotation reads; the degree is not checked against
        // isRotationValid here.
        PreferenceUtils.putInt("use_selected_video_rotation_" + engineType + "_" + direction, degree);
    }

}
