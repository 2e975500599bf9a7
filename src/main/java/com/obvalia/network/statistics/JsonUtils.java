package com.obvalia.network.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

final class JsonUtils {

    private JsonUtils() {
    }

    /** Copies every key of from into to (a null from copies nothing). */
    static void CopyJsonObject(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
