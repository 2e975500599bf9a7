/*
 * Binds a caller-owned lesson list to rows that show a 1-based number, the title, and either a
 * set-time prompt or the date and time span. Tapping the time row passes the position and current
 * start time to the listener. That listener is expected to call setLessonTime, which edits the
 * shared list and refreshes the rows. The list is stored as given, so edits made here are visible
 * to the code that owns it.
 */
package com.obvalia.course.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velraria.utils.TimeUtils;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Lesson;

import java.util.ArrayList;
import java.util.Locale;

public class LessonTimeAdapter extends BaseAdapter {

    private final ArrayList<Lesson> mLessons;
    private final Context mContext;
    private final OnLessonClickListener mItemClick;

    public LessonTimeAdapter(Context context, ArrayList<Lesson> lessons, OnLessonClickListener itemClick) {
        this.mContext = context;
        this.mLessons = lessons;
        this.mItemClick = itemClick;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing in getCount.
        if (null == mLessons){
            return 0;
        }
        return mLessons.size();
    }

    @Override
    public Object getItem(int position) {
        return mLessons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LessonTimeViewHolder vh;
        if (null == convertView) {
            vh = new LessonTimeViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_create_course_class_lesson_time, null);
            vh.tvSeries = convertView.findViewById(CourseResourceIds.tvSeries);
            vh.tvTitle = convertView.findViewById(CourseResourceIds.tvTitle);
            vh.tvTime = convertView.findViewById(CourseResourceIds.tvTime);
            convertView.setTag(vh);
        } else {
            vh = (LessonTimeViewHolder) convertView.getTag();
        }

        Lesson lesson = mLessons.get(position);
        vh.tvSeries.setText(String.format(Locale.getDefault(), "%d", position + 1));
        vh.tvTitle.setText(lesson.getTitle());
        // Lessons with start time 0 are unscheduled and show the set-time prompt instead of a
        // time.
        if (lesson.getStartTime() == 0) {
            vh.tvTime.setText(mContext.getString(StringIds.course_create_class_add_schedule_click_set_time));
        } else {
            // Stored seconds are multiplied by 1000 for TimeUtils. The text shows as "MM-dd", four
            // spaces, then "HH:mm -HH:mm" for the start and end.
            vh.tvTime.setText(String.format(Locale.getDefault(),"%s    ", TimeUtils.getTimeStr(lesson.getStartTime() * 1000, "MM-dd")));
            vh.tvTime.append(TimeUtils.getTimeStr(lesson.getStartTime() * 1000, "HH:mm") + " -" + TimeUtils.getTimeStr(lesson.getEndTime() * 1000, "HH:mm"));
        }
        vh.tvTime.setOnClickListener(v -> {
            if (null != mItemClick){
                // The start time is captured at bind time. After setLessonTime,
                // notifyDataSetChanged rebinds the row with the new value.
                mItemClick.onLessonClick(position, lesson.getStartTime());
            }
        });
        return convertView;
    }

    public void setLessonTime(int position, long time, int lessonDuration){
        // A null list or a position past the end is ignored. The end is the start plus the
        // duration, so a start of 1000 with duration 1800 ends at 2800.
        if (null != mLessons && position < mLessons.size()){
            mLessons.get(position).setStartTime(time);
            mLessons.get(position).setEndTime(time + lessonDuration);
            notifyDataSetChanged();
        }
    }

    private static class LessonTimeViewHolder {
        private TextView tvSeries;
        private TextView tvTitle;
        private TextView tvTime;
    }

    public interface OnLessonClickListener{
        void onLessonClick(int position, long time);
    }
}
