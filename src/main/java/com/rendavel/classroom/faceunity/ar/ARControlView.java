/*
 * Builds a sliding panel that hosts the sticker grid and sizes it from the screen dimensions. The
 * constructor reads the portrait attribute, inflates the matching layout, and then initView sizes
 * the sticker view and wires the close button and blank area to hidePanel. showPanel passes the
 * computed item size and column count to the sticker view before making the panel visible. A
 * listener given to setOnFaceUnityControlListener is stored and forwarded to the sticker view.
 */
package com.rendavel.classroom.faceunity.ar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.face.EffectCallback;
import layout.IdResources;
import app.layout.LayoutIds;
import layout.StyleResources;

import com.velraria.utils.DeviceUtils;

import sticker.FaceUnityControlAware;

public class ARControlView extends FrameLayout implements FaceUnityControlAware {
    /**
     * Rows of stickers the panel is sized to show; the fractional value leaves part of a row
     * visible. It is used both to derive the landscape item size and the portrait panel height.
     */
    private static final float sStickerRowsInView = 4.7f;
    private static final int sColumnCountInLandscapeMode = 4;
    private static final int sColumnCountInPortraitMode = 5;
    private ARStickerView mARStickerView;
    private final boolean isPortrait;

    private EffectCallback mOnFaceUnityControlListener = null;


    public ARControlView(Context context) {
        this(context, null);
    }

    public ARControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ARControlView(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        TypedArray ta = context.obtainStyledAttributes(atts, StyleResources.ARControlView);
        isPortrait = ta.getBoolean(StyleResources.ARControlView_portrait, false);
        ta.recycle();

        if (isPortrait) {
            LayoutInflater.from(context).inflate(LayoutIds.layout_ar_control_portrait, this);
        } else {
            LayoutInflater.from(context).inflate(LayoutIds.layout_ar_control, this);
        }
        initView();
    }


    /**
     * The portrait panel height is 55dp plus 4.7 item heights. For example, with a 200px item the
     * result is 940px plus 55dp, truncated to an int.
     */
    private int calculateStickerViewHeight() {
        int height = DeviceUtils.dpToPx(55, getContext());
        int itemHeight = (int) (calculateStickerViewScale() * sStickerRowsInView);
        return height + itemHeight;
    }

    /**
     * The result is the side of one square sticker cell in px. In portrait, both operands are int,
     * so the division truncates: a screen width of 1080px minus 60px for 20dp at 3x gives 1020 / 5
     * = 204. In landscape, the height left after 55dp and the status bar is divided by 4.7 as a
     * float.
     */
    private float calculateStickerViewScale() {
        if(isPortrait) {
            final float EDGE_OFFSETS = 20f;
            int parentWidth = DeviceUtils.getDeviceScreenWidth(getContext()) - DeviceUtils.dpToPx(EDGE_OFFSETS, getContext());
            return parentWidth / sColumnCountInPortraitMode;
        } else {
            int parentHeight = DeviceUtils.getDeviceScreenHeight(getContext()) - DeviceUtils.dpToPx(55, getContext()) - DeviceUtils.getStatusBarHeight(getContext());
            return parentHeight / sStickerRowsInView;
        }
    }

    /**
     * The landscape panel width is four cells plus 20dp. For example, a 200px cell gives 800px
     * plus 20dp.
     */
    private int calculateStickerViewWidth() {
        float itemWidth = calculateStickerViewScale();
        return (int) ((itemWidth * sColumnCountInLandscapeMode) + DeviceUtils.dpToPx(20, getContext()));
    }

    private void initView() {
        mARStickerView = findViewById(IdResources.arStickerView);
        if (isPortrait) {
            // Portrait fixes the height and fills the width, while landscape fixes the width and
            // fills the height, so the grid scrolls along the other axis.
            mARStickerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, calculateStickerViewHeight()));
        } else {
            mARStickerView.setLayoutParams(new LinearLayout.LayoutParams(calculateStickerViewWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The listener forwarded here is whatever is stored at construction; later calls to
        // setOnFaceUnityControlListener forward it again.
        mARStickerView.setOnFaceUnityControlListener(mOnFaceUnityControlListener);
        mARStickerView.setOnClickClose(this::hidePanel);
        // A tap outside the sticker area hides the panel, just as the close button does.
        findViewById(IdResources.viewBlank)
                .setOnClickListener(v -> hidePanel());
    }

    /**
     * Only visibility changes; the grid, its adapter and the selection stay as they are for the
     * next showPanel.
     */
    public void hidePanel() {
        setVisibility(GONE);
    }

    @Override
    public void setOnFaceUnityControlListener(EffectCallback listener) {
        mOnFaceUnityControlListener = listener;
        if(mARStickerView!= null) {
            mARStickerView.setOnFaceUnityControlListener(listener);
        }
    }

    public void showPanel() {
        // The scale is recomputed on every show, but ARStickerView ignores the call once its list
        // has loaded, so the first successful sizing stays.
        mARStickerView.initStickerListView((int) calculateStickerViewScale(), isPortrait ? sColumnCountInPortraitMode : sColumnCountInLandscapeMode);
        setVisibility(VISIBLE);
    }
}
