/*
 * Provides a larger playback bar for one voice clip, driven by the shared VoicePlayer singleton,
 * with a play/pause button, a seek bar, and elapsed and total times. The clip length is read from
 * the player whenever setData binds a URI the player holds, and again when the player reports
 * kPlaying. The seek bar max is set to that length, so bar units are seconds. While playing, a
 * Timer posts a message every 500 ms and the Handler copies the player's position into the bar.
 * When the player goes idle or the view detaches, the bar unregisters, stops polling and hides
 * itself.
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
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;

import java.util.Timer;
import java.util.TimerTask;

public class VoicePlayViewController extends LinearLayout implements VoicePlayer.OnStatusChangedListener, UriTagProvider {

    private static final int K_HANDLER_MESSAGE_UPDATE_PROGRESS = 1000;

    private ImageView imvController;
    private SeekBar sbProgress;
    private TextView tvDuration;
    private TextView tvProgress;
    private int mTimerDurationMS = 500;
    private Timer mTimer;

    private String mUri;

    /**
     * Held per instance. setData sets it to the player's duration, so seek bar
     * units are seconds.
     */
    private int sProgressMax = 100;
    private int mDurationSeconds;

    /**
     * Cached VoicePlayer singleton, set in initViews.
     */
    private VoicePlayer mVoicePlayer;

    /**
     * Bound to the constructing thread's looper, so the Timer's background ticks become seek bar
     * updates on that thread. It does not check the player's tag, so it shows whatever position
     * the player reports until the timer is cancelled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case K_HANDLER_MESSAGE_UPDATE_PROGRESS: {
                    setProgress(mVoicePlayer.getCurrentPositionSeconds());

                    break;
                }
            }
        }
    };

    public VoicePlayViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init creates the child views and initViews then wires them, so this order is required:
        // initViews uses the fields that init sets.
        init(context);
        initViews();
    }

    public VoicePlayViewController(Context context) {
        super(context);
    }

    private void init(Context context) {
        // Inflates without a parent and gives the content full width and a 66 dp height
        // explicitly.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.view_voice_play_control, null);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dpToPx(66, getContext())));

        imvController = rootView.findViewById(ViewIds.imvController);
        tvDuration = rootView.findViewById(ViewIds.tvDuration);
        tvProgress = rootView.findViewById(ViewIds.tvProgress);
        sbProgress = rootView.findViewById(ViewIds.sbProgress);
        sbProgress.setMax(sProgressMax);
        addView(rootView);
    }

    private void initViews() {
        imvController.setImageResource(DrawableIds.bg_voice_play);
        mVoicePlayer = VoicePlayer.instance();
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvProgress.setText(FormatUtils.formatLongDuration(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts polling, records the drag through EventReporter, then seeks. Because
                // the max equals the duration, a thumb at 40 of 120 seeks to 40 * 120 / 120 = 40
                // seconds, and a zero max is replaced by 1 to avoid dividing by zero.
                startTimer();
                EventReporter.reportEvent(getContext(), "order_list", "拖动录音");
                mVoicePlayer.seekTo(sbProgress.getProgress()
                        * mDurationSeconds / (sProgressMax == 0 ? 1 : sProgressMax));
            }
        });
        imvController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses only if the player is playing this bar's URI; otherwise it starts this
                // clip, including when another clip is playing.
                if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying &&
                        mVoicePlayer.getTag().equals(mUri)) {
                    pause();
                } else {
                    play();
                }
            }
        });
    }

    private void pause() {
        // The play icon is restored by the kPause status callback, not here.
        mVoicePlayer.pause();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void play() {
        // Registers before playing so the kPlaying callback that sets the duration and icon
        // reaches this bar.
        mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        mVoicePlayer.play(getContext(), mUri);
        startTimer();
    }

    private void setProgress(int newProgress) {
        // Converts seconds to bar units. When the max equals the duration, the value passes
        // through unchanged, for example 120 * 40 / 120 = 40, and a zero duration divides by 1
        // instead.
        sbProgress.setProgress(sProgressMax * newProgress / (mDurationSeconds == 0 ? 1 : mDurationSeconds));
    }

    private void startTimer() {
        // Cancels first so that each call leaves exactly one timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mTimer = new Timer();
        TimerTask progressTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(K_HANDLER_MESSAGE_UPDATE_PROGRESS);
            }
        };

        mTimer.schedule(progressTask, mTimerDurationMS, mTimerDurationMS);
    }

    private void stop() {
        mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
        // Hides the whole bar, so it disappears when playback goes idle or the view detaches.
        this.setVisibility(GONE);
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
            case kIdle: {
                stop();
                break;
            }
            case kPlaying: {
                imvController.setImageResource(DrawableIds.bg_voice_stop);
                // Re-reads the duration when playback starts, replacing any value read earlier;
                // the bar max, the total-time label and the seek math all follow it.
                mDurationSeconds = mVoicePlayer.getDurationSeconds();
                sProgressMax = mDurationSeconds;
                sbProgress.setMax(mDurationSeconds);
                tvDuration.setText(FormatUtils.formatLongDuration(mDurationSeconds));
                break;
            }
            // Only the icon changes on pause; the timer is not touched here.
            case kPause:
                imvController.setImageResource(DrawableIds.bg_voice_play);
        }
    }

    /**
     * Binds the bar to a URI. Every branch for a clip the player holds registers for status
     * changes and copies the duration and position from the player. When that clip is playing, the
     * bar also shows the stop icon and resumes polling. For any other clip, the bar is left
     * unregistered with the play icon.
     */
    public void setData(String uri) {
        mUri = uri;
        DebugLog.i("mVoicePlayer.status() = " + mVoicePlayer.status());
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
            mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
            imvController.setImageResource(DrawableIds.bg_voice_play);
        }
    }
}
