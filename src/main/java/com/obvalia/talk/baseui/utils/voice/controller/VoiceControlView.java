/*
 * Shows a compact playback row for one voice clip identified by a URI: a play/pause button, a
 * spinner while the shared VoicePlayer singleton prepares, a seek bar, elapsed and total time, and
 * an optional listen count. setData binds the row to a URI and duration. It compares the player's
 * tag with that URI to restore the row's look when the row is rebound while that clip is already
 * playing, preparing or paused. While playing, a Timer posts a message every 500 ms and the
 * Handler copies the player's position into the seek bar. Status callbacks from the player switch
 * icons and forward start, continue, pause and stop actions to the optional listener.
 */
package com.obvalia.talk.baseui.utils.voice.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.resources4.ViewIds;
import com.obvalia.talk.baseui.DrawableIds;
import com.obvalia.talk.baseui.LayoutIds;
import com.obvalia.talk.baseui.utils.voice.UriTagProvider;
import com.obvalia.talk.baseui.utils.voice.VoiceActionListener;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;

import java.util.Timer;
import java.util.TimerTask;

public class VoiceControlView extends FrameLayout implements VoicePlayer.OnStatusChangedListener, UriTagProvider {

    /**
     * Message code that the timer task posts and the Handler matches; only its identity matters.
     */
    private static final int K_HANDLER_MESSAGE_UPDATE_PROGRESS = 1000;

    private ImageView imvController;
    private SeekBar sbProgress;
    private TextView tvTimeLength;
    private TextView tvProgress;
    private TextView tvListenCount;
    private ImageView imvLoading;
    /**
     * Period and initial delay, in milliseconds, of the progress timer.
     */
    private int mTimerDurationMS = 500;
    /**
     * Non-null only while progress polling is active; every place that stops polling cancels it
     * and sets it back to null, so startTimer never leaves two timers running.
     */
    private Timer mTimer;

    /**
     * URI this row is bound to; it is compared with the player's tag to decide whether the
     * player's state belongs to this row, and it is the key used when registering for status
     * changes.
     */
    private String mUri;

    /**
     * Held per instance. setData overwrites it with the duration, which makes seek bar units
     * seconds.
     */
    private int sProgressMax = 100;
    /**
     * Clip length in seconds from setData; it is zero until setData runs, which setProgress guards
     * against by dividing by at least 1.
     */
    private int mDurationSeconds;
    private RotateAnimation loadingAnimation;
    private VoiceActionListener mOnVoicePlayerActionListener;

