/*
 * Registers the classroom module's deep-link routes with the shared Router when load is called.
 * Each handler turns an incoming JsonMap or original URL into a classroom, preview, playback or
 * video screen. A handler returns true when it accepts the link and false to decline it, usually
 * because a required value is empty or zero. Classroom entry goes either through the
 * ClassRoomService looked up from ARouter at call time or through ClassroomBuilder. The TPR video
 * route also registers an observer keyed by the link's stamp, which reports a viewing event when
 * the player signals back.
 */
package com.jalroria.classroom.component;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import cn.obvalia.picture.ShowBigPictureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalroria.classroom.builder.ClassroomBuilder;
import com.jalroria.classroom.builder.ClassroomOption;
import com.jalroria.classroom.newroom.ClassRoomNewActivity;
import com.jalroria.classroom.old.operation.CourseWareRequests;
import com.rendavel.classroom.base.helper.OfflinePackageHelper;
import com.obvalia.baselogic.video.ObserverRegistry;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.app.log.JsonMap;
import com.obvalia.router.Router;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption;
import com.obvalia.talk.baseservice.service.ClassRoomService;

import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.modules.ModuleLoader;

public class ClassRoomRoutes implements ModuleLoader {

    /**
     * Link and event keys: LESSON_ID and ROOM_ID are read from the recording link's query, while
     * STAMP and TEA_ID are read from the tips-video map and written into its viewing event.
     */
    private static final String SEC_ID = "secid";
    private static final String LESSON_ID = "lessonid";
    private static final String STAMP = "stamp";
    private static final String UID = "uid";
    private static final String TEA_ID = "teaid";
    private static final String ROOM_ID = "roomid";
    private static final String COURSE_WARE_ID = "course_ware_id";
    private static final String QUESTION_COUNT = "questionCount";

    /**
     * Passed to the player as its action tag, and also used with the stamp appended as the
     * observer key below.
     */
    private static final String TPR_VIDEO_ACTION_TAG = "appointment_tpr_tag";

