/*
 * Sizes the course class popup's frame to the lesson count and makes a tap on the frame close the
 * popup. When the frame view is bound, a ListUpdateListener is subscribed to the dialog's lesson
 * list. Each list update then calls adjustLayout, which sets the frame height and installs the
 * frame's click listener.
 */
package com.obvalia.course.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.popup2.BasePopup;

import com.velraria.utils.DeviceUtils;

class FrameViewHolder extends BasePopup.ViewHolders.ViewHolder {

    private CourseClassDialog courseClassDialog;
    private Activity activity;
    private CourseClassDialog.DialogListener listener;

    FrameViewHolder(CourseClassDialog courseClassDialog, int resId, Activity activity, CourseClassDialog.DialogListener listener) {
        super(resId);
        this.courseClassDialog = courseClassDialog;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onGetView(final BasePopup dialog, final View view) {
        // A new update listener is registered each time this view is bound, and nothing here
        // unregisters it.
        this.courseClassDialog.getLessonList().registerOnListUpdateListener(new ListUpdateListener(this, view, activity, dialog, listener));
    }

    // 课时超过5个时固定弹窗高度, 否则自适应
    void adjustLayout(View view, Activity activity, BasePopup dialog, CourseClassDialog.DialogListener l) {
        // The cast assumes the frame's parent is a FrameLayout; other layout params would throw
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            // A frame with no params yet gets a 260dp width and wrap-content height, and the
            // height is then set below.
            params = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(260, activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (this.courseClassDialog.getLessonList().itemCount() <= 5) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.height = DeviceUtils.dpToPx(290, activity);
        }
        view.setLayoutParams(params);
        // The click listener is set again on every update. A tap on the frame dismisses the popup
        // and reports false, the same as the close icon.
        view.setOnClickListener(new DismissClickListener(dialog, l));
    }

    public static void dismissOnClick(BasePopup dialog, CourseClassDialog.DialogListener l, View v) {
        dialog.dismiss(true);
        if (l != null) {
            l.onAlertDlgClicked(false);
        }
    }
}
