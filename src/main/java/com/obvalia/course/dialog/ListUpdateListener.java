/*
 * Connects lesson list updates to the frame's layout. It keeps the frame holder, its view, the
 * activity, the popup and the dialog listener, and on each list update passes them all to
 * FrameViewHolder.adjustLayout.
 */
package com.obvalia.course.dialog;

import android.app.Activity;
import android.view.View;

import app.popup2.BasePopup;

import cn.cydevex.data.list.ListDataSource;

public final class ListUpdateListener implements ListDataSource.ListUpdateListener {
    public final FrameViewHolder holder;
    public final View view;
    public final Activity activity;
    public final BasePopup dialog;
    private final CourseClassDialog.DialogListener listener;

    public ListUpdateListener(FrameViewHolder holder, View view, Activity activity, BasePopup dialog, CourseClassDialog.DialogListener listener) {
        this.holder = holder;
        this.view = view;
        this.activity = activity;
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * Each update runs adjustLayout again, so the frame height follows the current lesson count.
     */
    public final void onListUpdate() {
        this.holder.adjustLayout(this.view, this.activity, this.dialog, this.listener);
    }
}
