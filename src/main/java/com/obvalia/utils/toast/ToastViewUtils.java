/*
 * Gives a toast's message text symmetric padding that becomes the only spacing around it; nothing
 * happens when the view is null or has no android.R.id.message child.
 */
package com.obvalia.utils.toast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class ToastViewUtils {

    
    public static void setToastViewPadding(View toastView, int verticalPadding, int horizontalPadding) {
        if (toastView == null) {
            return;
        }
        TextView messageTextView = toastView.findViewById(android.R.id.message);
        if (messageTextView != null) {
            // The outer view's padding and the TextView's margins are zeroed first so they do not
            // add to the new padding.
            toastView.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = messageTextView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                marginLayoutParams.topMargin = 0;
                marginLayoutParams.bottomMargin = 0;
                marginLayoutParams.leftMargin = 0;
                marginLayoutParams.rightMargin = 0;
            }
            // Vertical goes to top and bottom, horizontal to left and right: (10, 20) gives left
            // 20, top 10, right 20, bottom 10.
            messageTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }



}
