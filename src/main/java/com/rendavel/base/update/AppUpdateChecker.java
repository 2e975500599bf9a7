/*
 * Asks the server whether a newer app version exists and passes the answer to one registered
 * listener. execute posts the product name and the current version. The HTTP layer then calls
 * onTaskFinish with the reply, which becomes an UpdateInfo only when the server reports an update.
 * UpdateInfo can also be written to preferences as a small JSON object and read back. One shared
 * instance serves the process, and each setOnCheckUpdateListener call replaces its single
 * listener.
 */
package com.rendavel.base.update;

import android.text.TextUtils;

import cn.rendavel.util.AppContextHolder;

import com.alvevel.business.server.ServerApi;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.velraria.utils.AppUtils;
import com.rendavel.base.utils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查app更新
 *
 */

public class AppUpdateChecker implements HttpTask.TaskListener {
	/**
	 * Update details from one server reply; the same four fields make up the cached JSON.
	 */
	public static class UpdateInfo {
	    public String details;
	    public String versionName;
	    public String action;
	    public String url;

		/**
		 * Values the action field may hold.
		 */
		public final static String kActionShowRedDotOnce = "redone";
		public final static String kActionShowForceAlert = "force";
		public final static String kActionShowAlertOnce = "alertone";
		public final static String kActionAlwaysShowAlert = "alert";
		
		private final static String kKeyDetails = "details";
		private final static String kKeyVersionName = "ver_name";
		private final static String kKeyAction = "action";
		private final static String kKeyUrl = "url";
		private final static String kSaveKeyVersionData = "CUM.ver_data";


		/**
		 * Overwrites the single stored entry with the four fields encoded as JSON.
		 */
		public void cache() {
			final JSONObject json = new JSONObject();
			try {
	            json.put(kKeyVersionName, versionName);
	            json.put(kKeyDetails, details);
				json.put(kKeyUrl, url);
				json.put(kKeyAction, action);
            } catch (JSONException e) {
	            e.printStackTrace();
            }
			PreferencesUtils.putString(kSaveKeyVersionData, json.toString());
		}

		/**
		 * Returns null when nothing is stored or the stored text does not parse. Keys missing from
		 * otherwise valid JSON read back as empty strings through optString.
		 */
		public static UpdateInfo getFromCache() {
			final String data = PreferencesUtils.getString(kSaveKeyVersionData);
			if (!TextUtils.isEmpty(data)) {
				try {
					final JSONObject json = new JSONObject(data);
					final UpdateInfo info = new UpdateInfo();
					info.versionName = json.optString(kKeyVersionName);
					info.details = json.optString(kKeyDetails);
					info.url = json.optString(kKeyUrl);
					info.action = json.optString(kKeyAction);
					return info;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return null;
		}
	}

	public interface OnCheckUpdateListener {
		void onCheckUpdateFinish(boolean checksucc, boolean hasnew, UpdateInfo info, String errMsg);
	}

	private static AppUpdateChecker sInstance = null;

	public static synchronized AppUpdateChecker getInstance() {
		if (null == sInstance) {
			sInstance = new AppUpdateChecker();
		}
		return sInstance;
	}

	private OnCheckUpdateListener checkUpdateListener;

	private AppUpdateChecker() {
		loadCache();
	}

    private void loadCache() {
	}

	/**
	 * Sends product as the package name plus "_android", the installed version name, and
	 * supportforce true. The reply arrives in onTaskFinish because this object is passed as the
	 * task listener.
	 */
	public void execute() {
		JSONObject params = new JSONObject();
		try {
			params.put("product", AppContextHolder.getContext().getPackageName() + "_android");
			params.put("ver", AppUtils.getAppVersionName(AppContextHolder.getContext()));
			params.put("supportforce", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		ServerApi.post("/appconfig/version_check", params, this);
	}
	
	public void setOnCheckUpdateListener(OnCheckUpdateListener listener) {
		checkUpdateListener = listener;
	}

	@Override
	public void onTaskFinish(HttpTask task) {
		boolean hasnew = false;
		UpdateInfo info = null;
		final HttpEngine.Result result = task.m_result;
		if (result._succ) {
			final JSONObject data = result._data;
			// The reply keys differ from the cache keys: "ver", "detail", "link" and "action" fill
			// versionName, details, url and action.
			hasnew = data.optBoolean("update");
			setUpdateAttribute(hasnew);
			if (hasnew) {
				info = new UpdateInfo();
				info.versionName = data.optString("ver");
				info.details = data.optString("detail");
				info.url = data.optString("link");
				info.action = data.optString("action");
			}
        }

        // info stays null when the request failed or no update exists; errMsg is passed in every
        // case.
        if (null != checkUpdateListener) {
        	checkUpdateListener.onCheckUpdateFinish(task.m_result._succ, hasnew, info, task.m_result.errMsg());
		}
	}

    private void setUpdateAttribute(boolean update) {
	}
}
