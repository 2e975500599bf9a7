/*
 * Draws a row of star icons and shows the first mStarCount of them, each with its own alpha and
 * scale held in mAlpha and mScale. setStarCount cancels any running animation and resets every
 * star to full opacity at normal size. It can then start a 725 ms linear animation, whose value
 * setCurrentAnimProperty turns into staggered fade-in and pop effects for three stars, and play a
 * sound matching the count. onDraw reads the arrays by star index, and measurement reserves room
 * for mMaxStarCount stars.
 */
package com.alvevel.reading.product.ui.pages.widgets;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.velraria.utils.DeviceUtils;
import com.alvevel.reading.DrawableIds;
import com.alvevel.reading.StringRes;
import com.obvalia.talk.baseservice.util.SoundEffectPlayer;

public class StarsView extends View {

    private Drawable mStarDrawable;
    /**
     * Gap between adjacent stars, and part of the measured width.
     */
    private int mMargin;
    private int mStarCount;
    /**
     * Sets the measured width. The arrays keep at least three slots because the animation always
     * writes entries 0 to 2.
     */
    private int mMaxStarCount;

    private ValueAnimator mAnimator;
    /**
     * Animated value in the range 0 to 725, which equals elapsed milliseconds because the animator
     * is linear with a matching duration.
     */
    private int mCurrentAniValue;

    //每个star的的透明度渐变列表
    private int[] mAlpha;
    private float[] mScale;

    public StarsView(Context context) {
        super(context);

        init();
    }

    private void init() {
        Context context = getContext();
        mMargin = DeviceUtils.dpToPx(2, context);
        mStarDrawable = context.getResources().getDrawable(DrawableIds.icon_star_48);
        mStarDrawable.setBounds(0, 0, mStarDrawable.getIntrinsicWidth(), mStarDrawable.getIntrinsicHeight());

        mMaxStarCount = 3;
        mAlpha = new int[mMaxStarCount];
        mScale = new float[mMaxStarCount];
    }

    public StarsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    @TargetApi(21)
    public StarsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * 动画属性插值函数
     *
     * 0-200 第一个星星淡入放大
     * 200-400 第二个星星淡入放大，第一个星星在200-325回缩
     * 400-600 第三个星星淡入放大，第二个星星在400-525回缩
     * 600-725 第三个星星回缩
     *
     */
    private void setCurrentAnimProperty() {
        // Example: at 100 star 0 has alpha 127 (100/200 × 255) and scale 0.6. At 262 star 0
        // shrinks to about 1.10 while star 1 has alpha 79 and scale 0.372.
        if (mCurrentAniValue < 200) {
            mAlpha[0] = (int) (mCurrentAniValue / 200.0f * 255);
            mScale[0] = mCurrentAniValue / 200.0f * 1.2f;
            mAlpha[1] = 0;
            mScale[1] = 0;
            mAlpha[2] = 0;
            mScale[2] = 0;
        } else if (mCurrentAniValue < 325) {
            mAlpha[0] = 255;
            mScale[0] = 1.2f - (mCurrentAniValue - 200.0f) / 125.0f * 0.2f;
            mAlpha[1] = (int) ((mCurrentAniValue - 200) / 200.0f * 255);
            mScale[1] = ((mCurrentAniValue - 200) / 200.0f * 1.2f);
            mAlpha[2] = 0;
            mScale[2] = 0;
        } else if (mCurrentAniValue < 400) {
            mAlpha[0] = 255;
            mScale[0] = 1;
            mAlpha[1] = (int) ((mCurrentAniValue - 200) / 200.0f * 255);
            mScale[1] =  (mCurrentAniValue - 200) / 200.0f * 1.2f;
            mAlpha[2] = 0;
            mScale[2] = 0;
        } else if (mCurrentAniValue < 525) {
            mAlpha[0] = 255;
            mScale[0] = 1;
            mAlpha[1] = 255;
            mScale[1] = 1.2f - (mCurrentAniValue - 400.0f) / 125.0f * 0.2f;
            mAlpha[2] = (int) ((mCurrentAniValue - 400.0f) / 200.0f * 255);
            mScale[2] = (mCurrentAniValue - 400.0f) / 200.0f * 1.2f;
        } else if (mCurrentAniValue < 600) {
            mAlpha[0] = 255;
            mScale[0] = 1;
            mAlpha[1] = 255;
            mScale[1] = 1;
            mAlpha[2] = (int) ((mCurrentAniValue - 400.0f) / 200.0f * 255);
            mScale[2] = (mCurrentAniValue - 400.0f) / 200.0f * 1.2f;
        } else {
            mAlpha[0] = 255;
            mScale[0] = 1;
            mAlpha[1] = 255;
            mScale[1] = 1;
            mAlpha[2] = 255;
            mScale[2] = 1.2f - (mCurrentAniValue - 600.0f) / 125.0f * 0.2f;
        }
    }

