/*
 * Keeps a lesson's courseware list, the current courseware and its page contents, and keeps a
 * shared whiteboard state in step with the server for one room. Page turns through the
 * CourseWareController change the current courseware and call updateClassPhotos. That method takes
 * the contents from the courseware or fetches them, pre-downloads them, then hands them to the
 * ClassPhotosUpdateListener. Whiteboard changes enter addWhiteBoardDrawStateToSend, are queued in
 * a WhiteBoardDrawStateControlLoop and sent one at a time by setWhiteBoardDrawStates, whose
 * callbacks choose what is sent next. A rejected send is rebuilt from the server's reply with the
 * local change reapplied and retried up to five times, and server pushes reach the views through
 * handleWhiteBoardUpdateMessage only while no send is running.
 */
package com.jalroria.classroom.old.manager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;

import courseware.CourseWareController;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.util.DiskCache;

import com.app.log.TKLogReporter;
import com.jalroria.classroom.old.model.ClassRoomCourseWareStatus;
import com.jalroria.classroom.old.model.Lesson;
import com.jalroria.classroom.old.operation.ClassroomRequests;
import com.jalroria.classroom.old.operation.CourseWareRequests;
import com.jalroria.classroom.old.whiteboard.WhiteBoardDrawStateControlLoop;
import com.jalroria.classroom.statistics.RoomStatistics;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.whiteboard.model.DrawInfo;
import com.obvalia.baselogic.whiteboard.model.DrawPositionControlInfo;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.baselogic.whiteboard.model.InnerWeb;
import com.obvalia.course.courseware.CourseWare;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.imageloader.ImageLoader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tklog.TKLogSource;

/**
 * 课件及相关的管理类，负责维护当前课件、翻页及白板状态同步
 */

public class ClassRoomCoursewareManager implements TKLogSource {
    /**
     * Receives the current courseware's page contents together with the three flags given to
     * updateClassPhotos, passed on unchanged.
     */
    public interface ClassPhotosUpdateListener {
        void onUpdateClassPhotos(ArrayList<InnerContent> photos, boolean useDefaultHead,
                boolean updateWhiteBoardUrl, boolean usePhotoIndex);
    }

    /**
     * Callbacks through which synchronizeWhiteBoardDrawStateToViews and setCourseWarePhoto push
     * whiteboard state to the views; every call site first checks that a listener is set.
     */
    public interface WhiteBoardEventListener {
        void onNewWhiteBoardControlInfo(DrawPositionControlInfo controlInfo);

        void onClearWhiteBoard();

        void onNewWhiteBoardDrawInfo(DrawInfo info);

        void onSetWhiteBoardUrl(InnerContent content, boolean isClassroom);

        void onSetWhiteBoardPhoto(InnerContent innerContent, int index);
    }

    /**
     * Holds the class id, chapter id and photo index of the current courseware. setLesson and
     * synchronizeWhiteBoardDrawStateToViews replace it, and page turns update its chapter id to
     * match mCurrentCourseWare.
     */
    private ClassRoomCourseWareStatus mCourseWareStatus;
    private final Activity mActivity;

    // 课件数据
    private Lesson mLesson;
    /**
     * The lesson's coursewares in order; page turns move by position in this list, found with
     * indexOf on mCurrentCourseWare.
     */
    private ArrayList<CourseWare> mCourseWares;
    private CourseWare mCurrentCourseWare;
    /**
     * Page contents of mCurrentCourseWare, assigned only in updateClassPhotos; it stays null until
     * the first load, and the getters turn that null into empty lists.
     */
    private ArrayList<InnerContent> mCurrentContents;

    private final CourseWareController mCourseWareController;
    /**
     * Receives the web pages of each loaded courseware for pre-download.
     */
    private final WebCoursewareManager mWVCoursewareManageer;

    //白板相关
    private double mVideoSize;

    // Course Page State Loop 相关
    private final WhiteBoardDrawStateControlLoop stateControlLoop;

