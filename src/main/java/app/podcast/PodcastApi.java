/*
 * Static helpers that call the podcast endpoints under /ugc/live. Each builds a fresh JSONObject
 * of parameters, then configures an HttpRequestBuilder with the path, those parameters, a
 * lifecycle owner derived from the Context and a listener, ending with build(). No state is shared
 * between calls beyond the key constants. Most methods pass the caller's TaskListener straight
 * through, reportPlay and setPodcastLike turn the result's success flag into small callback
 * interfaces, and reportShare sets no listener at all.
 */
package app.podcast;

import android.content.Context;

import com.velraria.utils.AppStatus;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PodcastApi {
    public static final int BUSY_TYPE_FRIEND_CIRCLE = 0;
    public static final int BUSY_TYPE_GROUP_UP = 1;

    public static void shieldPodcast(Long mid) {

    }

    public static void shieldUser(Long mid) {

    }

    /**
     * Parameter names used in the request bodies; "busstype" and "ok" are written inline instead.
     */
    private static final String LID = "lid";
    private static final String TEXT = "text";
    private static final String AUDIO = "audio";
    private static final String AUDIOLEN = "audiolen";
    private static final String SOURCE = "source";
    private static final String PICTURES = "pictures";
    private static final String VIDEO = "video";
    private static final String COVER = "cover";
    private static final String TITLE = "title";
    private static final String ACTIVITY = "activity";

    /**
     * Outcome of setPodcastLike: success echoes the requested like state, and failure carries the
     * result's error message.
     */
    public interface LikeCallback {
        void onSetMomentLikeSuccess(boolean ok);

        void onSetMomentLikeFailed(String msg);
    }

    /**
     * Outcome of reportPlay, decided only by the result's success flag.
     */
    public interface ReportCallback {
        void onReportSuccess();

        void onReportFailed();
    }

    /**
     * Sends just the lid; a JSONException from put is swallowed and the request is built anyway,
     * leaving the caller's listener to read the result.
     */
    public static void getPodcastDetail(Context context, long lid, HttpTask.TaskListener listener) {
        JSONObject credentials = new JSONObject();
        try {
            credentials.put(LID, lid);
        } catch (JSONException e) {

        }

        new HttpRequestBuilder("/ugc/live/detail")
                .addParams(credentials)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(listener)
                .build();
    }

    /**
     * Same shape as getPodcastDetail, aimed at the delete path.
     */
    public static void deletePodcast(Context context, long lid, HttpTask.TaskListener listener) {
        JSONObject credentials = new JSONObject();
        try {
            credentials.put(LID, lid);
        } catch (JSONException e) {

        }

        new HttpRequestBuilder("/ugc/live/del")
                .addParams(credentials)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(listener)
                .build();
    }

    /**
     * Optional parts are sent only when present: activity when non-zero, audio together with its
     * length, pictures when the array is non-empty, video together with its cover. For example,
     * title " Hi ", text null, audio "", an empty pics array, video "v.mp4", cover "c.jpg",
     * busType 1 and activity 0 give busstype 1, title "Hi", text "", source, video and cover, and
     * nothing else.
     */
    public static void createPodcast(Context context,
                                     String title,
                                     String text,
                                     String audio,
                                     int audioLen,
                                     JSONArray pics,
                                     String video,
                                     String cover,
                                     int busType,
                                     Long activity,
                                     HttpTask.TaskListener listener) {
        JSONObject credentials = new JSONObject();
        try {
            // The Long is unboxed for this comparison, so callers pass 0 rather than null to mean
            // no activity.
            if (0 != activity)
                credentials.put(ACTIVITY, activity);

            credentials.put("busstype", busType);

            // Title and text are sent even when null, as an empty string, and are trimmed
            // otherwise.
            credentials.put(TITLE, title != null ? title.trim() : "");
            credentials.put(TEXT, text != null ? text.trim() : "");
            credentials.put(SOURCE, AppStatus.getAppHelper().getAppType());

            if (audio != null && audio.length() > 0) {
                credentials.put(AUDIO, audio);
                credentials.put(AUDIOLEN, audioLen);
            }

            if (null != pics && pics.length() > 0) {
                credentials.put(PICTURES, pics);
            }

            if (null != video && video.length() > 0) {
                credentials.put(VIDEO, video);
                credentials.put(COVER, cover);
            }

        } catch (JSONException e) {
        }
        // All puts share one try block, so a JSONException stops adding keys, but the request is
        // still built with the keys already set.
        new HttpRequestBuilder("/ugc/live/add")
                .addParams(credentials)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(listener)
                .build();
    }

    //帖子修改接口
    public static void changePodcast(Context context,
                                     long lid,
                                     String title,
                                     String text,
                                     String audio,
                                     int audioLen,
                                     JSONArray pics,
                                     String video,
                                     String cover,
                                     Long activity,
                                     HttpTask.TaskListener listener) {
        // Mirrors createPodcast with the same optional-field rules, adding the lid and leaving out
        // busstype, and posts to the change path.
        JSONObject credentials = new JSONObject();
        try {
            if (0 != activity)
                credentials.put(ACTIVITY, activity);

            credentials.put(LID, lid);
            credentials.put(TITLE, title != null ? title.trim() : "");
            credentials.put(TEXT, text != null ? text.trim() : "");
            credentials.put(SOURCE, AppStatus.getAppHelper().getAppType());

            if (audio != null && audio.length() > 0) {
                credentials.put(AUDIO, audio);
                credentials.put(AUDIOLEN, audioLen);
            }

            if (null != pics && pics.length() > 0) {
                credentials.put(PICTURES, pics);
            }

            if (null != video && video.length() > 0) {
                credentials.put(VIDEO, video);
                credentials.put(COVER, cover);
            }

        } catch (JSONException e) {
        }
        new HttpRequestBuilder("/ugc/live/change")
                .addParams(credentials)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(listener)
                .build();
    }

    /**
     * A null callback is allowed; otherwise, on each event one of its two methods runs, chosen by
     * event.m_result._succ.
     */
    public static void reportPlay(Context context, long lid, ReportCallback callback) {
        JSONObject credentials = new JSONObject();
        try {
            credentials.put(LID, lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/ugc/live/play")
                .addParams(credentials)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener((event) -> {
                    if (event.m_result._succ) {
                        if (callback != null) {
                            callback.onReportSuccess();
                        }
                    } else {
                        if (callback != null) {
                            callback.onReportFailed();
                        }
                    }
                }).build();
    }

    /**
     * No listener is set, so neither success nor failure reaches the caller.
     */
    public static void reportShare(Context context, long lid) {
        JSONObject credentials = new JSONObject();
        try {
            credentials.put(LID, lid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/ugc/live/shareinfo/set")
                .addParams(credentials)
                .setListener(null)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .build();
    }

    /**
     * @param context 上下文对象
     */
    public static void setPodcastLike(Context context, long lid, boolean ok, LikeCallback callback) {
        // Sends the lid and the desired like state as "ok"; on success the callback receives the
        // same ok that was passed in, not a value read from the response, so ok true yields
        // onSetMomentLikeSuccess(true).
        JSONObject credentials = new JSONObject();
        try {
            credentials.put(LID, lid);
            credentials.put("ok", ok);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/ugc/live/like")
                .addParams(credentials)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener((event) -> {
                    HttpEngine.Result result = event.m_result;
                    if (result._succ) {
                        if (callback != null) {
                            callback.onSetMomentLikeSuccess(ok);
                        }
                    } else {
                        if (callback != null) {
                            callback.onSetMomentLikeFailed(result.errMsg());
                        }
                    }
                }).build();
    }
}
