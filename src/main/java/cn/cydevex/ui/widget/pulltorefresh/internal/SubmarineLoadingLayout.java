/*
 * Loading indicator that plays a frame animation of nine drawables while refreshing.
 * refreshingImpl schedules a Runnable that shows the next frame and reposts itself every 100 ms.
 * resetImpl and detaching from the window remove the Runnable, which stops the loop. Pull progress
 * is ignored, and the inner layout is fixed at 85 dp high.
 */
package cn.cydevex.ui.widget.pulltorefresh.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.media2.BitmapUtil;
import app.res2.DrawableIds;
import app.res2.Styleable;
import cn.cydevex.ui.widget.pulltorefresh.PullToRefreshBase;
import com.velraria.utils.DeviceUtils;

public class SubmarineLoadingLayout extends LoadingLayout {

	private static final int DISPLAY_DELAY_MILL_SECONDS = 100;
	private final int[] mSubmarineImageResId = new int[] { DrawableIds.submarine_01, DrawableIds.submarine_02, DrawableIds.submarine_03,
			DrawableIds.submarine_04, DrawableIds.submarine_05, DrawableIds.submarine_06, DrawableIds.submarine_07, DrawableIds.submarine_08, DrawableIds.submarine_09 };
	private int mSubmarineImageIndex = 0;
	private final Runnable submarineRunning = new Runnable() {

		@Override
		public void run() {
			// Loads the next frame on each tick; getResourceId advances the frame index before the
			// lookup.
			Drawable dr = BitmapUtil.getDrawableUnThrow(getContext(), getResourceId());
			mHeaderImage.setImageDrawable(dr);
			postDelayed(this, DISPLAY_DELAY_MILL_SECONDS);
		}
	};

	public SubmarineLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mInnerLayout.getLayoutParams();

		if (null != lp) {
			lp.height = DeviceUtils.dpToPx(85, getContext());
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		}
        View rootV = mInnerLayout.getRootView();
        // Fills the root view with a fixed colour only when no header background attribute was
        // given.
        if (!attrs.hasValue(Styleable.PullToRefresh_ptrHeaderBackground) && null != rootV) {
            rootV.setBackgroundColor(Color.parseColor("#39aee2"));
		}
	}

	@Override
	protected int getDefaultDrawableResId() {
		return DrawableIds.submarine_01;
	}

	@Override
	protected void onLoadingDrawableSet(Drawable imageDrawable) {
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {

	}

	@Override
	protected void pullToRefreshImpl() {
	}

    @Override
    protected void resetImpl() {
        stopWaving();
    }

	@Override
	protected void refreshingImpl() {
		startWaving();
	}

	@Override
	protected void releaseToRefreshImpl() {
        // nothing
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopWaving();
	}

	private int getResourceId() {
		// The index is advanced before it is read, so the first tick shows the second frame; after
		// the ninth frame (index 8) it wraps to 0.
		mSubmarineImageIndex++;

		if (mSubmarineImageIndex >= mSubmarineImageResId.length) {
			mSubmarineImageIndex = 0;
		}

		return mSubmarineImageResId[mSubmarineImageIndex];
	}

	private void startWaving() {
		// Removing first keeps repeated refreshing calls from running two loops at once.
		removeCallbacks(submarineRunning);
		postDelayed(submarineRunning, DISPLAY_DELAY_MILL_SECONDS);
	}

	private void stopWaving() {
		removeCallbacks(submarineRunning);
	}

}
