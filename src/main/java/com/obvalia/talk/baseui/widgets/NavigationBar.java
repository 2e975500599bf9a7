/*
 * Title bar built by inflating a layout into this frame, finding its child views and then applying
 * styled attributes. commitInit runs from the constructor and fixes that order, and subclasses
 * override its steps to use another layout. A right-hand group holds a text and two images; while
 * the default background is in use, each change to their visibility updates the group's click
 * background. setBackgroundResource records the new resource, which turns that update off, and
 * clears the child backgrounds.
 */
package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalia.talk.baseui.BasePictureDrawableIds;
import app.resources4.ViewIds;
import com.obvalia.talk.baseui.DimenRes;
import com.obvalia.talk.baseui.DrawableIds;
import com.obvalia.talk.baseui.LayoutIds;
import com.obvalia.talk.baseui.ResourceIds;
import com.obvalia.talk.baseui.utils.ImmersionHelper;
import com.velraria.utils.DeviceUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

import v2.ResourceUtils;

public class NavigationBar extends FrameLayout {
    protected ImageView ivBack;
    protected View vgContent;
    protected TextView tvRight;
    protected View vgRight;
    private TextView tvLeft;
    private ImageView ivRight;
    private ImageView ivRight2;
    private View ivRightBadge;
    private View vShadow;

    /**
     * Read from the attributes and exposed only through canBack; false also hides the back view
     * during init.
     */
    private boolean mCanBack = true;

