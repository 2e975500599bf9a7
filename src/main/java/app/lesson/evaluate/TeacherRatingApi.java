package app.lesson.evaluate;

import android.content.Context;

import app.userapi.EnjoySetApi;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

/**
 * The teacher's side of an order's rating: a remark on the student, a reply to the student's
 * comment (both beside the student's "/comment/post"), and the teacher's enjoy set scores.
 */
public class TeacherRatingApi {

    public static void remark(Context context, long orderId, String text, int star, long roomId, long studentId,
                              RemarkCallback callback) {
        new HttpRequestBuilder("/comment/remark")
                .addParam("order_id", orderId)
                .addParam("text", text)
                .addParam("star", star)
                .addParam("roomid", roomId)
                .addParam("stuid", studentId)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) {
                        callback.onRemarkSuccess();
                    } else {
                        callback.onRemarkFailed(task.m_result.errMsg());
                    }
                })
                .build();
    }

    public static void reply(Context context, long orderId, String text, ReplyCallback callback) {
        new HttpRequestBuilder("/comment/reply")
                .addParam("order_id", orderId)
                .addParam("text", text)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) {
                        callback.onReplySuccess();
                    } else {
                        callback.onReplyFailed(task.m_result.errMsg());
                    }
                })
                .build();
    }

    public static void getEnjoySetByTeacherId(Context context, long teacherId, EnjoySetCallback callback) {
        EnjoySetApi.getEnjoySetByTeacherId(context, teacherId, callback);
    }

    public interface RemarkCallback {
        void onRemarkSuccess();

        void onRemarkFailed(String error);
    }

    public interface RemarkListener extends RemarkCallback {
    }

    public interface ReplyCallback {
        void onReplySuccess();

        void onReplyFailed(String error);
    }

    public interface EnjoySetCallback extends EnjoySetApi.EnjoySetListener {
    }
}
