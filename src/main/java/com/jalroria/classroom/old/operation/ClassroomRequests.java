/*
 * Sends classroom HTTP requests and hands the parsed results to small callback interfaces. Most
 * methods build a JSON parameter object and pass it to HttpRequestBuilder, tied to a lifecycle
 * owner. Their listener branches on result._succ and calls a success or failure method, skipping
 * both when the callback is null. setMultiWhiteBoard instead serializes the current whiteboard
 * page and strokes, gzips the body and posts it directly through HttpEngine. It then reposts the
 * result onto the main looper before calling back. Every method is static and keeps no state
 * between calls.
 */
package com.jalroria.classroom.old.operation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.jalroria.classroom.old.model.Lesson;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.whiteboard.model.DrawInfo;
import com.obvalia.baselogic.whiteboard.model.DrawPositionControlInfo;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.query.ServerConfig;
import com.velraria.utils.DebugLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassroomRequests {

    /**
     * Keys shared by request parameters and response parsing; responses carry their payload under
     * ENT.
     */
    private static final String ENT = "ent";
    private static final String ROOM_ID = "roomid";
    private static final String USER_ID = "uid";
    private static final String LESSON_ID = "lessonid";
    private static final String K_QUALITY = "quality";
    private static final String WHITE_BOARD_INFO = "whiteboardinfo";

    /**
     * Sends otherId as "owner". On success it passes ent.slevel, or "" when ent is missing, so the
     * success callback never receives null.
     */
    public static void getUserLevel(LifecycleOwner owner, long otherId, final UserLevelCallback callback) {
        JSONObject json = new JSONObject();
        try {
            // A failed put is only logged, and the request is still sent with whatever parameters
            // were set.
            json.put("owner", otherId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/userinfo/level")
                .addParams(json)
                .setLifeCycleOwner(owner)
                .setListener(response -> {
                    HttpEngine.Result result = response.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject(ENT);
                        if (callback != null) {
                            callback.onGetUserLevelSuccess(ent == null ? "" : ent.optString("slevel"));
                        }
                    } else if (callback != null) {
                        callback.onGetUserLevelFail(result.errMsg());
                    }
                }).build();
    }

    /**
     * Sends otherId under the lessonid key. Success is reported only when ent.info exists; if info
     * is absent, neither callback method fires.
     */
    public static void getUserRemark(LifecycleOwner owner, long otherId, final RemarkCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put(LESSON_ID, otherId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/classroom/hold/tip/get")
                .addParams(json)
                .setLifeCycleOwner(owner)
                .setListener(response -> {
                    HttpEngine.Result result = response.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject(ENT);
                        JSONObject info = ent == null ? null : ent.optJSONObject("info");
                        if (callback != null && info != null) {
                            callback.onGetUserRemarkSuccess(info.optString("tip"));
                        }
                    } else if (callback != null) {
                        callback.onGetUseRemarkFail(result.errMsg());
                    }
                }).build();
    }

    /**
     * Overload that passes a null context to the Context version below.
     */
    public static void reportCourseWareInflateError(long roomId) {
        reportCourseWareInflateError(null, roomId);
    }

    /**
     * Builds two JSON layers. paramsJson holds header info, the room id, the version and the
     * stroke strings. infoJson describes the current page and is embedded as a string under
     * drawstate. index is written both as the version parameter and as seq inside drawstate. The
     * callback runs on the main thread.
     */
    public static void setMultiWhiteBoard(long roomId, final ArrayList<DrawInfo> infos,
                                          DrawPositionControlInfo controlInfo,
                                          InnerContent content, double viewSize, long coursewareId,
                                          long index,
                                          final WhiteBoardSetCallback callback) {

        JSONObject paramsJson = new JSONObject();
        JSONObject infoJson = new JSONObject();

        // Header fields are filled before the room-specific keys, so a later put with the same
        // name overrides a header value.
        ServerConfig.INSTANCE.fillHeaderInfo(paramsJson);

        try {
            paramsJson.put(ROOM_ID, roomId);
            paramsJson.put("version", index);

            if (null != controlInfo) {
                // The viewport is optional; without controlInfo, drawstate has no viewarea.
                infoJson.put("viewarea", controlInfo.toJson());
            }

            // content must be non-null, because its getters are called unconditionally.
            infoJson.put("imageurl", content.getOriginStr());
            infoJson.put("seq", index);
            infoJson.put("coursewareid", coursewareId);
            infoJson.put("pid", content.getPhotoId());
            infoJson.put("tp", content.getType());
            infoJson.put("vsize", viewSize);

            // Web-type content adds package and path fields that other content types omit.
            if (content.getType() == InnerContent.TP_WEBVIEW) {
                infoJson.put("installdir", content.getInnerWeb().getInstallDir());
                infoJson.put("filepath", content.getInnerWeb().getFilepath());
                infoJson.put("packageurl", content.getInnerWeb().getPackageUrl());
                infoJson.put("logicdir", content.getInnerWeb().getLogicDir());
                infoJson.put("logicurl", content.getInnerWeb().getLogicUrl());
            }

            // Strokes are sent only when the list is non-empty, and null entries are skipped.
            if (infos != null && !infos.isEmpty()) {
                JSONArray drawarray = new JSONArray();
                JSONArray paths = new JSONArray();

                for (DrawInfo info : infos) {
                    if (info == null) {
                        continue;
                    }

                    JSONObject infoDraw = new JSONObject();

                    JSONArray points = new JSONArray();

                    // Points are serialized in order, from index 0 to getLength() - 1.
                    for (int index2 = 0; index2 < info.getLength(); index2++) {
                        points.put(info.get(index2).toJson());
                    }

                    infoDraw.put("path", points);
                    infoDraw.put("uid", info.getUid());
                    infoDraw.put("cate", info.getCate());
                    infoDraw.put("color", info.getColor());

                    // Each stroke is stored as a JSON string, not a nested object, in both
                    // drawinfos and paths.
                    drawarray.put(infoDraw.toString());
                    paths.put(infoDraw.toString());
                }

                paramsJson.put("drawinfos", drawarray);
                infoJson.put("paths", paths);
            }

            // drawstate is a stringified object placed inside the JSON params. A JSONException
            // above stops filling at that point, and the partly built params are still compressed
            // and sent.
            paramsJson.put("drawstate", infoJson.toString());
        } catch (JSONException ignored) {
        }

        byte[] gzip = null;

        // The request body is sent gzip-compressed
        try {
            // Closing the GZIP stream writes its trailer, which is why toByteArray is read only
            // after close.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            GZIPOutputStream gs = new GZIPOutputStream(os);
            // The UTF-8 bytes of the whole params object form the compressed body that goes with
            // the gzip=1 query parameter.
            byte[] bytes = paramsJson.toString().getBytes(StandardCharsets.UTF_8);
            gs.write(bytes);
            gs.close();
            gzip = os.toByteArray();
        } catch (IOException e) {
            // If compression fails, the error is logged and the request is dropped without
            // invoking any callback.
            DebugLog.error(e.getMessage());
            return;
        }

        HttpEngine.getHttpEngine(BaseController.instance())
                .httpPostAsync("/rtc/multi/room/whiteboard/set?gzip=1", gzip, new HttpEngine.HttpRequest.CompleteCallback() {
                    @Override
                    public void onComplete(final HttpEngine.Result result) {
                        // Posting to a Handler on the main looper makes all three callback methods
                        // run on the main thread, whatever thread completion arrives on.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (result._succ) {
                                    JSONObject ent = result._data.optJSONObject(ENT);
                                    // Success needs both a successful result and ent.ok set to
                                    // true. Otherwise onSetWhiteBoardFailed gets
                                    // ent.whiteboardinfo, or "" when ent is missing. An
                                    // unsuccessful result goes to onSetWhiteBoardError instead.
                                    boolean ok = ent != null && ent.optBoolean("ok", false);
                                    if (callback != null) {
                                        if (ok) {
                                            callback.onSetWhiteBoardSuccess(ent.optString(WHITE_BOARD_INFO));
                                        } else {
                                            callback.onSetWhiteBoardFailed(ent == null ? "" : ent.optString(WHITE_BOARD_INFO));
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onSetWhiteBoardError(result.errMsg());
                                    }
                                }
                                handler.removeCallbacks(this);
                            }
                        });
                    }
                }, 15);
    }

    /**
     * Sends level, teacherId as stuid and courseId as lessonid. On success, the whole response
     * data is parsed by Lesson.fromDetail and handed to the callback.
     */
    public static void updateClassCoursePurchaseTeacher(LifecycleOwner lifeCycleOwner, long courseId,
                                                        long teacherId, int level,
                                                        final CourseLevelCallback callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("level", level);
            json.put("stuid", teacherId);
            json.put("lessonid", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/ugc/curriculum/classroom/lesson/chg")
                .addParams(json)
                .setLifeCycleOwner(lifeCycleOwner)
                .setListener(response -> {
                    HttpEngine.Result result = response.m_result;
                    if (result._succ) {
                        Lesson lesson = Lesson.fromDetail(result._data);
                        if (callback != null) {
                            callback.onChangeClassCourseLevel(lesson);
                        }
                    } else if (callback != null) {
                        callback.onChangeClassCourseLevelFailed(result.errMsg());
                    }
                }).build();
    }

    /**
     * Reports only the room id, and the listener is null, so the outcome is not observed. context
     * may be null, as in the overload above.
     */
    public static void reportCourseWareInflateError(Context context, long roomId) {
        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put(ROOM_ID, roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/base/upgoing/courseware/err/report")
                .addParams(paramsJson)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(null).build();
    }

    /**
     * Three outcomes: accepted with the returned whiteboard info, rejected with the server's
     * whiteboard info, or a failed request with its error message.
     */
    public interface WhiteBoardSetCallback {

        void onSetWhiteBoardSuccess(String whiteboardinfo);

        void onSetWhiteBoardFailed(String whiteboardinfo);

        void onSetWhiteBoardError(String reason);
    }

    public interface RemarkCallback {
        void onGetUserRemarkSuccess(String remark);

        void onGetUseRemarkFail(String reason);
    }

    public interface UserLevelCallback {
        void onGetUserLevelFail(String reason);

        void onGetUserLevelSuccess(String level);
    }

    public interface CourseLevelCallback {
        void onChangeClassCourseLevel(Lesson course);

        void onChangeClassCourseLevelFailed(String reason);
    }
}
