/*
 * Collects app, device, network, identifier, location and time-zone values once into a
 * process-wide singleton and stamps them onto analytics log records. instance() only creates the
 * object. init() must run before any getter, because it sets the application context that
 * initAppInfo, initDeviceInfo, initIndentifier and updateNetWork read; until then the fields keep
 * their defaults or stay null. The getters serialise the cached fields in one of three ways: as
 * separate JSON sections, as one nested document through getSchemaString, or as flat keys on a
 * LogEntry through getParams. The user id and session id are read fresh on each call rather than
 * cached, and updateNetWork can be called again to refresh the network pair.
 */
package com.app.log;

import android.content.Context;
import android.text.TextUtils;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.NetworkUtils;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.SessionHolder;
import com.velraria.utils.TimeUtils;
import com.obvalia.utils.helper.AppHelper;

import device.DeviceInfo;

import java.text.DecimalFormat;
import java.util.Locale;

import org.json.JSONObject;

import app.stat.spm.Spm;

public class LogSchemaBuilder {
    /**
     * 网络状态
     */
    public static final String NETWORK_TYPE = "network_type";
    /**
     * Holds the operator string from NetworkUtils.getSimOperatorInfo, written next to network_type
     * in every network section and in getParams.
     */
    public static final String NETWORK_ISP = "isp";
    /**
     * 位置
     */
    public static final String LOCATION_COUNTRY = "country";
    /**
     * The name keys below are filled from fields that initLocation sets to null, and org.json
     * removes a key when it is put with null, so they drop out of the nested schemas;
     * getLocationSchema writes them as empty strings instead.
     */
    public static final String LOCATION_PROVINCE = "province";
    public static final String LOCATION_CITY = "city";
    public static final String LOCATION_COUNTY = "county";
    public static final String LOCATION_STREET = "street";
    public static final String LOCATION_LATITUDE = "latitude";
    public static final String LOCATION_LONGITUDE = "longitude";
    /**
     * 资源位置
     */
    public static final String RESOURCE_POSITION_SPM = "spm";
    /**
     * getSchemaString writes index 0 of the Spm array under spm_curr, index 1 under spm and index
     * 2 under spm_refer.
     */
    public static final String RESOURCE_POSITION_SPM_REFER = "spm_refer";
    public static final String RESOURCE_POSITION_SPM_CURR = "spm_curr";

    /**
     * 会话ID
     */
    public static final String SESSION_ID = "session_id";

    /**
     * Keys of the custom section in getSchemaString; biz_content is written only when non-empty,
     * while event_content is always put.
     */
    public static final String CUSTOM_EVENT_CONTENT = "event_content";
    public static final String CUSTOM_BIZ_CONTENT = "biz_content";

    /**
     * 事件的唯一标准
     */
    public static final String BURIED_POINT_LOG_ID = "log_id";
    /**
     * These go into the buried_point section together with log_id; getParams also writes them as
     * flat keys, but without auto_track.
     */
    public static final String BURIED_POINT_EVENT_TYPE = "event_type";
    public static final String BURIED_POINT_LOG_TYPE = "logtype";
    public static final String BURIED_POINT_AUTO_TRACK = "auto_track";

    /**
     * 时间相关内容内容
     */
    public static final String TIME_TIME_ZONE = "time_zone";
    /**
     * client_ts is epoch milliseconds, either passed in or taken from System.currentTimeMillis().
     */
    public static final String TIME_CLIENT_TS = "client_ts";

    /**
     * 账户标志，包括用户，设备等
     */
    public static final String IDENTIFIER_USER_ID = "user_id";
    public static final String IDENTIFIER_DEVICE_ID = "device_id";
    public static final String IDENTIFIER_THRIDPART_ID = "thirdpart_id";
    public static final String IDENTIFIER_WELDALOR_DEVICE_ID = "weldalor_device_id";

    /**
     * These six keys make up the app section and are filled by initAppInfo.
     */
    public static final String APP_PRODUCT = "product";
    public static final String APP_CHANNEL = "channel";
    public static final String APP_LANGUAGE = "language";
    public static final String APP_VERSION_CODE = "version_code";
    public static final String APP_VERSION_NAME = "version_name";
    public static final String APP_PACKAGE_NAME = "package_name";
    /**
     * 设备信息
     */
    public static final String DEVICE_PLATFORM = "platform";
    public static final String DEVICE_SUB_PLATFORM = "sub_platform";
    public static final String DEVICE_OS_VERSION = "os_version";
    public static final String DEVICE_BRAND = "brand";
    public static final String DEVICE_MODEL = "model";
    public static final String DEVICE_IMSI = "imsi";
    public static final String DEVICE_IMEI = "imei";
    public static final String DEVICE_OAID = "oaid";
    public static final String DEVICE_SCALE = "scale";

