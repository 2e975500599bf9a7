/*
 * Fetches the daily check-in share data from the server and hands the url, award, duration and
 * check flag to a CheckInShareListener. Values are read from the "ent" object of the reply with
 * opt getters, so a missing field arrives as an empty string, 0 or false.
 */
package com.rendavel.rating.customer.operation;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONObject;

public class CheckInShareApi {

    /**
     * 获取每日打卡分享信息
     */
    public static void getCheckInShareInfo(final CheckInShareListener listener) {

        // The request carries no parameters; the object stays empty.
        JSONObject params = new JSONObject();

        new HttpRequestBuilder("/sign/learn/picture/get")
                .addParams(params)
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(final HttpTask task) {

                        HttpEngine.Result rlt = task.m_result;
                        if (rlt._succ) {
                            JSONObject tmp = rlt._data.optJSONObject("ent");
                            if (tmp != null) {
                                String photoUrl = tmp.optString("url");
                                int award = tmp.optInt("award");
                                int duration = tmp.optInt("duration");
                                boolean ischeck = tmp.optBoolean("ischeck");
                                // A null listener is allowed; the request still runs and the
                                // result is dropped.
                                if (null != listener) {
                                    listener.onGetCheckInShareInfoSuccess(photoUrl, award, duration, ischeck);
                                }
                            }
                        } else {
                            if (null != listener) {
                                listener.onGetCheckInShareInfoFailed(rlt.errMsg());
                            }
                        }
                    }
                })
                .build();
    }

    public interface CheckInShareListener {

        void onGetCheckInShareInfoFailed(String errorMsg);

        void onGetCheckInShareInfoSuccess(String url, int award, int duration, boolean ischeck);
    }
}
