/*
 * Posts an enjoy-note setting to the /wechat/enjoynote/set/v2 endpoint and reports the outcome
 * through a callback. setEnjoySet packs the share, user, teacher, courseware and remark into a
 * JSON body and ties the request to a lifecycle owner derived from the context. Its listener then
 * maps the engine's success flag to one of the two callback methods.
 */
package com.jalroria.classroom.leave;

import android.content.Context;

import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONObject;

public class EnjoySetHelper {
    private static final String ENT = "ent";
    private static final String INFO = "info";
    private static final String ORDER_ID = "orderid";
    private static final String REMARK = "remark";
    private static final String ROOM_ID = "roomid";
    private static final String TEACHER_CN = "teacher_cn";
    private static final String T_UID = "tuid";

    public interface EnjoySetCallback {
        void onSetEnjoySetFailed(String errMsg);

        void onSetEnjoySetSuccess();
    }


    /**
     * The callback may be null, in which case the request still runs and its result is dropped.
     * The uid argument is sent under the tuid key, not as uid.
     */
    public static void setEnjoySet(Context context, long shareId, long uid, int teacherId, int courseId, String remark, final EnjoySetCallback enjoySetCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("shareid", shareId);
            params.put("tuid", uid);
            params.put("teacher", teacherId);
            params.put("courseware", courseId);
            params.put("remark", remark);
            new HttpRequestBuilder("/wechat/enjoynote/set/v2").addParams(params).setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context)).setListener(httpTask -> {
                HttpEngine.Result result = httpTask.m_result;
                // The error text comes from the engine's result, so the failure callback gets
                // whatever errMsg() returns for this task.
                if (result._succ) {
                    if (enjoySetCallback != null) {
                        enjoySetCallback.onSetEnjoySetSuccess();
                    }
                } else if (enjoySetCallback != null) {
                    enjoySetCallback.onSetEnjoySetFailed(result.errMsg());
                }
            }).build();
        } catch (Exception e) {
        }
    }
}
