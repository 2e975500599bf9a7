/*
 * Lists days as rows, each showing a day label and a nested grid of that day's class slots bound
 * by a fresh OfficialClassScheduleAdapter. As the slot adapters' AppointmentListener, it gathers
 * each booked stamp. When the user finishes, it fetches the share picture for those stamps, opens
 * the share screen if the server asks, then closes the activity. It also listens to the schedule
 * list and redraws on updates, and mDays and weekdayNames are parallel lists that must stay
 * aligned.
 */
package com.obvalia.course.schedule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.toast.ToastActivityTracker;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.list.GridViewInScrollView;
import cn.cydevex.util.DateFormatter;
import cn.weldalor.im.picture.PictureMessageContent;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.share.OfficialClassAppointmentShareActivity;
import com.velraria.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 课程表格适配器
 */
public class ScheduleTableAdapter extends BaseAdapter implements
        ListDataSource.ListUpdateListener, OfficialClassScheduleAdapter.AppointmentListener {
    private final Activity mContext;
    /**
     * Stays null when the constructor gets no times, and null makes getCount return zero.
     */
    private ArrayList<Long> mDays;
    private final OfficialClassScheduleList scheduleList;
    private final ArrayList<String> weekdayNames = new ArrayList<>();
    private final Course mCourse;
    /**
     * Stamps of each slot booked while this adapter lives, in booking order; kept here because the
     * inner slot adapters are recreated on every bind.
     */
    private final ArrayList<Long> mAppointmentStamps;

    public ScheduleTableAdapter(Activity context, long[] timeslist, Course course,
                                OfficialClassScheduleList timeList) {
        mContext = context;
        scheduleList = timeList;
        mCourse = course;
        mAppointmentStamps = new ArrayList<>();
        // Registered at construction, so updates to scheduleList reach onListUpdate and redraw the
        // rows.
        scheduleList.registerOnListUpdateListener(this);

        // The constructor fills mDays and weekdayNames together so their indexes stay aligned.
        if (timeslist != null) {
            mDays = new ArrayList<>();
            for (long item : timeslist) {
                mDays.add(item);
                weekdayNames.add(DateFormatter.getWeekDay(mContext, TimeUtils.weekDay(item)));
            }
        }
    }

    @Override
    public int getCount() {
        if (mDays == null) {
            return 0;
        }
        return mDays.size();
    }

    @Override
    public Object getItem(int position) {
        return mDays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleTableViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ScheduleTableViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_schedule_table, null);
            viewHolder.tvWeekDay = convertView.findViewById(CourseResourceIds.tvWeekDay);
            viewHolder.tvScheduleSetting = convertView.findViewById(CourseResourceIds.tvScheduleSetting);
            viewHolder.gvSchedule = convertView.findViewById(CourseResourceIds.gvSchedule);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ScheduleTableViewHolder) convertView.getTag();
        }

        long day = (Long) getItem(position);
        // weekdayNames is read at the same position as mDays, so the two lists must have equal
        // length. The constructor and setDays keep them that way.
        String weekDay = TimeUtils.getTodayOrTomorrow(day) + "(" + weekdayNames.get(position) + ")";
        viewHolder.tvWeekDay.setText(weekDay);
        viewHolder.tvScheduleSetting.setVisibility(View.GONE);
        ArrayList<OfficialClassSchedule> schedules = scheduleList.getByDay(day);
        // A new slot adapter on every bind, with this as listener and the row label as its date
        // text, so booking callbacks land here.
        viewHolder.gvSchedule.setAdapter(new OfficialClassScheduleAdapter(mContext, mCourse.getId(),
                weekDay, scheduleList.getFilter(), schedules, this));

        return convertView;
    }

    @Override
    public void onAppointmentFinished() {
        // The progress overlay is dismissed in both callbacks below.
        ProgressHUD.showProgressHUB(mContext);
        // Sends all stamps gathered so far, so an empty list is sent if nothing was booked.
        OfficialDalreLixPictureHelper.getOfficialClassAppointmentSharePicture(mContext, mAppointmentStamps,
                mCourse.getId(), new OfficialDalreLixPictureHelper.SharePictureCallback() {
                    @Override
                    public void onGetSharePictureFailed(String msg) {
                        ProgressHUD.dismiss(mContext);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
                    }

                    @Override
                    public void onGetSharePictureSuccess(boolean needShare, PictureMessageContent content) {
                        ProgressHUD.dismiss(mContext);
                        // The share screen opens only when the server asks, and the activity
                        // finishes either way on success; a failure leaves the user on this screen
                        // with a toast.
                        if (needShare) {
                            OfficialClassAppointmentShareActivity.open(mContext,
                                    mCourse, content);
                        }
                        mContext.finish();
                    }
                });
    }

    @Override
    public void onAppointmentSuccess(long stamp) {
        // Stamps are appended without any duplicate check.
        mAppointmentStamps.add(stamp);
    }

    @Override
    public void onListUpdate() {
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, rebuilding each day's slot adapter from scheduleList.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setDays(ArrayList<Long> alDays) {
        // Both lists are cleared and refilled together to keep their indexes aligned; a null or
        // empty input leaves zero rows.
        weekdayNames.clear();
        if (mDays == null) {
            mDays = new ArrayList<>();
        } else {
            mDays.clear();
        }

        if (alDays != null && alDays.size() > 0) {
            for (Long day : alDays) {
                mDays.add(day);
                weekdayNames.add(DateFormatter.getWeekDay(mContext, TimeUtils.weekDay(day)));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Cached on the row view via setTag so recycled rows skip findViewById.
     */
    private static class ScheduleTableViewHolder {
        TextView tvWeekDay;
        TextView tvScheduleSetting;
        GridViewInScrollView gvSchedule;
    }
}