    /**
     * Retry budget for a rejected whiteboard send: a budget of 5 lets one change be sent up to six
     * times, the first try plus five retries, before the manager moves on.
     */
    private static final int K_NETWORK_REQUEST_REPEAT_TIME_MAX_LIMIT = 5;
    private int mNetWorkRepeatTimeLeft = K_NETWORK_REQUEST_REPEAT_TIME_MAX_LIMIT;
    /**
     * Set when the server rejects a send. While set, a later success that finds more queued
     * changes folds the next change into the state just sent, instead of sending the queued state
     * by itself. It is cleared once the queue is found empty.
     */
    private boolean bNeedToMergeDataFromServer = false;
    private WhiteBoardEventListener onSetMultiWhiteBoard;

    //相关Listener 与 接口
    private ClassPhotosUpdateListener mOnUpdateClassPhotos;

    //相关key
    private static final String COURSEWARE_ID = "coursewareid";
    /**
     * Keys of the server's draw-state JSON; the value under IMAGE_URL is copied to ORIGIN before
     * InnerContent.parse reads the object.
     */
    private static final String IMAGE_URL = "imageurl";
    private static final String DRAW_STATE = "drawstate";
    private static final String VIEW_AREA = "viewarea";
    private static final String VERSION = "version";
    private static final String PATHS = "paths";
    private static final String ORIGIN = "origin";

    //logTK
    private String tkLogTag = "";

    /**
     * The lesson fills the courseware list, current courseware and status through setLesson. The
     * page-turn controller reads those fields only when it is called, so a later setLesson changes
     * what it turns through.
     */
    public ClassRoomCoursewareManager(Activity activity,
            Lesson lesson,
            WebCoursewareManager webCoursewareManager) {
        mActivity = activity;
        setLesson(lesson);
        this.stateControlLoop = new WhiteBoardDrawStateControlLoop();
        mCourseWareController = new CourseWareController() {
            @Override
            public boolean turnNextCourseWare() {
                // Trace: with three coursewares and the current one at index 2, the result is
                // false and nothing changes; at index 0 it moves to index 1. If the current
                // courseware is not in a non-empty list, indexOf gives -1 and the turn lands on
                // index 0.
                int currentIndex = mCourseWares.indexOf(mCurrentCourseWare);
                if (currentIndex == (mCourseWares.size() - 1)) {
                    return false;
                }
                int nextCourseWareIndex = currentIndex + 1;
                mCurrentCourseWare = mCourseWares.get(nextCourseWareIndex);
                // The status chapter id is updated before the reload, so it already matches when
                // the listener receives the new pages.
                mCourseWareStatus.setChapterId(mCurrentCourseWare.getChapterId());
                // Forward turns pass true as the first flag and backward turns pass false; both
                // ask for the whiteboard URL update and neither uses the stored photo index.
                updateClassPhotos(true, true, false);
                return true;
            }

            @Override
            public boolean turnPrevCourseWare() {
                int currentIndex = mCourseWares.indexOf(mCurrentCourseWare);
                // At index 0, or when the current courseware is absent (-1), nothing changes and
                // false is returned.
                if (currentIndex > 0) {
                    int nextCourseWareIndex = currentIndex - 1;
                    mCurrentCourseWare = mCourseWares.get(nextCourseWareIndex);
                    mCourseWareStatus.setChapterId(mCurrentCourseWare.getChapterId());


                    updateClassPhotos(false, true, false);
                    return true;
                }
                return false;
            }
        };
        mWVCoursewareManageer = webCoursewareManager;
    }

    //region private Method
    private void preDownload(final ArrayList<InnerContent> innerContents) {
        // Collects the photo of every content and the web part of each webview content, then
        // starts both downloads; null input does nothing.
        if (innerContents == null) {
            return;
        }
        ArrayList<InnerPhoto> photos = new ArrayList<>();
        ArrayList<InnerWeb> webList = new ArrayList<>();

        for (int i = 0; i < innerContents.size(); i++) {
            InnerContent innerContent = innerContents.get(i);
            photos.add(innerContent.getInnerPhoto());
            if (innerContent.getType() == InnerContent.TP_WEBVIEW) {
                webList.add(innerContent.getInnerWeb());
            }
        }

        this.preDownloadPhotos(photos);
        this.preDownloadWeb(webList);
    }

