/*
 * Replays a recorded class session, using one audio track as the master clock and keeping up to
 * two muted videos and a whiteboard in step with it. onCreate refreshes the whiteboard state list
 * and asks PlaybackVideoFetcher for the media, and initVideoView then builds the players.
 * mUpdateTimeRunnable runs every 500 ms on the main thread. On each tick it reads the audio
 * position into the seek bar, has verifyVideoMediaPlayerProgress start or re-seek the videos and
 * toggle the avatars, and has refreshWhiteBoard show the state current at that moment. The integer
 * status fields, together with mPaused, are the shared state that play, playOrPause, the seek bar
 * callbacks and the completion listeners all read and change.
 */
package com.jalroria.classroom.playback;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import app.toast.ToastActivityTracker;

import cn.cydevex.data.list.QueryableList;
import cn.cydevex.player.VideoPlayerUtils;
import cn.cydevex.player.VideoSurfaceView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.util.AudioMediaPlayer;

import com.jalroria.classroom.ColorResources;
import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.StringResources;
import com.jalroria.classroom.ViewIds;
import com.jalroria.classroom.old.manager.PhotoWebViewPresenter;
import com.jalroria.classroom.old.manager.WebCoursewareManager;
import com.jalroria.classroom.old.model.WebEvent;
import com.jalroria.classroom.playback.model.AudioInfo;
import com.jalroria.classroom.playback.model.VideoInfo;
import com.jalroria.classroom.playback.model.WhiteBoardListQuery;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.whiteboard.WhiteBoardImageView;
import com.obvalia.baselogic.whiteboard.model.DrawInfo;
import com.obvalia.baselogic.whiteboard.model.InnerContent;
import com.obvalia.baselogic.whiteboard.model.InnerWeb;
import com.obvalia.baselogic.whiteboard.model.WhiteBoardDrawState;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.web.RendaVelWebView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Acts as its own seek bar, video cache, web courseware refresh and whiteboard query listener, so
 * all of these callbacks arrive here on the activity.
 */
