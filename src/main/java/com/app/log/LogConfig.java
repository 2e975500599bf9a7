package com.app.log;

import com.velraria.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-type reporting settings: strategy, network control, sample rate, sizes and delay. The field
 * defaults are a strategy of RECORD and WIFI-only network control.
 */
public class LogConfig {
    public static final boolean DEBUG = false;
    public static final int LOG_REPORT_NET_CONTROL_MOBILE = 1;
    public static final int LOG_REPORT_NET_CONTROL_WIFI = 2;
    public static final int LOG_REPORT_STRATEGY_DELAYED = 0;
    public static final int LOG_REPORT_STRATEGY_IMMEDIATELY = 1;
    public static final int LOG_REPORT_STRATEGY_RECORD = 2;
    public static final int LOG_TYPE_ACTION = 7;
    public static final int LOG_TYPE_ALL = 0;
    public static final int LOG_TYPE_BEHAVIOR = 4;
    public static final int LOG_TYPE_BURIED_DELAYED = 17;
    public static final int LOG_TYPE_BURIED_IMMEDIATELY = 16;
    public static final int LOG_TYPE_BUSINESS = 15;
    public static final int LOG_TYPE_CLASSROOM = 9;
    public static final int LOG_TYPE_DEBUG = 2;
    public static final int LOG_TYPE_ERROR = 3;
    public static final int LOG_TYPE_EXCEPTION = 6;
    public static final int LOG_TYPE_NET = 11;
    public static final int LOG_TYPE_NETWORK = 1;
    public static final int LOG_TYPE_PERFORMANCE = 5;
    public static final int LOG_TYPE_PING = 10;
    public static final int LOG_TYPE_RTC_SDK = 8;
    public static final int LOG_TYPE_WEBVIEW = 12;
    private static final String LOG_TYPE = "logtype";
    private static final String NET_CONTROL = "netcontrol";
    private static final String RATE = "rate";
    private static final String REPORT_DELAY = "reportdelay";
    private static final String REPORT_SIZE = "reportsize";
    private static final String SAVE_SIZE = "savesize";
    private static final String STRATEGY = "strategy";
    /**
     * 157286400 = 150 × 1024 × 1024. This limit is static and shared by all configs.
     */
    private static int sImmediateSizeLimit = 157286400;
    /**
     * A single shared instance. Its setters mutate it, so changes are seen by every caller of
     * defaultConfig().
     */
    private static LogConfig sDefaultConfig = new LogConfig();
    private int mBlockThreshold;
    private int mCpuThreshold;
    private int mFpsThreshold;
    private int mType = 0;
    private int mReportStrategy = 2;
    private int mReportNetControl = 2;
    private int mReportRate = 100;
    /**
     * 26214400 = 25 × 1024 × 1024.
     */
    private int mSizeLimit = 26214400;
    /**
     * 307200 = 300 × 1024.
     */
    private int mReportSize = 307200;
    private int mReportDelay = 300;

    public static LogConfig defaultConfig() {
        return sDefaultConfig;
    }