    /**
     * Downloads photos one after another. It starts loading the first photo, and on completion
     * removes it and calls itself on the rest, so the list is consumed in place and the chain ends
     * when it is empty. Only onLoadComplete moves the chain on; onLoadFailed and onLoadCanceled
     * only log.
     */
    private void preDownloadPhotos(final ArrayList<InnerPhoto> photos) {
        if (photos == null || photos.isEmpty()) {
            return;
        }
        InnerPhoto photo = photos.get(0);
        // When BaseController.isServicer() is true, the head photo's audio is also written to the
        // disk cache before its image load starts.
        if (BaseController.isServicer()) {
            DiskCache.getInstance().writeCache(photo.getAudio());
        }

        try {
            // Start time is taken per photo; the elapsed milliseconds go to RoomStatistics under
            // code 3 on success and code 4 otherwise.
            final long startTime = System.currentTimeMillis();
            this.logTK("pre download : " + photo.getOriginStr());
            ImageLoaderFactory.INSTANCE.getInstance()
                    .loadImage(photo.getOriginStr(), new ImageLoader.LoadListener() {
                        @Override
                        public void onLoadStart(String resource) {
                            ClassRoomCoursewareManager.this.logTK("pre download start : " + resource);
                        }

                        @Override
                        public void onLoadFailed(String resource, String failReason) {
                            ClassRoomCoursewareManager.this
                                    .logTK("pre download failed : url = " + resource + "; " + failReason);
                        }

                        @Override
                        public void onLoadCanceled(String resource) {
                            ClassRoomCoursewareManager.this.logTK("pre download canceled : url = " + resource);
                        }

                        @Override
                        public void onLoadComplete(boolean success, Bitmap bitmap, String resource) {
                            int elapsedTime = (int) (System.currentTimeMillis() - startTime);
                            if (success) {
                                ClassRoomCoursewareManager.this.logTK("pre download success : " + resource);
                                RoomStatistics.add(3, elapsedTime, null);
                            } else {
                                ClassRoomCoursewareManager.this.logTK("pre download failed : " + resource);
                                RoomStatistics.add(4, elapsedTime, null);
                            }
                            // Removing the head before recursing is what advances the chain; with
                            // three photos this runs three loads in sequence and stops on the
                            // empty list.
                            photos.remove(0);
                            preDownloadPhotos(photos);
                        }
                    });
        } catch (StackOverflowError e) {
            // A StackOverflowError raised while starting a load is shown as a long toast instead
            // of propagating.
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(e.getMessage());
        }

    }

    private void preDownloadWeb(final ArrayList<InnerWeb> webList) {
        // The list is handed over as built, even when it is empty.
        mWVCoursewareManageer.addDownloadTasks(webList);
    }

