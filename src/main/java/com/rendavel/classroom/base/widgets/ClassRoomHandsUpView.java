/*
 * Plays a hand-raise effect: each addImageView call adds a randomly chosen icon at the bottom
 * center and pops it from 80% to full size. The icon then flies along a random cubic Bézier curve
 * toward the top while fading out, and is removed when the flight ends. The curve's bounds come
 * from the view's own size, captured in onMeasure, so icons added before the first measure pass
 * all travel around the origin. Several icons can be in flight at once, each with its own
 * animators.
 */
package com.rendavel.classroom.base.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.layout.DrawableResources;

/**
 * 举手动画
 */

public class ClassRoomHandsUpView extends RelativeLayout {

    /**
     * Three icon drawables; addImageView picks index 0, 1 or 2, since Math.random() is below 1.
     */
    private Drawable[] drawables = new Drawable[3];
    /**
     * Icon size in pixels, not dp. It also lifts the curve's start point by one icon height.
     */
    private int mDefaultWidthAndHeight = 60;
    private int screenWidth;
    private int screenHeight;

    /**
     * One params instance shared by every added icon. The curve positions are applied with setX
     * and setY, which override this placement from the first frame.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private HandsUpAnimEndListener listener;
    /*底部中间为贝塞尔曲线的起始点*/
    public ClassRoomHandsUpView(Context context) {
        super(context);
        init();
    }

    public ClassRoomHandsUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        drawables[0] = ContextCompat.getDrawable(getContext(), DrawableResources.online_class_large_group_handsup_red);
        drawables[1] = ContextCompat.getDrawable(getContext(), DrawableResources.online_class_large_group_handsup_green);
        drawables[2] = ContextCompat.getDrawable(getContext(), DrawableResources.online_class_large_group_handsup_blue);
        layoutParams = new RelativeLayout.LayoutParams(mDefaultWidthAndHeight, mDefaultWidthAndHeight);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
    }

    public int getDefaultWidthAndHeight() {
        return mDefaultWidthAndHeight;
    }

    public void addImageView() {
        final ImageView view = new ImageView(getContext());
        int index = (int)(Math.random() * drawables.length);
        view.setImageDrawable(drawables[index]);
        view.setLayoutParams(layoutParams);
        addView(view);
        // Scale and flight start together; the 500 ms scale ends long before the 2000 ms flight.
        AnimatorSet animatorSet = setAnim(view);//缩放效果
        animatorSet.start();
        ValueAnimator bezierValueAnimator = getBezierValueAnimator(view);
        bezierValueAnimator.start();
    }

    /**
     * 返回基于贝塞尔曲线的 属性动画值生成器
     * 起始点分别为屏幕的底部和顶部
     * @return ValueAnimator
     */
    private ValueAnimator getBezierValueAnimator(View target) {
        // Both control points are drawn once per icon. Each has an x anywhere across the width and
        // a y in the top quarter, which bends the path upward early.
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(), getPointF());
        // Start at the horizontal center, one icon height above the bottom; in a 600 x 800 view
        // that is (300, 740).
        PointF pointS = new PointF(screenWidth >> 1, screenHeight - mDefaultWidthAndHeight);
        // End x lies in the left two thirds of the width and y within 50 px of the top; for width
        // 600, x falls in [0, 400).
        PointF pointE = new PointF((float) (Math.random() * screenWidth * 2 / 3), (float) (Math.random() * 50));
        /*底部和顶部*/
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, pointS, pointE);
        animator.addUpdateListener(new PositionUpdateListener(target));
        // Removal on end keeps finished icons from piling up in the layout.
        animator.addListener(new RemoveOnEndListener(target));
        animator.setTarget(target);
        animator.setDuration(2000);
        return animator;
    }

    private PointF getPointF() {
        PointF point = new PointF();
        point.x = (float) (Math.random() * screenWidth);
        point.y = (float) (Math.random() * screenHeight / 4f);
        return point;
    }

    /**
     * 设置放大缩小动画
     * @param target 目标view
     * @return AnimatorSet
     */
    private AnimatorSet setAnim(View target) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, View.SCALE_X, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, View.SCALE_Y, 0.8f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setTarget(target);
        return animatorSet;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /*得到控件的宽高*/
        screenWidth = getMeasuredWidth();
        screenHeight = getMeasuredHeight();
    }

    private static class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private View target;
        public PositionUpdateListener(View target) {
            this.target = target;

        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The point comes from BezierEvaluator. Alpha falls linearly with the animated
            // fraction and reaches fully transparent at the end.
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            /*t越来越大，透明度越来越低*/
            float alpha = 1 - animation.getAnimatedFraction();
            target.setAlpha(alpha);
        }
    }

    /**
     * 自定义贝塞尔曲线估值器
     */
    public static class BezierEvaluator implements TypeEvaluator {
        /**
         * Inner control points, fixed for the evaluator's life; the start and end points come from
         * ValueAnimator on each call.
         */
        private PointF pointF1, pointF2;
        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            PointF start = (PointF) startValue;
            PointF end = (PointF) endValue;
            return  evaluate(fraction, start, end);
        }

        public PointF evaluate(float t, PointF pointF0, PointF pointF3) {
            PointF pointF = new PointF();
            float inveT = 1 - t;
            float inveTSquare = inveT * inveT;
            float tSquare = t * t;
            float tCubic = tSquare * t;
            float inveTCubic = inveTSquare * inveT;
            // Cubic Bézier weights are (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3. At t = 0.5 they
            // are 1/8, 3/8, 3/8 and 1/8, so the midpoint leans equally on both control points. At
            // t = 0 and t = 1 the result is exactly the start or the end.
            pointF.x = inveTCubic * pointF0.x + 3 * inveTSquare * t * pointF1.x + 3 * inveT * tSquare * pointF2.x + tCubic * pointF3.x;
            pointF.y = inveTCubic * pointF0.y + 3 * inveTSquare * t * pointF1.y + 3 * inveT * tSquare * pointF2.y + tCubic * pointF3.y;
            return pointF;
        }
    }


    /**
     * Non-static, so it can call removeView on the enclosing layout.
     */
    private class RemoveOnEndListener extends AnimatorListenerAdapter {
        private View target;
        public RemoveOnEndListener(View target) {
            this.target = target;

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(target);
            if (listener != null) {
            }
        }
    }

    public void setHandsUpAnimEndListener(HandsUpAnimEndListener listener) {
    }

    public interface HandsUpAnimEndListener {
    }

}
