/*
 * Adds press feedback to a view and holds back its click until that feedback finishes. The host
 * view forwards its touch events to onTouchEvent, which passes them to a ClickGestureDetector
 * whose down, cancel and click callbacks come back here. In the default alpha mode a press dims
 * the view to 0.4 and a release fades it back; in bounce mode a press shrinks it to 0.8 and a
 * release plays a springy scale sequence. The click listener runs only when the release animation
 * ends, and only while the view's activity is not destroyed. One ObjectAnimator field is shared,
 * and every step cancels the running one first.
 */
package cn.cydevex.ui.widget.interact;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.view.ViewCompat;

import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.util.ActivityUtil;

import com.velraria.utils.DebugLog;

import androidx.annotation.Keep;

public class InteractViewHelper implements ClickGestureDetector.TouchListener {

    /**
     * Default mode; any type other than INTERACT_TYPE_BOUNCE gives the alpha feedback.
     */
    private static final int INTERACT_TYPE_ALPHA = 1;
    public static final int INTERACT_TYPE_BOUNCE = 2;

    private final View mView;
    private final ClickGestureDetector mGestureDetector;
    /**
     * The current scale and alpha are mirrored here so each new animation starts where the
     * previous, possibly cancelled, one stopped.
     */
    private float mScale = 1.0f;
    private float mAlpha = 1.0f;
    private ObjectAnimator mAnimator;
    private View.OnClickListener mOnClickListener;
    
    private int mInteractType = INTERACT_TYPE_ALPHA;
    private boolean mEnableClickSound = false;
    private boolean mSmallBounce = false;

    public InteractViewHelper(View target) {
        this.mView = target;
        this.mGestureDetector = new ClickGestureDetector(mView.getContext(), this);
    }

    public void enableClickSound() {
        mEnableClickSound = true;
    }

    // Target of the "scale" ObjectAnimator property
    @Keep
    public void setScale(float scale) {
        // Scale is applied to both axes around the view's pivot, and postInvalidateOnAnimation
        // asks for a redraw on the next frame.
        mScale = scale;
        mView.setScaleX(mScale);
        mView.setScaleY(mScale);
        ViewCompat.postInvalidateOnAnimation(mView);
    }
    
    public void setSmallBounce() {
        mSmallBounce = true;
    }

    // Target of the "alpha" ObjectAnimator property
    @Keep
    private void setAlpha(float alpha) {
        mAlpha = alpha;
        mView.setAlpha(mAlpha);
        ViewCompat.postInvalidateOnAnimation(mView);
    }

    private void animateScaleDown() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
        // Starts from mScale rather than 1.0, so a press during a bounce shrinks smoothly from
        // wherever the bounce had reached.
        mAnimator = ObjectAnimator.ofFloat(this, "scale", mScale, 0.8f);
        mAnimator.setDuration(200);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();
    }
    
    private void animateScaleUp() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
        if (mSmallBounce) {
            // The square roots roughly halve the swing: about 1.095, 0.894, 1.049 and 0.949, so
            // the overshoot peaks near 10% instead of 20%.
            mAnimator = ObjectAnimator.ofFloat(this, "scale", mScale, (float) Math.sqrt(1.2f), (float) Math.sqrt(0.8f), (float) Math.sqrt(1.1f), (float) Math.sqrt(0.9f), 1.0f);
        } else {
            mAnimator = ObjectAnimator.ofFloat(this, "scale", mScale, 1.2f, 0.8f, 1.1f, 0.9f, 1.0f);
        }
        mAnimator.setDuration(500);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The click fires only after the 500 ms bounce has ended.
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                safeTriggerClick();
            }
        });
        mAnimator.start();
    }

    private void animateCancelScale() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
        mAnimator = ObjectAnimator.ofFloat(this, "scale", mScale, 1.0f);
        mAnimator.setDuration(200);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();
    }
    
    private void animateAlphaDown() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        // Dims at once with no animation; the cancelled animator stays in mAnimator, and later
        // steps cancel it only if it is running.
        setAlpha(0.4f);
    }

    private void animateAlphaUp() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
        mAnimator = ObjectAnimator.ofFloat(this, "alpha", mAlpha, 1.0f);
        // A short 100 ms fade back to full opacity, after which the click fires.
        mAnimator.setDuration(100);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                safeTriggerClick();
            }
        });
        mAnimator.start();
    }

    private void animateAlphaCancel() {
        if (null != mAnimator && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = null;
        mAnimator = ObjectAnimator.ofFloat(this, "alpha", mAlpha, 1.0f);
        mAnimator.setDuration(200);
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.start();
    }

    /**
     * Looks up the view's activity and skips the click when ActivityUtil reports it destroyed,
     * because the animation can end after the screen has closed; an exception from the listener is
     * logged instead of being thrown into the animator callback.
     */
    private void safeTriggerClick() {
        if (null != mOnClickListener) {
            Activity activity = ActivityViewUtils.getActivityFromView(mView);

            if (!ActivityUtil.isDestroy(activity)) {
                try {
                    mOnClickListener.onClick(mView);
                } catch (Exception e) {
                    DebugLog.e("trigger on click exception:" + e);
                }
            }
        }
    }

    /**
     * Accepts any int; only INTERACT_TYPE_BOUNCE changes the behaviour.
     */
    public void setInteractType(int type) {
        mInteractType = type;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener this returns false, so the view keeps its normal touch handling and
        // no feedback is drawn.
        if (null == mOnClickListener) {
            return false;
        }

        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public void onDown(MotionEvent event) {
        // Down, cancel and click each pick the scale or alpha animation by the same type check, so
        // the mode should be set before touches begin.
        if (mInteractType == INTERACT_TYPE_BOUNCE) {
            animateScaleDown();
        } else {
            animateAlphaDown();
        }
    }

    @Override
    public void onCancel(MotionEvent event) {
        if (mInteractType == INTERACT_TYPE_BOUNCE) {
            animateCancelScale();
        } else {
            animateAlphaCancel();
        }
    }

    @Override
    public void onClick(MotionEvent event) {
        if (mInteractType == INTERACT_TYPE_BOUNCE) {
            animateScaleUp();
        } else {
            animateAlphaUp();
        }
    }
}
