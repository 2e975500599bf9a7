/*
 * Static facade that turns app events into JSON payloads and hands them to per-category loggers
 * obtained from LogManager (action, behavior, debug, business, network stats, webview,
 * buried-point, rtc, ping, classroom), or forwards crash, ANR and performance data to
 * MonitorReporter. preInit configures and initializes the LogManager singleton with a base URL,
 * and delayInit later attaches the user and device identity. Most report methods follow one path:
 * fetch a logger, return quietly when it is null, build a JSONObject, and call log with a numeric
 * event type and an optional LogIndex, catching JSONException locally. Shared state includes the
 * DEBUG flag set by delayInit, the static delay and real-time switches on LogManager2, and the
 * LogSchemaBuilder test mode, which decides whether buried points are sent at once or delayed.
 */
package com.app.log;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.velraria.utils.Account;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.SessionHolder;
import com.obvalia.log.DeviceInfo;

import app.resources4.ViewIds;
import app.stat.spm.Spm;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分析上报工具类
 */
public class TKLogReporter {

	private static final String TAG = "TKLog";
	/**
	 * Stays false until delayInit runs. While true, d() prints locally instead of uploading, and
	 * behavior() and reportBusiness() also echo their input to the debug log.
	 */
	private static boolean DEBUG;
	/**
	 * Holds the context passed to preInit for the lifetime of the process, since it is a static
	 * field.
	 */
	private static Context mContext;
	
	/**
	 * 使用前置初始化
	 * @param context
	 * @param url
	 */
	public static void preInit(Context context, String url) {
		// The config is built from the context and base URL and then handed to the singleton's
		// init, so the URL has to be set before init is called.
		mContext = context;
		LogManager manager = LogManager.instance();
		CameraEngine config = new LogConfig(context);
		config.setBaseUrl(url);
		manager.init(context, config);
	}

	/**
	 * 设置用户和设备标识，并在用户切换时更新
	 * 
	 * @param debug
	 */
	public static void delayInit(boolean debug) {
		DEBUG = debug;
		// Uses the same LogManager singleton that preInit initialized.
		final LogManager manager = LogManager.instance();
		// The device id is read once here and reused by the listener below, so only the user id
		// changes when the account switches.
		final String deviceID = AppStatus.getAppHelper().deviceID();
		final Account account = AppStatus.getAccount();
		// The identifier is set before manager.delayInit(), so whatever delayInit does already has
		// the current user and device.
		manager.setIdentifier(account.getUserId(), deviceID);
		manager.delayInit();

		// On each user change the identifier is re-set with the new user id and the device id
		// captured above.
		account.registerOnUserChangedListener(new Account.UserChangedListener() {
            @Override
            public void onUserChanged() {
                manager.setIdentifier(account.getUserId(), deviceID);
            }
        });
	}
	
	/**
	 * Supplies request headers for log uploads by letting the engine's HTTP engine append its POST
	 * headers to a fresh JSON object on each call.
	 */
	private static class LogConfig extends CameraEngine {

		LogConfig(Context context) {
			super(context);
		}

		@Override
		protected JSONObject headers() {
			JSONObject json = new JSONObject();
			getHttpEngine().appendPostHeaders(json);
			return json;
		}
	}

	/** 网络统计 */
	static void netStats(Map<NetStatsLogger.ConnectionKey, NetStatsLogger.ConnectionStats> statsMap, long servertime) {
		// Delegates with a null LogIndex.
		netStats(statsMap, servertime, null);
	}

