/*
 * Lays out a button from an inflated layout holding an icon image and a text label, with setters
 * that pass an icon, text colour or title straight to those child views.
 */
package cn.obvalia.customer.afterclass.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.obvalia.junior.afterclass.AfterClassViewIds;
import cn.obvalia.junior.afterclass.LayoutIds;

public class OrderButtonView extends FrameLayout {
    private ImageView imvPlay;
    private TextView tvText;

    public OrderButtonView(Context context) {
        this(context, null);
    }

    public OrderButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor path ends in init, so the child views are found before any setter can
        // be called.
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public OrderButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The inflated children are attached to this FrameLayout, which is why findViewById on
        // this view can find them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.view_order_button, this);
        imvPlay = findViewById(AfterClassViewIds.imvPlay);
        tvText  = findViewById(AfterClassViewIds.tvText);
    }

    public void setIcon(Drawable drawable) {
        imvPlay.setImageDrawable(drawable);
    }

    public void setTextColor(int color) {
        tvText.setTextColor(color);
    }

    public void setTitle(String title) {
        tvText.setText(title);
    }
}
