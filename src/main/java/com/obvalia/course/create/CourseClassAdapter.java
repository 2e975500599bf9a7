/*
 * Lists course classes, one row per class, showing the class name, a colored student-count suffix
 * and the date range of its lessons. Callers add classes with addCourseClass, replace a class's
 * lessons with changeLessons, or empty the list with clear. changeLessons also recomputes the
 * class's start and end times from the lessons, and each of these calls rebinds the list. Each row
 * has a button that opens the lesson-time screen with the value from setLessonDuration. A long
 * press on a row asks for confirmation, then deletes the class on the server and removes it
 * locally only if that succeeds. The context must be an Activity, because both row actions cast it
 * to one.
 */
package com.obvalia.course.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.AlertDialogView;

import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.Lesson;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.velraria.utils.FormatUtils;
import com.velraria.utils.TimeUtils;

import java.util.ArrayList;

public class CourseClassAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Not final: it holds whatever the constructor receives, which may be null, and addCourseClass
     * creates a new list when it is null.
     */
    private ArrayList<CourseClass> mCourseClasses;
    /**
     * Passed to the lesson-time screen on each button click, and stays 0 until setLessonDuration
     * is called.
     */
    private int mLessonDuration;

    /**
     * Stores a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    private static class CourseClassViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvSetTime;
        private View vgContainer;
    }

    public CourseClassAdapter(Context context, ArrayList<CourseClass> courseClasses) {
        mContext = context;
        mCourseClasses = courseClasses;
    }

    /**
     * A null class is ignored; otherwise the class is appended and the list rebinds.
     */
    public void addCourseClass(CourseClass courseClass) {
        if (null != courseClass) {
            if (null == mCourseClasses) {
                mCourseClasses = new ArrayList<>();
            }
            mCourseClasses.add(courseClass);

            this.notifyDataSetChanged();
        }
    }

    /**
     * Only the first class whose id matches is updated, and the method returns right after. If no
     * class matches, or either list is null, nothing changes.
     */
    public void changeLessons(ArrayList<Lesson> lessons, long classId) {
        if (null != mCourseClasses && null != lessons) {
            for (CourseClass courseClass : mCourseClasses) {
                if (classId == courseClass.getCourseClassId()) {
                    // 0 means "not yet set" while scanning and "no schedule" afterwards, so an
                    // empty lesson list leaves start and end at 0 and the row shows the
                    // no-schedule text. For lessons starting at 300, 100 and 500, the scan gives
                    // start 300 and end 300, then start 100, then end 500.
                    long start = 0;
                    long end = 0;
                    for (Lesson lesson : lessons) {
                        if (start == 0) {
                            start = lesson.getStartTime();
                            end = lesson.getStartTime();
                        } else {
                            // Because start never exceeds end, a value that raises the end cannot
                            // also lower the start, so the minimum check runs only when the end
                            // did not grow.
                            if (lesson.getStartTime() > end) {
                                end = lesson.getStartTime();
                            } else {
                                if (lesson.getStartTime() < start) {
                                    start = lesson.getStartTime();
                                }
                            }
                        }
                    }
                    courseClass.setStartTime(start);
                    courseClass.setEndTime(end);
                    // The list is stored as given and is later handed to the lesson-time screen
                    // from the row's button.
                    courseClass.setLessons(lessons);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public void clear() {
        if (null != mCourseClasses) {
            mCourseClasses.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mCourseClasses == null ? 0 : mCourseClasses.size();
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list; when the list is null, getCount returns 0 and no row asks for
        // an item.
        return mCourseClasses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids: every item reports 0.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseClassViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new CourseClassViewHolder();
            // Inflated with no parent, so layout params declared on the item's root view are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_course_create_class, null);
            viewHolder.tvTitle = convertView.findViewById(CourseResourceIds.tvTitle);
            viewHolder.tvTime = convertView.findViewById(CourseResourceIds.tvTime);
            viewHolder.tvSetTime = convertView.findViewById(CourseResourceIds.tvSetTime);
            viewHolder.vgContainer = convertView.findViewById(CourseResourceIds.vgContainer);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CourseClassViewHolder) convertView.getTag();
        }

        CourseClass courseClass = (CourseClass) getItem(position);

        // setText replaces the previous row's title before the suffix is appended, so suffixes do
        // not pile up on recycled rows.
        viewHolder.tvTitle.setText(courseClass.getClassName());
        // A start time of 0 means no lessons have been scheduled, as set by changeLessons.
        if (courseClass.getStartTime() == 0) {
            viewHolder.tvTime.setText(mContext.getString(StringIds.course_create_class_set_schedule_no));

            String tmp = mContext.getString(StringIds.course_class_list_student_count_no);
            viewHolder.tvTitle.append(SpanUtils.getColoredText(0, tmp.length(),
                    tmp, mContext.getResources().getColor(ColorRes.main_yellow)));
        } else {
            String tmp = mContext.getString(StringIds.course_class_list_student_count, courseClass.getSellCount());
            viewHolder.tvTitle.append(SpanUtils.getColoredText(0, tmp.length(),
                    tmp, mContext.getResources().getColor(ColorRes.main_yellow)));
            // Times are stored in seconds and multiplied by 1000 to get milliseconds for
            // TimeUtils. A class whose first and last lessons fall on the same day shows one date;
            // otherwise it shows a start-to-end range.
            if (TimeUtils.isSameDay(courseClass.getStartTime() * 1000L, courseClass.getEndTime() * 1000L)) {
                long time = courseClass.getStartTime() * 1000L;
                viewHolder.tvTime.setText(FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(time), TimeUtils.getDayOfMonth(time)));
            } else {
                viewHolder.tvTime.setText(mContext.getString(StringIds.course_class_time_duration,
                        FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(courseClass.getStartTime() * 1000L), TimeUtils.getDayOfMonth(courseClass.getStartTime() * 1000L)),
                        FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(courseClass.getEndTime() * 1000L), TimeUtils.getDayOfMonth(courseClass.getEndTime() * 1000L))));
            }
        }

        viewHolder.tvSetTime.setVisibility(View.VISIBLE);
        // Passes the class's current lessons and mLessonDuration, with 1007 as the request code
        // the result comes back under.
        viewHolder.tvSetTime.setOnClickListener(v -> CreateCourseClassLessonTimeActivity.open((Activity) mContext, courseClass.getCourseId(), courseClass.getCourseClassId(),
                courseClass.getClassName(), mLessonDuration, courseClass.getLessons(), 1007));
        // Returns true so the long press is consumed. Deletion runs only after the user confirms
        // in the dialog.
        viewHolder.vgContainer.setOnLongClickListener(v -> {
            AlertDialogView.showDlg(mContext.getString(StringIds.course_class_delete_class_tip), (Activity) mContext, confirmed -> {
                if (confirmed) {
                    CourseOperation.deleteCourseClass(mContext, courseClass.getCourseId(), courseClass.getCourseClassId(), new CourseOperation.DeleteClassCallback() {
                        @Override
                        public void onDeleteClassSuccess() {
                            // The row leaves the local list only after the server reports success.
                            // On failure the reason is shown as a long toast and the list stays
                            // unchanged.
                            mCourseClasses.remove(courseClass);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onDeleteClassFailed(String reason) {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(reason);
                        }
                    });
                }
            });
            return true;
        });
        return convertView;
    }

    /**
     * Takes effect on the next click of any row's set-time button, because the listener reads this
     * field at click time.
     */
    public void setLessonDuration(int lessonDuration) {
        mLessonDuration = lessonDuration;
    }
}
