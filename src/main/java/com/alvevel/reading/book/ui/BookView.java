/*
 * Book-shaped container showing a rounded-corner cover image, an optional mask image over it and a
 * shadow background, with its height derived from its width. Its child views come from the
 * book_view layout, inflated in onFinishInflate, so until then setBookCover and setMask return
 * without doing anything.
 */
package com.alvevel.reading.book.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageLoaderFactory;

import com.alvevel.reading.DimenIds;
import com.alvevel.reading.DrawableIds;
import com.alvevel.reading.LayoutRes;
import com.alvevel.reading.ViewIds;
import v2.ResourceUtils;

public class BookView extends ConstraintLayout {
    /**
     * Height-to-width ratio; getTotalHeightByWidth truncates the product, e.g. width 100 gives
     * 115.53398 and so height 115.
     */
    public static final float HEIGHT_WIDHT_RADIO = 1.1553398f;
    ImageView imgMask;
    BookCornerImageView imgCover;

    public BookView(Context context) {
        super(context);
        init();
    }

    public BookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public static int getTotalHeightByWidth(int width) {
        return (int)(width * HEIGHT_WIDHT_RADIO);
    }

    private void init() {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(ImageLoaderFactory.INSTANCE.getInstance().loadLocalCompatImage(getContext(), DrawableIds.bg_book_shadow));
        setBackgroundDrawable(bitmapDrawable);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(LayoutRes.book_view, this, true);

        imgCover = findViewById(ViewIds.img_cover);
        imgMask = findViewById(ViewIds.img_mask);
        // One dimension value becomes the radius of all four cover corners.
        int cornerRadius = (int) ResourceUtils.getDimension(getContext(), DimenIds.space_12);
        imgCover.setCorner(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    private int mDesiredWidth;

    /**
     * A width set through setWidth overrides the parent's size. A positive width fixes both
     * dimensions exactly, so children are measured against the derived height; a width of 0 with
     * no desired width falls back to ordinary measuring.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mDesiredWidth > 0) {
            width = mDesiredWidth;
        }
        if (width > 0) {
            int height = getTotalHeightByWidth(width);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setBookCover(String url) {
        if (imgCover == null) {
            return;
        }

        // If loading the remote cover runs out of memory, the bundled default cover is shown
        // instead.
        try {
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(url, imgCover, DrawableIds.book_default_cover);
        } catch (java.lang.OutOfMemoryError e) {
            ImageLoaderFactory.INSTANCE.getInstance().displayLocalImage(DrawableIds.book_default_cover, imgCover);
        }
    }

    /**
     * A resource id of 0 hides the mask view; any other id shows it with that image.
     */
    public void setMask(int res) {
        if (imgMask != null) {
            if (res == 0) {
                imgMask.setVisibility(GONE);
            } else {
                imgMask.setVisibility(View.VISIBLE);
                imgMask.setImageResource(res);
            }
        }
    }

    /**
     * Stores the width used by onMeasure and requests layout so it takes effect; 0 or a negative
     * value returns to using the parent's width.
     */
    public void setWidth(int width) {
        mDesiredWidth = width;
        requestLayout();
    }
}
