/*
 * A small voice message chip that shows the duration, a wave icon that cycles through three frames
 * while playing, and a spinning loader while preparing. It shares the VoicePlayer singleton and
 * registers itself under its URI when the user plays it, or in setData when the player's tag
 * matches that URI. onStatusChanged resets both images and any pending frame tick, then shows the
 * view for the new state and reports start, continue, pause or stop to an optional
 * VoiceActionListener. While playing, updateViewPlayStatus reposts itself every 200 ms, and it
 * stops once the player leaves the playing state.
 */
package com.obvalia.talk.baseui.utils.voice.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerAction;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.obvalia.talk.baseui.utils.voice.UriTagProvider;
import com.velraria.utils.FormatUtils;

public class VoiceOrderView extends FrameLayout implements VoicePlayer.OnStatusChangedListener, UriTagProvider {

    private TextView tvDuration;
    private ImageView ivPlayStatus;
    private ImageView ivLoading;

    /**
     * One full turn per second around the view's centre, repeated until cleared.
     */
    private RotateAnimation loadingAnimation;

    private String mUri;
    private VoicePlayerStatus mStatus;

    private VoiceActionListener mOnVoicePlayerActionListener;

    private Handler mHandler;

    private static final int K_UPDATE_VIEW_PLAY_STATUS_INTERVAL = 200;

    /**
     * Index into mPlayStatusResIds; it is reset to 0 on every status change and in setData.
     */
    private int mPlayStatusResIndex;

    private final int[] mPlayStatusResIds = new int[]{
            MipmapIds.voice_playing2_small,
            MipmapIds.voice_playing1_small,
            MipmapIds.voice_playing0_small};

