/*
 * Fetches one teacher's rating figures and passes three numbers to a listener. The teacher id is
 * sent as "tuid" on a request tied to the context's lifecycle. The handler reads "ent" and reports
 * either the values or a failure message.
 */
package app.userapi;

import android.content.Context;

import app.toast.ToastActivityTracker;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class EnjoySetApi {
    private static final String ENT = "ent";
    private static final String T_UID = "tuid";
    private static final String TEACHER_CN = "teacher_cn";

    /**
     * Every path calls the listener when it is non-null. A successful response without "ent"
     * reports failure with an empty message, while a failed request reports the engine's error
     * text.
     */
    public static void getEnjoySetByTeacherId(Context context, long teacherId, EnjoySetListener setListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(T_UID, teacherId);
        } catch (JSONException e) {
            // Unlike the other APIs, a JSON error here shows a long toast, and the request is
            // still sent afterwards.
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(e.getMessage());
        }
        HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder("/wechat/enjoynote/comment/get")
                .addParams(jsonObject)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(httpTask -> {
                    HttpEngine.Result result = httpTask.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject(ENT);
                        if (ent == null) {
                            if (setListener != null) {
                                // An empty message marks a successful request whose payload was
                                // missing, which tells it apart from a server error.
                                setListener.onGetEnjoySetFailed("");
                            }
                            return;
                        }
                        if (setListener != null) {
                            // Missing fields do not fail: optDouble yields NaN and optInt yields
                            // 0, and those values reach the listener.
                            setListener.onGetEnjoySet(ent.optDouble(TEACHER_CN), ent.optDouble("avgteacher_cn"), ent.optInt("number"));
                        }
                    } else {
                        if (setListener != null) {
                            setListener.onGetEnjoySetFailed(result.errMsg());
                        }
                    }
                });
        httpRequestBuilder.build();
    }


    public interface EnjoySetListener {
        void onGetEnjoySet(double teacherCn, double avgTeacherCn, int number);
        void onGetEnjoySetFailed(String errMsg);
    }
}
