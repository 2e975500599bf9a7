/*
 * Portrait classroom screen for the class preparation page, which can switch to landscape.
 * initData reads the kid, room, section, prepare status, project and orientation from the intent
 * and records the room id in ClassroomHelper before base setup. generateUrlWithNewSys then builds
 * the page URL. The view overrides attach a video view to each member, hide the drag views and
 * adjust dragging. reenterClassRoom closes this screen and reopens preparation through the
 * classroom service after a delay.
 */
package com.jalroria.classroom.newroom;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import rtc.RtcEngineConfig2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.classroom.base.helper.ClassroomHelper;
import com.rendavel.classroom.base.widgets.DraggableMemberView;
import com.rendavel.onlineclass.utils.HashMap;
import com.rendavel.onlineclass.widgets.ClassRoomDragView;
import com.rendavel.onlineclass.widgets.ClassRoomUserView2;
import com.rendavel.rtc.rtc.RtcEngine2;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;
import com.app.log.TKLogReporter;
import com.obvalia.talk.baseservice.service.ClassRoomService;
import com.velraria.utils.DeviceUtils;

import app.image.ImageLoaderFactory;
import cn.cydevex.ui.ViewFinderUtils;

import java.io.File;
import java.util.Locale;
import java.util.Map;

@Route(path = "/onlineclass/classroom/prepare")
public class ClassRoomPrepareActivity extends ClassRoomPortraitActivity {
    private static final String TEST_URL = "test_url";
    private long mKid;
    private int mOrientation;
    private int mPrepareStatus;
    private String mProjectPath;
    private long mRoomId;
    private long mSecId;
    private String mTestUrl;

    @Override
    protected boolean useRendaVelCameraEngine(int classType) {
        return false;
    }

    @Override
    public int getClassType() {
        return 6;
    }

