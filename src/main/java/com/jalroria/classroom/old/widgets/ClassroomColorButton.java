/*
 * A paint-colour button: it inflates a layout holding a paint icon over a background image.
 * setPaintColor tints the icon with an opaque version of the given colour, and setSelected shows
 * or hides both images together.
 */
package com.jalroria.classroom.old.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.media2.BitmapUtil;

import com.jalroria.classroom.DrawableIds;
import com.jalroria.classroom.LayoutIds;
import com.jalroria.classroom.ViewIds;

import v2.ResourceUtils;

public class ClassroomColorButton extends FrameLayout {

    private ImageView imgButtonPaint;
    private ImageView imgButtonPaintBackground;

    public ClassroomColorButton(Context context) {
        this(context, null);
    }

    public ClassroomColorButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassroomColorButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context);
    }

    public ClassroomColorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflate(context);
    }

    /**
     * Both constructors call this, so the two image fields are filled right after the superclass
     * is built and stay non-null for the other methods, as long as the layout contains both ids.
     */
    private void inflate(Context context) {
        LayoutInflater.from(context).inflate(LayoutIds.view_classroom_color_button, this);

        imgButtonPaint = findViewById(ViewIds.img_button_paint);
        imgButtonPaintBackground = findViewById(ViewIds.img_button_paint_background);
    }

    /**
     * The drawable is mutated before tinting so the tint stays on this instance and is not shared
     * with other users of the same resource. OR-ing with 0xff000000 forces full alpha, so
     * 0x00FF0000 becomes 0xFFFF0000 and a colour passed without an alpha byte still shows.
     */
    public void setPaintColor(int color) {
        Drawable drawablePaint = ResourceUtils.getDrawable(getContext(), DrawableIds.classroom_whiteboard_control_paint);
        imgButtonPaint.setImageDrawable(BitmapUtil.tintDrawable(drawablePaint.mutate(), 0xff000000 | color));
    }

    /**
     * Unselected hides both images as INVISIBLE rather than GONE, so the button keeps its size and
     * its neighbours do not shift.
     */
    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            imgButtonPaint.setVisibility(VISIBLE);
            imgButtonPaintBackground.setVisibility(VISIBLE);
        } else {
            imgButtonPaint.setVisibility(INVISIBLE);
            imgButtonPaintBackground.setVisibility(INVISIBLE);
        }
    }

}