    private final Runnable mUpdateViewPlayStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Rechecks the player at each tick, so the frame cycle stops by itself when playback
            // leaves the playing state.
            if (VoicePlayerStatus.kPlaying == mVoicePlayer.status()) {
                updateViewPlayStatus();
            }
        }
    };

    private final VoicePlayer mVoicePlayer = VoicePlayer.instance();

    public VoiceOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void buildLoadingAnimation() {
        loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setDuration(1000);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
    }

    public VoicePlayerStatus getStatus() {
        return mStatus;
    }

    private void init() {
        // Inflates straight into this FrameLayout, so the click listener below covers the whole
        // chip.
        View root = LayoutInflater.from(getContext()).inflate(LayoutIds.view_voice_order_view, this);
        tvDuration = root.findViewById(ViewIds.tvDuration);
        ivPlayStatus = root.findViewById(ViewIds.imvWare);
        ivLoading = root.findViewById(ViewIds.ivLoading);

        buildLoadingAnimation();

        ivLoading.setVisibility(GONE);

        root.setOnClickListener(view -> {
            // Pauses only when the player is playing this chip's URI; otherwise play either starts
            // it, resumes it or switches from another URI.
            if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(mUri)) {
                pause();
            } else {
                play();
            }
        });
    }

    public void setData(String uri, int duration) {
        String durationStr = FormatUtils.formatDuration(duration);
        setData(uri, durationStr);
    }

    private void setPlayStatusBitmap() {
        Bitmap bitmap = PictureCache.instance().getResBitmap(getContext(),
                mPlayStatusResIds[mPlayStatusResIndex]);
        ivPlayStatus.setImageBitmap(bitmap);
    }

    private void updateViewPlayStatus() {
        // Advances before drawing, wrapping at three: from 0 the frames shown are index 1, then 2,
        // then 0, then 1 again.
        mPlayStatusResIndex = ++mPlayStatusResIndex % mPlayStatusResIds.length;
        setPlayStatusBitmap();
        if (null == mHandler) {
            // Created lazily on first use, bound to the looper of the thread that first animates
            // the frames.
            mHandler = new Handler();
        }
        mHandler.postDelayed(mUpdateViewPlayStatusRunnable, K_UPDATE_VIEW_PLAY_STATUS_INTERVAL);
    }

    public void play() {
        // Registered before play, so the preparing and playing callbacks raised by play reach this
        // chip.
        mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        mVoicePlayer.play(getContext(), mUri);
    }

    public void pause() {
        mVoicePlayer.pause();
    }

    public void stop() {
        mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
        if (null != mHandler) {
            mHandler.removeCallbacks(mUpdateViewPlayStatusRunnable);
        }
    }

    @Override
    public void onStatusChanged(VoicePlayerStatus voicePlayerStatus) {
        // Every state starts from both images hidden and the loader stopped; each case then shows
        // only its own view.
        ivPlayStatus.setVisibility(GONE);
        ivLoading.setVisibility(GONE);
        ivLoading.clearAnimation();
        mStatus = voicePlayerStatus;
        // Cancels any queued frame tick so that only the playing case restarts the cycle.
        mPlayStatusResIndex = 0;
        if (null != mHandler) {
            mHandler.removeCallbacks(mUpdateViewPlayStatusRunnable);
        }
        switch (voicePlayerStatus) {
            case kIdle: {
                ivPlayStatus.setVisibility(VISIBLE);
                setPlayStatusBitmap();
                if (mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kStop);
                }
            }
            break;
            case kPreparing:
                ivLoading.setVisibility(VISIBLE);
                ivLoading.startAnimation(loadingAnimation);
                break;
            case kPlaying: {
                ivPlayStatus.setVisibility(VISIBLE);
                // A position of 0 seconds is reported as a fresh start, and any later position as
                // a continue; the listener null check differs between the two branches but neither
                // calls a missing listener.
                if (mVoicePlayer.getCurrentPositionSeconds() == 0 && mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kStart);
                } else {
                    if (mOnVoicePlayerActionListener != null) {
                        mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kContinue);
                    }
                }
                updateViewPlayStatus();
            }
            break;
            case kPause: {
                ivPlayStatus.setVisibility(VISIBLE);
                setPlayStatusBitmap();
                if (mOnVoicePlayerActionListener != null) {
                    mOnVoicePlayerActionListener.onAction(this, VoicePlayerAction.kPause);
                }
            }
            break;
        }
    }

    /**
     * Overrides View's tag with a String return, so callers get the URI and not any object stored
     * with setTag.
     */
    @Override
    public String getTag() {
        return mUri;
    }

    @Override
    public String getUriTag() {
        return mUri;
    }

    public void setData(String uri, String duration) {
        mUri = uri;
        tvDuration.setText(duration);
        mPlayStatusResIndex = 0;
        setPlayStatusBitmap();
        // Syncs with the player only when its tag is this URI: playing starts the frame cycle,
        // preparing shows the loader, and any other status just registers for updates.
        if (mVoicePlayer.status() == VoicePlayerStatus.kPlaying && mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            updateViewPlayStatus();
        } else if (mVoicePlayer.status() == VoicePlayerStatus.kPreparing && mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
            ivLoading.setVisibility(VISIBLE);
            ivLoading.startAnimation(loadingAnimation);
        } else if (mVoicePlayer.getTag().equals(uri)) {
            mVoicePlayer.registerOnStatusChangedListener(mUri, this);
        } else {
            // For a URI the player is not holding, the chip drops its registration, stops the
            // loader and pending frame ticks, and shows the still first frame.
            mVoicePlayer.unregisterOnStatusChangedListener(mUri, this);
            ivLoading.clearAnimation();
            ivLoading.setVisibility(GONE);
            ivPlayStatus.setVisibility(VISIBLE);
            if (null != mHandler) {
                mHandler.removeCallbacks(mUpdateViewPlayStatusRunnable);
            }
        }
    }

    public void setOnVoicePlayerActionListener(VoiceActionListener voiceActionListener) {
        mOnVoicePlayerActionListener = voiceActionListener;
    }

    public void setDurationVisible(boolean visible) {
        // Guarded because the duration text view is looked up from the layout and may be absent.
        if (tvDuration != null) {
            tvDuration.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
