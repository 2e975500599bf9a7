/*
 * Holds the server-driven app configuration as one shared instance: the constructor loads a
 * GBK-encoded JSON cache from the data directory, the typed getters read the "config" object, and
 * resource() exposes the "resource" object. update() sends a request tagged with the held version.
 * When onTaskFinish sees a different version, it replaces config and resource, rewrites the cache
 * and notifies registered listeners. Until then, reads come from the cache, or from empty objects
 * when no cache loads.
 */
package com.obvalia.baselogic.serverconfig;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线配置
 */
public class OnlineConfig implements HttpTask.TaskListener {

    /**
     * Joined under the "junior/" subfolder of the data directory by getCachePath.
     */
    private static final String K_CACHE_FILE_NAME = "OnlineConfig.dat";
    private static final String K_JUNIOR = "junior/";
    private static final String K_VERSION = "version";
    private static final String K_CONFIG = "config";
    private static final String K_RESOURCE = "resource";

    /**
     * Named entry keys; the seven strings from here through "roomstat" are the same resource keys
     * OnlineResourceManager downloads.
     */
    public static final String K_KEY_COUNTRY = "country";
    public static final String K_KEY_BANK = "bank";
    public static final String K_KEY_LOCATION = "location";
    public static final String K_KEY_STUDENT_SCORE = "stuscore";
    public static final String K_KEY_LEVEL_INFO = "levelinfo";
    public static final String K_KEY_MATH_LEVEL_INFO = "mathlevelinfo";
    public static final String K_KEY_ROOM_STAT = "roomstat";
    public static final String K_KEY_SHARE_TIME = "share_time";

    // 禁用钱包提现功能
    public static final String K_KEY_DISABLE_WALLET_WITHDRAWAL = "disable_wallet_withdrawal";

    public static OnlineConfig getInstance() {
        return SingletonHolder.onlineConfig;
    }

    /**
     * 线上配置改变监听
     */
    public interface OnlineConfigUpdateListener {
        void onOnlineConfigUpdate();
    }

    /**
     * Sent with each update() request and compared in onTaskFinish; stays 0 when the cache has no
     * "version".
     */
    private int mVersion;
    private JSONObject mConfig;
    private JSONObject mResource;
    private HttpTask mUpdateTask;
    /**
     * A set, so registering the same listener twice still notifies it once per update.
     */
    private final HashSet<OnlineConfigUpdateListener> listeners = new HashSet<>();

    private OnlineConfig() {
        loadCache();
    }

    private String getCachePath() {
        return AppDirManager.instance().dataDir() + K_JUNIOR + K_CACHE_FILE_NAME;
    }

    /**
     * Uses the Singapore-math endpoint when the app helper reports that mode, otherwise the
     * general one.
     */
    private String getConfigApi() {
        if (AppStatus.getAppHelper().isSingaporeMath()) {
            return "/appconfig/singaporemath/get";
        }
        return "/appconfig/get";
    }

    /**
     * Runs from the constructor, so the first getInstance() call reads the file; whatever
     * loadFromFile returns, null included, goes to parse, which falls back to empty objects.
     */
    private void loadCache() {
        String path = getCachePath();
        JSONObject object = FileUtils.loadFromFile(new File(path), "GBK");
        parse(object);
    }

    /**
     * Overwrites the fields only for a non-null object, then replaces any missing config or
     * resource with an empty object, so both are non-null after construction; for example
     * {"version":3} sets mVersion to 3 and leaves both objects empty.
     */
    private void parse(JSONObject object) {
        if (object != null) {
            mVersion = object.optInt(K_VERSION);
            mConfig = object.optJSONObject(K_CONFIG);
            mResource = object.optJSONObject(K_RESOURCE);
        }
        if (mConfig == null) {
            mConfig = new JSONObject();
        }
        if (mResource == null) {
            mResource = new JSONObject();
        }
    }

    /**
     * The JVM creates the instance once, on the first getInstance() call, when this holder class
     * is initialised.
     */
    private static final class SingletonHolder {
        static final OnlineConfig onlineConfig = new OnlineConfig();
    }

    public JSONObject config() {
        if (mConfig == null) {
            mConfig = new JSONObject();
        }
        return mConfig;
    }

    /**
     * Appends the server's list to a fixed comma-separated list of model strings; when the server
     * value is absent, optString gives "" and the result ends in a trailing comma.
     */
    public String getCameraRotateDevice() {
        return "MRX-W09,MRX-AL09,MRX-AL19,BAH3-AL00,BAH3-W09,SCM-W09,SCM-AL09," + config().optString("android_camera_rotate_device");
    }

