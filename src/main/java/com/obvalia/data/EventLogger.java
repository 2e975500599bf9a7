/*
 * Static forwarders that pass an analytics event, with an optional string parameter map and log
 * index, to TKLogReporter.reportEvent.
 */
package com.obvalia.data;

import com.app.log.LogIndex;
import com.app.log.TKLogReporter;

import java.util.Map;

public class EventLogger {

    public static void onEvent(String eventCategory, String event) {
        TKLogReporter.reportEvent(eventCategory, event);
    }

    public static void onEvent(String eventCategory, String event, Map<String, String> map) {
        TKLogReporter.reportEvent(eventCategory, event, map);
    }

    /**
     * With only a log index, null is passed in the map's place.
     */
    public static void onEvent(String eventCategory, String event, LogIndex logIndex) {
        TKLogReporter.reportEvent(eventCategory, event, null, logIndex);
    }

    public static void onEvent(String eventCategory, String event, Map<String, String> map, LogIndex logIndex) {
        TKLogReporter.reportEvent(eventCategory, event, map, logIndex);
    }

}
