/*
 * Shows bookable schedule time slots as list cells, styled by whether each slot is open and marked
 * with weekly, hot, double or triple, reserved and official-only badges. A tap either toggles the
 * slot in a multi-select set or goes through a ScheduleActions dialog. That dialog returns an
 * apply type to setSchedule, which opens or closes the slot through ReserveAppointmentApi, logs
 * analytics and tells the registered ScheduleApplyListener. getView and its click handlers share
 * the multi-select list. The context must be an Activity, because setSchedule casts it to one to
 * show the progress HUD.
 */
package com.obvalia.base.appointment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.appointment.ReserveAppointmentApi;
import kotlin.jvm.functions.Function1;
import callback.VoidCallback;
import cn.cydevex.ui.widget.ProgressHUD;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.base.appointment.AppointmentColors;
import com.obvalia.base.appointment.AppointmentDimens;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.DrawableResources;
import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.base.appointment.StringResources;
import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.base.appointment.utils.ScheduleActions;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.talk.profile.account.ServerAccountProfile;

import java.util.ArrayList;

import app.toast.ToastActivityTracker;
import v2.ResourceUtils;

public class ScheduleAdapter extends BaseAdapter {
    /**
     * ROLL and STAMP are the property keys used in the open and close behaviour events.
     */
    private static final String ROLL = "roll";

    private static final String STAMP = "stamp";

    private static final String TWO_SPACES = "  ";

    private static final String TIME_PATTERN = "HH:mm";

    private static final String TIME_ZONE_HONGKONG = "Asia/Hong_Kong";

    /**
     * May be null; getCount then reports zero rows. The list is stored as given, not copied.
     */
    private ArrayList<Schedule> mSchedules;

    private Context mContext;

    private ScheduleApplyListener mOnScheduleApplyListener;

    private boolean isMultiSelectMode;

    /**
     * Holds the stamps of slots that are not open and are picked in multi-select mode. The getter
     * returns this same list, so callers see and can change the live selection.
     */
    private ArrayList<Long> multiSelectedStamps = new ArrayList<>();

    public ScheduleAdapter(Context context, ArrayList<Schedule> schedules) {
        this.mContext = context;
        this.mSchedules = schedules;
        this.isMultiSelectMode = false;
    }