    public String getBlankWhiteBoardUrl() {
        return config().optString("white_board_url");
    }

    public String getOfficialCourseFreeTrialBg() {
        if (DeviceUtils.isLanguageChinese()) {
            return config().optString("reserve_pic_cn");
        }
        return config().optString("reserve_pic_en");
    }

    public String getRefundRateTip() {
        if (DeviceUtils.isLanguageChinese()) {
            return config().optString("refund_rate_tip_cn");
        }
        return config().optString("refund_rate_tip_en");
    }

    /**
     * The key is built from both numbers, so (1, 2) reads "gov_logo_url_1_2"; a missing key gives
     * "".
     */
    public String getGovLogoUrl(int priorityType, int flag) {
        return config().optString("gov_logo_url_" + priorityType + "_" + flag);
    }

    /**
     * Reuses the gov logo keys with priority 0, so vipType 3 reads "gov_logo_url_0_3".
     */
    public String getVipIconUrl(int vipType) {
        return getGovLogoUrl(0, vipType);
    }

    private void saveCache(JSONObject object) {
        String path = getCachePath();
        FileUtils.saveToFile(object, new File(path), "GBK");
    }

    public int getInt(String key, int def) {
        return config().optInt(key, def);
    }

    public String getString(String key) {
        return config().optString(key);
    }

    public String getString(String key, String def) {
        return config().optString(key, def);
    }

    /**
     * With no default, a missing or non-numeric value yields 0, as the one-argument getString
     * yields "".
     */
    public int getInt(String key) {
        return config().optInt(key);
    }

    public long getLong(String key) {
        return config().optLong(key);
    }

    /**
     * Whether the online config marks this build a safe version.
     */
    public boolean isSafeVersion() {
        return config().optBoolean("safe_version");
    }

    /**
     * The servicer check comes first, so it wins over the junior check; returns null when the
     * chosen entry is absent.
     */
    public JSONObject getSplashAction() {
        if (BaseController.isServicer()) {
            return config().optJSONObject("splash_action_teacher");
        }
        if (BaseController.isJunior()) {
            return config().optJSONObject("splash_action_student_junior");
        }
        return config().optJSONObject("splash_action_student");
    }

    public String getHandUpConfirmTip() {
        if (DeviceUtils.isLanguageChinese()) {
            return config().optString("rtc_handup_confirm_cn");
        }
        return config().optString("rtc_handup_confirm_en");
    }

    /**
     * Returns null for a missing or empty array; elements that getInt rejects are logged and
     * skipped, so [5, "x", 10] gives [5, 10].
     */
    public ArrayList<Integer> getRewardAmounts() {
        JSONArray arr = config().optJSONArray("live_reward");
        if (arr == null || arr.length() == 0) {
            return null;
        }
        ArrayList<Integer> amounts = new ArrayList<>();
        for (int i = 0; i < arr.length(); ++i) {
            try {
                amounts.add(arr.getInt(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return amounts;
    }

    @Override
    public void onTaskFinish(HttpTask task) {
        // Cleared before the result is checked, so a failed response also lets the next update()
        // start a new request.
        mUpdateTask = null;
        HttpEngine.Result result = task.m_result;
        JSONObject object = result._data;
        if (result._succ && object != null) {
            // A response without "version" defaults to the held version and therefore changes
            // nothing.
            int version = object.optInt(K_VERSION, mVersion);
            DebugLog.i("mVersion: " + mVersion + ", version: " + version);
            DebugLog.i("object: " + object);
            // Any difference triggers the replacement, a lower number included; held 2 and
            // received 5 leads to parse, save and notify.
            if (mVersion != version) {
                parse(object);
                saveCache(object);

                // Iterating a copy lets a listener register others during its callback without a
                // ConcurrentModificationException.
                ArrayList<OnlineConfigUpdateListener> listCopy = new ArrayList<>(listeners);
                for (OnlineConfigUpdateListener listener : listCopy) {
                    listener.onOnlineConfigUpdate();
                }
            }
        }
    }

    public void registerOnlineConfigUpdateListener(OnlineConfigUpdateListener listener) {
        listeners.add(listener);
    }

    public JSONObject resource() {
        return mResource;
    }

    /**
     * Allows one request at a time: while mUpdateTask is set the call returns at once. The request
     * skips the authentication check and reports back to onTaskFinish.
     */
    public void update() {
        if (mUpdateTask != null) {
            return;
        }
        mUpdateTask = new HttpRequestBuilder(getConfigApi())
                .addParam(K_VERSION, mVersion)
                .setListener(this)
                .uncheckAuthentication()
                .build();
    }
}
