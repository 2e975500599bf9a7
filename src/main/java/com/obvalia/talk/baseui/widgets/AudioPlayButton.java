/*
 * A self-drawn play button for one audio URL that mirrors the shared VoicePlayer's status for that
 * URL. A click asks an optional AudioButtonListener for approval, then calls play or stop. The
 * player reports back through onStatusChanged, which runs an ObjectAnimator spinner while
 * preparing or a three-frame cycle while playing. onDraw paints the current frame, the spinner and
 * optional text. A completion callback is posted only when the player goes idle outside a
 * user-triggered play or stop.
 */
package com.obvalia.talk.baseui.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

import com.obvalia.talk.baseui.DrawableIds;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.VoicePlayerStatus;
import com.velraria.utils.DeviceUtils;

public class AudioPlayButton extends View implements VoicePlayer.OnStatusChangedListener {
    private String mAudioUrl;
    private AudioButtonListener mAudioStatusListener;
    private Paint mPaint;
    private Drawable mIdleDrawable = null;
    private String mText;
    private boolean mStarted = false;
    /**
     * Integer.MAX_VALUE marks an unset position; onDraw then uses the view center.
     */
    private int mAnimatePositionCenterX = Integer.MAX_VALUE;
    private int mAnimatePositionCenterY = Integer.MAX_VALUE;

    private boolean mPlayingAnim = false;
    private int mCurrentPlayingPicture = 0;
    private ObjectAnimator mPlayingAnimator = null;
    private int[] mAnimateResources = {
            DrawableIds.icon_read_audio_play_1,
            DrawableIds.icon_read_audio_play_2,
            DrawableIds.icon_read_audio_play_3
    };
    /**
     * Replaced as a whole by setAnimateDrawableResources, which init calls with mAnimateResources.
     */
    private Drawable[] mAnimateDrawables = new Drawable[mAnimateResources.length];

    private int mTextPosX = Integer.MAX_VALUE;
    private int mTextPosY = Integer.MAX_VALUE;

    private boolean mLoadingAnim = false;
    private float mLoadingProgress = 0;
    private ObjectAnimator mLoadingAnimator = null;
    private Drawable mLoadingDrawable = null;
    /**
     * True only while a play or stop call made by the user is running, so a kIdle status reported
     * during that call skips onPlayComplete.
     */
    private boolean mUserTriggered = false;
    /**
     * Set by enablePause; it makes stop pause the player instead of force-stopping it.
     */
    private boolean bSupportPause = false;

    public interface AudioButtonListener {
        /**
         * Returning false cancels the click; isStart is the started state before the click.
         */
        boolean onAudioButtonClick(boolean isStart);

        void onPlayComplete(AudioPlayButton button);
    }