    /**
     * The default constructor ties the Handler to the looper of the thread that builds the view,
     * so messages posted from the Timer's background thread are handled there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case K_HANDLER_MESSAGE_UPDATE_PROGRESS: {
                    // Keeps polling only while the player still holds this row's clip and is not
                    // idle; once another clip takes over or playback ends, the row cancels its own
                    // timer on the next tick.
                    if (VoicePlayer.instance().getTag().equals(mUri)
                            && VoicePlayer.instance().status() != VoicePlayerStatus.kIdle) {
                        setProgress(VoicePlayer.instance().getCurrentPositionSeconds());
                    } else if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }

                    break;
                }
            }
        }
    };

    /**
     * Spins the loading image a full turn per second around its centre, repeating forever at
     * constant speed; setData and onStatusChanged start it and onStatusChanged clears it.
     */
    private void buildLoadingAnimation() {
        loadingAnimation = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setDuration(1000L);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    public VoiceControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflates without a parent, so the explicit layout params below, full width and 40 dp
        // high, are what size the row inside this FrameLayout.
        View rootView = LayoutInflater.from(context).inflate(LayoutIds.view_voice_control, null);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DeviceUtils.dpToPx(40, getContext())));

        tvListenCount = rootView.findViewById(ViewIds.tvListenCount);
        imvController = rootView.findViewById(ViewIds.imvController);
        imvLoading = rootView.findViewById(ViewIds.imvLoading);
        tvTimeLength = rootView.findViewById(ViewIds.tvTimeLength);
        tvProgress = rootView.findViewById(ViewIds.tvProgress);
        sbProgress = rootView.findViewById(ViewIds.sbProgress);
        // Uses the initial 100 until setData replaces it with the clip's duration.
        sbProgress.setMax(sProgressMax);
        addView(rootView);

        buildLoadingAnimation();
        imvLoading.setVisibility(GONE);
        imvController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pauses only when the player is playing this row's clip; in every other case,
                // including another clip playing, it starts this clip.
                if (VoicePlayer.instance().status() == VoicePlayerStatus.kPlaying &&
                        VoicePlayer.instance().getTag().equals(mUri)) {
                    pause();
                } else {
                    play();
                }
            }
        });
        imvController.setImageResource(DrawableIds.bg_voice_play);

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress units are seconds once setData has set the max to the duration, so the
                // value is formatted directly as elapsed time.
                tvProgress.setText(FormatUtils.formatLongDuration(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops polling while the user drags; otherwise the next tick would snap the thumb
                // back to the player's position.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restarts polling and seeks the player to the dragged position. With duration 90
                // and max 90, a thumb at 30 seeks to 30 * 90 / 90 = 30 seconds, and Math.max
                // avoids dividing by zero when the max is 0.
                startTimer();
                // Convert the seek bar position back to seconds
                VoicePlayer.instance().seekTo(sbProgress.getProgress()
                        * mDurationSeconds / Math.max(sProgressMax, 1));
            }
        });

        tvListenCount.setVisibility(GONE);
    }

    private void pause() {
        // Only the timer stops here; the play icon is set when the player reports kPause.
        VoicePlayer.instance().pause();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void play() {
        // Registers first so that this row receives the preparing and playing callbacks that the
        // play call leads to.
        VoicePlayer.instance().registerOnStatusChangedListener(mUri, this);
        VoicePlayer.instance().play(getContext(), mUri);
        startTimer();
    }

    private void setProgress(int newProgress) {
        // Scales a position in seconds to seek bar units. With the initial max, 100 * 45 / 90 =
        // 50; once the max equals the 90-second duration, 45 stays 45. Math.max keeps a zero
        // duration from dividing by zero.
        sbProgress.setProgress(sProgressMax * newProgress / Math.max(mDurationSeconds, 1));
    }

    private void startTimer() {
        // Cancels any running timer before scheduling a new one, so repeated play or drag-end
        // calls never stack timers; the first tick comes after one full period.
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

    /**
     * Detaches from the player and stops polling but does not pause playback, so a later setData
     * with the same URI can pick the clip back up.
     */
    private void stop() {
        VoicePlayer.instance().unregisterOnStatusChangedListener(mUri, this);
        imvController.setImageResource(DrawableIds.bg_voice_play);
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
        // Stopping on detach unregisters this view from the player and cancels the timer, so a
        // view that has left the window gets no more status or progress updates.
        stop();
    }

    @Override
    public void onStatusChanged(VoicePlayerStatus status) {
        // Clears the spinner and shows the button first, so each status starts from the same base
        // and only kPreparing turns the spinner back on.
        imvLoading.clearAnimation();
        imvController.setVisibility(VISIBLE);
        imvLoading.setVisibility(GONE);
        switch (status) {
            case kPreparing: {
                imvLoading.setVisibility(VISIBLE);
                imvLoading.startAnimation(loadingAnimation);
                break;
            }
            case kPause: {
                imvController.setImageResource(DrawableIds.bg_voice_play);
                if (mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kPause);
                }
                break;
            }
            case kIdle: {
                imvController.setImageResource(DrawableIds.bg_voice_play);
                if (mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kStop);
                }
                break;
            }
            case kPlaying: {
                imvController.setImageResource(DrawableIds.bg_voice_stop);
                // A position of 0 is treated as a fresh start and reported as kStart; any later
                // position is reported as kContinue.
                if (VoicePlayer.instance().getCurrentPositionSeconds() == 0) {
                    if (mOnVoicePlayerActionListener != null) {
                        mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kStart);
                    }
                } else {
                    if (mOnVoicePlayerActionListener != null) {
                        mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kContinue);
                    }
                }
            }
        }
    }

    /**
     * Binds the row to a clip and may be called again when the row is reused, so every branch
     * below sets the icon, the listener registration and the spinner or progress for the new URI.
     */
    public void setData(String uri, int durationSeconds) {
        mUri = uri;
        mDurationSeconds = durationSeconds;

        // The max follows this row's duration, and setProgress(0) then rewinds the bar
        // before the branches below.
        sProgressMax = durationSeconds;
        sbProgress.setMax(sProgressMax);
        setProgress(0);

        tvTimeLength.setText(FormatUtils.formatLongDuration(durationSeconds));
        // Branches on the player's status and tag: if this clip is playing, polling resumes; if it
        // is preparing, the spinner shows; if it is in any other state, the saved position shows;
        // if another clip is loaded, the row is left idle and unregistered.
        if (VoicePlayer.instance().status() == VoicePlayerStatus.kPlaying && VoicePlayer.instance().getTag().equals(uri)) {
            VoicePlayer.instance().registerOnStatusChangedListener(mUri, this);
            imvController.setImageResource(DrawableIds.bg_voice_stop);
            startTimer();
        } else if (VoicePlayer.instance().status() == VoicePlayerStatus.kPreparing && VoicePlayer.instance().getTag().equals(uri)) {
            VoicePlayer.instance().registerOnStatusChangedListener(mUri, this);
            imvLoading.setVisibility(VISIBLE);
            imvLoading.startAnimation(loadingAnimation);
        } else if (VoicePlayer.instance().getTag().equals(uri)) {
            VoicePlayer.instance().registerOnStatusChangedListener(mUri, this);
            imvController.setImageResource(DrawableIds.bg_voice_play);
            setProgress(VoicePlayer.instance().getCurrentPositionSeconds());
        } else {
            // Drops any registration under this URI so the row gets no callbacks for a clip the
            // player does not hold.
            VoicePlayer.instance().unregisterOnStatusChangedListener(mUri, this);
            imvController.setImageResource(DrawableIds.bg_voice_play);
        }
    }

    public void setOnVoicePlayerActionListener(VoiceActionListener listener) {
        mOnVoicePlayerActionListener = listener;
    }

    public void setPlayCount(int count) {
        // Shows the count only when it is positive; zero or a negative count hides the label.
        if (count > 0) {
            tvListenCount.setVisibility(VISIBLE);
            tvListenCount.setText(Integer.toString(count));
        } else {
            tvListenCount.setVisibility(GONE);
        }
    }
}