	/** 网络统计 */
	static void netStats(Map<NetStatsLogger.ConnectionKey, NetStatsLogger.ConnectionStats> statsMap, long servertime, LogIndex index) {
		LogManager2 logger = LogManager.getNetStatsLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			// Reports a fixed one-minute window that ends at the given server time, e.g.
			// servertime 1,000,000 gives begints 940,000 and endts 1,000,000.
			json.put("begints", servertime - 60 * 1000);
			json.put("endts", servertime);
			JSONArray jsonArray = new JSONArray();
			for (NetStatsLogger.ConnectionKey key : statsMap.keySet()) {
				NetStatsLogger.ConnectionStats stats = statsMap.get(key);
				// A key mapped to null is skipped, so it adds no entry to the netstats array.
				if (stats == null) {
					continue;
				}
				JSONObject subJson = new JSONObject();
				subJson.put("protocol", key.getProtocol());
				subJson.put("domain", key.getDomain());
				subJson.put("ip", key.getIp());
				subJson.put("succcount", stats.getSuccessCount());
				subJson.put("failcount", stats.getFailCount());
				// The messages field is written only when the stats hold at least one message, and
				// it is serialized with toString rather than as a JSON array.
				if (!stats.getMessages().isEmpty()) {
					subJson.put("messages", stats.getMessages().toString());
				}
				jsonArray.put(subJson);
			}
			json.put("netstats", jsonArray);
			// Uploads as event type 11001 and also echoes the same payload to the debug log at
			// error level.
			logger.log(11001, json.toString(), index);
			DebugLog.e(json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/** 获取埋点logger(http) */
	public static HttpNetLogger networkLogger() {
		return LogManager.getNetworkLogger();
	}

	/**
	 * event:3
	 * */
	public static void reportEvent(String event, String tag) {
		// Delegates with no extra params and a null LogIndex, sent as event type 3.
		reportEvent(event, tag, null, null);
	}

	/**
	 * event:3
	 * */
	public static void reportEvent(String event, String tag, Map<String, String> params) {
		reportEvent(event, tag, params, null);

	}

	/**
	 * event:3
	 * */
	public static void reportEvent(String event, String tag, Map<String, String> params, LogIndex pingx) {
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			JSONObject paramJson = new JSONObject();
			paramJson.put("event", event);
			paramJson.put("tag", tag);
			json.put("param", paramJson);
			// The event and tag go in the nested "param" object, and extra params become top-level
			// keys. A "param" key is removed from the passed map itself first, because putting it
			// would overwrite the nested object.
			if (params != null && params.size() > 0) {
				params.remove("param");
				if (params.size() > 0) {
					for (String key : params.keySet()) {
						String value = params.get(key);
						// Entries with an empty or null key or value are dropped, e.g.
						// {"a":"1","b":""} adds only "a".
						if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
							continue;
						}
						json.put(key, value);
					}
				}
			}
			// Sent as event type 3 with the optional LogIndex.
			logger.log(3, json.toString(), pingx);
		} catch (JSONException e) {
			DebugLog.e(e.getMessage());
		}
	}

	/**
	 * 最新的自定义埋点的API
	 * @param delayed 是否延迟上报
	 * @param eventType 事件类型
	 * @param eventName 具体事件名称
	 * @param eventExtr 自定义事件附加内容
	 * @param spmArray
	 */
	public static void reportEventBuried(boolean delayed,int eventType,String eventName
			,String eventExtr,Spm[] spmArray){
		// Uses 2 as the default sub-type.
		reportEventBuried(delayed, eventType, 2, eventName, eventExtr,spmArray);
	}
	
