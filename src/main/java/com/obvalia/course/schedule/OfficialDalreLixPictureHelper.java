/*
 * Requests the share picture for a set of booked class times. The stamps and class id go into a
 * JSON body, and the request gets a lifecycle owner derived from the context. On success, the
 * reply's ent object yields a share flag and a parsed picture, which are handed to the callback.
 * On failure the callback gets the server's error text instead.
 */
package com.obvalia.course.schedule;

import android.content.Context;

import cn.weldalor.im.picture.PictureMessageContent;

import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficialDalreLixPictureHelper {

    /**
     * 获取公开课上课时间分享图信息
     *
     * @param context   context
     * @param stamps    约课stamps
     * @param oclassKid 课程id
     * @param callback  分享图信息回调
     */
    public static void getOfficialClassAppointmentSharePicture(Context context,
                                                               ArrayList<Long> stamps,
                                                               long oclassKid,
                                                               SharePictureCallback callback) {
        final String url = "/ugc/curriculum/section/hold/time/sharepic";

        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();

        try {
            // A null stamps list sends an empty array rather than leaving the field out.
            if (stamps != null) {
                for (long stamp : stamps) {
                    array.put(stamp);
                }
            }

            json.put("stamps", array);
            json.put("kid", oclassKid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder(url).addParams(json)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(httpEvent -> {
                    HttpEngine.Result result = httpEvent.m_result;
                    if (result._succ) {
                        // A null callback does not stop the request; the reply is then dropped.
                        if (null != callback) {
                            JSONObject ent = result._data.optJSONObject("ent");
                            boolean isShare = ent.optBoolean("isshare");
                            PictureMessageContent content = new PictureMessageContent()
                                    .parse(ent.optString("sharepic"));
                            callback.onGetSharePictureSuccess(isShare, content);
                        }
                    } else {
                        if (null != callback) {
                            callback.onGetSharePictureFailed(result.errMsg());
                        }
                    }
                })
                .build();
    }


    public interface SharePictureCallback {
        /**
         * 获取分享图成功
         *
         * @param isShare 是否需要跳转分享界面
         * @param content 分享图内容
         */
        void onGetSharePictureSuccess(boolean isShare, PictureMessageContent content);

        /**
         * 获取分享图失败
         *
         * @param msg 错误提示
         */
        void onGetSharePictureFailed(String msg);
    }
}
