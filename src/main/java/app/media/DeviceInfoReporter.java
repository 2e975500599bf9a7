/*
 * Gathers device, carrier and app details into fields when the singleton is built, and turns them
 * into JSON for reporting. getInstance creates the single instance with double-checked locking,
 * and the constructor runs initData to capture screen size, density, MAC, root state, carrier, app
 * name, version, package and channel. reportInfo builds a device object and an app_setup object,
 * puts an oaid key inside the device object and passes the body to AppContextHolder.
 * fillReportBody re-reads the registration flag, the Build and vendor properties, the hardware
 * figures, IMEI and Android ID on each call. All other fields keep their construction-time values,
 * and getDevice returns a smaller device object built from them.
 */
package app.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.rendavel.util.AppContextHolder;
import com.velraria.utils.DeviceUtils;

import com.alvevel.business.util.HardwareInfoUtils;
import com.weldalor.utils.AppContext2;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DeviceInfoUploader;
import com.obvalia.utils.permission.PermissionHelper;
import com.rendavel.base.app.AppFacade;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.resources4.StringResources;

public class DeviceInfoReporter implements DeviceInfoUploader {

    /**
     * volatile so that the unlocked null check in getInstance sees a fully constructed instance.
     */
    private static volatile DeviceInfoReporter instance;

    private static final String STR_DEVICE = "device";
    private static final String STR_MODEL = "model";
    private static final String STR_OS = "os";
    private static final String STR_OS_VER = "os_ver";
    private static final String STR_RESOLUTION = "resolution";
    private static final String STR_DPI = "dpi";
    private static final String STR_MAC = "mac";
    private static final String STR_CARRIER = "carrier";
    private static final String STR_IS_REG = "isreg";
    private static final String STR_IS_JAIL_BREAK = "is_jailbreak";
    private static final String STR_DPI_X = "xdpi";
    private static final String STR_DPI_Y = "ydpi";
    private static final String STR_PACKAGE = "package";

    private static final int K_SYSTEM_ROOT_STATE_UNKNOW = -1;
    private static final int K_SYSTEM_ROOT_STATE_ENABLE = 1;
    private static final int K_SYSTEM_ROOT_STATE_DISABLE = 0;
    /**
     * Static cache of the root check: -1 until isRootSystem first runs, then 1 or 0 for the rest
     * of the process, shared by any instance.
     */
    @SuppressLint("StaticFieldLeak")
    private static int systemRootState = K_SYSTEM_ROOT_STATE_UNKNOW;

    private TelephonyManager telephonyManager;

    private String model;
    private String os;
    private String osVer;
    private String resolution;
    private int dpi;
    private String mac;
    private String carrier;
    /**
     * 1 if an su file was found in one of the checked directories, otherwise 0.
     */
    private int isJailbreak;
    private float xdpi;
    private float ydpi;
    private String appName;
    private String appVer;
    private String appPackage;
    private String channel;
    private final Context context;