    @Override
    protected boolean useExoPlayer() {
        return true;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public boolean initData() {
        this.mKid = getIntent().getLongExtra("kid", 0);
        this.mRoomId = getIntent().getLongExtra("roomId", 0);
        this.mSecId = getIntent().getLongExtra("secId", 0);
        this.mPrepareStatus = getIntent().getIntExtra("prepareStatus", 0);
        this.mProjectName = getIntent().getStringExtra("project_name");
        this.mProjectPath = getIntent().getStringExtra("project_path");
        this.mOrientation = getIntent().getIntExtra("orientation", 0);
        this.mTestUrl = getIntent().getStringExtra(TEST_URL);
        // The room id is published globally before the base setup runs.
        ClassroomHelper.sCurrentRoomId = this.mRoomId;
        super.initData();
        // The result of super.initData is ignored, so this screen always continues.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 6 and 1 are the ActivityInfo values for sensor landscape and portrait, and they are
        // re-applied on every resume.
        setRequestedOrientation(checkLandScape() ? 6 : 1);
    }

    /**
     * Landscape when the orientation extra is 1, or else when mExtra contains the text
     * orientation=1 anywhere, since this is a plain substring check.
     */
    private boolean checkLandScape() {
        if (this.mOrientation == 1) {
            return true;
        }
        if (this.mExtra == null || !this.mExtra.contains("orientation=1")) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when both the test url and the project path are empty, leaving mUrl
     * untouched; every other branch returns false.
     */
    @Override
    protected boolean generateUrlWithNewSys(int width, int height) {
        if (!TextUtils.isEmpty(this.mTestUrl)) {
            this.mUrl = this.mTestUrl;
            return false;
        } else if (TextUtils.isEmpty(this.mProjectPath)) {
            return true;
        } else {
            String finalUrl = (this.mProjectPath.startsWith("http") || this.mProjectPath.startsWith("file")) ? this.mProjectPath : Uri.fromFile(new File(this.mProjectPath)).toString();
            boolean isPlaybackUrl = false;
            if (!TextUtils.isEmpty(this.mExtra)) {
                // mExtra may already carry its leading '?', so extras ?a=1 and a=1 both give
                // .../index.html?a=1.
                if (this.mExtra.startsWith("?")) {
                    finalUrl += this.mExtra;
                } else {
                    finalUrl += "?" + this.mExtra;
                }
                Uri uri = Uri.parse(finalUrl);
                this.mUrl = finalUrl;
                // Only isplayback=1 in the query marks playback; any other value, or no such
                // parameter, sets isPlayback to false.
                if (uri != null && TextUtils.equals(uri.getQueryParameter("isplayback"), "1")) {
                    isPlaybackUrl = true;
                }
                isPlayback = isPlaybackUrl;
            } else {
                StringBuilder log = new StringBuilder("%s?");
                if (BaseController.isServicer()) {
                    log.append("kid=%d&secid=%d&roomid=%d&prepareStatus=%d&statusBarHeight=%d")
                            .append("#/prepare");
                    finalUrl = String.format(Locale.US, log.toString(), finalUrl, Long.valueOf(this.mKid), Long.valueOf(this.mSecId), Long.valueOf(this.mRoomId), Integer.valueOf(this.mPrepareStatus), Integer.valueOf(DeviceUtils.getStatusBarHeight(this)));
                    this.mUrl = finalUrl;
                }
            }
            return false;
        }
    }

    @Override
    protected void setUpVideoViews(RtcEngine2 engine, RtcEngineConfig2 engineConfig2) {
        // Without an engine or a member map nothing is attached, and only a log line is written.
        if (engine == null || this.mUserViews == null) {
            TKLogReporter.d("classroom", "rtcEngine or mUserViews invalid");
            return;
        }
        // Each member gets its own video view, made draggable by the shared touch listener.
        // mVideoViews is created lazily on the first member.
        for (Map.Entry<Long, ClassRoomUserView2> item : this.mUserViews.entrySet()) {
            long uid = item.getKey().longValue();
            ClassRoomUserView2 userView = item.getValue();
            View videoView = engine.createVideoView(engineConfig2.useRendaVelCameraEngine(), ClassroomHelper.useTextureView());
            userView.setUpVideoView(videoView);
            videoView.setOnTouchListener(this.mDragVideoViewTouchListener);
            userView.setOnTouchListener(this.mDragVideoViewTouchListener);
            if (this.mVideoViews == null) {
                this.mVideoViews = new HashMap<>();
            }
            this.mVideoViews.put(Long.valueOf(uid), videoView);
        }
        // The local uid gets the local view and every other entry gets a remote view keyed by its
        // uid.
        this.mRTCEngine.setUpLocalVideoView(this.mVideoViews.get(Long.valueOf(this.mLocalUid)));
        for (Map.Entry<Long, View> videoEntry : this.mVideoViews.entrySet()) {
            if (this.mLocalUid != videoEntry.getKey().longValue()) {
                this.mRTCEngine.setupRemoteVideo(videoEntry.getValue(), videoEntry.getKey().longValue());
            }
        }
        // All drag views start hidden once video is attached.
        for (Map.Entry<Long, ClassRoomDragView> dragEntry : this.mDragViews.entrySet()) {
            ViewFinderUtils.setViewVisibility(false, dragEntry.getValue());
        }
    }

    @Override
    public void setUserViewPosition(long userId, double x, double y) {
        ClassRoomDragView userView = this.mDragViews.get(userId);
        if (userView != null) {
            // Unknown ids are ignored. A draggable view told to move to (0, 0) is closed instead
            // of moved.
            if (userView.isDraggable() && 0.0d == x && 0.0d == y) {
                userView.closeDragView();
                return;
            }
            super.setUserViewPosition(userId, x, y);
        }
    }

    @Override
    public void startDragView(MemberInfo user, int positionX, int positionY) {
        DraggableMemberView parentView = this.mUserViews.get(user.id());
        View videoView = parentView.getVideoView();
        if (videoView != null && videoView.getVisibility() == View.GONE) {
            ImageView avatarView = new ImageView(this);
            avatarView.setOnTouchListener(this.mDragVideoViewTouchListener);
            avatarView.setTag(parentView);
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(parentView.getAvatarUrl(), avatarView);
        }
        // The drag itself is always handled by the base class.
        super.startDragView(user, positionX, positionY);
    }

    @Override
    protected void updateOtherVideoView(long uid, boolean visible) {
        for (Long id : this.mDragViews.keySet()) {
            long draggedUid = id.longValue();
            // When uid is 123 every entry is skipped and nothing changes. Otherwise every dragged
            // member except uid itself is updated.
            if (uid == 123L || draggedUid == uid) {
                continue;
            }
            ClassRoomUserView2 userView = this.mUserViews.get(id);
            if (userView != null) {
                // Offline users' drag views are always hidden, but their video view still follows
                // visible.
                if (userView.isUserOnLine()) {
                    // An offline member's drag view is always hidden, but its video view below
                    // still follows visible.
                    ViewFinderUtils.setViewVisibility(visible, this.mDragViews.get(id));
                } else {
                    ViewFinderUtils.setViewVisibility(false, this.mDragViews.get(id));
                }
                View videoView = userView.getVideoView();
                if (videoView != null) {
                    ViewFinderUtils.setViewVisibility(visible, videoView);
                }
            }
        }
    }

    @Override
    public void reenterClassRoom() {
        // The screen is finished first. Reopening happens only if some activity is in front, and
        // 2000 ms later the service reopens preparation with the same kid, section, status and
        // room, using whichever activity is in front at that moment.
        finish();
        if (RendaVelBaseActivity.Companion.getFrontActivity() != null) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ClassRoomService service = (ClassRoomService) ARouter.getInstance().build("/classroom/service/classroom").navigation();
                // If the service route does not resolve, nothing is reopened.
                if (service != null) {
                    service.enterClassRoomPrepare(RendaVelBaseActivity.Companion.getFrontActivity(), this.mKid, this.mSecId, this.mPrepareStatus, this.mRoomId);
                }
            }, 2000);
        }
    }
}