    /**
     * Last resource passed to setBackgroundResource; any value other than the default stops
     * updateRightBackground from touching the right group.
     */
    private int backgroundResId = BasePictureDrawableIds.bg_navbar;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // commitInit is overridable and runs inside this constructor, so a subclass's field
        // initializers have not yet run when it executes.
        commitInit(context, attrs);
    }

    /**
     * The right group gets a click selector only while at least one of its text or images is
     * visible; otherwise it becomes transparent.
     */
    private void updateRightBackground() {
        if (backgroundResId != BasePictureDrawableIds.bg_navbar) {
            return;
        }

        if (tvRight.getVisibility() == VISIBLE
                || ivRight.getVisibility() == VISIBLE
                || ivRight2.getVisibility() == VISIBLE) {
            vgRight.setBackgroundResource(DrawableIds.item_click_selector);
        } else {
            vgRight.setBackgroundResource(BasePictureDrawableIds.transparent);
        }
    }

    public boolean canBack() {
        return mCanBack;
    }

    protected void commitInit(Context context, AttributeSet attrs) {
        // The inflated layout must contain every id that getViews looks up; the setters
        // dereference these fields without null checks.
        LayoutInflater.from(context).inflate(LayoutIds.base_view_navigation_bar, this);
        getViews();

        // Without attrs the layout defaults stay in place, and mCanBack stays true.
        if (attrs != null) {
            initViews(context, attrs);
        }
    }

    public View getBackView() {
        return ivBack;
    }

    protected void getViews() {
        vgContent = findViewById(ViewIds.vgContent);
        ivBack = findViewById(ViewIds.ivBack);
        tvLeft = findViewById(ViewIds.tvLeft);
        vgRight = findViewById(ViewIds.vgRight);
        tvRight = findViewById(ViewIds.tvRight);
        ivRight = findViewById(ViewIds.ivRight);
        ivRight2 = findViewById(ViewIds.ivRight2);
        ivRightBadge = findViewById(ViewIds.ivRightBadge);
        vShadow = findViewById(ViewIds.vShadow);
    }

    protected void initViews(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.navigationBar);

        mCanBack = typedArray.getBoolean(ResourceIds.navigationBar_nBarCanBack, true);
        if (!mCanBack) {
            setBackViewVisible(false);
        }

        // A resource id of 0 means the attribute was absent.
        int backResId = typedArray.getResourceId(ResourceIds.navigationBar_nBarBackImage, 0);
        if (backResId != 0) {
            setBackImageResource(backResId);
        }

        String leftText = typedArray.getString(ResourceIds.navigationBar_nBarLeftText);
        if (leftText != null) {
            setLeftText(leftText);
        }

        String rightText = typedArray.getString(ResourceIds.navigationBar_nBarRightText);
        // A null string means the attribute is missing; an empty string is still passed on and
        // hides the right text.
        if (rightText != null) {
            setRightText(rightText);
        }

        int rightImage = typedArray.getResourceId(ResourceIds.navigationBar_nBarRightImage, 0);
        if (rightImage != 0) {
            setRightImageResource(rightImage);
        }

        boolean showShadow = typedArray.getBoolean(ResourceIds.navigationBar_nBarShowShadow, true);
        if (!showShadow) {
            vShadow.setVisibility(GONE);
        }

        // hasValue keeps a missing attribute from calling setBackgroundResource(0), which would
        // record 0 and disable the right-background update.
        if (typedArray.hasValue(ResourceIds.navigationBar_nBarBackground)) {
            setBackgroundResource(typedArray.getResourceId(ResourceIds.navigationBar_nBarBackground, 0));
        }

        typedArray.recycle();
        // With immersion, the content grows by the status bar height and is padded down by the
        // same amount: 144 px for 48dp plus a 63 px bar gives 207 px with 63 px top padding.
        if (ImmersionHelper.INSTANCE.supportImmersion()) {
            int statusBarHeight = DeviceUtils.getStatusBarHeight(getContext());
            ViewGroup.LayoutParams params = vgContent.getLayoutParams();
            if (params != null) {
                params.height = AutoSizeUtils.dp2px(getContext(), 48) + statusBarHeight;
                vgContent.setPadding(0, statusBarHeight, 0, 0);
            }
        }
    }

    public void setBackImageResource(int resId) {
        ivBack.setImageResource(resId);
    }

    public void setBackViewClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setBackViewVisible(boolean visible) {
        // When the back icon is shown, tvLeft keeps only its right padding; when it is hidden, the
        // same space goes on both sides.
        int space = (int) ResourceUtils.getDimension(getContext(), DimenRes.space_20);
        if (visible) {
            ivBack.setVisibility(View.VISIBLE);
            tvLeft.setPadding(0, 0, space, 0);
        } else {
            ivBack.setVisibility(View.GONE);
            tvLeft.setPadding(space, 0, space, 0);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        backgroundResId = resId;
        vgContent.setBackgroundResource(resId);
        ivBack.setBackgroundResource(0);
        vgRight.setBackgroundResource(0);
        tvRight.setBackgroundResource(0);
        ivRight2.setBackgroundResource(0);
        ivRight.setBackgroundResource(0);
    }

    public void setLeftText(String leftText) {
        tvLeft.setText(leftText);
    }

    public void setLeftTextColor(int color) {
        tvLeft.setTextColor(color);
    }

    public void setOnRightViewClickListener(View.OnClickListener listener) {
        // SearchBar's getViews leaves ivRight null, so these checks let the call work there;
        // ivRight2 never gets a listener.
        if (tvRight != null) {
            tvRight.setOnClickListener(listener);
        }

        if (ivRight != null) {
            ivRight.setOnClickListener(listener);
        }
    }

    public void setRightBadgeVisible(boolean visible) {
        ivRightBadge.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightImageResource(int resId) {
        setRightImageResources(resId, 0);
    }

    public void setRightImageResources(int resId1, int resId2) {
        // Zero for both hides both images; a single zero hides only that slot.
        if (resId1 == 0 && resId2 == 0) {
            ivRight.setVisibility(View.GONE);
            ivRight2.setVisibility(View.GONE);
            updateRightBackground();
            return;
        }

        if (resId1 == 0) {
            ivRight.setVisibility(GONE);
        } else {
            ivRight.setImageResource(resId1);
            ivRight.setVisibility(VISIBLE);
        }

        if (resId2 == 0) {
            ivRight2.setVisibility(GONE);
        } else {
            ivRight2.setImageResource(resId2);
            ivRight2.setVisibility(VISIBLE);
        }

        updateRightBackground();
    }

    public void setRightText(String rightText) {
        if (TextUtils.isEmpty(rightText)) {
            // Empty or null text hides the view but leaves its old text in place.
            tvRight.setVisibility(GONE);
        } else {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(rightText);
        }

        updateRightBackground();
    }

    public void setRightTextColor(int color) {
        tvRight.setTextColor(color);
    }
}
