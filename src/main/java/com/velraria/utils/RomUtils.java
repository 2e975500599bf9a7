/*
 * Reads device facts: Android system properties through the getprop command, CPU count and
 * preferred ABI, and total RAM in gigabytes. ROM vendor checks look for vendor-specific version
 * properties in a fixed order and cache the first match in a static name. Later checks compare
 * against that cached name without running getprop again.
 */
package com.velraria.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 各厂商Rom相关判断
 */
public class RomUtils {
    private static final String TAG = "Rom";
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";
    /**
     * Detected ROM name, set on the first check call and reused afterwards.
     */
    private static String sName;

    /**
     * 判断是否为魅族
     * <p>
     * 返回true为魅族，false为非魅族
     */
    public static boolean checkIsMeizuRom() {
        String property = RomUtils.getSystemProperty("ro.build.display.id");
        return property != null && (property.contains("flyme") || property.toLowerCase().contains("flyme"));
    }

    /**
     * 获取CPU核数
     *
     * @return cpu核数
     */
    public static int getCpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * 返回CPU指令集中的优先级最高的一个
     *
     * @return
     */
    public static String getMostPreferredAbi() {
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the ABI the device prefers.
        return Build.SUPPORTED_ABIS[0];
    }

    /**
     * 获取系统属性
     *
     * @param propName 属性名
     * @return 属性值
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            // Runs the getprop shell command and keeps only its first output line. readLine gives
            // null when there is no output, and an IOException makes the method return null.
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            DebugLog.e("Unable to read sysprop " + propName);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    DebugLog.e("Exception while closing InputStream");
                }
            }
            if (p != null) {
                // Destroys the child process in every case, after the reader is closed.
                p.destroy();
            }
        }
        return line;
    }

    /**
     * 获得设备硬件存储器大小
     *
     * @return 手机内存
     */
    public static float getTotalRam() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().
                getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // Converts bytes to GiB and rounds half-up to two places; for example, 6,000,000,000 bytes
        // is about 5.588 and gives 5.59.
        BigDecimal ramPer = new BigDecimal(mi.totalMem / 1024f / 1024f / 1024f);
        ramPer = ramPer.setScale(2, RoundingMode.HALF_UP);
        return ramPer.floatValue();
    }

    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    private static boolean check(String rom) {
        // After the first call, every check is a string compare against the cached name.
        if (sName != null) {
            return sName.equals(rom);
        }

        // Order matters: a device reporting both the MIUI and EMUI properties is classed as MIUI.
        if (!TextUtils.isEmpty(getSystemProperty(KEY_VERSION_MIUI))) {
            sName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(getSystemProperty(KEY_VERSION_EMUI))) {
            sName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(getSystemProperty(KEY_VERSION_OPPO))) {
            sName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(getSystemProperty(KEY_VERSION_VIVO))) {
            sName = ROM_VIVO;
        } else {
            // Without any of the four properties the upper-cased manufacturer is used, so a
            // manufacturer "oppo" still makes isOppo true.
            sName = Build.MANUFACTURER.toUpperCase();
        }
        return sName.equals(rom);
    }
}
