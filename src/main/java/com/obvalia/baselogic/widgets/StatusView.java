/*
 * Shows a single status icon inside a frame and chooses one of three drawable sizes from the
 * styled "type" attribute read at construction. The constructor starts with the offline icon of
 * the chosen style, and setData swaps in the online, busy or offline drawable of the same style.
 * The style is fixed once the view is built; only the icon changes afterwards. The only
 * constructor takes an AttributeSet, which matches inflation from layout XML.
 */
package com.obvalia.baselogic.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvalia.talk.baselogic.DrawableIds;
import com.obvalia.talk.baselogic.StyleableRes;
import com.obvalia.talk.profile.profile.ServicerStatus;
import com.velraria.utils.DeviceUtils;

/***
 * 头像Status
 */
public class StatusView extends FrameLayout {

    /***
     * 显示样式
     */
    private enum StatusViewType {
        /**
         * The integers 1 to 3 are the values the styleable "type" attribute is compared against in
         * typeOf.
         */
        kNormal(1), //标准样式

        kSmall(2),  //小样式

        kProfile(3); //个人详情样式

        private int mValue = 0;
        StatusViewType(int value) {
            mValue = value;
        }

        /**
         * Linear search over the values. Any unknown integer falls back to kNormal, so typeOf
         * never returns null.
         */
        public static StatusViewType typeOf(int value) {
            for (StatusViewType type : StatusViewType.values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return kNormal;
        }

        public int value() {
            return this.mValue;
        }

    }

    private ImageView ivStatus;
    private StatusViewType svType;

    public StatusView(Context context, AttributeSet attrs) {

        super(context, attrs);
        // Must run before the drawable is chosen below, because it sets svType, which every branch
        // here and in setData depends on.
        obtainViewType(context, attrs);
        ivStatus = new ImageView(context);
        if (svType.equals(StatusViewType.kNormal)) {
            ivStatus.setBackgroundResource(DrawableIds.flag_status_offline);
        } else if (svType.equals(StatusViewType.kSmall)) {
            ivStatus.setBackgroundResource(DrawableIds.flag_status_offline_small);
        } else if (svType.equals(StatusViewType.kProfile)) {
            ivStatus.setBackgroundResource(DrawableIds.flag_status_offline_profile);
        }

        // The icon wraps its drawable. The 1dp top padding set next shifts it down inside the
        // frame.
        ivStatus.setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(ivStatus);
        setPadding(0, DeviceUtils.dpToPx(1f, context), 0, 0);
    }

    private void obtainViewType(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.StatusViewType);
        if (null != typedArray) {

            // An absent attribute yields kNormal's value 1, which makes kNormal the default style.
            int type = typedArray.getInt(StyleableRes.StatusViewType_type, StatusViewType.kNormal.value());
            svType = StatusViewType.typeOf(type);
        }

        // Recycling returns the TypedArray to the framework, so it must not be read after this
        // call.
        typedArray.recycle();
    }

    public void setData(ServicerStatus status) {

        // A null status is ignored and the current icon stays.
        if (null == status) {
            return;
        }

        // Each case picks the drawable that matches both the status and the style fixed at
        // construction. A status outside the three cases leaves the icon unchanged.
        switch (status) {

            case kOnline:{
                if (svType.equals(StatusViewType.kNormal)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_online);
                } else if (svType.equals(StatusViewType.kSmall)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_online_small);
                } else if (svType.equals(StatusViewType.kProfile)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_online_profile);
                }

                break;
            }

            case kBusy:{
                if (svType.equals(StatusViewType.kNormal)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_busy);
                } else if (svType.equals(StatusViewType.kSmall)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_busy_small);
                } else if (svType.equals(StatusViewType.kProfile)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_busy_profile);
                }
                break;
            }

            case kOffline:{
                if (svType.equals(StatusViewType.kNormal)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_offline);
                } else if (svType.equals(StatusViewType.kSmall)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_offline_small);
                } else if (svType.equals(StatusViewType.kProfile)) {
                    ivStatus.setBackgroundResource(DrawableIds.flag_status_offline_profile);
                }
                break;
            }

        }
    }

}
