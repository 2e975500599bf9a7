/*
 * Navigation bar for the web screens, built by inflating its own layout into this RelativeLayout.
 * Construction first inflates and caches the child views (back icon, two title text views, right
 * icon group, bottom shadow), applies WebViewManager config when XML attributes exist, then sets
 * full-width layout params and the config background colour. Public setters change the content or
 * visibility of those cached children. enableBack turns the back icon into a back-press trigger
 * for the hosting activity. onMeasure fixes the height to the standard bar height plus padding
 * when the parent allows any height up to a limit.
 */
package cn.rendavel.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import resource.Dimens;
import app.resources4.ViewIds;
import app.resource.LayoutIds;

import cn.cydevex.ui.ActivityViewUtils;
import cn.rendavel.ui.widget.interact.WebInteractImageView;
import cn.cydevex.util.ActivityUtil;
import com.velraria.utils.DeviceUtils;

/**
 * 浏览器导航栏
 */
public class WebNavigationBar extends RelativeLayout {

	public WebNavigationBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Children are inflated and cached before initLayoutParam, and config styling in initViews
		// runs only when attrs is non-null.
		commitInit(context, attrs);
		initLayoutParam();
	}

	private void initLayoutParam() {
		// Height comes from Dimens.height_48, converted to pixels by getDimension and truncated to
		// int; width matches the parent.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(Dimens.height_48));
		setBackgroundColor(WebViewManager.getInstance().getWebViewConfig().getNavBgColor(false));
		setLayoutParams(layoutParams);
	}

	private void setBackImageResource(int resId) {
		ivBack.setImageResource(resId);
	}

	/**
	 * 是否可返回
	 */
	private boolean mCanBack = true;

	/**
	 * Returns the last value given to enableBack; true before any call.
	 */
	public boolean canBack() {
		return mCanBack;
	}

	void commitInit(Context context, AttributeSet attrs) {
		// Inflating with this as root attaches the layout's children to this bar, so getViews can
		// find them.
		LayoutInflater.from(context).inflate(LayoutIds.view_navigation_bar_lib, this);
		getViews();
		if (attrs != null) {
			initViews(context, attrs);
		}
	}

	private RelativeLayout tvTabTitleContain;
	private TextView tvTabTitle;
	private TextView tvLeft;
	View vgRight, vgContent;
	private View vShadow;

	private WebInteractImageView ivRight;
	private WebInteractImageView ivRight2;
	ImageView ivBack;

	/**
	 * 设置返回键,
	 */
	public void enableBack(boolean showBackBtn) {
		// The listener is installed even when the icon is hidden. On click it hides the soft
		// keyboard and calls onBackPressed unless the activity is destroyed; with no activity
		// behind this view nothing happens.
		mCanBack = showBackBtn;
		setBackViewVisible(showBackBtn);
		View btn = getBackView();
		btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Activity act = ActivityViewUtils.getActivityFromView(WebNavigationBar.this);
				if (act != null) {
					DeviceUtils.hideSoftInput(act);
					if (!ActivityUtil.isDestroy(act)) {
						act.onBackPressed();
					}
				}
			}
		});
	}

	public View getBackView() {
		return ivBack;
	}

	/**
	 * 获取右侧按钮
	 */
	public View getRightView() {
		return vgRight;
	}

	void getViews() {
		vgContent = findViewById(ViewIds.vgContent);
		ivBack = findViewById(ViewIds.ivBack);
		tvLeft = findViewById(ViewIds.tvLeft);
		tvTabTitleContain = findViewById(ViewIds.tvTabTitleContain);
		tvTabTitle = findViewById(ViewIds.tvTabTitle);
		vgRight = findViewById(ViewIds.vgRight);
		ivRight = findViewById(ViewIds.ivRight);
		ivRight2 = findViewById(ViewIds.ivRight2);
		vShadow = findViewById(ViewIds.vShadow);
		// ivRight and ivRight2 are used here without a null check, so the layout must contain
		// both.
		ivRight.setInteractType(2);
		ivRight2.setInteractType(2);
	}

	void initViews(Context context, AttributeSet attrs) {
		// Left padding comes from navMarginPadding, right padding from navItemPadding, and there
		// is no vertical padding.
		ivBack.setPadding(WebViewManager.getInstance().getWebViewConfig().navMarginPadding, 0,
				WebViewManager.getInstance().getWebViewConfig().navItemPadding, 0);

		if (WebViewManager.getInstance().getWebViewConfig().navBoldOnTitle) {
			tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
			// tvTabTitle may be absent from the layout, so it is null-checked here and in every
			// setter that touches it.
			if (tvTabTitle != null) {
				tvTabTitle.setTypeface(Typeface.DEFAULT_BOLD);
			}
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST 时高度取导航栏默认高度加上下内边距
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (mode == MeasureSpec.AT_MOST) {
			// Example: if height_48 is 144 px and top and bottom padding are 10 px each, the bar
			// measures 164 px; EXACTLY and UNSPECIFIED modes keep the spec size.
			height = (int) getResources().getDimension(Dimens.height_48) + getPaddingTop() + getPaddingBottom();
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
		// Passing the chosen height as EXACTLY makes RelativeLayout lay out its children against
		// that fixed height.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	public void setBackIcon(int resId) {
		ivBack.setImageResource(resId);
	}

	public void setBackViewVisible(boolean visible) {
		if (visible) {
			ivBack.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the back icon stops taking space in the layout.
			ivBack.setVisibility(View.GONE);
		}
	}

	@Override
	public void setBackgroundResource(int resid) {
		// The background goes to vgContent instead of the bar itself, and the back and right views
		// lose their own backgrounds (0 means none).
		vgContent.setBackgroundResource(resid);
		ivBack.setBackgroundResource(0);
		vgRight.setBackgroundResource(0);
	}

	/**
	 * 设置底部分割线颜色
	 * 
	 * @param color
	 *            颜色值
	 */
	public void setDividerColor(int color) {
		vShadow.setBackgroundColor(color);
	}

	public void setLeftText(String title) {
		// Both title views get the same text; setTabTitleIconShow decides which one is visible.
		tvLeft.setText(title);
		if (tvTabTitle != null) {
			tvTabTitle.setText(title);
		}
	}

	public void setLeftTextColor(int color) {
		tvLeft.setTextColor(color);
		if (tvTabTitle != null) {
			tvTabTitle.setTextColor(color);
		}
	}

	/**
	 * <pre>
	 * 设置右侧图标
	 * </pre>
	 */
	public void setRightImageResource(int drawableId) {
		// Id 0 means no icon and hides the whole right group; otherwise only ivRight is set and
		// shown, and ivRight2 keeps its current state.
		if (drawableId == 0) {
			vgRight.setVisibility(GONE);
		} else {
			ivRight.setImageResource(drawableId);
			ivRight.setVisibility(VISIBLE);
			vgRight.setVisibility(VISIBLE);
		}
	}

	/**
	 * <pre>
	 * 设置右侧图标
	 * 当两个图标都是0时，右侧按钮隐藏
	 * 但有时候一个图标为0时，显示为另一个图标
	 * </pre>
	 */
	public void setRightImageResources(int drawableId, int drawableId2) {
		// Example: (0, X) hides ivRight, shows ivRight2 with X and shows the group; (0, 0) hides
		// only the group and leaves both icons as they were.
		if (drawableId == 0 && drawableId2 == 0) {
			vgRight.setVisibility(GONE);
		} else {
			ivRight.setImageResource(drawableId);
			ivRight.setVisibility(drawableId == 0 ? GONE : VISIBLE);
			ivRight2.setImageResource(drawableId2);
			ivRight2.setVisibility(drawableId2 == 0 ? GONE : VISIBLE);
			vgRight.setVisibility(VISIBLE);
		}
	}

	/**
	 * Both icons share one listener, which can tell them apart by the View it receives.
	 */
	public void setRightViewOnClickListener(OnClickListener listener) {
		if (ivRight2 != null) {
			ivRight2.setOnClickListener(listener);
		}
		if (ivRight != null) {
			ivRight.setOnClickListener(listener);
		}
	}

	public void setTabTitleIconShow(boolean isHideLeft) {
		if (tvTabTitleContain != null) {
			// true shows tvLeft and hides the tab title and its container; false does the
			// opposite.
			tvTabTitleContain.setVisibility(isHideLeft ? GONE : View.VISIBLE);
		}
		if (tvTabTitle != null) {
			tvTabTitle.setVisibility(isHideLeft ? GONE : View.VISIBLE);
		}
		if (tvLeft != null) {
			tvLeft.setVisibility(isHideLeft ? View.VISIBLE : GONE);
		}
	}

	public void setTitleColor(int color) {
		// Same effect as setLeftTextColor.
		tvLeft.setTextColor(color);
		if (tvTabTitle != null) {
			tvTabTitle.setTextColor(color);
		}
	}

}