	/**
	 * 最新的自定义埋点的API
	 * @param delayed 是否延迟上报
	 * @param eventType 事件类型
	 * @param eventSubType 子事件类型
	 * @param eventName 具体事件名称
	 * @param eventExtr 自定义事件附加内容
	 * @param spmArray
	 */
	public static void reportEventBuried(boolean delayed,int eventType,int eventSubType,String eventName
			,String eventExtr,Spm[] spmArray){
		// Before the real report, a diagnostic entry is written to the action logger when no spm
		// array is given. Any exception here, including a null action logger, is swallowed so the
		// report below still goes ahead.
		if(spmArray==null){
			try {
				LogManager2 logger = LogManager.getActionLogger();
				JSONObject json = new JSONObject();
				json.put("eventType", eventType);
				if(!TextUtils.isEmpty(eventExtr)){
					json.put("eventContent", eventExtr);
				}
				// Both fields write the same "eventContent" key, so when both strings are
				// non-empty, eventName replaces eventExtr.
				if(!TextUtils.isEmpty(eventName)){
					json.put("eventContent", eventName);
				}
				json.put("spminfo", "spm is null");
				logger.log(json.toString());
			} catch (Exception ignored) {
			}
		}else{
			// Only spm entries whose isIllegal() is true produce a diagnostic, one action-log
			// entry per illegal spm. The report below still runs with the whole array.
			for (Spm spm : spmArray) {
				if(spm.isIllegal()){
					try {
						LogManager2 logger = LogManager.getActionLogger();
						JSONObject json = new JSONObject();
						json.put("eventType", eventType);
						if(!TextUtils.isEmpty(eventExtr)){
							json.put("eventContent", eventExtr);
						}
						if(!TextUtils.isEmpty(eventName)){
							json.put("eventContent", eventName);
						}
						json.put("spminfo", "spm is illegal");
						json.put("spm_error", spm.toString());
						logger.log(json.toString());
					} catch (Exception ignored) {
					}
				}
			}
		}
		LogManager2 logger = null;
		// The delayed logger is used only when delayed is requested and test mode is off, so in
		// test mode every buried point goes to the immediate logger.
		if(!LogSchemaBuilder.instance().isTestMode() && delayed){
			logger = LogManager.getBuriedDelayedLogger();
		}else{
			logger = LogManager.getBuriedImmediatelyLogger();
		}
		if (logger == null) {
			return;
		}
		try {
			// eventName must parse as a JSON object. Otherwise the report is dropped after a debug
			// message, while any diagnostic entries above have already been logged.
			new JSONObject(eventName);
		} catch (JSONException e) {
			DebugLog.e("custom event content is not json tpye. Please check !!!!!!!!");
			return;
		}
		logger.log(eventType, eventSubType, eventName, eventExtr,spmArray);
	}
	
	/**
	 * 最新的自定义埋点的API
	 * @param delayed 是否延迟上报
	 * @param eventType 事件类型
	 * @param eventName 具体事件名称
	 * @param eventExtr 自定义事件附加内容
	 * @param spmArray
	 */
	public static void reportCustomBuried(boolean delayed,int eventType,String eventName,String eventExtr
			,Spm[] spmArray){
		// Same as reportEventBuried with the default sub-type 2.
		reportEventBuried(delayed, eventType, 2, eventName, eventExtr,spmArray);
	}
	
	/**
	 * 最新的自定义埋点的API
	 * @param delayed 是否延迟上报
	 * @param eventType 事件类型
	 * @param eventSubType 子事件类型
	 * @param eventName 具体事件名称
	 * @param eventExtr 自定义事件附加内容
	 * @param spmArray
	 */
	public static void reportCustomBuried(boolean delayed,int eventType,int eventSubType,String eventName,String eventExtr
			,Spm[] spmArray){
		// Passes straight through to reportEventBuried with the caller's sub-type.
		reportEventBuried(delayed, eventType, eventSubType, eventName, eventExtr,spmArray);
	}
	
	/**
	 * 用户安装软件信息
	 * */
	public static void reportInstallInfo(String installations) {
		// Delegates with a null LogIndex.
		reportInstallInfo(installations, null);
	}

	/**
	 * 一些 弹窗 ， 给了用户，进行了 确定、 允许、 快速 这种类型的操作 都进行上报
	 * @param type PopupType
	 * @param action 按钮名称 中文描述
	 * */
	public static void reportPopup(String type, String action) {
		// Delegates with a null LogIndex.
		reportPopup(type, action, null);
	}

