/*
 * Holds one report window, with start and end times in seconds as StatisticsManager passes them,
 * plus the items collected in it. Those items are turned into a JSON array on demand.
 */
package com.obvalia.network.statistics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatisticsReportEntity {

    private long startTime;
    private long endTime;
    private ArrayList<StatisticsItem> statistics;

    public StatisticsReportEntity(long startTime, long endTime, ArrayList<StatisticsItem> statistics) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.statistics = statistics;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public JSONArray getStatistics() {
        // Builds a new array on each call, so the result reflects the items' counts at the time of
        // the call.
        JSONArray jsonArray = new JSONArray();
        for(StatisticsItem item: statistics){
            JSONObject jsonObject = item.toJson();
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
