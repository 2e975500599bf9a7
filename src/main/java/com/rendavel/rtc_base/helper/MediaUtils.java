/*
 * Static media helpers. They map an orientation index to the degree or index form that different
 * video engines expect, and turn an asset path into the path of a cached local copy. They also
 * detect a windowed desktop mode on some devices and store a video rotation per resolution in
 * preferences.
 */
package com.rendavel.rtc_base.helper;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velraria.utils.HashUtils;
import com.velraria.utils.FileUtils;
import com.velraria.utils.AppDirManager;
import com.rendavel.base.utils.PreferencesUtils;

import java.io.File;
import java.io.InputStream;

public class MediaUtils {

    /**
     * 获取声网的朝向
     */
    public static int getAgoraOrientation(int orientation) {
        // Indexes 0 to 3 map to 0, 90, 180 and 270 degrees. Any other value, including a negative
        // one, gives 270.
        if (orientation == 0)
            return 0;
        else if (1 == orientation)
            return 90;
        else if (2 == orientation)
            return 180;
        else
            return 270;
    }

    /**
     * 获取腾讯朝向表示
     */
    public static int getTencentOrientation(int orientation) {
        // Passes 0 to 3 through unchanged and returns -1 for any other value.
        if (orientation == 0)
            return 0;
        else if (1 == orientation)
            return 1;
        else if (2 == orientation)
            return 2;
        else if (3 == orientation)
            return 3;
        else
            return -1;
    }

    /**
     * 获取zego朝向
     */
    public static int getZegoOrientation(int orientation) {
        // Passes 0 to 2 through unchanged, and every other value becomes 3.
        if (orientation == 0)
            return 0;
        else if (1 == orientation)
            return 1;
        else if (2 == orientation)
            return 2;
        else
            return 3;
    }

    /**
     * 获取本地的Url
     */
    @Nullable
    private static String getLocalUrl(@Nullable final String path) {
        if (path != null && path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        return path;
    }

    /**
     * 实际真实的路径
     */
    @Nullable
    public static String getReallyPath(@Nullable final Context context, @Nullable final String path) {
        // Copies an /assets path into the music cache directory once and returns the copy's
        // absolute path. If any step fails or no asset matches, it falls back to getLocalUrl.
        if (path != null && path.startsWith("/assets") && context != null) {
            try {
                // The cache name is the MD5 hex of the full path plus .dat. Each distinct path
                // therefore maps to one file, which later calls reuse through the exists check.
                String name = HashUtils.toMD5Hex(path) + ".dat";
                String dir = AppDirManager.instance().fileCacheDir() + "music" + File.separator;
                File fileDir = new File(dir);
                if (fileDir.exists() || fileDir.mkdirs()) {
                    File destFile = new File(dir, name);
                    if (!destFile.exists()) {
                        // Only the asset root is listed, and the first entry that the path ends
                        // with is copied; for example, /assets/ring.mp3 matches ring.mp3.
                        String[] list = context.getAssets().list("");
                        for (String assetFileName : list) {
                            if (path.endsWith(assetFileName)) {
                                @NonNull InputStream inputStream = context.getAssets().open(assetFileName);
                                // The copy goes to a .part file and is renamed only on success, so
                                // the exists check never sees a partly written .dat file.
                                File partFile = new File(dir, name + ".part");
                                boolean copied;
                                try {
                                    copied = FileUtils.copyStreamToFile(inputStream, partFile);
                                } finally {
                                    inputStream.close();
                                }
                                if (copied && partFile.renameTo(destFile)) {
                                    return destFile.getAbsolutePath();
                                }
                                // Stops after the first matching asset even if the copy or rename
                                // failed, then falls through to getLocalUrl.
                                break;
                            }
                        }
                    } else {
                        return destFile.getAbsolutePath();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return getLocalUrl(path);
    }

    /**
     * 华为pc模式的判断
     */
    public static boolean isInHwPcMode(Context context) {
        // Looks for the hw-pc-freeform marker in the configuration's string form, but only when
        // the lowercased brand contains one of the two checked names.
        String configuration = String.valueOf(context.getResources().getConfiguration());
        String brand = String.valueOf(Build.BRAND).toLowerCase();
        return (brand.contains("huawei") || brand.contains("honor")) && configuration.contains("hw-pc-freeform");
    }

    /**
     * 判断角度是否有效
     *
     * @param rotation 角度
     */
    public static boolean isRotationValid(int rotation) {
        // Only the four right angles are valid, so values such as -90 or 360 are rejected.
        return rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270;
    }

    /**
     * 获取根据宽高保存的视频旋转角度
     *
     * @param width  宽
     * @param height 高
     * @return 未保存时为 -1
     */
    public static int getVideoRotation(int width, int height) {
        // The key is per resolution, for example use_selected_video_rotation_1280_720, and -1
        // means nothing is stored.
        return PreferencesUtils.getInt("use_selected_video_rotation_" + width + "_" + height, -1);
    }

    /**
     * 存储宽高对应的旋转角度
     *
     * @param width    宽
     * @param height   高
     * @param rotation 旋转角度
     */
    public static void setVideoRotation(int width, int height, int rotation) {
        // Overwrites any value stored for the same width and height. The rotation is stored as
        // given, without an isRotationValid check.
        PreferencesUtils.putInt("use_selected_video_rotation_" + width + "_" + height, rotation);
    }

}
