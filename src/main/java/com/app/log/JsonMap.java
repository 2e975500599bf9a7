package com.app.log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a String-keyed map of JSON-like values (nested List, Map, JsonMap or scalars) and converts
 * it to and from org.json objects.
 */
public class JsonMap {
    private String originalUrl;
    private String originalJson;
    private JSONObject originalJsonObject;
    private Map<String, Object> mMap;

    public JsonMap() {
        mMap = new HashMap<String, Object>();
    }

    /**
     * The given map is kept as is, not copied, so later changes to it show through this object. If
     * the map is null, getMap and set create one on first use.
     */
    public JsonMap(Map<String, Object> map) {
        mMap = map;
    }

    /**
     * Returns null for null input. Otherwise, nested arrays and objects become ArrayList and
     * HashMap.
     */
    public static JsonMap fromJson(JSONObject json) {
        if (json == null)
            return null;
        Map<String, Object> map = mapFromJson(json);
        JsonMap jmap = new JsonMap(map);
        return jmap;
    }

    /**
     * Converts recursively. A List, Map or JsonMap element becomes a nested JSONArray or
     * JSONObject; anything else is put unchanged.
     */
    public static JSONArray toJson(List<Object> list) {
        JSONArray jarray = new JSONArray();
        for (Object obj : list) {
            if (obj instanceof List) {
                JSONArray a = toJson((List<Object>) obj);
                jarray.put(a);
            } else if (obj instanceof Map) {
                JSONObject jobj = toJson((Map<String, Object>) obj);
                jarray.put(jobj);
            } else if (obj instanceof JsonMap) {
                JSONObject jobj = ((JsonMap) obj).json();
                jarray.put(jobj);
            } else {
                jarray.put(obj);
            }
        }
        return jarray;
    }

    /**
     * A JSONException from put is rethrown unchecked, so callers need no checked-exception
     * handling.
     */
    public static JSONObject toJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        try {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                Object obj = map.get(key);
                if (obj instanceof List) {
                    JSONArray a = toJson((List<Object>) obj);
                    json.put(key, a);
                } else if (obj instanceof Map) {
                    JSONObject o = toJson((Map<String, Object>) obj);
                    json.put(key, o);
                } else if (obj instanceof JsonMap) {
                    JSONObject o = ((JsonMap) obj).json();
                    json.put(key, o);
                } else {
                    json.put(key, obj);
                }
            }
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public Object get(String key) {
        return mMap.get(key);
    }

    /**
     * Only a missing key or a stored Java null gives the default. A JSON null read by fromJson is
     * stored as JSONObject.NULL and is returned as is.
     */
    public Object get(String key, Object defaultObj) {
        Object obj = mMap.get(key);
        if (obj == null) {
            return defaultObj;
        }
        return obj;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultVal) {
        Object obj = mMap.get(key);
        return toString(obj, defaultVal);
    }

    public boolean getBool(String key) {
        return getBool(key, false);
    }

    public boolean getBool(String key, boolean defaultVal) {
        Object obj = mMap.get(key);
        if (obj == null)
            return defaultVal;
        return toBool(obj);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * A Long outside the int range wraps on the cast, so 4294967297 gives 1. A String that is not
     * a whole number gives the default, but a Double gives 0.
     */
    public int getInt(String key, int defaultVal) {
        Object obj = mMap.get(key);
        if (obj == null)
            return defaultVal;
        try {
            return (int) toLong(obj);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultVal) {
        Object obj = mMap.get(key);
        if (obj == null)
            return defaultVal;
        try {
            return toLong(obj);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    private static String toString(Object obj, String defaultString) {
        if (obj == null)
            return defaultString;
        if (obj instanceof String)
            return (String) obj;
        return obj.toString();
    }

    /**
     * A non-zero Integer or Long is true. A String is true only for "true" in any letter case, and
     * any other type is false.
     */
    private static boolean toBool(Object obj) {
        if (obj instanceof Boolean)
            return (boolean) obj;
        if (obj instanceof Integer)
            return (int) obj == 0 ? false : true;
        if (obj instanceof Long)
            return (long) obj == 0 ? false : true;
        if (obj instanceof String)
            return Boolean.parseBoolean((String) obj);
        return false;
    }

    /**
     * Unknown types give 0 rather than throwing, so only an unparsable String reaches the callers'
     * default.
     */
    private static long toLong(Object obj) {
        if (obj instanceof Long)
            return (long) obj;
        if (obj instanceof Integer)
            return (int) obj;
        if (obj instanceof String)
            return Long.parseLong((String) obj);
        return 0;
    }

    private static ArrayList<Object> listFromJson(JSONArray json) {
        try {
            ArrayList<Object> list = new ArrayList<Object>();
            int len = json.length();
            for (int i = 0; i < len; i++) {
                Object obj = json.get(i);
                if (obj instanceof JSONArray) {
                    list.add(listFromJson((JSONArray) obj));
                } else if (obj instanceof JSONObject) {
                    list.add(mapFromJson((JSONObject) obj));
                } else {
                    list.add(obj);
                }
            }
            return list;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static Map<String, Object> mapFromJson(JSONObject json) {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keysIter = json.keys();
            while (keysIter.hasNext()) {
                String key = keysIter.next();
                Object obj = json.get(key);
                if (obj instanceof JSONArray) {
                    map.put(key, listFromJson((JSONArray) obj));
                } else if (obj instanceof JSONObject) {
                    map.put(key, mapFromJson((JSONObject) obj));
                } else {
                    map.put(key, obj);
                }
            }
            return map;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public Map<String, Object> getMap() {
        if (mMap == null)
            mMap = new HashMap<String, Object>();
        return mMap;
    }

    /**
     * An empty or absent map gives a fresh empty JSONObject.
     */
    public JSONObject json() {
        if (mMap == null || mMap.size() == 0)
            return new JSONObject();
        return toJson(mMap);
    }

    public void set(String key, Object value) {
        if (mMap == null)
            mMap = new HashMap<String, Object>();
        mMap.put(key, value);
    }

    /**
     * A Number as float; anything else parsed from its text, 0 when missing or not a number.
     */
    public float getFloat(String key) {
        Object obj = getMap().get(key);
        try {
            return obj instanceof Number ? ((Number) obj).floatValue() : Float.parseFloat(String.valueOf(obj));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * The default when the key is missing; otherwise as getFloat(key).
     */
    public float getFloat(String key, float defaultVal) {
        return getMap().get(key) == null ? defaultVal : getFloat(key);
    }

    /**
     * The values as JSON text, for parsing into a model class.
     */
    public String getOriginalJson() {
        return originalJson != null ? originalJson : json().toString();
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public JSONObject getOriginalJsonObject() {
        return originalJsonObject;
    }

    public void setOriginalJsonObject(JSONObject originalJsonObject) {
        this.originalJsonObject = originalJsonObject;
    }

    public void clear() {
        getMap().clear();
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    @Override
    public String toString() {
        return json().toString();
    }
}