    /**
     * Sends one whiteboard state with the room id, the stored video size and the current version
     * from stateControlLoop. The callbacks choose and send what comes next, so this method and its
     * callbacks form the send loop. The progress HUD is shown only when the state asks for status
     * reporting. It is dismissed on success, on error, and on the failure path once retries stop
     * or parsing fails.
     */
    private void setWhiteBoardDrawStates(final WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend state) {
        if (state.isNeedReportStatus()) {
            ProgressHUD.showProgressHUB(mActivity);
        }
        ClassroomRequests.setMultiWhiteBoard(mLesson.getRoomId(),
                state.getDrawInfos(), state.getControlInfo(), state.getInnerContent(),
                mVideoSize, state.getCourseWareId(), this.stateControlLoop.getWhiteBoardDrawStateVersion(),
                new ClassroomRequests.WhiteBoardSetCallback() {

                    @Override
                    public void onSetWhiteBoardSuccess(String jsonRsp) {
                        ProgressHUD.dismiss(mActivity);
                        // A success restores the full retry budget, so the next rejection again
                        // gets five retries.
                        mNetWorkRepeatTimeLeft = K_NETWORK_REQUEST_REPEAT_TIME_MAX_LIMIT;
                        try {
                            // The version in the reply is stored before anything else is sent, so
                            // the next request carries it.
                            int version = new JSONObject(jsonRsp).optInt(VERSION);
                            stateControlLoop.setWhiteBoardDrawStateVersion(version);
                            WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend state2send = stateControlLoop
                                    .popWhiteBoardDrawStateToSend();
                            // With nothing queued, the sending status and the merge flag are
                            // cleared before the reply's draw state is applied.
                            // handleWhiteBoardUpdateMessage only syncs the views when
                            // isInSendingProcess is false.
                            if (state2send == null) {
                                stateControlLoop.setSendingStatus(false);
                                bNeedToMergeDataFromServer = false;

                                handleWhiteBoardUpdateMessage(version,
                                        new JSONObject(jsonRsp).optString(DRAW_STATE));
                            } else {
                                // After a rejection, the queued change is copied onto the state
                                // just sent, which already holds the server-based strokes. That
                                // combined state is then sent.
                                if (bNeedToMergeDataFromServer) {
                                    //merge
                                    transferChanges(state2send, state);
                                    setWhiteBoardDrawStates(state);
                                } else {
                                    setWhiteBoardDrawStates(state2send);
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }

                    @Override
                    public void onSetWhiteBoardError(String errorMsg) {
                        // On error the loop stops with no retry; any queued states stay in
                        // stateControlLoop until the next addWhiteBoardDrawStateToSend call.
                        ProgressHUD.dismiss(mActivity);
                        stateControlLoop.setSendingStatus(false);
                    }

                    @Override
                    public void onSetWhiteBoardFailed(String errorMsg) {
                        // On rejection, errorMsg is read as JSON that carries the server's version
                        // and its draw state. A new state is rebuilt from those, the local change
                        // is applied again, and the result is resent.
                        bNeedToMergeDataFromServer = true;
                        JSONObject drawStateObject;
                        JSONArray drawPathArray;
                        DrawPositionControlInfo drawPositionControlInfo;
                        long courseWareId;
                        InnerContent content;
                        try {
                            // The server's version is adopted so the retry is sent against it.
                            stateControlLoop.setWhiteBoardDrawStateVersion(new JSONObject(errorMsg).optInt(VERSION));
                            drawStateObject = new JSONObject(new JSONObject(errorMsg).optString(DRAW_STATE));
                            // Defaults come from the rejected state; they are kept as they are
                            // when BaseController.isServicer() is true.
                            drawPositionControlInfo = state.getControlInfo();
                            courseWareId = state.getCourseWareId();
                            content = state.getInnerContent();

                            if (drawStateObject.has(PATHS)) {
                                drawPathArray = new JSONArray(drawStateObject.optString(PATHS));
                            } else {
                                drawPathArray = null;
                            }

                            // Otherwise the view area, courseware id and content come from the
                            // server's draw state; a missing view area gives null control info.
                            if (!BaseController.isServicer()) {
                                if (drawStateObject.has(VIEW_AREA)) {
                                    drawPositionControlInfo = new DrawPositionControlInfo()
                                            .parse(drawStateObject.optJSONObject(VIEW_AREA));
                                } else {
                                    drawPositionControlInfo = null;
                                }
                                courseWareId = drawStateObject.optLong(COURSEWARE_ID);

                                drawStateObject.put(ORIGIN, drawStateObject.optString(IMAGE_URL));

                                content = InnerContent.parse(drawStateObject);
                            }
                            // The strokes start from the server's paths, each array element being
                            // a JSON string parsed into a DrawInfo.
                            ArrayList<DrawInfo> drawInfos = new ArrayList<>();
                            if (drawPathArray != null && drawPathArray.length() > 0) {
                                for (int i = 0; i < drawPathArray.length(); i++) {
                                    final DrawInfo drawInfo = new DrawInfo().parse(new JSONObject(
                                            drawPathArray.getString(i)));
                                    drawInfos.add(drawInfo);
                                }
                            }

                            // Reapplies the local change on top of the server's strokes. For
                            // example, if the server holds 4 paths and the change adds one, the
                            // retry carries 5, while a clear change sends none.
                            if (state.getType() == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kAddDrawInfo) {
                                drawInfos.add(state.getNewDrawInfo());
                            } else if (state.getType()
                                    == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kClearDrawInfo) {
                                drawInfos.clear();
                            } else if (state.getType()
                                    == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangeUrl) {

                            } else if (state.getType()
                                    == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangSize) {

                            }

                            // The rebuilt state keeps the reporting flag, the new stroke and the
                            // change type of the rejected state.
                            WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend state2send = new WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend(
                                    state.isNeedReportStatus(),
                                    drawInfos, state.getNewDrawInfo(), drawPositionControlInfo,
                                    content,
                                    courseWareId,
                                    state.getType());

                            // Trace from a full budget of 5: retries happen as it drops to 4, 3,
                            // 2, 1 and 0, and the sixth rejection in a row takes the else path.
                            if (mNetWorkRepeatTimeLeft > 0) {
                                mNetWorkRepeatTimeLeft--;
                                setWhiteBoardDrawStates(state2send);
                            } else {
                                // Stops retrying, dismisses the HUD and resets the budget. If
                                // nothing is queued, sending stops and the views are synced from
                                // the stored server state with isClassroom false. Otherwise the
                                // next queued change is folded into the rebuilt state and that is
                                // sent.
                                ProgressHUD.dismiss(mActivity);
                                mNetWorkRepeatTimeLeft = K_NETWORK_REQUEST_REPEAT_TIME_MAX_LIMIT;
                                WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend nextState = stateControlLoop
                                        .popWhiteBoardDrawStateToSend();
                                if (nextState == null) {
                                    stateControlLoop.setSendingStatus(false);
                                    bNeedToMergeDataFromServer = false;
                                    synchronizeWhiteBoardDrawStateToViews(false);
                                } else {
                                    transferChanges(nextState, state2send);
                                    setWhiteBoardDrawStates(state2send);
                                }
                            }
                        } catch (JSONException e) {
                            // A parse failure stops the send loop and leaves the queue untouched.
                            e.printStackTrace();
                            ProgressHUD.dismiss(mActivity);
                            stateControlLoop.setSendingStatus(false);
                        }
                    }

                });
    }

    /**
     * Applies the latest server draw state held by stateControlLoop to the views, and does nothing
     * when none is stored. The order is courseware switch, content URL, clear, each stored path,
     * then the view area. Clearing before replaying the paths leaves the board showing exactly the
     * server's strokes.
     */
    private void synchronizeWhiteBoardDrawStateToViews(boolean isClassroom) {
        WhiteBoardDrawStateControlLoop.WhiteBoardDrawState2 state = stateControlLoop
                .getWhiteBoardDrawStateFromService();
        if (state == null) {
            return;
        }
        try {
            // Adopts the stored state's version so later sends use it.
            stateControlLoop.setWhiteBoardDrawStateVersion(state.getDrawStateVersion());

            JSONObject drawState = new JSONObject(state.getWhiteBoardInfo());

            //course state
            long courseId = drawState.optLong(COURSEWARE_ID);

            // Copies the image URL to ORIGIN so InnerContent.parse finds it there.
            drawState.put(ORIGIN, drawState.optString(IMAGE_URL));
            InnerContent content = InnerContent.parse(drawState);

            // 切换到服务端当前的课件
            if (mCurrentCourseWare.getChapterId() != courseId) {
                // If no courseware in the list has the server's chapter id, the current courseware
                // and status stay as they were. When one is found, the status is replaced by a new
                // object built from the lesson's class id and that chapter id.
                for (CourseWare courseWare : mCourseWares) {
                    if (courseWare.getChapterId() == courseId) {
                        mCurrentCourseWare = courseWare;
                        mCourseWareStatus = new ClassRoomCourseWareStatus(mLesson.getClassId(),
                                mCurrentCourseWare.getChapterId());
                        break;
                    }
                }
            }

            // Without a listener every view update is skipped, but the version and the current
            // courseware are still updated.
            if (onSetMultiWhiteBoard != null) {
                onSetMultiWhiteBoard.onSetWhiteBoardUrl(content, isClassroom);

                String drawPath = drawState.optString(PATHS);
                JSONArray pathsList = null;
                // Missing or empty paths leave pathsList null; the board is still cleared, so it
                // ends up with no strokes.
                if (!TextUtils.isEmpty(drawPath)) {
                    pathsList = new JSONArray(drawPath);
                }

                onSetMultiWhiteBoard.onClearWhiteBoard();

                if (pathsList != null && pathsList.length() > 0) {
                    for (int i = 0; i < pathsList.length(); i++) {
                        final DrawInfo drawInfo = new DrawInfo().parse(new JSONObject(
                                pathsList.getString(i)));
                        onSetMultiWhiteBoard.onNewWhiteBoardDrawInfo(drawInfo);
                    }
                }

                // Control info is sent only when the view area is present; otherwise the views
                // receive no new control info.
                if (drawState.has(VIEW_AREA)) {
                    DrawPositionControlInfo drawPositionControlInfo = new DrawPositionControlInfo()
                            .parse(drawState.optJSONObject(VIEW_AREA));
                    onSetMultiWhiteBoard.onNewWhiteBoardControlInfo(drawPositionControlInfo);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the effect of fromState's change onto toState in place, and gives toState fromState's
     * type. An added stroke is appended and becomes toState's new stroke, a clear empties its
     * strokes, a URL change copies content and courseware id, and a size change copies the control
     * info.
     */
    private void transferChanges(WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend fromState,
            WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend toState) {
        if (fromState.getType()
                == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kAddDrawInfo) {
            toState.getDrawInfos().add(fromState.getNewDrawInfo());
            toState.setNewDrawInfo(fromState.getNewDrawInfo());
        } else if (fromState.getType()
                == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kClearDrawInfo) {
            toState.getDrawInfos().clear();
        } else if (fromState.getType()
                == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangeUrl) {
            toState.setInnerContent(fromState.getInnerContent(), fromState.getCourseWareId());
        } else if (fromState.getType()
                == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangSize) {
            toState.setControlInfo(fromState.getControlInfo());
        }
        toState.setType(fromState.getType());
    }
    //endregion

    //region public Method

    public void addWhiteBoardDrawStateToSend(boolean isNeedReportStatus, DrawInfo drawInfo,
            ArrayList<DrawInfo> drawInfos, DrawPositionControlInfo drawPositionControlInfo,
            InnerContent photoInfo, long coursewareId,
            WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType type) {
        // Builds and queues the state. Only when no send is running does it pop a state and start
        // the loop; otherwise the running loop's success callback reaches the queued state.
        WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend state = new WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend(
                isNeedReportStatus,
                drawInfos, drawInfo, drawPositionControlInfo, photoInfo, coursewareId, type);
        this.stateControlLoop.addWhiteBoardDrawStateToSend(state);
        if (!stateControlLoop.isInSendingProcess()) {
            WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend stateToSend = stateControlLoop
                    .popWhiteBoardDrawStateToSend();
            setWhiteBoardDrawStates(stateToSend);
            // Marks the loop as sending, so later calls only queue their states until a callback
            // clears the flag.
            stateControlLoop.setSendingStatus(true);

            // The event is reported only when this call starts a send, the change adds a stroke
            // and BaseController.isServicer() is false; changes that are only queued are not
            // reported.
            if (!BaseController.isServicer()
                    && type == WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kAddDrawInfo) {
                EventReporter.reportEvent(mActivity, "Mini_Classroom", "学生画笔使用");
            }
        }
    }

    public CourseWareController getCourseWareController() {
        return mCourseWareController;
    }

    public ClassRoomCourseWareStatus getCourseWareStatus() {
        return mCourseWareStatus;
    }

    public ArrayList<InnerContent> getCurrentContents() {
        // Returns the live list rather than a copy once loaded, and a fresh empty list before
        // that.
        if (mCurrentContents == null) {
            return new ArrayList<>();
        }
        return mCurrentContents;
    }

    public CourseWare getCurrentCourseWare() {
        return mCurrentCourseWare;
    }

    public ArrayList<InnerPhoto> getCurrentPhotos() {
        if (mCurrentContents == null) {
            return new ArrayList<>();
        }
        // Builds a new list on each call, holding one photo per current content.
        final ArrayList<InnerPhoto> photos = new ArrayList<>();
        for (InnerContent content : this.mCurrentContents) {
            photos.add(content.getInnerPhoto());
        }
        return photos;
    }

    public WebCoursewareManager getWVCoursewareManageer() {
        return mWVCoursewareManageer;
    }

    public void handleWhiteBoardUpdateMessage(int version, String jsonString) {
        WhiteBoardDrawStateControlLoop.WhiteBoardDrawState2 state = new WhiteBoardDrawStateControlLoop.WhiteBoardDrawState2(
                version, jsonString);
        // Stores the pushed state; the returned flag becomes isClassroom only when
        // BaseController.isServicer() is false. While a send is running, the views are not touched
        // here; the send loop applies the state when its queue empties.
        boolean needSynchronizeWhenNoNetworkRequest = this.stateControlLoop
                .setWhiteBoardDrawStateFromService(state);
        if (!this.stateControlLoop.isInSendingProcess()) {
            this.synchronizeWhiteBoardDrawStateToViews(
                    needSynchronizeWhenNoNetworkRequest && !BaseController.isServicer());
        }
    }

    @Override
    public void logTK(String msg) {
        // Logging stays off until a non-empty tag is set, and empty messages are dropped.
        if (TextUtils.isEmpty(this.tkLogTag) || TextUtils.isEmpty(msg)) {
            return;
        }
        TKLogReporter.d(this.tkLogTag, msg);
    }

    /**
     * For another chapter, the courseware is switched and its photos reloaded with usePhotoIndex
     * set. It then returns without sending a whiteboard change, and does nothing if the chapter is
     * not in the list. For the same chapter, the given content is shown and sent as the page.
     */
    public void setCourseWarePhoto(CourseWare courseWare, InnerContent content, int pageIndex) {
        // 课件与当前课件不一致时，先切换到该课件
        if (courseWare.getChapterId() != mCurrentCourseWare.getChapterId()) {
            for (CourseWare temp : mCourseWares) {
                if (temp.getChapterId() == courseWare.getChapterId()) {
                    mCurrentCourseWare = temp;
                    mCourseWareStatus.setChapterId(mCurrentCourseWare.getChapterId());
                    mCourseWareStatus.setPhotoIndex(pageIndex);
                    updateClassPhotos(false, true, true);
                    break;
                }
            }
            return;
        }
        // The page is shown before it is queued, so the view changes without waiting for the
        // server. The reporting flag is true, so the send shows the progress HUD.
        if (onSetMultiWhiteBoard != null) {
            onSetMultiWhiteBoard.onSetWhiteBoardPhoto(content, pageIndex);
        }
        addWhiteBoardDrawStateToSend(true, null, null, null,
                content, courseWare.getChapterId(),
                WhiteBoardDrawStateControlLoop.WhiteBoardDrawStateToSend.DrawStateChangeType.kChangeUrl);
    }

    public void setCourseWareStatus(InnerContent content, int photoIndex) {
        // Sends the status's class and chapter ids, the lesson id, the content's photo id and the
        // given index; content is dereferenced, so it must not be null.
        com.jalroria.classroom.old.operation.CourseWareRequests.setClassCourseWare(this.mActivity,
                mCourseWareStatus.getClassId(), mCourseWareStatus.getChapterId(),
                mLesson.getLessonId(), content.getPhotoId(), photoIndex,
                new com.jalroria.classroom.old.operation.CourseWareRequests.CourseWareSetCallback() {
                    @Override
                    public void onSetCourseWareSuccess() {
                    }

                    @Override
                    public void onSetCourseWareFailed(String errorMsg) {
                    }
                });
    }

    public void setLesson(Lesson lesson) {
        // Replaces the courseware list, the current courseware and the status from the lesson.
        // mCurrentContents keeps its old pages until updateClassPhotos runs.
        mLesson = lesson;
        mCourseWares = mLesson.getCourseWares();
        mCurrentCourseWare = mLesson.getOriginCourseWare();
        mCourseWareStatus = mLesson.getCourseWareStatus();
    }

    public void setOnSetMultiWhiteBoard(
            WhiteBoardEventListener onSetMultiWhiteBoard) {
        this.onSetMultiWhiteBoard = onSetMultiWhiteBoard;
    }

    public void setOnUpdateClassPhotos(ClassPhotosUpdateListener onUpdateClassPhotos) {
        mOnUpdateClassPhotos = onUpdateClassPhotos;
    }

    @Override
    public void setTKLogTag(String tag) {
        this.tkLogTag = tag;
    }

    public void setVideoSize(double videoSize) {
        // Stored for use in every later whiteboard request made by setWhiteBoardDrawStates.
        mVideoSize = videoSize;
    }

    public void updateClassPhotos(final boolean photoDefaultHead, final boolean updateWhiteBoardUrl,
            final boolean usePhotoIndex) {
        // A null current courseware makes this a no-op. When the courseware holds no contents,
        // they are fetched with the progress HUD shown; otherwise its own contents are used. Both
        // paths pre-download a copy of the list and then pass the flags through to the listener.
        if (mCurrentCourseWare == null) {
            return;
        }
        if (mCurrentCourseWare.getCourseWares().isEmpty()) {
            ProgressHUD.showProgressHUB(mActivity);
            CourseWareRequests.getOfficialCourseWare(mActivity,
                    mCurrentCourseWare.getCourseId(), mCurrentCourseWare.getCourseLevelId(),
                    mCurrentCourseWare.getChapterId(),
                    new CourseWareRequests.OfficialCourseCallback() {
                        @Override
                        public void onGetOfficialCourseSuccess(
                                ArrayList<InnerContent> contents, boolean isCache) {
                            ProgressHUD.dismiss(mActivity);

                            // On success the fetched contents become the current pages; on failure
                            // only the HUD is dismissed, so the old contents stay and the listener
                            // is not called.
                            mCurrentContents = contents;
                            preDownload(new ArrayList<>(mCurrentContents));

                            if (mOnUpdateClassPhotos != null) {
                                mOnUpdateClassPhotos.onUpdateClassPhotos(mCurrentContents,
                                        photoDefaultHead, updateWhiteBoardUrl, usePhotoIndex);
                            }
                        }

                        @Override
                        public void onGetOfficialCourseFailed(String errorMsg) {
                            ProgressHUD.dismiss(mActivity);
                        }
                    });
        } else {
            // Here mCurrentContents is the courseware's own list object, not a copy of it.
            mCurrentContents = mCurrentCourseWare.getCourseWares();
            preDownload(new ArrayList<>(mCurrentContents));

            if (mOnUpdateClassPhotos != null) {
                mOnUpdateClassPhotos.onUpdateClassPhotos(mCurrentContents,
                        photoDefaultHead, updateWhiteBoardUrl, usePhotoIndex);
            }
        }
    }
    //endregion
}
