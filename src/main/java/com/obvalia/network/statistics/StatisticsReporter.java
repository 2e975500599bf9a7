/*
 * Queues report objects and posts them one at a time to the statistics endpoint under the base URL
 * through HttpEngine. bReportProcessing keeps a single request in flight, and each completion
 * starts the next queued entity. New entities go to the front of the queue, so the newest one is
 * sent next.
 */
package com.obvalia.network.statistics;

import android.content.Context;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.InfoUploader;
import com.velraria.utils.DebugLog;

import java.util.ArrayList;

import org.json.JSONObject;

public class StatisticsReporter {

    /**
     * With this limit a failing entity is sent at retryTime 0, 1 and 2, three attempts in total,
     * before it is dropped.
     */
    private static final int DEFAULT_RETRY_TIME = 1;

    private ArrayList<JSONObject> entities = new ArrayList<>();
    private boolean bReportProcessing = false;
    private HttpEngine mEngine;
    private String mBaseUrl;

    public StatisticsReporter(Context context, String baseUrl) {
        mEngine = HttpEngine.getHttpEngine(context);
        mBaseUrl = baseUrl;
    }

    // 上报一条统计数据, 失败时重试
    private void reportStatisticsReportEntity(final JSONObject entity, final int retryTime) {
        // Set before the async post so that addReportEntity only queues while a request is
        // running.
        bReportProcessing = true;

        mEngine.httpPostAsync(mBaseUrl + "/rtc/multi/room/report/statistics", entity, new HttpEngine.HttpRequest.CompleteCallback() {
            @Override
            public void onComplete(HttpEngine.Result result) {
                if(DebugLog.isDebug()) {

                    DebugLog.debug("url: " + mBaseUrl + "/rtc/multi/room/report/statistics");
                    if (entity != null) {
                        DebugLog.debug("post data: " + entity.toString());
                    }
                    if(result._respondStr!= null){
                        DebugLog.debug("resp: " + result._respondStr);
                    }
                }

                // Cleared before the result is handled, so that tryReportStatisticsReportEntity
                // can start the next request.
                bReportProcessing = false;

                if (result._succ) {
                    entities.remove(entity);
                    tryReportStatisticsReportEntity();
                } else {
                    InfoUploader.uploadInfoToBoree(
                            "StatisticsReporter_reportStatisticsReportEntity",
                            result
                    );
                    // retryTime 0 retries with 1, and 1 retries with 2; at 2 the entity is removed
                    // and the queue moves on.
                    if(retryTime <= DEFAULT_RETRY_TIME) {
                        //再次发送此信息
                        reportStatisticsReportEntity(entity, retryTime+1);
                    }
                    else{
                        //重试次数用尽, 丢弃此信息
                        entities.remove(entity);
                        tryReportStatisticsReportEntity();
                    }
                }

            }
        });
    }

    private void tryReportStatisticsReportEntity(){
        if(!bReportProcessing && !entities.isEmpty()) {
            // Always starts at retry count 0 with the front entity, which is the one added most
            // recently.
            reportStatisticsReportEntity(entities.get(0), 0);
        }
    }

    public void addReportEntity(JSONObject entity){
        // The entity being sent stays in the list until its request completes, and it is later
        // removed by reference, not by position.
        entities.add(0, entity);
        tryReportStatisticsReportEntity();
    }


}
