/*
 * Sends JSON GET and POST requests, multipart uploads and file downloads through one shared
 * OkHttpClient, and turns each reply into a Result. HttpEngine is a singleton that init creates
 * once; its constructor registers the network receiver, creates the DNS resolver when requests are
 * enabled, and builds the client. A request is resolved by absoluteUrl, gets headers from
 * addHeaders or body fields from appendPostHeaders, and JSON posts are signed. It then runs
 * through executeRequestSync or enqueueRequestAsync, which notify DispatchManager and the stats
 * listener and build the Result via parseResponse and Result.analyze. The static maps keyed by
 * Call (ipMap, callTimeouts, waitMap) and badIps are shared between the interceptors, which fill
 * them, and the request paths, which remove a call's entries once it finishes.
 */
package com.obvalia.network;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.velraria.utils.AppContextHolder;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FileUtils;
import com.velraria.utils.HexCodec;
import com.obvalia.utils.jni.StringKit;
import com.obvalia.network.dns.HttpDnsResolver;
import com.obvalia.network.hostswitcher.DispatchManager;
import com.obvalia.network.statistics.StatisticsManager;
import net.garvevia.WebCookieJar;
import logging.HttpLogListener;
import logging.LogReporterUrlListener;
import logging.LogResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpEngine {

  /**
   * Replaced by setUploadHost only when the given list is non-empty, so an empty or null list
   * keeps the previous hosts.
   */
  public static ArrayList<String> mUploadHost;

  /**
   * Receives onSuccess or onFail with the protocol, host and connected IP of each call passed to
   * netSuccessStats or netFailStats. While it is null, no stats are reported.
   */
  private static LogResultCallback netStatsListener;

  /**
   * Reached only from init under the class lock. The order matters: the resolver must exist before
   * initializeHttpClient so the builder can install it. When requests are disabled at construction
   * time, the client keeps OkHttp's default DNS until setRequestEnable injects the resolver.
   * bUseHttpDns still holds its initializer value here, so the resolver always starts with HTTP
   * DNS on.
   */
  private HttpEngine(Context context) {

    NetworkChangeReceiver.register(context);

    if (mHttpRequestEnable) {
      initializeDns(context, bUseHttpDns);
    }

    initializeHttpClient();
  }


  /**
   * Double-checked locking on the class with a volatile HTTP_CLIENT, so concurrent first callers
   * build only one client. The add and remove interceptor methods also call this when no client
   * exists yet.
   */
  private void initializeHttpClient() {
    if (null == HTTP_CLIENT) {
      synchronized (HttpEngine.class) {
        if (null == HTTP_CLIENT) {
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          // -Ddevserver.url=http://127.0.0.1:PORT sends every host this client calls to that server.
          final HttpUrl devServer = HttpUrl.parse(System.getProperty("devserver.url", ""));
          if (devServer != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(devServer.scheme()).host(devServer.host()).port(devServer.port()).build()).build()));
          }
          // Application interceptors run in the order added, so the redirect above runs first and
          // this one then replaces the fixed 15 s timeouts below for each call.
          builder.addInterceptor(DYNAMIC_CONNECT_TIMEOUT);
          builder.connectTimeout(15, TimeUnit.SECONDS);
          builder.readTimeout(15, TimeUnit.SECONDS);
          builder.writeTimeout(15, TimeUnit.SECONDS);
          // With this set, OkHttp may retry some connection failures on its own, so one Call can
          // open more than one connection before it reports an error.
          builder.retryOnConnectionFailure(true);
          // The resolver is null when requests were disabled at construction time, and the client
          // then uses the system DNS.
          if (null != CUSTOMIZE_DNS) {
            builder.dns(CUSTOMIZE_DNS);
          }
          builder.hostnameVerifier(HostnameVerifierFactory.getHostNameVerifier());
          // Added as a network interceptor so it runs with a live connection and can read the
          // socket's remote IP into ipMap.
          builder.addNetworkInterceptor(LOGGING_INTERCEPTOR);
          builder.cookieJar(new WebCookieJar());
          builder.eventListenerFactory(new EventListener.Factory() {
            @Override
            public EventListener create(Call call) {
              return new EventListener() {
                @Override
                public void callStart(Call call) {
                  // Records when each call starts, keyed by the Call object.
                  waitMap.put(call, System.currentTimeMillis());
                }
              };
            }
          });
          HTTP_CLIENT = builder.build();
          // OkHttp's dispatcher applies this per-host limit only to enqueued calls; calls run with
          // execute are not counted against it.
          HTTP_CLIENT.dispatcher().setMaxRequestsPerHost(10);
        }
      }
    }
  }

  /**
   * The listener is kept statically because initializeDns passes it to a resolver created later,
   * so this can be called before or after the resolver exists.
   */
  public static void setNetWorkLoggerListener(HttpLogListener netWorkLoggerListener) {
    HttpEngine.netWorkLoggerListener = netWorkLoggerListener;
    if (CUSTOMIZE_DNS != null) {
      CUSTOMIZE_DNS.setNetWorkLoggerListener(netWorkLoggerListener);
    }
  }

  /**
   * Given the JSON object in appendPostHeaders and expected to add fields to it in place. For
   * httpGet those fields become query parameters instead of body fields.
   */
  public interface PostHeaderWriter {
    public void appendHeader(JSONObject header);
  }

  /**
   * Field initializers run before the constructor body, so the constructor always passes true.
   * setUseHttpDns changes both this field and the live resolver.
   */
  private boolean bUseHttpDns = true;

  /**
   * A call whose total time exceeds 3 × 1000 = 3000 ms is reported to DispatchManager and counted
   * as a failure in the stats, even when its reply is good.
   */
  private static final int BAD_CONNECTION_SECONDS = 3;
  /**
   * Read buffer of 16 KiB used when streaming a download to disk.
   */
  private static final int BUF_SIZE = 16384;

  private static final int SC_OK = 200;
  private static final int SC_BAD_REQUEST = 400;
  private static final int SC_UNAUTHORIZED = 401;
  private static final int SC_NOT_FOUND = 404;
  private static final MediaType JSON = MediaType.parse("application/json");
  private static final MediaType STREAM = MediaType.parse("application/octet-stream");
  private static final MediaType JPEG = MediaType.parse("image/jpeg");
  private static final MediaType AUDIO = MediaType.parse("audio/amr");

  private static HttpLogListener netWorkLoggerListener;
  private static LogReporterUrlListener logManagerListener;

  /**
   * Network interceptor that records the connected IP of each call and reports each call's
   * duration to StatisticsManager under an API name relative to the base URL. Type 1 marks a reply
   * and type 2 an IOException; the exception is rethrown unchanged.
   */
  private static class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
      try {
        // Any exception while reading the socket is printed and ignored, so IP tracking can never
        // stop the request itself.
        Connection connection = chain.connection();
        if (null != connection) {
          String ip = connection.socket().getInetAddress().getHostAddress();
          if (!TextUtils.isEmpty(ip)) {
            ipMap.put(chain.call(), ip);

            // A bad IP is cleared only when a later call connects to it and at least 30 × 60 ×
            // 1000 = 1,800,000 ms have passed since it was marked.
            if (badIps.containsKey(ip)) {
              long time = badIps.get(ip);
              if (System.currentTimeMillis() - time >= 30 * 60 * 1000) {
                badIps.remove(ip);
              }
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      Request request = chain.request();

      String apiName = request.url().toString();
      if (!TextUtils.isEmpty(apiName)) {
        if (INSTANCE != null && apiName.contains(INSTANCE.mBaseUrl)) {
          apiName = apiName.replace(INSTANCE.mBaseUrl, "");
          if (apiName.contains("?")) {
            apiName = apiName.substring(0, apiName.indexOf("?"));
          }
        } else {
          apiName = "";
        }
      }

      long startTime = System.currentTimeMillis();
      try {
        Response response = chain.proceed(request);
        if (null != netWorkLoggerListener) {
          netWorkLoggerListener.logHttpInfo(chain.call(), response, chain.connection(), 0);
        }
        if (!TextUtils.isEmpty(apiName)) {
          // Uses OkHttp's sent and received timestamps, so the cost runs from sending the request
          // to receiving the headers and excludes reading the body.
          long cost = (response.receivedResponseAtMillis() - response.sentRequestAtMillis());
          JSONObject jData = new JSONObject();
          try {
            jData.put("apiname", apiName);
            StatisticsManager.instance().insert(
                    1, (int)cost,
                    jData);
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
        return response;
      } catch (IOException e) {
        // No response timestamps exist on failure, so the cost is the wall-clock time since this
        // interceptor started.
        int cost = (int) (System.currentTimeMillis() - startTime);
        if (null != netWorkLoggerListener) {
          netWorkLoggerListener.logConnectionError(
              startTime, chain.call(), request, chain.connection(), cost, e);
        }
        if (!TextUtils.isEmpty(apiName)) {
          JSONObject jData = new JSONObject();
          try {
            jData.put("apiname", apiName);
            StatisticsManager.instance().insert(
                    2, cost,
                    jData);
          } catch (JSONException jsonException) {
            jsonException.printStackTrace();
          }
        }

        throw e;
      }
    }
  }

  private static final LoggingInterceptor LOGGING_INTERCEPTOR = new LoggingInterceptor();

  /**
   * Overrides the builder's 15 s connect/read/write timeouts per call with the timeout recorded for
   * that call, or HttpEngine.mTimeOut when none was recorded. Downloads record none, so they use
   * whatever value the last sync or async request left.
   */
  public static class DynamicTimeoutInterceptor implements  Interceptor{
    @Override
    public Response intercept(Chain chain) throws IOException {
      okhttp3.Request request = chain.request();
      String url = request.url().toString();
      // callTimeouts is filled before execute or enqueue and cleared when the call ends, so a
      // missing entry means the call came from a path that records none.
      Integer callTimeOut = callTimeouts.get(chain.call());
      int timeout = null != callTimeOut ? callTimeOut : HttpEngine.mTimeOut;
      // Each with* call returns a changed copy of the chain for this request only. The value is in
      // seconds, and OkHttp treats 0 as no timeout.
      return chain.withConnectTimeout(timeout, TimeUnit.SECONDS)
              .withReadTimeout(timeout, TimeUnit.SECONDS)
              .withWriteTimeout(timeout, TimeUnit.SECONDS)
              .proceed(request);
    }
  }

  private static final DynamicTimeoutInterceptor DYNAMIC_CONNECT_TIMEOUT = new DynamicTimeoutInterceptor();
  /**
   * Created once by initializeDns. The client holds the same instance, either via builder.dns or
   * via updateHttpDNS.
   */
  private static volatile HttpDnsResolver CUSTOMIZE_DNS = null;

  private PostHeaderWriter mPostHeaderWriter;
  private static volatile HttpEngine INSTANCE = null;
  /**
   * Replaced by a new client each time an interceptor is added or removed. Calls created earlier
   * keep the client they were made from.
   */
  private static volatile OkHttpClient HTTP_CLIENT;
  /**
   * Empty by default, so absoluteUrl joins relative paths to nothing and returns them unchanged.
   */
  private String mBaseUrl = "";
  /**
   * The host text that generateUploadUrl puts in place of the base URL's host for upload paths.
   * setAdjustUrl trims one trailing slash from it.
   */
  private String mUploadUrl = "upload.service.example";

  private static FileCheckCallback fileCheckCallback;
  /**
   * Start time of each call in milliseconds, written by the event listener created in
   * initializeHttpClient.
   */
  public static Map<Call,Long> waitMap = new ConcurrentHashMap<>();
  /**
   * Remote IP of each call, written by LoggingInterceptor. Read by the stats methods and by
   * setThrowable, and removed once a request path finishes with the call.
   */
  public static Map<Call,String> ipMap = new ConcurrentHashMap<>();
  /**
   * Maps an IP to the time its last timeout was recorded. Timeouts in setThrowable and onFailure
   * add entries, and LoggingInterceptor removes them after 30 minutes.
   */
  public static Map<String, Long> badIps = new ConcurrentHashMap<>();
  /**
   * Timeout in seconds for each call made by executeRequestSync or enqueueRequestAsync, read by
   * DynamicTimeoutInterceptor.
   */
  private static final Map<Call, Integer> callTimeouts = new ConcurrentHashMap<>();

  /**
   * Static and overwritten by every sync or async request, so it holds the timeout of the most
   * recent request on any thread.
   */
  private static int mTimeOut = 15;

  /**
   * Path suffixes that generateUploadUrl sends to the upload host. A URL matches only if it ends
   * with one of these, so a query string after the path stops the match.
   */
  public static final String[] mUploadPath = new String[]{

          "/base/storage/upload/video/once",
          "/upload/picturebook/audio",
          "/upload/onceaudio",
          "/upload/oncepic",
          "/upload/once",
          "/upload/photo",
          "/upload/blockdata",
          "/upload/liveaudio",
          "/upload/file",
          "/upload/curriculum/cover",
          "/upload/avatar",
          "/upload/multiroom/audio",
          "/upload/base/report/crashfile",
          "/account/set_avatar"
  };


  /**
   * Decides whether httpGetAsync parses the reply as JSON. Null gives false, and any string not
   * starting with http: or https: gives true. An absolute URL gives true only when DispatchManager
   * knows its host or it contains ".service.example".
   */
  private boolean isRendavelUrl(String url) {
    if (url == null) {
      return false;
    }
    if (url.startsWith("http:") || url.startsWith("https:")) {
      if (DispatchManager.containHost(url)) {
        return true;
      }
      if (url.contains(".service.example")) {
        return true;
      }
      return false;
    }

    return true;
  }


  /**
   * Returns the host parsed by java.net.URL, or an empty string for an empty or malformed URL.
   */
  private String getDomain(String url) {

    if (TextUtils.isEmpty(url)) {
      return "";
    }

    String host = "";
    try {
      java.net.URL tempurl = new java.net.URL(url);
      host = tempurl.getHost();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return host;
  }

  /**
   * One multipart file part: the file on disk, the form field name and the MIME type sent for it.
   */
  public static class UploadFile {
    public final File _file;
    public final String _form_name;
    public final String _mimeType;

    public final static String kMimeTypeJPEG = "image/jpeg";
    public final static String kMimeTypeZIP = "application/zip";
    public final static String kMimeTypeDefault = "application/octet-stream";
    public final static String kMimeTypeVoice = "audio/amr";

    public UploadFile(File file, String formName) {
      // Files without an explicit type are sent as application/octet-stream.
      this(file, formName, kMimeTypeDefault);
    }

    public UploadFile(File file, String formName, String mimeType) {
      _file = file;
      _form_name = formName;
      _mimeType = mimeType;
    }
  }


  /**
   * Outcome of one request. It holds the status, headers, raw body and parsed JSON, plus the
   * success flag, error code and message that analyze or setThrowable fill in.
   */
  public static class Result {

    /**
     * Set only by downloadInputStream(url, headers); the caller reads and closes it.
     */
    public InputStream _inputSteam;
    public int _httpStatus;
    public boolean _succ;
    public JSONObject _data;
    public Headers _headers;
    /**
     * The whole response body as read by parseResponse, kept alongside the decoded _respondStr.
     */
    public byte[] bodyBytes;
    public String mUrl;  //记录请求的url

    public static enum ErrorCate {
      kErrorCateDefault,
      kErrorCateServerRet
    }

    public String _respondStr;
    public ErrorCate mErrorCate = ErrorCate.kErrorCateDefault;
    public int _errorCode = 0;
    public String _detail;

    /**
     * Starts as an empty object, so the opt calls in analyze return defaults instead of failing
     * when no JSON body was parsed.
     */
    public JSONObject _obj = new JSONObject();

    /**
     * Does nothing once _errMsg is set, so an earlier setThrowable or setErrMsg leaves _succ
     * false. In JSON mode success needs "ret" equal to 1; otherwise any 2xx status succeeds.
     * Example: 200 with {"ret":1,"msg":"ok"} succeeds with succMsg "ok". 200 with {"ret":-11}
     * fails in the server category with _errorCode -11. 401 with an empty body fails in the
     * default category with _errorCode 401.
     */
    public void analyze(final boolean parseJson) {
      if (null == _errMsg) {
        if (parseJson) {
          setSuccFlag();
        } else {
          _succ = isHttpSucc();
        }
        if (!_succ) {

          // Connectivity is checked only after a failure, so any failed reply while offline is
          // reported as a disconnect and replaces the server's own reason.
          if (!NetworkChangeReceiver.isNetworkConnected()) {
            _errorCode = Result.kErrorNetworkDisconnected;
            _errMsg = DeviceUtils.isLanguageChinese() ? "您的网络状况较差，请检查网络连接~" :
                    "Your network connection is poor, please check it.";
            _data = new JSONObject();
            return;
          }

          if (!isHttpSucc()) {
            if (TextUtils.isEmpty(_respondStr)) {
              _errorCode = _httpStatus;
              _errMsg = getClientErrorMsg(parseJson);
              _data = new JSONObject();
              return;
            } else {
              // A non-2xx reply with a body reads its error from "code" rather than "ret", and the
              // category stays default. When the body was not parsed as JSON, _obj is empty, so
              // the code is 0 and the message is empty.
              _data = _obj.optJSONObject("data");
              _detail = _obj.optString("details");
              _errorCode = _obj.optInt("code");
              _errMsg = getServerDefinedErrorMsg();
              if (_data == null) {
                _data = new JSONObject();
              }
              return;
            }
          } else {
            // A 2xx reply whose "ret" is not 1 is marked as a server-returned error, which
            // isAuthFail depends on.
            mErrorCate = ErrorCate.kErrorCateServerRet;
            _errorCode = _obj.optInt("ret");
            _errMsg = getServerDefinedErrorMsg();
            _data = _obj.optJSONObject("data");
            _detail = _obj.optString("details");
            if (_data == null) {
              _data = new JSONObject();
            }
            return;
          }
        }

        // In plain mode _data stays null on success; only JSON mode fills it, with an empty object
        // when "data" is missing.
        if (parseJson) {
          _data = _obj.optJSONObject("data");
          mSuccMsg = _obj.optString("msg");
          if (_data == null) {
            _data = new JSONObject();
          }
        }
      }
    }

    /**
     * Picks a localized message for 401, 400 and 404, where 404 depends on whether a JSON service
     * or a file was requested. Any other status gets a generic message with the number appended,
     * e.g. 503 gives "Server process error, msg: 503".
     */
    private String getClientErrorMsg(boolean parseJson) {
      if (HttpEngine.SC_UNAUTHORIZED == this._httpStatus) {
        return (DeviceUtils.isLanguageChinese() ? "服务器认证失败" : " Server authorization failure");
      } else if (HttpEngine.SC_BAD_REQUEST == this._httpStatus) {
        return DeviceUtils.isLanguageChinese() ? "请求参数错误" : "Requested parameters error";
      } else if (HttpEngine.SC_NOT_FOUND == this._httpStatus) {
        if (parseJson) {
          return (DeviceUtils.isLanguageChinese() ? "请求服务不存在" : "non-existent requested service");
        } else {
          return (DeviceUtils.isLanguageChinese() ? "请求文件不存在" : "non-existent requested doc");
        }
      }
      return (DeviceUtils.isLanguageChinese() ? "服务器处理失败，错误码: " : "Server process error, msg: ")
              + this._httpStatus;
    }

    private String getServerDefinedErrorMsg() {
      return _obj.optString("msg");
    }

    /**
     * Only ever sets _succ to true, so a missing or different "ret" leaves it at its default of
     * false.
     */
    private int setSuccFlag() {
      int ret = 0;
      if (_obj != null) {
        ret = _obj.optInt("ret");
      }
      if (1 == ret) {
        _succ = true;
      }
      return ret;
    }

    /**
     * Integer division by 100: 204 gives 2 and succeeds, 304 gives 3 and fails, and an unset
     * status of 0 fails.
     */
    public boolean isHttpSucc() {
      return (2 == this._httpStatus / 100);
    }

    /**
     * Local codes for failures with no server reply: 1000 for a general exception, 1001 when
     * offline, 1002 for an unknown host. -11 and -12 are server "ret" values for token failures.
     */
    public static final int kErrorException = 1000;
    public static final int kErrorUnknownHostException = 1002;
    public static final int kErrorNetworkDisconnected = 1001;
    public static final int kTokenAuthSucc = -1;
    private static final int kErrorTokenAuthFail = -11;
    public static final int kVisitorTokenAuthFail = -12;

    /**
     * Returns -12 for a visitor token failure. It returns -11 for a 401 in the default category or
     * a ret of -11 in the server category, and -1 otherwise. The category check keeps a server
     * code that happens to equal 401 from counting.
     */
    public int isAuthFail() {
      if ((Result.ErrorCate.kErrorCateDefault == mErrorCate &&
              HttpEngine.SC_UNAUTHORIZED == _errorCode) ||
              (Result.ErrorCate.kErrorCateServerRet == mErrorCate &&
                      Result.kErrorTokenAuthFail == _errorCode) ||
              (Result.ErrorCate.kErrorCateServerRet == mErrorCate &&
                      Result.kVisitorTokenAuthFail == _errorCode)) {
        return _errorCode == Result.kVisitorTokenAuthFail ? Result.kVisitorTokenAuthFail : Result.kErrorTokenAuthFail;
      }

      return -1;
    }


    /**
     * Stores the throwable and sets a localized message with code 1000 or 1002. Offline, the
     * result is 1001 with the poor-network message. A timeout marks the call's IP in badIps.
     * Socket, interrupt, SSL and unknown-host errors get a prefixed message ending in the class
     * name, e.g. "Network exception, please check it: UnknownHostException". Because _errMsg is
     * set, a later analyze changes nothing.
     */
    private void setThrowable(Call call, Throwable throwable) {
      _error = throwable;
      DebugLog.w(throwable.toString());
      if (!NetworkChangeReceiver.isNetworkConnected()) {
        _errorCode = Result.kErrorNetworkDisconnected;
        _errMsg = DeviceUtils.isLanguageChinese() ? "您的网络状况较差，请检查网络连接~" :
                "Your network connection is poor, please check it.";
        return;
      }

      String errMsg = throwable.getClass().getSimpleName();

      if (throwable instanceof SocketTimeoutException
          || throwable instanceof ConnectTimeoutException) {
        errMsg = DeviceUtils.isLanguageChinese() ? "网络连接超时" : "Connection timeout";

        if (ipMap.containsKey(call)) {
          String ip = ipMap.get(call);
          if (!TextUtils.isEmpty(ip)) {
            badIps.put(ip, System.currentTimeMillis());
          }
        }
      } else if (throwable instanceof SocketException
              || throwable instanceof InterruptedException
              || throwable instanceof SSLException
              || throwable instanceof UnknownHostException) {
        errMsg = (DeviceUtils.isLanguageChinese() ? "网络连接异常，请检查网络后重试: " :
                "Network exception, please check it: ") + errMsg;
      }

      if (throwable instanceof UnknownHostException) {
        _errorCode = Result.kErrorUnknownHostException;
      } else {
        _errorCode = Result.kErrorException;
      }

      // getSimpleName returns an empty string for anonymous classes; this gives those exceptions a
      // fixed message.
      if (TextUtils.isEmpty(errMsg)) {
        errMsg = (DeviceUtils.isLanguageChinese() ? "网络连接异常，请检查网络后重试" :
                "Network exception, please check it.");
      }
      _errMsg = errMsg;
    }

    private String _errMsg;
    private String mSuccMsg;

    /**
     * Any non-null value makes analyze skip its checks, so this is how callers mark a failure
     * before analyze runs.
     */
    public void setErrMsg(String errMsg) {
      this._errMsg = errMsg;
    }

    public String errMsg() {
      return _errMsg;
    }

    public String succMsg() {
      return mSuccMsg;
    }


    private Throwable _error;

    public Throwable getError() {
      return _error;
    }

    /**
     * Set only when dowloadFileWithSufix appends a suffix taken from the content type; otherwise
     * both stay null.
     */
    public String _downFilePath;
    public String _contentType;

    public String getErrorDetail() {
      return _detail;
    }

    /**
     * Uses the same conditions and return values as isAuthFail.
     */
    public int isAuthFail2() {
      if ((Result.ErrorCate.kErrorCateDefault == mErrorCate &&
              HttpEngine.SC_UNAUTHORIZED == _errorCode) ||
              (Result.ErrorCate.kErrorCateServerRet == mErrorCate &&
                      Result.kErrorTokenAuthFail == _errorCode) ||
              (Result.ErrorCate.kErrorCateServerRet == mErrorCate &&
                      Result.kVisitorTokenAuthFail == _errorCode)) {
        return _errorCode == Result.kVisitorTokenAuthFail ? Result.kVisitorTokenAuthFail : Result.kErrorTokenAuthFail;
      }

      return -1;
    }
  }


  /**
   * Creates the singleton at most once under double-checked locking and passes it the application
   * context instead of the given one.
   */
  public static void init(Context context) {
    //双重检验，保证只初始化一次
    if (INSTANCE == null) {
      synchronized (HttpEngine.class) {
        if (INSTANCE == null) {
          INSTANCE = new HttpEngine(context.getApplicationContext());
        }
      }
    }
  }

  /**
   * Creates the engine on first use, so this never returns null.
   */
  public static HttpEngine getHttpEngine(Context context) {
    init(context);

    return INSTANCE;
  }

  /**
   * Throws until init or getHttpEngine has run once.
   */
  public static HttpEngine getInstance() {
    if (INSTANCE == null) {
      throw new RuntimeException("Should call init before call getInstance");
    }

    return INSTANCE;
  }

  /**
   * Creates the resolver at most once and hands it the logger listener set so far.
   */
  private static void initializeDns(Context context, boolean usehttpDns) {
    if (CUSTOMIZE_DNS != null) {
      return;
    } else {
      synchronized (HttpEngine.class) {
        if (CUSTOMIZE_DNS == null) {
          CUSTOMIZE_DNS = new HttpDnsResolver(context, usehttpDns, netWorkLoggerListener);
        }
      }
    }

  }

  /**
   * When true, generateUploadUrl keeps upload paths on the base host.
   */
  private static Boolean sIsTestEnv = false;
  /**
   * When false, appendPostHeaders returns null and enqueueRequestAsync returns without sending.
   * Synchronous requests are still executed.
   */
  private static boolean mHttpRequestEnable = true;

  /**
   * Marker type that the interceptor add and remove methods accept.
   */
  public static interface EngineInterceptor extends Interceptor {

  }

  public static void setIsTestEnv(boolean isTestEnv) {
    sIsTestEnv = isTestEnv;
  }

  public static boolean isTestEnv() {
    return sIsTestEnv;
  }

  public static boolean getRequestEnable() {
    return mHttpRequestEnable;
  }

  public static void setPrintDebugRespose(boolean isPrint) {
    sPrintDebugRespose = isPrint;
  }

  public static boolean getPrintDebugRespose() {
    return sPrintDebugRespose;
  }

  private static Boolean sPrintDebugRespose = false;

  /**
   * Only a change from disabled to enabled creates the resolver with HTTP DNS on and injects it
   * into the existing client.
   */
  public static void setRequestEnable(Context context, boolean isEnable) {
    if (!mHttpRequestEnable && isEnable) {
      initializeDns(context.getApplicationContext(), true);
      updateHttpDNS();
    }
    mHttpRequestEnable = isEnable;
  }

  /**
   * Each call installs another interceptor, so calling it twice sends every header twice. The map
   * is read at request time, and entries with an empty key or value are skipped. Any exception
   * other than an IOException falls back to the unmodified request.
   */
  public void addExtraHeaders(final HashMap<String, String> headers) {
    addApplicationInterceptor(new EngineInterceptor() {
      @Override
      public Response intercept(final Chain chain) throws IOException {
        try {
          Request request = chain.request();
          if (null != request) {
            Request.Builder builder = request.newBuilder();
            if (null != headers) {
              for (Map.Entry<String, String> item : headers.entrySet()) {
                if (!TextUtils.isEmpty(item.getKey()) && !TextUtils.isEmpty(item.getValue())) {

                  // addHeader appends, so a header already on the request with the same name gains
                  // a second value instead of being replaced.
                  builder.addHeader(item.getKey(), item.getValue());
                }
              }
            }

            request = builder.build();
            return chain.proceed(request);
          }
        } catch (IOException e) {
          throw e;
        } catch (Exception e) {

        }
        return chain.proceed(chain.request());
      }
    });
  }

  /**
   * When true, addHeaders adds "connection: close" to every request it builds.
   */
  private static Boolean isCloseConnection = false;

  public static void enableHeaderConnectionClose(boolean isenable){
    isCloseConnection = isenable;
  }

  /**
   * OkHttp's newBuilder gives the new client the same connection pool and dispatcher, so open
   * connections are reused. Only calls created after this see the interceptor.
   */
  public void addNetworkInterceptor(EngineInterceptor interceptor) {
    if (null != interceptor) {
      if (null == HTTP_CLIENT) {
        initializeHttpClient();
      }
      HTTP_CLIENT = HTTP_CLIENT.newBuilder().addNetworkInterceptor(interceptor).build();
    }
  }

  /**
   * Removal is by equality, so the same instance that was added must be passed. Only the network
   * interceptor list is searched.
   */
  public void removeNetworkInterceptor(EngineInterceptor interceptor) {
    if (null != interceptor) {
      if (null == HTTP_CLIENT) {
        initializeHttpClient();
      }
      OkHttpClient.Builder newBuilder = HTTP_CLIENT.newBuilder();
      newBuilder.networkInterceptors().remove(interceptor);
      HTTP_CLIENT = newBuilder.build();
    }
  }

  /**
   * Uses reflection to overwrite the client's private "dns" field with the resolver. Any failure,
   * such as a missing field, is caught and only logged. Clients later derived through newBuilder
   * copy the replaced value.
   */
  private static void updateHttpDNS() {
    if (HTTP_CLIENT != null && CUSTOMIZE_DNS != null) {
      synchronized (HttpEngine.class) {
        if (HTTP_CLIENT == null) return;
        try {
          Field field = HTTP_CLIENT.getClass().getDeclaredField("dns");
          field.setAccessible(true);
          field.set(HTTP_CLIENT, CUSTOMIZE_DNS);
          DebugLog.d("replace dns sucess");

        } catch (Exception e) {
          e.printStackTrace();
          DebugLog.d("replace dns error");
        }
      }
    }
  }

  /**
   * Appended after the built-in application interceptors, so it runs after the dev-server redirect
   * and the timeout override.
   */
  public void addApplicationInterceptor(EngineInterceptor interceptor) {
    if (null != interceptor) {
      if (null == HTTP_CLIENT) {
        initializeHttpClient();
      }
      HTTP_CLIENT = HTTP_CLIENT.newBuilder().addInterceptor(interceptor).build();
    }
  }

  /**
   * Trims one trailing slash, e.g. "up.host/" becomes "up.host", because the value is put in place
   * of the bare host name in generateUploadUrl.
   */
  public void setAdjustUrl(String uploadUrl) {
    if (!TextUtils.isEmpty(uploadUrl) && uploadUrl.endsWith("/")) {
      uploadUrl = uploadUrl.substring(0, uploadUrl.length() - 1);
    }
    mUploadUrl = uploadUrl;
  }

  /**
   * Also passes the new base to the log reporter listener, if one is set.
   */
  public void setBaseUrl(String apiUrl) {
    mBaseUrl = apiUrl;
    if (null != logManagerListener) {
      logManagerListener.updateLogReporterUrl(apiUrl);
    }
  }

  public void setPostHeaderWriter(PostHeaderWriter headerWriter) {
    mPostHeaderWriter = headerWriter;
  }

  public static void setNetStatsLoggerListener(LogResultCallback listener) {
    netStatsListener = listener;
  }

  public static void setLogManagerListener(LogReporterUrlListener listener) {
    logManagerListener = listener;
  }

  /**
   * Returns null when requests are disabled. Otherwise it returns the given object, changed in
   * place by the header writer, or a new object when null was passed.
   */
  public JSONObject appendPostHeaders(JSONObject postData) {
    if(!mHttpRequestEnable) {
      DebugLog.d("mHttpRequestEnable is disable");
      return null;
    }
    JSONObject jAdjust = postData == null ? new JSONObject() : postData;
    if (null != mPostHeaderWriter) {
      mPostHeaderWriter.appendHeader(jAdjust);
    }

    return jAdjust;
  }

  /**
   * Adds a trace id made of a random UUID, "-" and the current milliseconds unless one is present.
   * It writes into the caller's map, so reusing a map sends the same trace id and any "connection:
   * close" on later requests. LinkedHashMap keeps the headers in insertion order.
   */
  private static void addHeaders(Request.Builder reqBuilder, LinkedHashMap<String, String> headers) {

    if (headers == null) {
      headers = new LinkedHashMap<String, String>();
      headers.put("pfl-trace-id", UUID.randomUUID().toString() + "-" + System.currentTimeMillis());
    } else {
      if (!headers.containsKey("pfl-trace-id")) {
        headers.put("pfl-trace-id", UUID.randomUUID().toString() + "-" + System.currentTimeMillis());
      }
    }

    if (isCloseConnection) {
      headers.put("connection", "close");
    }
    for (Map.Entry<String, String> item : headers.entrySet()) {
      reqBuilder.addHeader(item.getKey(), item.getValue());
    }

  }

  /**
   * Keys are written as-is and values URL-encoded as UTF-8 from toString, e.g. {"a":"x y","n":2}
   * gives "a=x+y&n=2" in the object's key order. Any exception stops the loop and returns what was
   * built so far; null gives an empty string.
   */
  private static String jsonToUrlEncoding(JSONObject jObj) {
    if (null == jObj)
      return ""; // return empty str
    Iterator<String> it = jObj.keys();
    StringBuilder sb = new StringBuilder();

    try {
      while (it.hasNext()) {
        String key = it.next();
        Object value = jObj.opt(key);
        sb.append(key);
        sb.append('=');
        sb.append(URLEncoder.encode(value.toString(), "utf-8"));

        if (it.hasNext()) {
          sb.append('&');
        }
      }
    } catch (Exception e) {
    }
    return sb.toString();
  }

  /**
   * This and the other DNS setters below do nothing while no resolver exists.
   */
  public void setHttpDnsRegion(String region) {
    if (CUSTOMIZE_DNS != null && !TextUtils.isEmpty(region)) {
      CUSTOMIZE_DNS.setRegion(region);
    }
  }

  public void setUseHttpDns(boolean useHttpDns) {
    bUseHttpDns = useHttpDns;
    if (CUSTOMIZE_DNS != null) {
      CUSTOMIZE_DNS.openHttpDns(useHttpDns);
    }
  }

  public void setCachedIPEnabled(boolean enable, boolean async) {
    if (CUSTOMIZE_DNS != null) {
      CUSTOMIZE_DNS.setCachedIPEnabled(enable, async);
    }
  }

  public void setPreResolveHosts(ArrayList<String> hosts) {
    if (CUSTOMIZE_DNS != null) {
      CUSTOMIZE_DNS.setPreResolveHosts(hosts, false);
    }
  }


  public void setPreResolveHosts(ArrayList<String> hosts, boolean asyncSave) {
    if (CUSTOMIZE_DNS != null) {
      CUSTOMIZE_DNS.setPreResolveHosts(hosts, asyncSave);
    }
  }

  public Result uploadFilesWithoutHeader(String url, Collection<UploadFile> files, JSONObject jParams) {
    // Uses a 15 s timeout.
    return uploadFilesWithoutHeader(url, files, jParams, 15);
  }


  /**
   * Builds a multipart form with one part per file, named by its form name and file name and
   * streamed from disk, plus a "json" part when data is given. The request goes to the upload URL
   * and the reply is parsed as JSON. Returns null for an empty url or any exception while
   * building, such as a null entry in the collection.
   */
  public Result uploadFilesWithoutHeader(String url, Collection<UploadFile> files, JSONObject postData, int timeout) {
    Result result = null;
    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return result;
    }

    try {
      String fullUrl = absoluteUrl(url, true);

      MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
      multipartBuilder.setType(MultipartBody.FORM);
      if (null != files) {
        for (UploadFile uploadFile : files) {
          multipartBuilder.addFormDataPart(uploadFile._form_name,
                  uploadFile._file.getName(),
                  RequestBody.create(MediaType
                          .parse(uploadFile._mimeType),
                          uploadFile._file));
        }
      }
      if (null != postData) {
        multipartBuilder.addFormDataPart("json", postData.toString());
      }

      Request.Builder reqBuilder = new Request.Builder();
      reqBuilder.url(fullUrl);
      reqBuilder.post(multipartBuilder.build());
      HttpRequest req = new HttpRequest(reqBuilder.build());
      result = executeRequestSync(req, true, timeout, postData);
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return result;
  }

  // 同步请求
  private Result executeRequestSync(HttpRequest req, final boolean isJson, int timeout, JSONObject reqJson) {
    // A synchronous call ignores mHttpRequestEnable and blocks the calling thread for up to the
    // timeout.
    if (null == req.mRawRequest) {
      throw new InvalidParameterException("should set mRawRequest for req parameter");
    }
    Result result;

    // DynamicTimeoutInterceptor falls back to this static field for calls without their own
    // recorded timeout, such as downloads.
    HttpEngine.mTimeOut = timeout;

    // The timeout is recorded before execute so DynamicTimeoutInterceptor finds it for this call.
    req.mCall = HTTP_CLIENT.newCall(req.mRawRequest);
    callTimeouts.put(req.mCall, timeout);
    try {
      long startTime = System.currentTimeMillis();
      Response response = req.mCall.execute();

      // Example: a 200 reply that arrives after 3.5 s still reaches DispatchManager and counts as
      // a stats failure, though its Result may succeed.
      if (System.currentTimeMillis() - startTime > (BAD_CONNECTION_SECONDS * 1000)
              || isServerError(response)) {
        DispatchManager.exceptioinOnBaseUrl(req.mCall.request().url().toString());
        netFailStats(req.mCall);
      } else {
        netSuccessStats(req.mCall);
      }

      // Reading the body can throw an IOException, which the catch below turns into a
      // network-error Result. Other exceptions propagate to the public callers, which return null.
      result = parseResponse(req.mCall, response, isJson, reqJson);
      result.mUrl = req.mRawRequest.url().toString();
    } catch (SSLHandshakeException sslHandshakeException) {
      result = new Result();
      result.setThrowable(req.mCall, sslHandshakeException);
      result.mUrl = req.mRawRequest.url().toString();

      DispatchManager.exceptioinOnBaseUrl(req.mCall.request().url().toString());
      netFailStats(req.mCall);
    } catch (IOException e) {
      result = new Result();
      result.setThrowable(req.mCall, e);
      result.mUrl = req.mRawRequest.url().toString();

      DispatchManager.exceptioinOnBaseUrl(req.mCall.request().url().toString());
      netFailStats(req.mCall);
    }
    // Cleanup runs after both the reply and the exception paths so the maps do not keep entries
    // for finished calls.
    if (ipMap.containsKey(req.mCall)) {
      ipMap.remove(req.mCall);
    }
    callTimeouts.remove(req.mCall);

    return result;
  }

  /**
   * When requests are disabled it returns early: netFailStats(null) does nothing for a null call,
   * and the callback is never invoked.
   */
  private void enqueueRequestAsync(final HttpRequest req,final boolean isJson,int timeout,JSONObject reqBody) {
    if (null == req.mRawRequest) {
      throw new InvalidParameterException("should set mRawRequest for req parameter");
    }

    if(!mHttpRequestEnable) {
      netFailStats(null);
      return;
    }

    HttpEngine.mTimeOut = timeout;

    DebugLog.d("enqueueRequest enable");

    req.mCall = HTTP_CLIENT.newCall(req.mRawRequest);
    callTimeouts.put(req.mCall, timeout);
    // Measured before enqueue, so time spent waiting in the dispatcher queue, limited to 10 per
    // host, counts toward the 3 s threshold.
    final long startTime = System.currentTimeMillis();
    req.mCall.enqueue(new Callback() {
      @Override
      public void onFailure(Call call, final IOException e) {
        callTimeouts.remove(call);
        if (!req.isCanceled()) {
          if (null != e) {
            DispatchManager.exceptioinOnBaseUrl(call.request().url().toString());
            netFailStats(call);
          } else {
            netSuccessStats(call);
          }

          final Result result = new Result();
          // This Result carries no status; setThrowable records the exception and its message,
          // so analyze leaves them in place.
          if (null != e) {
            result.setThrowable(call, e);
          }
          result.analyze(isJson);

          result.mUrl = req.mRawRequest.url().toString();
          if (null != req.mCallback) {
            // OkHttp runs these callbacks on its own threads, so the Handler post is the usual
            // path and onComplete always runs on the main thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
              req.mCallback.onComplete(result);
            } else {
              new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                  req.mCallback.onComplete(result);
                }
              });
            }
          }

          // A timeout marks the IP with the current time; LoggingInterceptor clears it after 30
          // minutes.
          if(e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException) {

            if (ipMap.containsKey(call)) {
              String ip = ipMap.get(call);
              if (!TextUtils.isEmpty(ip)) {
                badIps.put(ip, System.currentTimeMillis());
              }
            }
          }

          if (ipMap.containsKey(call)) {
            ipMap.remove(call);
          }
        }
      }

      @Override
      public void onResponse(Call call, final Response response) throws IOException {
        callTimeouts.remove(call);
        if ((System.currentTimeMillis() - startTime) > (BAD_CONNECTION_SECONDS * 1000)
            || HttpEngine.this.isServerError(response)) {
          DispatchManager.exceptioinOnBaseUrl(call.request().url().toString());
          netFailStats(call);
        } else {
          netSuccessStats(call);
        }

        Result parsed;
        try {
          // The body is read on the dispatcher thread, and an IOException while reading becomes an
          // error Result instead of reaching OkHttp.
          parsed = parseResponse(call, response, isJson, reqBody);
        } catch (IOException e) {
          parsed = new Result();
          parsed.setThrowable(call, e);
        }
        final Result result = parsed;
        if (null != req.mCallback) {
          // mUrl is set only when a callback exists, since the Result is otherwise dropped.
          result.mUrl = req.mRawRequest.url().toString();
          if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            req.mCallback.onComplete(result);
          } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                req.mCallback.onComplete(result);
              }
            });
          }
        }

        if (ipMap.containsKey(call)) {
          ipMap.remove(call);
        }

      }
    });

  }



  /**
   * Reads the whole body into memory and decodes it with the response's charset, or UTF-8. retCode
   * is the body length, or -1 without a body, and goes only to the logger. A JSON parse failure
   * sets a parse-error message, so analyze does nothing and _succ stays false. That message
   * includes the raw body unless postData is null.
   */
  private static Result parseResponse(Call call, Response response,
      boolean isJsonRespond, JSONObject postData) throws IOException {
    int retCode;
    Result result = new Result();
    result._httpStatus = response.code();
    result._headers = response.headers();
    ResponseBody body = response.body();
    if (null != body) {
      byte[] bytes = body.bytes();
      result.bodyBytes = bytes;
      retCode = bytes.length;
      MediaType mediaType = body.contentType();

      // OkHttp's charset(default) returns the default when the type has no charset or names an
      // unknown one.
      Charset charset = null == mediaType ? StandardCharsets.UTF_8 : mediaType.charset(StandardCharsets.UTF_8);
      if (null == charset) {
        charset = StandardCharsets.UTF_8;
      }

      result._respondStr = new String(bytes, charset.name());

      body.close();
    } else {
      retCode = -1;
    }


    if (!TextUtils.isEmpty(result._respondStr) && isJsonRespond) {
      try {
        result._obj = new JSONObject(result._respondStr);
      } catch (JSONException e) {
        result._obj = new JSONObject();
        result.setErrMsg("响应解析失败: "
                + (null == postData ? "没有内容" : result._respondStr));
      }
    }
    result.analyze(isJsonRespond);

    if (!result._succ && null != netWorkLoggerListener) {
      netWorkLoggerListener.logAppError(call, response, retCode, result._errMsg);
    }
    return result;
  }

  /**
   * Pairs the raw Request with the Call made for it and an optional callback. Async methods return
   * it so the caller can cancel.
   */
  public static class HttpRequest {

    public static final int kErrorException = 1000;
    public static final int kErrorUnknownHostException = 1002;
    public static final int kErrorNetworkDisconnected = 1001;
    private static final int kErrorTokenAuthFail = -11;

    private Call mCall;
    private Request mRawRequest;
    private CompleteCallback mCallback;

    public boolean _succ;
    public Result.ErrorCate mErrorCate = Result.ErrorCate.kErrorCateDefault;
    private long start_time;

    /**
     * The flag is set first so an onFailure that arrives after cancel skips its callback. mCall
     * stays null until the request is executed or enqueued.
     */
    public void cancel() {
      mCanceled = true;
      if (mCall != null) {
        if (!mCall.isCanceled()) {
          mCall.cancel();
          mCall = null;
        }
      }
    }

    /**
     * Volatile because onFailure reads it on an OkHttp thread.
     */
    private volatile boolean mCanceled = false;

    public boolean isCanceled() {
      return mCanceled;
    }

    public HttpRequest(Request rawReq) {
      mRawRequest = rawReq;
    }

    public HttpRequest(Request rawReq, CompleteCallback callback) {
      mRawRequest = rawReq;
      mCallback = callback;
      start_time = System.currentTimeMillis();
    }

    public static interface CompleteCallback {
      public void onComplete(Result result);
    }

  }

  /**
   * Runs the request as a PostTask through the singleton. A RejectedExecutionException from
   * execute is swallowed, and the task is returned anyway.
   */
  public static PostTask post(String url, JSONObject jRequest, HttpTask.TaskListener listener) {
    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return null;
    }
    HttpEngine httpEngine = HttpEngine.getHttpEngine(AppContextHolder.getContext());
    PostTask task = new PostTask(url,
            httpEngine, jRequest, listener);

    try {
      task.execute();
    } catch (RejectedExecutionException e) {
    }

    return task;
  }


  public static PostTask post(String url, JSONObject jRequest, LinkedHashMap<String, String> headers, HttpTask.TaskListener listener) {
    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return null;
    }
    HttpEngine httpEngine = HttpEngine.getHttpEngine(AppContextHolder.getContext());
    PostTask task = new PostTask(url,
            httpEngine, jRequest, headers, listener);

    try {
      task.execute();
    } catch (RejectedExecutionException e) {
    }

    return task;
  }

  /**
   * Reports the URL's protocol and host and the IP from ipMap, or an empty string when no IP was
   * recorded. Nothing happens for a null call or when no listener is set.
   */
  private void netSuccessStats(Call call) {
    if (call != null) {
      if (null != netStatsListener) {
        String protocol = getProtocol(call.request().url().toString());
        String domain = getDomain(call.request().url().toString());

        netStatsListener.onSuccess(protocol, domain, ipMap.containsKey(call) ? ipMap.get(call) : "");
      }
    }
  }

  private void netFailStats(Call call) {
    if (call != null) {
      if (null != netStatsListener) {
        String protocol = getProtocol(call.request().url().toString());
        String domain = getDomain(call.request().url().toString());
        netStatsListener.onFail(protocol, domain, ipMap.containsKey(call) ? ipMap.get(call) : "");
      }

    }
  }

  /**
   * Falls back to "https" for an empty or malformed URL.
   */
  private String getProtocol(String url) {
    if (TextUtils.isEmpty(url)) {
      return "https";
    }

    String protocol = "https";
    try {
      java.net.URL tempurl = new java.net.URL(url);
      protocol = tempurl.getProtocol();
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
    return protocol;
  }

  // 5xx 视为服务端错误
  private boolean isServerError(Response response) {
    // No response counts as no server error.
    if (response == null) {
      return false;
    }
    int code = response.code();
    return code >= 500 && code <= 599;
  }

  /**
   * A fixed name, so a later resumable download of the same fileName finds the partial data and
   * continues from it.
   */
  private static File downloadTmpFile(String fileName) {
    return new File(fileName + ".tmp");
  }

  public static interface FileCheckCallback {
    void failure(String url);
  }

  public static void setDownloadCheckCallback(FileCheckCallback callback) {
    fileCheckCallback = callback;
  }

  public static String reason(int code) {
    // Delegates to HttpStatus for the reason phrase of a status code.
    return HttpStatus.reason(code);
  }

  public void setUploadHost(ArrayList<String> hostList) {
    if (hostList != null && hostList.size() > 0) {
      mUploadHost = hostList;
    }
  }


  private String absoluteUrl(String url, boolean isUpload) {
    if (mBaseUrl == null) {
      return url;
    }

    if (url == null || url.length() == 0) {
      return mBaseUrl;
    }
    DebugLog.d("======mBaseUrl " + mBaseUrl);
    if (url.startsWith("http:") || url.startsWith("https:")) {
      return url;
    } else {
      if (isUpload) {
        return generateUploadUrl(url);
      } else {
        if (mBaseUrl.endsWith("/") && url.startsWith("/")) {
          return mBaseUrl + url.substring(1);
        } else {
          return mBaseUrl + url;
        }
      }
    }
  }

  public String absoluteUrl(String url) {
    return absoluteUrl(url, false);
  }


  //Use get with get param of url
  public Result httpGet(String url, boolean isJson, LinkedHashMap<String, String> headers) {
    return httpGet(url, isJson, headers, true);
  }

  public Result httpGet(String url, boolean isJson, LinkedHashMap<String, String> headers, boolean appendGetParams) {
    Result result = null;

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return null;
    }

    try {
      String fullUrl = absoluteUrl(url);
      Request.Builder reqBuilder = new Request.Builder();
      if (appendGetParams) {
        if (!fullUrl.contains("?")) {
          fullUrl += "?";

        } else {
          if (!fullUrl.endsWith("&")) {
            fullUrl += "&";
          }
        }
        // When requests are disabled or no writer adds fields, an empty string is appended and the
        // URL ends in "?" or "&".
        fullUrl += jsonToUrlEncoding(appendPostHeaders(null));
      }

      reqBuilder.url(fullUrl);
      reqBuilder.get();

      addHeaders(reqBuilder, headers);

      HttpRequest req = new HttpRequest(reqBuilder.build());
      result = executeRequestSync(req, isJson, 15, null);

    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  /**
   * No query parameters are added here. isRendavelUrl decides whether the reply is parsed as JSON.
   * Returns the handle for cancel, or null for an empty url or an exception.
   */
  public HttpRequest httpGetAsync(String url,
                                  LinkedHashMap<String, String> headers, HttpRequest.CompleteCallback callback) {

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return null;
    }

    try {
      String fullUrl = absoluteUrl(url);
      Request.Builder reqBuilder = new Request.Builder();
      reqBuilder.url(fullUrl);
      reqBuilder.get();

      addHeaders(reqBuilder, headers);

      HttpRequest req = new HttpRequest(reqBuilder.build(), callback);
      enqueueRequestAsync(req, isRendavelUrl(fullUrl), 15, null);
      return req;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  public Result httpPost(String url, JSONObject jRequest, LinkedHashMap<String, String> headers) {
    // The overloads default to a 15 s timeout, no extra headers and JSON parsing.
    return httpPost(url, jRequest, 15, headers);
  }

  public Result httpPost(String url, JSONObject jRequest) {
    return httpPost(url, jRequest, 15, null);
  }

  public Result httpPost(String url, JSONObject jRequest, int timeout) {
    return httpPost(url, jRequest, timeout, null);
  }

  public Result httpPost(String url, JSONObject jRequest, int timeout, LinkedHashMap<String, String> headers) {
    return httpPost(url, jRequest, timeout, headers, true);
  }


  /**
   * The body is the header-adjusted JSON, or "{}" when requests are disabled. The URL gets a sign
   * parameter computed over that exact string. Returns null for an empty url or any exception.
   */
  public Result httpPost(String url, JSONObject jRequest, int timeout, LinkedHashMap<String, String> headers, boolean isJson) {
    Result result = null;

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return null;
    }

    try {
      String fullUrl = absoluteUrl(url);
      JSONObject jAdjust = appendPostHeaders(jRequest);
      String postStr = null == jAdjust ? "{}" : jAdjust.toString();

      // sdk 加上签名
      String finalUrl = appendSign(fullUrl, sign(postStr));

      Request.Builder reqBuilder = new Request.Builder();
      reqBuilder.url(finalUrl);
      // The body is the same string that was signed above; changing either one alone makes the
      // sign value no longer match the body.
      reqBuilder.post(RequestBody.create(JSON, postStr));

      addHeaders(reqBuilder, headers);

      HttpRequest req = new HttpRequest(reqBuilder.build());
      result = executeRequestSync(req, isJson, timeout, jAdjust);
      return result;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return result;
  }

  public void httpPostAsync(String url, byte[] pbData,
                            HttpRequest.CompleteCallback callback, int timeout) {
    httpPostAsync(url, pbData, callback, timeout, null);
  }

  /**
   * Sends raw bytes as application/octet-stream with no signing and no added body fields, and
   * parses the reply as JSON. Headers, including the trace id, are added only when a map is given.
   */
  public void httpPostAsync(String url, byte[] pbData,
                            HttpRequest.CompleteCallback callback, int timeout, LinkedHashMap<String, String> headers) {

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return;
    }

    try {
      String fullUrl = absoluteUrl(url);

      Request.Builder reqBuilder = new Request.Builder();
      reqBuilder.url(fullUrl);
      reqBuilder.post(RequestBody.create(STREAM, pbData));

      HttpRequest req;
      if (headers != null) {
        addHeaders(reqBuilder, headers);
        req = new HttpRequest(reqBuilder.build(), callback);
      } else {
        req = new HttpRequest(reqBuilder.build(), callback);
      }
      enqueueRequestAsync(req, true, timeout, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Signed like httpPost, with a 15 s timeout and no addHeaders call, so no trace id is sent.
   */
  public HttpRequest httpPostAsync(String url, JSONObject jRequest,
                                   HttpRequest.CompleteCallback callback) {

    try {
      if (TextUtils.isEmpty(url)) {
        DebugLog.e("url is null, please check");
        return null;
      }

      String fullUrl = absoluteUrl(url);
      JSONObject jAdjust = appendPostHeaders(jRequest);

      Request.Builder reqBuilder = new Request.Builder();

      String postStr = null == jAdjust ? "{}" : jAdjust.toString();

      String finalUrl = appendSign(fullUrl, sign(postStr));

      reqBuilder.url(finalUrl);
      reqBuilder.post(RequestBody.create(JSON, postStr));
      HttpRequest req = new HttpRequest(reqBuilder.build(), callback);
      enqueueRequestAsync(req, true, 15, jAdjust);
      return req;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Sends one file through uploadFiles, so the header writer's fields are added to the "json"
   * part.
   */
  public Result uploadFile(String url, UploadFile file, JSONObject postData) {
    Collection<UploadFile> files = new ArrayList<UploadFile>(1);
    files.add(file);

    return uploadFiles(url, files, postData, 15);
  }

  /**
   * Sends the bytes as a part whose form name is the file argument and whose file name is "file",
   * after an optional "json" part. Returns null for an empty url or any exception.
   */
  public Result uploadBlock(String url, String file, byte[] data, JSONObject postData) {
    Result result = null;

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return null;
    }

    try {
      String fullUrl = absoluteUrl(url, true);
      JSONObject jAdjust = appendPostHeaders(postData);

      MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
      multipartBuilder.setType(MultipartBody.FORM);

      if (null != jAdjust)
        multipartBuilder.addFormDataPart("json", jAdjust.toString());
      RequestBody fileBody = RequestBody.create(STREAM, data);

      multipartBuilder.addFormDataPart(file, "file", fileBody);
      Request.Builder reqBuilder = new Request.Builder();
      reqBuilder.url(fullUrl);
      reqBuilder.post(multipartBuilder.build());

      HttpRequest req = new HttpRequest(reqBuilder.build());

      return executeRequestSync(req, true, 15, jAdjust);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  public Result uploadFiles(String url, Collection<UploadFile> files, JSONObject jParams) {
    return uploadFiles(url, files, jParams, 15);
  }

  public Result uploadFiles(String url, Collection<UploadFile> files, JSONObject jParams, int timeout) {
    // When requests are disabled this is null, and the upload is sent without a "json" part.
    JSONObject jAdjust = appendPostHeaders(jParams);
    return uploadFilesWithoutHeader(url, files, jAdjust, timeout);
  }

  public String appendSign(String originUrl, String sign) {
    String signSuffix = "?";
    if (originUrl.contains("?")) {
      signSuffix = "&";
    }
    return originUrl + signSuffix + "sign" + "=" + sign + "&v=1";
  }

  /**
   * Turns the bytes returned by StringKit.encodeMD5Native into a string using the platform's
   * default charset.
   */
  public String sign(String content) {
    String sign = "";
    StringKit kit = new StringKit();
    byte[] signBytes = kit.encodeMD5Native(content);
    sign = new String(signBytes);
    return sign;
  }

  /**
   * Matches by suffix only, so "/upload/photo?x=1" is not treated as an upload path.
   */
  private boolean isUploadUrl(String url) {

    if (TextUtils.isEmpty(url)) {
      return false;
    }

    for (String item : mUploadPath) {
      if (!TextUtils.isEmpty(url) && url.endsWith(item)) {
        return true;
      }
    }
    return false;
  }

  private String generateUploadUrl(String url) {
    if (!url.startsWith("/")) {
      url = "/" + url;
    }
    if (!isUploadUrl(url) || sIsTestEnv) {
      return (mBaseUrl.endsWith("/") ? mBaseUrl.substring(0, mBaseUrl.length() - 1) : mBaseUrl) + url;
    }

    String orgUrl = null;
    if (mBaseUrl.endsWith("/")) {
      orgUrl = mBaseUrl.substring(0, mBaseUrl.length() - 1) + url;
    } else {
      orgUrl = mBaseUrl + url;
    }

    return orgUrl.replace(Uri.parse(mBaseUrl).getHost(), mUploadUrl);
  }

  /**
   * Downloads into a temp file and can resume with a Range header. It can require a verification
   * header and reports progress at most once per time ms. It checks Content-MD5, or else
   * Content-Length, then renames the temp file to the target, optionally adding a suffix from the
   * content type. The Result is analyzed in plain mode.
   */
  public Result dowloadFileWithSufix(String url, String fileName, JSONObject jParams, boolean canResume, boolean checkHeader, boolean appendPostSuffix, DownloadTask.ProgressListener listener,int time) {
    Result result = null;

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return result;
    }

    String fullUrl = absoluteUrl(url);
    File fTmp = null;
    if (canResume) {
      fTmp = downloadTmpFile(fileName);
    } else {
      // A non-resumable download uses a random suffix from 0 to 999 and deletes any leftover file
      // with that name.
      fTmp = new File(fileName + ".tmp." +
              ((int) (Math.random() * 1000)));
      fTmp.delete();
    }

    File sDir = fTmp.getParentFile();
    if (null != sDir && !sDir.exists()) {
      sDir.mkdirs();
    }

    Request.Builder builder = new Request.Builder();
    builder.url(fullUrl);
    // Sends a JSON POST when parameters are given and a GET otherwise.
    if (null == jParams) {
      builder.get();
    } else {
      builder.post(RequestBody.create(JSON, jParams.toString()));
    }

    if (canResume) {
      long existedLen = fTmp.length();

      if (existedLen > 0) {
        // Example: 1000 bytes already in the temp file give "Range: bytes=1000-".
        builder.header("Range", "bytes=" + (existedLen) + "-");
      }
    }

    result = new Result();
    // No callTimeouts entry is recorded, so the timeout comes from mTimeOut.
    Call call = HTTP_CLIENT.newCall(builder.build());

    Response response = null;
    boolean ok;
    InputStream is = null;
    FileOutputStream os = null;

    try {
      response = call.execute();
      result._httpStatus = response.code();
      result._headers = response.headers();
      ok = result.isHttpSucc();

      // Only the presence of an "sdserververify" header is checked; its value is ignored.
      if (ok && checkHeader) {
        List<String> versionServer = response
                .headers("sdserververify");
        if (null == versionServer || versionServer.size() == 0) {
          ok = false;
          result.setErrMsg("响应头校验失败");
        }
      }

      if (ok) {
        List<String> rangeServer = response.headers("Content-Range");
        long tmpSize = fTmp.length();
        // With no Content-Range header, the server sent the whole file, so the old partial data is
        // deleted instead of having the full body appended to it.
        if (tmpSize > 0) {
          if (null == rangeServer || rangeServer.size() == 0) {
            fTmp.delete();
          }
        }

        // The bytes kept from earlier attempts; the length check below compares Content-Length
        // with only the bytes this reply added.
        long resumedLen = fTmp.length();
        ResponseBody body = (response.body());
        if (null != body) {
          byte[] buf = new byte[BUF_SIZE];
          int length = 0;

          long tmpLen = fTmp.length();
          // contentLength is -1 when unknown, so the reported total is then one less than the
          // bytes already stored.
          long total = tmpLen + body.contentLength();

          if (null != listener) {
            listener.onDownloadProgressUpdate((int) total, (int) tmpLen);
          }

          // Append mode only for resumable downloads, so the body continues after the kept bytes.
          os = new FileOutputStream(fTmp, canResume);
          is = body.byteStream();
          long lastTime = 0l;
          while ((length = is.read(buf)) != -1) {
            os.write(buf, 0, length);

            if (null != listener) {
              tmpLen += length;
              long now = System.currentTimeMillis();
              // lastTime starts at 0, so the first chunk always reports progress and later ones
              // wait at least time ms.
              if (now > lastTime + time) {
                lastTime = now;
                listener.onDownloadProgressUpdate(
                        (int) total, (int) tmpLen);
              }
            }
          }

        }

        String downloadMD5 = null;
        String contentMD5 = null;
        String downContentLength = null;
        boolean isEncodingChunk = false;
        String contentType = null;
        if (result._headers != null) {
          // Header names are compared in lower case, and get returns the last value sent for a
          // name.
          for (String name : result._headers.names()) {
            if (name != null) {
              if (TextUtils.equals(name.toLowerCase(), "content-md5")
                      && result._headers != null) {
                contentMD5 = result._headers.get(name);
              }

              if (TextUtils.equals(name.toLowerCase(), "content-length")
                      && result._headers != null) {
                downContentLength = result._headers.get(name);
              }

              // Any Content-Encoding header, whatever its value, sets this flag.
              if (TextUtils.equals(name.toLowerCase(), "content-encoding")) {
                isEncodingChunk = true;
              }

              if (TextUtils.equals(name.toLowerCase(), "content-type")) {
                contentType = result._headers.get(name);
              }
            }
          }
        }
        if (0 ==  fTmp.length()) {
          // An empty temp file forces status 404. analyze then fails the 2xx check, finds no body,
          // and reports code 404 with the not-found-file message.
          result._httpStatus = SC_NOT_FOUND;
        } else {
          File fToDel;
          // Example: "image/png" gives the suffix "png", so "pic" becomes "pic.png" unless
          // fileName already ends with ".png".
          if (!TextUtils.isEmpty(contentType) && appendPostSuffix) {
            String[] items = contentType.split("/");
            if (items.length == 2 &&
                    !fileName.endsWith("." + items[1])) {
              fToDel = new File(fileName + "." + items[1]);
              result._downFilePath = fileName + "." + items[1];
              result._contentType = contentType;
            } else {
              fToDel = new File(fileName);
            }
          } else {
            fToDel = new File(fileName);
          }
          // The target is deleted first so the rename can replace an existing file.
          fToDel.delete();
          if (!fTmp.renameTo(fToDel)) {
            result.setErrMsg("重命名文件失败");
          }else {
            // Without Content-MD5 only the length is checked, and a mismatch deletes the renamed
            // file.
            if(TextUtils.isEmpty(contentMD5)){
              // The declared length is compared as a decimal string with the bytes this reply added. The check
              // is skipped when any Content-Encoding header was present, since the decoded size
              // differs.
              if(!isEncodingChunk && !TextUtils.isEmpty(downContentLength) && TextUtils.isDigitsOnly(downContentLength) && !TextUtils.equals(downContentLength,String.valueOf(fToDel.length() - resumedLen))){
                fToDel.delete();
                result.setErrMsg("文件大小不匹配");
                notifyFileCheckFailured("getFile response data error, fileUrl: " + fullUrl + ", download length: " + fToDel.length() + ", Content-Length: " + downContentLength);
              }
            } else {
              // An empty digest means the MD5 could not be computed, and the length check is used
              // instead.
              downloadMD5 = getDownloadMd5(fToDel);
              if (!TextUtils.isEmpty(downloadMD5)) {
                // trim removes the line break that Base64.DEFAULT adds at the end.
                if (!TextUtils.equals(contentMD5.trim(), downloadMD5.trim())) {
                  result.setErrMsg("文件MD5校验失败");
                  if (!fToDel.delete()) {
                    Log.e("download",
                            "delete file failure: " + fToDel.getAbsolutePath());
                  }
                  Log.i("download", "check failure");
                  notifyFileCheckFailured("getFile response data MD5 error, fileUrl: " + fullUrl + ", data length: " + fToDel.length() + ", responseMD5: " + contentMD5 + ", fileMD5:" + downloadMD5.trim());
                } else {
                  Log.i("download", "check success");
                }
              } else {
                if(!isEncodingChunk && !TextUtils.isEmpty(downContentLength) && TextUtils.isDigitsOnly(downContentLength) && !TextUtils.equals(downContentLength,String.valueOf(fToDel.length() - resumedLen))){
                  fToDel.delete();
                  result.setErrMsg("文件大小不匹配");
                  notifyFileCheckFailured("getFile response data error, fileUrl: " + fullUrl + ", download length: " + fToDel.length() + ", Content-Length: " + downContentLength);
                }
              }
            }
          }

        }
      } else {
        // A failed status closes the response at once so its connection is released.
        response.close();
      }
    } catch (IOException e) {
      Log.e(HttpEngine.this.getClass().getSimpleName(),
              e.getMessage());
      // setThrowable then replaces this message with its own localized one, so the exception's
      // text is kept only in _error.
      result.setErrMsg(e.getMessage());
      result.setThrowable(call, e);
    } finally {
      // Closing the body stream here also releases the response and its connection.
      if (null != os) {
        try {
          os.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      if (null != is) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    ipMap.remove(call);
    // A resumable temp file is kept after a failure so the next attempt can continue from it.
    // After a successful rename it no longer exists.
    if (!canResume) {
      fTmp.delete();
    }
    // Any failure above has already set _errMsg, so this only sets _succ from the status. A 206
    // partial reply counts as success.
    result.analyze(false);

    return result;
  }

  private void notifyFileCheckFailured(String url) {
    if (fileCheckCallback != null) {
      fileCheckCallback.failure(url);
    }
  }

  /**
   * Converts FileUtils' hex digest to bytes, then to Base64, so it can be compared with a
   * Content-MD5 header. Returns an empty string on any failure.
   */
  private String getDownloadMd5(File file) {
    String md5 = null;
    if (file != null) {
      try {
        md5 = Base64.encodeToString(HexCodec.decodeHex(FileUtils.MD5(file)), Base64.DEFAULT);
      } catch (Throwable ex) {
        ex.printStackTrace();
      }
    }
    return md5 != null ? md5 : "";
  }

  /**
   * The same download without appending a content-type suffix to the file name.
   */
  public Result downloadFile(String url, String fileName, JSONObject jParams, boolean canResume,
                             boolean checkHeader, DownloadTask.ProgressListener listener,int time) {
    return dowloadFileWithSufix(url, fileName, jParams, canResume, checkHeader, false, listener,time);
  }

  /**
   * The caller must read and close the returned stream. Returns null for an empty url, a non-2xx
   * status or an IOException. The IP entry is removed while the stream may still be open.
   */
  public InputStream downloadInputStream(String url) {
    InputStream is = null;

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return is;
    }
    String fullUrl = absoluteUrl(url);
    Request.Builder builder = new Request.Builder();
    builder.url(fullUrl);
    builder.get();
    Result result = new Result();
    Call call = HTTP_CLIENT.newCall(builder.build());
    Response response = null;
    try {
      response = call.execute();
      result._httpStatus = response.code();
      result._headers = response.headers();
      boolean ok = result.isHttpSucc();

      if (ok) {
        ResponseBody body = (response.body());

        if (null != body) {
          is = body.byteStream();
        }
      } else {
        response.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    ipMap.remove(call);
    return is;
  }

  /**
   * Like downloadInputStream, but an IOException from execute reaches the caller, and the IP entry
   * is removed in finally on both paths.
   */
  public InputStream downloadInputStreamWithException(String url) throws IOException {
    InputStream is = null;

    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return is;
    }
    String fullUrl = absoluteUrl(url);
    Request.Builder builder = new Request.Builder();
    builder.url(fullUrl);
    builder.get();
    Result result = new Result();
    Call call = HTTP_CLIENT.newCall(builder.build());
    Response response;
    try {
      response = call.execute();
    } finally {
      ipMap.remove(call);
    }
    result._httpStatus = response.code();
    result._headers = response.headers();
    boolean ok = result.isHttpSucc();

    if (ok) {
      ResponseBody body = (response.body());

      if (null != body) {
        is = body.byteStream();
      }
    } else {
      response.close();
    }

    return is;
  }

  /**
   * Headers.of builds the request headers from the map. analyze is not called, so _succ stays
   * false even on success; callers read _httpStatus and _inputSteam, and must close the stream.
   */
  public Result downloadInputStream(String url, Map<String, String> headers) {
    if (TextUtils.isEmpty(url)) {
      DebugLog.e("url is null, please check");
      return null;
    }
    String fullUrl = absoluteUrl(url);
    Request.Builder builder = new Request.Builder();
    if (headers != null) {
      Headers header = Headers.of(headers);
      builder.headers(header);
    }
    builder.url(fullUrl);
    builder.get();
    Result result = new Result();
    Call call = HTTP_CLIENT.newCall(builder.build());
    Response response = null;
    try {
      response = call.execute();
      result._httpStatus = response.code();
      result._headers = response.headers();
      boolean ok = result.isHttpSucc();

      if (ok) {
        ResponseBody body = (response.body());
        if (null != body) {
          result._inputSteam = body.byteStream();
        }
      } else {
        response.close();
      }
    } catch (IOException e) {
      result.setThrowable(call, e);
    }
    ipMap.remove(call);
    return result;
  }
}
