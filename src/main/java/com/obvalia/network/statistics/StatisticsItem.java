/*
 * Counts the values of one statistic type and one set of extra data into ranges built from
 * consecutive boundary values, then serializes the counts together with the extra data to JSON.
 */
package com.obvalia.network.statistics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsItem {
    private ArrayList<StatisticsSection> statuses = new ArrayList<>();
    private int type = 0;
    private JSONObject extraData;

    public StatisticsItem(int type, JSONObject extraData, ArrayList<Integer> sections) {
        this.type = type;
        this.extraData = extraData;
        // Example: sections [0, 100, 500] become [0, 100, 500, MAX], giving StatisticsSection(100,
        // 0), (500, 100) and (MAX, 500). Empty sections produce no ranges, so add counts nothing.
        if (!sections.isEmpty()){
            // 每对相邻的分段值生成一个统计区间, 末尾补 Integer.MAX_VALUE
            ArrayList<Integer> copySections = new ArrayList<>(sections);
            copySections.add(Integer.MAX_VALUE);
            int prev = -1;
            for (int section: copySections){
                if(prev >= 0)
                    statuses.add(new StatisticsSection(section, prev));
                prev = section;
            }
        }
    }

    public void add(int value){
        for(StatisticsSection statisticsSection: statuses){
            // Every section is offered the value, and StatisticsSection.increase decides whether
            // to count it.
            statisticsSection.increase(value);
        }
    }

    public JSONObject toJson(){
        JSONObject statisticsItem = new JSONObject();
        // The extra data is copied first, so "stype" and "stat" overwrite any keys of the same
        // name.
        JsonUtils.CopyJsonObject(extraData, statisticsItem);
        try {
            JSONArray jsonStatisticsArray = new JSONArray();
            for(StatisticsSection statisticsSection: statuses){
                jsonStatisticsArray.put(statisticsSection.toJson());
            }
            statisticsItem.put("stype", type);
            statisticsItem.put("stat", jsonStatisticsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return statisticsItem;
    }
}
