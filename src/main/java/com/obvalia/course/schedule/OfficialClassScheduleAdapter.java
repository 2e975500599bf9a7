/*
 * Binds the time slots of one day into grid cells and runs the booking flow when a free slot is
 * tapped. getView shows the slot time, and for a slot the user already holds it also shows the
 * account avatar and the held colours. Tapping a free slot opens a confirm dialog with an
 * auto-booking option. On confirm, OfficialClassApi books the slot, the slot is marked held and
 * redrawn, and its stamp goes to the AppointmentListener. A success dialog then lets the user
 * either finish or keep booking.
 */
package com.obvalia.course.schedule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.media2.BitmapUtil;
import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.AlertDialogView;

import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.AppointmentEventType;
import com.obvalia.course.ColorRes;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.greenrobot.eventbus.EventBus;

/**
 * 上课时间适配器
 */
public class OfficialClassScheduleAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and as the context for dialogs, resources, events and the booking
     * request.
     */
    private final Activity mContext;
    /**
     * Held by reference and may be null, in which case getCount reports zero rows; setMeHold on an
     * item changes the same object the caller holds.
     */
    private final ArrayList<OfficialClassSchedule> mSchedules;
    private final long mCourseId;
    /**
     * Passed unchanged to appointOfficialClass with each booking.
     */
    private final int mFilter;
    /**
     * Day label put in front of the slot time in both the confirm and success dialog texts;
     * ScheduleTableAdapter passes its row label built from getTodayOrTomorrow and the weekday
     * name.
     */
    private final String mDateString;
    /**
     * Optional; each call on it is null-checked.
     */
    private final AppointmentListener mListener;

    public OfficialClassScheduleAdapter(Activity context, long courseId, String dateString,
                                        int filter, ArrayList<OfficialClassSchedule> schedules,
                                        AppointmentListener listener) {
        mContext = context;
        mSchedules = schedules;
        mCourseId = courseId;
        mFilter = filter;
        mDateString = dateString;
        mListener = listener;
    }

    @Override
    public int getCount() {
        if (mSchedules == null) {
            return 0;
        }
        return mSchedules.size();
    }

    @Override
    public Object getItem(int position) {
        return mSchedules.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; every position reports 0.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ScheduleItemViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ScheduleItemViewHolder();
            // Inflated with a null parent, which is why InflateParams is suppressed, so the root's
            // layout attributes from XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_schedule_item_other, null);
            viewHolder.tvItem = convertView.findViewById(CourseResourceIds.tvItem);
            viewHolder.pvAvatar = convertView.findViewById(CourseResourceIds.pvAvatar);
            viewHolder.rootView = convertView.findViewById(CourseResourceIds.rootView);
            // Avatar starts hidden; each bind below sets its visibility again because a recycled
            // view keeps whatever the previous slot left.
            viewHolder.pvAvatar.setVisibility(View.GONE);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ScheduleItemViewHolder) convertView.getTag();
        }
        OfficialClassSchedule schedule = (OfficialClassSchedule) getItem(position);
        viewHolder.tvItem.setText(schedule.reserveTime());
        // The else branch must reset every property the held branch sets, or a recycled cell would
        // keep the avatar and held colours.
        if (schedule.isMeHold()) {
            viewHolder.pvAvatar.setVisibility(View.VISIBLE);
            viewHolder.rootView.setBackgroundResource(DrawableRes.bg_servicer_reserve_selected);
            viewHolder.tvItem.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
            ImageLoaderFactory image = ImageLoaderFactory.INSTANCE;
            image.getInstance().displayCircleImage(AccountImpl.instance().getAvatarUrl(),
                    viewHolder.pvAvatar, DrawableIds.default_avatar);
        } else {
            viewHolder.rootView.setBackgroundResource(DrawableRes.bg_servicer_reserve_selected_myself);
            viewHolder.tvItem.setTextColor(mContext.getResources().getColor(ColorRes.main_green));
            viewHolder.pvAvatar.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind so it captures this position's schedule rather
        // than the one a recycled view was first built for.
        viewHolder.rootView.setOnClickListener(v -> {
            // Taps on a slot already held do nothing.
            if (!schedule.isMeHold()) {
                EventReporter.reportEvent(mContext, "Book_Mini_Class", "点击时间预约");
                // Dialog text is the day label joined to the slot time; the callback receives
                // whether the user confirmed and whether the auto-booking box is still ticked.
                ScheduleDialogs.Companion.showDlg(mContext.getString(StringIds.official_class_reserve_tip, mDateString + schedule.reserveTime()),
                        mContext, ColorRes.main_green, ColorRes.text_color_80,
                        StringIds.confirm, StringIds.cancel,
                        false, true,
                        mContext.getString(StringIds.appointment_auto_schedule),
                        (Function2<Boolean, Boolean, Unit>) (confirmed, autoSchedule) -> {
                            if (confirmed) {
                                if (!autoSchedule) {
                                    EventReporter.reportEvent(mContext, "Book_Mini_Class", "取消勾选自动预约");
                                }
                                // Books the slot by its stamp, passing the user's auto-booking
                                // choice.
                                OfficialClassApi.appointOfficialClass(mContext, mCourseId, mFilter,
                                        autoSchedule, schedule.getStamp(), new OfficialClassApi.OnAppointOfficialClassListener() {
                                            @Override
                                            public void onAppointSuccess(boolean isAutoSchedule) {
                                                EventReporter.reportEvent(mContext,
                                                        "Book_Mini_Class", "预约时间成功");
                                                EventBus.getDefault().post(new EventMessage(AppointmentEventType.kScheduleApplySuccess));
                                                // Marks the slot held locally and redraws, so the
                                                // cell switches to the avatar and held colours
                                                // without reloading; since the schedule object is
                                                // shared, the list's owner sees the change too.
                                                schedule.setMeHold(true);
                                                notifyDataSetChanged();
                                                if (mListener != null) {
                                                    // ScheduleTableAdapter collects these stamps to
                                                    // request a share picture once the user finishes.
                                                    mListener.onAppointmentSuccess(schedule.getStamp());
                                                }
                                                String title = mContext.getString(StringIds.appointment_success_dlg_title);
                                                String sub = mContext.getString(StringIds.appointment_success_tip_sub);
                                                // sub is appended to the tip, so indexOf(sub) below
                                                // finds where the differently coloured 14sp tail
                                                // starts, while the title is coloured over its whole
                                                // length.
                                                String text = mContext.getString(StringIds.appointment_success_tip, mDateString + schedule.reserveTime()) + sub;
                                                EventReporter.reportEvent(mContext, "Book_Mini_Class", "预约成功弹框弹出");
                                                AlertDialogView alertDialog = AlertDialogView.showDlg(
                                                        SpanUtils.getColoredText(
                                                                0, title.length(), title,
                                                                mContext.getResources().getColor(ColorRes.main_yellow)
                                                        ),
                                                        SpanUtils.getColoredText(text.indexOf(sub), sub.length(), text,
                                                                mContext.getResources().getColor(ColorRes.text_color_92),
                                                                DeviceUtils.spToPx(14.0f, mContext)),
                                                        mContext,
                                                        isConfirm -> {
                                                            // Maps the clicked button to finish or continue.
                                                            // With auto-booking the cancel button is the finish
                                                            // button, so isConfirm false gives true ^ false =
                                                            // true (finish), and confirm, the more button, gives
                                                            // true ^ true = false (continue). Without
                                                            // auto-booking only confirm is shown, giving false ^
                                                            // true = true (finish).
                                                            if (isAutoSchedule ^ isConfirm) {
                                                                EventReporter.reportEvent(mContext, "Book_Mini_Class", "完成预约点击");
                                                                if (mListener != null) {
                                                                    mListener.onAppointmentFinished();
                                                                }
                                                            } else {
                                                                EventReporter.reportEvent(mContext, "Book_Mini_Class", "继续预约点击");
                                                            }
                                                        });
                                                alertDialog.setTitleGravity(Gravity.CENTER_HORIZONTAL);
                                                alertDialog.setTitleDrawable(BitmapUtil.getDrawableUnThrow(mContext, DrawableRes.icon_appointment_success));
                                                // Button layout must match the XOR above: two
                                                // buttons when auto-booking is on, and a single
                                                // confirm button that finishes when it is off.
                                                if (isAutoSchedule) {
                                                    alertDialog.setCancelTip(mContext.getString(StringIds.appointment_success_confirm_button));
                                                    alertDialog.setConfirmTip(mContext.getString(StringIds.appointment_success_more_button));
                                                    alertDialog.setConfirmTipTextColor(ColorRes.main_green);
                                                } else {
                                                    alertDialog.setCancelButtonVisible(false);
                                                    alertDialog.setConfirmTip(mContext.getString(StringIds.appointment_success_confirm_button));
                                                    alertDialog.setConfirmTipTextColor(ColorRes.main_green);
                                                }
                                            }

                                            @Override
                                            public void onAppointFailed(String msg) {
                                                // The server message is shown as is; the slot stays
                                                // free and the listener is not called.
                                                ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
                                            }
                                        });
                            }
                            // The callback is a Kotlin Function2 returning Unit, so the Java
                            // lambda must return a value, and it returns null.
                            return null;
                        });
            }

        });

        return convertView;
    }

    /**
     * Cached on the row view via setTag so recycled rows skip findViewById.
     */
    private static class ScheduleItemViewHolder {
        TextView tvItem;
        ImageView pvAvatar;
        View rootView;
    }

    /**
     * Implemented by ScheduleTableAdapter, which collects booked stamps and starts the share step
     * when the user finishes.
     */
    public interface AppointmentListener {
        /**
         * 完成预约
         */
        void onAppointmentFinished();

        /**
         * 预约成功
         *
         * @param stamp 课程的时间
         */
        void onAppointmentSuccess(long stamp);
    }
}