    public AudioPlayButton(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AudioPlayButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void drawDrawableAtCenter(Canvas canvas, Drawable drawable) {
        int width = getWidth();
        int height = getHeight();
        drawDrawableAtPosition(canvas, drawable, width / 2, height / 2);
    }

    /**
     * Bounds start at (0, 0), so translating by half the intrinsic size centers the drawable on
     * (x, y). For example, a 40x40 icon at (50, 50) draws from (30, 30).
     */
    private void drawDrawableAtPosition(Canvas canvas, Drawable drawable, int x, int y) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        canvas.save();
        canvas.translate(x - w / 2, y - h / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    private void init(Context context) {
        Resources res = getResources();

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        int defaultTextSize = DeviceUtils.dpToPx(15, context);
        mPaint.setTextSize(defaultTextSize);

        setAnimateDrawableResources(mAnimateResources, DrawableIds.icon_read_audio_play_3);
        mLoadingDrawable = res.getDrawable(DrawableIds.icon_read_loading_white);
        mLoadingDrawable.setBounds(0, 0, mLoadingDrawable.getIntrinsicWidth(), mLoadingDrawable.getIntrinsicHeight());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until a non-empty URL is set.
                if (mAudioUrl == null || mAudioUrl.length() == 0) {
                    return;
                }

                if (mAudioStatusListener != null) {
                    if (!mAudioStatusListener.onAudioButtonClick(isStarted())) {
                        return;
                    }
                }

                if (isStarted()) {
                    stop(true);
                } else {
                    play(true);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private void setCurrentPlayingPicture(int index) {
        if (index >= 0 && index < mAnimateDrawables.length) {
            mCurrentPlayingPicture = index;
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Matches the "loadingProgress" property string; onDraw turns the 0 to 1 value into a rotation
     * angle.
     */
    private void setLoadingProgress(float progress) {
        mLoadingProgress = progress;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    private void startLoadingAnimation() {
        // Stopping both animations first keeps the spinner and the playing cycle from running at
        // the same time.
        stopAllAnimations();
        mLoadingAnim = true;
        mLoadingAnimator = ObjectAnimator.ofFloat(this, "loadingProgress", 0, 1);
        mLoadingAnimator.setDuration(1000);
        mLoadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.start();
    }

    private void startPlayingAnimation() {
        stopAllAnimations();
        mPlayingAnim = true;
        // Animates from 0 to the frame count (3) over 1.6 s. The setter ignores the end value 3,
        // so only indices 0, 1 and 2 are drawn.
        mPlayingAnimator = ObjectAnimator.ofInt(this, "currentPlayingPicture", 0, mAnimateDrawables.length);
        mPlayingAnimator.setDuration(1600);
        mPlayingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mPlayingAnimator.setInterpolator(new LinearInterpolator());
        mPlayingAnimator.start();
    }

    private void stopAllAnimations() {
        stopLoadingAnimation();
        stopPlayingAnimation();
        mPlayingAnim = false;
        mLoadingAnim = false;
    }

    private void stopLoadingAnimation() {
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
        mLoadingAnim = false;
        invalidate();
    }

    private void stopPlayingAnimation() {
        if (mPlayingAnimator != null) {
            mPlayingAnimator.cancel();
            mPlayingAnimator = null;
        }
        mPlayingAnim = false;
        invalidate();
    }

    public void enablePause() {
        this.bSupportPause = true;
    }

    public boolean isStarted() {
        return mStarted;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no URL yet there is nothing to register; play registers later.
        if (mAudioUrl != null) {
            VoicePlayer.instance().registerOnStatusChangedListener(mAudioUrl, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VoicePlayer.instance().unregisterOnStatusChangedListener(mAudioUrl, this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // An unset animate position falls back to the view center.
        int x = mAnimatePositionCenterX != Integer.MAX_VALUE ? mAnimatePositionCenterX : width / 2;
        int y = mAnimatePositionCenterX != Integer.MAX_VALUE ? mAnimatePositionCenterY : height / 2;

        if (mPlayingAnim) {
            drawDrawableAtPosition(canvas, mAnimateDrawables[mCurrentPlayingPicture], x, y);
        } else {
            drawDrawableAtPosition(canvas, mIdleDrawable, x, y);
        }

        if (mLoadingAnim && mLoadingDrawable != null) {
            canvas.save();
            // Progress 0.25 becomes a 90 degree turn about the icon center.
            canvas.rotate(mLoadingProgress * 360, x, y);
            drawDrawableAtPosition(canvas, mLoadingDrawable, x, y);
            canvas.restore();
        }

        if (mText != null && mText.length() > 0) {
            int textWidth = (int) mPaint.measureText(mText);
            int textSize = (int) mPaint.getTextSize();
            int textX = mTextPosX == Integer.MAX_VALUE ? width / 2 : mTextPosX;
            // The default y is used as the text baseline. For example, height 100 and text size 40
            // give baseline 30.
            int textY = mTextPosY == Integer.MAX_VALUE ? (height - textSize) / 2 : mTextPosY;

            canvas.drawText(mText, textX, textY, mPaint);
        }
    }

    @Override
    public void onStatusChanged(VoicePlayerStatus status) {
        // Idle ends both animations. If no user-triggered call is running, it counts as playback
        // finishing, and onPlayComplete is posted to run after the current call returns.
        if (status == VoicePlayerStatus.kIdle) {
            stopPlayingAnimation();
            stopLoadingAnimation();
            mStarted = false;
            if (!mUserTriggered) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (mAudioStatusListener != null) {
                            mAudioStatusListener.onPlayComplete(AudioPlayButton.this);
                        }
                    }
                });
            }
        } else if (status == VoicePlayerStatus.kPreparing) {
            startLoadingAnimation();
        } else if (status == VoicePlayerStatus.kPlaying) {
            mStarted = true;
            startPlayingAnimation();
        } else if (status == VoicePlayerStatus.kPause) {
            // Pause only clears the started flag, so the next click calls play.
            mStarted = false;
        }
    }

    /**
     * mStarted is set before the player answers, so a second click in the meantime stops instead
     * of starting again. The user flag is cleared once play returns, so it covers only status
     * changes delivered during the call.
     */
    public void play(boolean userTriggered) {
        mStarted = true;
        mUserTriggered = userTriggered;
        VoicePlayer.instance().registerOnStatusChangedListener(mAudioUrl, this);
        VoicePlayer.instance().play(getContext(), mAudioUrl);
        mUserTriggered = false;
    }

    /**
     * Each drawable gets its intrinsic bounds, as drawDrawableAtPosition expects. A defImageResId
     * of 0 leaves the idle drawable unchanged.
     */
    public void setAnimateDrawableResources(int resIds[], int defImageResId) {
        mAnimateDrawables = new Drawable[resIds.length];
        Resources res = getResources();
        for (int i = 0; i < mAnimateDrawables.length; i++) {
            Drawable d = res.getDrawable(resIds[i]);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mAnimateDrawables[i] = d;
        }

        if (defImageResId != 0) {
            mIdleDrawable = res.getDrawable(defImageResId);
            mIdleDrawable.setBounds(0, 0, mIdleDrawable.getIntrinsicWidth(),
                    mIdleDrawable.getIntrinsicHeight());
        }
    }

    public void setAnimatePosition(int centerX, int centerY) {
        mAnimatePositionCenterX = centerX;
        mAnimatePositionCenterY = centerY;
    }

    public void setAudioStatusListener(AudioButtonListener listener) {
        mAudioStatusListener = listener;
    }

    public void setAudioUrl(String url) {
        mAudioUrl = url;
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
    }

    public void setTextPosition(int x, int y) {
        // LEFT alignment makes x the text's left edge instead of its center.
        mPaint.setTextAlign(Paint.Align.LEFT);
        mTextPosX = x;
        mTextPosY = y;
    }

    /**
     * Animations stop at once. Without pause support the player is force-stopped; otherwise it is
     * paused.
     */
    public void stop(boolean userTriggered) {
        mStarted = false;
        mUserTriggered = userTriggered;
        stopAllAnimations();
        if (bSupportPause) {
            VoicePlayer.instance().pause();
        } else {
            invalidate();
            VoicePlayer.instance().forceStop();
        }
        mUserTriggered = false;
    }
}