public class PlayBackClassroomActivity
        extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements
        SeekBar.OnSeekBarChangeListener,
        CacheListener,
        PhotoWebViewPresenter.OnRefreshDownloadListener,
        QueryableList.OnQueryFinishListener {

    /**
     * Intent extra keys written by open and read back in initData.
     */
    private static final String ROOM_ID = "room_id";
    private static final String COURSE_NAME = "course_name";
    private static final String OTHER_SIDE_AVATAR = "other_side_avatar";
    /**
     * Tick period of mUpdateTimeRunnable in milliseconds; it bounds how stale the seek bar, video
     * sync and whiteboard can be.
     */
    private static final int UPDATE_TIME_INTERVAL = 500;
    /**
     * Player states shared by the audio and both videos; a video whose info or URL is missing
     * stays IDLE and is never started.
     */
    private static final int K_MEDIA_PLAYER_STATUS_IDLE = -1;
    private static final int K_MEDIA_PLAYER_STATUS_PREPARING = 0;
    private static final int K_MEDIA_PLAYER_STATUS_PREPARED = 1;
    private static final int K_MEDIA_PLAYER_STATUS_PLAYING = 2;
    private static final int K_MEDIA_PLAYER_STATUS_STOPPED = 3;
    private static final int K_USER_VIDEO_VIEW_MARGIN_DP = 3;
    /**
     * Largest drift in milliseconds allowed between a playing video and the audio before the video
     * is re-seeked.
     */
    private static final int MEDIA_PLAYER_ERROR_RANGE_MILLS = 500;

    private SeekBar seekBar;
    private ImageView imvPlayOrPause;
    private TextView tvDurationTotal;
    private TextView tvDurationCurrent;
    private TextView tvTitle;
    private ImageView imvLoading;
    private View vgLoading;
    private FrameLayout studentVideoContainer;
    private FrameLayout teacherVideoContainer;
    private WhiteBoardImageView imvWhiteBoard;
    private PhotoWebViewPresenter wvWhiteBoard;
    private ImageView imvBack;

    private String mCourseName;
    private long mRoomId;
    /**
     * True only after a user pause; it separates a paused session from one that reached
     * completion, which playOrPause treats as a restart from zero.
     */
    private boolean mPaused = false;
    private int mAudioMediaPlayerStatus = K_MEDIA_PLAYER_STATUS_IDLE;
    private int mLocalVideoStatus = K_MEDIA_PLAYER_STATUS_IDLE;
    private int mRemoteVideoStatus = K_MEDIA_PLAYER_STATUS_IDLE;
    private WhiteBoardListQuery mWhiteBoardDrawStateList;
    private VideoInfo mLocalVideoInfo;
    private VideoInfo mRemoteVideoInfo;
    private AudioInfo mAudioInfo;
    private AudioMediaPlayer mAudioMediaPlayer;
    private ImageView mLocalUserAvatar;
    private ImageView mRemoteUserAvatar;
    private String mOtherSideAvatar;
    /**
     * Compared by reference in setWhiteBoard so the same web courseware is not reloaded on every
     * tick; finishPlayback resets it to null.
     */
    private InnerWeb mLastShowWebview = null;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Passing 0 makes updateDurationTime read the audio player's own position, so the seek
            // bar follows the audio in milliseconds.
            seekBar.setProgress(updateDurationTime(0));

            int updatedPosition = seekBar.getProgress();
            verifyVideoMediaPlayerProgress(updatedPosition);

            //update white board
            refreshWhiteBoard(mAudioInfo.getStartTime() + updatedPosition);

            // Reschedules itself; it stops only through removeCallbacks (pause, drag start,
            // completion) or the removeCallbacksAndMessages call in onDestroy.
            mHandler.postDelayed(this, UPDATE_TIME_INTERVAL);
        }
    };
    private VideoSurfaceView mLocalSurfaceView;
    private VideoSurfaceView mRemoteSurfaceView;
    private ObjectAnimator loadingAnim;

    private int mRemoteVideoOriginalHeight = 0;
    private int mRemoteVideoOriginalWidth = 0;
    private int mLocalVideoOriginalHeight = 0;
    private int mLocalVideoOriginalWidth = 0;

    /**
     * Blanks the whiteboard after the audio completes and clears mLastShowWebview, so a web state
     * reached after a replay is loaded again.
     */
    private void finishPlayback() {
        imvWhiteBoard.setVisibility(View.VISIBLE);
        wvWhiteBoard.hideWebview();
        imvWhiteBoard.setImageResource(ColorResources.transparent);
        imvWhiteBoard.clearDrawPositionControlInfo();
        imvWhiteBoard.clearDrawInfo();
        mLastShowWebview = null;
    }

    /**
     * Launches the replay screen; a roomId of 0 makes initData reject the launch.
     */
    public static void open(Context context, long roomId, String courseName, String otherSideAvatar) {
        Intent intent = new Intent(context, PlayBackClassroomActivity.class);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(COURSE_NAME, courseName);
        intent.putExtra(OTHER_SIDE_AVATAR, otherSideAvatar);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_classroom_playback;
    }

    @Override
    protected void getViews() {
        seekBar = findViewById(ViewIds.seekBar);
        imvPlayOrPause = findViewById(ViewIds.imvPlayOrPause);
        tvDurationTotal = findViewById(ViewIds.tvDurationTotal);
        tvDurationCurrent = findViewById(ViewIds.tvDurationCurrent);
        tvTitle = findViewById(ViewIds.tvTitle);
        imvBack = findViewById(ViewIds.imvBack);

        imvLoading = findViewById(ViewIds.imvLoading);
        vgLoading = findViewById(ViewIds.vgLoading);

        studentVideoContainer = findViewById(ViewIds.studentVideoContainer);
        teacherVideoContainer = findViewById(ViewIds.teacherVideoContainer);

        imvWhiteBoard = findViewById(ViewIds.imvWhiteBoard);

        RendaVelWebView pvWhiteBoard = findViewById(ViewIds.wvWhiteBoard);
        View vgRefresh = findViewById(ViewIds.refresh);
        wvWhiteBoard = new PhotoWebViewPresenter();
        // The presenter wraps the web view and refresh view and reports back through
        // onRefreshDownload on this activity.
        wvWhiteBoard.init(pvWhiteBoard, vgRefresh, this, true);
    }

    @Override
    protected boolean initData() {
        mRoomId = getIntent().getLongExtra(ROOM_ID, 0);
        mCourseName = getIntent().getStringExtra(COURSE_NAME);
        mOtherSideAvatar = getIntent().getStringExtra(OTHER_SIDE_AVATAR);
        // With no room id the whiteboard list stays null, and onCreate treats that null as the
        // signal to stop before fetching anything.
        if (mRoomId == 0) {
            return false;
        }
        mWhiteBoardDrawStateList = new WhiteBoardListQuery(mRoomId);
        // onQueryFinish is called when the state list loads and queues the web courseware
        // downloads ahead of playback.
        mWhiteBoardDrawStateList.registerOnQueryFinishListener(this);
        return true;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(mCourseName);
        imvWhiteBoard.setCanDrawLines(false, false);

        // Both containers are squares sized by getVideoViewScale, so the two panes split the
        // content height.
        teacherVideoContainer.setLayoutParams(getVideoViewParams());
        studentVideoContainer.setLayoutParams(getVideoViewParams());

        mLocalUserAvatar = new ImageView(this);
        mRemoteUserAvatar = new ImageView(this);
        mLocalUserAvatar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mRemoteUserAvatar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mLocalUserAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mRemoteUserAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A servicer's own avatar and video go in the teacher pane; for anyone else the sides are
        // swapped. initVideoView keeps the same mapping for the surface views.
        if (BaseController.isServicer()) {
            teacherVideoContainer.addView(mLocalUserAvatar);
            studentVideoContainer.addView(mRemoteUserAvatar);
        } else {
            teacherVideoContainer.addView(mRemoteUserAvatar);
            studentVideoContainer.addView(mLocalUserAvatar);
        }

        // The local avatar comes from the signed-in account, and the remote one from the URL
        // passed to open.
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(
                AccountImpl.instance().getAvatarUrl(), mLocalUserAvatar);
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(
                mOtherSideAvatar, mRemoteUserAvatar
        );

        ImageView pvBackGround = findViewById(ViewIds.pvBackground);
        pvBackGround.setImageDrawable(BitmapUtil.getDrawableUnThrow(this, ColorResources.class_room_bg));
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter.reportEvent(this, "Call_Replay_Page", "页面进入");

        // Stops any voice clip still playing so it does not overlap the replay audio.
        VoicePlayer.instance().forceStop();
        // initData leaves this list null when the room id is missing, so nothing is fetched or
        // shown in that case.
        if (mWhiteBoardDrawStateList == null) {
            return;
        }
        mWhiteBoardDrawStateList.refresh();
        ProgressHUD.showProgressHUB(this);
        // The progress HUD stays up until one of the two callbacks dismisses it; on failure only a
        // toast is shown and the tick loop never starts.
        PlaybackVideoFetcher.INSTANCE.getClassRoomPlaybackVideo(this, mRoomId, new PlaybackVideoFetcher.PlaybackVideoCallback() {
            @Override
            public void onGetVideoFailed(String errStr) {
                ProgressHUD.dismiss(PlayBackClassroomActivity.this);
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(errStr);
            }

            @Override
            public void onGetVideoList(ArrayList<VideoInfo> videoInfoList, AudioInfo audioInfo) {
                ProgressHUD.dismiss(PlayBackClassroomActivity.this);
                mAudioInfo = audioInfo;
                // A replay needs the audio as its clock, so a missing audio URL aborts it even if
                // videos exist.
                if (mAudioInfo == null || TextUtils.isEmpty(mAudioInfo.getUrl())) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.order_replay_error);
                    return;
                }

                VideoInfo localVideoInfo = null;
                VideoInfo remoteVideoInfo = null;
                // Picks the first video owned by the signed-in user as local and the first owned
                // by anyone else as remote. Later duplicates are ignored, and an empty list leaves
                // both null so the audio plays alone.
                for (VideoInfo videoInfo : videoInfoList) {
                    if (videoInfo.getOwnerId() == AccountImpl.instance().getUserId()) {
                        if (localVideoInfo == null) {
                            localVideoInfo = videoInfo;
                        }
                    } else {
                        if (remoteVideoInfo == null) {
                            remoteVideoInfo = videoInfo;
                        }
                    }
                    if (localVideoInfo != null && remoteVideoInfo != null) {
                        break;
                    }
                }

                initVideoView(localVideoInfo, remoteVideoInfo);
            }
        });
    }

    /**
     * Side length of each square video pane: half the content height after a 3 dp gap. For
     * example, with a content height of 834 px and 3 dp = 9 px, this gives (834 - 9) / 2 = 412 px.
     */
    private int getVideoViewScale() {
        return (getContentHeight() - DeviceUtils.dpToPx(K_USER_VIDEO_VIEW_MARGIN_DP, this)) / 2;
    }

    /**
     * Takes the device screen width as the available extent, then subtracts a 10 dp bottom margin
     * and the top offset. For example, 1080 - 30 - 216 = 834 px at density 3 with a 72 px status
     * bar.
     */
    private int getContentHeight() {
        int marginBottomAtDP = 10;
        int marginBottom = DeviceUtils.dpToPx(marginBottomAtDP, this);
        return DeviceUtils.getDeviceScreenWidth(this)
                - marginBottom - getContentTop();
    }

    /**
     * Status bar height plus a 48 dp title area.
     */
    private int getContentTop() {
        return DeviceUtils.getStatusBarHeight(this) +
                DeviceUtils.dpToPx(48f, this);
    }

    /**
     * The player and its listeners are created only once; every call marks the audio PREPARING and
     * re-initialises it from mAudioInfo, so mAudioInfo must already be set.
     */
    private void initAudioMedialPlayer() {
        if (mAudioMediaPlayer == null) {
            mAudioMediaPlayer = new AudioMediaPlayer();
            mAudioMediaPlayer.setOnPreparedListener(mp -> {
                mAudioMediaPlayerStatus = K_MEDIA_PLAYER_STATUS_PREPARED;
                // The seek bar range equals the audio duration in milliseconds, matching the
                // millisecond positions used by seekTo and updateDurationTime.
                seekBar.setMax(mAudioMediaPlayer.getDuration());
            });

            mAudioMediaPlayer.setOnCompletionListener(mp -> {
                mPaused = false;
                imvPlayOrPause.setImageResource(DrawableIds.btn_play_yellow);
                seekBar.setEnabled(false);
                // The ticker is removed only if the audio was marked PLAYING. It then moves to
                // STOPPED, which makes the next play-button press take the restart branch of
                // playOrPause.
                if (mAudioMediaPlayerStatus == K_MEDIA_PLAYER_STATUS_PLAYING) {
                    mHandler.removeCallbacks(mUpdateTimeRunnable);
                }
                mAudioMediaPlayerStatus = K_MEDIA_PLAYER_STATUS_STOPPED;
                finishPlayback();
                mLocalUserAvatar.setVisibility(View.VISIBLE);
                mRemoteUserAvatar.setVisibility(View.VISIBLE);
            });
        }

        mAudioMediaPlayerStatus = K_MEDIA_PLAYER_STATUS_PREPARING;
        mAudioMediaPlayer.init(this, Uri.parse(mAudioInfo.getUrl()));
    }

    /**
     * Must run after mAudioInfo is set, since each video's offset is measured from the audio
     * start. For example, an audio start of 1000 and a video start of 4000 give a relative offset
     * of 3000 ms.
     */
    private void initVideoView(VideoInfo localVideoInfo, VideoInfo remoteVideoInfo) {
        this.mLocalVideoInfo = localVideoInfo;
        this.mRemoteVideoInfo = remoteVideoInfo;

        if (mLocalVideoInfo != null) {
            mLocalVideoInfo.setRelativeMills(
                    this.mLocalVideoInfo.getStartTime() - mAudioInfo.getStartTime());
        }
        if (mRemoteVideoInfo != null) {
            mRemoteVideoInfo.setRelativeMills(
                    this.mRemoteVideoInfo.getStartTime() - mAudioInfo.getStartTime());
        }

        mLocalSurfaceView = initLocalVideoView(localVideoInfo);
        mRemoteSurfaceView = initRemoteVideoView(remoteVideoInfo);

        // Index 0 puts each surface beneath the avatar already in the container, so the avatar
        // covers the video until verifyVideoMediaPlayerProgress hides it.
        if (BaseController.isServicer()) {
            teacherVideoContainer.addView(mLocalSurfaceView, 0);
            studentVideoContainer.addView(mRemoteSurfaceView, 0);
        } else {
            teacherVideoContainer.addView(mRemoteSurfaceView, 0);
            studentVideoContainer.addView(mLocalSurfaceView, 0);
        }

        initAudioMedialPlayer();

        // Controls stay disabled until play runs once the audio is prepared; meanwhile the ticker
        // only shows the loading spinner.
        imvPlayOrPause.setEnabled(false);
        seekBar.setEnabled(false);
        mHandler.post(mUpdateTimeRunnable);
        startLoadingAnim();
    }

    /**
     * Always returns a new surface view so the pane layout is the same with or without a video.
     * Only a non-empty URL gets listeners, a PREPARING status and a data source.
     */
    private VideoSurfaceView initLocalVideoView(VideoInfo localVideoInfo) {
        mLocalSurfaceView = new VideoSurfaceView(this);
        if (localVideoInfo != null && !TextUtils.isEmpty(localVideoInfo.getUrl())) {
            FrameLayout.LayoutParams params = getVideoViewParams();
            mLocalSurfaceView.setLayoutParams(params);
            // Muted because the separate audio track carries the sound.
            mLocalSurfaceView.setVolume(0, 0);

            mLocalSurfaceView.setOnCompletionListener(mp -> {
                mLocalVideoStatus = K_MEDIA_PLAYER_STATUS_STOPPED;
                mLocalUserAvatar.setVisibility(View.VISIBLE);
            });
            mLocalSurfaceView.setOnPreparedListener(mp -> {
                // The native size is kept for validateLocalVideoSize, which needs it to compute
                // the cover fit.
                mLocalVideoOriginalHeight = mp.getVideoHeight();
                mLocalVideoOriginalWidth = mp.getVideoWidth();
                mLocalVideoStatus = K_MEDIA_PLAYER_STATUS_PREPARED;
                validateLocalVideoSize(mp);
            });
            mLocalVideoStatus = K_MEDIA_PLAYER_STATUS_PREPARING;

            // Playback goes through the shared caching proxy's local URL; the listener registered
            // here is unregistered in releaseLocalPlayer.
            HttpProxyCacheServer proxy = BaseController.controller().getProxy(this);
            proxy.registerCacheListener(this, localVideoInfo.getUrl());
            String proxyUrl = proxy.getProxyUrl(localVideoInfo.getUrl());
            mLocalSurfaceView.setVideoPath(proxyUrl);
        }

        return mLocalSurfaceView;
    }

    private FrameLayout.LayoutParams getVideoViewParams() {
        int videoViewScale = getVideoViewScale();
        return new FrameLayout.LayoutParams(videoViewScale, videoViewScale);
    }

    /**
     * Same as initLocalVideoView, but for the other side's video and the remote status and size
     * fields.
     */
    private VideoSurfaceView initRemoteVideoView(VideoInfo remoteVideoInfo) {
        mRemoteSurfaceView = new VideoSurfaceView(this);
        if (remoteVideoInfo != null && !TextUtils.isEmpty(remoteVideoInfo.getUrl())) {
            mRemoteSurfaceView.setVolume(0, 0);
            mRemoteSurfaceView.setOnPreparedListener(mp -> {
                mRemoteVideoOriginalHeight = mp.getVideoHeight();
                mRemoteVideoOriginalWidth = mp.getVideoWidth();
                mRemoteVideoStatus = K_MEDIA_PLAYER_STATUS_PREPARED;
                validateRemoteVideoSize(mp);
            });
            mRemoteSurfaceView.setOnCompletionListener(mp -> {
                mRemoteVideoStatus = K_MEDIA_PLAYER_STATUS_STOPPED;
                mRemoteUserAvatar.setVisibility(View.VISIBLE);
            });
            mRemoteVideoStatus = K_MEDIA_PLAYER_STATUS_PREPARING;

            FrameLayout.LayoutParams params = getVideoViewParams();
            mRemoteSurfaceView.setLayoutParams(params);

            HttpProxyCacheServer proxy = BaseController.controller().getProxy(this);
            proxy.registerCacheListener(this, remoteVideoInfo.getUrl());
            String proxyUrl = proxy.getProxyUrl(remoteVideoInfo.getUrl());
            mRemoteSurfaceView.setVideoPath(proxyUrl);
        }

        return mRemoteSurfaceView;
    }

    @Override
    protected void onDestroy() {
        // Players are released and the handler emptied after super.onDestroy, so the ticker cannot
        // run against released players; a failure to clean the cache directory is only logged.
        wvWhiteBoard.clear();
        super.onDestroy();
        releaseLocalPlayer();
        releaseRemotePlayer();
        releaseAudioPlayer();
        mHandler.removeCallbacksAndMessages(null);
        try {
            VideoPlayerUtils.cleanVideoCacheDir(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        // Completion of a web courseware download; the HUD shown by setWvWhiteBoard is dismissed,
        // and the presenter decides whether to show the result.
        if (event.getEventType() == WebEvent.kFinishDownloadTask) {
            ProgressHUD.dismiss(this);
            InnerWeb inner = (InnerWeb) event.getData();
            wvWhiteBoard.onInnerwebDownloaded(inner);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screen is kept on only while the activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wvWhiteBoard.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Updates the time labels while dragging. A progress of 0 makes updateDurationTime fall
        // back to the audio player's position.
        updateDurationTime(i);
    }

    @Override
    public void onQueryFinish(boolean success, boolean noMore, String errText) {
        // Collects the web courseware of every loaded state so it can be downloaded before
        // playback reaches it; failures and noMore are ignored.
        if (success) {
            final ArrayList<InnerWeb> result = new ArrayList<>();
            for (int i = 0; i < mWhiteBoardDrawStateList.itemCount(); i++) {
                WhiteBoardDrawState drawState = (WhiteBoardDrawState) mWhiteBoardDrawStateList.itemAt(i);
                final InnerContent content = drawState.getInnerContent();
                if (content != null && content.getInnerWeb() != null) {
                    result.add(content.getInnerWeb());
                }
            }
            WebCoursewareManager.instance("").addDownloadTasks(result);
        }
    }

    @Override
    public void onRefreshDownload(InnerWeb inner) {
        // Called by the presenter when it asks for a web courseware download again.
        setWvWhiteBoard(inner);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wvWhiteBoard.onResume();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the ticker so it does not overwrite the thumb position while the user drags.
        mHandler.removeCallbacks(mUpdateTimeRunnable);
        EventReporter.reportEvent(this, "Call_Replay_Page", "进度条滑动");
    }

    @Override
    protected void registerListeners() {
        seekBar.setOnSeekBarChangeListener(this);

        imvPlayOrPause.setOnClickListener((view) -> {
            // Ignored until the audio player exists, which happens only after a successful fetch.
            if (mAudioMediaPlayer != null) {
                playOrPause();
            }
        });

        imvBack.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is audio-relative in milliseconds, so each playing video seeks to progress
        // minus its offset. For example, progress 5000 with offset 3000 seeks the video to 2000.
        // Videos not yet playing are started later by play once progress passes their offset.
        int progress = seekBar.getProgress();
        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.seekTo(progress);
        }
        if (mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING &&
                mLocalSurfaceView != null) {
            mLocalSurfaceView.seekTo((int) (progress - mLocalVideoInfo.getRelativeMills()));
        }
        if (mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING &&
                mRemoteSurfaceView != null) {
            mRemoteSurfaceView
                    .seekTo((int) (progress - mRemoteVideoInfo.getRelativeMills()));
        }
        // The ticker is reposted even when paused; verifyVideoMediaPlayerProgress does not call
        // play while mPaused is set.
        mHandler.post(mUpdateTimeRunnable);
    }

    private void playOrPause() {
        // Resume: play restarts the players that are PLAYING and paused, and also starts any
        // prepared video whose offset is at or before the current progress.
        if (mPaused) {
            play(seekBar.getProgress());
            mHandler.post(mUpdateTimeRunnable);
            EventReporter.reportEvent(this, "Call_Replay_Page", "播放按钮点击");
        } else {
            if (mAudioMediaPlayer.isPlaying()) {
                mAudioMediaPlayer.pause();
                mPaused = true;
                imvPlayOrPause.setImageResource(DrawableIds.btn_play_yellow);
                mHandler.removeCallbacks(mUpdateTimeRunnable);
                if (mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING) {
                    mLocalSurfaceView.pause();
                }
                if (mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING) {
                    mRemoteSurfaceView.pause();
                }
                EventReporter.reportEvent(this, "Call_Replay_Page", "暂停按钮点击");
            } else {
                imvPlayOrPause.setImageResource(DrawableIds.btn_pause_yellow);
                mAudioMediaPlayerStatus = K_MEDIA_PLAYER_STATUS_PREPARED;
                mLocalVideoStatus = K_MEDIA_PLAYER_STATUS_PREPARED;
                mRemoteVideoStatus = K_MEDIA_PLAYER_STATUS_PREPARED;
                play(0);
                mHandler.postDelayed(mUpdateTimeRunnable, UPDATE_TIME_INTERVAL);
            }
        }
    }

    /**
     * seekTime is the audio-relative position in milliseconds. A video starts only when its offset
     * is at or before it, so a video recorded 3000 ms after the audio waits until seekTime reaches
     * 3000.
     */
    private void play(long seekTime) {
        // The first call after the audio is prepared hides the loading spinner.
        if (mAudioMediaPlayerStatus == K_MEDIA_PLAYER_STATUS_PREPARED) {
            stopLoadingAnim();
        }
        if (mAudioMediaPlayerStatus == K_MEDIA_PLAYER_STATUS_PREPARED
                || (mAudioMediaPlayerStatus == K_MEDIA_PLAYER_STATUS_PLAYING && mPaused)) {
            mAudioMediaPlayerStatus = K_MEDIA_PLAYER_STATUS_PLAYING;
            mAudioMediaPlayer.start();
        }
        if ((mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_PREPARED && mLocalVideoInfo != null &&
                mLocalVideoInfo.getRelativeMills() <= seekTime)
                || (mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING && mPaused)) {
            mLocalVideoStatus = K_MEDIA_PLAYER_STATUS_PLAYING;
            mLocalSurfaceView.start();
        }
        if ((mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_PREPARED && mRemoteVideoInfo != null &&
                mRemoteVideoInfo.getRelativeMills() <= seekTime)
                || (mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING && mPaused)) {
            mRemoteVideoStatus = K_MEDIA_PLAYER_STATUS_PLAYING;
            mRemoteSurfaceView.start();
        }
        // Cleared on every call, so callers that test mPaused must do so before calling play.
        mPaused = false;
        imvPlayOrPause.setEnabled(true);
        seekBar.setEnabled(true);
        imvPlayOrPause.setImageResource(DrawableIds.btn_pause_yellow);
    }

    /**
     * Called on each tick with the audio position in milliseconds.
     */
    private void verifyVideoMediaPlayerProgress(int currentTime) {
        if (mAudioInfo == null) {
            return;
        }

        // While any player is preparing, the spinner and both avatars are shown and nothing else
        // is touched; a missing video stays IDLE and does not block this.
        if (mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_PREPARING ||
                mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_PREPARING ||
                mAudioMediaPlayerStatus == K_MEDIA_PLAYER_STATUS_PREPARING) {
            startLoadingAnim();
            mLocalUserAvatar.setVisibility(View.VISIBLE);
            mRemoteUserAvatar.setVisibility(View.VISIBLE);
            return;
        }

        // Starting playback from here lets a video with a later offset begin on the first tick
        // after the audio reaches that offset.
        if (!mPaused) {
            play(currentTime);
        }
        // Drift check in absolute time. For example, with audio start 1000, video start 4000 and
        // currentTime 5000, audioTime is 6000. A video position of 1200 gives 5200, a drift of 800
        // > 500, so the video seeks to 5000 - 3000 = 2000.
        long audioTime = mAudioInfo.getStartTime() + currentTime;
        if (mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING && mLocalSurfaceView != null) {
            long localVideoMediaPlayerPosition = mLocalVideoInfo.getStartTime() +
                    mLocalSurfaceView.getCurrentPosition();
            long mediaPlayerDelta = Math.abs(audioTime - localVideoMediaPlayerPosition);
            if (mediaPlayerDelta > MEDIA_PLAYER_ERROR_RANGE_MILLS) {
                mLocalSurfaceView
                        .seekTo((int) (currentTime - mLocalVideoInfo.getRelativeMills()));
            }
        }

        if (mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING && mRemoteSurfaceView != null) {
            long remoteVideoMediaPlayerPosition = mRemoteVideoInfo.getStartTime() +
                    mRemoteSurfaceView.getCurrentPosition();
            long mediaPlayerDelta = Math.abs(audioTime - remoteVideoMediaPlayerPosition);
            if (mediaPlayerDelta > MEDIA_PLAYER_ERROR_RANGE_MILLS) {
                mRemoteSurfaceView
                        .seekTo((int) (currentTime - mRemoteVideoInfo.getRelativeMills()));
            }
        }

        // The avatar is hidden only while a video is PLAYING and its info reports the camera on at
        // this absolute time; in every other case the avatar covers the pane.
        boolean isLocalVideoOn = mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING &&
                mLocalVideoInfo.isVideoOn(audioTime);
        boolean isRemoteVideoOn = mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_PLAYING &&
                mRemoteVideoInfo.isVideoOn(audioTime);

        if (!isLocalVideoOn || mLocalVideoStatus == K_MEDIA_PLAYER_STATUS_STOPPED) {
            mLocalUserAvatar.setVisibility(View.VISIBLE);
        } else {
            mLocalUserAvatar.setVisibility(View.GONE);
        }
        if (!isRemoteVideoOn || mRemoteVideoStatus == K_MEDIA_PLAYER_STATUS_STOPPED) {
            mRemoteUserAvatar.setVisibility(View.VISIBLE);
        } else {
            mRemoteUserAvatar.setVisibility(View.GONE);
        }
    }

    private void refreshWhiteBoard(long currentTime) {
        // States are matched by absolute millisecond time, but the presenter is given seconds.
        WhiteBoardDrawState state = mWhiteBoardDrawStateList.getLastFitItem(currentTime);
        if (state != null) {
            setWhiteBoard(state, currentTime / 1000);
        }
    }

    public void setWhiteBoard(WhiteBoardDrawState whiteBoardDrawState, long msgTime) {
        if (whiteBoardDrawState == null) {
            return;
        }
        InnerContent innerContent = whiteBoardDrawState.getInnerContent();
        if (innerContent == null) {
            return;
        }
        // type 0 shows an image page, type 1 shows a web courseware
        if (innerContent.getType() == InnerContent.TP_NORMAL) {
            mLastShowWebview = null;
            setImvWhiteBoard(innerContent.getOriginStr(), whiteBoardDrawState);
        } else if (innerContent.getType() == InnerContent.TP_WEBVIEW) {
            // The web courseware gets the current time on every tick, but it is reloaded only when
            // a different InnerWeb instance becomes current.
            wvWhiteBoard.reportTime(msgTime);
            if ((mLastShowWebview == null ||
                    mLastShowWebview != innerContent.getInnerWeb())) {
                mLastShowWebview = innerContent.getInnerWeb();
                setWvWhiteBoard(innerContent.getInnerWeb());
            }
        }
    }

    private void setWvWhiteBoard(InnerWeb inner) {
        imvWhiteBoard.setVisibility(View.GONE);
        // If the courseware is not on disk, the web view is hidden and a HUD is shown. The
        // download is placed ahead of the others, and the presenter remembers the expected item
        // for when onEventMainThread reports completion.
        if (WebCoursewareManager.checkExits(inner)) {
            wvWhiteBoard.loadUrl(inner);
        } else {
            wvWhiteBoard.hideWebview();
            ProgressHUD.showProgressHUB(this);
            wvWhiteBoard.setExpectShowUri(inner);
            WebCoursewareManager.instance("").addPriorDownloadTask(inner);
        }
    }

    /**
     * Runs on every tick while an image state is current, so it clears and re-adds the page's
     * strokes each time. It also dismisses any HUD left from a web download.
     */
    private void setImvWhiteBoard(String url, WhiteBoardDrawState whiteBoardDrawState) {
        imvWhiteBoard.clearDrawPositionControlInfo();
        imvWhiteBoard.clearDrawInfo();
        imvWhiteBoard.setVisibility(View.VISIBLE);
        wvWhiteBoard.hideWebview();
        ProgressHUD.dismiss(this);

        if (whiteBoardDrawState != null) {
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(url, imvWhiteBoard);

            // The position control info is applied before the strokes are added.
            imvWhiteBoard.setDrawPositionControlInfo(
                    whiteBoardDrawState.getDrawPositionControlInfo(), true);
            for (DrawInfo drawInfo : whiteBoardDrawState.getDrawInfos()) {
                imvWhiteBoard.addDrawInfo(drawInfo);
            }
        } else {
            ImageLoaderFactory.INSTANCE.getInstance().displayImage("", imvWhiteBoard);
        }
    }

    /**
     * Nulling the field also makes the play button and updateDurationTime ignore the player
     * afterwards.
     */
    private void releaseAudioPlayer() {
        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.pause();
            mAudioMediaPlayer.release();
            mAudioMediaPlayer = null;
        }
    }

    private void releaseLocalPlayer() {
        if (mLocalSurfaceView != null) {
            mLocalSurfaceView.stopPlayback();
        }

        if (mLocalVideoInfo != null) {
            BaseController.controller().getProxy(this)
                    .unregisterCacheListener(this, mLocalVideoInfo.getUrl());
        }
    }

    private void releaseRemotePlayer() {
        if (mRemoteSurfaceView != null) {
            mRemoteSurfaceView.stopPlayback();
        }

        if (mRemoteVideoInfo != null) {
            BaseController.controller().getProxy(this)
                    .unregisterCacheListener(this, mRemoteVideoInfo.getUrl());
        }
    }

    /**
     * The animator is built once, at 2 s per full turn and repeated indefinitely; later calls only
     * show the overlay and restart it if it was cancelled.
     */
    private void startLoadingAnim() {
        vgLoading.setVisibility(View.VISIBLE);
        if (loadingAnim == null) {
            loadingAnim = ObjectAnimator.ofFloat(imvLoading, "rotation", 0f, 360f);
            loadingAnim.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnim.setDuration(2000);
            loadingAnim.setInterpolator(new LinearInterpolator());
            loadingAnim.start();
        }

        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
        }
    }

    private void stopLoadingAnim() {
        vgLoading.setVisibility(View.GONE);
        if (loadingAnim != null) {
            loadingAnim.cancel();
        }
    }

    /**
     * Returns the position in milliseconds. An argument of 0 or less is replaced by the audio
     * player's position, and the labels show seconds.
     */
    private int updateDurationTime(int i) {
        if (mAudioMediaPlayer == null) {
            return 0;
        }

        if (i <= 0) {
            i = mAudioMediaPlayer.getCurrentPosition();
        }

        int duration = mAudioMediaPlayer.getDuration() / 1000;

        tvDurationCurrent.setText(FormatUtils.formatDurationForPlayback(i / 1000));
        tvDurationTotal.setText(FormatUtils.formatDurationForPlayback(duration));
        return i;
    }

    /**
     * Cache progress is not used; the listener is registered only so the proxy can be given one.
     */
    @Override
    public void onCacheAvailable(File file, String s, int i) {

    }

    /**
     * Fits the video to cover its pane while keeping the aspect ratio, and returns early while the
     * size or the laid-out view is still zero. For example, 640x480 in a 412x412 pane gives
     * 412*640 >= 412*480, so the frame is 549x412, centred, with the sides overflowing the pane.
     */
    private void validateLocalVideoSize(MediaPlayer mp) {
        if (mp == null || mLocalVideoOriginalHeight * mLocalVideoOriginalWidth == 0) {
            return;
        }
        int mLcdWidth = mLocalSurfaceView.getWidth();
        int mLcdHeight = mLocalSurfaceView.getHeight();
        if (mLcdWidth * mLcdHeight == 0) {
            return;
        }

        int frameWidth;
        int frameHeight;

        //compute real video width and height
        if (mLcdHeight * mLocalVideoOriginalWidth >= mLcdWidth * mLocalVideoOriginalHeight) {
            frameWidth = mLocalVideoOriginalWidth * mLcdHeight / mLocalVideoOriginalHeight;
            frameHeight = mLcdHeight;
        } else {
            frameWidth = mLcdWidth;
            frameHeight = mLocalVideoOriginalHeight * mLcdWidth / mLocalVideoOriginalWidth;
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(frameWidth, frameHeight);
        layoutParams.gravity = Gravity.CENTER;
        mLocalSurfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Same cover fit as validateLocalVideoSize, applied to the remote surface with the remote
     * video's native size.
     */
    private void validateRemoteVideoSize(MediaPlayer mp) {
        if (mp == null || mRemoteVideoOriginalHeight * mRemoteVideoOriginalWidth == 0) {
            return;
        }

        int mLcdWidth = mRemoteSurfaceView.getWidth();
        int mLcdHeight = mRemoteSurfaceView.getHeight();
        if (mLcdWidth * mLcdHeight == 0) {
            return;
        }

        int frameWidth;
        int frameHeight;

        //compute real video width and height
        if (mLcdHeight * mRemoteVideoOriginalWidth >= mLcdWidth * mRemoteVideoOriginalHeight) {
            frameWidth = mRemoteVideoOriginalWidth * mLcdHeight / mRemoteVideoOriginalHeight;
            frameHeight = mLcdHeight;
        } else {
            frameWidth = mLcdWidth;
            frameHeight = mRemoteVideoOriginalHeight * mLcdWidth / mRemoteVideoOriginalWidth;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(frameWidth, frameHeight);
        layoutParams.gravity = Gravity.CENTER;
        mRemoteSurfaceView.setLayoutParams(layoutParams);
    }
}
