/*
 * Turns frame-rate, stall-rate and CPU alerts, crash, ANR and memory-leak data, and general error
 * messages into JSON strings and hands them to a LogReporter fetched from LogManager on each call.
 * Alerts use the performance logger, e() uses the error logger, and everything else uses the
 * exception logger. Each method checks its input, returns quietly when the logger is null, builds
 * a JSONObject and passes its text on with a fixed numeric code. Overloads without a LogIndex
 * forward null for it, and a JSONException is caught and printed, so callers never see a failure.
 */
package com.app.log;

import android.text.TextUtils;

import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.AppUtils;
import com.velraria.utils.DebugLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonitorReporter {

    /**
     * 帧率异常告警
     * @param fps 异常帧率值
     * @param module  异常模块
     */
    public static void fps(int fps, String module){
        // Forwards with a null LogIndex; the three-argument form does all the checks.
        fps(fps, module, null);
    }

    /**
     * 帧率异常告警
     *
     * @param fps
     * @param module
     * @param logIndex
     */
    public static void fps(int fps, String module, LogIndex logIndex){
        // Zero is accepted here while block rejects it: fps(0, "camera") still sends
        // {"alertvalue":0}, but fps(-1, "camera") or an empty module is dropped without any log.
        if(TextUtils.isEmpty(module) || fps < 0){
            return ;
        }
        // A null logger makes the whole call a no-op, so the alert is discarded rather than
        // queued.
        LogReporter reporter = (LogReporter) LogManager.getPerformanceLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("alertvalue", fps);
            // The module name goes in as the third argument with 1 as the fourth, as for every
            // performance alert; 9001, 9003 and 9002 keep frame-rate, stall and CPU alerts apart.
            reporter.log(9001, extra.toString(), module, 1, logIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 卡顿率异常告警
     * @param block 异常卡顿率值
     * @param model 异常模块
     */
    public static void block(long block, String model){
        block(block, model, null);
    }

    /**
     * 卡顿率异常告警
     *
     * @param block
     * @param model
     * @param logIndex
     */
    public static void block(long block, String model, LogIndex logIndex){
        // Unlike fps, a value of 0 is rejected here: block(0, "m") returns without reporting,
        // while block(1, "m") is sent.
        if(TextUtils.isEmpty(model) || block <= 0){
            return ;
        }
        LogReporter reporter = (LogReporter) LogManager.getPerformanceLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("alertvalue", block);
            reporter.log(9003, extra.toString(), model, 1, logIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * CPU使用率异常告警
     * @param cpu 异常CPU使用率
     * @param model 异常模块
     */
    public static void cpu(int cpu, String model){
        cpu(cpu, model, null);
    }

    /**
     * CPU使用率异常告警
     *
     * @param cpu
     * @param model
     * @param logIndex
     */
    public static void cpu(int cpu, String model, LogIndex logIndex){
        // Only 0 to 100 inclusive pass: cpu(100, "m") is sent as {"alertvalue":100}, while
        // cpu(101, "m") and cpu(-1, "m") are dropped.
        if(TextUtils.isEmpty(model) || cpu < 0 || cpu > 100){
            return ;
        }
        LogReporter reporter = (LogReporter) LogManager.getPerformanceLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("alertvalue", cpu);
            reporter.log(9002, extra.toString(), model, 1, logIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private and without input checks, unlike the public reporters; a null string simply
     * drops its key, because JSONObject.put with a null value removes the mapping, so a null
     * crashMessage leaves errorMessage out.
     */
    static void crashReport(int didReportType, String crashType, String crashMessage, String crashStack, CameraEngine.ReportCallback callback, LogIndex logIndex){
        LogReporter reporter = (LogReporter) LogManager.getExceptionLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            // The numeric report type is stored under "crashType", while the crashType string goes
            // under "errorType".
            jo.put("crashType",didReportType);
            jo.put("errorType", crashType);
            jo.put("errorMessage", crashMessage);
            jo.put("errorStack", crashStack);
            jo.put("source", "other");
            jo.put("product", AppContextHolder.getContext().getPackageName() + "_android");
            // Goes through logToStore rather than log, with an empty third argument, 2 as the
            // fourth and the caller's callback.
            reporter.logToStore(9101, jo.toString(), "", 2, callback, logIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same object as crashReport; only the code passed to logToStore differs, 9102
     * instead of 9101.
     */
    static void anrReport(int didReportType, String crashType, String crashMessage, String crashStack, CameraEngine.ReportCallback callback, LogIndex logIndex){
        LogReporter reporter = (LogReporter) LogManager.getExceptionLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject jo = new JSONObject();
            jo.put("crashType",didReportType);
            jo.put("errorType", crashType);
            jo.put("errorMessage", crashMessage);
            jo.put("errorStack", crashStack);
            jo.put("source", "other");
            jo.put("product", AppContextHolder.getContext().getPackageName() + "_android");
            reporter.logToStore(9102, jo.toString(), "", 2, callback, logIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * java crash
     * @param appTag
     * @param backtrace 所有线程调用栈
     * @param callback
     */
    @Deprecated
    public static void javaCrash(String appTag, JSONArray backtrace, String reportId, CameraEngine.ReportCallback callback){
        // Deprecated entry that forwards a null LogIndex.
        MonitorReporter.javaCrash(appTag, backtrace, reportId, callback, null);
    }

    /**
     * java crash
     * @param appTag
     * @param backtrace 所有线程调用栈
     * @param callback
     */
    public static void javaCrash(String appTag, JSONArray backtrace, String reportId, CameraEngine.ReportCallback callback, LogIndex logIndex){
        // All of appTag, backtrace, reportId and callback are required; a null callback drops the
        // whole report silently rather than sending it without one.
        if(TextUtils.isEmpty(appTag) || callback == null || backtrace == null || TextUtils.isEmpty(reportId)){
            return ;
        }

        LogReporter reporter = (LogReporter) LogManager.getExceptionLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("alertvalue", appTag);
            // Stored as a nested JSON array, not as a string, so the thread stacks stay structured
            // inside the payload.
            extra.put("otherinfo", backtrace);
            extra.put("reportId", reportId);

            extra.put("vid",AppStatus.getAppHelper().getAppLabel());
            extra.put("source","sampleapp");
            extra.put("product", AppContextHolder.getContext().getPackageName() + "_android");
            extra.put("cver",AppUtils.getAppVersionName(AppContextHolder.getContext()));

            // Uses the same code 9101 as crashReport but goes through log instead of logToStore,
            // and tags "source" as "sampleapp" where crashReport writes "other".
            reporter.log(9101, extra.toString(), "", 2, callback, logIndex);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands a crash file path to the exception logger together with the app label; the callback is
     * passed through without being checked here.
     */
    public static void uploadJavaCrashFile(String filePath, LogSuccessCallback callback) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        LogReporter reporter = (LogReporter) LogManager.getExceptionLogger();
        if (reporter == null) {
            return;
        }
        try {
            reporter.uploadJavaCrashFile(filePath, AppStatus.getAppHelper().getAppLabel(), callback);
        } catch (Exception e) {
            // Catches every Exception rather than only JSONException, so a failure in the app
            // label lookup or in the upload call is printed and never reaches the caller.
            e.printStackTrace();
        }
    }

    public static void uploadNativeCrashFile(String filePath, LogSuccessCallback callback) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        LogReporter reporter = (LogReporter) LogManager.getExceptionLogger();
        if (reporter == null) {
            return;
        }
        try {
            // Same flow as uploadJavaCrashFile, but routed to the logger's native-crash upload.
            reporter.uploadNativeCrashFile(filePath, AppStatus.getAppHelper().getAppLabel(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Older form kept for callers without a LogIndex; it forwards null.
     */
    @Deprecated
    public static void anr(String backtrace){
        MonitorReporter.anr(backtrace,null);
    }

    /***
     * anr
     * @param backtrace 全线程调用栈
     */
    public static void anr(String backtrace, LogIndex logIndex){
        // A null or empty backtrace is dropped; otherwise the whole text becomes the alert value.
        if(TextUtils.isEmpty(backtrace)){
            return ;
        }

        LogReporter reporter = (LogReporter) LogManager.getExceptionLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("alertvalue", backtrace);
            // Sent through log with no callback, unlike anrReport, which stores a structured
            // payload under the same code 9102.
            reporter.log(9102, extra.toString(), "", 2, logIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Package-private entry that forwards a null LogIndex.
     */
    static void memoryLeak(String memoryLeakInfo){
        memoryLeak(memoryLeakInfo,null);
    }

    /***
     * 内存泄露的数据上报
     */
    static void memoryLeak(String memoryLeakInfo, LogIndex logIndex){
        if(TextUtils.isEmpty(memoryLeakInfo)){
            return ;
        }

        LogReporter reporter = (LogReporter) LogManager.getExceptionLogger();
        if(reporter == null){
            return;
        }
        try {
            JSONObject extra = new JSONObject();
            extra.put("alertvalue", "");
            // The leak text travels as the third argument, where the alert methods put the module
            // name, while alertvalue stays an empty string; 1 is the fourth argument, as for
            // performance alerts.
            reporter.log(9104,extra.toString(),memoryLeakInfo,1,logIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * With no alert key, the module name becomes the alert name further down.
     */
    public static void e(String m,String msg){
        MonitorReporter.e(m,msg,null);
    }

    public static void e(final String m, final String msg, final String alterKey){
        MonitorReporter.e(m,msg,alterKey,null);
    }


    /***
     *
     * @param m  模块 若alterKey为空，则使用模块名作为告警名
     *           若alterKey非空，使用alterKey作为告警名
     * @param msg 告警的内容信息
     * @param alterKey 告警名
     */
    public static void e(final String m, final String msg, final String alterKey, LogIndex logIndex) {
        // Only null is rejected, so unlike the other reporters an empty module or message is still
        // sent.
        if (m == null || msg == null) {
            DebugLog.d("module and msg should not be null");
            return;
        }

        // Returning here on a null logger also skips ReportSdk below, so neither channel receives
        // the error.
        LogReporter reporter = (LogReporter) LogManager.getErrorLogger();
        if(reporter == null){
            return ;
        }

        try {
            JSONObject jo = new JSONObject();
            jo.put("m", m);
            jo.put("msg", msg);
            // The alert name falls back to the module: e("cam", "x") passes "cam" and e("cam",
            // "x", "k") passes "k"; an empty alterKey counts as absent.
            reporter.log(0, jo.toString(), TextUtils.isEmpty(alterKey) ? m : alterKey, 1, logIndex);

            // The second payload leaves out the module, which ReportSdk receives as its own
            // argument, and adds alterkey only when one was given.
            JSONObject httpparams = new JSONObject();
            httpparams.put("msg", msg);
            if(!TextUtils.isEmpty(alterKey))
                httpparams.put("alterkey", alterKey);

            // A missing LogIndex becomes a null index string instead of an exception.
            ReportSdk.reportError(m, httpparams.toString(), logIndex != null ? logIndex.getIndexString() : null);

        } catch (JSONException e) {
            // A JSONException while building the first object skips both sends; one from the
            // second object skips only ReportSdk, after log has already run.
            DebugLog.e(e.getMessage());
        }
    }
}