    public static final String CONTENT_SCM = "scm";
    public static final String CONTENT_SCM_REFER = "scm_refer";
    public static final String CONTENT_SCM_CURR = "scm_curr";

    public static final String DEVICE_UA = "ua";
    /**
     * 产品
     */
    private int mAppProudct = 9;
    private String mAppChannel;
    private String mAppLanguage;
    private String mAppVersionName;
    private String mAppVersionCode;
    private String mAppPackageName;
    /**
     * 设备信息
     */
    private int mDevicePlatform = 2;
    private int mDeviceSubplatform = 3;
    private String mDeviceOsVersion;
    private String mDeviceBrand;
    private String mDeviceModel;
    private String mDeviceImsi;
    private String mDeviceImei;
    private String mDeviceScale;
    /**
     * 网络信息
     */
    private int networkType = 8;
    private String networkISP;
    /**
     * 地理位置信息
     */
    private String mLoactionCountry;
    private String mLoactionProvince;
    private String mLoactionCity;
    private String mLoactionCounty;
    private String mLoactionStreet;
    private Double mLoactionLongitude;
    private Double mLoactionLatitude;
    /**
     * 时间
     */
    private String mTimeZone;
    /**
     * 标记id
     */
    private String mIdentifierUserID;
    private String mIdentifierDeviceID;
    private String mIdentifierThirdID;
    /**
     * Application context taken in initLogSchemaDate; it is null until init runs.
     */
    private Context mConetxt;

    /**
     * Set through setTestMode; if either mTest or HttpEngine.isTestEnv() is true, getSchemaString
     * adds a test section.
     */
    private boolean mTest = false;
    private String mTester = "";

    /**
     * Private, so the only instance comes from instance().
     */
    private LogSchemaBuilder() {

    }

    /**
     * Maps the app source constant to a product number; for example K_APP_TYPE_TEACHER gives 4 and
     * K_APP_TYPE_READING_OVERSEAS gives 10, while any other source falls through to 9, which
     * initAppInfo rejects.
     */
    private int getProduct(int appSrc) {
        switch (appSrc) {
            case AppHelper.K_APP_TYPE_STUDENT:
                return 5;
            case AppHelper.K_APP_TYPE_TEACHER:
                return 4;
            case AppHelper.K_APP_TYPE_JUNIOR:
                return 1;
            case AppHelper.K_APP_TYPE_READING:
                return 2;
            case AppHelper.K_APP_TYPE_PHONICS:
                return 3;
            case AppHelper.K_APP_TYPE_SPELLING:
                return 6;
            case AppHelper.K_APP_TYPE_READING_OVERSEAS:
                return 10;
            default:
                break;
        }
        return 9;

    }

    /**
     * volatile so that the double-checked locking in instance() publishes a fully constructed
     * object to other threads.
     */
    private static volatile LogSchemaBuilder sInstance;

    /**
     * Builds "1", then the user id (or "guest" when the id is 0), then whole seconds since the
     * epoch; DecimalFormat("#") prints the long with no grouping. For example, user 42 at 5000 ms
     * gives "1425", and a guest at 12000 ms gives "1guest12".
     */
    private String getSpmSignature() {
        StringBuilder e = new StringBuilder();
        long userId = AppStatus.getAccount().getUserId();
        if (userId == 0) {
            e.append("1").append("guest");
        } else {
            e.append("1").append(userId);
        }
        e.append(new DecimalFormat("#").format(System.currentTimeMillis() / 1000));
        return e.toString();
    }


    /**
     * Reads channel, language, version and package through the context, so mConetxt must already
     * be set. An explicit product id from the app helper wins over the source mapping whenever it
     * is not -1.
     */
    private void initAppInfo() {
        mAppChannel = AppHelper.getInstance(mConetxt).packageChannel();
        mAppLanguage = Locale.getDefault().getLanguage();
        mAppVersionName = AppUtils.getAppVersionName(mConetxt);
        mAppVersionCode = String.valueOf(AppUtils.getAppVersionCode(mConetxt));
        mAppPackageName = mConetxt.getPackageName();
        if (AppStatus.getAppHelper().getAppProductID() != -1) {
            mAppProudct = AppStatus.getAppHelper().getAppProductID();
        } else {
            mAppProudct = getProduct(AppStatus.getAppHelper().getAppSrc());
        }
        // Fails init with a RuntimeException when the product resolves to 9, whether the 9 came
        // from the explicit id or from an unmapped source.
        if (mAppProudct == 9) {
            throw new RuntimeException("need set app produce value");
        }
    }

