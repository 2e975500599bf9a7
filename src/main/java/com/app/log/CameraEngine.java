/*
 * Sends log batches and fetches log configuration over HTTP through a shared HttpEngine. Every
 * request URL is mBaseUrl plus a fixed path, so setBaseUrl must run first, and updateHost can
 * later swap only the host. getLogConfigs, reportLogs and reportRealTimeLogs each start their JSON
 * body from a copy of the overridable headers() object, post it asynchronously, and pass the
 * result to processResponse. processResponse either turns the server reply into LogConfig items
 * plus an extras map for ReportCallback.onSuccess, or forwards the error to onFailure. Failures
 * along the way are also sent as diagnostic records through reportLogInfo.
 */
package com.app.log;

import android.content.Context;
import android.text.TextUtils;

import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraEngine {
    private static final String TRACE_ID = "trace_id";
    private static final String HEADER_TRACE_ID = "pfl-trace-id";

    /**
     * Rebuilds mBaseUrl from its protocol, the given host and its path, so any port or query in
     * the old URL is dropped. Nothing happens until setBaseUrl has stored a non-empty value, and a
     * malformed stored URL is only reported.
     */
    public void updateHost(String host) {
        if (TextUtils.isEmpty(mBaseUrl)) {
            return;
        }
        try {
            URL url = new URL(mBaseUrl);
            mBaseUrl = url.getProtocol() + "://" + host + url.getPath();
            DebugLog.debug("update base url " + mBaseUrl);
        } catch (Exception e) {
            reportLogInfo("", "processResponse updateHost: " + host + " /n " + e.getMessage());
        }
    }

    /**
     * Receives the outcome of every request made here, always through processResponse. The
     * callback may be null, in which case results are discarded.
     */
    public interface ReportCallback {
        void onSuccess(List<LogConfig> configs, Map<String, Object> extras);

        void onFailure(String reason);
    }

    private static final String FPS = "fps";
    private static final String CPU = "cpu";
    private static final String BLOCK = "block";
    private static final String CLIENT_IP = "clientip";

    private final HttpEngine mEngine;

    private static final String PARAM_LOGTYPE = "logtype";
    private static final String PARAM_DATA = "data";
    private static final String PARAM_HEADER = "header";

    private static final String IO_EXCEPTION_MESSAGE = " IOException: ";
    private static final String JSON_EXCEPTION_MESSAGE = " JSONException: ";
    private static final String OUT_OF_MEMORY_ERROR_MESSAGE = " OutOfMemoryError: ";
    private static final String REPORT_LOGS_MESSAGE = "reportLogs type: ";
    private static final String REPORT_LOGS_SIZE_MESSAGE = " size: ";
    private static final String REPORT_LOGS_URL_MESSAGE = " url ";
    private static final String PROCESS_RESPONSE_ERROR_CODE_MESSAGE = "process response error code: ";
    private static final String PROCESS_RESPONSE_MESSAGE_MESSAGE = "/n Message: ";
    private static final String PROCESS_RESPONSE_RESPONSE_MESSAGE = " response: ";
    private static final String PROCESS_RESPONSE_TRACE_ID_MESSAGE = " trace id ";
    private static final String PROCESS_RESPONSE_ERROR_MESSAGE = "process response error : ";
    private static final String GET_CONFIG_COMPLETED_MESSAGE = "get config completed";
    private static final String REPORT_COMPLETED_MESSAGE = "report completed";

    private static final String REPORT_LOG_CONFIG_PATH = "/report/log/config";
    private static final String REPORT_LOG_DATA_PATH = "/report/log/data";
    private static final String REPORT_REALTIME_LOG_DATA_PATH = "/report/realtime/log/data";

    /**
     * Prefix of every request URL, set by setBaseUrl and rewritten by updateHost; the request
     * methods read it at call time.
     */
    private String mBaseUrl;

    public CameraEngine(Context context) {
        mEngine = HttpEngine.getHttpEngine(context);
    }

    public HttpEngine getHttpEngine() {
        return mEngine;
    }

    /**
     * Posts the headers() fields alone and reports the parsed configuration back through callback.
     * On a JSON error the request is still sent, with param left null.
     */
    public void getLogConfigs(final ReportCallback callback) {
        final String url = mBaseUrl + REPORT_LOG_CONFIG_PATH;
        JSONObject param = null;

        try {
            JSONObject headers = headers();
            if (headers != null) {
                // Re-parses the headers() object from its string form so later puts go into a
                // separate object rather than the one the subclass returned.
                param = new JSONObject(headers.toString());
            } else {
                param = new JSONObject();
            }
        } catch (JSONException e) {
            reportLogInfo(REPORT_LOG_CONFIG_PATH, "getLogConfigs" + JSON_EXCEPTION_MESSAGE + e.getMessage());
            DebugLog.error(e.getMessage());
        }

        mEngine.httpPostAsync(url, param, new HttpEngine.HttpRequest.CompleteCallback() {
            @Override
            public void onComplete(HttpEngine.Result result) {
                DebugLog.debug(GET_CONFIG_COMPLETED_MESSAGE);
                processResponse(result, callback, url, "");
            }
        });
    }

    /**
     * Hook for subclasses to supply base fields that every request body starts from; returning
     * null here makes each body start empty.
     */
    protected JSONObject headers() {
        return null;
    }

    /**
     * Packs a diagnostic message, the current time, the account user id and the optional request
     * path into a LogIndex for ReportSdk. Any exception is swallowed so that reporting a failure
     * never throws into the calling request path.
     */
    void reportLogInfo(String path, String msg) {
        try {
            LogIndex logIndex = new LogIndex();
            logIndex.setModule("Log");
            logIndex.setBizdomain("Reporter");
            JSONObject json = new JSONObject();
            json.put("current_time", System.currentTimeMillis());
            json.put("content", msg);
            json.put("usrid", AppStatus.getAccount().getUserId());
            if (!TextUtils.isEmpty(path)) {
                json.put("url", path);
            }
            logIndex.setCustom(json.toString());
            ReportSdk.reportSDKMessage(logIndex);
        } catch (Exception ignored) {
        }
    }

    /**
     * Uploads a batch as {headers fields, logtype, data: [each entry's toJson], header: engine
     * post headers}, gzip-compressed. A null list returns without a callback; any JSON, memory or
     * IO failure also returns early without a callback and is only reported.
     */
    public void reportLogs(int type, List<LogEntry> data, final ReportCallback callback) {
        if (data == null) {
            return;
        }
        final String url = mBaseUrl + REPORT_LOG_DATA_PATH;
        DebugLog.debug(REPORT_LOGS_MESSAGE + type + REPORT_LOGS_SIZE_MESSAGE + data.size() + REPORT_LOGS_URL_MESSAGE + url);

        byte[] body;
        JSONObject param;
        try {
            JSONObject headers = headers();
            if (headers != null) {
                param = new JSONObject(headers.toString());
            } else {
                param = new JSONObject();
            }
            param.put(PARAM_LOGTYPE, type);
            JSONArray array = new JSONArray();
            for (int i = 0, size = data.size(); i < size; ++i) {
                array.put(data.get(i).toJson());
            }
            param.put(PARAM_DATA, array);

            // The engine fills this object with its own post headers, so they travel inside the
            // body as well as with the request.
            JSONObject header = new JSONObject();
            mEngine.appendPostHeaders(header);
            param.put(PARAM_HEADER, header);
        } catch (JSONException e) {
            reportLogInfo(REPORT_LOG_DATA_PATH, "reportLogs" + JSON_EXCEPTION_MESSAGE + e.getMessage());
            DebugLog.error(e.getMessage());
            return;
        }

        // OutOfMemoryError is caught separately because a large batch can fail while building the
        // full string and byte copy of the body.
        try {
            body = param.toString().getBytes(StandardCharsets.UTF_8);
        } catch (OutOfMemoryError oom) {
            reportLogInfo(REPORT_LOG_DATA_PATH, "reportLogs" + OUT_OF_MEMORY_ERROR_MESSAGE + oom.getMessage());
            return;
        }

        // Closing the GZIPOutputStream writes the gzip trailer, so toByteArray must come after
        // close or the compressed body would be incomplete.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gout = new GZIPOutputStream(out);
            gout.write(body);
            gout.close();

            body = out.toByteArray();
        } catch (IOException e) {
            reportLogInfo(REPORT_LOG_DATA_PATH, "reportLogs" + IO_EXCEPTION_MESSAGE + e.getMessage());
            DebugLog.error(e.getMessage());
            return;
        }

        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        // A fresh random UUID joined by "-" to the current milliseconds tags this upload. The same
        // value goes into the request header and into processResponse, so a failure report can be
        // matched to the request.
        String traceId = UUID.randomUUID().toString() + "-" + System.currentTimeMillis();
        headers.put(HEADER_TRACE_ID, traceId);

        // Passes 60 and the trace header as the engine's extra arguments; the realtime path passes
        // 2 instead.
        mEngine.httpPostAsync(url, body, new HttpEngine.HttpRequest.CompleteCallback() {
            @Override
            public void onComplete(HttpEngine.Result result) {
                DebugLog.debug(REPORT_COMPLETED_MESSAGE);
                processResponse(result, callback, url, traceId);
            }
        }, 60, headers);
    }

    /**
     * Sends a single entry in the same body layout as reportLogs, but uncompressed, to the
     * realtime path. A null entry returns without a callback.
     */
    public void reportRealTimeLogs(int type, LogEntry data, final ReportCallback callback, String traceId) {
        if (data == null) {
            return;
        }
        final String url = mBaseUrl + REPORT_REALTIME_LOG_DATA_PATH;
        DebugLog.debug(REPORT_LOGS_MESSAGE + type + REPORT_LOGS_URL_MESSAGE + url);

        byte[] body;
        JSONObject param;
        try {
            JSONObject headers = headers();
            if (headers != null) {
                param = new JSONObject(headers.toString());
            } else {
                param = new JSONObject();
            }
            param.put(PARAM_LOGTYPE, type);
            JSONArray array = new JSONArray();
            array.put(data.toJson());
            param.put(PARAM_DATA, array);
            JSONObject header = new JSONObject();
            mEngine.appendPostHeaders(header);
            param.put(PARAM_HEADER, header);
        } catch (JSONException e) {
            reportLogInfo("", "reportRealTimeLogs json error: " + e.getMessage());
            DebugLog.error(e.getMessage());
            return;
        }

        try {
            body = param.toString().getBytes(StandardCharsets.UTF_8);
        } catch (OutOfMemoryError oom) {
            reportLogInfo("", "reportRealTimeLogs" + OUT_OF_MEMORY_ERROR_MESSAGE + oom.getMessage());
            return;
        }

        LinkedHashMap<String, String> headers = null;
        // A trace header is added only for a non-empty caller-supplied id, with every underscore
        // turned into a hyphen; otherwise headers stays null.
        if (!TextUtils.isEmpty(traceId)) {
            headers = new LinkedHashMap<>();
            headers.put(HEADER_TRACE_ID, traceId.replaceAll("_", "-"));
        }

        // processResponse gets an empty trace id here, so failure reports for realtime sends carry
        // no trace id even when a header was sent.
        mEngine.httpPostAsync(url, body, new HttpEngine.HttpRequest.CompleteCallback() {
            @Override
            public void onComplete(HttpEngine.Result result) {
                processResponse(result, callback, url, "");
            }
        }, 2, headers);
    }

    /**
     * On failure, reports the error code, message, raw response and trace id, then calls onFailure
     * with the error message. On success it reads result._data and always reports fps, cpu and
     * block, defaulting each to 0 when the "performance" object or the field is missing.
     */
    private void processResponse(HttpEngine.Result result, ReportCallback callback, String url, String traceId) {
        if (!result._succ) {
            DebugLog.debug(PROCESS_RESPONSE_ERROR_MESSAGE + result.errMsg());
            reportLogInfo(url,
                    PROCESS_RESPONSE_ERROR_CODE_MESSAGE + result._errorCode +
                    PROCESS_RESPONSE_MESSAGE_MESSAGE + result.errMsg() +
                    PROCESS_RESPONSE_RESPONSE_MESSAGE + result._respondStr + PROCESS_RESPONSE_TRACE_ID_MESSAGE + traceId);
            if (callback != null) {
                callback.onFailure(result.errMsg());
            }
        } else {
            JSONObject data = result._data;
            int fps = 0;
            int cpu = 0;
            int block = 0;
            JSONObject performance = data.optJSONObject("performance");
            if (performance != null) {
                fps = performance.optInt(FPS);
                cpu = performance.optInt(CPU);
                block = performance.optInt(BLOCK);
            }

            JSONObject ent = data.optJSONObject("ent");
            // Parses ent.items into the config list; when "ent" is absent, null is passed and the
            // result comes from LogConfig's own handling of null.
            List<LogConfig> logConfigs = LogConfig.fromJsonArray(ent == null ? null : ent.optJSONArray("items"));
            // An "immediate" entry is parsed separately. Its size limit is stored through the
            // static LogConfig.setImmediateSizeLimit and the entry is appended to the list, so it
            // must be mutable. A parse error is reported and the entry skipped.
            JSONObject immediate = ent == null ? null : ent.optJSONObject("immediate");
            if (immediate != null) {
                try {
                    LogConfig immediateConfig = LogConfig.fromJsonObject(immediate);
                    int immediateSizeLimit = immediateConfig.getSizeLimit();
                    LogConfig.setImmediateSizeLimit(immediateSizeLimit);
                    logConfigs.add(immediateConfig);
                } catch (JSONException e) {
                    reportLogInfo("", "processResponse" + JSON_EXCEPTION_MESSAGE + e.getMessage());
                    e.printStackTrace();
                }
            }
            // optString yields an empty string, not null, for a missing key. So while "ent"
            // exists, clientip and trace_id are always put into extras; they are left out only
            // when "ent" itself is missing.
            String clientIp = ent == null ? null : ent.optString(CLIENT_IP);
            String traceIdFromServer = ent == null ? null : ent.optString(TRACE_ID);
            if (callback != null) {
                Map<String, Object> extra = new HashMap<>();
                if (clientIp != null) {
                    extra.put(CLIENT_IP, clientIp);
                }
                extra.put(FPS, fps);
                extra.put(CPU, cpu);
                extra.put(BLOCK, block);
                if (traceIdFromServer != null) {
                    extra.put(TRACE_ID, traceIdFromServer);
                }
                callback.onSuccess(logConfigs, extra);
            }
        }
    }

    public void setBaseUrl(String baseUrl) {
        this.mBaseUrl = baseUrl;
    }
}
