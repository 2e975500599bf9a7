/*
 * Animates an image view by stepping through eleven drawable frames, one every 100 ms. startWaving
 * removes any pending frame callback before posting, so repeated calls never run two loops at
 * once. The runnable posts itself again until stopWaving or detaching from the window removes it.
 */
package com.alvevel.reading.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvevel.reading.DrawableIds;

public class WavingImageView extends AppCompatImageView {
    private static final int K_DISPLAY_DELAY_MILLSECONDS = 100;

    private int mVoiceImageResId[] = {
            DrawableIds.uploading_record_1,
            DrawableIds.uploading_record_2,
            DrawableIds.uploading_record_3,
            DrawableIds.uploading_record_4,
            DrawableIds.uploading_record_5,
            DrawableIds.uploading_record_6,
            DrawableIds.uploading_record_7,
            DrawableIds.uploading_record_8,
            DrawableIds.uploading_record_9,
            DrawableIds.uploading_record_10,
            DrawableIds.uploading_record_11
    };

    private int mVoiceImageIndex = 0;

    /**
     * Advances the index before reading it, wrapping from 10 back to 0. The first tick therefore
     * shows the second frame, because initView already set the first.
     */
    private int getResourceId() {
        mVoiceImageIndex++;
        if (mVoiceImageIndex >= mVoiceImageResId.length) {
            mVoiceImageIndex = 0;
        }
        return mVoiceImageResId[mVoiceImageIndex];
    }

    public WavingImageView(Context context) {
        this(context, null);
    }

    public WavingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WavingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setImageResource(DrawableIds.uploading_record_1);
    }

    /**
     * Each run shows one frame and schedules the next, so the loop ends only when the callback is
     * removed.
     */
    private Runnable voiceRunning = new Runnable() {
        @Override
        public void run() {
            setImageResource(getResourceId());
            postDelayed(voiceRunning, K_DISPLAY_DELAY_MILLSECONDS);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopWaving();
    }

    public void startWaving() {
        removeCallbacks(voiceRunning);
        postDelayed(voiceRunning, K_DISPLAY_DELAY_MILLSECONDS);
    }

    public void stopWaving() {
        removeCallbacks(voiceRunning);
    }
}
