/*
 * Two static helpers. One walks a context's chain of ContextWrapper base contexts to find the
 * Activity it belongs to. The other turns alternating key and value arguments into a JSON object
 * string.
 */
package com.obvalia.data;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataUtils {
    public static Activity getActivityFromContext(Context context) {
        try {
            if (context == null) {
                return null;
            }

            if (context instanceof Activity) {
                return (Activity) context;
            }

            // A context that is neither an Activity nor a wrapper has nothing to unwrap, so there
            // is no Activity to find.
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            // Each pass replaces context with its base context. The loop stops at the first
            // Activity or at the first context that is not a wrapper. Any exception is printed and
            // ends in null.
            while (true) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                if (!(context instanceof ContextWrapper)) {
                    return null;
                }

                context = ((ContextWrapper) context).getBaseContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Arguments alternate key and value, for example ("id", 5, "ok", true) gives
     * {"id":5,"ok":true}. An odd count returns "". A key that is not a String throws on the cast,
     * which is caught and also returns "". A repeated key keeps its later value, because put
     * replaces it.
     */
    public static String getJsonString(Object... parameters) {
        JSONObject jsonObject = new JSONObject();
        if (parameters.length % 2 != 0) {
            return "";
        }

        try {
            for (int i = 0; i < parameters.length - 1; i += 2) {
                Object value = parameters[i + 1];
                if (value instanceof Integer) {
                    jsonObject.put((String) parameters[i], (Integer) value);
                } else if (value instanceof String) {
                    jsonObject.put((String) parameters[i], (String) value);
                } else if (value instanceof Boolean) {
                    jsonObject.put((String) parameters[i], (Boolean) value);
                } else if (value instanceof Long) {
                    jsonObject.put((String) parameters[i], (Long) value);
                } else if (value instanceof Float) {
                    jsonObject.put((String) parameters[i], (Float) value);
                } else if (value instanceof JSONArray) {
                    jsonObject.put((String) parameters[i], (JSONArray) value);
                } else {
                    jsonObject.put((String) parameters[i], value);
                }
            }
        } catch (Exception e) {
            return "";
        }


        return jsonObject.toString();
    }
}
