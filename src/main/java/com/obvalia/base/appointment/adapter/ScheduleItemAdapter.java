/*
 * Fills a grid with one cell per Schedule showing its reserve time, and books a trial class when a
 * cell is confirmed. A tap sends a back press to any open AlertDialogView, logs a tracking event,
 * and asks for confirmation with the course title and the slot time. On confirm it calls
 * AppointmentHelper.appointOfficialCourse with the course id, filter, reserve type and slot stamp.
 * A failure shows the error as a short toast, while a success shows a one-button dialog whose
 * confirm sets RESULT_OK on the hosting Activity and finishes it. Cancelling only logs an event.
 */
package com.obvalia.base.appointment.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.appointment.AppointmentHelper;
import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.util.DateFormatter;

import com.obvalia.base.appointment.AppointmentColors;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.DrawableResources;
import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.base.appointment.StringResources;
import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.data.EventReporter;

import java.util.ArrayList;

/**
 * 展示课表单项的适配器
 */
public class ScheduleItemAdapter extends BaseAdapter {
    private final Activity mContext;
    /**
     * Held as passed in, without copying; a null list yields an empty grid.
     */
    private final ArrayList<Schedule> mSchedules;
    private final long mCourseId;
    private final String mTitle;
    /**
     * mFilter and mReserveType are not used for display; they are only passed on to the booking
     * call.
     */
    private final int mFilter;
    private final int mReserveType;

    public ScheduleItemAdapter(
            Activity context, String courseName, long courseId, int filter, int reserveType,
            ArrayList<Schedule> schedules) {
        mFilter = filter;
        mReserveType = reserveType;
        mContext = context;
        mSchedules = schedules;
        mCourseId = courseId;
        mTitle = courseName;
    }

    @Override
    public int getCount() {
        return mSchedules == null ? 0 : mSchedules.size();
    }

    @Override
    public Object getItem(int position) {
        return mSchedules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ScheduleItemViewHolder h;
        if (convertView == null) {
            h = new ScheduleItemViewHolder();
            view = LayoutInflater.from(mContext).inflate(LayoutResources.view_item_schedule_item_other, null);
            h.tvItem = view.findViewById(AppointmentViewIds.tvItem);
            h.pvAvatar = view.findViewById(AppointmentViewIds.pvAvatar);
            h.rootView = view.findViewById(AppointmentViewIds.rootView);
            // The avatar is hidden once, when the cell is inflated. Recycled cells keep that state
            // because nothing here shows the avatar again.
            h.pvAvatar.setVisibility(View.GONE);
            view.setTag(h);
        } else {
            view = convertView;
            h = (ScheduleItemViewHolder) convertView.getTag();
        }
        final Schedule schedule = (Schedule) getItem(position);
        // Background and text color are reset on every bind, so every cell looks the same
        // whichever view it reuses.
        h.rootView.setBackgroundResource(DrawableResources.bg_servicer_reserve_selected_myself);
        h.tvItem.setTextColor(mContext.getResources().getColor(AppointmentColors.main_green));

        h.tvItem.setText(schedule.reserveTime());
        h.rootView.setOnClickListener(v -> {
            // Any dialog already showing for this Activity is sent a back press before the
            // confirmation opens.
            if (AlertDialogView.isShowing(mContext)) {
                AlertDialogView.onBackPressed(mContext);
            }

            EventReporter.reportEvent(mContext, "Demo_Appoint_Page", "点击时间");

            // The stamp is multiplied by 1000 before formatting, so it is held in seconds: a stamp
            // of 3600 is formatted as 3,600,000 milliseconds.
            AlertDialogView dlg = AlertDialogView.showDlg(
                    mContext.getString(StringResources.free_trial_schedule_confirm_dialog_title),
                    mContext.getString(
                            StringResources.free_trial_schedule_confirm_dialog_content,
                            mTitle,
                            DateFormatter.generalTime(schedule.getStamp() * 1000L)),
                    mContext,
                    yes -> {
                        if (yes) {
                            EventReporter.reportEvent(mContext, "Demo_Appoint_Page", "弹框点击确认预约");
                            // The booking call gets the raw stamp in seconds, not the millisecond
                            // value used for display.
                            AppointmentHelper.appointOfficialCourse(mContext, mCourseId, mFilter, mReserveType, schedule.getStamp(),
                                    new AppointmentHelper.OfficialCourseAppointListener() {
                                        @Override
                                        public void onAppointFailed(String error) {
                                            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(error);
                                        }

                                        @Override
                                        public void onAppointSuccess() {
                                            // The success text puts the formatted time before the
                                            // course title, which is the reverse of the confirm
                                            // dialog's argument order.
                                            AlertDialogView dlgSuccess = AlertDialogView
                                                    .showDlg(
                                                            getContext(ScheduleItemAdapter.this).getString(com.obvalia.base.appointment.StringResources.free_trial_schedule_success_dialog_title),
                                                            getContext(ScheduleItemAdapter.this).getString(
                                                                    com.obvalia.base.appointment.StringResources.free_trial_schedule_success_dialog_content,
                                                                    DateFormatter.generalTime(schedule.getStamp() * 1000L), getTitle(ScheduleItemAdapter.this)),
                                                            getContext(ScheduleItemAdapter.this),
                                                            yes -> {
                                                                EventReporter.reportEvent(getContext(ScheduleItemAdapter.this), "Demo_Appoint_Page", "预约成功弹框点击确定");
                                                                // Confirming success hands RESULT_OK back to the
                                                                // Activity's caller and then closes the Activity.
                                                                getContext(ScheduleItemAdapter.this).setResult(Activity.RESULT_OK);
                                                                getContext(ScheduleItemAdapter.this).finish();
                                                            });

                                            if (dlgSuccess != null) {
                                                // The success dialog hides its cancel button,
                                                // leaving only the OK action that closes the screen.
                                                dlgSuccess.setTitleGravity(Gravity.CENTER_HORIZONTAL)
                                                        .setCancelButtonVisible(false)
                                                        .setConfirmTip(getContext(ScheduleItemAdapter.this).getString(com.obvalia.base.appointment.StringResources.ok));
                                            }
                                        }
                                    });
                        } else {
                            EventReporter.reportEvent(mContext, "Demo_Appoint_Page", "弹框点击取消");
                        }
                    }
            );

            // Styling runs only when showDlg returned a dialog.
            if (dlg != null) {
                dlg.setTitleGravity(Gravity.CENTER_HORIZONTAL)
                        .setConfirmTip(mContext.getString(StringResources.servicer_reverse_confirm_prompt2))
                        .setConfirmTipTextColor(AppointmentColors.main_green);
            }
        });

        return view;
    }

    /**
     * Static accessors take the adapter explicitly. They are used inside the anonymous booking
     * listener, where "this" refers to the listener and not to the adapter.
     */
    private static Activity getContext(ScheduleItemAdapter thiz) {
        return thiz.mContext;
    }

    private static String getTitle(ScheduleItemAdapter thiz) {
        return thiz.mTitle;
    }

    private static class ScheduleItemViewHolder {
        TextView tvItem;
        ImageView pvAvatar;
        View rootView;
    }
}
