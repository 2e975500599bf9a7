/*
 * Static entry point for room statistics. init builds the config loader and starts the statistics
 * manager with the base HTTPS URL and the current configs. It then re-initializes the manager
 * after each config reload that yields a non-empty list. The other methods forward room start,
 * stop and event records to the manager instance.
 */
package com.jalroria.classroom.statistics;

import android.content.Context;

import com.obvalia.network.statistics.StatisticsManager;
import com.obvalia.talk.baseservice.query.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomStatistics {

    public static void init(Context context){
        RoomStatConfigLoader roomStatConfigLoader = new RoomStatConfigLoader();
        StatisticsManager.init(context, ServerConfig.INSTANCE.httpsUrlWithSuffix(""),
                roomStatConfigLoader.getConfigs());
        roomStatConfigLoader.registerStatisticsConfigUpdateListener(() -> {
           // An empty reload skips re-initialization.
           if(!roomStatConfigLoader.getConfigs().isEmpty()){
               StatisticsManager.init(context, ServerConfig.INSTANCE.httpsUrlWithSuffix(""),
                       roomStatConfigLoader.getConfigs());
           }
        });
    }

    public static void startStatistics(long roomId){
        JSONObject params = new JSONObject();
        try {
            params.put("roomid", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.instance().startStatistics(params);
    }

    public static void stopStatistics(){
        StatisticsManager.instance().stopStatistics();
    }

    public static void add(int main, int vice, JSONObject extraData) {
        StatisticsManager.instance().insert(main,vice,extraData);
    }
}
