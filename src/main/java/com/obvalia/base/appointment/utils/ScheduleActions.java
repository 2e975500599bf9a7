/*
 * Handles taps on appointment schedule slots: opening a slot, changing an opened one, and closing
 * it with a warning about lost chances or score. Both tap handlers build a title from the slot's
 * seconds stamp in the device time zone and, outside the China zone, add a second line of UTC+8
 * time rendered in Asia/Hong_Kong (the same offset as Beijing). The user's choice comes back as a
 * schedule type through a Function1 callback. Closing first calls getSlotCloseTip; a confirm
 * dialog appears only when something would be lost, and then closeSlot calls reserveClose.
 */
package com.obvalia.base.appointment.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;

import app.appointment.ReserveAppointmentApi;
import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.util.DateFormatter;

import com.obvalia.base.appointment.StringResources;
import com.obvalia.base.appointment.dialog.TimeManagerDialog;
import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.base.appointment.timemanager.TimeManagerFragment;
import com.obvalia.baselogic.popup.dialog.SimpleAlert;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.velraria.utils.ChinaTimeUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.velraria.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import callback.VoidCallback;

public class ScheduleActions {

    private static final String ROLL = "roll";
    private static final String STAMP = "stamp";
    /**
     * 24-hour hours and minutes. It follows the month-day date after TWO_SPACES, for both the
     * local and the UTC+8 line.
     */
    private static final String TIME_PATTERN = "HH:mm";
    private static final String TIME_ZONE_HONGKONG = "Asia/Hong_Kong";
    private static final String TWO_SPACES = "  ";

    public static void checkChanceAndScore(Context context, int reserveType, Schedule schedule, boolean isAutoAppointment, String rollTimes, String startDate, VoidCallback onCloseReserveSuccess) {
        final Activity activity = (Activity) context;
        // The tip callback must return a value, so it returns null at the end. Its three figures
        // decide whether the user is asked first.
        ReserveAppointmentApi.INSTANCE.getSlotCloseTip(context, schedule.getStamp(), reserveType, ((total, number, score) -> {
            // Only when both figures are zero or below does the close go straight through. For
            // example, number 0 and score 0 skips the dialog.
            if (number <= 0 && score <= 0) {
                closeSlot(context, reserveType, schedule, isAutoAppointment, rollTimes, startDate, onCloseReserveSuccess);
            } else {
                final String confirmStr, cancelStr, tipStr;
                if (number > 0 && score > 0) {
                    confirmStr = context.getString(StringResources.close_slot_reduce_confirm);
                    cancelStr = context.getString(StringResources.close_slot_reduce_cancel);
                    tipStr = context.getString(StringResources.close_slot_reduce_tip_both, total, number, score);
                } else if (number > 0) {
                    confirmStr = context.getString(StringResources.close_slot_reduce_confirm);
                    cancelStr = context.getString(StringResources.close_slot_reduce_cancel);
                    tipStr = context.getString(StringResources.close_slot_reduce_tip_chance, total, number);
                } else {
                    confirmStr = context.getString(StringResources.close_slot_reduce_confirm);
                    cancelStr = context.getString(StringResources.close_slot_reduce_cancel);
                    tipStr = context.getString(StringResources.close_slot_reduce_tip_score, score);
                }

                new SimpleAlert.Builder(activity)
                        .setTipText(tipStr)
                        .setConfirmTip(confirmStr)
                        .setCancelTip(cancelStr)
                        .setSimpleAlert(status -> {
                            // Only kConfirm goes on to close the slot. Any other status leaves it
                            // open and never runs the success callback.
                            if (status == SimpleAlert.SimpleAlertStatus.kConfirm) {
                                closeSlot(context, reserveType, schedule, isAutoAppointment, rollTimes, startDate, onCloseReserveSuccess);
                            }
                        })
                        .build();
            }
            return null;
        }));
    }

    /**
     * Both outcomes dismiss the progress HUD on the same activity. A failure shows the error text
     * in a long toast. A success runs the caller's callback first and sends the report event only
     * for auto appointments.
     */
    private static void closeSlot(Context context, int reserveType, Schedule schedule, boolean isAutoAppointment, String rollTimes, String startDate, VoidCallback onCloseReserveSuccess) {
        final Activity activity = (Activity) context;
        ReserveAppointmentApi.INSTANCE.reserveClose(
                context,
                schedule.getStamp(),
                reserveType,
                rollTimes,
                startDate,
                new ReserveAppointmentApi.CloseReserveCallback() {
                    @Override
                    public void onCloseReserveFailed(String err) {
                        ProgressHUD.dismiss(activity);
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(err);
                    }

                    @Override
                    public void onCloseReserveSuccess() {
                        ProgressHUD.dismiss(activity);
                        onCloseReserveSuccess.invoke();
                        if (isAutoAppointment) {
                            EventReporter.reportEvent(
                                    "set_reserve_time",
                                    "\u56fa\u5b9a\u9884\u7ea6\u53d6\u6d88"
                            );

                        }
                    }
                }
        );
    }

