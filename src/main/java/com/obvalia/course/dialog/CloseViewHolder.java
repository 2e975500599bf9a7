/*
 * Binds the popup's close icon. When the view is bound it gets a CloseButtonClickListener, and a
 * tap dismisses the popup and then reports a negative click.
 */
package com.obvalia.course.dialog;

import android.view.View;

import app.popup2.BasePopup;

class CloseViewHolder extends BasePopup.ViewHolders.ViewHolder {
    private CourseClassDialog courseClassDialog;
    private CourseClassDialog.DialogListener listener;

    CloseViewHolder(CourseClassDialog courseClassDialog, int resId, CourseClassDialog.DialogListener listener) {
        super(resId);
        this.courseClassDialog = courseClassDialog;
        this.listener = listener;
    }

    @Override
    public void onGetView(BasePopup dialog, View view) {
        view.setOnClickListener(new CloseButtonClickListener(dialog, listener));
    }

    /**
     * Dismisses first, then calls the listener with false. A null listener only skips the
     * callback.
     */
    public static void dismissOnClick(BasePopup dialog, CourseClassDialog.DialogListener l, View v) {
        dialog.dismiss(true);
        if (l != null) {
            l.onAlertDlgClicked(false);
        }
    }
}
