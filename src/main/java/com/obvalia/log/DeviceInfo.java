/*
 * Collects device and app details for logs: Android ID, carrier, IMEI, MAC, package name, screen
 * resolution, DPI, CPU word size, and whether an su binary is present. Each getter gets the
 * application Context through getContext, which finds it by reflection on the framework's
 * ActivityThread. Each getter then stores its result in a static field, so later calls return it
 * directly. String getters return the shared "unKnown" marker when no Context exists or the value
 * is empty, and getDpi returns -1 instead.
 */
package com.obvalia.log;

import android.content.Context;
import android.text.TextUtils;

import com.obvalia.network.NetworkUtils;
import com.velraria.utils.DeviceUtils;
import com.obvalia.utils.permission.PermissionHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.PhoneUtils;

public class DeviceInfo {

    private static final String PROCESSOR = "Processor";
    private static final String AARCH64 = "aarch64";
    private static final String BYTES_64 = "64";
    private static final String BYTES_32 = "32";
    private static final String CAT_METHOD_NAME = "currentActivityThread";
    private static final String GA_METHOD_NAME = "getApplication";
    private static final String AT_CLASS_NAME = "android.app.ActivityThread";
    private static final String CPU_INFO_PATH = "/proc/cpuinfo";

    /**
     * Root check results: -1 means not yet checked, so isRootSystem scans the file system; 0 and 1
     * are cached outcomes.
     */
    private static final int K_SYSTEM_ROOT_STATE_UNKNOW = -1;
    private static final int K_SYSTEM_ROOT_STATE_DISABLE = 0;
    private static final int K_SYSTEM_ROOT_STATE_ENABLE = 1;
    private static int mSystemRootState = K_SYSTEM_ROOT_STATE_UNKNOW;
    private static int mUnKnownInt = -1;
    private static int mDPI = -1;
    private static Context mContext = null;
    private static String mUnKnownStr = "unKnown";
    private static String mResolution = null;
    private static String mIMEI = null;
    private static String mPackageName = null;
    private static String mAndroidId = null;
    private static String mCarrier = null;
    private static String mMAC = null;

