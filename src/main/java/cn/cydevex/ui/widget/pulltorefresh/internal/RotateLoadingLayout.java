/*
 * Loading indicator that rotates its image: while the user pulls, onPullImpl turns the image
 * through a matrix by an angle derived from the pull scale, and while refreshing an endless
 * one-second spin runs around the view's centre. The matrix rotation pivots on the drawable's
 * centre, which is set when a drawable is assigned. Reset clears both the animation and the
 * matrix.
 */
package cn.cydevex.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.res2.DimenRes;
import app.res2.DrawableIds;
import app.res2.Styleable;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshBase;
import v2.ResourceUtils;

public class RotateLoadingLayout extends LoadingLayout {

	static final int ROTATION_ANIMATION_DURATION = 1000;

	private final Animation mRotateAnimation;
	private final Matrix mHeaderImageMatrix;

	private final boolean mRotateDrawableWhilePulling;

	private float mRotationPivotX, mRotationPivotY;

	private int mRotationOrientation;

	public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		// Defaults to true, which makes the rotation follow the pull directly instead of using the
		// delayed 0 to 180 degree range.
		mRotateDrawableWhilePulling = attrs.getBoolean(Styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);

		mRotationOrientation = attrs.getInteger(Styleable.PullToRefresh_ptrRotateOrientation, 0);

		mHeaderImageMatrix = new Matrix();
		// Matrix scaling is applied only outside the layout editor; in edit mode the image keeps
		// its default scale type.
		if (!isInEditMode()) {
			mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
			mHeaderImage.setImageMatrix(mHeaderImageMatrix);
		}

		// Orientation 0 spins clockwise (0 to 360); any other value spins the reverse way, and
		// both pivot on the view's centre.
		if (mRotationOrientation == 0) {
			mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		} else {
			mRotateAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		}
		mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		mRotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
		mRotateAnimation.setRepeatCount(Animation.INFINITE);

		int space = (int) ResourceUtils.getDimension(context, DimenRes.space_5);

		mHeaderImage.setPadding(space, space, space, space);
	}

	@Override
	public void onLoadingDrawableSet(Drawable imageDrawable) {
		if (null != imageDrawable) {
			// The pivot is half the intrinsic size, rounded: a 48x48 drawable gives (24, 24). A
			// null drawable keeps the previous pivot.
			mRotationPivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			mRotationPivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {

		float angle = 0;

		// While rotating during the pull, scale 0.5 gives 45 degrees. Otherwise the image stays at
		// 0 until scale 0.5, then reaches 180 at scale 1.0; scale 0.75 gives 90.
		if (mRotateDrawableWhilePulling) {
			angle = scaleOfLayout * 90f;
		} else {
			// The angle to rotate to
			angle = Math.max(0f, Math.min(180f, (scaleOfLayout * 360f) - 180f));
		}

		mHeaderImageMatrix.setRotate(angle, mRotationPivotX, mRotationPivotY);
		mHeaderImage.setImageMatrix(mHeaderImageMatrix);
	}

	@Override
	protected void pullToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void refreshingImpl() {
		mHeaderImage.startAnimation(mRotateAnimation);
	}

	@Override
	protected void releaseToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void resetImpl() {
		mHeaderImage.clearAnimation();
		resetImageRotation();
	}

	private void resetImageRotation() {
		if (null != mHeaderImageMatrix) {
			mHeaderImageMatrix.reset();
			mHeaderImage.setImageMatrix(mHeaderImageMatrix);
		}
	}

	@Override
	protected int getDefaultDrawableResId() {
		return DrawableIds.default_ptr_rotate;
	}

}
