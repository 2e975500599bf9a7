/*
 * Lazily creates and caches one logger per integer log type, each storing under a per-type folder
 * inside a "logs" directory and reporting through one shared listener that forwards to the
 * CameraEngine reporter. init must run first, because it sets the context, log path, reporter and
 * main-thread handler that later calls rely on. After restoring saved configs it creates several
 * loggers, then 500 ms later fetches fresh configs and starts a 60-second report loop. Each
 * successful config fetch or batch report updates the shared additional-info map and the config
 * list, writes them to a length-prefixed UTF-8 JSON file, and pushes both to every cached logger.
 */
package com.app.log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import logging.LogReporterUrlListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogManager implements LogReporterUrlListener, HttpEngine.FileCheckCallback {

    private static final boolean DEBUG = false;

    /**
     * Keys used both in the persisted config JSON and in the infos map of report responses; CPU,
     * FPS and BLOCK also key the additional-info map directly.
     */
    public static final String CONFIG = "config";
    public static final String CONFIGS = "configs";
    public static final String CLIENTIP = "clientip";
    public static final String CPU = "cpu";
    public static final String FPS = "fps";
    public static final String BLOCK = "block";

    /**
     * volatile so the double-checked locking in instance() never hands out a partly constructed
     * object.
     */
    private static volatile LogManager sInstance = null;

    /**
     * One logger per type; creation is serialized by the lock in getLogger, while the concurrent
     * map lets the report loop and notify pass iterate without taking that lock.
     */
    private Map<Integer, LogManager2> mLoggers = new ConcurrentHashMap<Integer, LogManager2>();

    public static final String UTF_8 = "utf-8";

    private File mLogPath;
    /**
     * Replaced as a whole list, never edited in place, so readers see either the old or the new
     * list.
     */
    private volatile List<LogConfig> mConfigs;
    /**
     * This same map instance is handed to every logger through setAdditionalInfo, so later puts
     * here are visible to them; "localip" starts as "unknown" until a response or the saved file
     * supplies one.
     */
    private Map<String, Object> mAdditionalInfo = new HashMap<String, Object>();

    private volatile Context mAppContext;
    private ArrayList<String> mJalroriaReportHost = new ArrayList<String>();

    /* log reporter，统一的上报响应 */
    private CameraEngine mLogReporter;
    /**
     * Created only in init; schedulePeriodicallyReport dereferences it, so the report loop cannot
     * start before init.
     */
    private Handler mHandler;

    private TKLogReporter.NetErrorListener mNetErrorReportListener;

    private volatile boolean optimizeLog = false;

    private LogManager() {
        // 默认ip，后面会刷新为真实ip
        mAdditionalInfo.put("localip", "unknown");
    }

    @Override
    public void updateLogReporterUrl(String url) {
    }

    public void updateReportHost(String host) {
        mLogReporter.updateHost(host);
    }

    public Map<String, Object> getAdditionalInfo() {
        return mAdditionalInfo;
    }

    /**
     * Locks the map so uid and did are written as a pair.
     */
    public void setIdentifier(long uid, String did) {
        synchronized (mAdditionalInfo) {
            mAdditionalInfo.put("uid", uid);
            mAdditionalInfo.put("did", did);
        }
    }

    /**
     * Lookup and creation happen under one lock, so two threads asking for the same type get the
     * same instance; a type that initLoggerForType does not handle returns null and is not cached,
     * so every later call tries again.
     */
    public LogManager2 getLogger(int type) {
        LogManager2 logger = null;
        synchronized (this) {
            logger = mLoggers.get(type);
            if (logger == null) {
                logger = initLoggerForType(type);
                if (logger != null) {
                    mLoggers.put(type, logger);
                }
            }
        }
        return logger;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    LogConfig getLogConfig(int type) {
        return LogConfig.getConfig(mConfigs, type);
    }

    public void init(Context context, CameraEngine logReporter) {
        HttpEngine.setLogManagerListener(this);
        HttpEngine.setDownloadCheckCallback(this);

        mAppContext = context.getApplicationContext();
        // The "logs" name is appended directly to the data-dir string, without adding a separator.
        mLogPath = new File(AppDirManager.instance().compatDataDir() + "logs");
        if (!mLogPath.exists()) {
            // mkdir creates only the last path level and its result is ignored.
            mLogPath.mkdir();
        }
        // The action logger is built here, before restoreConfigs, so it starts with the config for
        // a null list until the next successful fetch calls notifyLoggersConfigChanged.
        LogManager2 actionLogger = getLogger(LogConfig.LOG_TYPE_ACTION);
        if (actionLogger != null) {
            actionLogger.startLogFileCheck();
        }

        mLogReporter = logReporter;
        restoreConfigs(); // 还原本地配置
        // These three loggers are created after the restore, so they start with the saved configs
        // rather than the config for a null list.
        getNetworkLogger();
        getNetStatsLogger();
        getExceptionLogger();
        mHandler = new Handler(Looper.getMainLooper());
        // Runs on the main looper after 500 ms; the fetch and the loop start happen in that order
        // each time init runs.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 从后台获取一次最新的配置
                mLogReporter.getLogConfigs(new CameraEngine.ReportCallback() {
                    @Override
                    public void onFailure(String errorMessage) {

                    }

                    @Override
                    public void onSuccess(List<LogConfig> logConfigs, Map<String, Object> infos) {
                        processReportSuccess(logConfigs, infos);
                    }
                });

                // 启动定时上报
                schedulePeriodicallyReport();
            }
        }, 500);
    }

    public void delayInit() {
        LogSchemaBuilder.instance().init();
    }

    public static LogManager2 getActionLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_ACTION);
    }

    /**
     * The cast holds because initLoggerForType builds an HttpNetLogger for this type.
     */
    public static HttpNetLogger getNetworkLogger() {
        return (HttpNetLogger) LogManager.instance().getLogger(LogConfig.LOG_TYPE_NETWORK);
    }

    public static LogManager2 getBehaviorLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_BEHAVIOR);
    }

    public static LogManager2 getClassroomLogger() {
        return instance().getLogger(LogConfig.LOG_TYPE_CLASSROOM);
    }

    public static LogManager2 getErrorLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_ERROR);
    }

    public static LogManager2 getExceptionLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_EXCEPTION);
    }

    public static LogManager2 getDebugLogger() {
        return instance().getLogger(LogConfig.LOG_TYPE_DEBUG);
    }

    public static LogManager2 getPerformanceLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_PERFORMANCE);
    }

    /**
     * The cast holds because this type is built through NetStatsLogger.getInstance.
     */
    public static NetStatsLogger getNetStatsLogger() {
        return (NetStatsLogger) LogManager.instance().getLogger(LogConfig.LOG_TYPE_NET);
    }

    public static LogManager instance() {
        if (sInstance == null) {
            synchronized (LogManager.class) {
                if (sInstance == null) {
                    sInstance = new LogManager();
                }
            }
        }
        return sInstance;
    }

    public static LogManager2 getBusinessLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_BUSINESS);
    }

    public static LogManager2 getBuriedImmediatelyLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_BURIED_IMMEDIATELY);
    }

    /**
     * 延时上报
     */
    public static LogManager2 getBuriedDelayedLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_BURIED_DELAYED);
    }

    public static LogManager2 getRtcLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_RTC_SDK);
    }

    public static LogManager2 getPingLogger() {
        return instance().getLogger(LogConfig.LOG_TYPE_PING);
    }

    // for web view
    public static LogManager2 getWebViewLogger() {
        return LogManager.instance().getLogger(LogConfig.LOG_TYPE_WEBVIEW);
    }

    public File getLogPath() {
        return mLogPath;
    }

    /**
     * 每种类型的日志上报实例都在这里创建
     */
    private LogManager2 initLoggerForType(int type) {
        // Looks up this type's entry in the current list; before init or a restore the list is
        // null.
        LogConfig config = LogConfig.getConfig(mConfigs, type);

        // Buried types are mapped onto the action folder, so those three loggers share one
        // directory.
        File store = logStoreForType(type);
        LogManager2 logger = null;
        switch (type) {
            case LogConfig.LOG_TYPE_NETWORK: {
                // Every logger gets the same mReporter, so all batch reports flow back through
                // processReportSuccess.
                logger = new HttpNetLogger(mAppContext, type, config, store, mReporter);
                ((HttpNetLogger) logger).setNetErrorReportListener(null);
            }
            break;
            case LogConfig.LOG_TYPE_DEBUG:
            case LogConfig.LOG_TYPE_BEHAVIOR:
            case LogConfig.LOG_TYPE_ACTION:
            case LogConfig.LOG_TYPE_RTC_SDK:
            case LogConfig.LOG_TYPE_CLASSROOM:
            case LogConfig.LOG_TYPE_BURIED_IMMEDIATELY:
            case LogConfig.LOG_TYPE_BURIED_DELAYED:
            case LogConfig.LOG_TYPE_PING:
            case LogConfig.LOG_TYPE_WEBVIEW: {
                logger = new LogManager2(mAppContext, type, config, store, mReporter);
            }
            break;
            case LogConfig.LOG_TYPE_NET: {
                logger = NetStatsLogger.getInstance(mAppContext, type, config, store, mReporter);
            }
            break;
            case LogConfig.LOG_TYPE_ERROR:
            case LogConfig.LOG_TYPE_EXCEPTION:
            case LogConfig.LOG_TYPE_BUSINESS:
            case LogConfig.LOG_TYPE_PERFORMANCE: {
                // Error, exception, business and performance logs use the LogReporter subclass;
                // the following default does nothing more.
                logger = new LogReporter(mAppContext, type, config, store, mReporter);
            }
            default:
                break;
        }

        if (logger != null) {
            // Shares the live map instead of a snapshot.
            logger.setAdditionalInfo(mAdditionalInfo);
        }

        return logger;
    }

    private LogManager2.Listener mReporter = new LogManager2.Listener() {
        @Override
        public void reportLogs(final int type, List<LogEntry> logs, final CameraEngine.ReportCallback listener) {
            mLogReporter.reportLogs(type, logs, new CameraEngine.ReportCallback() {
                @Override
                public void onFailure(String errorMessage) {
                    if (listener != null) {
                        listener.onFailure(errorMessage);
                    }
                }

                @Override
                public void onSuccess(List<LogConfig> logConfigs, Map<String, Object> infos) {
                    if (listener != null) {
                        listener.onSuccess(logConfigs, infos);
                    }

                    // Only batch reports refresh configs; the real-time path below just forwards
                    // the callback.
                    processReportSuccess(logConfigs, infos);
                }
            });
        }

        @Override
        public void reportRealTimeLogs(int type, LogEntry logEntry, final CameraEngine.ReportCallback listener, String eventName) {
            mLogReporter.reportRealTimeLogs(type, logEntry, new CameraEngine.ReportCallback() {
                @Override
                public void onFailure(String errorMessage) {
                    if (listener != null) {
                        listener.onFailure(errorMessage);
                    }
                }

                @Override
                public void onSuccess(List<LogConfig> logConfigs, Map<String, Object> infos) {
                    if (listener != null) {
                        listener.onSuccess(logConfigs, infos);
                    }
                }
            }, eventName);
        }
    };

    /**
     * Example: BURIED_DELAYED and BURIED_IMMEDIATELY both resolve to the folder named after
     * LOG_TYPE_ACTION's number under mLogPath, while any other type gets a folder named after its
     * own number.
     */
    private File logStoreForType(int type) {
        if (type == LogConfig.LOG_TYPE_BURIED_IMMEDIATELY || type == LogConfig.LOG_TYPE_BURIED_DELAYED) {
            type = LogConfig.LOG_TYPE_ACTION;
        }
        File storeFolder = new File(mLogPath, String.valueOf(type));
        return storeFolder;
    }

    private void notifyLoggersConfigChanged() {
        Set<Integer> keys = mLoggers.keySet();
        for (Integer type : keys) {
            LogManager2 logger = mLoggers.get(type);
            // Re-sends the shared map and the new per-type config to loggers that already exist;
            // types not yet created pick them up when first built.
            logger.setAdditionalInfo(mAdditionalInfo);
            logger.setConfig(LogConfig.getConfig(mConfigs, type));
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //                                     数据保存和提取                                            //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void processReportSuccess(List<LogConfig> logConfigs, Map<String, Object> infos) {
        // The casts require clientip to be a String and cpu, fps and block to be Integers; a
        // missing, zero or negative value keeps whatever was stored before.
        String localip = (String) infos.get(CLIENTIP);
        if (localip != null) {
            mAdditionalInfo.put("localip", localip);
        }

        Integer cpuUsage = (Integer) infos.get(CPU);
        if (cpuUsage != null && cpuUsage > 0) {
            mAdditionalInfo.put(CPU, cpuUsage);
        }

        Integer fpsUsage = (Integer) infos.get(FPS);
        if (fpsUsage != null && fpsUsage > 0) {
            mAdditionalInfo.put(FPS, fpsUsage);
        }

        Integer block = (Integer) infos.get(BLOCK);
        if (block != null && block > 0) {
            mAdditionalInfo.put(BLOCK, block);
        }

        // The new list is saved before loggers are told, so the file already holds what they will
        // use.
        mConfigs = logConfigs;
        saveConfigs();
        notifyLoggersConfigChanged();
    }

    /**
     * Reads the format written by saveConfigs; a missing clientip or a bad config entry throws
     * before any field is assigned, so a failed restore changes nothing.
     */
    private void restoreConfigs() {
        try {
            File config = new File(mLogPath, CONFIG);
            if (config.exists()) {
                RandomAccessFile file = new RandomAccessFile(config, "r");
                byte[] data;
                try {
                    // Big-endian 4-byte length, then exactly that many bytes of UTF-8 JSON.
                    int len = file.readInt();
                    data = new byte[len];
                    file.readFully(data);
                } finally {
                    file.close();
                }
                String s = new String(data, UTF_8);
                JSONObject jobj = new JSONObject(s);
                String localip = jobj.getString(CLIENTIP);

                // optInt returns 0 when a key is absent, which the > 0 checks below treat as no
                // value.
                int cpuUsage = jobj.optInt(CPU);
                int fpsUsage = jobj.optInt(FPS);
                int block = jobj.optInt(BLOCK);

                JSONArray array = jobj.getJSONArray(CONFIGS);
                List<LogConfig> configs = new ArrayList<LogConfig>();
                int count = array.length();
                for (int i = 0; i < count; i++) {
                    configs.add(LogConfig.fromJsonObject(array.getJSONObject(i)));
                }
                mConfigs = configs;

                mAdditionalInfo.put("localip", localip);
                if (cpuUsage > 0) {
                    mAdditionalInfo.put(CPU, cpuUsage);
                }
                if (fpsUsage > 0) {
                    mAdditionalInfo.put(FPS, fpsUsage);
                }
                if (block > 0) {
                    mAdditionalInfo.put(BLOCK, block);
                }
            }
        } catch (IOException e) {
            DebugLog.error("restoreConfigs io exception: " + e);
        } catch (JSONException e) {
            DebugLog.error("restoreConfigs json exception: " + e);
        }
    }

    private void saveConfigs() {
        try {
            JSONObject jobj = new JSONObject();
            JSONArray array = new JSONArray();
            // A null list is saved as an empty array.
            int count = mConfigs == null ? 0 : mConfigs.size();
            for (int i = 0; i < count; i++) {
                LogConfig config = mConfigs.get(i);
                array.put(config.toJson());
            }
            jobj.put(CONFIGS, array);
            // "localip" is seeded in the constructor, so a value is present here unless something
            // removed it from the map.
            jobj.put(CLIENTIP, mAdditionalInfo.get("localip"));

            if (mAdditionalInfo.containsKey(CPU)) {
                jobj.put(CPU, mAdditionalInfo.get(CPU));
            }

            if (mAdditionalInfo.containsKey(FPS)) {
                jobj.put(FPS, mAdditionalInfo.get(FPS));
            }

            if (mAdditionalInfo.containsKey(BLOCK)) {
                jobj.put(BLOCK, mAdditionalInfo.get(BLOCK));
            }

            // 删除上次的文件
            File config = new File(mLogPath, CONFIG);
            if (config.exists()) {
                // "rw" mode does not truncate an existing file, so deleting first keeps a shorter
                // new write from leaving old trailing bytes.
                config.delete();
            }

            // 保存配置项
            RandomAccessFile file = new RandomAccessFile(config, "rw");
            // Example: a 120-byte JSON string produces a 124-byte file, with a 4-byte length of
            // 120 followed by the data.
            byte[] data = jobj.toString().getBytes(UTF_8);
            try {
                file.writeInt(data.length);
                file.write(data);
            } finally {
                file.close();
            }
        } catch (JSONException e) {
            DebugLog.error("saveConfigs json exception: " + e);
        } catch (IOException e) {
            DebugLog.error("saveConfigs io exception: " + e);
        }
    }

    public boolean isOptimizeLog() {
        return optimizeLog;
    }

    public void setOptimizeLog(boolean optimizeLog) {
        this.optimizeLog = optimizeLog;
    }

    @Override
    public void failure(String message) {
        // Forwards the download-check failure message to the error log under the "download" tag.
        TKLogReporter.error("download", message);
    }

    public void setNetErrorReportListener(TKLogReporter.NetErrorListener listener) {
    }

    /**
     * Returns the live list, so changes made by callers show up here.
     */
    public ArrayList<String> getJalroriaReportHost() {
        return mJalroriaReportHost;
    }

    public void setJalroriaReportHost(ArrayList<String> jalroriaReportHost) {
        this.mJalroriaReportHost = jalroriaReportHost;
    }

    private Runnable mReportDelayLogsRunnable = new Runnable() {
        @Override
        public void run() {
            // Asks each cached logger to send its delayed logs, then triggers the shared immediate
            // report, then re-arms itself.
            for (Integer integer : mLoggers.keySet()) {
                LogManager2 logManager2 = mLoggers.get(integer);
                logManager2.tryReportDelayLogs();
            }
            LogManager2.scheduleImmediatelyReport();
            // 60秒后再次轮询
            schedulePeriodicallyReport();
        }
    };

    private void schedulePeriodicallyReport() {
        // Removing first keeps at most one pending run, however often this is called; in test mode
        // nothing is re-posted, so the loop stops.
        mHandler.removeCallbacks(mReportDelayLogsRunnable);
        // 线上, 延迟上报
        if (!LogSchemaBuilder.instance().isTestMode()) {
            mHandler.postDelayed(mReportDelayLogsRunnable, 60 * 1000);
        }
    }

    /**
     * 立即上报
     */
    public void reportAllLogsImmediately(int type) {
        // The ALL branch covers only loggers already created, while a single type is created on
        // demand through getLogger.
        if (type == LogConfig.LOG_TYPE_ALL) {
            // all
            DebugLog.debug("report all log");
            for (Integer integer : mLoggers.keySet()) {
                LogManager2 logManager2 = mLoggers.get(integer);
                logManager2.reportAllLogsImmediately();
            }
        } else {
            DebugLog.debug("report logType:" + type);
            // 立即上报指定的日志
            LogManager2 logManager2 = this.getLogger(type);
            if (logManager2 != null) {
                logManager2.reportAllLogsImmediately();
            }
        }
    }
}
