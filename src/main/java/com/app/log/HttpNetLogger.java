/*
 * Turns network events reported by HttpEngine into JSON log records and hands them to the
 * inherited log method under one of three subtypes: DNS lookups, connection failures, and HTTP
 * responses. The constructor registers the instance as the engine's logger listener, so callbacks
 * arrive through the four interface methods, each delegating to an overload that takes a LogIndex.
 * The builders for connection, app-error and HTTP records share HttpEngine.waitMap: each reads and
 * removes the timestamp stored for its Call, so a call's wait time is reported at most once.
 */
package com.app.log;

import android.content.Context;
import android.text.TextUtils;

import com.obvalia.network.HttpEngine;
import com.velraria.utils.DebugLog;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.HttpLogListener;

public class HttpNetLogger extends LogManager2 implements HttpLogListener {

    /**
     * Subtype codes passed as the first argument of log. logAppError and logHttpInfo both use
     * LOG_SUBTYPE_HTTP, so those two kinds of record differ only in their fields: apperr in one,
     * ip and port in the other.
     */
    private static final int LOG_SUBTYPE_DNS = 1001;
    private static final int LOG_SUBTYPE_CONNECT = 1002;
    private static final int LOG_SUBTYPE_HTTP = 1003;

    private TKLogReporter.NetErrorListener mNetErrorReportListener;

    /**
     * Registration with the static HttpEngine hook happens here, so creating the logger is enough
     * to start receiving network callbacks; there is no separate start call.
     */
    public HttpNetLogger(Context context, int appId, LogConfig config, File logDir, LogManager2.Listener reporter ) {
        super(context, appId, config, logDir, reporter);
        HttpEngine.setNetWorkLoggerListener(this);
    }

    // The listener is not kept.
    public void setNetErrorReportListener(final TKLogReporter.NetErrorListener listener) {
    }

    /**
     * Each interface callback forwards to its overload with a null LogIndex, so the
     * record-building logic exists once per event kind.
     */
    @Override
    public void logConnectionError(long notifyTime, Call httpcall, Request request, Connection connection, int elapsed, IOException ioex) {
        logConnectionError(notifyTime, httpcall, request, connection, elapsed, ioex, null);
    }

    @Override
    public void logAppError(Call httpcall, Response response, int responseSize, String err) {
        logAppError(httpcall, response, responseSize, err, null);
    }

    @Override
    public void logHttpInfo(Call httpcall, Response response, Connection connection, int responseSize) {
        logHttpInfo(httpcall, response, connection, responseSize, null);
    }

    @Override
    public void logDnsInfo(String domain, List<InetAddress> inets,
            int elapsed, String errmsg, String netInfo, String session) {
        logDnsInfo(domain, inets, elapsed, errmsg, netInfo, session, null);
    }

    /**
     * ip and port come from the connection's socket only when both the connection and the socket
     * exist; otherwise the record carries "unknown" and 0. A Content-Length that is not a number
     * makes parseInt throw, and the catch below drops the whole record with only a debug message.
     */
    public void logConnectionError(long notifyTime, Call httpcall, Request request, Connection connection, int elapsed, IOException ioex, LogIndex logIndex) {
        try {
            String url = request.url().toString();
            InetAddress ip = null;
            int port = 0;
            if (connection != null) {
                Socket sock = connection.socket();
                if (sock != null) {
                    ip = sock.getInetAddress();
                    port = sock.getPort();
                }
            }

            String ipstr = ip == null ? "unknown" : ip.getHostAddress();
            int reqsize = -1;

            String strReqsize = request.header("Content-Length");
            if (strReqsize != null && strReqsize.length() > 0) {
                reqsize = Integer.parseInt(strReqsize);
            }

            // The stored timestamp is removed as it is read, so a later callback for the same Call
            // cannot report it again. Here the wait runs up to notifyTime, unlike the other
            // records, which stop at sentRequestAtMillis: stored 5000 and notifyTime 5800 give
            // waittime 800.
            long waitTime = -1;
            if (HttpEngine.waitMap.containsKey(httpcall)) {
                waitTime = HttpEngine.waitMap.get(httpcall);
                HttpEngine.waitMap.remove(httpcall);
            }

            JSONObject content = new JSONObject();
            content.put("url", url);
            content.put("ip", ipstr);
            content.put("port", port);
            content.put("requestsize", reqsize);
            content.put("elapsed", elapsed);
            content.put("err", ioex.getMessage());
            // Only a positive stored timestamp is reported; with no entry (-1) or a stored 0,
            // waittime is left out.
            if (waitTime > 0) {
                long perParseTime = notifyTime - waitTime;
                content.put("waittime", perParseTime);
            }
            log(LOG_SUBTYPE_CONNECT, content.toString(), logIndex);
        } catch (JSONException ex) {
            DebugLog.e("logConnectionError, JSONException:" + ex.getMessage());
        } catch (Exception ex) {
            DebugLog.e("logConnectionError, exception:" + ex.getMessage());
        }
    }

