/*
 * Popup that lists the lessons of one class. The constructor builds a LessonList for the class id
 * and an adapter over it. It then registers view holders for the frame, the list view and the
 * close icon, and makes the popup cancelable. show() displays the popup and then refreshes the
 * list. List updates reach FrameViewHolder through ListUpdateListener, which resizes the frame.
 */
package com.obvalia.course.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import app.popup2.BasePopup;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.dialog.adapter.CourseClassLessonAdapter;
import com.obvalia.course.list.LessonList;

/**
 * 课程详情课时列表
 */
public class CourseClassDialog extends BasePopup {

    private final CourseClassLessonAdapter mAdapter;
    private final LessonList mCourseClassLessonList;

    public CourseClassDialog(Activity activity, long classId, final DialogListener listener) {
        super(activity, LayoutIds.view_course_class_dialog);
        mCourseClassLessonList = new LessonList(classId);
        mAdapter = new CourseClassLessonAdapter(activity, mCourseClassLessonList);

        // The list and adapter are assigned above so these holders can reach them through
        // getLessonList and mAdapter when their views are bound.
        addViewHolder(new FrameViewHolder(this, CourseResourceIds.alertDlgFrame, activity, listener));
        addViewHolder(new BasePopup.ViewHolders.ViewHolder(CourseResourceIds.lvLesson) {
            @Override
            public void onGetView(BasePopup dialog, View view) {
                ListView listView = (ListView) view;
                listView.setAdapter(mAdapter);
            }
        });
        addViewHolder(new CloseViewHolder(this, CourseResourceIds.imvClose, listener));
        setCancelAble(true);
    }

    LessonList getLessonList() {
        return mCourseClassLessonList;
    }

    public static CourseClassDialog showDlg(Activity activity, long classId, DialogListener listener) {
        CourseClassDialog dialog = new CourseClassDialog(activity, classId, listener);
        dialog.show();
        return dialog;
    }


    @Override
    public void show() {
        super.show();
        // The lessons are reloaded on every show, not only once at construction.
        mCourseClassLessonList.refresh();
    }


    /**
     * Callback for taps that close the dialog; the frame and the close icon both report false.
     */
    public interface DialogListener {
        void onAlertDlgClicked(boolean positive);
    }
}
