/*
 * Buffers analytics log entries in file-backed stores keyed by a report strategy and uploads them
 * in batches through a Listener. Each log call samples by report rate, then on the single-thread
 * sPool builds a LogEntry, lets handleStrategyChange move pending entries between stores, appends
 * to the store for the current strategy and may schedule an upload. Uploads always read from one
 * static immediate store: scheduleImmediatelyReport posts a main-thread timer that hops back to
 * sPool and runs immediatelyReport, which sends the head batch and, on success, removes it and
 * reschedules itself. scheduleImmediatelyReport posts nothing while mReporting or mScheduledReport
 * is set, and immediatelyReport returns while mReporting is set. A separate check empties
 * oversized immediate files.
 */
package com.app.log;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import callback.ResultCallback;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.network.NetworkAsyncTask;
import com.velraria.utils.AppStatus;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DebugLog;
import device.DeviceInfo;
import app.stat.spm.Spm;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class LogManager2 {

    /**
     * Shared by every instance and created on first use by getImmediateStore; the static upload
     * path reads it directly, so immediatelyReport gives up until some instance has touched the
     * immediate strategy.
     */
    private static LogStore sImmediateStore;
    /**
     * Static, so each constructor call replaces it with the newest instance's application context,
     * which the static helpers then use.
     */
    public static  Context mAppContext;
    protected static final String TAG = "Logger";
    public static final String INFO_KEY_UID = "uid";
    private static final String TAG_LOG_LARGE_FILE_VERSION = "log_large_file_version";
    public static final String INFO_KEY_DID = "did";
    public static final String INFO_KEY_LOCAL_IP = "localip";
    public static final String UN_KNOWN = "unknown";
    /**
     * One worker thread runs store reads, appends, moves and upload steps in submission order;
     * every call site of getStoreForStrategy in this class runs on it.
     */
    public static ExecutorService sPool = Executors.newSingleThreadExecutor();

    /**
     * Written as the "logtype" field of each entry; log(String) also uses it as the "subtype".
     */
    public int mType;
    /**
     * Lazily filled map from strategy to a per-instance store file under mPath; the immediate
     * strategy never goes in here.
     */
    private SparseArray<LogStore> mStores;
    /**
     * Volatile so a config swapped in by setConfig is seen by the worker; each task reads the
     * strategy once and uses that value throughout.
     */
    public volatile LogConfig mConfig;
    public volatile Map<String, Object> mAdditionalInfo;
    public static ResultCallback createLogListener;
    /**
     * Static, so the most recently constructed instance's reporter handles all uploads, including
     * those started from static methods.
     */
    public static Listener mReporter;
    /**
     * Directory holding one store file per strategy, named by the strategy number; the immediate
     * store lives in an "immediate" directory beside it, under mPath's parent.
     */
    public File mPath;

    public static String sAppVersion = null;
    public static String sOsVersion = null;


    /**
     * Default delay in milliseconds between upload rounds when no explicit delay is given.
     */
    public static long mDelayTime = 30 * 1000;
    /**
     * 500 MiB, that is 524,288,000 bytes, which still fits in an int.
     */
    private static final int FILE_SIZE_LIMIT = 500 * 1024 * 1024;

    private static final boolean DEBUG = false;
    /**
     * Read only by the buried-log overload, together with the immediate strategy, to send an entry
     * straight to the reporter instead of storing it.
     */
    public static boolean isRealTime = false;

    private static volatile boolean mScheduledReport = false;//false:未calllater ,true： 即将report
    private static volatile boolean mReporting = false;//是否report锁 false:可做calllater ，true： 不可做调用
    /**
     * Used only as a timer; posted work switches back to sPool before touching any store. Replaced
     * by each constructor.
     */
    private static Handler mMainThreadHandler;//主线程handler

    /**
     * Creates the log directory with mkdir, which makes only the last level, then sets the static
     * reporter and handler and fills the version strings once.
     */
    public LogManager2(Context context, int type, LogConfig config,
                        File path, Listener reporter) {
        mAppContext = context.getApplicationContext();
        mType = type;
        mConfig = config;
        mPath = path;
        if (!path.exists()) {
            path.mkdir();
        }
        mReporter = reporter;
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        initParams(context);
    }

    /**
     * Last id handed out; read and written only inside the synchronized generateId.
     */
    private static long lastId = 0;
    private static final Random RANDOM = new Random();

    /**
     * Builds ids from the current millisecond shifted left 10 bits, leaving 1024 sequence slots
     * per millisecond; if the clock has not passed the millisecond held in lastId, it takes lastId
     * + 1 instead, so ids strictly increase even when the clock stalls or steps back. Example: at
     * now = 1000 the first call gives 1,024,000 and a second call in the same millisecond gives
     * 1,024,001.
     */
    @SuppressWarnings("WeakerAccess")
    public static synchronized long generateId() {
        long id;
        long now = System.currentTimeMillis();
        if (now > (lastId >>> 10)) {
            id = now << 10;
        } else {
            id = lastId + 1;
        }
        lastId = id;
        return lastId;
    }

    /**
     * Drops every pending main-thread timer and resets both flags so a later log can schedule
     * again; an upload already running on sPool still completes and its callbacks still run. Needs
     * a constructor to have run, since the handler is created there.
     */
    public static void clearHistoryLog() {
        mMainThreadHandler.removeCallbacksAndMessages(null);
        mScheduledReport = false;
        mReporting = false;
    }

    /**
     * Returns the store for a strategy, creating its file under mPath on first use; the size limit
     * is copied from the config only at creation, so later config changes do not resize existing
     * non-immediate stores.
     */
    protected LogStore getStoreForStrategy(int strategy) {
        if (strategy == LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY) {
            return getImmediateStore();
        }
        if (mStores == null) {
            mStores = new SparseArray<>();
        }
        LogStore store = mStores.get(strategy);
        if (store == null) {
            File file = new File(mPath, String.valueOf(strategy));
            LogConfig config = mConfig;
            store = new LogStore(file);
            store.setSizeLimit(config.getSizeLimit());
            mStores.put(strategy, store);
        }
        return store;
    }

    /**
     * Unlike the per-instance stores, the immediate store's size limit is compared on every call
     * and updated when LogConfig's immediate limit has changed.
     */
    private LogStore getImmediateStore() {
        if (sImmediateStore == null) {
            File parentFile = mPath.getParentFile();
            File file = new File(parentFile, "immediate");
            if (!file.exists()) {
                file.mkdirs();
            }
            File path = new File(file, String.valueOf(LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY));
            sImmediateStore = new LogStore(path);
            sImmediateStore.setSizeLimit(LogConfig.getImmediateSizeLimit());
        } else if (sImmediateStore.getSizeLimit() != LogConfig.getImmediateSizeLimit()) {
            sImmediateStore.setSizeLimit(LogConfig.getImmediateSizeLimit());
        }
        return sImmediateStore;
    }

    /**
     * For the immediate strategy, stores 0 and 2 are emptied into the immediate store only when
     * networkAllow approves the current network; otherwise they stay put until a later call.
     */
    private void handleStrategyChange(int strategy) {
        switch (strategy) {
            case LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY:
                LogStore immediateStore = getStoreForStrategy(LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY);
                LogStore defaultStore = getStoreForStrategy(0);
                LogStore delayStore = getStoreForStrategy(2);
                if (networkAllow(mAppContext, mConfig)) {
                    immediateStore.extractAllLogsFromLogStore(defaultStore);
                    immediateStore.extractAllLogsFromLogStore(delayStore);
                }
                break;
            // The receiver here is store 0 and the argument store 2, so, as in the case above,
            // store 2's entries are pulled into store 0.
            case 0:
                LogStore from = getStoreForStrategy(0);
                LogStore to = getStoreForStrategy(2);
                from.extractAllLogsFromLogStore(to);
                break;
            // Any other strategy moves nothing.
            default:
        }
    }

    @Deprecated
    public void log(int logType, String content) {
        log(logType, content, null, null);
    }

    public void log(int logType, String content, LogIndex index) {
        log(logType, content, null, index);
    }

    /**
     * Drops everything in test mode, then samples: nextInt(100) yields 0 to 99 and the entry is
     * kept only when that is below the report rate, so a rate of 30 keeps about 30 in 100 calls, 0
     * keeps none and 100 keeps all. createLog reads mAdditionalInfo without a null check when the
     * task runs, so setAdditionalInfo must have been called first.
     */
    public void log(int logType, String content, Map<String, Object> info, LogIndex index) {
        if (LogSchemaBuilder.instance().isTestMode()) {
            DebugLog.d("Buried is test, drop all logs");
            return;
        }

        // 上报率设置为0-100，所以取模100
        if (RANDOM.nextInt(100) >= mConfig.getReportRate()) {
            return;
        }
        sPool.execute(() -> {
            LogEntry log = createLog(mAppContext, mType, logType, content,
                    info, mAdditionalInfo, index);
            // Read once so the move, the store choice and the scheduling below agree even if
            // setConfig runs meanwhile.
            int strategy = mConfig.getStrategy();
            // Pending entries from the other stores are moved before this one is appended.
            handleStrategyChange(strategy);
            LogStore store = getStoreForStrategy(strategy);
            store.appendLog(log);

            // Test mode is checked again at run time and shortens the timer to 500 ms.
            if (LogSchemaBuilder.instance().isTestMode()) {
                scheduleImmediatelyReport(500);
            } else if (strategy == LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY) {
                scheduleImmediatelyReport();
            }
        });
    }

    //埋点日志：开启实时上报且为即时策略时直接上报，失败则存本地
    public void log(int type, int subType, String logContent, String logExtra, Spm[] spms) {
        // Buried-event overload: sampled like the others but not dropped in test mode; there the
        // entry goes through handleNotRealTimeLog with a 500 ms upload timer.
        if (RANDOM.nextInt(100) >= mConfig.getReportRate()) {
            return;
        }
        sPool.execute(() -> {
            int logStrategy = mConfig.getStrategy();
            // The entry's logtype records which strategy was active: buried-immediate under the
            // immediate strategy, buried-delayed otherwise.
            final int finalType = (logStrategy == LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY) ? LogConfig.LOG_TYPE_BURIED_IMMEDIATELY : LogConfig.LOG_TYPE_BURIED_DELAYED;
            final LogEntry logEntry = createBuriedLog(mAppContext, finalType, type, subType, logContent, logExtra, spms, mAdditionalInfo);
            DebugLog.d("logStrategy " + logStrategy + "   log " + logEntry.toString());
            String spmEtID = "";
            // spm_et_id feeds the real-time call; content that is not a JSON object, or lacks the
            // key, leaves it empty.
            try {
                spmEtID = new JSONObject(logContent).optString("spm_et_id");
            } catch (Exception e) {
            }

            // On real-time success the entry is never written to any store.
            if (isRealTime && logStrategy == LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY) {
                mReporter.reportRealTimeLogs(finalType, logEntry, new CameraEngine.ReportCallback() {
                    @Override
                    public void onSuccess(List<LogConfig> configs, Map<String, Object> options) {
                    }

                    @Override
                    public void onFailure(String message) {
                        //report失败，存本地，走老的上报
                        ReportSdk.reportSDKMessage("report SPM RealTimeLogs error." + logEntry);
                        // The failure callback may run on another thread, so the fallback store
                        // write is queued back onto sPool.
                        sPool.execute(() -> {
                            handleNotRealTimeLog(logEntry, logStrategy);
                        });
                    }
                }, spmEtID);
            } else {
                handleNotRealTimeLog(logEntry, logStrategy);
            }
        });
    }

    private void handleNotRealTimeLog(LogEntry logEntry, int logStrategy) {
        //测试模式存即时store，否则存默认store
        final int strategy = LogSchemaBuilder.instance().isTestMode() ? 1 : 0;
        handleStrategyChange(strategy);
        LogStore store = getStoreForStrategy(strategy);
        store.appendLog(logEntry);
        // Test mode uses a 500 ms timer rather than the default delay.
        if (LogSchemaBuilder.instance().isTestMode()) {
            DebugLog.d("start report");
            scheduleImmediatelyReport(500);
        } else if (strategy == LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY) {
            scheduleImmediatelyReport();
        }
    }


    /**
     * 通过ReportSdk上报sdk消息
     */
    static void reportSDKLog(String logContent) {
        ReportSdk.reportSDKMessage(logContent);
    }


    /**
     * Plain-text overload: sampled but not dropped in test mode; mType fills both logtype and
     * subtype, and an upload is scheduled only under the immediate strategy, after 500 ms in test
     * mode or the default delay otherwise.
     */
    public void log(String content) {
        if (RANDOM.nextInt(100) >= mConfig.getReportRate()) {
            return;
        }
        sPool.execute(() -> {
            LogEntry log = createLog(mAppContext, mType, mType, content,
                    null, mAdditionalInfo, null);
            int strategy = mConfig.getStrategy();
            handleStrategyChange(strategy);
            LogStore store = getStoreForStrategy(strategy);
            store.appendLog(log);
            if (strategy == LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY) {
                if (LogSchemaBuilder.instance()
                        .isTestMode()) {
                    DebugLog.d("start report");
                    scheduleImmediatelyReport(500);
                } else {
                    scheduleImmediatelyReport();
                }
            }
        });
    }

    /**
     * Builds a LogEntry with a fresh id and the common device fields. Keys from logInfo are added
     * only where the entry has no value yet, so they cannot replace a standard field that already
     * holds one. The create listener and ReportSdk see the finished entry before it is stored.
     */
    private static LogEntry createLog(Context context, int type, int logType,
                                      String content, Map<String, Object> logInfo,
                                      Map<String, Object> additionalInfo, LogIndex index) {
        LogEntry log = new LogEntry();
        long id = generateId();
        log.setId(String.valueOf(id));
        log.setTime(System.currentTimeMillis());
        log.put("uid", additionalInfo.get(INFO_KEY_UID));
        log.put("did",  additionalInfo.get(INFO_KEY_DID));
        log.put("localip", additionalInfo.get(INFO_KEY_LOCAL_IP));
        log.put("appver", sAppVersion);
        log.put("buildver", sAppVersion);
        log.put("pf", 0);
        log.put("osver", sOsVersion);
        log.put("model", Build.MODEL);
        log.put("logtype", type);
        log.put("subtype", logType);
        log.put("nettype", netType(context));
        log.put("content", content);
        log.put("h_src", AppStatus.getAppHelper().getAppType());
        log.put("atype", AppStatus.getAppHelper().getAType());
        // The index is written only when it yields a non-empty string.
        if (index != null && !TextUtils.isEmpty(index.getIndexString())) {
            log.put("index", index.getIndexString());
        }
        if (logInfo != null) {
            Set<String> keySet = logInfo.keySet();
            for (String key : keySet) {
                if (log.get(key) == null) {
                    log.put(key, logInfo.get(key));
                }
            }
        }

        notifyCreateListener(log);
        ReportSdk.reportLog(log.toString());
        return log;
    }

    /**
     * 创建上报LogEntry
     *
     * @param context      上下文
     * @param type         日志类型
     * @param logType      埋点类型
     * @param categoryType 日志分类
     * @param subContent   日志具体内容 json格式
     * @param logExtra     附加内容
     * @param spms         spm
     * @return LogEntry
     */
    private static LogEntry createBuriedLog(Context context, int type, int logType,
                                            int categoryType, String subContent, String logExtra,
                                            Spm[] spms, Map<String, Object> url) {
        // Same common fields as createLog but without subtype, h_src, atype or extra info; the
        // content is the schema string, which receives the same id and timestamp as the entry so
        // both agree.
        LogEntry log = new LogEntry();
        long id = generateId();
        long ts = System.currentTimeMillis();
        log.setId(String.valueOf(id));
        log.setTime(ts);
        log.put("uid", url.get(INFO_KEY_UID));
        log.put("did", url.get(INFO_KEY_DID));
        log.put("localip", url.get(INFO_KEY_LOCAL_IP));
        log.put("appver", sAppVersion);
        log.put("buildver", sAppVersion);
        log.put("pf", 0);
        log.put("osver", sOsVersion);
        log.put("model", Build.MODEL);
        log.put("logtype", type);
        log.put("nettype", netType(context));
        log.put("content",
                LogSchemaBuilder.instance().getSchemaString(id, ts, type, logType, categoryType, spms, subContent, logExtra));
        notifyCreateListener(log);
        ReportSdk.reportLog(log.toString());
        return log;
    }

    /**
     * The listener is static, so it sees entries from every instance; null means none is
     * registered.
     */
    private static void notifyCreateListener(LogEntry log) {
        if (createLogListener != null) {
            createLogListener.invoke(log);
        }
    }

    public void setConfig(LogConfig config) {
        mConfig = config;
    }

    public void setAdditionalInfo(Map<String, Object> additionalInfo) {
        mAdditionalInfo = additionalInfo;
    }

    /**
     * This default delay also becomes the delay for the follow-up round after a successful upload.
     */
    private static void immediatelyReport() {
        immediatelyReport(mDelayTime);
    }

    //定时发送数据入口
    private static void immediatelyReport(long delayMillis) {
        //如果已有线程进行上报，这次就不上报
        if (mReporting) {
            // An in-flight upload's callback clears the flag; this call ends without rescheduling.
            return;
        }

        //没有账户信息不上报
        if (getUidFromAdditionInfo() == null) {
            // Without a positive numeric uid nothing is read or sent and no retry is scheduled, so
            // entries stay until something starts another round.
            DebugLog.d("===immediatelyReport==null=");
            return;
        }

        // Set before reading so other attempts return early; every path below that does not start
        // an upload clears it again.
        mReporting = true;
        final LogStore store = sImmediateStore;
        if (store == null) {
            mReporting = false;
            TKLogReporter.e(TAG, " Immediate file no init");
            return;
        }
        DebugLog.d("read file");
        // Reads only the first batch, with 10 * 1024 as the read limit; the rest goes in later
        // rounds.
        final List<LogEntry> logs = store.readLogsAtFirst(10 * 1024);//readLimit

        if (logs != null && !logs.isEmpty()) {
            DebugLog.d("read complete");
            //从其它地方获取uid
            Object uid = getUidFromAdditionInfo();
            try {
                //补uid
                for (LogEntry logEntry : logs) {
                    // Each entry gets the current uid regardless of the one it was created with.
                    logEntry.put("uid", uid);
                    DebugLog.d("immediatelyReport " + logEntry);
                }
            } catch (Exception e) {
                reportSDKLog("immediatelyReport error " + e.getMessage());
                e.printStackTrace();
            }
            // Sent with type 0. Success removes as many head entries as were read, relying on the
            // head being unchanged between read and removal, then schedules the next round after
            // the same delay, so rounds repeat until a read finds the store empty. Failure only
            // clears the flag: the batch stays at the head and no retry is scheduled here.
            mReporter.reportLogs(0, logs, new CameraEngine.ReportCallback() {
                @Override
                public void onSuccess(List<LogConfig> configs, Map<String, Object> options) {
                    // Removal runs on sPool with the other store work, whatever thread delivers
                    // the callback.
                    sPool.execute(() -> {
                        mReporting = false;
                        //去除已上传日志
                        if (logs != null) {
                            store.removeLogsAtFirst(logs.size());
                        }
                        scheduleImmediatelyReport(delayMillis);
                    });
                }

                @Override
                public void onFailure(String message) {
                    mReporting = false;
                }
            });
        } else {
            mReporting = false;
        }
    }

    /**
     * sAppVersion null marks not-yet-initialised, so a null version name lets a later constructor
     * try again.
     */
    private static void initParams(Context context) {
        if (sAppVersion != null) {
            return;
        }
        sAppVersion = AppUtils.getAppVersionName(context);
        sOsVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * Reads the uid from LogManager's shared additional info, not from this class's
     * mAdditionalInfo. A value counts only if its text parses as a long above zero: "123" is
     * returned, while "0", "-1" or "abc" give null, the parse failure being caught.
     */
    private static Object getUidFromAdditionInfo() {
        try {
            Map<String, Object> additionalInfo = LogManager.instance().getAdditionalInfo();
            DebugLog.d("=getUidFromAdditionInfo=====" + additionalInfo);
            if (additionalInfo != null) {
                Object uid = additionalInfo.get(INFO_KEY_UID);
                DebugLog.d("=getUidFromAdditionInfo===INFO_KEY_UID==" + uid);
                if (uid != null && Long.parseLong(uid.toString()) > 0) {
                    return uid;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void scheduleImmediatelyReport() {
        scheduleImmediatelyReport(mDelayTime);
    }

    //定时器倒计时
    private static void scheduleImmediatelyReport(long delayMillis) {
        // Only one timer can be pending: while one waits or an upload runs, new requests are
        // dropped, so a 500 ms test-mode request made during a 30 s wait is ignored and the upload
        // happens when the existing timer fires.
        if (mReporting || mScheduledReport) {
            DebugLog.d("log is reporting, stop this report, try next ");
            DebugLog.d("mReporting= " + mReporting);
            DebugLog.d("mScheduledReport= " + mScheduledReport);
            return;
        }
        mScheduledReport = true;
        // The main-thread timer only hops back to sPool, where the pending flag is cleared just
        // before the upload attempt.
        Runnable runnable = () -> {
            sPool.execute(() -> {
                mScheduledReport = false;
                immediatelyReport(delayMillis);
            });
        };
        //开始倒计时，
        DebugLog.d("scheduleImmediatelyReport for buried  delayMillis. " + delayMillis + "  mdelaye " + mDelayTime);
        mMainThreadHandler.postDelayed(runnable, delayMillis);
    }

    //检查即时上传文件是否过大
    public void startLogFileCheck() {
        // Runs on sPool after any queued store work; a missing "immediate" directory means there
        // is nothing to check.
        sPool.execute(() -> {
            try {
                // 判断即时上传文件大小
                File parentFile = mPath.getParentFile();
                File urgentFile = new File(parentFile, "immediate");
                if (!urgentFile.exists()) {
                    return;
                }

                File immediateFile = new File(urgentFile, "1");
                File tempFile = new File(urgentFile, "1.tmp");
                File garbageFile = new File(urgentFile, "gar");
                File tempGarbageFile = new File(urgentFile, "tmpgar");

                // The main file "1" and its "1.tmp" companion are each checked, each with its own
                // garbage name.
                clearLogLargeFIle(immediateFile, garbageFile);
                clearLogLargeFIle(tempFile, tempGarbageFile);

            } catch (Exception e) {
                TKLogReporter.e(TAG,"check large file failed: " + e.getMessage());
                e.printStackTrace();
            }
        });
    }

    /**
     * 判断历史的大日志文件 并进行删除
     *
     * @param immediateFile 待移动文件
     * @param garbageFile   移动后对应垃圾文件
     */
    private void clearLogLargeFIle(File immediateFile, File garbageFile) {
        // Files over the limit are renamed to the garbage name and emptied in a background task;
        // if the rename fails, the original is emptied in place on the current thread. rev is the
        // version code saved by the last check that found no oversized file, and goes into the
        // delayed report. When the file is absent or within the limit, the current version code is
        // saved instead.
        if (immediateFile.exists() && immediateFile.length() > FILE_SIZE_LIMIT) {
            final String rev = PreferenceUtils.getString(TAG_LOG_LARGE_FILE_VERSION, "");
            final boolean success = immediateFile.renameTo(garbageFile);
            if (success) {
                new NetworkAsyncTask() {
                    @Override
                    protected void doInBackground() {
                        // Emptied first, so the report is queued only after the delete attempt.
                        clearFileContent(garbageFile);
                        tryReportDeleteLargeLogFileDone(immediateFile, rev);
                    }

                    @Override
                    protected void onPostExecute() {

                    }
                }.execute();
            } else {
                clearFileContent(immediateFile);
                tryReportDeleteLargeLogFileDone(immediateFile, rev);
            }
        } else {
            PreferenceUtils.putString(TAG_LOG_LARGE_FILE_VERSION, "" + AppUtils.getAppVersionCode(mAppContext));
        }
    }

    //清除文件里的内容
    private void clearFileContent(File garbageFile) {
        // A FileWriter opened without append truncates the file to zero bytes when delete fails.
        // Any Throwable, including an I/O error, is printed and ignored.
        try {
            if (garbageFile != null && garbageFile.exists()) {
                boolean delete = garbageFile.delete();
                //如果没删除成功 使用重写文本内容的方法
                if (!delete) {
                    FileWriter fileWriter = new FileWriter(garbageFile);
                    fileWriter.write("");
                    fileWriter.flush();
                    fileWriter.close();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 最早日志超过上报延迟或日志数超过上报阈值时，转入即时上报
     */
    public void tryReportDelayLogs() {
        // Example: with reportDelay 60 and an oldest entry 70 s old, 70,000 > 60,000 ms, so store
        // 0 moves; an oldest time of 0 counts as no age. The move also needs networkAllow, and
        // this method does not schedule an upload itself.
        sPool.execute(() -> {
            // Applied first so the sizes read below reflect the stores after that move.
            handleStrategyChange(mConfig.getStrategy());

            LogStore sourceStore = getStoreForStrategy(0);
            long firstAt = sourceStore.oldestLogTime();
            long logSize = sourceStore.logSize();

            LogStore destinationStore = getStoreForStrategy(LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY);
            long logSizeTemp = destinationStore.logSize();

            if (logSize == 0 && logSizeTemp == 0) {
                return;
            }

            long now = System.currentTimeMillis();
            boolean needReport = (firstAt != 0
                    && now - firstAt > mConfig.getReportDelay() * 1000)
                    || logSize > mConfig.getReportSize();

            if (needReport && networkAllow(mAppContext, mConfig)) {
                destinationStore.extractAllLogsFromLogStore(sourceStore);
            }
        });
    }

    /**
     * Pulls stores 0 and 2 into the immediate store without checking the network, then starts an
     * upload at once, bypassing the timer but still subject to mReporting and the uid check.
     */
    void reportAllLogsImmediately() {
        sPool.execute(() -> {
            //从各个过渡store取出分批的日志
            LogStore destinationStore = getStoreForStrategy(LogConfig.LOG_REPORT_STRATEGY_IMMEDIATELY);
            LogStore sourceStore = getStoreForStrategy(0);
            LogStore sourceStoreOfdelay = getStoreForStrategy(2);

            destinationStore.extractAllLogsFromLogStore(sourceStore);
            destinationStore.extractAllLogsFromLogStore(sourceStoreOfdelay);
            immediatelyReport();

        });
    }

    /**
     * Adds total and available memory from ActivityManager; any exception is ignored.
     */
    static void setMemoryInfo(Context context, LogEntry log) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            am.getMemoryInfo(memoryInfo);
            log.put("totalMem", memoryInfo.totalMem);
            log.put("availMem", memoryInfo.availMem);
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns "unreachable" when there is no connected active network or the lookup throws, "wifi"
     * for Wi-Fi, DeviceInfo's answer for cellular, and "unknown" for any other type.
     */
    public static String netType(Context context) {
        NetworkInfo info;
        try {
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info = conn.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "unreachable";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "unreachable";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return DeviceInfo.netTypeMobile(context);
            default:
                return "unknown";
        }
    }

    /**
     * check if network allowed to report log
     *
     * @param config LogConfig
     * @return true: can report; false: cannot report
     */
    private static boolean networkAllow(Context context, LogConfig config) {
        // Checks the active network type against bit flags in reportNetControl. Example: with only
        // the Wi-Fi bit set, Wi-Fi returns true and cellular false; other types, no connection, or
        // an exception from the lookup return false.
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo info;
        try {
            info = conn.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        int type = info.getType();
        int reportType = config.getReportNetControl();
        switch (type) {
            case ConnectivityManager.TYPE_WIFI:
                return (reportType & LogConfig.LOG_REPORT_NET_CONTROL_WIFI) > 0;
            case ConnectivityManager.TYPE_MOBILE:
                return (reportType & LogConfig.LOG_REPORT_NET_CONTROL_MOBILE) > 0;
            default:
                return false;
        }

    }

    /**
     * reportLogs sends a batch from the immediate store and reportRealTimeLogs one buried entry.
     * Implementations must call onSuccess or onFailure, because immediatelyReport keeps mReporting
     * set until one of them runs.
     */
    public interface Listener {
        void reportLogs(int type, List<LogEntry> logEntries,
                        CameraEngine.ReportCallback callback);

        //type是logcontent的type，logEntry是log内容，spmEtID是spm的key
        void reportRealTimeLogs(int type, LogEntry logEntry,
                                CameraEngine.ReportCallback callback, String spmEtID);
    }

    //一分钟后上报大文件删除结果
    private void tryReportDeleteLargeLogFileDone(final File immediateFile, final String rev) {
        // The name and length are read when the message fires 60 s later, so the length reflects
        // whatever file is at that path then.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                ReportSdk.reportSDKMessage("Delete large file, " +
                        "file name :" + immediateFile.getName() + ", size: " + immediateFile.length() + "; app version:" + rev + "Done delete!")
                , 60 * 1000);
    }
}
