/*
 * Builds a row of equally weighted tabs from a title array and draws a short underline beneath the
 * current tab, which scroll calls from a pager move along. setTitles stores the titles and their
 * count and calls generateTitleView. That method rebuilds every tab as a horizontal LinearLayout
 * holding a TextView and, at one chosen index, a red dot image. The other appearance setters
 * rebuild the same way and read mTitles, so setTitles must come first. onSizeChanged supplies the
 * width used for each tab's span, and dispatchDraw uses that span, mCurrentPosition and
 * mTranslationX to place the underline.
 */
package com.obvalia.talk.baseui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvalia.talk.baseui.DimenRes;
import com.obvalia.talk.baseui.MipmapIds;
import com.velraria.utils.DeviceUtils;

import v2.ResourceUtils;

import java.util.ArrayList;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * ViewPager下的适配器标签
 *
 */
public class ViewPagerIndicator extends LinearLayout {

    private String[] mTitles;
    /**
     * Left drawable resource for each tab, applied only when the array's length equals the number
     * of titles.
     */
    private Integer[] mDrawableResources;
    //标签集合
    private ArrayList<TextView> mTitleViews = new ArrayList<>();
    //字体大小
    private int mTextSizeResource = DimenRes.text_size_17;
    //字体颜色
    private int mIndicatorColor = COLOR_INDICATOR_COLOR;
    private int mNormalTextColor = COLOR_TEXT_NORMAL;
    //字体类型
    private Typeface mTextType = Typeface.defaultFromStyle(Typeface.NORMAL);
    private Paint mPaint = new Paint();
    //标签数量
    private int mTabCount;
    //x的偏移量
    private float mTranslationX;
    //红点位置,-1表示不显示红点
    private int mRedPointPosition = -1;
    private static final int COLOR_INDICATOR_COLOR = 0xFF00FF00;
    private static final int COLOR_TEXT_NORMAL = 0xFF000000;
    //点击事件
    private ItemClickListener mOnItemClick;
    //当前位置
    private int mCurrentPosition = 0;
    //测量宽度
    private int mWidth = 0;
    //每一个tab的宽度
    private int mTabWidth;
    //标签之间的间隔宽度
    private int mItemInterval = 0;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化画笔
        mPaint.setColor(mIndicatorColor);
        // A 2dp stroke with round caps gives the underline rounded ends.
        mPaint.setStrokeWidth(DeviceUtils.dpToPx(2, context));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        setGravity(Gravity.CENTER);
    }

    /**
     * Gives the title at position the indicator colour and every other title the normal colour; an
     * out-of-range position leaves all titles in the normal colour.
     */
    private void changeTitleTextColor(int position) {
        for (int i = 0; i < mTitleViews.size(); i++) {
            if (i == position) {
                mTitleViews.get(i).setTextColor(mIndicatorColor);
            } else {
                mTitleViews.get(i).setTextColor(mNormalTextColor);
            }
        }
    }

    /**
     * 绘制标签
     */
    private void generateTitleView() {
        // Tears down and rebuilds every tab, so the new title TextViews replace the old list and
        // any state set on the previous views is lost.
        if (getChildCount() > 0) {
            this.removeAllViews();
        }
        int count = mTitles.length;
        // The weight sum equals the tab count and each tab has weight 1, so the tabs share the
        // width equally.
        setWeightSum(count);
        mTitleViews.clear();
        for (int i = 0; i < count; i++) {
            LinearLayout tabLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            if (mItemInterval > 0) {
                // Half the interval on each side gives the full interval between neighbouring tabs
                // and half at each outer edge; 20px yields 10px + 10px, and odd values lose one
                // pixel to integer division.
                layoutParams.leftMargin = mItemInterval / 2;
                layoutParams.rightMargin = mItemInterval / 2;
            }
            tabLayout.setLayoutParams(layoutParams);
            tabLayout.setGravity(Gravity.CENTER);
            tabLayout.setOrientation(LinearLayout.HORIZONTAL);
            //添加文字
            TextView mTitle = new TextView(getContext());
            LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The colour follows mCurrentPosition so a rebuild keeps the current tab highlighted.
            if (i == mCurrentPosition) {
                mTitle.setTextColor(mIndicatorColor);
            } else {
                mTitle.setTextColor(mNormalTextColor);
            }
            mTitle.setTypeface(mTextType);
            mTitle.setText(mTitles[i]);
            mTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTitle.getPaint().setTextSize(ResourceUtils.getDimension(getContext(), mTextSizeResource));
            mTitle.setLayoutParams(textViewParams);
            mTitle.setMaxLines(1);
            mTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            mTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTitleViews.add(mTitle);

            //添加父视图
            tabLayout.setBackgroundColor(Color.TRANSPARENT);
            final int position = i;
            // position is copied into a final local so each click listener reports its own tab
            // index.
            tabLayout.setOnClickListener(v -> {
                if (null != mOnItemClick) {
                    mOnItemClick.onItemClick(position);
                }
            });

            tabLayout.addView(mTitle);

            //是否添加红点
            if (mRedPointPosition == i) {
                ImageView redPointView = new ImageView(getContext());
                LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 3dp left margin separates the dot from the title, and the 7dp bottom margin
                // raises it against the text.
                checkParams.setMargins(DeviceUtils.dpToPx(3, getContext()), 0, 0, DeviceUtils.dpToPx(7, getContext()));
                redPointView.setLayoutParams(checkParams);
                redPointView.setImageResource(MipmapIds.red_point);
                tabLayout.addView(redPointView);
            }
            addView(tabLayout);
        }
    }

    /**
     * 更新左边drawable
     */
    private void updateDrawable() {
        // Runs only when drawable resources were set and their count matches the tabs; a missing
        // or mismatched array leaves the titles without drawables.
        if (mDrawableResources != null && mDrawableResources.length == mTitleViews.size()) {
            for (int i = 0; i < mTitleViews.size(); i++) {
                TextView view = mTitleViews.get(i);
                view.setCompoundDrawablePadding((int) ResourceUtils.getDimension(getContext(), DimenRes.space_5));
                view.setCompoundDrawablesWithIntrinsicBounds(mDrawableResources[i], 0, 0, 0);
            }
        }
    }

    /**
     * 绘制下边线
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the underline on top of them; nothing is drawn when
        // there are no tabs or the current position is out of range.
        super.dispatchDraw(canvas);
        if (mTitleViews.isEmpty() || mTitleViews.size() <= mCurrentPosition) {
            return;
        }

        //底部线条
        int tabWidth = mTitleViews.get(mCurrentPosition).getMeasuredWidth();
        // The underline is centred in a tab span and one third as long as the current title's text
        // width. With mTabWidth 360 and a 120px title it runs from 160 to 200, shifted by
        // mTranslationX and drawn 2px above the bottom edge. Save and restore keep the translation
        // from affecting later drawing.
        canvas.save();
        //平移
        canvas.translate(mTranslationX, (float) getHeight() - 2);
        //绘制直线
        canvas.drawLine((mTabWidth / 2) - (tabWidth / 6), 0, (mTabWidth / 2) + (tabWidth / 6), 0, mPaint);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.mIndicatorColor = indicatorColor;
        // Only the underline paint changes now; the titles pick up the new colour on the next
        // changeTitleTextColor call or rebuild.
        mPaint.setColor(mIndicatorColor);
    }

    public void setNormalTextColor(int normalTextColor) {
        mNormalTextColor = normalTextColor;
        generateTitleView();
    }

    /**
     * 设置字体大小
     *
     * @param textSizeResource textSizeResource
     */
    public void setTextSize(int textSizeResource) {
        mTextSizeResource = textSizeResource;
        generateTitleView();
    }

    /**
     * 设置字体样式
     *
     * @param textType textType
     */
    public void setTextType(Typeface textType) {
        if (null != textType) {
            mTextType = textType;
            generateTitleView();
        }
    }

    /**
     * 设置标签
     *
     * @param titles titles
     */
    public void setTitles(String[] titles) {
        mTitles = titles;
        mTabCount = mTitles.length;
        // Uses the last measured width, which onSizeChanged recomputes once the real width is
        // known; Math.max avoids dividing by zero for an empty array.
        mTabWidth = mWidth / Math.max(1, mTabCount);
        generateTitleView();
    }

    /**
     * 设置红点的位置
     *
     * @param position position
     */
    public void setRedPointPosition(int position) {
        mRedPointPosition = position;
        // A value of -1, or any index outside the titles, shows no red dot.
        removeAllViews();
        generateTitleView();
    }

    public void setOnItemClick(ItemClickListener itemClick) {
        this.mOnItemClick = itemClick;
    }

    /**
     * 设置标签左边的drawable
     *
     * @param drawableResources d
     */
    public void setDrawableResources(Integer[] drawableResources) {
        // Only stored here; updateDrawable applies the drawables when a scroll settles.
        mDrawableResources = drawableResources;
    }

    /**
     * 设置标签之间的间距
     *
     * @param pixelInterval pixelInterval
     */
    public void setItemInterval(int pixelInterval) {
        // The argument is converted from dp to pixels; zero and negative values are ignored and
        // the previous interval stays.
        if (pixelInterval > 0) {
            mItemInterval = AutoSizeUtils.dp2px(getContext(), pixelInterval);
            generateTitleView();
        }
    }

    public void scroll(int position, float positionOffset) {
        // The integer width per tab is multiplied by the fractional position: a width of 1080 with
        // 3 tabs, position 1 and offset 0.5 gives 360 × 1.5 = 540. mTabCount must be non-zero, so
        // setTitles with a non-empty array has to come first.
        mTranslationX = getMeasuredWidth() / mTabCount * (position + positionOffset);

        // An offset of zero means the pager has settled, so the current tab, title colours and
        // drawables update only then.
        if (positionOffset == 0) {
            mCurrentPosition = position;
            changeTitleTextColor(position);
            updateDrawable();
        }
        invalidate();
    }

    public interface ItemClickListener {
        /**
         * 点击事件
         *
         * @param position position
         */
        void onItemClick(int position);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // Recomputed here because setTitles may have run before the view had a width.
        mTabWidth = mWidth / Math.max(1, mTabCount);
    }
}
