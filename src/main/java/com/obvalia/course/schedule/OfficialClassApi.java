/*
 * Asks the server to hold a class slot for a course at a given stamp and reports back through an
 * optional listener. The request body carries the course id, a teacher filter under filt, the
 * stamp and a roll flag. On success it passes on the hastime flag read from the response's ent
 * object. On failure it passes on the error message.
 */
package com.obvalia.course.schedule;

import android.content.Context;

import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficialClassApi {

    private final static String KID = "kid";
    private final static String FINE = "fine";
    private final static String STAMP = "stamp";
    private final static String HAS_TIME = "hastime";
    private final static String ENT = "ent";
    // 钱不足
    private static final int K_RESULT_CODE_NEED_RECHARGE = 2;
    private static final int K_RESULT_CODE_NEED_RECHARGE_4 = 4;

    public interface OnAppointOfficialClassListener {
        void onAppointSuccess(boolean hasTime);
        void onAppointFailed(String msg);
    }

    /**
     * roll is sent as the integer 1 or 0. filter uses the same filt key as
     * OfficialClassScheduleList, where the schedule screen uses 1 and 2.
     */
    public static void appointOfficialClass(Context context, long kid, int filter, boolean roll, long stamp, OnAppointOfficialClassListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KID, kid);
            jsonObject.put("filt", filter);
            jsonObject.put(STAMP, stamp);
            jsonObject.put("roll", roll ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/section/hold/time")
                .addParams(jsonObject)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject(ENT);
                        if (listener != null) {
                            // optBoolean gives false when hastime is absent or not a boolean.
                            listener.onAppointSuccess(ent.optBoolean(HAS_TIME));
                        }
                    } else {
                        if (listener != null) {
                            listener.onAppointFailed(result.errMsg());
                        }
                    }
                })
                .build();
    }
}
