/*
 * Holds per-log-type reporting settings (strategy, network control, rate, size limits and delay)
 * and reads and writes them as JSON objects with fixed keys. fromJsonArray turns a JSON array into
 * a list of configs. getConfig then picks the entry for one type from that list, falling back to a
 * copy of the type-0 entry or to built-in defaults with a strategy chosen per type. A static
 * default instance and a static immediate size limit are shared by every caller in the process.
 */
package com.app.log;

import com.velraria.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogConfig {
    public static final boolean DEBUG = false;
    public static final int LOG_REPORT_NET_CONTROL_MOBILE = 1;
    public static final int LOG_REPORT_NET_CONTROL_WIFI = 2;
    /**
     * Values stored in mReportStrategy; getConfig's per-type defaults choose among these three.
     */
    public static final int LOG_REPORT_STRATEGY_DELAYED = 0;
    public static final int LOG_REPORT_STRATEGY_IMMEDIATELY = 1;
    public static final int LOG_REPORT_STRATEGY_RECORD = 2;
    /**
     * Type codes compared with mType in getConfig; an entry with type 0 serves every type that has
     * no entry of its own.
     */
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
    /**
     * These keys are shared by toJson and fromJsonObject, so renaming one breaks reading back
     * stored configs, including the copy getConfig makes.
     */
    private static final String LOG_TYPE = "logtype";
    private static final String NET_CONTROL = "netcontrol";
    private static final String RATE = "rate";
    private static final String REPORT_DELAY = "reportdelay";
    private static final String REPORT_SIZE = "reportsize";
    private static final String SAVE_SIZE = "savesize";
    private static final String STRATEGY = "strategy";
    /**
     * This value is process-wide, not per instance: setImmediateSizeLimit changes it for every
     * reader, and no range check is applied.
     */
    private static int sImmediateSizeLimit = 157286400;
    /**
     * One shared mutable instance: a setter call on the object returned by defaultConfig changes
     * what every later caller receives.
     */
    private static LogConfig sDefaultConfig = new LogConfig();
    private int mBlockThreshold;
    private int mCpuThreshold;
    private int mFpsThreshold;
    /**
     * These defaults stay in effect for a fresh config, and fromJsonObject keeps them for the
     * three keys it reads with optInt.
     */
    private int mType = LOG_TYPE_ALL;
    private int mReportStrategy = LOG_REPORT_STRATEGY_RECORD;
    private int mReportNetControl = LOG_REPORT_NET_CONTROL_WIFI;
    private int mReportRate = 100;
    private int mSizeLimit = 26214400;
    private int mReportSize = 307200;
    private int mReportDelay = 300;

    public static LogConfig defaultConfig() {
        return sDefaultConfig;
    }

    /**
     * Parsing stops at the first element that is not an object or lacks a required key, and the
     * configs read up to that point are returned. Example: for three elements where the second has
     * no "rate", the list holds only the first config. A null array gives an empty list, never
     * null.
     */
    public static List<LogConfig> fromJsonArray(JSONArray jsonArray) {
        int i = 0;
        ArrayList configs = new ArrayList();
        if (jsonArray == null) {
            return configs;
        }
        try {
            int length = jsonArray.length();
            while (true) {
                if (i >= length) {
                    return configs;
                }
                configs.add(fromJsonObject(jsonArray.getJSONObject(i)));
                i++;
            }
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
            return configs;
        }
    }

    /**
     * logtype, strategy, netcontrol and rate are required: getInt throws JSONException when one is
     * missing or cannot be read as a number, and the caller handles it. savesize, reportsize and
     * reportdelay are optional and keep the field defaults. Example:
     * {"logtype":3,"strategy":1,"netcontrol":1,"rate":50} keeps size limit 26214400, report size
     * 307200 and delay 300.
     */
    public static LogConfig fromJsonObject(JSONObject json) throws JSONException {
        LogConfig config = new LogConfig();
        config.mType = json.getInt(LOG_TYPE);
        config.mReportStrategy = json.getInt(STRATEGY);
        config.mReportNetControl = json.getInt(NET_CONTROL);
        config.mReportRate = json.getInt(RATE);
        config.mSizeLimit = json.optInt(SAVE_SIZE, config.mSizeLimit);
        config.mReportSize = json.optInt(REPORT_SIZE, config.mReportSize);
        config.mReportDelay = json.optInt(REPORT_DELAY, config.mReportDelay);
        return config;
    }

    /**
     * A matched entry is returned as the list's own object, so changing it changes the list; every
     * other path returns a new object that the caller owns. A null or empty list goes straight to
     * the defaults: for type 3 that gives strategy IMMEDIATELY, WIFI net control and rate 100.
     */
    public static LogConfig getConfig(List<LogConfig> list, int type) {
        // An exact type match wins; otherwise the "all types" entry (or a fresh default) is adjusted per type
        LogConfig match = null;
        // Used only when the list has no type-0 entry; otherwise replaced by a copy of that entry.
        LogConfig fallback = new LogConfig();
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                LogConfig config = list.get(i);
                // This test comes before the type-0 test, so asking for type 0 when the list has a
                // type-0 entry returns that entry itself, not a copy.
                if (type == config.mType) {
                    match = config;
                    break;
                }
                // When the list has more than one type-0 entry, the last one seen before any exact
                // match is used. A copy is taken, so the per-type changes below leave the list's
                // entry as it is.
                if (config.mType == LOG_TYPE_ALL) {
                    try {
                        // toJson writes all seven keys, so the required ones are present; if
                        // parsing fails anyway, the fresh default object is kept.
                        fallback = fromJsonObject(config.toJson());
                    } catch (JSONException e) {
                        DebugLog.e(e.getMessage());
                    }
                }
            }
        }
        if (match != null) {
            return match;
        }
        // The fallback is this call's own object, adjusted in place. Types 1, 2 and 4
        // get RECORD; 3, 8 to 11 and 16 get IMMEDIATELY; 6, 7, 12, 15 and 17 get DELAYED. Types 0,
        // 5 and any unknown type come back unchanged.
        switch (type) {
            case LOG_TYPE_NETWORK:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_RECORD;
                return fallback;
            case LOG_TYPE_DEBUG:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_RECORD;
                return fallback;
            case LOG_TYPE_ERROR:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_IMMEDIATELY;
                return fallback;
            case LOG_TYPE_BEHAVIOR:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_RECORD;
                // Cases that set the delay replace any delay copied from a type-0 entry with 300.
                // Types 1, 2, 3, 11 and 16 keep the delay of that entry.
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_EXCEPTION:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_DELAYED;
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_ACTION:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_DELAYED;
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_RTC_SDK:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_IMMEDIATELY;
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_CLASSROOM:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_IMMEDIATELY;
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_PING:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_IMMEDIATELY;
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_NET:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_IMMEDIATELY;
                return fallback;
            case LOG_TYPE_WEBVIEW:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_DELAYED;
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_BUSINESS:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_DELAYED;
                fallback.mReportDelay = 300;
                return fallback;
            case LOG_TYPE_BURIED_IMMEDIATELY:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_IMMEDIATELY;
                return fallback;
            case LOG_TYPE_BURIED_DELAYED:
                fallback.mReportStrategy = LOG_REPORT_STRATEGY_DELAYED;
                fallback.mReportDelay = 300;
                return fallback;
            default:
                return fallback;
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

    public void setReportDelay(int reportDelay) {
        this.mReportDelay = reportDelay;
    }

    public void setReportNetControl(int reportNetControl) {
        this.mReportNetControl = reportNetControl;
    }

    public void setReportRate(int reportRate) {
        this.mReportRate = reportRate;
    }

    public void setReportSize(int reportSize) {
        this.mReportSize = reportSize;
    }

    public void setReportStrategy(int reportStrategy) {
        this.mReportStrategy = reportStrategy;
    }

    public void setSizeLimit(int sizeLimit) {
        this.mSizeLimit = sizeLimit;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Writes the seven settings under the same keys that fromJsonObject reads. If a put fails, the
     * error is logged and the object filled so far is returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(LOG_TYPE, this.mType);
            json.put(STRATEGY, this.mReportStrategy);
            json.put(NET_CONTROL, this.mReportNetControl);
            json.put(RATE, this.mReportRate);
            json.put(SAVE_SIZE, this.mSizeLimit);
            json.put(REPORT_SIZE, this.mReportSize);
            json.put(REPORT_DELAY, this.mReportDelay);
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        // Gives the same JSON text that toJson builds, so logging a config shows its stored form.
        return toJson().toString();
    }
}