    /**
     * The sub-platform becomes 2 when DeviceUtils.isOver7d5InchDevice returns true, otherwise 1;
     * the other device values are read once here and not refreshed later.
     */
    private void initDeviceInfo() {
        if (DeviceUtils.isOver7d5InchDevice(mConetxt)) {
            mDeviceSubplatform = 2;
        } else {
            mDeviceSubplatform = 1;
        }
        mDeviceOsVersion = DeviceUtils.getSystemVersion();
        mDeviceBrand = DeviceUtils.getDeviceBrand();
        mDeviceModel = DeviceUtils.getSystemModel();
        mDeviceImei = DeviceInfo.getPhoneDeviceID(mConetxt);
        mDeviceImsi = DeviceInfo.getIMSI(mConetxt);
        mDeviceScale = DeviceUtils.getDeviceScale(mConetxt);
    }

    /**
     * Only the device id is cached; the user id is read on each call instead.
     */
    private void initIndentifier() {
        mIdentifierDeviceID = DeviceUtils.getDeviceID(mConetxt);
    }

    /**
     * Runs on every init, so a second init resets location back to null names and 0.0 coordinates.
     */
    private void initLocation() {
        mLoactionCountry = null;
        mLoactionProvince = null;
        mLoactionCity = null;
        mLoactionCounty = null;
        mLoactionStreet = null;
        mLoactionLongitude = mLoactionLatitude = 0.0;
    }

    /**
     * The context is set first because every step after it reads mConetxt. If initAppInfo throws,
     * the remaining steps do not run, and the network, device, identifier and location fields keep
     * their defaults.
     */
    private void initLogSchemaDate() {
        mConetxt = AppContextHolder.getContext().getApplicationContext();
        mTimeZone = String.valueOf(TimeUtils.timeZoneOffsetSeconds());
        initAppInfo();
        updateNetWork();
        initDeviceInfo();
        initIndentifier();
        initLocation();
    }

    /**
     * Creates the singleton lazily but does not initialise it; callers still need to call init()
     * once before building schemas.
     */
    public static LogSchemaBuilder instance() {
        if (sInstance == null) {
            synchronized (LogSchemaBuilder.class) {
                if (sInstance == null) {
                    sInstance = new LogSchemaBuilder();
                }
            }
        }
        return sInstance;
    }

