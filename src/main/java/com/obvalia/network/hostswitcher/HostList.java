/*
 * Holds an ordered list of non-empty host strings read from a JSON array. Each parse clears the
 * old contents first, so a missing or empty array leaves the list empty.
 */
package com.obvalia.network.hostswitcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HostList {
    private final ArrayList<String> mHosts = new ArrayList<String>();

    public boolean containsHost(String host) {
        return this.mHosts.contains(host);
    }

    public int getHostsCount() {
        return this.mHosts.size();
    }

    /**
     * Returns the live list, not a copy, so callers' changes alter this object.
     */
    public ArrayList<String> getHostsList() {
        return mHosts;
    }

    /**
     * Reads the "domainlist" key; the keyed overload does the same for any key.
     */
    public void parse(JSONObject object) {
        JSONArray hosts = object.optJSONArray("domainlist");
        mHosts.clear();
        if (hosts == null || hosts.length() == 0) {
            return;
        }

        int len = hosts.length();
        for (int i = 0; i < len; i++) {
            String h = hosts.optString(i);
            // Entries that come back empty are skipped.
            if (h != null && h.length() > 0) {
                mHosts.add(h);
            }
        }
    }

    public void parse(JSONObject object, String key) {
        JSONArray hosts = object.optJSONArray(key);
        mHosts.clear();
        if (hosts == null || hosts.length() == 0) {
            return;
        }

        int len = hosts.length();
        for (int i = 0; i < len; i++) {
            String h = hosts.optString(i);
            if (h != null && h.length() > 0) {
                mHosts.add(h);
            }
        }
    }
}