    private void startAnimatorAndVoice() {
        mAnimator = ValueAnimator.ofInt(0, 725);
        mAnimator.setDuration(725);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mCurrentAniValue = (int)animation.getAnimatedValue();
            setCurrentAnimProperty();
            invalidate();
        });
        mAnimator.start();

        // Counts 1 to 3 each pick a sound, and any other count plays nothing.
        switch (mStarCount) {
            case 1:
                SoundEffectPlayer.playSound(getContext(), StringRes.score_average);
                break;
            case 2:
                SoundEffectPlayer.playSound(getContext(), StringRes.score_good);
                break;
            case 3:
                SoundEffectPlayer.playSound(getContext(), StringRes.score_excellent);
                break;
            default:
        }
    }

    /**
     * Leaves every slot at alpha 255 and scale 1, the still state used when no animation plays.
     */
    private void stopAnimation() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;

        for (int index = 0; index < mAlpha.length; ++index) {
            mAlpha[index] = 255;
            mScale[index] = 1;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int marginLeft = mStarDrawable.getIntrinsicWidth() / 3;
        int marginTop = mStarDrawable.getIntrinsicHeight() / 3;
        float pivotX = mStarDrawable.getIntrinsicWidth() / 2.0f;
        float pivotY = mStarDrawable.getIntrinsicHeight() / 2.0f;
        for (int index = 0; index < mStarCount; ++index) {
            // Stops at the first invisible star, so stars that have not yet started fading in are
            // not drawn, and neither is anything after them.
            if (mAlpha[index] == 0) {
                break;
            }
            canvas.save();
            // Each star is offset by a third of the icon size and scaled about its centre, so
            // growing stays centred. The next star then starts one icon width plus the margin
            // further right.
            canvas.translate(marginLeft, marginTop);
            float scale = mScale[index];
            canvas.scale(scale, scale, pivotX, pivotY);
            mStarDrawable.setAlpha(mAlpha[index]);
            mStarDrawable.draw(canvas);
            canvas.restore();
            marginLeft += mStarDrawable.getIntrinsicWidth() + mMargin;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = mStarDrawable.getIntrinsicWidth();
        // The extra icon width and the two-thirds extra height leave room for the one-third offset
        // used in onDraw and the 1.2x overscale. Example: a 48 px icon, a 4 px margin and 3 slots
        // give 144 + 8 + 48 = 200 by 48 + 32 = 80.
        w = mMaxStarCount * w + (mMaxStarCount - 1) * mMargin + w;
        int h = mStarDrawable.getIntrinsicHeight() + mStarDrawable.getIntrinsicHeight() * 2 / 3;
        setMeasuredDimension(w, h);
    }

    public void setMaxStarCount(int maxStarCount) {
        mMaxStarCount = maxStarCount;
        mAlpha = new int[Math.max(mMaxStarCount, 3)];
        mScale = new float[Math.max(mMaxStarCount, 3)];
        requestLayout();
    }

    /**
     * Resetting first means a new count never inherits a half-finished animation. With playAnim,
     * the stars fade in again from frame 0.
     */
    public void setStarCount(int count, boolean playAnim) {
        mStarCount = count;
        stopAnimation();
        if (playAnim) {
            startAnimatorAndVoice();
        }
        invalidate();
    }
}
