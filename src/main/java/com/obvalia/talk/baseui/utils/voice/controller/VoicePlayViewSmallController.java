/*
 * A compact audio playback bar with a play/pause button, elapsed and total time labels, and a seek
 * bar, all driven by the shared VoicePlayer singleton and keyed by one URI. setData binds the URI
 * and, when the player already holds that URI, copies its duration and position and registers for
 * status callbacks. Clicks toggle pause and play, and onStatusChanged swaps the icon and sets the
 * bar's range. While playing, a Timer posts messages to mHandler every 500 ms, and mHandler moves
 * the bar to the player's position; the bar's listener then rewrites the elapsed label. Dragging
 * stops the timer until release, and detaching or the idle status unregisters the view and hides
 * it.
 */
package com.obvalia.talk.baseui.utils.voice.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvalia.data.EventReporter;
import app.resources4.ViewIds;
import com.obvalia.talk.baseui.DrawableIds;
import com.obvalia.talk.baseui.LayoutIds;
import com.obvalia.talk.baseui.utils.voice.UriTagProvider;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.FormatUtils;

import java.util.Timer;
import java.util.TimerTask;

public class VoicePlayViewSmallController extends LinearLayout implements VoicePlayer.OnStatusChangedListener, UriTagProvider {

    private static final int K_HANDLER_MESSAGE_UPDATE_PROGRESS = 1000;
    private ImageView imvController;
    private TextView tvProgress;
    private TextView tvDuration;
    private SeekBar sbProgress;

    /**
     * Held per instance. Starts at 100, so the bar reads as a percentage until setData replaces
     * it with the duration in seconds.
     */
    private int sProgressMax = 100;

    private int mDurationSeconds;
    private String mUri;
    private VoicePlayer mVoicePlayer;
    /**
     * Used as both the initial delay and the period of the progress timer.
     */
    private int mTimerDurationMS = 500;
    private Timer mTimer;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so ticks
     * raised on the Timer thread update the seek bar on that thread instead.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case K_HANDLER_MESSAGE_UPDATE_PROGRESS:
                    int seconds = mVoicePlayer.getCurrentPositionSeconds();
                    setProgress(seconds);
                    break;
            }
        }
    };

    public VoicePlayViewSmallController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init must run before initViews, because initViews uses the child views that init looks
        // up.
        init(context);
        initViews();
    }

    public VoicePlayViewSmallController(Context context) {
        super(context);
        init(context);
        initViews();
    }

    private void init(Context context) {
        // The layout is inflated without a parent, so its size is set here: as wide as this bar,
        // and as tall as its content.
        View root = LayoutInflater.from(context).inflate(LayoutIds.view_voice_play_small_control, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(layoutParams);

        imvController = root.findViewById(ViewIds.imvController);
        tvDuration = root.findViewById(ViewIds.tvDuration);
        tvProgress = root.findViewById(ViewIds.tvProgress);
        sbProgress = root.findViewById(ViewIds.sbProgress);
        sbProgress.setMax(sProgressMax);

        addView(root);
    }

    private void initViews() {
        imvController.setImageResource(DrawableIds.bg_voice_play);
        mVoicePlayer = VoicePlayer.instance();
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for timer-driven and user-driven changes alike, so the elapsed label
                // follows the bar in both cases.
                tvProgress.setText(FormatUtils.formatLongDuration(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                EventReporter.reportEvent(getContext(), "teacher_profile", "上课录音拖动");
                // Stopping the ticks keeps timer updates from pulling the thumb away while the
                // user drags it.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                startTimer();
                EventReporter.reportEvent(getContext(), "order_list", "拖动录音");

                // Turns the bar position back into a time in the recording; with max 90 and
                // duration 90, progress 45 seeks to 45*90/90 = 45. A max of 0 is treated as 1 to
                // avoid dividing by zero.
                mVoicePlayer.seekTo(sbProgress.getProgress() * mDurationSeconds / (sbProgress.getMax() == 0 ? 1 : sbProgress.getMax()));
            }
        });

        imvController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses only when the player is playing this view's URI; paused, idle or another
                // URI's playback all lead to play.
                if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(mUri)) {
                    pause();
                } else {
                    play();
                }
            }
        });
    }

    private void pause() {
        mVoicePlayer.pause();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void play() {
        // The listener is registered before play starts, so status changes raised by play reach
        // this view.
        mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        mVoicePlayer.play(getContext(), mUri);
        startTimer();
    }

    private void setProgress(int seconds) {
        // Scales seconds to the bar's range; once max equals the duration, this is the seconds
        // value itself. A duration of 0 is treated as 1.
        sbProgress.setProgress(seconds * sbProgress.getMax() / (mDurationSeconds == 0 ? 1 : mDurationSeconds));
    }

    private void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(K_HANDLER_MESSAGE_UPDATE_PROGRESS);
            }
        };
        // The Timer is recreated on every start; any earlier timer was cancelled first, so only
        // one stream of ticks runs.
        mTimer.schedule(timerTask, mTimerDurationMS, mTimerDurationMS);
    }

    private void stop() {
        mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
        // Hides the whole bar, not just the progress, whenever playback ends or the view leaves
        // the window.
        setVisibility(GONE);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public String getUriTag() {
        return mUri;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    public void onStatusChanged(VoicePlayerStatus status) {
        switch (status) {
            case kIdle:
                stop();
                break;
            case kPlaying:
                imvController.setImageResource(DrawableIds.bg_voice_stop);
                mDurationSeconds = mVoicePlayer.getDurationSeconds();
                // Sets the range to the duration in seconds, so one step on the bar equals one
                // second.
                sbProgress.setMax(mDurationSeconds);
                tvDuration.setText(FormatUtils.formatLongDuration(mDurationSeconds));
                break;
            case kPreparing:
                break;
            case kPause:
                imvController.setImageResource(DrawableIds.bg_voice_play);
                break;

        }
    }


    public void setData(String uri) {
        mUri = uri;

        DebugLog.i("mVoicePlayer.status() = " + mVoicePlayer.status());
        // Only the branch that matches a URI already playing restarts the timer; the preparing and
        // other matching branches sync the range, labels and position without ticking.
        if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            imvController.setImageResource(DrawableIds.bg_voice_stop);
            mDurationSeconds = mVoicePlayer.getDurationSeconds();
            sProgressMax = mDurationSeconds;

            sbProgress.setMax(mDurationSeconds);
            tvDuration.setText(FormatUtils.formatLongDuration(mDurationSeconds));
            setProgress(mVoicePlayer.getCurrentPositionSeconds());
            startTimer();
        } else if (mVoicePlayer.status() == VoicePlayerStatus.kPreparing && mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            mDurationSeconds = mVoicePlayer.getDurationSeconds();
            sProgressMax = mDurationSeconds;

            sbProgress.setMax(mDurationSeconds);
            tvDuration.setText(FormatUtils.formatLongDuration(mDurationSeconds));
            setProgress(mVoicePlayer.getCurrentPositionSeconds());
        } else if (mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            imvController.setImageResource(DrawableIds.bg_voice_play);
            mDurationSeconds = mVoicePlayer.getDurationSeconds();
            sProgressMax = mDurationSeconds;

            sbProgress.setMax(mDurationSeconds);
            tvDuration.setText(FormatUtils.formatLongDuration(mDurationSeconds));
            setProgress(mVoicePlayer.getCurrentPositionSeconds());
        } else {
            // The URI is not the player's current one, so any registration under it is dropped and
            // the play icon shown.
            mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
            imvController.setImageResource(DrawableIds.bg_voice_play);
        }
    }
}
