/*
 * Wraps a string-keyed map of loosely typed values and converts it to and from org.json trees.
 * fromJson walks a JSONObject recursively, turning nested objects into HashMaps and arrays into
 * ArrayLists. json and the static toJson overloads walk back, and they also accept nested JsonMap
 * instances. The typed getters coerce stored values and fall back to a default when a key is
 * missing. The class can also carry a source URL, JSON text and JSONObject; these are stored as
 * given and are not kept in step with the map.
 */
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

public class JsonMap {
    private String originalUrl;
    private String originalJson;
    private JSONObject originalJsonObject;
    private Map<String, Object> mMap;

    public JsonMap() {
        mMap = new HashMap<String, Object>();
    }

    /**
     * The given map is used directly, not copied, so later changes through either reference are
     * visible to both. A null map is accepted; getMap, set and json create a map or cope with the
     * missing one.
     */
    public JsonMap(Map<String, Object> map) {
        mMap = map;
    }

    public static JsonMap fromJson(JSONObject json) {
        if (json == null)
            return null;
        return new JsonMap(mapFromJson(json));
    }

    /**
     * Recurses into nested lists, maps and JsonMap values; any other value, including null, is put
     * into the array as is. Nested maps must have String keys, because toJson(Map) iterates them
     * as strings.
     */
    public static JSONArray toJson(List<Object> list) {
        JSONArray jarray = new JSONArray();
        for (Object value : list) {
            if (value instanceof List) {
                jarray.put(toJson((List<Object>) value));
            } else if (value instanceof Map) {
                jarray.put(toJson((Map<String, Object>) value));
            } else if (value instanceof JsonMap) {
                jarray.put(((JsonMap) value).json());
            } else {
                jarray.put(value);
            }
        }
        return jarray;
    }

    /**
     * A JSONException from put, as for a non-finite Double, is rethrown as an unchecked
     * RuntimeException. A null value makes org.json drop that key instead of storing it.
     */
    public static JSONObject toJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        try {
            Set<String> keys = map.keySet();
            for (String key : keys) {
                Object value = map.get(key);
                if (value instanceof List) {
                    json.put(key, toJson((List<Object>) value));
                } else if (value instanceof Map) {
                    json.put(key, toJson((Map<String, Object>) value));
                } else if (value instanceof JsonMap) {
                    json.put(key, ((JsonMap) value).json());
                } else {
                    json.put(key, value);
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
     * Only a missing key or a stored null yields defaultValue; any other value, of any type, is
     * returned unchanged.
     */
    public Object get(String key, Object defaultValue) {
        Object value = mMap.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultVal) {
        Object value = mMap.get(key);
        return toString(value, defaultVal);
    }

    public boolean getBool(String key) {
        return getBool(key, false);
    }

    /**
     * Example via toBool: Integer 2 gives true, String "TRUE" gives true, String "yes" gives
     * false, and Double 1.0 gives false, because only Boolean, Integer, Long and String are
     * converted.
     */
    public boolean getBool(String key, boolean defaultVal) {
        Object value = mMap.get(key);
        if (value == null)
            return defaultVal;
        return toBool(value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Goes through toLong and narrows the result, so a Long of 4294967297 becomes 1. A String that
     * is not a number falls back to defaultVal, but a Double such as 3.5 reaches toLong's last
     * branch and gives 0 instead.
     */
    public int getInt(String key, int defaultVal) {
        Object value = mMap.get(key);
        if (value == null)
            return defaultVal;
        try {
            return (int) toLong(value);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defaultVal) {
        Object value = mMap.get(key);
        if (value == null)
            return defaultVal;
        try {
            return toLong(value);
        } catch (Exception e) {
            return defaultVal;
        }
    }

    private static String toString(Object value, String defaultString) {
        if (value == null)
            return defaultString;
        if (value instanceof String)
            return (String) value;
        return value.toString();
    }

    private static boolean toBool(Object value) {
        if (value instanceof Boolean)
            return (boolean) value;
        if (value instanceof Integer)
            return (int) value == 0 ? false : true;
        if (value instanceof Long)
            return (long) value == 0 ? false : true;
        if (value instanceof String)
            return Boolean.parseBoolean((String) value);
        return false;
    }

    /**
     * Other types, including Double and the JSONObject.NULL sentinel, give 0 rather than throwing.
     * Callers' catch blocks therefore only handle the NumberFormatException from the String
     * branch.
     */
    private static long toLong(Object value) {
        if (value instanceof Long)
            return (long) value;
        if (value instanceof Integer)
            return (int) value;
        if (value instanceof String)
            return Long.parseLong((String) value);
        return 0;
    }

    private static ArrayList<Object> listFromJson(JSONArray json) {
        try {
            ArrayList<Object> list = new ArrayList<Object>();
            int len = json.length();
            for (int i = 0; i < len; i++) {
                Object value = json.get(i);
                if (value instanceof JSONArray) {
                    list.add(listFromJson((JSONArray) value));
                } else if (value instanceof JSONObject) {
                    list.add(mapFromJson((JSONObject) value));
                } else {
                    list.add(value);
                }
            }
            return list;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * JSON nulls arrive as JSONObject.NULL and are stored as that object, so the getters treat
     * them as present: getString returns "null", and get(key, default) returns the sentinel, not
     * the default.
     */
    private static Map<String, Object> mapFromJson(JSONObject json) {
        try {
            Map<String, Object> map = new HashMap<String, Object>();
            Iterator<String> keysIter = json.keys();
            while (keysIter.hasNext()) {
                String key = keysIter.next();
                Object value = json.get(key);
                if (value instanceof JSONArray) {
                    map.put(key, listFromJson((JSONArray) value));
                } else if (value instanceof JSONObject) {
                    map.put(key, mapFromJson((JSONObject) value));
                } else {
                    map.put(key, value);
                }
            }
            return map;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike get and the typed getters, which read mMap directly, this creates an empty map when
     * none exists.
     */
    public Map<String, Object> getMap() {
        if (mMap == null)
            mMap = new HashMap<String, Object>();
        return mMap;
    }

    /**
     * An empty or absent map gives a new empty JSONObject without calling toJson.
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
        Object value = getMap().get(key);
        try {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * The default when the key is missing; otherwise as getFloat(key).
     */
    public float getFloat(String key, float defaultVal) {
        // A present value that is not numeric gives 0, not defaultVal: "abc" gives 0, while a
        // missing key gives defaultVal.
        return getMap().get(key) == null ? defaultVal : getFloat(key);
    }

    /**
     * The values as JSON text, for parsing into a model class.
     */
    public String getOriginalJson() {
        // Text stored by setOriginalJson is returned even after set changes the map; only when no
        // text is stored is it rebuilt from the current map.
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

    /**
     * Clears the map that is in use, so a map passed to the constructor is emptied too.
     */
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
