/*
 * Stores one log record as a lazily created map from key to value, with helpers for the id and
 * clientts fields, and converts it to and from JSON object text.
 */
package com.app.log;

import com.velraria.utils.DebugLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogEntry {
    /**
     * Null until the first put or a successful fromJson; get treats a null map as having no keys.
     */
    private Map<String, Object> keyValuePairs;
    private final String strCLIENTTTS;
    private final String strID;

    public LogEntry() {
        this.strCLIENTTTS = "clientts";
        this.strID = "id";
    }

    /**
     * Returns null for null or empty text and for text that does not parse as a JSON object.
     * Values are kept as org.json returns them, so a nested object stays a JSONObject.
     */
    public static LogEntry fromJson(String json) {
        LogEntry logEntry;
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            logEntry = new LogEntry();
            HashMap map = new HashMap();
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                map.put(key, jsonObject.get(key));
            }
            logEntry.keyValuePairs = map;
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
            logEntry = null;
        }
        return logEntry;
    }

    public Object get(String key) {
        if (this.keyValuePairs == null) {
            return null;
        }
        return this.keyValuePairs.get(key);
    }

    public String getId() {
        return (String) get("id");
    }

    public void put(String key, Object value) {
        if (this.keyValuePairs == null) {
            this.keyValuePairs = new HashMap();
        }
        this.keyValuePairs.put(key, value);
    }

    public void setId(String id) {
        put("id", id);
    }

    public void setTime(long time) {
        put("clientts", time);
    }

    /**
     * org.json reads a small number as Integer, so both Integer and Long are accepted, and a
     * missing value gives 0. Example: parsed {"clientts":5} stores Integer 5, which is returned as
     * 5L.
     */
    public long time() {
        Long time;
        Object value = get("clientts");
        if (value instanceof Integer) {
            return ((Integer) value).intValue();
        }
        Long clientTs = (Long) value;
        if (clientTs == null) {
            time = 0L;
        } else {
            time = clientTs;
        }
        return time.longValue();
    }

    /**
     * Key order follows HashMap iteration, not insertion order. A null or empty map gives "{}",
     * and a JSONException gives null.
     */
    public String toJson() {
        String json = null;
        try {
            JSONObject jsonObject = new JSONObject();
            if (this.keyValuePairs != null) {
                for (String key : this.keyValuePairs.keySet()) {
                    jsonObject.put(key, this.keyValuePairs.get(key));
                }
            }
            json = jsonObject.toString();
        } catch (JSONException e) {
            DebugLog.e(e.getMessage());
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson();
    }
}
