package com.obvalia.course.dialog;

import android.view.View;

import app.popup2.BasePopup;

/**
 * Click handler for the dialog frame; dismisses the held popup through
 * FrameViewHolder.dismissOnClick.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final BasePopup dialog;

    public DismissClickListener(BasePopup dialog, CourseClassDialog.DialogListener listener) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        FrameViewHolder.dismissOnClick(this.dialog, (CourseClassDialog.DialogListener) null, v);
    }
}