    /**
     * Each of the three groups runs in its own try. If one fails, the keys written before it stay
     * and later groups are still attempted.
     */
    public static void fillProductInfo(JSONObject device) {
        try {
            device.put("product-name", android.os.Build.PRODUCT);
            device.put("product-board", Build.BOARD);
            device.put("product-brand", Build.BRAND);
            device.put("product-device", Build.DEVICE);
            device.put("product-model", android.os.Build.MODEL);
            device.put("product-manufacturer", Build.MANUFACTURER);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Runs first so that the reflective call to the non-public Build.getString below is
            // not blocked on API 28 and later.
            tryInvokeHiddenMothod();
            Class<?> buildClass = Class.forName("android.os.Build");
            Method m = buildClass.getDeclaredMethod("getString", String.class);
            m.setAccessible(true);
            // All five reads happen before any put, so a reflection failure skips every vendor
            // key.
            String ProductBrand = (String) m.invoke(null, "ro.product.vendor.brand");
            String ProductDevice = (String) m.invoke(null, "ro.product.vendor.device");
            String ProductName = (String) m.invoke(null, "ro.product.vendor.name");
            String ProductModel = (String) m.invoke(null, "ro.product.vendor.model");
            String ProductManufacturer = (String) m.invoke(null, "ro.product.vendor.manufacturer");

            device.put("product-vendor-brand", ProductBrand);
            device.put("product-vendor-device", ProductDevice);
            device.put("product-vendor-name", ProductName);
            device.put("product-vendor-model", ProductModel);
            device.put("product-vendor-manufacturer", ProductManufacturer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The count is read outside the try because getMaxFreqOfCpu needs it. cpu-freqs is stored
        // as Arrays.toString text such as "[1, 2]", not as a JSON array.
        int cpuCount = HardwareInfoUtils.getCpuCount();
        try {
            device.put("cpu-count", cpuCount);
            device.put("cpu-freqs", Arrays.toString(HardwareInfoUtils.getMaxFreqOfCpu(cpuCount)));
            // This method is static and has no instance context, so it uses the AppContext2
            // context.
            device.put("memory-total", HardwareInfoUtils.getTotalMemory(AppContext2.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context is used only by the call that creates the instance; later callers' contexts are
     * ignored.
     */
    public static DeviceInfoReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter(context);
                }
            }
        }
        return instance;
    }

    private DeviceInfoReporter(Context context) {
        this.context = context;
        initData();
    }

    private void initData() {
        // 获得手机TelephonyManager
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // 获得设备信息
        model = Build.MODEL;
        os = "Android";
        osVer = Build.VERSION.RELEASE;
        int height = DeviceUtils.getDeviceScreenHeight(context);
        int width = DeviceUtils.getDeviceScreenWidth(context);
        // Height is written first, e.g. 2400 tall and 1080 wide gives 2400x1080.
        resolution = height + "x" + width;

        dpi = DeviceUtils.getDeviceDensityDpi(context);

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Raw physical pixels per inch on each axis, unlike dpi, which is the density bucket.
        xdpi = metrics.xdpi;
        ydpi = metrics.ydpi;
        // 获得mac
        mac = DeviceUtils.getMacAddress(context);
        // 判断设备是否root
        isJailbreak = isRootSystem();

        // 判断运营商
        if (PermissionHelper.instance().checkPhonePermission(context)) {
            // With phone permission, the carrier name comes from the IMSI prefix. Without it, the
            // value comes from DeviceUtils.netTypeMobile.
            carrier = getProvidersName();
        } else {
            carrier = DeviceUtils.netTypeMobile(context);
        }

        // 获得包名与应用名
        appName = context
                .getString(StringResources.app_name);

        appVer = AppUtils.getAppVersionName(context);

        appPackage = PackageNameHelper.INSTANCE.getPackageName(AppContextHolder.getContext());

        channel = AppFacade.getAppHelper().packageChannel();
    }

    /**
     * Writes into the given object and returns it. A JSONException stops the filling, and any keys
     * already written remain.
     */
    private JSONObject fillReportBody(JSONObject dataObj) {
        try {
            JSONObject deviceObj = new JSONObject();
            JSONObject appObj = new JSONObject();
            fillProductInfo(deviceObj);
            deviceObj.put(STR_MODEL, model);
            deviceObj.put(STR_OS, os);
            deviceObj.put(STR_OS_VER, osVer);
            deviceObj.put(STR_RESOLUTION, resolution);
            deviceObj.put(STR_DPI, dpi);
            deviceObj.put(STR_DPI_X, xdpi);
            deviceObj.put(STR_DPI_Y, ydpi);
            deviceObj.put(STR_IS_JAIL_BREAK, isJailbreak);
            deviceObj.put(STR_MAC, mac);
            deviceObj.put(STR_CARRIER, carrier);
            // 是否注册
            deviceObj.put(STR_IS_REG, AppFacade.getAccount().isGuest() ? 0 : 1);

            // device 这部分加入imei和android_id
            deviceObj.put("imei", DeviceUtils.getPhoneDeviceID(context));
            deviceObj.put("android_id", DeviceUtils.getAndroidId(AppContextHolder.getContext()));

            // app_key and package both carry the package name.
            appObj.put("app_key", appPackage);
            appObj.put("app_name", appName);
            appObj.put("app_ver", appVer);
            appObj.put(STR_PACKAGE, appPackage);
            appObj.put("channel", channel);

            dataObj.put(STR_DEVICE, deviceObj);
            dataObj.put("app_setup", appObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataObj;
    }


    /**
     * A subset built anew on each call, with no product properties, IMEI, Android ID or app
     * details apart from the package.
     */
    @Override
    public JSONObject getDevice() {
        JSONObject deviceObj = new JSONObject();
        try {
            deviceObj.put(STR_MODEL, model);
            deviceObj.put(STR_OS, os);
            deviceObj.put(STR_OS_VER, osVer);
            deviceObj.put(STR_RESOLUTION, resolution);
            deviceObj.put(STR_DPI, dpi);
            deviceObj.put(STR_DPI_X, xdpi);
            deviceObj.put(STR_DPI_Y, ydpi);
            deviceObj.put(STR_IS_JAIL_BREAK, isJailbreak);
            deviceObj.put(STR_MAC, mac);
            deviceObj.put(STR_CARRIER, carrier);
            // 是否注册
            deviceObj.put(STR_IS_REG, AppFacade.getAccount().isGuest() ? 0 : 1);
            deviceObj.put(STR_PACKAGE, appPackage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceObj;
    }

    public void reportInfo() {
        JSONObject dataObj = new JSONObject();
        dataObj = fillReportBody(dataObj);
        // The oaid passed here is always the empty string.
        reportInfoWithOaid(dataObj, "");
    }

    /**
     * Expects the device object that fillReportBody added. The oaid is put inside that object, not
     * at the top level.
     */
    private void reportInfoWithOaid(JSONObject dataObj, String paid) {
        JSONObject deviceObj = dataObj.optJSONObject(STR_DEVICE);
        try {
            deviceObj.put("oaid", paid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppContextHolder.setContext(context);
        // Sets the instance context and a 5000 ms re-report time on AppContextHolder before
        // handing over the body.
        AppContextHolder.setReReportTime(5 * 1000L);
        AppContextHolder.reportDeviceInfo(dataObj);
    }

    /**
     * 获取手机运营商
     *
     * @return 运营商
     */
    private String getProvidersName() {
        // Stays unknown if getSubscriberId throws, because the empty catch keeps this default.
        String str_type = "unknown";
        try {
            String IMSI = telephonyManager.getSubscriberId();
            /*
             * IMSI(International Mobile Subscriber Identification Number）是国际移动用户识别码的简称(15位)
             * IMSI 由MCC(移动用户国别区号)、MNC(移动用户网号) 、MIN(移动用户识别码)构成
             * 其中 MCC(Mobile Country Code)      ：移动用户所属国家代号(由3位数字组成，中国为46)
             *      MNC(Mobile NetworkCode)       ：移动用户所属网络代号（中国移动为00、02，中国联通为01，中国电信为03）
             */

            // 移动联通获取用户运营商名称
            if (IMSI == null || "".equals(IMSI)) {
                return "unknown";
            }

            // Matches the first five IMSI digits: 46000 or 46002 give the first name, 46001 the
            // second, 46003 the third, and any other prefix gives unknown.
            if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                str_type = "中国移动";
            } else if (IMSI.startsWith("46001")) {
                str_type = "中国联通";
            } else if (IMSI.startsWith("46003")) {
                str_type = "中国电信";
            } else {
                str_type = "unknown";
            }
        } catch (Exception e) {
        }

        return str_type;
    }

    /**
     * Checks five system directories for a file named su. The first hit caches 1; otherwise 0 is
     * cached.
     */
    private int isRootSystem() {
        // 判断手机是否是root权限，若赋值则不再判断，以加快速度。
        if (systemRootState == K_SYSTEM_ROOT_STATE_ENABLE) {
            return K_SYSTEM_ROOT_STATE_ENABLE;
        } else if (systemRootState == K_SYSTEM_ROOT_STATE_DISABLE) {
            return K_SYSTEM_ROOT_STATE_DISABLE;
        } else {
            String binPath = "/system/bin/";
            String xBinPath = "/system/xbin/";
            String sbinPath = "/system/sbin/";
            String rootSbinPath = "/sbin/";
            String vendorBinPath = "/vendor/bin/";
            try {
                String[] pathArray = {binPath, xBinPath, sbinPath, rootSbinPath, vendorBinPath};

                for (String path : pathArray) {
                    @SuppressLint("SdCardPath")
                    String filePath = path + "su";
                    // Only existence is tested; the file is neither run nor checked for
                    // permissions.
                    if (new File(filePath).exists()) {
                        systemRootState = K_SYSTEM_ROOT_STATE_ENABLE;
                        return K_SYSTEM_ROOT_STATE_ENABLE;
                    }
                }
            } catch (Exception e) {
            }
        }

        // Reached both when no su was found and when an exception broke the loop.
        systemRootState = K_SYSTEM_ROOT_STATE_DISABLE;
        return K_SYSTEM_ROOT_STATE_DISABLE;
    }

    //尝试反射获取隐藏 api
    private static void tryInvokeHiddenMothod() {
        // Returns at once below API 28, where no exemption call is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        try {
            // Gets Class.forName and Class.getDeclaredMethod as Method objects and uses them to
            // reach VMRuntime. It then calls setHiddenApiExemptions on the runtime instance with
            // the single prefix "L".
            Class[] forNameParams = new Class[1];
            forNameParams[0] = String.class;
            Method forName = Class.class.getDeclaredMethod("forName", forNameParams);
            Class[] getDeclaredMethodParams = new Class[2];
            getDeclaredMethodParams[0] = String.class;
            getDeclaredMethodParams[1] = Class[].class;
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", getDeclaredMethodParams);

            Class cls = (Class) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(cls, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(cls, "setHiddenApiExemptions", new Class[]{String[].class});

            Object vmRuntimeInstance = getRuntime.invoke(null);
            setHiddenApiExemptions.invoke(vmRuntimeInstance, new Object[]{new String[]{"L"}});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
