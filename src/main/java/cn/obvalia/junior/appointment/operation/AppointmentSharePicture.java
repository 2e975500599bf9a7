/*
 * Fetches the share picture for a set of official-class time slots. The slot ids are sent as a
 * "stamps" array together with the course "kid". On success, the "ent" object in the response
 * provides an isshare flag and a "sharepic" payload, which is parsed into PictureMessageContent
 * and handed to the listener. Failures pass the server's error message instead.
 */
package cn.obvalia.junior.appointment.operation;

import android.content.Context;

import cn.weldalor.im.picture.PictureMessageContent;

import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentSharePicture {

    public interface SharePictureListener {
        void onGetSharePictureSuccess(boolean isShare, PictureMessageContent pictureMessageContent);
        void onGetSharePictureFailed(String tip);
    }

    public static void getOfficialClassAppointmentSharePicture(final Context context, ArrayList<Long> timeIds,
                                                        long sku, final SharePictureListener listener) {
        JSONObject jsonObject = new JSONObject();
        JSONArray stampArray = new JSONArray();
        try {
            // A null list sends an empty stamps array rather than omitting the key.
            if(timeIds != null) {
                for(long timeId: timeIds) {
                    stampArray.put(timeId);
                }
            }
            jsonObject.put("stamps", stampArray);
            jsonObject.put("kid", sku);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/section/hold/time/sharepic")
                .addParams(jsonObject)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(task -> {
                    if (task.m_result._succ) {
                        // When no listener is set, the response body is not parsed at all.
                        if (listener != null) {
                            JSONObject ent = task.m_result._data.optJSONObject("ent");
                            // optBoolean yields false when "isshare" is absent.
                            boolean isShare = ent.optBoolean("isshare");
                            PictureMessageContent pictureMessageContent =
                                    new PictureMessageContent().parse(ent.optString("sharepic"));
                            listener.onGetSharePictureSuccess(isShare, pictureMessageContent);
                        }
                    } else {
                        if (listener != null) {
                            listener.onGetSharePictureFailed(task.m_result.errMsg());
                        }
                    }
                }).build();
    }
}
