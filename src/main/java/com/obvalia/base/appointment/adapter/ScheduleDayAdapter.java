/*
 * Lists the days of a timetable, one row per timestamp, each with a caption and a grid of that
 * day's schedule slots. The adapter registers itself with the CurriculumTableQuery when it is
 * built, so each update to that query redraws the rows. Each bind asks the query for the day's
 * schedules and passes them, with the course id, course name, filter and reserve type, to a fresh
 * ScheduleItemAdapter for the row's grid. Weekday names are worked out once per day in the
 * constructor or setDays and kept in weekdayNames beside mDays.
 */
package com.obvalia.base.appointment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.list.GridViewInScrollView;
import cn.cydevex.util.DateFormatter;

import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.model.CurriculumTableQuery;
import com.obvalia.base.appointment.module.Schedule;
import com.velraria.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ScheduleDayAdapter extends BaseAdapter implements ListDataSource.ListUpdateListener{
    private final Activity mContext;
    private final CurriculumTableQuery scheduleList;
    private final ArrayList<String> weekdayNames = new ArrayList<>();
    /**
     * Null until days are given; while it is null the list reports zero rows.
     */
    private ArrayList<Long> mDays;
    private final long courseId;
    private final String courseName;

    public ScheduleDayAdapter(Activity context, final long[] days, long courseId, final String courseName,
                              final CurriculumTableQuery scheduleList) {
        mContext = context;
        this.scheduleList = scheduleList;
        this.courseId = courseId;
        this.courseName = courseName;
        // From here on, each list update on the query calls onListUpdate, which redraws the rows.
        this.scheduleList.registerOnListUpdateListener(this);

        if (days != null) {
            mDays = new ArrayList<>();
            for (long day : days) {
                mDays.add(day);
                weekdayNames.add(DateFormatter.getWeekDay(mContext, TimeUtils.weekDay(day)));
            }
        }
    }

    @Override
    public int getCount() {
        return mDays == null ? 0 : mDays.size();
    }

    @Override
    public Object getItem(int position) {
        return mDays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        DayViewHolder h;
        if (convertView == null) {
            h = new DayViewHolder();
            view = LayoutInflater.from(mContext).inflate(LayoutResources.view_item_schedule_table, null);
            h.tvWeekDay = view.findViewById(AppointmentViewIds.tvWeekDay);
            h.tvScheduleSetting = view.findViewById(AppointmentViewIds.tvScheduleSetting);
            h.gvSchedule = view.findViewById(AppointmentViewIds.gvSchedule);
            view.setTag(h);
        } else {
            view = convertView;
            h = (DayViewHolder) view.getTag();
        }
        // getItem returns a boxed Long, and the cast unboxes it to the day's timestamp.
        long stamp = (long) getItem(position);
        // weekdayNames is filled alongside mDays, and here it is indexed by position, so the two
        // lists must stay the same length.
        h.tvWeekDay.setText(String.format(Locale.getDefault(), "%s(%s)", TimeUtils.getTodayOrTomorrow(stamp), weekdayNames.get(position)));

        // The setting label is hidden on every bind, so a recycled row never shows it.
        h.tvScheduleSetting.setVisibility(View.GONE);
        // A new grid adapter on each bind means the row shows the query's current slots, filter
        // and reserve type for its day.
        ArrayList<Schedule> schedules = scheduleList.getByDay(stamp);
        h.gvSchedule.setAdapter(new ScheduleItemAdapter(mContext, courseName, courseId, scheduleList.getFilter(), scheduleList.getReserveType(), schedules));

        return view;
    }

    @Override
    public void onListUpdate() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setDays(ArrayList<Long> days) {
        // Both lists are cleared together, which keeps them the same length; passing null or an
        // empty list leaves zero rows.
        weekdayNames.clear();
        if (mDays == null) {
            mDays = new ArrayList<>();
        } else {
            mDays.clear();
        }

        if (days != null && days.size() > 0) {
            for (long day : days) {
                mDays.add(day);

                int week = TimeUtils.weekDay(day);
                weekdayNames.add(DateFormatter.getWeekDay(mContext, week));
            }
        }

        notifyDataSetChanged();
    }

    private static class DayViewHolder {
        TextView tvWeekDay;
        TextView tvScheduleSetting;
        GridViewInScrollView gvSchedule;
    }
}
