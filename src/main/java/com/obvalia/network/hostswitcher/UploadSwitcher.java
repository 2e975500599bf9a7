/*
 * Process-wide singleton that serves upload hosts through IHostSwitcher. init stores the context,
 * and configure fetches the upload domain config, fetching again on network changes while no list
 * is held. A successful fetch replaces the lists with a single HostList built from ent. It also
 * passes that list's hosts to HttpEngine.setUploadHost and fills mHostStrategy from the config
 * object. markHostAvailable writes the unavailable map, which findBackupHost and findBackupHosts
 * read to choose hosts. getTryCount reports the fetched try count.
 */
package com.obvalia.network.hostswitcher;

import android.content.Context;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.InfoUploader;
import com.obvalia.network.NetworkChangeReceiver;
import com.velraria.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import hostswitch.BackupUrlList;
import hostswitch.IHostSwitcher;

public class UploadSwitcher implements IHostSwitcher {
	private final static UploadSwitcher INSTANCE = new UploadSwitcher();

	private final CopyOnWriteArrayList<HostList> mBackupHostLists = new CopyOnWriteArrayList<HostList>();
	/**
	 * Holds the HostStrategyConfig defaults until a fetch succeeds. getStrategy hands out this
	 * same object, so callers see later updates.
	 */
	private final HostStrategyConfig mHostStrategy = new HostStrategyConfig();
	private final HashMap<String, HostInfo> mUnavailableHostInfos = new HashMap<String, HostInfo>();
	/**
	 * Null until init runs, and getContext returns it as it is.
	 */
	private Context mAppContext;

	private static final String TAG = "UploadSwitcher";

	private UploadSwitcher() {
	}

	private void configure() {
		NetworkChangeReceiver.registerNetworkChangeListener((available, type, subType) -> {
			if (available && mBackupHostLists != null && mBackupHostLists.size() == 0) {
				updateConfigs();
			}
		});
		updateConfigs();
	}

	public static UploadSwitcher instance() {
		return INSTANCE;
	}

