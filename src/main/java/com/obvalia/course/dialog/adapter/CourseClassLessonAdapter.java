/*
 * Renders each lesson as a list row with its 1-based number, title and schedule. getItemView
 * inflates a row once, caches its four text views in a LessonViewHolder stored as the row's tag,
 * and reuses that holder when the list recycles the row. A lesson with a start time of 0 shows the
 * no-schedule text and hides the time view. Any other lesson shows its start date and a
 * start-to-end time range.
 */
package com.obvalia.course.dialog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.velraria.utils.TimeUtils;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Lesson;

import java.util.Locale;

/**
 * 课时适配器
 */
public class CourseClassLessonAdapter extends ListDataAdapter {
    public CourseClassLessonAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(int position, View convertView, ViewGroup viewGroup) {
        LessonViewHolder lessonViewHolder;
        // Only a new row is inflated and tagged; a recycled convertView already carries its
        // holder, and the tag is read back below in both cases.
        if (convertView == null) {
            lessonViewHolder = new LessonViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.rendavel_course_view_item_class_lesson, null);
            lessonViewHolder.setTvSeries(convertView.findViewById(CourseResourceIds.tvSeries));
            lessonViewHolder.setTvDate(convertView.findViewById(CourseResourceIds.tvDate));
            lessonViewHolder.setTvTime(convertView.findViewById(CourseResourceIds.tvTime));
            lessonViewHolder.setTvTitle(convertView.findViewById(CourseResourceIds.tvTitle));

            convertView.setTag(lessonViewHolder);
        }
        lessonViewHolder = (LessonViewHolder) convertView.getTag();
        // The cast assumes the data source holds Lesson items.
        Lesson lesson = (Lesson) getItem(position);

        lessonViewHolder.getTvTitle().setText(lesson.getTitle());

        // Positions start at zero, so the first row shows 1 and the sixth shows 6.
        lessonViewHolder.getTvSeries().setText((String.format(Locale.getDefault(), "%d", position + 1)));


        if (lesson.getStartTime() == 0) {
            // GONE removes the time view from the layout. The other branch sets it VISIBLE again
            // because a recycled row may still have it hidden.
            lessonViewHolder.getTvTime().setVisibility(View.GONE);
            lessonViewHolder.getTvDate().setText(mContext.getString(StringIds.course_create_class_set_schedule_no));
        } else {
            //设置时间
            lessonViewHolder.getTvTime().setVisibility(View.VISIBLE);
            // Stored times are multiplied by 1000 before formatting, so they are treated as
            // seconds. For example, 1700000000 is formatted as 1700000000000 ms.
            lessonViewHolder.getTvDate().setText(TimeUtils.getTimeStr(lesson.getStartTime() * 1000, "MM-dd"));
            // The duration string gets two arguments, the start and the end time, each formatted
            // as HH:mm.
            lessonViewHolder.getTvTime().setText(mContext.getString(StringIds.course_class_time_duration,
                    TimeUtils.getTimeStr(lesson.getStartTime() * 1000, "HH:mm"),
                    TimeUtils.getTimeStr(lesson.getEndTime() * 1000, "HH:mm")));

        }

        return convertView;
    }

    /**
     * Per-row cache of the four text views, filled once at inflation and kept as the row's tag.
     */
    private static class LessonViewHolder {
        private TextView tvDate;
        private TextView tvSeries;
        private TextView tvTime;
        private TextView tvTitle;

        private TextView getTvDate() {
            return tvDate;
        }

        private void setTvDate(TextView tvDate) {
            this.tvDate = tvDate;
        }

        private TextView getTvSeries() {
            return tvSeries;
        }

        private void setTvSeries(TextView tvSeries) {
            this.tvSeries = tvSeries;
        }

        private TextView getTvTime() {
            return tvTime;
        }

        private void setTvTime(TextView tvTime) {
            this.tvTime = tvTime;
        }

        private TextView getTvTitle() {
            return tvTitle;
        }

        private void setTvTitle(TextView tvTitle) {
            this.tvTitle = tvTitle;
        }
    }
}