	/**
	 * 用户安装软件信息
	 * event:7
	 * */
	@Deprecated
	public static void reportInstallInfo(String installations, LogIndex pingx) {
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			JSONObject paramJson = new JSONObject();
			paramJson.put("installations", installations);
			json.put("param", paramJson);
			// The installations string is nested under param.installations and sent as event type
			// 7.
			logger.log(7, json.toString(), pingx);
		} catch (JSONException e) {
			DebugLog.e(e.getMessage());
		}

	}

	/**
	 * 一些 弹窗 ， 给了用户，进行了 确定、 允许、 快速 这种类型的操作 都进行上报
	 * event:8
	 *@param type PopupType
	 * @param action 按钮名称 中文描述
	 * */
	public static void reportPopup(String type, String action, LogIndex pingx) {
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			// The popup type goes in "name" and the button action in "action", at top level, as
			// event type 8.
			json.put("name", type);
			json.put("action", action);
			logger.log(8, json.toString(), pingx);
		} catch (JSONException e) {
			DebugLog.e(e.getMessage());
		}
	}

	/**
	 * 上报安装的所有软件
	 * event:700002
	 * */
	public static void reportInstallInfoNew(String installations, LogIndex pingx) {
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			JSONObject paramJson = new JSONObject();
			// Unlike reportInstallInfo, the same kind of string goes under param.friends and is
			// sent as event type 700002.
			paramJson.put("friends", installations);
			json.put("param", paramJson);
			logger.log(700002, json.toString(), pingx);
		} catch (JSONException e) {
			DebugLog.e(e.getMessage());
		}
	}

	/**
	 * 关键点点击 事件
	 * 一些关键点击事件，例如指导页点击get it 、 确定、 允许、 快速
	 *@param refobj PopupType
	 * @param obj 按钮名称 中文描述
	 * event:4
	 * */
	public static void buttonClick(String obj, String refobj) {
		buttonClick(obj, refobj, null);
	}

	/**
	 * 关键点击事件
	 *@param refobj PopupType
	 * @param obj 按钮名称 中文描述
	 * event:4
	 * @param pingx
	 */
	public static void buttonClick(String obj, String refobj, LogIndex pingx) {
		// A click is reported only when both obj and refobj are non-empty. Nothing is logged
		// otherwise.
		if (TextUtils.isEmpty(obj) || TextUtils.isEmpty(refobj)) {
			return;
		}
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("obj", obj);
			json.put("refobj", refobj);
			// Adds the current value of SessionHolder.sessionId so click, enter and leave events
			// can be grouped by session.
			json.put("session", SessionHolder.sessionId);
			logger.log(4, json.toString(), pingx);
		} catch (JSONException ignored) {
		}
	}

	/**
	 * 页面进入事件
	 * event:1
	 * @param page
	 * @param obj
	 * */
	public static void activityEnter(String page, String obj) {
		activityEnter(page, obj, null);
	}

	/**
	 * 页面进入事件
	 *  event:1
	 * @param page
	 * @param obj
	 * @param pingx
	 */
	public static void activityEnter(String page, String obj, LogIndex pingx) {
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			// A null or empty page or obj is written as an empty string, so page-enter events are
			// never skipped for missing names.
			json.put("refobj", TextUtils.isEmpty(page) ? "" : page);
			json.put("obj", TextUtils.isEmpty(obj) ? "" : obj);
			json.put("session", SessionHolder.sessionId);
			logger.log(1, json.toString(), pingx);
		} catch (JSONException e) {
			DebugLog.e(e.getMessage());
		}
	}

	/**
	 *@param staySeconds 停留时间
	 */
	public static void activityLeave(String obj, int staySeconds) {
		activityLeave(obj, staySeconds, null);
	}

	/**
	 * 事件 2
	 *@param staySeconds 停留时间
	 * @param pingx
	 */
	public static void activityLeave(String obj, int staySeconds, LogIndex pingx) {
		// A leave event without a page object is dropped, unlike activityEnter, which substitutes
		// an empty string.
		if (TextUtils.isEmpty(obj)) {
			return;
		}
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("obj", obj);
			// staySeconds is sent as given, with no range check, under event type 2.
			json.put("stayseconds", staySeconds);
			json.put("session", SessionHolder.sessionId);
			logger.log(2, json.toString(), pingx);
		} catch (JSONException e) {
			DebugLog.e(e.getMessage());
		}
	}

	/**
	 * app start 事件 5
	 **/
	public static void appStart() {
		appStart(null);
	}

	/**
	 * app start 事件 5
	 * @param pingx
	 */
	public static void appStart(LogIndex pingx) {
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject paramJson = new JSONObject();
			// param.type 1 marks app start. appFront sends the same event type 5 with type 2, so
			// the two are told apart only by this field.
			paramJson.put("type", 1);
			paramJson.put("product-name", Build.PRODUCT); //String 生产这个版本的名称
			paramJson.put("product-board", Build.BOARD); //String  底板名
			paramJson.put("product-brand", Build.BRAND); //String  品牌
			paramJson.put("product-device", Build.DEVICE); //String 手机设备详细信息
			paramJson.put("product-manufacturer", Build.MANUFACTURER); //String 设备生产商
			paramJson.put("os", "Android");
			paramJson.put("dpi", DeviceInfo.getDpi());
			paramJson.put("is_jailbreak", DeviceInfo.isRootSystem()); //	boolean	是否越狱
			paramJson.put("carrier", DeviceInfo.getCarrier());
			paramJson.put("package", DeviceInfo.getPackageName());
			// The supported ABIs array is flattened to one string by DeviceInfo.arrayToString.
			paramJson.put("cpu_type", DeviceInfo.arrayToString(Build.SUPPORTED_ABIS));
			JSONObject json = new JSONObject();
			json.put("param", paramJson);
			logger.log(5, json.toString(), pingx);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * app 切到前台 事件 5
	 * @param refobj 切前台的时候当前WEBVIEW的URL
	 */
	public static void appFront(String refobj) {
		appFront(refobj, null);
	}

	/**
	 * app 切到前台 事件 5
	 * @param refobj 切前台的时候当前WEBVIEW的URL
	 * @param pingx
	 */
	public static void appFront(String refobj, LogIndex pingx) {
		LogManager2 logger = LogManager.getActionLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject paramJson = new JSONObject();
			// param.type 2 marks a return to the foreground, with the URL passed as refobj at top
			// level.
			paramJson.put("type", 2);
			JSONObject json = new JSONObject();
			json.put("refobj", refobj);
			json.put("param", paramJson);
			logger.log(5, json.toString(), pingx);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the view-id constant used as a tag key for a scroll item's position.
	 */
	public static int getScrollViewPostionTag(){
	    return ViewIds.auto_report_scroll_item_postion;
    }

    /**
     * Returns the view-id constant used as a tag key for custom report data on a view.
     */
    public static int getReportViewTag(){
        return ViewIds.auto_customer_report_tag;
    }

    /**
     * Returns the view-id constant used as a tag key to mark a scroll view.
     */
    public static int getScrollViewTag() {
        return 	ViewIds.auto_report_scroll;
    }

	/**
	 * 推送点击事件
	 * event:6
	 * @param msgid
	 */
	public static void pushClick(long msgid) {
		pushClick(msgid, null);
	}

	/**
	 * 推送点击事件
	 * event:6
	 * @param msgid
	 * @param pingx
	 */
	public static void pushClick(long msgid, LogIndex pingx) {
		// A message id of 0 is ignored, so only non-zero ids are reported as event type 6.
		if (msgid != 0) {
			LogManager2 logger = LogManager.getActionLogger();
			if (logger == null) {
				return;
			}
			try {
				JSONObject json = new JSONObject();
				json.put("obj", msgid);
				logger.log(6, json.toString(), pingx);
			} catch (JSONException ignored) {
			}
		}
	}

	/**
	 * 行为事件
	 *@param name
	 *@param param
	 */
	public static void behavior(final String name, final JsonMap param) {
		behavior(name, param, null);
	}

	/**
	 * 行为事件
	 *@param name
	 *@param param
	 *@param pingx
	 */
	public static void behavior(final String name, final JsonMap param, LogIndex pingx) {
		// A null or empty name is rejected with a debug message. A null param is allowed and
		// simply leaves out the "param" key.
		if (name == null || name.length() == 0) {
			DebugLog.d("name should not be empty");
			return;
		}
		if (DEBUG) {
			DebugLog.d("behavior: " + name + " param: + " + ((param == null) ? "null" : param.toString()));
		}
		LogManager2 logger = LogManager.getBehaviorLogger();
		if (logger == null) {
			return;
		}
		JsonMap jsonMap = new JsonMap();
		jsonMap.set("name", name);
		if (param != null) {
			jsonMap.set("param", param);
		}
		// Behavior events go to the behavior logger with type 0, wrapped as
		// {"name":...,"param":...}.
		logger.log(0, jsonMap.json().toString(), pingx);
	}

	/**
	 * debug
	 * @param module
	 * @param msg
	 */
	public static void d(String module, String msg) {
		d(module, msg, null);
	}

	/**
	 * Alias of d(module, msg).
	 */
	public static void debug(String module, String msg) {
		d(module, msg, null);
	}

	/**
	 * debug
	 * @param module
	 * @param msg
	 */
	public static void d(String module, String msg, LogIndex pingx) {
		// Null module or msg is silently ignored.
		if (module == null || msg == null) {
			return;
		}

		// With DEBUG on, the message is only printed and never uploaded. The debug logger is used
		// only when DEBUG is off.
		if (DEBUG) {
			DebugLog.d(module + " : " + msg);
		} else {
			LogManager2 logger = LogManager.getDebugLogger();
			if (logger == null) {
				return;
			}
			try {
				JSONObject json = new JSONObject();
				json.put("m", module);
				json.put("msg", msg);
				logger.log(0, json.toString(), pingx);
			} catch (JSONException e) {
				DebugLog.e(e.getMessage());
			}
		}
	}

	/**
	 * 业务日志
	 * @param module
	 * @param msg
	 * @deprecated
	 */
	@Deprecated
	public static void reportBusiness(String module, String msg) {
		reportBusiness(module, msg, null);
	}

	/**
	 * 业务日志
	 * @param module
	 * @param msg
	 * @param pingx
	 */
	public static void reportBusiness(String module, String msg, LogIndex pingx) {
		if (module == null || msg == null) {
			DebugLog.d("module and msg should not be null");
			return;
		}

		// Unlike d(), DEBUG only adds a local print here, and the message is still uploaded.
		if (DEBUG) {
			DebugLog.e(msg);
		}

		// The business logger is cast to LogReporter before logging, and the entry is sent as
		// event type 2001.
		LogReporter logger = (LogReporter) LogManager.getBusinessLogger();
		if (logger == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("m", module);
			json.put("msg", msg);
			logger.log(2001, json.toString(), pingx);
		} catch (JSONException e) {
			DebugLog.e(e.getMessage());
		}
	}

	/**
	 * 错误上报
	 * @param exceptionData
	 * @param displayData
	 */
	public static void e(String exceptionData, String displayData) {
		// Error reports bypass LogManager and go straight to MonitorReporter.
		MonitorReporter.e(exceptionData, displayData);
	}

	/**
	 * module and msg are passed in the exceptionData and displayData positions.
	 */
	public static void error(String module, String msg) {
		e(module, msg);
	}

	/**
	 * 错误上报
	 * @param exceptionData
	 * @param displayData
	 * @param pingx 
	 */
	public static void e(String exceptionData, String displayData,
						 String pingx) {
		MonitorReporter.e(exceptionData, displayData, pingx);
	}

	/**
	 * 错误上报
	 * @param exceptionData
	 * @param displayData
	 * @param pingx
	 * @param logIndex
	 */
	public static void e(String exceptionData, String displayData,
						 String pingx, LogIndex logIndex) {
		MonitorReporter.e(exceptionData, displayData, pingx, logIndex);
	}

	/**
	 * 性能上报
	 * 
	 * @param pageCpuInfo1
	 * @param pingx
	 */
	public static void reportCpu(int type, String pageCpuInfo1, LogIndex pingx) {
		// Performance data is forwarded unchanged to MonitorReporter.cpu.
		MonitorReporter.cpu(type, pageCpuInfo1, pingx);
	}


	/**
	 * 阻塞上报
	 * 
	 * @param matchInterval
	 * @param blocks
	 * @param pingx
	 */
	public static void reportBlock(long matchInterval, String blocks, LogIndex pingx) {
		// Block data is forwarded unchanged to MonitorReporter.block.
		MonitorReporter.block(matchInterval, blocks, pingx);
	}

	/**
	 * 内存泄露上报
	 * 
	 * @param data
	 * @param pingx
	 */
	public static void reportLmkInfo(String data, LogIndex pingx) {
		// Forwarded to MonitorReporter.memoryLeak.
		MonitorReporter.memoryLeak(data, pingx);
	}

	/**
	 * 用户异常退出
	 * 
	 * @param type
	 * @param data1
	 * @param data2
	 * @param pingx
	 * @param logIndex
	 */
	public static void reportAnr(int type, String data1, String data2,
                                 String pingx, LogIndex logIndex) {
		// The fifth argument to anrReport is always null here, and the caller's LogIndex is passed
		// last.
		MonitorReporter.anrReport(type, data1, data2, pingx, null, logIndex);
	}

	/**
	 * 上报 崩溃等错误信息
	 * @param type
	 * @param data1
	 * @param data2
	 * @param pingx
	 * @deprecated
	 */
	@Deprecated
	public static void reportCrash(int type, String data1, String data2,
								   String pingx) {
		// Same as the newer overload but with a null LogIndex.
		MonitorReporter.crashReport(type, data1, data2, pingx, null,
				null);
	}

	/**
	 * 上报 崩溃等错误信息
	 * @param type
	 * @param data1
	 * @param data2
	 * @param pingx
	 * @param logIndex
	 */
	public static void reportCrash(int type, String data1, String data2,
								   String pingx, LogIndex logIndex) {
		MonitorReporter.crashReport(type, data1, data2, pingx, null,
				logIndex);
	}

	public static void rtc(int type, JsonMap appDetails) {
		// RTC details go to the RTC logger through the shared log helper, with no LogIndex.
		log(type, appDetails, LogManager.getRtcLogger());
	}

	public static void rtc(int type, JsonMap appDetails, LogIndex pingx) {
		log(type, appDetails, LogManager.getRtcLogger(), pingx);
	}

	public static void ping(int type, JsonMap appDetails) {
		// Ping details go to the ping logger with a null LogIndex.
		log(type, appDetails, LogManager.getPingLogger(), null);
	}

	public static void ping(int type, JsonMap appDetails, LogIndex pingx) {
		log(type, appDetails, LogManager.getPingLogger(), pingx);
	}

	/** 教室相关 **/
	public static void classroom(int type, JsonMap appDetails) {
		// Classroom details go to the classroom logger with no LogIndex.
		log(type, appDetails, LogManager.getClassroomLogger());
	}

	/** 教室相关 **/
	public static void classroom(int type, JsonMap appDetails, LogIndex pingx) {
		log(type, appDetails, LogManager.getClassroomLogger(), pingx);
	}

	private static void log(int type, JsonMap appDetails, LogManager2 logger) {
		log(type, appDetails, logger, null);
	}

	private static void log(int type, JsonMap appDetails, LogManager2 logger, LogIndex pingx) {
		// A null payload or a logger that LogManager did not provide makes the call a no-op.
		if (appDetails == null || logger == null) {
			return;
		}

		// The JsonMap is serialized as-is, and the caller's type is used as the event type.
		logger.log(type, appDetails.json().toString(), pingx);
	}

	/**
	 * 发送webview请求的状态值
	 * 
	 * @param url
	 * @param timestamp
	 * @param responseCode
	 * @param responseError
	 * @param responseTime
	 */
	public static void webviewStatics(String url, long timestamp, int responseCode, String responseError, long responseTime) {
		// Delegates with a null LogIndex.
		webviewStatics(url, timestamp, responseCode, responseError, responseTime, null);
	}

	/**
	 * 发送webview请求的状态值
	 * @param url
	 * @param timestamp
	 * @param responseCode
	 * @param responseError
	 * @param responseTime
	 * @param pingx
	 */
	public static void webviewStatics(String url, long timestamp, int responseCode, String responseError,
                                      long responseTime, LogIndex pingx) {
		LogManager2 logger = LogManager.getWebViewLogger();
		if (logger == null) {
			return;
		}
		// Requests with an empty URL or a negative response time are not reported, e.g.
		// responseTime -1 is dropped while 0 is sent.
		if (TextUtils.isEmpty(url) || responseTime < 0) {
			return;
		}

		try {
			JSONObject json = new JSONObject();
			json.put("url", url);
			json.put("timestamp", timestamp);
			// Both "type" and "resourceType" are fixed to "container", and the entry is sent as
			// event type 1210.
			json.put("type", "container");

			json.put("responseCode", responseCode);
			json.put("responseError", responseError);
			json.put("resourceType", "container");
			json.put("responseTime", responseTime);
			logger.log(1210, json.toString(), pingx);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 立即上报全部日志
	 */
	public static void reportAllLogs() {
		// Asks the manager to flush logs at once, passing 0.
		LogManager.instance().reportAllLogsImmediately(0);
	}
	
	/**
	 * 上报行为埋点
	 */
	public static void reportBehavior() {
		// Asks the manager to flush logs at once, passing 4.
		LogManager.instance().reportAllLogsImmediately(4);
	}

	/**
	 * 设置埋点上报地址
	 * 
	 * @param hostList
	 */
	public static void setLogReportHost(ArrayList hostList) {
		// Replaces the report host list on the manager. The list is passed as a raw ArrayList.
		LogManager.instance().setJalroriaReportHost(hostList);
	}
	
	/**
	 * 设置埋点进入测试模式
	 * 
	 * @param isTestMode
	 * @param testMode
	 * @param host
	 */
	public static void setBuriedTestMode(boolean isTestMode ,String testMode,String host){
	    LogSchemaBuilder.instance().setTestMode(isTestMode,testMode);
	    // The delay is set to 1500 ms on every call, including when test mode is being turned off.
	    setDelayTime(1500); //测试模式下修改延迟发送埋点为1.5秒
	    // History is cleared and real-time mode is set to the opposite of test mode, so turning
	    // test mode on turns real-time reporting off.
	    LogManager2.clearHistoryLog();
	    LogManager2.isRealTime = !isTestMode;
	    // The report host is changed only when a non-empty host is given. Otherwise the current
	    // host stays.
	    if(!TextUtils.isEmpty(host)){
	    	LogManager.instance().updateReportHost(host);
	    }
	}
	
	
	
	/**
	 * 获取测试模式状态
	 */
	public static boolean isTestMode(){
	    // This same flag decides whether reportEventBuried and reportBuriedForBirdge use the
	    // immediate logger.
	    return LogSchemaBuilder.instance().isTestMode();
	}
	
	public static void setDelayTime(long delaytime){
	    // Only positive values are accepted. 0 or a negative number leaves the previous delay
	    // unchanged.
	    if(delaytime>0){
	        LogManager2.mDelayTime = delaytime;
	    }
	}

	/**
	 * 设置实时上报状态
	 * @param isRealTime
	 */
	public static void isRealTimeLog(boolean isRealTime){
		// Writes the shared static flag directly, so it can be overridden later by
		// setBuriedTestMode.
		LogManager2.isRealTime = isRealTime;
	}
	

	/**
	 * 收集系统联网库异常通话
	 * @param netErrorListener
	 */
	public static void setNetErrorReportListener(NetErrorListener netErrorListener){
		LogManager.instance().setNetErrorReportListener(netErrorListener);
	}
	
	/**
	 * 桥接方法
	 * @param tag
	 * @param data
	 */
	public static void reportBuriedForBirdge(int tag, String data) {
		LogManager2 logger = null;
		// In test mode the data must parse as a JSON object. The test JSON from LogSchemaBuilder
		// is added under "test", and data that does not parse is dropped.
		if (LogSchemaBuilder.instance().isTestMode()) { // 如果是测试模式，使用即时默认返回即时日志
			logger = LogManager.getBuriedImmediatelyLogger();
			if (logger == null) {
				return;
			}
			try {
				JSONObject json = new JSONObject(data);
				JSONObject test = LogSchemaBuilder.instance().getTestJson();
				if (test != null) {
					json.put("test", test);
				}
				data = json.toString();
			} catch (Exception ignored) {
				return;
			}
		} else {
			// Outside test mode, tag 16 selects the immediate logger and any other tag the delayed
			// one. The data is passed through without parsing.
			logger = (tag == 16) ? LogManager.getBuriedImmediatelyLogger() : LogManager.getBuriedDelayedLogger();
			if (logger == null) {
				return;
			}
		}
		logger.log(data);
	}


	/**
	 * 用于设置tk是否全权负责信息采集
	 * @param statsCollectFlag
	 */
	public static void setSDKInfoCollectStatus(boolean statsCollectFlag){
		// Writes a static flag on ReportSdk directly, with no other side effects here.
		ReportSdk.REPORT_ENABLE_FLAG = statsCollectFlag;
	}

	/**
	 * Declares no methods. Instances are only passed on to LogManager by
	 * setNetErrorReportListener.
	 */
	public interface NetErrorListener {

	}
}
