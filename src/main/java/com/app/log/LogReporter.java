/*
 * Builds log entries that carry device, app and caller-supplied fields. It either hands them to
 * the shared reporter to be sent right away or appends them to a local store, doing both on the
 * shared pool from LogManager2. It also uploads crash files with a JSON description of the device
 * and app. It keeps process-wide CPU and FPS thresholds that setAdditionalInfo can change.
 */
package com.app.log;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.UploadCrashTask;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class LogReporter extends LogManager2 {
    /**
     * Static, so every instance and caller share one value; setAdditionalInfo and the setters
     * overwrite it without bounds checks.
     */
    private static int HIGH_CPU = 70;
    private static int LOW_FPS = 40;

    public LogReporter(Context context, int type, LogConfig config, File dir, LogManager2.Listener listener) {
        super(context, type, config, dir, listener);
    }

    private static LogEntry createLog(Context context, int logType, int subType, String content, String key, int type, Map<String, Object> pairs) {
        return createLog(context, logType, subType, content, key, type, pairs, null);
    }

    public static int getHighCpu() {
        return HIGH_CPU;
    }

    public static int getLowFps() {
        return LOW_FPS;
    }

    /**
     * Wraps the single entry in a one-element list and reports it under this reporter's mType, not
     * under the entry's subtype.
     */
    private void scheduleImmediatelyReport(LogEntry entry, CameraEngine.ReportCallback callback) {
        LogManager2.mReporter.reportLogs(this.mType, Collections.singletonList(entry), callback);
    }

    public static void setHighCpu(int cup) {
        HIGH_CPU = cup;
    }

    public static void setLowFps(int fps) {
        LOW_FPS = fps;
    }

    /**
     * Does nothing when the file is missing, and the callback then never runs; a JSONException
     * while building the description also skips the upload. cver is the name of the file's parent
     * directory, and the file is sent in the "data" form field.
     */
    private void uploadCrashFile(String filePath, int fileType, int zip, String appLabel, LogSuccessCallback callback) {
        File file = new File(filePath);
        if (file.exists()) {
            String name = file.getParentFile().getName();
            HttpEngine httpEngine = HttpEngine.getHttpEngine(LogManager2.mAppContext);
            HttpEngine.UploadFile uploadFile = new HttpEngine.UploadFile(file, "data");
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("filetype", fileType);
                JSONObject header = new JSONObject();
                httpEngine.appendPostHeaders(header);
                jSONObject.put("header", header);
                jSONObject.put("vid", appLabel);
                jSONObject.put("zip", zip);
                jSONObject.put("cver", name);
                jSONObject.put("product", AppContextHolder.getContext().getPackageName() + "_android");
                jSONObject.put("osver", String.valueOf(Build.VERSION.SDK_INT));
                jSONObject.put("model", Build.MODEL);
                jSONObject.put("fileformat", 1);
                // Only a successful upload is passed on to the caller
                uploadCrashFile(httpEngine, "/upload/base/report/crashfile", Collections.singleton(uploadFile), jSONObject, task -> {
                    if (task.m_result._succ && callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The first argument is passed on as the subtype; the entry's logtype always comes from this
     * reporter's mType.
     */
    public void log(int logType, String content, String key, int type) {
        log(logType, content, key, type, null, null);
    }

    public void logToStore(final int subType, final String content, final String key, final int type, CameraEngine.ReportCallback callback, final LogIndex logIndex) {
        // Runs later on the pool, so id and clientts are taken when the task runs, not when
        // logToStore is called. The entry goes to the store for strategy 0, the value LogConfig
        // uses for delayed reporting, instead of being reported now.
        LogManager2.sPool.execute(() -> {
            LogEntry createLog = LogReporter.createLog(LogManager2.mAppContext, LogReporter.this.mType, subType, content, key, type, LogReporter.this.mAdditionalInfo, logIndex);
            DebugLog.d("create log: " + createLog.toJson());
            LogReporter.this.getStoreForStrategy(0).appendLog(createLog);
        });
    }

    @Override
    public void setAdditionalInfo(Map<String, Object> pairs) {
        super.setAdditionalInfo(pairs);
        int cpu;
        // Values under "cpu" and "fps" must be Integer objects, and only positive values replace
        // the thresholds. Example: {"cpu":85,"fps":0} sets the high CPU level to 85 and leaves the
        // low FPS level as it was.
        if (pairs.containsKey("cpu") && (cpu = ((Integer) pairs.get("cpu")).intValue()) > 0) {
            setHighCpu(cpu);
        }
        if (pairs.containsKey("fps")) {
            int fps = ((Integer) pairs.get("fps")).intValue();
            if (fps > 0) {
                setLowFps(fps);
            }
        }
    }

    public void uploadJavaCrashFile(String filePath, String appLabel, LogSuccessCallback callback) {
        // Java crash files are uploaded as filetype 2 with zip 0; native ones, below, as filetype
        // 1 with zip 1.
        uploadCrashFile(filePath, 2, 0, appLabel, callback);
    }

    public void uploadNativeCrashFile(String filePath, String appLabel, LogSuccessCallback callback) {
        uploadCrashFile(filePath, 1, 1, appLabel, callback);
    }

    /**
     * pairs must not be null, since uid, did and localip are read from it directly; absent keys
     * just store null values. alertKey is added only for a non-empty key, and alertType only when
     * type is not -1, so -1 means no alert type. Each entry is also passed as JSON text to
     * ReportSdk.reportLog before it is returned, and so before it is stored or reported.
     */
    private static LogEntry createLog(Context context, int logType, int subType, String content, String key, int type, Map<String, Object> pairs, LogIndex logIndex) {
        LogEntry logEntry = new LogEntry();
        logEntry.setId(String.valueOf(LogManager2.generateId()));
        logEntry.setTime(System.currentTimeMillis());
        logEntry.put("uid", pairs.get("uid"));
        logEntry.put("did", pairs.get("did"));
        logEntry.put("localip", pairs.get("localip"));
        // The same version string fills both appver and buildver.
        logEntry.put("appver", LogManager2.sAppVersion);
        logEntry.put("buildver", LogManager2.sAppVersion);
        logEntry.put("pf", 0);
        logEntry.put("osver", LogManager2.sOsVersion);
        logEntry.put("model", Build.MODEL);
        logEntry.put("logtype", logType);
        logEntry.put("subtype", subType);
        logEntry.put("nettype", LogManager2.netType(context));
        logEntry.put("content", content);
        logEntry.put("source", AppStatus.getAppHelper().getAppType());
        LogManager2.setMemoryInfo(context, logEntry);
        if (!TextUtils.isEmpty(key)) {
            logEntry.put("alertKey", key);
        }
        if (type != -1) {
            logEntry.put("alertType", type);
        }
        if (logIndex != null) {
            logEntry.put("index", logIndex.getIndexString());
        }
        ReportSdk.reportLog(logEntry.toString());
        return logEntry;
    }

    public void log(int subType, String content, String key, int type, LogIndex logIndex) {
        log(subType, content, key, type, null, logIndex);
    }

    public void log(int subType, String content, String key, int type, CameraEngine.ReportCallback callback) {
        log(subType, content, key, type, callback, null);
    }

    public void log(final int subType, final String content, final String key, final int type, final CameraEngine.ReportCallback callback, final LogIndex logIndex) {
        LogManager2.sPool.execute(() -> {
            LogEntry createLog = LogReporter.createLog(LogManager2.mAppContext, LogReporter.this.mType, subType, content, key, type, LogReporter.this.mAdditionalInfo, logIndex);
            DebugLog.d("create log: " + createLog.toJson());
            // A missing callback is replaced by one that does nothing, so
            // scheduleImmediatelyReport always receives a non-null callback and the result is
            // dropped.
            if (callback == null) {
                LogReporter.this.scheduleImmediatelyReport(createLog, new CameraEngine.ReportCallback() {
                    @Override
                    public void onFailure(String reason) {
                    }

                    @Override
                    public void onSuccess(List<LogConfig> configs, Map<String, Object> pairs) {
                    }
                });
                return;
            }
            LogReporter.this.scheduleImmediatelyReport(createLog, callback);
        });
    }

    @Override
    public void log(final int subType, final String content, final LogIndex logIndex) {
        // Attaches no alert key or type (null and -1) and writes no debug output; the entry is
        // stored for strategy 0 rather than reported now.
        LogManager2.sPool.execute(() -> {
            LogEntry createLog = LogReporter.createLog(LogManager2.mAppContext, LogReporter.this.mType, subType, content, null, -1, LogReporter.this.mAdditionalInfo, logIndex);
            LogReporter.this.getStoreForStrategy(0).appendLog(createLog);
        });
    }

    /**
     * A RejectedExecutionException from execute is caught and printed, so callers see no exception
     * when the task cannot be started.
     */
    private void uploadCrashFile(HttpEngine engine, String url, Collection<HttpEngine.UploadFile> uploadFiles, JSONObject param, HttpTask.TaskListener taskListener) {
        UploadCrashTask uploadCrashTask = new UploadCrashTask(url, engine, uploadFiles, param, taskListener);
        try {
            uploadCrashTask.execute();
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }
}