    /**
     * A null array gives an empty list. At the first malformed element, the entries parsed so far
     * are returned and the rest are skipped.
     */
    public static List<LogConfig> fromJsonArray(JSONArray jSONArray) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        if (jSONArray == null) {
            return arrayList;
        }
        try {
            int length = jSONArray.length();
            while (true) {
                int i2 = i;
                if (i2 >= length) {
                    return arrayList;
                }
                arrayList.add(fromJsonObject(jSONArray.getJSONObject(i2)));
                i = i2 + 1;
            }
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
            return arrayList;
        }
    }

    /**
     * logtype, strategy, netcontrol and rate are required; a missing one throws JSONException.
     * savesize, reportsize and reportdelay fall back to the field defaults.
     */
    public static LogConfig fromJsonObject(JSONObject jSONObject) throws JSONException {
        LogConfig defaultConfig = new LogConfig();
        defaultConfig.mType = jSONObject.getInt(LOG_TYPE);
        defaultConfig.mReportStrategy = jSONObject.getInt(STRATEGY);
        defaultConfig.mReportNetControl = jSONObject.getInt(NET_CONTROL);
        defaultConfig.mReportRate = jSONObject.getInt(RATE);
        defaultConfig.mSizeLimit = jSONObject.optInt(SAVE_SIZE, defaultConfig.mSizeLimit);
        defaultConfig.mReportSize = jSONObject.optInt(REPORT_SIZE, defaultConfig.mReportSize);
        defaultConfig.mReportDelay = jSONObject.optInt(REPORT_DELAY, defaultConfig.mReportDelay);
        return defaultConfig;
    }

    public static LogConfig getConfig(List<LogConfig> list, int i) {
        // An exact type match wins; otherwise the "all types" entry (or a fresh default) is adjusted per type
        LogConfig logConfig = null;
        // Used only when the list has no type-0 entry. Each call then gets its own fresh object.
        LogConfig logConfig3 = new LogConfig();
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                LogConfig logConfig2 = list.get(i2);
                if (i == logConfig2.mType) {
                    logConfig = logConfig2;
                    break;
                }
                // When the list has more than one type-0 entry, the last one seen before any exact
                // match is used.
                if (logConfig2.mType == 0) {
                    logConfig3 = logConfig2;
                }
            }
        }
        if (logConfig != null) {
            return logConfig;
        }
        // The fallback is modified in place. If it came from the list, the shared type-0 entry
        // itself changes, and later lookups see this type's strategy and delay. Types 1, 2 and 4
        // get RECORD; 3, 8 to 11 and 16 get IMMEDIATELY; 6, 7, 12, 15 and 17 get DELAYED. Types 0,
        // 5 and any unknown type come back unchanged.
        switch (i) {
            case 1:
                logConfig3.mReportStrategy = 2;
                return logConfig3;
            case 2:
                logConfig3.mReportStrategy = 2;
                return logConfig3;
            case 3:
                logConfig3.mReportStrategy = 1;
                return logConfig3;
            case 4:
                logConfig3.mReportStrategy = 2;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 6:
                logConfig3.mReportStrategy = 0;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 7:
                logConfig3.mReportStrategy = 0;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 8:
                logConfig3.mReportStrategy = 1;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 9:
                logConfig3.mReportStrategy = 1;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 10:
                logConfig3.mReportStrategy = 1;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 11:
                logConfig3.mReportStrategy = 1;
                return logConfig3;
            case 12:
                logConfig3.mReportStrategy = 0;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 15:
                logConfig3.mReportStrategy = 0;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            case 16:
                logConfig3.mReportStrategy = 1;
                return logConfig3;
            case 17:
                logConfig3.mReportStrategy = 0;
                logConfig3.mReportDelay = 300;
                return logConfig3;
            default:
                return logConfig3;
        }
    }

    public static int getImmediateSizeLimit() {
        return sImmediateSizeLimit;
    }

    public static void setImmediateSizeLimit(int sizeLimit) {
        sImmediateSizeLimit = sizeLimit;
    }

    public int getReportDelay() {
        return this.mReportDelay;
    }

    public int getReportNetControl() {
        return this.mReportNetControl;
    }

    public int getReportRate() {
        return this.mReportRate;
    }

    public int getReportSize() {
        return this.mReportSize;
    }

    public int getSizeLimit() {
        return this.mSizeLimit;
    }

    public int getStrategy() {
        return this.mReportStrategy;
    }

    public int getType() {
        return this.mType;
    }

    public void setReportDelay(int i) {
        this.mReportDelay = i;
    }

    public void setReportNetControl(int i) {
        this.mReportNetControl = i;
    }

    public void setReportRate(int i) {
        this.mReportRate = i;
    }

    public void setReportSize(int i) {
        this.mReportSize = i;
    }

    public void setReportStrategy(int i) {
        this.mReportStrategy = i;
    }

    public void setSizeLimit(int i) {
        this.mSizeLimit = i;
    }

    public void setType(int i) {
        this.mType = i;
    }

    /**
     * Writes the same keys fromJsonObject reads, so a config survives a round trip. On
     * JSONException the partly filled object is returned.
     */
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(LOG_TYPE, this.mType);
            jSONObject.put(STRATEGY, this.mReportStrategy);
            jSONObject.put(NET_CONTROL, this.mReportNetControl);
            jSONObject.put(RATE, this.mReportRate);
            jSONObject.put(SAVE_SIZE, this.mSizeLimit);
            jSONObject.put(REPORT_SIZE, this.mReportSize);
            jSONObject.put(REPORT_DELAY, this.mReportDelay);
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }
        return jSONObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
