/*
 * Sends two kinds of per-user records to the server. Each record is a single request tied to the
 * context's lifecycle, and its raw response goes to the caller's TaskListener.
 */
package app.userapi;

import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

public class UserRecordApi {
    /**
     * The user id is sent under the name "owner".
     */
    public static void reportPlayAudioSign(android.content.Context context, long uid, HttpTask.TaskListener listener) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/account/play/record")
                .addParam("owner", uid)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(listener);
        requestBuilder.build();
    }

    /**
     * The target user goes out as "peer" and the new remark as "name".
     */
    public static void setRemarkName(android.content.Context context, long uid, String name, HttpTask.TaskListener listener) {
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/account/set/remark")
                .addParam("peer", uid)
                .addParam("name", name)
                .setListener(listener)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context));
        requestBuilder.build();
    }
}