    /**
     * Builds an HTTP record for a response the app treated as an error; a null message is logged
     * as "unknown". The response size prefers copiedResponse over the Content-Length header when
     * copiedResponse is positive.
     */
    public void logAppError(Call httpcall, Response response, int copiedResponse, String appex, LogIndex logIndex) {
        try {
            if (appex == null) {
                appex = "unknown";
            }

            String url = response.request().url().toString();
            int reqsize = -1;
            String strReqsize = response.request().header("Content-Length");
            if (strReqsize != null && strReqsize.length() > 0) {
                reqsize = Integer.parseInt(strReqsize);
            }

            int respsize = -1;
            String strRespSize = response.header("Content-Length");
            if (strRespSize != null && strRespSize.length() > 0) {
                respsize = Integer.parseInt(strRespSize);
            }
            // Example: header 512 and copiedResponse 2048 give responsesize 2048; copiedResponse 0
            // keeps 512; with neither, responsesize stays -1.
            if (copiedResponse > 0) {
                respsize = copiedResponse;
            }

            int status = response.code();
            long requestAt = response.sentRequestAtMillis();
            long responseAt = response.receivedResponseAtMillis();
            // OkHttp's send and receive timestamps are in milliseconds: sent at 1000 and received
            // at 1350 give elapsed 350.
            int elapsed = (int)(responseAt - requestAt);

            long waitTime = -1;
            if (HttpEngine.waitMap.containsKey(httpcall)) {
                waitTime = HttpEngine.waitMap.get(httpcall);
                HttpEngine.waitMap.remove(httpcall);
            }

            JSONObject content = new JSONObject();
            // The trace id is written only when the header is present and non-empty; otherwise the
            // traceid key is absent from the record.
            String traceId = response.header("weldalor-trace-id");
            if (!TextUtils.isEmpty(traceId)) {
                content.put("traceid", traceId);
            }

            content.put("url", url);
            content.put("requestsize", reqsize);
            content.put("responsesize", respsize);
            content.put("status", status);
            content.put("elapsed", elapsed);
            content.put("apperr", appex);
            if (waitTime > 0) {
                // The wait is measured from the stored timestamp to the moment the request was
                // sent: stored 1000 and sent 1200 give waittime 200.
                long perParseTime = requestAt - waitTime;
                content.put("waittime", perParseTime);
            }
            log(LOG_SUBTYPE_HTTP, content.toString(), logIndex);
        } catch (JSONException ex) {
            DebugLog.e("logAppError JSONException: " + ex.getMessage());
        } catch (Exception ex) {
            DebugLog.e("logAppError Exception: " + ex.getMessage());
        }
    }

    /**
     * Null addresses are skipped. A null or empty list omits the ip key entirely rather than
     * writing an empty array, and err is written only for a non-empty message.
     */
    public void logDnsInfo(String domain, List<InetAddress> inets,
            int elapsed, String errmsg, String netInfo, String session, LogIndex logIndex) {
        try {
            JSONObject content = new JSONObject();
            content.put("domain", domain);
            if (inets != null && inets.size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0, size = inets.size(); i < size; i++) {
                    InetAddress inet = inets.get(i);
                    if (inet != null) {
                        array.put(inet.getHostAddress());
                    }
                }
                content.put("ip", array);
            }
            content.put("elapsed", elapsed);
            content.put("service", netInfo);
            content.put("sessionid", session);
            if (errmsg != null && errmsg.length() > 0) {
                content.put("err", errmsg);
            }

            // Besides the JSON text, domain and elapsed are passed to log as a separate params
            // map.
            HashMap<String, Object> params = new HashMap<>();
            params.put("domain", domain);
            params.put("elapsed", elapsed);
            log(LOG_SUBTYPE_DNS, content.toString(), params, logIndex);
        } catch (Exception ex) {
            DebugLog.e("logDnsInfo, exception:" + ex.getMessage());
        }
    }

    /**
     * Combines the socket details of logConnectionError with the size and timing rules of
     * logAppError, including outerSize replacing the Content-Length value when it is positive.
     */
    public void logHttpInfo(Call httpcall, Response response, Connection connection, int outerSize, LogIndex logIndex) {
        try {
            String url = response.request().url().toString();
            InetAddress ip = null;
            int port = 0;
            if (connection != null) {
                Socket socket = connection.socket();
                if (socket != null) {
                    ip = socket.getInetAddress();
                    port = socket.getPort();
                }
            }

            String ipstr = ip == null ? "unknown" : ip.getHostAddress();

            int reqsize = -1;
            String strReqsize = response.request().header("Content-Length");
            if (strReqsize != null && strReqsize.length() > 0) {
                reqsize = Integer.parseInt(strReqsize);
            }

            int respsize = -1;
            String strRespSize = response.header("Content-Length");
            if (strRespSize != null && strRespSize.length() > 0) {
                respsize = Integer.parseInt(strRespSize);
            }
            if (outerSize > 0) {
                respsize = outerSize;
            }

            int status = response.code();
            long requestAt = response.sentRequestAtMillis();
            long responseAt = response.receivedResponseAtMillis();
            int elapsed = (int)(responseAt - requestAt);

            long waitTime = -1;
            if (HttpEngine.waitMap.containsKey(httpcall)) {
                waitTime = HttpEngine.waitMap.get(httpcall);
                HttpEngine.waitMap.remove(httpcall);
            }

            JSONObject content = new JSONObject();
            String traceId = response.header("weldalor-trace-id");
            if (!TextUtils.isEmpty(traceId)) {
                content.put("traceid", traceId);
            }
            content.put("url", url);
            content.put("ip", ipstr);
            content.put("port", port);
            content.put("requestsize", reqsize);
            content.put("responsesize", respsize);
            content.put("status", status);
            content.put("elapsed", elapsed);

            // elapsed and, when known, waittime are copied into params, so log receives them
            // outside the JSON text as well.
            HashMap<String, Object> params = new HashMap<>();
            params.put("elapsed", elapsed);
            if (waitTime > 0) {
                long perParseTime = requestAt - waitTime;
                content.put("waittime", perParseTime);
                params.put("waittime", perParseTime);
            }
            log(LOG_SUBTYPE_HTTP, content.toString(), params, logIndex);
        } catch (JSONException ex) {
            DebugLog.e("JSONException: " + ex.getMessage());
        } catch (Exception ex) {
            DebugLog.e("logHttpException: " + ex.getMessage());
        }
    }
}
