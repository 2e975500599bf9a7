/*
 * Plays one video named by route arguments through a MediaPlayer drawn on a SurfaceView, with a
 * seek bar, a play/pause button, a close button and a loading animation. initData creates the
 * player, and initViews picks the source URI and starts asynchronous preparation. onPrepared then
 * starts playback and a 500 ms ticker that refreshes the time labels and the seek bar, all counted
 * in whole seconds. Pauses and seek-bar drags are recorded as JSON objects in two arrays.
 * releaseViews first lets reportLog send an optional progress or completion event, then passes
 * both arrays to ObserverRegistry under the observe tag. onDestroy stops and releases the player.
 */
package com.obvalia.baselogic.video;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import app.toast.ToastActivityTracker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.log.JsonMap;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.popup.dialog.SimpleAlert;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baselogic.AnimationIds;
import com.obvalia.talk.baselogic.DrawableResourceIds;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baselogic.databinding.BaseFragmentVideoPlayerBinding;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;

import app.media2.BitmapUtil;
import app.router.PageRouter;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放页面
 */
@Route(
        path = "/media/video/play/fragment",
        name = "播放视频"
)
public class VideoPlayFragment extends BaseDataBindingFragment<BaseFragmentVideoPlayerBinding>
        implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, CacheListener {

    /**
     * When this is empty or null, releaseViews does not notify ObserverRegistry.
     */
    @Autowired(name = "action_observe_tag", desc = "视频暂停和推动回调标记")
    String actionObserveTag = "";

    /**
     * If this is empty, initData returns false and creates no player. Its scheme or location
     * decides how initViews builds the URI.
     */
    @Autowired(name = "video_path", desc = "视频地址，必填")
    String mVideoPath;

    @Autowired(name = "landscape", desc = "横屏播放(Boolean)，默认否")
    boolean isLandscape = false;

    /**
     * When this is empty or null, reportLog sends no event at all.
     */
    @Autowired(name = "time_process_key", desc = "播放时间上报：ID，不传不上报")
    String mReportProcessId = "";
    @Autowired(name = "time_process_tag", desc = "播放时间上报：TAG，不传不上报")
    String mReportProcessTag = "";
    @Autowired(name = "time_complete_tag", desc = "播放结束上报：TAG，不传不上报")
    String mReportCompleteTag = "";

    @Autowired(desc = "动画播放页面结束需要申请接口判断是否需要跳转申请试听页面")
    boolean isFromAlbum = false;

    /**
     * Created in initData, or in playVideo if it is still null. onDestroy releases it and sets it
     * back to null.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * The open pause record. Its "pause_spot" is set when playback is paused. "pause_duration" is
     * added on resume or in releaseViews, and then the record is appended to pauseActionArray and
     * cleared.
     */
    private JSONObject pauseAction;
    private JSONArray pauseActionArray = new JSONArray();
    /**
     * Wall-clock milliseconds at the moment of the last pause. The pause duration is measured from
     * this value.
     */
    private long pauseStamp = 0;

    /**
     * The open drag record. onStartTrackingTouch begins it and onStopTrackingTouch completes it
     * and appends it to dragActionArray.
     */
    private JSONObject dragAction;
    private JSONArray dragActionArray = new JSONArray();
    /**
     * Playback position in whole seconds when the current drag began.
     */
    private int dragStartTime = 0;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * both runnables run on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Refreshes the time labels and seek bar every 500 ms by posting itself again. It is removed
     * on completion, on errors and in onDestroy.
     */
    private Runnable mUpdateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            updateDurationTime();
            // Reposting keeps the ticker going until removeCallbacks stops it.
            mHandler.postDelayed(mUpdateTimeRunnable, 500);
        }
    };
    /**
     * Hides the controls. It is posted 2 s after showControlBar(true) and cancelled when a
     * seek-bar drag starts.
     */
    private Runnable mShowControlBarRunnable = new Runnable() {
        @Override
        public void run() {
            hideControlBar();
            mHandler.removeCallbacks(this);
        }
    };

    /**
     * Set by onCompletion and read by reportLog to choose between the completion event and the
     * progress event.
     */
    private boolean mComplete = false;
    /**
     * True only after a user pause. play and onCompletion clear it, and playOrPause uses it to
     * tell a resume from a replay.
     */
    private boolean mPaused = false;
    /**
     * True between onPrepared and onError. It guards the duration reads in reportLog and the stop
     * call in onDestroy.
     */
    private boolean mPrepared = false;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.base_fragment_video_player;
    }

    @Override
    protected boolean initData() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return false;
        }

        mMediaPlayer = new MediaPlayer();
        return true;
    }

    private void hideControlBar() {
        dataBindingView.vgControls.setVisibility(View.GONE);
        dataBindingView.imvVideoClose.setVisibility(View.GONE);
    }

    @Override
    protected void initViews() {
        // The controls stay hidden and the loading animation keeps running until onPrepared.
        hideControlBar();
        startLoadingAnim();

        dataBindingView.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws onto the surface once it exists. surfaceDestroyed detaches it
                // again.
                mMediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // onDestroy may already have released the player and set it to null before the
                // surface goes away.
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });

        // An http(s) URL is played through the caching proxy's local URL. A path inside the app
        // sandbox is opened as a file. Any other path is resolved to a content URI.
        if (mVideoPath.startsWith("http://") || mVideoPath.startsWith("https://")) {
            HttpProxyCacheServer proxy = BaseController.controller().getProxy(getMActivity());
            // The listener is unregistered in onDestroy.
            proxy.registerCacheListener(this, mVideoPath);
            playVideo(Uri.parse(proxy.getProxyUrl(mVideoPath)));
        } else {
            if (AppDirManager.instance().inSandBoxStorage(mVideoPath)) {
                playVideo(Uri.fromFile(new File(mVideoPath)));
            } else {
                playVideo(BitmapUtil.getVideoContentUri(getContext(), mVideoPath));
            }
        }


        registerListeners();
    }

    /**
     * Re-enables the controls that playVideo disabled, starts or resumes the player, and restarts
     * the 500 ms ticker.
     */
    private void play() {
        DebugLog.d("play");
        mPaused = false;
        dataBindingView.imvPlayOrPause.setEnabled(true);
        dataBindingView.seekBar.setEnabled(true);
        mMediaPlayer.start();
        dataBindingView.imvPlayOrPause.setImageResource(DrawableResourceIds.btn_pause_white);
        mHandler.postDelayed(mUpdateTimeRunnable, 500);
    }

    /**
     * Has three cases. If the user paused, it closes the open pause record and resumes. If the
     * player is idle without a user pause, as after completion, it starts playback again.
     * Otherwise it opens a pause record and pauses.
     */
    private void playOrPause() {
        if (mPaused) {
            if (null != pauseAction) {
                try {
                    // Integer division gives whole seconds, so a 4,700 ms pause is stored as 4.
                    pauseAction.put("pause_duration", (System.currentTimeMillis() - pauseStamp) / 1000);
                    pauseActionArray.put(pauseAction);
                    pauseAction = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            play();
        } else if (!mMediaPlayer.isPlaying()) {
            DebugLog.d("replay");
            dataBindingView.imvPlayOrPause.setImageResource(DrawableResourceIds.btn_pause_white);
            // showControlBar toggles visibility rather than forcing it on, and it schedules
            // auto-hide after 2 s.
            showControlBar(true);
            play();
        } else {
            pauseAction = new JSONObject();
            try {
                pauseStamp = System.currentTimeMillis();
                // Whole seconds again, so a position of 65,300 ms is stored as 65.
                pauseAction.put("pause_spot", (mMediaPlayer.getCurrentPosition() / 1000));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            DebugLog.d("pause");
            mMediaPlayer.pause();
            mPaused = true;
            dataBindingView.imvPlayOrPause.setImageResource(DrawableResourceIds.btn_play_white);
        }
    }

    /**
     * Sets the URI as the data source and starts asynchronous preparation. If either step throws,
     * a toast is shown and the method returns before the controls are disabled. onPrepared and
     * play then continue the sequence.
     */
    private void playVideo(Uri uri) {
        if (null == mMediaPlayer) {
            mMediaPlayer = new MediaPlayer();
        }

        // The error message is appended in parentheses. For "No such file", the toast reads the
        // playback_error text followed by ":(No such file)".
        String errorFormat = getString(StringResources.playback_error) + ":(%s)";
        try {
            mMediaPlayer.setDataSource(getMActivity(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(String.format(Locale.getDefault(), errorFormat, e.getMessage()));
            return;
        }
        try {
            //异步准备,视频缓冲完成后,会调用setOnPreparedListener
            mMediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(String.format(Locale.getDefault(), errorFormat, e.getMessage()));
            return;
        }

        // The controls are disabled here until play re-enables them once preparation succeeds.
        dataBindingView.imvPlayOrPause.setEnabled(false);
        dataBindingView.seekBar.setEnabled(false);
        startLoadingAnim();
    }

    @Override
    public void releaseViews() {
        // The event report is sent before the pause record is closed and the observers are
        // notified.
        reportLog();

        if (!TextUtils.isEmpty(actionObserveTag)) {
            // A pause still open when the page closes is counted up to now, so it is not lost.
            if (mPaused && null != pauseAction) {
                try {
                    pauseAction.put("pause_duration", (System.currentTimeMillis() - pauseStamp) / 1000);
                    pauseActionArray.put(pauseAction);
                    pauseAction = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The arrays are passed even if they are empty.
            ObserverRegistry.INSTANCE.notify(actionObserveTag, pauseActionArray, dragActionArray);
        }
    }

    /**
     * Picks one event. After completion it sends the complete tag, or failing that the process tag
     * plus the duration. Before completion it sends the process tag plus the current second unless
     * the position equals the total, in which case it sends the complete tag.
     */
    private void reportLog() {
        if (!TextUtils.isEmpty(mReportProcessId)) {
            if (mComplete) {
                if (!TextUtils.isEmpty(mReportCompleteTag)) {
                    EventReporter.reportEvent(getMActivity(), mReportProcessId, mReportCompleteTag);
                } else if (!TextUtils.isEmpty(mReportProcessTag)) {
                    // getDuration()/1000 is integer division before the float multiply, so tag "t"
                    // with 90,500 ms gives "t90.00". The decimal separator follows the default
                    // locale.
                    EventReporter.reportEvent(getMActivity(), mReportProcessId, String.format(Locale.getDefault(), "%s%.2f", mReportProcessTag, mMediaPlayer.getDuration() / 1000 * 1.0f));
                }
            } else {
                // The -1 and 0 defaults keep an unprepared player from ever counting as being at
                // the end.
                int totalDuration = mPrepared ? mMediaPlayer.getDuration() / 1000 : -1;
                int currentPosition = mPrepared ? mMediaPlayer.getCurrentPosition() / 1000 : 0;
                // For example, at second 12 of 95 with tag "t", this sends "t12.00".
                if (totalDuration != currentPosition && !TextUtils.isEmpty(mReportProcessTag)) {
                    EventReporter.reportEvent(getMActivity(), mReportProcessId, String.format(Locale.getDefault(), "%s%.2f", mReportProcessTag, currentPosition * 1.0f));
                } else if (!TextUtils.isEmpty(mReportCompleteTag)) {
                    EventReporter.reportEvent(getMActivity(), mReportProcessId, mReportCompleteTag);
                }
            }
        }
    }

    private void registerListeners() {
        dataBindingView.imvPlayOrPause.setOnClickListener((v) -> {
            playOrPause();
        });

        dataBindingView.seekBar.setOnSeekBarChangeListener(this);
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnSeekCompleteListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        // Goes back through the fragment transactor when one is present, and otherwise through the
        // activity's back press.
        dataBindingView.imvVideoClose.setOnClickListener((v) -> {
            if (null != getMFragmentTransactor()) {
                getMFragmentTransactor().transactBack(-1, null);
            } else if (null != getMActivity()) {
                getMActivity().onBackPressed();
            }
        });

        dataBindingView.surfaceView.setOnClickListener((v) -> {
            showControlBar(true);
        });
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            // The surface is resized whenever the player reports new video dimensions.
            setVideoFullScreen(width, height);
        });
    }

    /**
     * Sizes the surface to the largest box of the video's aspect ratio that fits the screen,
     * centred. Zero dimensions mean the size is not known yet, and returning early also avoids
     * dividing by zero.
     */
    private void setVideoFullScreen(int videoWidth, int videoHeight) {
        if (0 == videoWidth || 0 == videoHeight) {
            return;
        }

        // The status bar height is only subtracted when immersive mode is not supported.
        int statusBar = ImmersionHelper.INSTANCE.supportImmersion() ? 0 : DeviceUtils.getStatusBarHeight(getMActivity());

        int deviceWidth;
        int deviceHeight;

        if (isLandscape) {
            // in landscape the screen's width and height are used swapped
            deviceHeight = DeviceUtils.getDeviceScreenWidth(getMActivity()) - statusBar;
            deviceWidth = DeviceUtils.getDeviceScreenHeight(getMActivity());
        } else {
            deviceWidth = DeviceUtils.getDeviceScreenWidth(getMActivity());
            deviceHeight = DeviceUtils.getDeviceScreenHeight(getMActivity()) - statusBar;
        }

        float videoProportion = (float) videoWidth / (float) videoHeight;
        float screenProportion = (float) deviceWidth / (float) deviceHeight;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        params.gravity = Gravity.CENTER;
        // The video is wider than the screen ratio, so it fills the width. For example, 1920x1080
        // on a 1080x1920 screen gives 1.78 > 0.5625, so the surface is 1080x607.
        if (videoProportion > screenProportion) {
            params.width = deviceWidth;
            params.height = (int) ((float) deviceWidth / videoProportion);
        } else {
            // Otherwise the video fills the height and its width scales. For example, 720x1280 on
            // a 1080x1920 screen gives 0.5625 <= 0.5625, so the surface is 1080x1920.
            params.width = (int) (videoProportion * deviceHeight);
            params.height = deviceHeight;
        }
        dataBindingView.surfaceView.setLayoutParams(params);
    }

    /**
     * Flips the visibility of the controls and the close button. With delayToHide set, it drops
     * any pending hide and posts a new one 2 s later, so only the latest tap's timer runs.
     */
    private void showControlBar(boolean delayToHide) {
        if (dataBindingView.vgControls.getVisibility() == View.VISIBLE) {
            dataBindingView.vgControls.setVisibility(View.GONE);
            dataBindingView.imvVideoClose.setVisibility(View.GONE);
        } else {
            dataBindingView.vgControls.setVisibility(View.VISIBLE);
            dataBindingView.imvVideoClose.setVisibility(View.VISIBLE);
        }

        if (delayToHide) {
            mHandler.removeCallbacks(mShowControlBarRunnable);
            mHandler.postDelayed(mShowControlBarRunnable, 2000);
        }
    }

    /**
     * Shows the placeholder mask and a loading indicator. Servicer builds use a rotating image,
     * and other builds use the Lottie view. stopLoadingAnim undoes this.
     */
    private void startLoadingAnim() {
        dataBindingView.imvVideoMask.setImageDrawable(BitmapUtil.getDrawableUnThrow(getMActivity(), DrawableResourceIds.video_player_bg));
        if (BaseController.isServicer()) {
            dataBindingView.imvLoading.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getMActivity(), AnimationIds.base_anim_rotate_left_infinite);
            animation.setInterpolator(new LinearInterpolator());//匀速
            dataBindingView.imvLoading.startAnimation(animation);
        } else {
            dataBindingView.lottieLoading.setVisibility(View.VISIBLE);
            dataBindingView.lottieLoading.playAnimation();
        }
    }

    private void stopLoadingAnim() {
        dataBindingView.imvVideoMask.setVisibility(View.GONE);
        if (BaseController.isServicer()) {
            dataBindingView.imvLoading.setVisibility(View.GONE);
            dataBindingView.imvLoading.clearAnimation();
        } else {
            dataBindingView.lottieLoading.setVisibility(View.GONE);
            dataBindingView.lottieLoading.stopAnimation();
        }

    }

    /**
     * Reads both times in whole seconds. The seek bar progress uses the same unit as the maximum
     * set in onPrepared.
     */
    private void updateDurationTime() {
        int duration = mMediaPlayer.getDuration() / 1000;
        int currentPosition = mMediaPlayer.getCurrentPosition() / 1000;

        dataBindingView.tvDurationTotal.setText(FormatUtils.formatDurationForPlayback(duration));
        dataBindingView.tvDurationCurrent.setText(FormatUtils.formatDurationForPlayback(currentPosition));
        dataBindingView.seekBar.setProgress(currentPosition);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mComplete = true;
        mPaused = false;
        updateDurationTime();
        // Toggles the bar without auto-hide, so it stays in its new state until the next tap.
        showControlBar(false);
        dataBindingView.imvPlayOrPause.setImageResource(DrawableResourceIds.btn_play_white);
        mHandler.removeCallbacks(mUpdateTimeRunnable);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user moves seek, so the ticker's setProgress does not feed back. Seconds become
            // milliseconds, and SEEK_CLOSEST seeks to the nearest frame rather than a sync frame.
            mMediaPlayer.seekTo(seekBar.getProgress() * 1000, MediaPlayer.SEEK_CLOSEST);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

        dragAction = new JSONObject();
        try {
            dragStartTime = mMediaPlayer.getCurrentPosition() / 1000;
            dragAction.put("drag_spot", dragStartTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The auto-hide is cancelled so the controls stay visible while dragging.
        mHandler.removeCallbacks(mShowControlBarRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (null != dragAction) {
            try {
                // Seeking already happened in onProgressChanged, so the position reflects the
                // drag. The value is signed: dragging from second 30 to second 12 stores -18.
                int dragEndTime = mMediaPlayer.getCurrentPosition() / 1000;
                dragAction.put("drag_duration", dragEndTime - dragStartTime);
                dragActionArray.put(dragAction);
                dragAction = null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showControlBar(true);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        DebugLog.d("onPrepared");
        // This flag is set first because later steps and reportLog rely on duration reads being
        // valid.
        mPrepared = true;
        stopLoadingAnim();
        // The maximum is in whole seconds, so a 95,400 ms video gives 95.
        dataBindingView.seekBar.setMax(mMediaPlayer.getDuration() / 1000);
        showControlBar(true);
        play();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // Refreshes the labels right away, because the ticker is not running after a pause or
        // completion.
        updateDurationTime();
    }

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
     * Every error stops the time ticker. IO, server-died and timeout errors then only show a
     * toast; any other error shows an alert. Either choice in the alert finishes a live activity, and confirm first
     * opens the path as a web page.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLog.e("onError:" + what);
        // The player is now in its error state, where stop() and the duration are invalid.
        mPrepared = false;
        // The IO and timeout codes arrive in extra, while server-died arrives in what.
        if (extra == MediaPlayer.MEDIA_ERROR_IO || what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT) {
            mHandler.removeCallbacks(mUpdateTimeRunnable);
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(StringResources.playback_error_network);
        } else {
            mHandler.removeCallbacks(mUpdateTimeRunnable);
            new SimpleAlert.Builder(getMActivity())
                    .setTipText(getString(StringResources.playback_error2))
                    .setSimpleAlert((status) -> {
                        if (null != getMActivity() && !getMActivity().isFinishing()) {
                            if (status == SimpleAlert.SimpleAlertStatus.kConfirm) {
                                PageRouter.INSTANCE.openWebPage(getMActivity(), mVideoPath, new JsonMap());
                            }
                            getMActivity().finish();
                        }
                    }).build();
        }
        return true;
    }

    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen is kept on for the life of the page, and onDestroy clears the flag.
        getMActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Any voice playback is stopped when the page is created.
        VoicePlayer.instance().forceStop();
    }

    @Override
    public void onDestroy() {
        if (null != mMediaPlayer) {
            // stop is only called while prepared, because MediaPlayer rejects stop in the idle and
            // error states.
            if (mPrepared) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        getMActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The cache listener is unregistered whenever a path is set, whether or not it was a URL.
        if (null != mVideoPath) {
            BaseController.controller().getProxy(getMActivity()).unregisterCacheListener(this, mVideoPath);
        }
        mHandler.removeCallbacks(mUpdateTimeRunnable);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLandscape) {
            // SENSOR_LANDSCAPE allows either landscape direction, and the request is reapplied on
            // every resume.
            this.getMActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }
}
