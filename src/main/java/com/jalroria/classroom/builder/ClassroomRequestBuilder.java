/*
 * Sends lesson requests through HttpRequestBuilder and folds audio SDK callback codes into a
 * network-status snapshot. Both request methods post a JSON object that maps the caller's param
 * key to the lesson id, bound to the context's lifecycle owner. One hands the raw response to a
 * listener; the other parses it into a Lesson for a LessonDetailCallback. getSdkNetworkStatus
 * updates one static NetworkStatusInfo and a static loss counter on each call and returns that
 * same object, so every caller shares it and sees the latest state.
 */
package com.jalroria.classroom.builder;

import android.content.Context;

import com.app.log.JsonMap;
import com.jalroria.classroom.old.model.Lesson;
import com.rendavel.onlineclass.classroom.model.NetWorkStatus;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassroomRequestBuilder {
    private static final String K_QUALITY = "quality";
    private static final String WHITE_BOARD_INFO = "whiteboardinfo";
    private static final String LESSON_ID = "lessonid";
    /**
     * Key for the user id inside the offline and userExit payloads.
     */
    private static final String USER_ID = "uid";
    private static final String ROOM_ID = "roomid";
    private static final String ENT = "ent";
    /**
     * Created on the first getSdkNetworkStatus call with opposite uid -1 and unknown status, then
     * reused and returned by every later call.
     */
    private static NetworkStatusInfo userNetworkBean;
    /**
     * Counts local-user 8010 reports since the last remote 8010 report, and is held at no more
     * than 2.
     */
    private static int lossCount;

    public static void getCourseClassLessonBase(Context context, long lessonId, String url, String param, HttpTask.TaskListener listener) {
        JSONObject reqParam = new JSONObject();
        try {
            // A JSONException here is swallowed, and the request is still built with whatever
            // reqParam holds.
            reqParam.put(param, lessonId);
        } catch (JSONException ignore) {
        }

        HttpRequestBuilder baseRequest = new HttpRequestBuilder(url);

        baseRequest
                .addParams(reqParam)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(listener)
                .build();
    }

    public static void getCourseClassLessonDetail(Context context, long lessonId, String url, String param, LessonDetailCallback callback) {
        JSONObject reqParam = new JSONObject();
        try {
            reqParam.put(param, lessonId);
        } catch (JSONException ignore) {
        }

        HttpRequestBuilder baseRequest = new HttpRequestBuilder(url);

        baseRequest
                .addParams(reqParam)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener(baseResponse -> {
                    // Success is parsed with Lesson.fromDetail, and failure passes errMsg on. A
                    // null callback is allowed, in which case the outcome is dropped.
                    if (baseResponse.m_result._succ) {
                        Lesson lesson = Lesson.fromDetail(baseResponse.m_result._data);
                        if (callback != null) {
                            callback.onGetCourseClassLesson(lesson);
                        }
                    } else if (callback != null) {
                        callback.onError(baseResponse.m_result.errMsg());
                    }
                })
                .build();
    }

    /**
     * 音频网络状态
     *
     * @param myUid 本地用户
     * @param code  代码
     * @param data  数据
     * @return NetworkStatusInfo
     */
    public static NetworkStatusInfo getSdkNetworkStatus(long myUid, int code, JsonMap data) {
        if (userNetworkBean == null) {
            userNetworkBean = new NetworkStatusInfo(-1L, NetWorkStatus.unknow);
        }
        // Any code not listed lands in default, which clears only the opposite side; the two reset
        // codes clear both sides.
        switch (code) {
            //重置本地与对方状态
            case 8110:
            case 8210:
                userNetworkBean.setLocalUid(-1);
                userNetworkBean.setLocalStatus(NetWorkStatus.unknow);
                userNetworkBean.setOppositeUid(-1);
                userNetworkBean.setOppositeStatus(NetWorkStatus.unknow);
                break;
            case 8026:
                //对方断开连接
                userNetworkBean.setOppositeUid(((JsonMap) data.get("offline")).getLong(USER_ID));
                userNetworkBean.setOppositeStatus(NetWorkStatus.unknow);
                break;
            case 8219:
                //对方退出
                userNetworkBean.setOppositeUid(((JsonMap) data.get("userExit")).getLong(USER_ID));
                userNetworkBean.setOppositeStatus(NetWorkStatus.unknow);
                break;
            case 8010:
                //弱网情况回调
                JSONObject networkData = data.json().optJSONObject("network");
                long networkUid = networkData.optLong("uid");
                // Negative ids other than -1 are reread as unsigned 32-bit values: -2 becomes int
                // 0xfffffffe, hex text fffffffe, then 4294967294. Only the low 32 bits survive
                // this step.
                if (networkUid < 0 && networkUid != -1) {
                    String userId = Integer.toHexString((int) networkUid);
                    networkUid = Long.parseLong(userId, 16);
                }
                // A uid of 0, including a missing uid that optLong reads as 0, counts as the local
                // user.
                if (myUid == networkUid || networkUid == 0) {
                    //本地上行网络状况回调
                    lossCount = lossCount + 1;
                    // On the second and later consecutive local reports the opposite status is set
                    // to unknown. Clamping at 2 keeps the counter from growing, so successive
                    // counts go 1, 2, 2, 2.
                    if (lossCount >= 2) {
                        userNetworkBean.setOppositeStatus(NetWorkStatus.unknow);
                        lossCount = 2;
                    }
                    userNetworkBean.setLocalUid(myUid);
                    // txQuality 1 to 3 is good, 4 is bad and 5 or 6 is lost; any other value,
                    // including 0 from a missing key, is unknown.
                    int localNetworkQuality = networkData.optInt("txQuality");
                    switch (localNetworkQuality) {
                        case 1:
                        case 2:
                        case 3:
                            userNetworkBean.setLocalStatus(NetWorkStatus.good);
                            break;
                        case 4:
                            userNetworkBean.setLocalStatus(NetWorkStatus.bad);
                            break;
                        case 5:
                        case 6:
                            userNetworkBean.setLocalStatus(NetWorkStatus.lost);
                            break;
                        default:
                            userNetworkBean.setLocalStatus(NetWorkStatus.unknow);
                            break;
                    }
                } else {
                    // A report about another user restarts the local count.
                    lossCount = 0;
                    //接收端远端网络状况回调
                    userNetworkBean.setOppositeUid(networkUid);
                    int quality = networkData.optInt("rxQuality");
                    switch (quality) {
                        case 1:
                        case 2:
                        case 3:
                            userNetworkBean.setOppositeStatus(NetWorkStatus.good);
                            break;
                        case 4:
                            userNetworkBean.setOppositeStatus(NetWorkStatus.bad);
                            break;
                        case 5:
                        case 6: //5 and 6
                            userNetworkBean.setOppositeStatus(NetWorkStatus.lost);
                            break;
                        default:
                            userNetworkBean.setOppositeStatus(NetWorkStatus.unknow);
                            break;
                    }
                }


                break;
            //远端流被删除
            case 8113:
                // Only a deletion of exactly one uid updates the opposite side; a null, empty or
                // multi-uid list leaves the snapshot unchanged.
                ArrayList<Long> uids = (ArrayList<Long>) ((JsonMap) data.get("streamDeleted")).get("uids");
                if (uids != null && uids.size() == 1) {
                    userNetworkBean.setOppositeUid(uids.get(0));
                    userNetworkBean.setOppositeStatus(NetWorkStatus.unknow);
                }
                break;
            default:
                userNetworkBean.setOppositeUid(-1);
                userNetworkBean.setOppositeStatus(NetWorkStatus.unknow);
                break;
        }

        // Returns the same shared instance each time, so a reference kept from an earlier call
        // changes with later calls.
        return userNetworkBean;
    }

    public interface LessonDetailCallback {
        void onGetCourseClassLesson(Lesson lesson);

        void onError(String errorMsg);
    }

    /**
     * Mutable holder of uid and status for the local and opposite users; the local side starts at
     * -1 and unknown, and the opposite side comes from the constructor.
     */
    public static class NetworkStatusInfo {
        private long localUid = -1l;
        private NetWorkStatus localStatus = NetWorkStatus.unknow;
        private long oppositeUid;
        private NetWorkStatus oppositeStatus;

        public NetworkStatusInfo(long oppositeUid, NetWorkStatus oppositeStatus) {
            this.oppositeUid = oppositeUid;
            this.oppositeStatus = oppositeStatus;
        }

        public NetWorkStatus getLocalStatus() {
            return localStatus;
        }

        public long getLocalUid() {
            return localUid;
        }

        public NetWorkStatus getOppositeStatus() {
            return oppositeStatus;
        }

        public long getOppositeUid() {
            return oppositeUid;
        }

        public void setLocalStatus(NetWorkStatus localStatus) {
            this.localStatus = localStatus;
        }

        public void setLocalUid(long localUid) {
            this.localUid = localUid;
        }

        public void setOppositeStatus(NetWorkStatus oppositeStatus) {
            this.oppositeStatus = oppositeStatus;
        }

        public void setOppositeUid(long oppositeUid) {
            this.oppositeUid = oppositeUid;
        }
    }
}