    private void registerRoutes(){

        Router.instance().register("/prepareclass/enter", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap jsonMap) {
                String url = jsonMap.getOriginalUrl();
                if (!TextUtils.isEmpty(url)) {
                    int index = url.indexOf("?");
                    if (index >= 0) {
                        url = url.substring(index);
                        // The service is fetched from ARouter on every call, so it must be
                        // registered under this path by the time the link fires.
                        ClassRoomService classRoomService = (ClassRoomService) ARouter.getInstance()
                                .build("/classroom/service/classroom")
                                .navigation();
                        classRoomService.enterClassRoomPrepare(activity, url);
                        return true;
                    }
                }
                return false;
            }
        });

        Router.instance().register("/recordingclass/enter", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap jsonMap) {
                String url = jsonMap.getOriginalUrl();
                if (!TextUtils.isEmpty(url)) {
                    // Parsed before url is cut down, because lessonid and roomid are read from the
                    // full link while the service receives only the '?…' query string.
                    Uri uri = Uri.parse(url);
                    int index = url.indexOf("?");
                    if (index >= 0) {
                        url = url.substring(index);
                        ClassRoomService classRoomService = (ClassRoomService) ARouter.getInstance()
                                .build("/classroom/service/classroom")
                                .navigation();
                        String lessonIdStr = uri.getQueryParameter(LESSON_ID);
                        String roomidStr = uri.getQueryParameter(ROOM_ID);
                        // Both ids must be present; otherwise the link is declined even though it
                        // has a query string.
                        if (!TextUtils.isEmpty(lessonIdStr) && !TextUtils.isEmpty(roomidStr)) {
                            classRoomService.enterClassRoomRecord(activity, Long.parseLong(lessonIdStr), Long.parseLong(roomidStr), url);
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        Router.instance().register("/tipsvideo/enter", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap jsonMap) {
                String url = jsonMap.getString("tprVideo");
                // Orientation defaults to 1, which opens the player in landscape; stamp and teaId
                // default to -1 and go into the event as they are.
                int orientation = jsonMap.getInt("orientation", 1);
                long stamp = jsonMap.getLong(STAMP,-1);
                long teaId = jsonMap.getLong(TEA_ID,-1);

                if (url == null || url.length() == 0) {
                    return false;
                }

                // The link arrives URL-encoded; UTF-8 is a charset every Java platform must
                // support, so the catch only rethrows it as unchecked.
                try {
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                if (url == null || url.length() == 0) {
                    return false;
                }

                // Captured before the player opens, so stay_duration runs from launch to the
                // observer callback; a callback 95,000 ms later reports 95 seconds.
                long time = System.currentTimeMillis();

                ARouter.getInstance().build("/media/video/play")
                        .withString("video_path", url)
                        .withBoolean("landscape", orientation == 1)
                        .withString("action_observe_tag",TPR_VIDEO_ACTION_TAG)
                        .withString("time_process_key","my_reserve")
                        .withString("time_process_tag","TPR视频观看界面停留时长")
                        .withString("time_complete_tag","完整观看次数")
                        .navigation();

                // Effectively-final copy of the decoded link for the lambda, needed because url
                // was reassigned above.
                String finalUrl = url;
                // With stamp 42 the key is "appointment_tpr_tag42"; links without a stamp all
                // share "appointment_tpr_tag-1".
                ObserverRegistry.INSTANCE.observe(TPR_VIDEO_ACTION_TAG+stamp, (pauseInfo, dragInfo) -> {

                    // The lambda keeps the routing activity, and reporting is skipped when the
                    // handler was given a null activity.
                    if (activity!=null){
                        try {
                            JSONObject extraInfo = new JSONObject();
                            // ct is the launch time in whole seconds, the same unit as
                            // stay_duration.
                            extraInfo.put("ct",time/1000);
                            extraInfo.put(TEA_ID,teaId);
                            extraInfo.put(STAMP,stamp);
                            extraInfo.put("stay_duration",(System.currentTimeMillis()-time)/1000);
                            extraInfo.put("tpr_link", finalUrl);
                            extraInfo.put("pause_info", pauseInfo);
                            extraInfo.put("drag_info", dragInfo);
                            EventReporter.reportEvent(activity,"watch_appointment_list_tpr_video",extraInfo.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                return true;
            }
        });

        Router.instance().register("/classroom/enter/:lessonid/:coursetype", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap jsonMap) {
                // A lesson id of 0 declines the link; coursetype is handed to CourseType.fromValue
                // exactly as read.
                long lessonId = jsonMap.getLong("lessonid");
                int courseType = jsonMap.getInt("coursetype");
                if (lessonId == 0){
                    return false;
                }
                new ClassroomBuilder(activity, new ClassroomOption(lessonId, CourseType.fromValue(courseType)))
                        .build();
                return true;
            }
        });

        Router.instance().register("/onlineclass/enter/:lessonid", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap jsonMap) {
                long lessonId = jsonMap.getLong("lessonid");
                if (lessonId == 0){
                    return false;
                }

                // Online classes always use course type value 5.
                ClassroomOption option = new ClassroomOption(lessonId, CourseType.fromValue(5));
                // The finish-parent-after-start flag is set only when the link is followed from
                // inside ClassRoomNewActivity.
                option.setBFinishedParentActivityAfterStart(activity instanceof ClassRoomNewActivity);

                new ClassroomBuilder(activity, option)
                        .build();
                return true;
            }
        });

        Router.instance().register("/classroom/preview/old", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap jsonMap) {
                long courseId = jsonMap.getLong("cid");
                // The handler returns true at once; the courseware request completes later and
                // either toasts its error message or opens the picture viewer.
                CourseWareRequests.getOfficialClassCourseWare(courseId, new CourseWareRequests.OfficialCourseCallback() {
                    @Override
                    public void onGetOfficialCourseFailed(String errMsg) {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(errMsg);
                    }

                    @Override
                    public void onGetOfficialCourseSuccess(ArrayList<InnerContent> list, boolean classVideoShare) {
                        // Each InnerContent adds its photo in list order, and each photo becomes a
                        // Picture built from its origin string and local flag.
                        ArrayList<InnerPhoto> photos = new ArrayList<>();
                        for (InnerContent content : list) {
                            photos.add(content.getInnerPhoto());
                        }

                        // An empty courseware list opens nothing and shows no message.
                        if (!photos.isEmpty()) {
                            ArrayList<Picture> pictures = new ArrayList<>();
                            for (int i = 0; i < photos.size(); i++) {
                                pictures.add(new Picture(photos.get(i).getOriginStr(), photos.get(i).isLocal()));
                            }

                            // The viewer opens at index 0, with share buttons hidden when
                            // classVideoShare is true.
                            ShowBigPictureActivity.Companion.open(activity, pictures, null, new ShowBigPictureOption()
                                    .setShowShareButtons(!classVideoShare), 0);
                        }
                    }
                });
                return true;
            }
        });

        Router.instance().register("/classroom/playback", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap jsonMap) {
                // Rewrites the incoming map in place before forwarding it: classType is copied to
                // classroomVersion, avatarUrl to peerAvatar, playback is set to true, and
                // classroomType is 1 for an AI class version and 0 otherwise.
                int version = jsonMap.getInt("classType");
                jsonMap.set("classroomVersion", version);
                jsonMap.set("playback", true);
                jsonMap.set("peerAvatar", jsonMap.getString("avatarUrl"));
                jsonMap.set("classroomType", OfflinePackageHelper.isAiClass(version) ? 1 : 0);
                PageRouter.INSTANCE.openUrl(activity, "/classroom/service/open/classroom", jsonMap);
                return true;
            }
        });
    }

    @Override
    public void load() {
        registerRoutes();
    }
}
