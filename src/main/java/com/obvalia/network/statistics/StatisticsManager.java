/*
 * Singleton that groups inserted values by type and extra data into StatisticsItem objects. On a
 * main-looper timer it turns the collected items into one report object and hands it to
 * StatisticsReporter. Before use, init must be called with a context; otherwise instance() builds
 * a manager with no configs or reporter, and its insert drops every value. startStatistics enables
 * insert, records the window start in seconds and schedules the first report. Each report run
 * clears the items and schedules the next one until stopStatistics. The maps have no locking, and
 * the report task reads and clears them on the main thread.
 */
package com.obvalia.network.statistics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsManager {

    private static StatisticsManager statisticsManager;

    private HashMap<Integer, StatisticsConfig> statisticsConfigsMap = new HashMap<>();
    private HashMap<String, StatisticsItem> statisticsMap = new HashMap<>();
    /**
     * Milliseconds, so the default report window is one minute.
     */
    private static final int STATISTIC_REPORT_INTERVAL = 60000;
    private long mStartTime;
    private long mReportInterval = STATISTIC_REPORT_INTERVAL;
    private String mBaseUrl;
    private final JSONObject mExtraData =  new JSONObject();

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private StatisticsReporter mReporter;

    private StatisticsManager(Context context, final String baseUrl, ArrayList<StatisticsConfig> statisticsConfigs) {
        // With a null context every field stays empty: no reporter and no configs.
        if (context != null) {
            appContext = context.getApplicationContext();
            this.mBaseUrl = baseUrl;
            mReporter = new StatisticsReporter(appContext, baseUrl);
            if (statisticsConfigs != null && !statisticsConfigs.isEmpty()) {
                for (StatisticsConfig config : statisticsConfigs) {
                    statisticsConfigsMap.put(config.getType(), config);
                }
            }
        }
    }

    private Runnable createReportEntityTask = new Runnable() {
        @Override
        public void run() {
            // Drops any other pending run first. For example, if startStatistics was called twice,
            // the two queued runs collapse into one chain.
            mHandler.removeCallbacks(createReportEntityTask);

            // Times are in seconds, and the previous window's end becomes the next window's start.
            long currentTime = System.currentTimeMillis() / 1000;
            StatisticsReportEntity entity = new StatisticsReportEntity(mStartTime, currentTime, new ArrayList<>(statisticsMap.values()));
            JSONObject reportEntityObject = new JSONObject();
            JsonUtils.CopyJsonObject(mExtraData, reportEntityObject);
            try {
                reportEntityObject.put("starttime", entity.getStartTime());
                reportEntityObject.put("endtime", entity.getEndTime());
                reportEntityObject.put("statistics", entity.getStatistics());
                if (mReporter != null) {
                    mReporter.addReportEntity(reportEntityObject);
                }
            } catch (JSONException e) {
                // On a JSON error the items are neither cleared nor rescheduled. No further run
                // happens until startStatistics posts one.
                return;
            }
            mStartTime = currentTime;
            statisticsMap.clear();
            mHandler.postDelayed(createReportEntityTask, mReportInterval);
        }
    };

    private boolean statisticsStarted = false;
    private String generateKey(int type, JSONObject extraData){

        // For example, type 3 with {"room":"r1"} gives "type=3;extraData={"room":"r1"}", while
        // null or empty extra data gives just "type=3".
        String key = "type=" + type;
        if(extraData != null && extraData.keys().hasNext()){
            key += ";extraData=" + extraData.toString();
        }
        return key;
    }

    public static void init(Context context, String baseUrl, ArrayList<StatisticsConfig> configs){
        // Each call builds a new instance, which replaces the one that instance() returns.
        statisticsManager = new StatisticsManager(context, baseUrl, configs);
    }
    public static StatisticsManager instance(){
        if(statisticsManager == null){
            statisticsManager = new StatisticsManager(null, null, null);
        }

        return statisticsManager;
    }

    public void insert(int type, int value, JSONObject extraData){
        if(statisticsStarted){
            String key = generateKey(type, extraData);
            StatisticsItem statisticsItem = statisticsMap.get(key);
            if(statisticsItem == null){
                StatisticsConfig config = statisticsConfigsMap.get(type);
                // Types without a config are ignored; the first value for a new key creates an
                // item using that type's sections.
                if(config == null) {
                    return;
                }
                statisticsItem = new StatisticsItem(type, extraData, config.getSections());
                statisticsMap.put(key, statisticsItem);
            }
            statisticsItem.add(value);
        }
    }

    public void setReportInterval(int reportInterval){
        // Milliseconds; the new value is used the next time the task is posted.
        mReportInterval = reportInterval;
    }
    public void startStatistics(JSONObject extraData){
        statisticsStarted = true;
        JsonUtils.CopyJsonObject(extraData, mExtraData);
        mStartTime = System.currentTimeMillis() / 1000;
        // Values inserted from here on fall into the window that starts at mStartTime.
        mHandler.postDelayed(createReportEntityTask, mReportInterval);
    }

    public void stopStatistics(){
        statisticsStarted = false;
        // Items collected so far are neither cleared nor reported.
        mHandler.removeCallbacks(createReportEntityTask);
    }
}
