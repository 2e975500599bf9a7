package cn.cydevex.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.res2.Styleable;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshBase;

/**
 * Pull-to-refresh header: an image centred in an inner layout. It starts with the subclass's
 * default drawable and the ptrHeaderBackground attribute as its background when given.
 */
public abstract class LoadingLayout extends FrameLayout {

	static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

	protected final FrameLayout mInnerLayout;
	protected final ImageView mHeaderImage;

	public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context);
		mInnerLayout = new FrameLayout(context);
		addView(mInnerLayout);
		mHeaderImage = new ImageView(context);
		mInnerLayout.addView(mHeaderImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		Drawable background = attrs.getDrawable(Styleable.PullToRefresh_ptrHeaderBackground);
		if (null != background) {
			ViewCompat2.setBackground(this, background);
		}

		Drawable imageDrawable = context.getDrawable(getDefaultDrawableResId());
		mHeaderImage.setImageDrawable(imageDrawable);
		onLoadingDrawableSet(imageDrawable);
	}

	protected abstract int getDefaultDrawableResId();

	protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

	protected abstract void onPullImpl(float scaleOfLayout);

	protected abstract void pullToRefreshImpl();

	protected abstract void refreshingImpl();

	protected abstract void releaseToRefreshImpl();

	protected abstract void resetImpl();
}
