/*
 * Callback that takes two JSON arrays, one of pause actions and one of drag actions.
 */
package com.obvalia.baselogic.video;

import org.json.JSONArray;

public interface ActionObserver {

    void observe(JSONArray pauseAction, JSONArray dragAction);
}
