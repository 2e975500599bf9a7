/*
 * Process-wide singleton that keeps backup host lists fetched from the server and a map of hosts
 * marked unavailable, and serves them through IHostSwitcher. init must run first: it stores the
 * application context and calls configure, which registers a network listener and starts the first
 * fetch. The listener fetches again only while no lists are held. findBackupHostList matches a URL
 * to a list. markHostAvailable writes the unavailable map, and findBackupHost reads it to prefer
 * an unmarked host, or else the host marked earliest.
 */
package com.obvalia.network.hostswitcher;

import android.content.Context;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.InfoUploader;
import com.obvalia.network.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import hostswitch.BackupUrlList;
import hostswitch.IHostSwitcher;

public class HostSwitcher implements IHostSwitcher {
	private final static HostSwitcher S_INSTANCE = new HostSwitcher();

	/**
	 * Read by findBackupHostList, and cleared and refilled by the fetch callback. The
	 * copy-on-write list lets a loop in progress go on over a snapshot while the contents are
	 * replaced.
	 */
	private final CopyOnWriteArrayList<HostList> mBackupHostLists = new CopyOnWriteArrayList<HostList>();
	/**
	 * Keyed by host string. An entry exists only while that host is marked unavailable, and its
	 * time records when it was marked.
	 */
	private final HashMap<String, HostInfo> mUnavailableHostInfos = new HashMap<String, HostInfo>();
	/**
	 * Static and null until init runs, so getContext returns null before then.
	 */
	private static Context mAppContext;

	private static final int TRY_COUNT = 3;

	static final boolean DEBUG = false;
	private static final String TAG = "HostSwitcher";

	private HostSwitcher() {
	}

	private void configure() {
		NetworkChangeReceiver.registerNetworkChangeListener((available, type, subType) -> {
			// The fetch is repeated only while no lists are held, so a list that is already loaded
			// is not re-fetched on every network change.
			if (available && mBackupHostLists != null
					&& mBackupHostLists.size() == 0) {
				updateConfigs();
			}
		});
		updateConfigs();
	}

	public static HostSwitcher instance() {
		return S_INSTANCE;
	}

	private void updateConfigs() {
		JSONObject paramObj = new JSONObject();
		HttpEngine.getInstance().httpPostAsync("/appconfig/resource/reserve/domain/list", paramObj, result -> {
            if (result._succ && result._data != null) {
                JSONObject info = result._data.optJSONObject("ent");
                if (info != null) {
                    // Clearing happens only after a successful response with an ent object. A
                    // failed response keeps the previous lists.
                    mBackupHostLists.clear();
                    JSONArray jsonArray = info.optJSONArray("items");
                    // A missing items array counts as size 0, which leaves the lists empty, so the
                    // network listener will try again on the next change.
                    int size = null == jsonArray ? 0 : jsonArray.length();

                    for (int i = 0; i < size; ++i) {
                        JSONObject item = jsonArray
                                .optJSONObject(i);
                        if (item != null) {
                            HostList hostList = new HostList();
                            hostList.parse(item);
                            mBackupHostLists.add(hostList);
                        }
                    }
                }
            } else {
                InfoUploader.uploadInfoToBoree("HostSwitcher_updateConfigs", result);
            }
        });
	}

	public BackupUrlList backupUrlList(String backupUrl) {
		return new HostSwitchStrategy(this, backupUrl);
	}

	@Override
	public HostList findBackupHostList(String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		// The first list, in server order, whose containsHost matches the URL is returned.
		for (HostList hostList : mBackupHostLists) {
			if (hostList != null && hostList.containsHost(url)) {
				return hostList;
			}
		}
		return null;
	}

	@Override
	public Context getContext() {
		if (mAppContext == null) {
			return null;
		}
		return mAppContext.getApplicationContext();
	}

	@Override
	public void markHostAvailable(String host, boolean isAvailable) {
		if (host == null || host.length() == 0) {
			return;
		}

		if (isAvailable) {
			mUnavailableHostInfos.remove(host);
		} else {
			HostInfo info = new HostInfo();
			info.host = host;
			// The timestamp lets findBackupHost prefer the host marked longest ago. Marking the
			// same host again refreshes its time.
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
			// Among marked hosts, the earliest unavailableTime is kept. The target null check
			// takes the first candidate, because availableTime starts at 0. For example, with A
			// marked at 1000 and B at 500, the result is B.
			if (target == null || availableTime > info.unavailableTime) {
				target = host;
				availableTime = info.unavailableTime;
			}
		}
		return target;
	}

	@Override
	public ArrayList<String> findBackupHosts(ArrayList<String> hosts) {
		// Always returns null here.
		return null;
	}

	@Override
	public int getTryCount() {
		// This is the fixed constant 3; no server setting changes it.
		return TRY_COUNT;
	}

	public void init(Context applicationContext){
		mAppContext = applicationContext.getApplicationContext();
		configure();
	}
}
