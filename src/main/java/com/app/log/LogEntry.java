package com.app.log;

import com.velraria.utils.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Key/value log record whose map is created on the first put.
 */
public class LogEntry {
    private Map<String, Object> keyValuePairs;
    private final String strCLIENTTTS;
    private final String strID;

    public LogEntry() {
        this.strCLIENTTTS = "clientts";
        this.strID = "id";
    }

    /**
     * Returns null for null, empty or unparseable input. Values are kept as org.json returns them,
     * so nested objects stay JSONObject or JSONArray.
     */
    public static LogEntry fromJson(String str) {
        LogEntry logEntry;
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            logEntry = new LogEntry();
            HashMap hashMap = new HashMap();
            Iterator keys = jSONObject.keys();
            while (keys.hasNext()) {
                String str2 = (String) keys.next();
                hashMap.put(str2, jSONObject.get(str2));
            }
            logEntry.keyValuePairs = hashMap;
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
            logEntry = null;
        }
        return logEntry;
    }

    public Object get(String str) {
        if (this.keyValuePairs == null) {
            return null;
        }
        return this.keyValuePairs.get(str);
    }

    public String getId() {
        return (String) get("id");
    }

    public void put(String str, Object obj) {
        if (this.keyValuePairs == null) {
            this.keyValuePairs = new HashMap();
        }
        this.keyValuePairs.put(str, obj);
    }

    public void setId(String str) {
        put("id", str);
    }

    public void setTime(long j) {
        put("clientts", Long.valueOf(j));
    }

    /**
     * After a JSON round trip, a stored clientts can come back as Integer instead of Long, so both
     * are accepted. A missing value gives 0.
     */
    public long time() {
        Long l;
        Object obj = get("clientts");
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue();
        }
        Long l2 = (Long) obj;
        if (l2 == null) {
            l = 0L;
        } else {
            l = l2;
        }
        return l.longValue();
    }

    /**
     * Returns null if any value cannot be put into the JSONObject.
     */
    public String toJson() {
        String str = null;
        try {
            JSONObject jSONObject = new JSONObject();
            if (this.keyValuePairs != null) {
                for (String str2 : this.keyValuePairs.keySet()) {
                    jSONObject.put(str2, this.keyValuePairs.get(str2));
                }
            }
            str = jSONObject.toString();
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }
        return str;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