    /**
     * Appends a space after each value, so {"a","b"} gives "a b " with a trailing space; a null or
     * empty array gives the unknown marker.
     */
    public static synchronized String arrayToString(String[] values) {
        if (values == null || values.length == 0) {
            return mUnKnownStr;
        }
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            builder.append(value).append(" ");
        }
        return builder.toString();
    }

    /**
     * 获取安卓系统AndroidID
     */
    protected static String getAndroidID() {
        // Only a non-empty value counts as cached, so an empty result from an earlier call is
        // fetched again on the next one.
        if (!TextUtils.isEmpty(mAndroidId)) {
            return mAndroidId;
        }
        mContext = getContext();
        if (mContext != null) {
            mAndroidId = DeviceUtils.getAndroidId(mContext);
            return TextUtils.isEmpty(mAndroidId) ? mUnKnownStr : mAndroidId;
        } else {
            return mUnKnownStr;
        }
    }

    /**
     * 获取CPU 32bit 或者 64bit
     */
    public static String getCPUBytes() {
        String cpuString = "";
        try {
            // On IOException cpuString stays empty, and a missing field gives null; both fall
            // through to "32".
            cpuString = getFieldFromCpuinfo(PROCESSOR);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Any value containing the lowercase aarch64 text counts as 64-bit; every other value,
        // including empty or null, counts as 32-bit.
        if (cpuString != null && cpuString.contains(AARCH64)) {
            return BYTES_64;
        } else {
            return BYTES_32;
        }
    }

    /**
     * 获取运营商
     */
    public static String getCarrier() {
        if (!TextUtils.isEmpty(mCarrier)) {
            return mCarrier;
        }
        mContext = getContext();
        if (mContext != null) {
            // With phone permission the SIM operator is used; without it the value comes from
            // PhoneUtils.netTypeMobile instead.
            if (PermissionHelper.instance().checkPhonePermission(mContext)) {
                mCarrier = NetworkUtils.getSimOperatorInfo(mContext);
            } else {
                mCarrier = PhoneUtils.netTypeMobile(mContext);
            }
            return TextUtils.isEmpty(mCarrier) ? mUnKnownStr : mCarrier;
        } else {
            return mUnKnownStr;
        }
    }

    protected static Context getContext() {
        if (mContext == null) {
            // The second null test stops threads that both saw null from each repeating the
            // reflective lookup.
            synchronized (DeviceInfo.class) {
                if (mContext == null) {
                    Object activityThread;
                    Object app;
                    try {
                        Class activityThreadClazz = Class.forName(AT_CLASS_NAME);
                        // currentActivityThread is static, so it is invoked with a null receiver;
                        // its result then becomes the receiver for getApplication.
                        activityThread = activityThreadClazz.getMethod(CAT_METHOD_NAME).invoke(null);
                        app = activityThreadClazz.getMethod(GA_METHOD_NAME).invoke(activityThread);
                        // When there is no Application yet, or it is not a Context, null is
                        // returned without storing anything, so a later call tries again.
                        if (app == null) {
                            return null;
                        } else if (!(app instanceof Context)) {
                            return null;
                        } else {
                            mContext = (Context) app;
                        }
                    } catch (Exception e) {
                        // Reflection failures are only printed; mContext stays null, so null is
                        // returned.
                        e.printStackTrace();
                    }
                }
            }
        }
        return mContext;
    }

    public static int getDpi() {
        // A fetched DPI of -1 looks the same as not fetched, so such a result is queried again on
        // the next call.
        if (mDPI != mUnKnownInt) {
            return mDPI;
        }
        mContext = getContext();
        if (mContext != null) {
            mDPI = DeviceUtils.getDeviceDensityDpi(mContext);
            return mDPI;
        } else {
            return mUnKnownInt;
        }
    }

    public static String getFieldFromCpuinfo(String field) throws IOException {
        // The reader is opened before the try, so a failure to open the file propagates as
        // IOException without reaching finally.
        BufferedReader reader = new BufferedReader(new FileReader(CPU_INFO_PATH));
        // field goes into the regex unescaped. matches() needs the whole line to be the field,
        // optional whitespace, a colon and the value, so "Processor\t: ARMv7 rev 4" yields "ARMv7
        // rev 4".
        Pattern pattern = Pattern.compile(field + "\\s*:\\s*(.*)");
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = pattern.matcher(line);
                if (matcher.matches()) {
                    // The first matching line wins; if no line matches, the method returns null.
                    return matcher.group(1);
                }
            }
            return null;
        } finally {
            reader.close();
        }
    }

    /**
     * 获取IMEI
     */
    protected static String getIMEI() {
        if (!TextUtils.isEmpty(mIMEI)) {
            return mIMEI;
        }
        mContext = getContext();
        if (mContext != null) {
            mIMEI = PhoneUtils.getPhoneDeviceID(mContext);
            return TextUtils.isEmpty(mIMEI) ? mUnKnownStr : mIMEI;
        } else {
            return mUnKnownStr;
        }
    }

    /**
     * 获取mac地址
     */
    protected static String getMac() {
        if (!TextUtils.isEmpty(mMAC)) {
            return mMAC;
        }
        mContext = getContext();
        if (mContext != null) {
            mMAC = PhoneUtils.getMacAddress(mContext);
            return TextUtils.isEmpty(mMAC) ? mUnKnownStr : mMAC;
        } else {
            return mUnKnownStr;
        }
    }

    /**
     * 获取包名
     */
    public static String getPackageName() {
        if (!TextUtils.isEmpty(mPackageName)) {
            return mPackageName;
        }
        mContext = getContext();
        if (mContext != null) {
            mPackageName = mContext.getPackageName();
            return TextUtils.isEmpty(mPackageName) ? mUnKnownStr : mPackageName;
        } else {
            return mUnKnownStr;
        }
    }

    /**
     * 获取屏幕分辨率
     */
    protected static String getResolution() {
        if (!TextUtils.isEmpty(mResolution)) {
            return mResolution;
        }
        mContext = getContext();
        if (mContext != null) {
            // Height comes first, so a screen 1080 wide and 1920 high gives "1920x1080".
            mResolution = DeviceUtils.getDeviceScreenHeight(mContext) + "x"
                    + DeviceUtils.getDeviceScreenWidth(mContext);
            return TextUtils.isEmpty(mResolution) ? mUnKnownStr : mResolution;
        } else {
            return mUnKnownStr;
        }
    }

    public static int isRootSystem() {
        if (mSystemRootState == K_SYSTEM_ROOT_STATE_ENABLE) {
            return K_SYSTEM_ROOT_STATE_ENABLE;
        } else if (mSystemRootState == K_SYSTEM_ROOT_STATE_DISABLE) {
            return K_SYSTEM_ROOT_STATE_DISABLE;
        }

        // The first directory holding a file named su makes the result 1, cached for later calls.
        String[] places = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String where : places) {
                if (new File(where + "su").exists()) {
                    mSystemRootState = K_SYSTEM_ROOT_STATE_ENABLE;
                    return K_SYSTEM_ROOT_STATE_ENABLE;
                }
            }
        } catch (Exception ex) {
        }
        // Reached when no su file is found or a check throws; 0 is cached, so the scan never runs
        // again.
        mSystemRootState = K_SYSTEM_ROOT_STATE_DISABLE;
        return K_SYSTEM_ROOT_STATE_DISABLE;
    }
}
