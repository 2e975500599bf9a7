/*
 * Click handler for the popup's close view: a tap passes the stored popup and the optional
 * listener to CloseViewHolder.dismissOnClick.
 */
package com.obvalia.course.dialog;

import android.view.View;

import app.popup2.BasePopup;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final BasePopup dialog;
    private final CourseClassDialog.DialogListener listener;

    public CloseButtonClickListener(BasePopup dialog, CourseClassDialog.DialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public final void onClick(View v) {
        CloseViewHolder.dismissOnClick(this.dialog, this.listener, v);
    }
}
