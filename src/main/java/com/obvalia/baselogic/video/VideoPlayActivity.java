/*
 * Full-screen video page that takes its settings from launch extras, insists on a non-empty video
 * path and hands the actual playback to a fragment found by route. onCreate keeps the screen on
 * and stops any voice playback. initData fills the annotated fields and validates the path.
 * initViews forwards those same values to the fragment and swaps it into the root view, so it
 * relies on injection having already run. onResume then applies landscape orientation when it was
 * requested.
 */
package com.obvalia.baselogic.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.ViewIds;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;

@Route(name = "播放视频", path = "/media/video/play")
public class VideoPlayActivity extends RendaVelBaseActivity {
    /**
     * These fields are package-private so the generated injector in the same package can assign
     * them directly.
     */
    @Autowired(name = ACTION_OBSERVE_TAG, desc = "视频暂停和推动回调标记")
    String actionObserveTag = "";
    @Autowired(name = LAND_SCAPE, desc = "横屏播放(Boolean)，默认否")
    boolean isLandscape = false;
    @Autowired(name = VIDEO_PATH, desc = "视频地址，必填")
    String mVideoPath;
    @Autowired(name = REPORT_PROCESS_KEY, desc = "播放时间上报：ID，不传不上报")
    String mReportProcessId = "";
    @Autowired(name = REPORT_PROCESS_TAG, desc = "播放时间上报：TAG，不传不上报")
    String mReportProcessTag = "";
    @Autowired(name = REPORT_COMPLETE_TAG, desc = "播放结束上报：TAG，不传不上报")
    String mReportCompleteTag = "";
    @Autowired(desc = "动画播放页面结束需要申请接口判断是否需要跳转申请试听页面")
    boolean isFromAlbum = false;

    public static final int UPDATE_TIME_INTERVAL = 500;
    public static final int CONTROLL_BARS_SHOW_DURATION = 2000;

    /**
     * Each key names both an incoming intent extra and the extra passed on to the fragment route,
     * so changing one changes both ends.
     */
    public static final String LAND_SCAPE = "landscape";
    public static final String VIDEO_PATH = "video_path";
    public static final String ACTION_OBSERVE_TAG = "action_observe_tag";
    public static final String REPORT_PROCESS_KEY = "time_process_key";
    public static final String REPORT_PROCESS_TAG = "time_process_tag";
    public static final String REPORT_COMPLETE_TAG = "time_complete_tag";


    @Override
    protected int getLayoutResId() {
        return LayoutIds.base_activity_video_player;
    }

    @Override
    protected void getViews() {

    }

    @Override
    protected boolean initData() {
        // Fills the @Autowired fields from the intent; it has to happen before the path check
        // below reads mVideoPath.
        ARouter.getInstance().inject(this);
        ImmersionHelper.INSTANCE.hideNavigationBar(this);

        // A null or empty path makes this return false, for example when the activity is launched
        // without "video_path".
        return !TextUtils.isEmpty(mVideoPath);
    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Custom animations apply to the operations added after them, so they are set before the
        // replace.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        // navigation() returns Object, hence the cast; the fragment receives every injected value
        // under the same keys.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/media/video/play/fragment")
                .withString(VIDEO_PATH, mVideoPath)
                .withBoolean(LAND_SCAPE, isLandscape)
                .withString(REPORT_PROCESS_KEY, mReportProcessId)
                .withString(REPORT_PROCESS_TAG, mReportProcessTag)
                .withString(REPORT_COMPLETE_TAG, mReportCompleteTag)
                .withString(ACTION_OBSERVE_TAG,actionObserveTag)
                .withBoolean("isFromAlbum",isFromAlbum)
                .navigation();
        transaction.replace(ViewIds.rootView, fragment);

        // Lets the commit go through even after the activity's state has been saved, at the cost
        // of the transaction being lost if that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Stops any voice audio so it does not play over the video.
        VoicePlayer.instance().forceStop();
    }

    @Override
    protected boolean showBlackStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume; sensor landscape lets either landscape direction be used, and
        // portrait is not forced when the flag is false.
        if (isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }
}
