/*
 * A menu row view that inflates one of two layouts: the pad layout when
 * DeviceUtils.isOver7d5InchDevice is true, the normal one otherwise. It exposes setters for the
 * label text and for a selected state, which is shown only through text color.
 */
package com.rendavel.syvetor.mrd.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendavel.syvetor.LayoutIds;
import com.rendavel.syvetor.ViewIds;
import com.velraria.utils.DeviceUtils;

public class MrdMenuItemView extends RelativeLayout {
    private TextView tvName;

    public MrdMenuItemView(Context context) {
        super(context);
        initLayout();
    }

    /**
     * Every constructor calls this, so tvName is set before setName or setItemSelected can be
     * used.
     */
    private void initLayout() {
        boolean isPad = DeviceUtils.isOver7d5InchDevice(getContext());
        LayoutInflater.from(getContext()).inflate(isPad ? LayoutIds.mrd_menu_item_pad : LayoutIds.mrd_menu_item, this);
        tvName = findViewById(ViewIds.tvName);
    }

    public MrdMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public MrdMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public void setItemSelected(boolean selected) {
        if (selected) {
            // Opaque ARGB text colors, one for the selected state and one for the unselected
            // state. No other styling changes.
            tvName.setTextColor(0xFF10A4FF);
        } else {
            tvName.setTextColor(0xFF555555);
        }
    }

    public void setName(String name) {
        tvName.setText(name);
    }
}
