/*
 * Collects device and app attributes once, when the process-wide instance is created, and sends
 * them as a JSON report through JuniorHelper.reportDeviceInfo. Reports are triggered by the public
 * reportInfo(), by every online-config update (both take the first-init path) and by every
 * gray-config update. The gray-config listener is registered at the end of initData and takes the
 * non-first-init path. When OAID collection is switched on and no OAID is cached in preferences,
 * the report is deferred: a certificate is downloaded on the network executor, the OAID is
 * fetched, and the report is sent from the completion callback whether or not that succeeded. CPU
 * frequency, RAM size, ROM space and language are read afresh on every report, while the other
 * attributes stay fixed from construction.
 */
package com.obvalia.baselogic.device;

import app.region.AppHelperProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import callback.VoidCallback;

import cn.cydevex.gray.GrayConfigManager;
import cn.cydevex.gray.GrayValues;
import cn.cydevex.offlinepackage.OfflinePackageManager;
import cn.cydevex.util.JuniorHelper;

import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.utils.DisplayHelper;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.app.log.TKLogReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.NetworkAsyncTask;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceInfoUploader;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.RomUtils;
import com.obvalia.utils.helper.OaidHelper;

import java.io.File;
import java.io.FileFilter;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;


import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo implements DeviceInfoUploader, OnlineConfig.OnlineConfigUpdateListener {
    private static final int K_SYSTEM_ROOT_STATE_UNKNOW = -1;
    private static final int K_SYSTEM_ROOT_STATE_DISABLE = 0;
    private static final int K_SYSTEM_ROOT_STATE_ENABLE = 1;
    /**
     * Static, so the result of the su-file probe is shared by all instances and computed at most
     * once per process.
     */
    private static int systemRootState = K_SYSTEM_ROOT_STATE_UNKNOW;

    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceInfo iGetDevice;

    private static final String SPUTIL_KEY_OAID = "K_SHARED_PREFERENCE_VALUE_OAID";

    private int isJailbreak;

    private boolean isHarmonyOS;

    private String harmonyOSVer;

    private String manufacturer;

    private String os;

    private String osVer;

    private String model;

    private String channel;

    private String packageName;

    private String appName;

    private String resolution;

    private long totalRam;

    private int dpi;

    private String carrier;

    private String appVer;

    private String mac;

    private String oaid;

    private boolean isOldHonorDevice;

    private int notchHeight;

    private static final String PACKAGE = "package";

    private final Context context;

    private DeviceInfo(Context context) {
        notchHeight = 0;
        totalRam = 0;
        isHarmonyOS = false;
        harmonyOSVer = "";
        manufacturer = "";
        this.context = context;
        // The listener is registered before initData fills the fields.
        OnlineConfig.getInstance().registerOnlineConfigUpdateListener(this);
        initData();
    }

    /**
     * cpu目录过滤器，只接受名字为 cpu 后跟数字的文件，据此得到的cpu数量有可能不准
     */
    private final FileFilter cpuFilter = file -> {
        // Accepts "cpu" followed only by digits, e.g. "cpu0" or "cpu12", and rejects "cpufreq".
        // The bare name "cpu" also passes, because the digit loop then has nothing to check.
        String path = file.getName();
        if (path.startsWith("cpu")) {
            for (int i = 3; i < path.length(); i++) {
                if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                    return false;
                }
            }
            return true;
        }
        return false;
    };

    /**
     * 通过反射读取系统属性
     * @param property 需要获取的属性
     * @return 属性值，读取失败时为空字符串
     */
    private String getBuildVersion(String property) {
        // Stays "" when the reflective call fails, so callers can treat an empty result as
        // "property absent".
        String version = "";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method mtd = clz.getDeclaredMethod("get", String.class);
            version = (String) mtd.invoke(clz, property);
        } catch(ClassNotFoundException e) {
            DebugLog.error("getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            DebugLog.error("getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            DebugLog.error("getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            DebugLog.error("getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            DebugLog.error("getBuildVersion Exception" + e.getMessage());
        }
        DebugLog.error("getBuildVersion: " + version);
        return version;
    }

    private String getChangeLanguage() {
        // Both parts must be set to produce a tag, e.g. "en" and "US" give "en-US". If either is
        // empty the result is "".
        String language = PreferenceUtils.getString("ChangeLanguage");
        String country = PreferenceUtils.getString("ChangeCountry");
        if (TextUtils.isEmpty(language)) {
            return "";
        }
        if (TextUtils.isEmpty(country)) {
            return "";
        }
        return language + "-" + country;
    }

    public static DeviceInfo getInstance(Context context) {
        // Double-checked locking on the volatile field, so only the first caller's context is
        // used. Later callers get the same instance whatever context they pass.
        if (iGetDevice == null) {
            synchronized (DeviceInfo.class) {
                if (iGetDevice == null) {
                    iGetDevice = new DeviceInfo(context.getApplicationContext());
                }
            }
        }

        return iGetDevice;
    }

    private void getOaid(final VoidCallback callback) {
        NetworkAsyncTask.getExecuterService().execute(() -> {
            try {
                // An empty URL means this app has no certificate configured. The callback still
                // runs, so the deferred report is sent without an OAID.
                String certUrl = getOaidCertFileUrl();
                if (TextUtils.isEmpty(certUrl)) {
                    TKLogReporter.error("MiitHelper", "failed(cert file not found) 厂商:" +
                            Build.MANUFACTURER + " SDK:" + Build.VERSION.SDK_INT);
                    callback.invoke();
                    return;
                }

                InputStream certInputStream;
                int index = -1;
                // 下载证书，失败时最多重试10次
                do {
                    index++;
                    certInputStream = HttpEngine.getHttpEngine(AppContextHolder.getContext())
                            .downloadInputStream(certUrl);
                    Thread.sleep(1000);
                } while (certInputStream == null && index < 10);

                OaidHelper.getDeviceIds(context, certInputStream, new OaidHelper.IdsListener() {
                    @Override
                    public void onGetIdsError(String msg) {
                        TKLogReporter.error("MiitHelper", msg +
                                " 厂商:" + Build.MANUFACTURER + " SDK:" + Build.VERSION.SDK_INT);
                        callback.invoke();
                    }

                    @Override
                    public void onIdsAvalid(String oaid) {
                        // Stores the OAID on the instance and then caches it in preferences, so
                        // the next reportInfo finds it and skips this fetch.
                        writeOaid(DeviceInfo.this, oaid);
                        TKLogReporter.error("MiitHelper", "success 厂商:" +
                                Build.MANUFACTURER + " SDK:" + Build.VERSION.SDK_INT);
                        PreferenceUtils.putString(SPUTIL_KEY_OAID, readOaid(DeviceInfo.this));
                        callback.invoke();
                    }
                });
            } catch (Exception e) {
                TKLogReporter.error("MiitHelper", "failed(read cert file failed : " + e.getMessage() + ") " +
                        "厂商:" + Build.MANUFACTURER + " SDK:" + Build.VERSION.SDK_INT);
                // Any exception, including an interrupted sleep, ends in the callback, so a report
                // is always sent once this task has started.
                callback.invoke();
            }
        });
    }

    private String getOaidCertFileUrl() {
        // Picks the online-config key for the certificate URL by exact package name first, then by
        // the app role flags in the order servicer, customer, training. The first match wins.
        if ("com.rendavel.sinology".equals(packageName)) {
            return OnlineConfig.getInstance().getString("sinology_oaid_cert_file");
        } else if ("cn.obvalia.talk_junior".equals(packageName)) {
            return OnlineConfig.getInstance().getString("junior_oaid_cert_file");
        } else if ("cn.obvalia.talk_parent".equals(packageName)) {
            return OnlineConfig.getInstance().getString("math_oaid_cert_file");
        } else if ("com.rendavel.quality".equals(packageName)) {
            return OnlineConfig.getInstance().getString("quality_oaid_cert_file");
        } else if ("com.rendavel.junior".equals(packageName)) {
            return OnlineConfig.getInstance().getString("junior_new_oaid_cer_file");
        } else if (AppStatus.getAppHelper().isServicer()) {
            return OnlineConfig.getInstance().getString("teacher_oaid_cert_file");
        } else if (AppStatus.getAppHelper().isCustomer()) {
            return OnlineConfig.getInstance().getString("student_oaid_cert_file");
        } else if (AppStatus.getAppHelper().isTraining()) {
            return OnlineConfig.getInstance().getString("training_oaid_cert_file");
        }

        return "";
    }

    private static String readOaid(DeviceInfo deviceInfo) {
        return deviceInfo.oaid;
    }

    private static void writeOaid(DeviceInfo deviceInfo, String oaid) {
        deviceInfo.oaid = oaid;
    }

    /**
     * 获取运营商信息
     * @return 运营商信息
     */
    private String getProvidersName() {
        // The permission checked depends on the API level. Without it, the mobile network type is
        // reported in place of a carrier name.
        if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.Q)) {
            if (!PermissionManager.INSTANCE.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                return com.weldalor.utils.DeviceUtils.netTypeMobile(context);
            }
        } else {
            if (!PermissionManager.INSTANCE.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                return com.weldalor.utils.DeviceUtils.netTypeMobile(context);
            }
        }

        // A null or empty IMSI, or a prefix not listed below, gives "unknown".
        String imsi = com.weldalor.utils.DeviceUtils.getIMSI(context);
        if (imsi == null || "".equals(imsi)) {
            return "unknown";
        } else if (imsi.startsWith("46000") || imsi.startsWith("46002")) {
            return "中国移动";
        } else if (imsi.startsWith("46001")) {
            return "中国联通";
        } else if (imsi.startsWith("46003")) {
            return "中国电信";
        }
        return "unknown";
    }

    public float getCPUMaxFreq() {
        float result = 0.0F;
        try {
            // Only the number of matching entries is used: frequencies are read for indices 0 to
            // count-1, not for the actual entry names. The result is the largest of those values,
            // or 0 if none are found or the listing fails.
            final File[] cpus = new File("/sys/devices/system/cpu/").listFiles(cpuFilter);
            int count = cpus == null ? 0 : cpus.length;
            for (int i = 0; i < count; i++) {
                result = Math.max(getCpuFreq(i), result);
            }
        } catch (Throwable ignored) {
        }
        return result;
    }

    public float getCpuFreq(int index) {
        float result = 0.0F;
        // cpuinfo_max_freq holds the frequency in kHz, read here by running cat in a child
        // process.
        String cmd = "/sys/devices/system/cpu/cpu" + index +"/cpufreq/cpuinfo_max_freq";

        InputStream inputStream = null;
        ProcessBuilder processBuilder;
        Process process = null;
        try {
            String[] args = { "/system/bin/cat", cmd };
            processBuilder = new ProcessBuilder(args);
            process = processBuilder.start();
            inputStream = process.getInputStream();
            StringBuilder re = new StringBuilder();
            byte[] buffer = new byte[24];
            while (inputStream.read(buffer) != -1) {
                re.append(new String(buffer));
            }
            try {
                // An unparsable value leaves result at 0, which then rounds to 0.0.
                result = Float.parseFloat(re.toString().trim());
            } catch (Throwable ignored) {
            }
            // Converts kHz to GHz rounded to two decimals, e.g. "1800000" gives 1.8 and "2419200"
            // gives 2.42.
            BigDecimal bigDecimal = new BigDecimal(result / 1000000.0f);
            BigDecimal setScale = bigDecimal.setScale(2, RoundingMode.HALF_UP);
            result = setScale.floatValue();
        } catch (Throwable e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {

                }
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {

                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return result;
    }


    private void initData() {
        // With no context, every field keeps its constructor default or null, and no gray-config
        // listener is registered.
        if (context == null) {
            return;
        }
        model = Build.MODEL;
        os = "Android";
        osVer = Build.VERSION.RELEASE;
        // Written as height x width, e.g. "2400x1080".
        resolution = DeviceUtils.getDeviceScreenHeight(context) + "x" + DeviceUtils.getDeviceScreenWidth(context);
        dpi = DeviceUtils.getDeviceDensityDpi(context);
        mac = com.weldalor.utils.DeviceUtils.getMacAddress(context);
        isJailbreak = isRootSystem();
        carrier = getProvidersName();
        appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        appVer = AppUtils.getAppVersionName(context);
        packageName = BaseController.instance().getPackageName();
        channel = AppHelperProvider.INSTANCE.getAppHelper().packageChannel();

        // The notch height is taken as the status bar height, and stays 0 on devices without a
        // notch.
        if (DisplayHelper.INSTANCE.hasNotchRaw(context)) {
            notchHeight = DeviceUtils.getStatusBarHeight(context);
        }

        ActivityManager activityManager = (ActivityManager) BaseController.instance().
                getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        // totalMem is in bytes and is sent as the top-level "ram" value. Below that API level it
        // stays 0.
        if (DeviceUtils.isBuildVersionCompatibleWith(Build.VERSION_CODES.JELLY_BEAN)) {
            totalRam = memoryInfo.totalMem;
        }
        isHarmonyOS = DeviceUtils.isHarmonyOS();
        harmonyOSVer = DeviceUtils.getHarmonyVersion();
        manufacturer = Build.MANUFACTURER;
        // True exactly when the EMUI version system property is non-empty.
        isOldHonorDevice = !TextUtils.isEmpty(getBuildVersion("ro.build.version.emui"));
        // Every gray-config update resends the report without re-initialising GrayConfigManager.
        GrayConfigManager.getInstance().registerUpdateListener(() -> reportInfo(false));
    }

    /**
     * check system root
     * @return 1:root; 0:unroot
     */
    private int isRootSystem() {
        // Returns the cached state when known. Otherwise it probes five directories for an su
        // file; finding one gives 1, and no match or an exception gives 0.
        if (systemRootState == K_SYSTEM_ROOT_STATE_ENABLE) {
            return K_SYSTEM_ROOT_STATE_ENABLE;
        } else if (systemRootState == K_SYSTEM_ROOT_STATE_DISABLE) {
            return K_SYSTEM_ROOT_STATE_DISABLE;
        }
        File f;
        String[] kSuSearchPaths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {

            for (String kSuSearchPath : kSuSearchPaths) {
                f = new File(kSuSearchPath + "su");
                if (f.exists()) {
                    systemRootState = K_SYSTEM_ROOT_STATE_ENABLE;
                    return systemRootState;
                }
            }
        } catch (Exception e) {
        }
        systemRootState = K_SYSTEM_ROOT_STATE_DISABLE;
        return systemRootState;
    }

    private void reportInfo(boolean firstInit) {
        // Reloads the cached OAID from preferences on each call, because getDevice sends the oaid
        // field.
        oaid = PreferenceUtils.getString(SPUTIL_KEY_OAID, "");
        // In this branch the report is sent from the fetch callback and GrayConfigManager.init is
        // skipped, even when firstInit is true.
        if (supportOaid() && TextUtils.isEmpty(oaid)) {
            getOaid(new VoidCallback() {
                @Override
                public void invoke() {
                    JuniorHelper.reportDeviceInfo(fillReportBody(new JSONObject()));
                }
            });
            return;
        }
        if (firstInit) {
            // On this path init runs on every public reportInfo() call and every online-config
            // update, not only once.
            GrayConfigManager.getInstance().init(context);
        }
        JuniorHelper.reportDeviceInfo(fillReportBody(new JSONObject()));

    }

    private JSONObject fillReportBody(JSONObject jsonObject) {
        try {
            // "app_key" and "package" both carry the package name.
            JSONObject appSetup = new JSONObject();
            appSetup.put("app_key", packageName);
            appSetup.put("app_name", appName);
            appSetup.put("app_ver", appVer);
            appSetup.put(PACKAGE, packageName);
            appSetup.put("channel", channel);

            jsonObject.put("device", getDevice());
            jsonObject.put("app_setup", appSetup);
            // On a JSONException the partly filled body is still returned and reported.
            jsonObject.put("ram", totalRam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    public static boolean supportOaid() {
        String deviceId = AppStatus.getAppHelper().deviceID();
        boolean support = false;
        // Support needs the global "supportOaid" gray flag to be on and the per-device flag to be
        // off. For device id "abc", that flag is "supportOaid_close_abc".
        if (GrayValues.getValue("supportOaid", false)) {
            support = !GrayValues.getValue("supportOaid_close_" + deviceId, false);
        }

        TKLogReporter.error("MiitHelper", "MiitHelper support = " + support);
        return support;
    }

    @Override
    public JSONObject getDevice() {
        // Rebuilt on each call. totalRam here is RomUtils' figure as "<n> GB", separate from the
        // byte count in the top-level "ram", and the CPU frequency spawns one cat process per CPU
        // each time.
        JSONObject object = new JSONObject();
        try {
            object.put("model", model);
            object.put("os", os);
            object.put("os_ver", osVer);
            object.put("resolution", resolution);
            object.put("dpi", dpi);
            object.put("is_jailbreak", isJailbreak);
            object.put("mac", mac);
            object.put("carrier", carrier);
            // 0 for a guest account, 1 otherwise.
            object.put("isreg", AccountManager.INSTANCE.getAccount().isGuest() ? 0 : 1);
            object.put(PACKAGE, packageName);
            object.put("totalRam", RomUtils.getTotalRam() + " GB");
            object.put("cpuFreq", getCPUMaxFreq() + " GHz");
            object.put("cpuCount", RomUtils.getCpuCount());
            object.put("avaRom", OfflinePackageManager.availableRomSize());
            object.put("notchHeight", notchHeight);
            // The HarmonyOS keys are added only on HarmonyOS devices, so receivers must treat them
            // as optional.
            if (isHarmonyOS) {
                object.put("isHarmonyOS", true);
                object.put("harmonyOSVer", harmonyOSVer);
            }

            // Always sent as an empty string.
            object.put("imei", "");
            object.put("oaid", oaid);
            object.put("isOldHonor", isOldHonorDevice);
            object.put("changeLanguage", getChangeLanguage());
            object.put("manufacturer", manufacturer);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    @Override
    public void onOnlineConfigUpdate() {
        // Takes the first-init path, so GrayConfigManager.init runs again unless the OAID fetch
        // branch is taken.
        reportInfo();
    }

    public void reportInfo() {
        reportInfo(true);
    }
}
