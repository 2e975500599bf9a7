/*
 * Shows one voice clip as a row with a play-state icon, a loading spinner, a duration label and a
 * play counter, all driven by the shared VoicePlayer singleton. setData binds a URI and matches
 * the view to what the player is doing now. play registers this view as the status listener for
 * that URI before playback starts, and stop unregisters it. onStatusChanged resets the icons,
 * shows the new state and forwards a VoicePlayerAction to an optional listener. It also starts or
 * cancels a 200 ms Handler loop that cycles three playing frames.
 */
package com.obvalia.talk.baseui.utils.voice.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalia.image.PictureCache;
import app.resources4.ViewIds;
import com.obvalia.talk.baseui.MipmapIds;
import com.obvalia.talk.baseui.LayoutIds;
import com.obvalia.talk.baseui.utils.voice.VoiceActionListener;
import com.obvalia.talk.baseui.utils.voice.UriTagProvider;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;

public class VoicePlayView extends FrameLayout
        implements VoicePlayer.OnStatusChangedListener, UriTagProvider {
    @SuppressWarnings("FieldCanBeLocal")
    private RotateAnimation loadingAnimation;
    private final VoicePlayer mVoicePlayer;
    /**
     * Frames shown in turn while playing; mPlayStatusResIndex indexes into this array and wraps
     * modulo its length.
     */
    private final int[] mPlayStatusResIds = new int[]{
            MipmapIds.voice_playing0,
            MipmapIds.voice_playing1,
            MipmapIds.voice_playing2};
    /**
     * The last status delivered to this view through onStatusChanged; it stays null until the
     * first callback.
     */
    private VoicePlayerStatus mStatus;
    /**
     * True while this view's URI is the clip the player is working on, as judged in setData and
     * onStatusChanged.
     */
    private boolean mIsCurrentVoice = false;
    private ImageView ivPlayStatus;
    private ImageView ivLoading;
    private TextView tvDuration;
    private TextView tvPlayTimes;
    private VoiceActionListener mOnVoicePlayerActionListener;
    private String mUri;
    private int mPlayStatusResIndex;
    /**
     * Created lazily on the first frame update with the no-argument Handler constructor, so it
     * posts to the looper of the thread making that first update.
     */
    private Handler mHandler;

    private static final int K_UPDATE_VIEW_PLAY_STATUS_INTERVAL = 200;

    /**
     * updateViewPlayStatus reposts this every interval. It checks the player's live status, so the
     * loop ends by itself once playback leaves kPlaying, even if nothing removes it.
     */
    private final Runnable mUpdateViewPlayStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (VoicePlayerStatus.kPlaying == mVoicePlayer.status()) {
                updateViewPlayStatus();
            }
        }
    };

    public VoicePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVoicePlayer = VoicePlayer.instance();
        init(context);
    }

    /**
     * One full turn per second about the icon's center, at constant speed, repeating forever. It
     * is started for kPreparing and cleared on every status change.
     */
    private void buildLoadingAnimation() {
        loadingAnimation = new RotateAnimation(0, 360,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    private void init(Context context) {
        // Inflated with no parent, so the root's XML layout params are dropped. They are replaced
        // by wrap-content width and a fixed 35 dp height before the root is added.
        View root = LayoutInflater.from(context).inflate(LayoutIds.view_voice_play, null);
        int height = DeviceUtils.dpToPx(35f, context);
        root.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        addView(root);
        tvDuration = root.findViewById(ViewIds.tvDuration);
        tvPlayTimes = root.findViewById(ViewIds.tvPlayTimes);
        ivPlayStatus = root.findViewById(ViewIds.ivPlayStatus);
        ivLoading = root.findViewById(ViewIds.ivLoading);
        buildLoadingAnimation();
        ivLoading.setVisibility(GONE);
        // A tap pauses only when the shared player is playing this view's URI. Any other state,
        // including another clip playing or this clip paused, starts playback of this URI.
        root.setOnClickListener(v -> {
            if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(mUri)) {
                pause();
            } else {
                play();
            }
        });
    }


    private void setPlayStatusBitmap() {
        ivPlayStatus.setImageBitmap(PictureCache.instance().getResBitmap(getContext(), mPlayStatusResIds[mPlayStatusResIndex]));
    }


    /**
     * Advances to the next frame before drawing it, so index 2 becomes (2 + 1) % 3 = 0. Removing
     * earlier callbacks before posting keeps at most one run pending, so repeated calls don't
     * speed up the cycle.
     */
    private void updateViewPlayStatus() {
        mPlayStatusResIndex = (mPlayStatusResIndex + 1) % mPlayStatusResIds.length;
        setPlayStatusBitmap();
        if (mHandler == null) {
            mHandler = new Handler();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateViewPlayStatusRunnable);
        }
        mHandler.postDelayed(mUpdateViewPlayStatusRunnable, K_UPDATE_VIEW_PLAY_STATUS_INTERVAL);
    }


    public VoicePlayerStatus getStatus() {
        return mStatus;
    }


    @Override
    public String getUriTag() {
        return mUri;
    }

    public boolean isCurrentVoice() {
        return mIsCurrentVoice;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the player and drops any pending frame update, so the loop stops
        // touching a detached view.
        stop();
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateViewPlayStatusRunnable);
        }
    }

    @Override
    public void onStatusChanged(VoicePlayerStatus status) {
        // Each status first hides both icons, stops the spinner, rewinds to frame 0 and cancels
        // the frame loop, so every case below starts from the same blank state.
        ivPlayStatus.setVisibility(GONE);
        ivLoading.setVisibility(GONE);
        ivLoading.clearAnimation();
        mStatus = status;
        mPlayStatusResIndex = 0;
        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateViewPlayStatusRunnable);
        }
        switch (status) {
            case kIdle:
                mIsCurrentVoice = false;
                ivPlayStatus.setVisibility(VISIBLE);
                setPlayStatusBitmap();
                if (mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kStop);
                }
                break;
            case kPause:
                mIsCurrentVoice = true;
                ivPlayStatus.setVisibility(VISIBLE);
                setPlayStatusBitmap();
                if (mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kPause);
                }
                break;
            case kPlaying:
                mIsCurrentVoice = true;
                ivPlayStatus.setVisibility(VISIBLE);
                // A position of 0 seconds is reported as kStart and any later position as
                // kContinue. Nothing is sent when no listener is set.
                if (mVoicePlayer.getCurrentPositionSeconds() == 0 && mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kStart);
                } else {
                    if (mOnVoicePlayerActionListener != null) {
                        mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kContinue);
                    }
                }
                // The index was reset to 0 above, so the first frame this shows is index 1.
                updateViewPlayStatus();
                break;
            case kPreparing:
                mIsCurrentVoice = true;
                ivLoading.setVisibility(VISIBLE);
                ivLoading.startAnimation(loadingAnimation);
                break;
            default:
                break;
        }
    }

    public void pause() {
        mVoicePlayer.pause();
    }

    public void play() {
        // Registering before play lets this view receive the first status change for this URI,
        // such as kPreparing.
        mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        mVoicePlayer.play(getContext(), mUri);
    }

    public void setData(String uri, int duration) {
        // FormatUtils turns the integer duration into display text, which then goes through the
        // String overload.
        setData(uri, FormatUtils.formatDuration(duration));
    }

    public void setOnVoicePlayerActionListener(VoiceActionListener onVoicePlayerActionListener) {
        mOnVoicePlayerActionListener = onVoicePlayerActionListener;
    }

    public void setPlayTimes(int time) {
        // Zero and negative counts both show as 0.
        if (time <= 0) {
            tvPlayTimes.setText(String.valueOf(0));
        } else {
            tvPlayTimes.setText(String.valueOf(time));
        }
        tvPlayTimes.setCompoundDrawablesWithIntrinsicBounds(MipmapIds.play_number, 0, 0, 0);
    }

    public void stop() {
        mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
    }


    @Override
    public String getTag() {
        return mUri;
    }

    /**
     * Binds the view to a clip, which may differ from the previous one, and picks up the player's
     * current state for it. A playing match resumes the frame loop and a preparing match restarts
     * the spinner. A tag match in any other state only re-registers. No match resets the icons to
     * idle.
     */
    public void setData(String uri, String duration) {
        mUri = uri;
        tvDuration.setText(duration);
        mPlayStatusResIndex = 0;
        setPlayStatusBitmap();
        if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(uri)) {
            mIsCurrentVoice = true;
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            updateViewPlayStatus();
        } else if (mVoicePlayer.status() == VoicePlayerStatus.kPreparing &&
                mVoicePlayer.getTag().equals(uri)) {
            mIsCurrentVoice = true;
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            ivLoading.setVisibility(VISIBLE);
            ivLoading.startAnimation(loadingAnimation);
        } else if (mVoicePlayer.getTag().equals(uri)) {
            mIsCurrentVoice = true;
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        } else {
            mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
            mIsCurrentVoice = false;
            ivLoading.clearAnimation();
            ivLoading.setVisibility(GONE);
            ivPlayStatus.setVisibility(VISIBLE);
            if (mHandler != null) {
                mHandler.removeCallbacks(mUpdateViewPlayStatusRunnable);
            }
        }
    }
}
