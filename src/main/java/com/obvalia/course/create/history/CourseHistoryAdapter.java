/*
 * Binds one row per CourseClass in a class history list, showing the title with a sell count, a
 * date or date range, a details link and a status text. getItemView inflates the row layout and
 * stores a ViewHolder in the view's tag. onBindViewHolder fills that holder from the item at the
 * given position. Times on the item are in seconds and are turned into milliseconds before they
 * are formatted.
 */
package com.obvalia.course.create.history;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.CourseClassStatus;
import com.obvalia.course.dialog.CourseClassDialog;
import com.velraria.utils.FormatUtils;
import com.velraria.utils.TimeUtils;

public class CourseHistoryAdapter extends BaseHeaderFooterAdapter {

    /**
     * The data source is passed straight to the base adapter. getItem in onBindViewHolder reads
     * from it, so it must hold CourseClass items.
     */
    public CourseHistoryAdapter(Context context, ListDataSource aListData) {
        super(context, aListData);

    }

    @Override
    protected View getItemView(int viewType, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_course_history_class,
                parent, false);
        ViewHolder.setTvTitle(holder, view.findViewById(CourseResourceIds.tvTitle));
        ViewHolder.setTvTime(holder, view.findViewById(CourseResourceIds.tvTime));
        ViewHolder.setTvClassDetail(holder, view.findViewById(CourseResourceIds.tvClassDetail));
        ViewHolder.setTvStatus(holder, view.findViewById(CourseResourceIds.tvStatus));

        // The holder is kept in the view's tag, so the row's four text views are looked up only
        // once, when the row is inflated.
        view.setTag(holder);
        return view;
    }


    @Override
    protected void onBindViewHolder(int position, Object viewHolder) {
        // This bridges the untyped base callback to the typed overload. The cast assumes the
        // holder object is a ViewHolder like the one built in getItemView.
        onBindViewHolder(position, (ViewHolder) viewHolder);
    }

    /**
     * A null holder leaves the row untouched. Otherwise the item is cast to CourseClass, so any
     * other item type throws ClassCastException.
     */
    protected void onBindViewHolder(int itemPosition, ViewHolder holder) {
        if (null != holder) {
            final CourseClass item = (CourseClass) getItem(itemPosition);
            ViewHolder.getTvTitle(holder).setText(item.getClassName());
            // append runs after setText, so the title reads as the class name followed by the
            // formatted sell-count string.
            ViewHolder.getTvTitle(holder).append(mContext.getString(StringIds.course_class_list_student_count_history, item.getSellCount()));
            // A start time of 0 counts as "no schedule set" and shows that text instead of a date.
            if (item.getStartTime() == 0) {
                ViewHolder.getTvTime(holder).setText(mContext.getString(StringIds.course_create_class_set_schedule_no));
            } else if (TimeUtils.isSameDay(item.getStartTime() * 1000, item.getEndTime() * 1000)) {
                long millisTimeStart = item.getStartTime() * 1000;
                ViewHolder.getTvTime(holder).setText(FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(millisTimeStart), TimeUtils.getDayOfMonth(millisTimeStart)));
            } else {
                long millisTimeStart = item.getStartTime() * 1000;
                long millisTimeEnd = item.getEndTime() * 1000;
                ViewHolder.getTvTime(holder).setText(mContext.getString(StringIds.course_class_time_duration,
                        FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(millisTimeStart),
                                TimeUtils.getDayOfMonth(millisTimeStart)),
                        FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(millisTimeEnd),
                                TimeUtils.getDayOfMonth(millisTimeEnd)))

                );
            }

            // A fresh listener is set on every bind and replaces the last one. It captures this
            // row's item, so the dialog opens for the class now shown.
            ViewHolder.getTvClassDetail(holder).setOnClickListener(v -> {
                // The dialog needs an Activity. If the adapter was built with any other Context,
                // the tap does nothing.
                if (mContext instanceof Activity) {
                    CourseClassDialog.showDlg((Activity) mContext, item.getCourseClassId(), null);
                }
            });

            // the status text is only kept for sign-up states
            if (item.getStatus() == CourseClassStatus.kSignUp || item.getStatus() == CourseClassStatus.kSignUpFailed
                    || item.getStatus() == CourseClassStatus.kSignUpSuccess) {

            } else {
                ViewHolder.getTvStatus(holder).setText("");
            }
        }
    }

    /**
     * Holds the four text views of one row. Other code reaches them only through the static
     * accessors below.
     */
    static class ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvClassDetail;
        private TextView tvStatus;

        static TextView getTvClassDetail(ViewHolder v) {
            return v.tvClassDetail;
        }

        static TextView getTvStatus(ViewHolder v) {
            return v.tvStatus;
        }

        static TextView getTvTime(ViewHolder v) {
            return v.tvTime;
        }

        static TextView getTvTitle(ViewHolder v) {
            return v.tvTitle;
        }

        static void setTvClassDetail(ViewHolder v, TextView value) {
            v.tvClassDetail = value;
        }

        static void setTvStatus(ViewHolder v, TextView value) {
            v.tvStatus = value;
        }

        static void setTvTime(ViewHolder v, TextView value) {
            v.tvTime = value;
        }

        static void setTvTitle(ViewHolder v, TextView value) {
            v.tvTitle = value;
        }

    }
}