    public void setSchedules(ArrayList<Schedule> schedules) {
        this.mSchedules = schedules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchedules == null ? 0 : mSchedules.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds or null check is made here; the list view calls this only for positions below
        // getCount.
        return mSchedules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    private class ViewHolder {
        TextView textItem;
        ImageView imgRightTop;
        TextView textLeftTop;
        TextView textRightBottom;
        ImageView imgRightBottom;
    }

    /**
     * Keeps only one listener, so a second call replaces the first.
     */
    public void setOnScheduleRoll(ScheduleApplyListener listener) {
        mOnScheduleApplyListener = listener;
    }

    public interface ScheduleApplyListener {
        /**
         * The second argument carries the apply type chosen in the dialog, such as 0, 1, 10 or 11,
         * not a true or false flag.
         */
        void onScheduleApply(Schedule schedule, int forAllDay);
    }

    // Apply types: 0 weekly, 1 every day, 10 current day
    private String getApplyType(int optionId) {
        // Any option id without a case, the official-only type among them, keeps the fallback
        // label.
        String result = "未知";
        switch (optionId) {
            case Schedule.K_SCHEDULE_APPLY_TO_EVERY_WEEK:
                result = "每周";
                break;
            case Schedule.K_SCHEDULE_APPLY_TO_EVERY_DAY:
                result = "每天";
                break;
            case Schedule.K_SCHEDULE_APPLY_TO_TODAY:
                result = "当天";
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Records the close event with the slot stamp and apply-type label, then sends the queued
     * behaviour events at once. reportOpen below mirrors this with its own event name.
     */
    private void reportClose(long timestamp, int optionId) {
        JsonMap properties = new JsonMap();
        properties.set(STAMP, timestamp);
        properties.set(ROLL, getApplyType(optionId));
        TKLogReporter.behavior("close_schedule_time", properties);
        TKLogReporter.reportBehavior();
    }

    private void reportOpen(long timestamp, int optionId) {
        JsonMap properties = new JsonMap();
        properties.set(STAMP, timestamp);
        properties.set(ROLL, getApplyType(optionId));
        TKLogReporter.behavior("open_schedule_time", properties);
        TKLogReporter.reportBehavior();
    }

    /**
     * Switching mode in either direction empties the selection, so stamps never carry over between
     * sessions.
     */
    public void setMultiSelectMode(boolean isMultiSelectMode) {
        this.isMultiSelectMode = isMultiSelectMode;
        multiSelectedStamps.clear();
        notifyDataSetChanged();
    }

    public ArrayList<Long> getMultiSelectedStamps() {
        return multiSelectedStamps;
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A layout is inflated only when no recycled view is supplied. Passing a null root means
        // the parent's layout params are not applied during inflation.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutResources.view_item_schedule_item, null);
            holder.textItem = convertView.findViewById(AppointmentViewIds.text_item);
            holder.imgRightTop = convertView.findViewById(AppointmentViewIds.imgRightTop);
            holder.textLeftTop = convertView.findViewById(AppointmentViewIds.text_left_top);
            holder.textRightBottom = convertView.findViewById(AppointmentViewIds.text_right_bottom);
            holder.imgRightBottom = convertView.findViewById(AppointmentViewIds.img_right_bottom);
            convertView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final Schedule schedule = (Schedule) getItem(position);
        holder.textItem.setText(schedule.reserveTime());
        // Open slots are drawn highlighted with white text; all other slots get the plain
        // background and a muted text colour.
        if (schedule.isOpen()) {
            holder.textItem.setBackgroundResource(DrawableResources.bg_reserve_selected);
            holder.textItem.setTextColor(mContext.getResources().getColor(AppointmentColors.white));
        } else {
            holder.textItem.setBackgroundResource(DrawableResources.bg_reserve);
            holder.textItem.setTextColor(mContext.getResources().getColor(AppointmentColors.text_color_50));
        }

        // Views are recycled, so each badge is reset before being set again; otherwise a row could
        // keep a badge from the slot it showed before.
        holder.textLeftTop.setVisibility(View.GONE);
        if (schedule.isWeekly()) {
            holder.textLeftTop.setVisibility(View.VISIBLE);
        } else {
            holder.textLeftTop.setVisibility(View.GONE);
        }

        holder.imgRightTop.setVisibility(View.GONE);
        // When several flags are set, triple wins over double and double over hot. For example, a
        // slot that is both hot and double shows the double badge.
        if (schedule.isHot() || schedule.isDouble() || schedule.isTriple()) {
            holder.imgRightTop.setVisibility(View.VISIBLE);
            if (schedule.isTriple()) {
                holder.imgRightTop.setImageResource(DrawableResources.schedule_schedule_item_triple);
            } else if (schedule.isDouble()) {
                holder.imgRightTop.setImageResource(DrawableResources.schedule_schedule_item_double);
            } else {
                holder.imgRightTop.setImageResource(DrawableResources.schedule_schedule_item_hot);
            }
        } else {
            holder.imgRightTop.setVisibility(View.GONE);
        }

        // The padding and image reset matters because the reserved branch below adds padding that
        // a recycled view would otherwise keep.
        holder.textRightBottom.setVisibility(View.GONE);
        holder.imgRightBottom.setVisibility(View.GONE);
        holder.imgRightBottom.setPadding(0,0,0,0);
        holder.imgRightBottom.setImageResource(0);
        if (this.isMultiSelectMode) {
            holder.textRightBottom.setVisibility(View.GONE);
            holder.imgRightBottom.setVisibility(View.VISIBLE);
            // If a slot was selected but is now open, its stamp is dropped from the selection
            // while the row is bound, and its tick stays cleared.
            if (this.multiSelectedStamps.contains(schedule.getStamp())) {
                if (schedule.isOpen()) {
                    this.multiSelectedStamps.remove(schedule.getStamp());
                } else {
                    holder.imgRightBottom.setImageResource(DrawableResources.icon_reserve_multi_select);
                }
            }
        } else {
            // Outside multi-select, the order is auto-appointment text, then the reserved icon,
            // then the official-only icon for open slots. A slot matching none of these shows
            // nothing at the bottom right.
            if (schedule.isAutoAppointment()) {
                holder.imgRightBottom.setVisibility(View.GONE);
                holder.textRightBottom.setVisibility(View.VISIBLE);
            } else if (schedule.occupied()) {
                holder.textRightBottom.setVisibility(View.GONE);
                holder.imgRightBottom.setVisibility(View.VISIBLE);
                // The space_2 dimension becomes equal padding on all four sides, used only for the
                // reserved icon.
                int padding = (int) ResourceUtils.getDimension(mContext, AppointmentDimens.space_2);
                holder.imgRightBottom.setPadding(padding, padding, padding, padding);
                holder.imgRightBottom.setImageResource(DrawableResources.icon_reserved);
            } else if (schedule.isOpen() && schedule.isbOnlyOfficial()) {
                holder.textRightBottom.setVisibility(View.GONE);
                holder.imgRightBottom.setVisibility(View.VISIBLE);
                holder.imgRightBottom.setImageResource(DrawableResources.open_to_official);
            }
        }

        // The listener is replaced on each bind so that it captures this row's schedule and
        // holder, not those of the row the view showed before.
        holder.textItem.setOnClickListener(v -> {
            // In multi-select mode, open slots are refused with a toast and other slots toggle in
            // and out of the selection. The tick image is updated directly, with no adapter
            // refresh.
            if (isMultiSelectMode) {
                if (schedule.isOpen()) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.time_manage_multi_can_not_select_opened);
                    return;
                }
                if (multiSelectedStamps.contains(schedule.getStamp())) {
                    multiSelectedStamps.remove(schedule.getStamp());
                    holder.imgRightBottom.setImageResource(0);
                } else {
                    multiSelectedStamps.add(schedule.getStamp());
                    holder.imgRightBottom.setImageResource(DrawableResources.icon_reserve_multi_select);
                }
                return;
            }
            // Reserved slots cannot be changed from here; a tap only shows a short toast.
            if (schedule.occupied()) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT("Time has been reserved");
                return;
            }

            // Open and unopened slots go to different dialogs, but both send the apply type the
            // user picks into setSchedule.
            if (schedule.isOpen()) {
                ScheduleActions.onOpenedScheduleClick(mContext, schedule, new Function1<Integer, Void>() {
                    @Override
                    public Void invoke(Integer applyType) {
                        setSchedule(mContext, applyType, schedule);
                        return null;
                    }
                });
            } else {
                ScheduleActions.onNonOpenedScheduleClick(mContext, schedule, new Function1<Integer, Void>() {
                    @Override
                    public Void invoke(Integer applyType) {
                        setSchedule(mContext, applyType, schedule);
                        return null;
                    }
                });
            }

        });

        return convertView;
    }

