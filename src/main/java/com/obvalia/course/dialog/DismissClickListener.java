/*
 * Click handler set on the dialog's frame view: a tap passes the stored popup and the optional
 * listener to FrameViewHolder.dismissOnClick.
 */
package com.obvalia.course.dialog;

import android.view.View;

import app.popup2.BasePopup;

public final class DismissClickListener implements View.OnClickListener {
    public final BasePopup dialog;
    private final CourseClassDialog.DialogListener listener;

    public DismissClickListener(BasePopup dialog, CourseClassDialog.DialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    public final void onClick(View v) {
        FrameViewHolder.dismissOnClick(this.dialog, this.listener, v);
    }
}
