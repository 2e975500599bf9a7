/*
 * Wraps two server calls for missed check-ins: one reads the lost, cost and fcn values, the other
 * submits lost and cost. Both send the member id as uid and report through their own listener
 * interface. Every callback is guarded by a null check, so a null listener still sends the request
 * but drops the result.
 */
package com.rendavel.rating.customer.operation;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class MissCheckInApi {

    /**
     * 获取补签信息
     */
    public static void getMissCheckInLength(long currentMemberId, final GetMissCheckInListener onGetMissCheckInLength) {

        JSONObject params = new JSONObject();
        // JSONObject.put declares JSONException; it is discarded here, so the request is still
        // sent with whatever fields were set.
        try {
            params.put("uid", currentMemberId);
        } catch (JSONException e) {
        }
        new HttpRequestBuilder("/sign/getreplenish")
                .addParams(params)
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(final HttpTask task) {

                        HttpEngine.Result rlt = task.m_result;
                        if (rlt._succ) {
                            // The fields are read from the top level of the reply, not from a
                            // nested object, and optInt turns each missing or non-numeric field
                            // into 0.
                            JSONObject tmp = rlt._data;
                            if (null != onGetMissCheckInLength) {
                                onGetMissCheckInLength.onGetMissCheckInLength(
                                        tmp.optInt("lost"),
                                        tmp.optInt("cost"),
                                        tmp.optInt("fcn"));
                            }
                        } else {
                            if (null != onGetMissCheckInLength) {
                                onGetMissCheckInLength.onGetMissCheckInFailed(rlt.errMsg());
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * 补签
     */
    public static void setMissCheckIn(long currentMemberId, int lost, int cost,
                                      final SetMissCheckInListener onSetMissCheckIn) {

        JSONObject params = new JSONObject();
        try {
            params.put("uid", currentMemberId);
            params.put("lost", lost);
            params.put("cost", cost);
        } catch (JSONException e) {
        }
        new HttpRequestBuilder("/sign/replenish")
                .addParams(params)
                .setListener(new HttpTask.TaskListener() {
                    @Override
                    public void onTaskFinish(final HttpTask task) {

                        HttpEngine.Result rlt = task.m_result;
                        if (rlt._succ) {
                            if (null != onSetMissCheckIn) {
                                onSetMissCheckIn.onSetMissCheckInSuccess();
                            }
                        } else if (rlt._errorCode == 4) {
                            if (null != onSetMissCheckIn) {
                                onSetMissCheckIn.onSetMissCheckInRecharge(rlt.errMsg());
                            }
                        } else {
                            if (null != onSetMissCheckIn) {
                                onSetMissCheckIn.onSetMissCheckInFailed(rlt.errMsg());
                            }
                        }
                    }
                })
                .build();
    }

    /**
     * On success it receives lost, cost and fcn as read from the reply, and on failure the server
     * error message.
     */
    public interface GetMissCheckInListener {
        /**
         * 获取补签信息失败
         */
        void onGetMissCheckInFailed(String errorMsg);

        void onGetMissCheckInLength(int lost, int cost, int fcn);
    }

    /**
     * For a non-null listener, exactly one of these three methods is called per finished request.
     */
    public interface SetMissCheckInListener {
        /**
         * 补签失败
         *
         * @param errorMsg 错误信息
         */
        void onSetMissCheckInFailed(String errorMsg);

        /**
         * 补签成功
         */
        void onSetMissCheckInSuccess();

        /**
         * 需要充值
         */
        void onSetMissCheckInRecharge(String errorMsg);
    }
}