    /**
     * Passes the product number to setA and the signature to setE on the given Spm, which changes
     * the caller's object, then stores its toString under jsonKey; a failing put is ignored.
     */
    private void setSpmJson(JSONObject json, Spm spm, String spmSignature, String jsonKey) {
        spm.setA(String.valueOf(mAppProudct));
        spm.setE(spmSignature);
        try {
            json.put(jsonKey, spm.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Returns null only if a put throws; otherwise it returns the six app keys, with any null
     * values left out.
     */
    public JSONObject getAppSchema() {
        JSONObject json = new JSONObject();
        try {
            json.put(APP_PRODUCT, mAppProudct);
            json.put(APP_CHANNEL, mAppChannel);
            json.put(APP_LANGUAGE, mAppLanguage);
            json.put(APP_VERSION_CODE, mAppVersionCode);
            json.put(APP_VERSION_NAME, mAppVersionName);
            json.put(APP_PACKAGE_NAME, mAppPackageName);
            return json;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Unlike the single-section getters, a failure here returns the object built so far rather
     * than null, and getDeviceInfoSchemaString relies on that non-null result.
     */
    public JSONObject getDeviceInfoSchema() {
        JSONObject json = new JSONObject();
        try {
            JSONObject indentifier = new JSONObject();
            indentifier.put(IDENTIFIER_DEVICE_ID, mIdentifierDeviceID);
            indentifier.put(IDENTIFIER_USER_ID, AppStatus.getAccount().getUserId());
            json.put("identifier", indentifier);

            JSONObject appJson = new JSONObject();
            appJson.put(APP_PRODUCT, mAppProudct);
            appJson.put(APP_CHANNEL, mAppChannel);
            appJson.put(APP_LANGUAGE, mAppLanguage);
            appJson.put(APP_VERSION_CODE, mAppVersionCode);
            appJson.put(APP_VERSION_NAME, mAppVersionName);
            appJson.put(APP_PACKAGE_NAME, mAppPackageName);
            json.put("app", appJson);

            JSONObject deviceJson = new JSONObject();
            deviceJson.put(DEVICE_PLATFORM, mDevicePlatform);
            deviceJson.put(DEVICE_SUB_PLATFORM, mDeviceSubplatform);
            deviceJson.put(DEVICE_OS_VERSION, mDeviceOsVersion);
            deviceJson.put(DEVICE_BRAND, mDeviceBrand);
            deviceJson.put(DEVICE_IMEI, mDeviceImei);
            deviceJson.put(DEVICE_MODEL, mDeviceModel);
            deviceJson.put(DEVICE_IMSI, mDeviceImsi);
            deviceJson.put(DEVICE_SCALE, mDeviceScale);
            json.put("device", deviceJson);

            JSONObject networkJson = new JSONObject();
            networkJson.put(NETWORK_TYPE, networkType);
            networkJson.put(NETWORK_ISP, networkISP);
            json.put("network", networkJson);

            JSONObject locationJson = new JSONObject();
            locationJson.put(LOCATION_COUNTRY, mLoactionCountry);
            locationJson.put(LOCATION_PROVINCE, mLoactionProvince);
            locationJson.put(LOCATION_CITY, mLoactionCity);
            locationJson.put(LOCATION_COUNTY, mLoactionCounty);
            locationJson.put(LOCATION_STREET, mLoactionStreet);
            locationJson.put(LOCATION_LATITUDE, mLoactionLatitude);
            locationJson.put(LOCATION_LONGITUDE, mLoactionLongitude);
            json.put("location", locationJson);

            JSONObject sessionIdJson = new JSONObject();
            // The session id is read from SessionHolder on each call and sent as a string.
            sessionIdJson.put(SESSION_ID, String.valueOf(SessionHolder.sessionId));
            json.put("session", sessionIdJson);
        } catch (Exception e) {
        }

        return json;
    }

    public String getDeviceInfoSchemaString() {
        return getDeviceInfoSchema().toString();
    }

    /**
     * Uses the same keys as the device section of getDeviceInfoSchema, and returns null only if a
     * put throws.
     */
    public JSONObject getDevicesSchema() {
        JSONObject json = new JSONObject();
        try {
            json.put(DEVICE_PLATFORM, mDevicePlatform);
            json.put(DEVICE_SUB_PLATFORM, mDeviceSubplatform);
            json.put(DEVICE_OS_VERSION, mDeviceOsVersion);
            json.put(DEVICE_BRAND, mDeviceBrand);
            json.put(DEVICE_IMEI, mDeviceImei);
            json.put(DEVICE_MODEL, mDeviceModel);
            json.put(DEVICE_IMSI, mDeviceImsi);
            json.put(DEVICE_SCALE, mDeviceScale);
            return json;
        } catch (Exception e) {

        }
        return null;
    }


    public JSONObject getIdentifierSchema() {
        JSONObject json = new JSONObject();
        try {
            json.put(IDENTIFIER_DEVICE_ID, mIdentifierDeviceID);
            json.put(IDENTIFIER_USER_ID, AppStatus.getAccount().getUserId());
            return json;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Always writes the five name keys as empty strings, whatever the fields hold, with the
     * coordinates taken from the cached 0.0 values.
     */
    public JSONObject getLocationSchema() {
        JSONObject json = new JSONObject();
        try {
            json.put(LOCATION_COUNTRY, "");
            json.put(LOCATION_PROVINCE, "");
            json.put(LOCATION_CITY, "");
            json.put(LOCATION_COUNTY, "");
            json.put(LOCATION_STREET, "");
            json.put(LOCATION_LATITUDE, mLoactionLatitude);
            json.put(LOCATION_LONGITUDE, mLoactionLongitude);
            return json;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns the values left by the last updateNetWork call, or the defaults if it never ran.
     */
    public JSONObject getNetWorkSchema() {
        JSONObject json = new JSONObject();
        try {
            json.put(NETWORK_TYPE, networkType);
            json.put(NETWORK_ISP, networkISP);
            return json;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Fills the given LogEntry in place and returns that same object, using flat keys instead of
     * nested sections. Each call takes a fresh id from LogManager2.generateId and the current
     * time; location and auto_track are not written here.
     */
    public LogEntry getParams(LogEntry body, int logType, int eventType) {
        body.put(BURIED_POINT_LOG_TYPE, logType);
        body.put(BURIED_POINT_LOG_ID, LogManager2.generateId());
        body.put(BURIED_POINT_EVENT_TYPE, eventType);
        body.put(IDENTIFIER_DEVICE_ID, mIdentifierDeviceID);
        body.put(IDENTIFIER_USER_ID, AppStatus.getAccount().getUserId());
        body.put(TIME_CLIENT_TS, System.currentTimeMillis());
        body.put(TIME_TIME_ZONE, mTimeZone);
        body.put(APP_PRODUCT, mAppProudct);
        body.put(APP_CHANNEL, mAppChannel);
        body.put(APP_LANGUAGE, mAppLanguage);
        body.put(APP_VERSION_CODE, mAppVersionCode);
        body.put(APP_VERSION_NAME, mAppVersionName);
        body.put(APP_PACKAGE_NAME, mAppPackageName);
        body.put(DEVICE_PLATFORM, mDevicePlatform);
        body.put(DEVICE_SUB_PLATFORM, mDeviceSubplatform);
        body.put(DEVICE_OS_VERSION, mDeviceOsVersion);
        body.put(DEVICE_BRAND, mDeviceBrand);
        body.put(DEVICE_IMEI, mDeviceImei);
        body.put(DEVICE_MODEL, mDeviceModel);
        body.put(DEVICE_IMSI, mDeviceImsi);
        body.put(DEVICE_SCALE, mDeviceScale);
        body.put(NETWORK_TYPE, networkType);
        body.put(NETWORK_ISP, networkISP);
        body.put(SESSION_ID, String.valueOf(SessionHolder.sessionId));
        return body;
    }

    /**
     * Builds the full nested record: buried_point, identifier, time, app, device, network,
     * location, optional resource_position, session, custom and optional test. Any exception is
     * swallowed, and whatever JSON was built up to that point is still returned as a string.
     */
    public String getSchemaString(long logId, long clientTs, int logType, int eventType, int autoTrack, Spm[] spms, String bizContent, String eventContent) {
        JSONObject json = new JSONObject();
        try {
            JSONObject buriedPointJson = new JSONObject();
            buriedPointJson.put(BURIED_POINT_LOG_TYPE, logType);
            buriedPointJson.put(BURIED_POINT_LOG_ID, logId);
            buriedPointJson.put(BURIED_POINT_EVENT_TYPE, eventType);
            buriedPointJson.put(BURIED_POINT_AUTO_TRACK, autoTrack);
            json.put("buried_point", buriedPointJson);

            JSONObject indentifier = new JSONObject();
            indentifier.put(IDENTIFIER_DEVICE_ID, mIdentifierDeviceID);
            indentifier.put(IDENTIFIER_USER_ID, AppStatus.getAccount().getUserId());
            json.put("identifier", indentifier);

            JSONObject time = new JSONObject();
            time.put(TIME_CLIENT_TS, clientTs);
            time.put(TIME_TIME_ZONE, mTimeZone);
            json.put("time", time);

            JSONObject appjson = new JSONObject();
            appjson.put(APP_PRODUCT, mAppProudct);
            appjson.put(APP_CHANNEL, mAppChannel);
            appjson.put(APP_LANGUAGE, mAppLanguage);
            appjson.put(APP_VERSION_CODE, mAppVersionCode);
            appjson.put(APP_VERSION_NAME, mAppVersionName);
            appjson.put(APP_PACKAGE_NAME, mAppPackageName);
            json.put("app", appjson);

            JSONObject deviceJson = new JSONObject();
            deviceJson.put(DEVICE_PLATFORM, mDevicePlatform);
            deviceJson.put(DEVICE_SUB_PLATFORM, mDeviceSubplatform);
            deviceJson.put(DEVICE_OS_VERSION, mDeviceOsVersion);
            deviceJson.put(DEVICE_BRAND, mDeviceBrand);
            deviceJson.put(DEVICE_IMEI, mDeviceImei);
            deviceJson.put(DEVICE_MODEL, mDeviceModel);
            deviceJson.put(DEVICE_IMSI, mDeviceImsi);
            deviceJson.put(DEVICE_SCALE, mDeviceScale);
            json.put("device", deviceJson);

            JSONObject networkJson = new JSONObject();
            networkJson.put(NETWORK_TYPE, networkType);
            networkJson.put(NETWORK_ISP, networkISP);
            json.put("network", networkJson);

            JSONObject locationJson = new JSONObject();
            locationJson.put(LOCATION_COUNTRY, mLoactionCountry);
            locationJson.put(LOCATION_PROVINCE, mLoactionProvince);
            locationJson.put(LOCATION_CITY, mLoactionCity);
            locationJson.put(LOCATION_COUNTY, mLoactionCounty);
            locationJson.put(LOCATION_STREET, mLoactionStreet);
            locationJson.put(LOCATION_LATITUDE, mLoactionLatitude);
            locationJson.put(LOCATION_LONGITUDE, mLoactionLongitude);
            json.put("location", locationJson);

            // A null array leaves out resource_position entirely; an array length outside 1 to 3
            // produces an empty section.
            if (spms != null) {
                JSONObject spmJson = new JSONObject();
                // The signature is computed once per record, so every Spm in the record shares the
                // same value.
                String spmSignature = getSpmSignature();
                switch (spms.length) {
                    case 1:
                        setSpmJson(spmJson, spms[0], spmSignature, RESOURCE_POSITION_SPM_CURR);
                        break;
                    case 2:
                        setSpmJson(spmJson, spms[0], spmSignature, RESOURCE_POSITION_SPM_CURR);
                        if (spms[1] != null) {
                            setSpmJson(spmJson, spms[1], spmSignature, RESOURCE_POSITION_SPM);
                        }
                        break;
                    // spm_refer is written only when spms[1] is also non-null, so an array of [a,
                    // null, c] yields spm_curr alone.
                    case 3:
                        setSpmJson(spmJson, spms[0], spmSignature, RESOURCE_POSITION_SPM_CURR);
                        if (spms[1] != null) {
                            setSpmJson(spmJson, spms[1], spmSignature, RESOURCE_POSITION_SPM);
                            if (spms[2] != null) {
                                setSpmJson(spmJson, spms[2], spmSignature, RESOURCE_POSITION_SPM_REFER);
                            }
                        }
                        break;
                }
                json.put("resource_position", spmJson);
            }

            JSONObject sessionJson = new JSONObject();
            sessionJson.put(SESSION_ID, String.valueOf(SessionHolder.sessionId));
            json.put("session", sessionJson);

            JSONObject custom = new JSONObject();
            // biz_content is left out when null or empty; event_content is always put, and a null
            // value drops the key.
            if (!TextUtils.isEmpty(bizContent)) {
                custom.put(CUSTOM_BIZ_CONTENT, bizContent);
            }
            custom.put(CUSTOM_EVENT_CONTENT, eventContent);
            json.put("custom", custom);

            // The test section appears when either the local flag or the engine's test environment
            // is on. An empty tester name becomes "anonymous", and that replacement is kept in
            // mTester for later calls.
            if (mTest || HttpEngine.isTestEnv()) {
                JSONObject testJson = new JSONObject();
                testJson.put("is_test", true);
                if (TextUtils.isEmpty(mTester)) {
                    mTester = "anonymous";
                }
                testJson.put("opuser", mTester);
                json.put("test", testJson);
            }
        } catch (Exception e) {
        }

        return json.toString();
    }


    /**
     * Stamps a new log id and the current time in milliseconds, then delegates to the full
     * overload.
     */
    public String getSchemaString(int logType, int eventType, int autoTrack, Spm[] spms, String bizContent, String eventContent) {
        return getSchemaString(LogManager2.generateId(), System.currentTimeMillis(), logType, eventType, autoTrack, spms, bizContent, eventContent);
    }


    /**
     * Uses the same session_id key and string form as the session section.
     */
    public JSONObject getSessionIdSchema() {
        JSONObject json = new JSONObject();
        try {
            json.put("session_id", SessionHolder.sessionId + "");
            return json;
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * Reports only the local flag, not HttpEngine.isTestEnv(), and the tester name as stored,
     * which may be empty.
     */
    JSONObject getTestJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("is_test", mTest);
            json.put("opuser", mTester);
            return json;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Must be called before the getters; calling it again re-reads every value and resets
     * location.
     */
    public void init() {
        initLogSchemaDate();
    }

    boolean isTestMode() {
        return mTest;
    }

    /**
     * Takes effect on later getSchemaString calls, where an empty or null tester is shown as
     * "anonymous".
     */
    void setTestMode(boolean test, String tester) {
        this.mTest = test;
        this.mTester = tester;
    }

    /**
     * Re-reads network type and operator; it uses the context set by init, so it belongs after
     * init.
     */
    public void updateNetWork() {
        networkType = NetworkUtils.getCurrentNetType();
        networkISP = NetworkUtils.getSimOperatorInfo(mConetxt);
    }

}