    public static void onNonOpenedScheduleClick(Context context, Schedule schedule, Function1<Integer, Void> mBeforeOpenReserveSetByWeekCallback) {

        // The stamp is in seconds. Multiplying by 1000L keeps the math in long, so 1700000000
        // becomes 1700000000000 ms without int overflow.
        Date dateSlot = new Date(schedule.getStamp() * 1000L);
        String openTimeDetail = context.getString(StringResources.time_manage_open,
                FormatUtils.getDateFormat(
                        TimeUtils.getMonthOfYear(dateSlot.getTime()),
                        TimeUtils.getDayOfMonth(dateSlot.getTime())

                ) + TWO_SPACES + TimeUtils.getTimeStr(dateSlot.getTime(), TIME_PATTERN)
        );
        // This stays null in the China zone. The dialog then gets no second time line.
        String anotherTimeZone;
        if (ChinaTimeUtils.INSTANCE.isTimeZoneChina(TimeZone.getDefault().getID())) {
            //中国时区只展示北京时间
            anotherTimeZone = null;
        } else {
            anotherTimeZone = context.getString(StringResources.time_zone_beijing,
                    FormatUtils.getDateFormat(
                            TimeUtils.getMonthOfYear(dateSlot.getTime(), TimeZone.getTimeZone(TIME_ZONE_HONGKONG)),
                            TimeUtils.getDayOfMonth(dateSlot.getTime(), TimeZone.getTimeZone(TIME_ZONE_HONGKONG))
                    ) + TWO_SPACES + TimeUtils.getTimeStr(dateSlot.getTime(), TIME_PATTERN, TimeZone.getTimeZone(TIME_ZONE_HONGKONG))
            );
        }
        // The checkbox flags are saved on TimeManagerFragment's companion before the type is
        // chosen. Daily wins over weekly: daily=true with weekly=true still gives
        // K_SCHEDULE_APPLY_TO_EVERY_DAY, and neither flag gives K_SCHEDULE_APPLY_TO_TODAY.
        new TimeManagerDialog().showDlg((Activity) context, openTimeDetail, anotherTimeZone, false, true, (daily, weekly) -> {
            TimeManagerFragment.Companion.setCheckWeekly(weekly);
            TimeManagerFragment.Companion.setCheckDaily(daily);
            int selectReserveType;
            if (daily) {
                selectReserveType = Schedule.K_SCHEDULE_APPLY_TO_EVERY_DAY;
            } else if (weekly) {
                selectReserveType = Schedule.K_SCHEDULE_APPLY_TO_EVERY_WEEK;
            } else {
                selectReserveType = Schedule.K_SCHEDULE_APPLY_TO_TODAY;
            }
            mBeforeOpenReserveSetByWeekCallback.invoke(selectReserveType);
        });
    }

    /**
     * Each sheet item carries a Schedule constant as its id. SelectItemListener passes the chosen
     * id unchanged to mOpenReserveCallback, so the callback must handle all four ids.
     */
    public static void onOpenedScheduleClick(Context context, Schedule openedSchedule, Function1<Integer, Void> mOpenReserveCallback) {
        String weekDay = DateFormatter.getWeekDayNum(context, openedSchedule.weekDay());
        Activity activity = (Activity) context;
        ArrayList<EditSheet.EditItem> items = new ArrayList<>();
        // The first item's label is a toggle. A schedule that is official-only offers the "for
        // all" text, and any other schedule offers the "for official" text.
        String ignoreSchedulePreview = context.getString(openedSchedule.isbOnlyOfficial() ? StringResources.time_slice_only_for_all : StringResources.time_slice_only_for_official);
        items.add(new EditSheet.EditItem(Schedule.K_SCHEDULE_APPLY_OFFICIAL_ONLY, ignoreSchedulePreview));
        items.add(new EditSheet.EditItem(Schedule.K_SCHEDULE_APPLY_TO_TODAY, context.getString(StringResources.my_reserve_apply_to_select_day_close)));
        items.add(new EditSheet.EditItem(Schedule.K_SCHEDULE_APPLY_TO_EVERY_DAY, context.getString(StringResources.my_reserve_apply_to_every_day_close)));
        items.add(new EditSheet.EditItem(Schedule.K_SCHEDULE_APPLY_TO_EVERY_WEEK, context.getString(StringResources.my_reserve_apply_to_every_week_close, weekDay)));

        // The same seconds-to-millis step as in onNonOpenedScheduleClick. Here the local date and
        // time form the sheet title on their own, with no string resource around them.
        Date dateSlot = new Date(openedSchedule.getStamp() * 1000L);
        String openTimeDetail = FormatUtils.getDateFormat(
                TimeUtils.getMonthOfYear(dateSlot.getTime()),
                TimeUtils.getDayOfMonth(dateSlot.getTime())

        ) + TWO_SPACES + TimeUtils.getTimeStr(dateSlot.getTime(), TIME_PATTERN);

        if (ChinaTimeUtils.INSTANCE.isTimeZoneChina(TimeZone.getDefault().getID())) {
            //中国时区只展示北京时间
            EditSheet.show(activity, openTimeDetail, items, new SelectItemListener(mOpenReserveCallback));
        } else {
            String anotherTimeZone = context.getString(StringResources.time_zone_beijing,
                    FormatUtils.getDateFormat(
                            TimeUtils.getMonthOfYear(dateSlot.getTime(), TimeZone.getTimeZone(TIME_ZONE_HONGKONG)),
                            TimeUtils.getDayOfMonth(dateSlot.getTime(), TimeZone.getTimeZone(TIME_ZONE_HONGKONG))
                    ) + TWO_SPACES + TimeUtils.getTimeStr(dateSlot.getTime(), TIME_PATTERN, TimeZone.getTimeZone(TIME_ZONE_HONGKONG))
            );
            // The UTC+8 text starts right after the newline. With a 12-character local line,
            // indexOf returns 13, and that span is sized to 15sp converted to pixels.
            String text = openTimeDetail + "\n" + anotherTimeZone;
            SpannableString spannableString = SpanUtils.getSizedText(text.indexOf(anotherTimeZone), anotherTimeZone.length(), text, DeviceUtils.spToPx(15.0F, context));
            EditSheet.show(activity, spannableString, items, new SelectItemListener(mOpenReserveCallback));
        }
    }
}