    /**
     * An open slot takes one of three close paths: the official-only toggle, the fixed-appointment
     * screen, or the chance-and-score check. An unopened slot goes to reserveOpen. A context that
     * is not an Activity fails the cast at once.
     */
    private void setSchedule(Context context, int applyType, Schedule schedule) {
        final Activity activity = (Activity) context;

        if (schedule.isOpen()) {
            EventReporter.reportEvent("set_reserve_time", "取消时间");
            // Apply type 11 is sent to the server as type 10
            int type = applyType == Schedule.K_SCHEDULE_APPLY_OFFICIAL_ONLY ? Schedule.K_SCHEDULE_APPLY_TO_TODAY : applyType;
            if (applyType == Schedule.K_SCHEDULE_APPLY_OFFICIAL_ONLY) {
                // The HUD shown here is dismissed in both the success and the failure callback.
                ProgressHUD.showProgressHUB(activity);
                // The negated current flag is sent, so each call flips the slot's official-only
                // state. The listener still receives the original apply type 11, not the mapped
                // 10.
                ReserveAppointmentApi.INSTANCE.reserveChange(context,
                        schedule.getStamp(),
                        type,
                        !schedule.isbOnlyOfficial(),
                        new ReserveAppointmentApi.CloseReserveCallback() {
                            @Override
                            public void onCloseReserveSuccess() {
                                ProgressHUD.dismiss(activity);
                                if (mOnScheduleApplyListener != null) {
                                    mOnScheduleApplyListener.onScheduleApply(schedule, applyType);
                                }
                            }

                            @Override
                            public void onCloseReserveFailed(String message) {
                                ProgressHUD.dismiss(activity);
                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(message);
                            }
                        });
                return;
            }
            // This branch shows no HUD and does not notify the listener. It only opens the
            // fixed-time close screen, passing the apply type, the flag and the serialized
            // schedule.
            if (schedule.isAutoAppointment()) {
                EventReporter.reportEvent(context, "set_reserve_time", "固定预约提醒弹出");
                ARouter.getInstance().build("/teacher_appointment/close/fixed/time")
                        .withInt("applyType", applyType)
                        .withBoolean("isAutoAppointment", true)
                        .withSerializable("schedule", schedule)
                        .navigation();
                return;
            }

            // When the checkChanceAndScore callback runs, the close is logged and the listener
            // notified; no failure callback is given on this path.
            ProgressHUD.showProgressHUB(activity);
            ScheduleActions.checkChanceAndScore(
                    context, applyType, schedule, false,
                    "", "", new VoidCallback() {
                        @Override
                        public void invoke() {
                            reportClose(schedule.getStamp(), applyType);
                            if (mOnScheduleApplyListener != null) {
                                mOnScheduleApplyListener.onScheduleApply(schedule, applyType);
                            }
                        }
                    }
            );
            return;
        }

        EventReporter.reportEvent(context, "set_reserve_time", "选择时间");
        ProgressHUD.showProgressHUB(activity);
        // The profile service is looked up by route path. If the service or its profile is
        // missing, the official flag sent below is false.
        ProfileService service = (ProfileService) ARouter.getInstance()
                .build("/app_common/service/profile")
                .navigation();
        ServerAccountProfile profile = null;
        if (service != null) {
            profile = (ServerAccountProfile) service.getProfile();
        }

        ReserveAppointmentApi.INSTANCE.reserveOpen(context,
                schedule.getStamp(),
                applyType,
                profile != null && profile.isOfficial(),
                new ReserveAppointmentApi.OpenReserveCallback() {
                    @Override
                    public void onOpenReserveSuccess() {
                        // On success the HUD is dismissed before the open is logged and the
                        // listener is told.
                        ProgressHUD.dismiss(activity);
                        reportOpen(schedule.getStamp(), applyType);
                        if (mOnScheduleApplyListener != null) {
                            mOnScheduleApplyListener.onScheduleApply(schedule, applyType);
                        }
                    }

                    @Override
                    public void onOpenReserveFailed(String message) {
                        // On failure only the server message is shown; the listener is not called,
                        // so the slot stays as it was drawn.
                        ProgressHUD.dismiss(activity);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(message);
                    }
                });
    }
}
