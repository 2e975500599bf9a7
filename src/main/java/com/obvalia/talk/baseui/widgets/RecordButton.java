/*
 * Record button that shows an idle icon, or cycles through playing frames while recording is
 * started. start runs an endlessly repeating 2-second animator on the "progress" property, which
 * calls setProgress to redraw, and onDraw maps progress to a frame. start also plays a start sound
 * on the ring stream unless it is disabled. The listener's onStartRecord fires when that sound
 * completes, or at once when sound is off. stop halts only the animation; the player release and
 * onCancelRecord come from closeRing, which runs on detach.
 */
package com.obvalia.talk.baseui.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

import com.obvalia.talk.baseui.DrawableIds;
import com.obvalia.talk.baseui.MiscResourceIds;

public class RecordButton extends View {
    /**
     * Animated from 0 to 1 over and over; used only to choose a frame.
     */
    private float mProgress = 0f;
    /**
     * Guards start and stop so each does its work once per cycle; mAnimator is non-null only while
     * this is true.
     */
    private boolean mStart = false;
    private boolean startVoice = true;
    private ObjectAnimator mAnimator = null;
    private int[] mPlayingDrawableResources = {
            DrawableIds.icon_read_recording_1,
            DrawableIds.icon_read_recording_2,
            DrawableIds.icon_read_recording_3,
            DrawableIds.icon_read_recording_4
    };
    private int mIconIdleResource = DrawableIds.icon_read_record_idle;

    /**
     * Filled by init with one drawable per resource, each bounded to its intrinsic size so
     * drawDrawableAtCenter only needs to translate.
     */
    private Drawable[] mPlayingDrawables = null;
    private Drawable mIdleDrawable = null;

    private RecordListener mOnStartRecord = null;
    private MediaPlayer mMediaPlayer;

    public RecordButton(Context context) {
        super(context);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Releases the player so the next start builds a new one, then reports cancel to the listener
     * passed to the last start.
     */
    private void closeRing() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mOnStartRecord != null) {
            mOnStartRecord.onCancelRecord();
        }
    }

    private void drawDrawableAtCenter(Canvas canvas, Drawable drawable) {
        int width = getWidth();
        int height = getHeight();
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();

        canvas.save();
        // Integer division, so odd differences round toward zero, and a drawable larger than the
        // view gets a negative offset.
        canvas.translate((width - drawableWidth) / 2, (height - drawableHeight) / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    private void init() {
        Resources resources = getContext().getResources();
        mPlayingDrawables = new Drawable[mPlayingDrawableResources.length];
        for (int i = 0; i < mPlayingDrawableResources.length; i++) {
            Drawable drawing = resources.getDrawable(mPlayingDrawableResources[i]);
            mPlayingDrawables[i] = drawing;
            drawing.setBounds(0, 0, drawing.getIntrinsicWidth(), drawing.getIntrinsicHeight());
        }

        mIdleDrawable = resources.getDrawable(mIconIdleResource);
        mIdleDrawable.setBounds(0, 0, mIdleDrawable.getIntrinsicWidth(), mIdleDrawable.getIntrinsicHeight());
    }

    private void startRing(RecordListener listener) {
        mOnStartRecord = listener;
        // The player is created once and reused across starts until closeRing releases it.
        if (startVoice) {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);

                // onStartRecord waits until the start sound has finished playing.
                mMediaPlayer.setOnCompletionListener(player -> {
                    if (mOnStartRecord != null) {
                        mOnStartRecord.onStartRecord();
                    }
                });

                try {
                    AssetFileDescriptor descriptor = getResources().openRawResourceFd(MiscResourceIds.start_record);
                    // Returns without playing the sound or notifying the listener.
                    if (descriptor == null) {
                        return;
                    }

                    mMediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                            descriptor.getLength());
                    descriptor.close();
                    mMediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mMediaPlayer.start();
        } else if (mOnStartRecord != null) {
            mOnStartRecord.onStartRecord();
        }
    }

    public void disableStartVoice() {
        startVoice = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the animation before the player is released; closeRing reports onCancelRecord to
        // any listener from an earlier start.
        stop();
        closeRing();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mStart) {
            // With 4 frames, progress 0.3 gives floor(1.2) = 1, and progress exactly 1 gives 4,
            // which is clamped to 3.
            int index = (int) Math.floor(mProgress * mPlayingDrawables.length);
            if (index >= mPlayingDrawables.length) {
                index = mPlayingDrawables.length - 1;
            }

            drawDrawableAtCenter(canvas, mPlayingDrawables[index]);
        } else {
            drawDrawableAtCenter(canvas, mIdleDrawable);
        }
    }

    public void setPlayDrawables(int idleResource, int[] playingResources) {
        // Null or empty arrays are ignored, so onDraw always has at least one frame to pick from.
        if (playingResources == null || playingResources.length == 0) {
            return;
        }

        mPlayingDrawableResources = playingResources;
        mIconIdleResource = idleResource;
        // init reloads both the idle drawable and the frames from the new resources.
        init();
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = progress;
        // The animator reaches this method through the property name "progress", so its name must
        // stay setProgress.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void start(RecordListener listener) {
        if (mStart) {
            return;
        }

        mStart = true;

        mAnimator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);

        mAnimator.setInterpolator(new LinearInterpolator());
        // One pass over all frames takes 2000 ms, so each of the 4 default frames shows for 500
        // ms.
        mAnimator.setDuration(2000);
        mAnimator.start();

        startRing(listener);

    }

    public void stop() {
        if (!mStart) {
            return;
        }

        mStart = false;
        // mProgress keeps its last value, but the idle icon is drawn because mStart is now false.
        mAnimator.cancel();
        mAnimator = null;

        invalidate();

    }

    /**
     * Receives the start of recording after the start sound, and its cancellation when the view is
     * detached.
     */
    public interface RecordListener {
        void onStartRecord();
        void onCancelRecord();
    }

}