	private void updateConfigs() {
		DebugLog.debug("updateConfigs");
		final JSONObject paramObj = new JSONObject();
		HttpEngine.getInstance().httpPostAsync("/base/dispatch/upload/domain/get", paramObj, result -> {
            if (result._succ && result._data != null) {
                DebugLog.debug("updateConfigs success: " + result._data.toString());
                JSONObject enObject = result._data.optJSONObject("ent");
                // Returning before the clear keeps the previous list when ent is missing.
                if (enObject == null) {
                    return;
                }
                mBackupHostLists.clear();
                // The lists always end up with exactly this one entry, which findBackupHostList
                // returns.
                HostList hostList = new HostList();
                hostList.parse(enObject, "items");
                mBackupHostLists.add(hostList);
                HttpEngine.getInstance().setUploadHost(hostList.getHostsList());
                // Strategy 1 makes getTimeout return the upload timeout.
                mHostStrategy.setStrategy(1);
                JSONObject configObject;
                try {
                    // The get calls throw JSONException when a key is missing. Settings made
                    // before the throw keep their new values, and later ones keep their old
                    // values. For example, a missing trycount still updates uploadtimeout, but
                    // leaves the try count at 3 or at its previous value.
                    configObject = enObject.getJSONObject("config");
                    mHostStrategy.setStrategytype(configObject.getInt("strategytype"));
                    // strategycontent arrives as a string holding JSON, so it is parsed into its
                    // own object.
                    JSONObject strategycontentObj = new JSONObject(configObject.getString("strategycontent"));
                    // maxconcurrence and waittime are read only for strategy type 2. Other types
                    // keep their current values.
                    if (mHostStrategy.getStrategytype() == 2) {
                        mHostStrategy.setMaxconcurrence(strategycontentObj
                                .getInt("maxconcurrence"));
                        mHostStrategy.setWaittime(strategycontentObj.getInt("waittime"));
                    }

                    mHostStrategy.setUpoadtimeout(strategycontentObj.getInt("uploadtimeout"));
                    mHostStrategy.setTrycount(strategycontentObj.getInt("trycount"));

                    DebugLog.debug("init upload host strategy:" + mHostStrategy.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    DebugLog.debug("init upload error");
                }
            } else {
                InfoUploader.uploadInfoToBoree("UploadSwitcher_onComplete", result);
            }
        });
	}

	public BackupUrlList backupUrlList(String backupUrl) {
		return new HostSwitchStrategy(this, backupUrl);
	}

	@Override
	public HostList findBackupHostList(String url) {
		// The url is ignored, and the single fetched list is returned when one is held.
		if (mBackupHostLists != null && mBackupHostLists.size() != 0)
			return mBackupHostLists.get(0);
		return null;
	}

	@Override
	public Context getContext() {
		return mAppContext;
	}

	@Override
	public void markHostAvailable(String host, boolean isAvailable) {
		if (host == null || host.length() == 0) {
			return;
		}
		DebugLog.debug("markHostAvailable: " + host + " available: " + isAvailable + " unavailablehosts: " + mUnavailableHostInfos);
		if (isAvailable) {
			mUnavailableHostInfos.remove(host);
		} else {
			HostInfo info = new HostInfo();
			info.host = host;
			info.unavailableTime = System.currentTimeMillis();
			mUnavailableHostInfos.put(host, info);
		}
	}

	@Override
	public String findBackupHost(ArrayList<String> hosts) {
		long availableTime = 0;
		String target = null;
		if (hosts == null || hosts.size() == 0) {
			return target;
		}
		final int cnt = hosts.size();
		for (int i = 0; i < cnt; ++i) {
			String host = hosts.get(i);
			if (host == null || host.length() == 0) {
				continue;
			}

			if (!mUnavailableHostInfos.containsKey(host)) {
				// The first host not marked unavailable wins.
				target = host;
				break;
			}

			HostInfo info = mUnavailableHostInfos.get(host);
			// Among marked hosts, the earliest unavailableTime is kept. For example, with A marked
			// at 1000 and B at 500, the result is B.
			if (target == null || availableTime > info.unavailableTime) {
				target = host;
				availableTime = info.unavailableTime;
			}
		}
		DebugLog.debug("findBackupHost in hosts: " + hosts + " findresulthost: " + target);
		return target;
	}

	@Override
	public ArrayList<String> findBackupHosts(ArrayList<String> hosts) {
		long availableTime = 0;
		String tmp = null;
		ArrayList<String> avail = null;
		if (hosts == null || hosts.size() == 0) {
			return null;
		}
		final int cnt = hosts.size();
		// The first pass collects every non-empty unmarked host in input order. For example, hosts
		// [A, B, C] with B marked give [A, C].
		for (int i = 0; i < cnt; ++i) {
			String host = hosts.get(i);
			if (host == null || host.length() == 0) {
				continue;
			}

			if (!mUnavailableHostInfos.containsKey(host)) {

				if (avail == null) {
					avail = new ArrayList<>();
				}
				avail.add(host);
			}

		}

		// No available host: fall back to the one marked unavailable the longest ago.
		if ((avail == null || avail.size() == 0)) {
			for (int i = 0; i < cnt; ++i) {
				String host = hosts.get(i);
				if (host == null || host.length() == 0) {
					continue;
				}

				// No non-empty host was unmarked in the first pass, so every host reaching this
				// line has an entry in the map.
				HostInfo info = mUnavailableHostInfos.get(host);
				if (tmp == null || availableTime > info.unavailableTime) {
					tmp = host;
					availableTime = info.unavailableTime;
				}
			}
			// tmp stays null only when every entry is null or empty, and the method then returns
			// null.
			if (tmp != null) {
				if (avail == null) {
					avail = new ArrayList<>();
				}
				avail.add(tmp);
			}
		}
		DebugLog.debug("findBackupHosts in hosts: " + hosts + " result: " + avail);
		return avail;
	}

	@Override
	public int getTryCount() {
		// Comes from the fetched trycount, or 3 by default.
		return mHostStrategy.getTrycount();
	}

	public void init(Context applicationContext){
		mAppContext = applicationContext.getApplicationContext();
		configure();
	}

	public HostStrategyConfig getStrategy(){
		return mHostStrategy;
	}
}
