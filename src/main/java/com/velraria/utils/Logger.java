package com.velraria.utils;

import java.io.File;

/**
 * Unzip and folder removal used by offline packages and skins; failures are logged, not thrown.
 */
public class Logger {

    public interface UnzipListener {
        void onProgress(long current, long total);
    }

    public static boolean unzip(String zipPath, String dstDir) {
        return unzip(zipPath, dstDir, null);
    }

    public static boolean unzip(String zipPath, String dstDir, UnzipListener listener) {
        try {
            FileUtils.unzip(zipPath, dstDir, listener);
            return true;
        } catch (Exception e) {
            DebugLog.e("unzip " + zipPath + " failed: " + e);
            return false;
        }
    }

    public static void delFolder(String path) {
        FileUtils.recursionDeleteFile(new File(path));
    }
}
