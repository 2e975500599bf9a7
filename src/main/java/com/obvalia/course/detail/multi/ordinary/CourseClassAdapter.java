/*
 * Lists course classes and lets the user pick one, with a selector mark on each row, and passes
 * the pick to a registered listener. Each row shows the class name with either a sold-seat count
 * or a full label, plus a date or a date range built from start and end times in seconds. Setting
 * a purchased class id narrows the list to that class through getCount and getItem. Whenever
 * exactly one row remains, binding that row clicks it in code so it becomes selected. The
 * selection is held in the adapter, and each change calls notifyDataSetChanged so the marks are
 * redrawn.
 */
package com.obvalia.course.detail.multi.ordinary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.dialog.CourseClassDialog;
import com.obvalia.data.EventReporter;
import com.velraria.utils.FormatUtils;
import com.velraria.utils.TimeUtils;

public class CourseClassAdapter extends ListDataAdapter {
    /**
     * Compared by reference against bound items, so a class counts as selected only if it is the
     * same object the list returned.
     */
    private CourseClass mSelectedClass = null;
    private OnCourseClassSelectedListener mOnCourseClassSelected;
    /**
     * When false, selector marks are hidden and row clicks change nothing.
     */
    private boolean bSelectAble = true;
    /**
     * Zero means no purchased class; any other value is matched against class ids on every count
     * and item lookup.
     */
    private long mPurchasedClassId = 0;

    public void setSelectAble(boolean selectAble) {
        bSelectAble = selectAble;
        notifyDataSetChanged();
    }

    public void setOnCourseClassSelected(OnCourseClassSelectedListener listener) {
        mOnCourseClassSelected = listener;
    }


    public void setPurchasedClassId(long id) {
        mPurchasedClassId = id;
        notifyDataSetChanged();
    }

    public interface OnCourseClassSelectedListener {
        void onCourseClassSelected(CourseClass courseClass);
    }

    public CourseClassAdapter(Context context, ListDataSource listDataSource) {
        super(context, listDataSource);
    }

    // Once the purchased class is in the list, only that class is shown
    @Override
    public int getCount() {
        // Scans the whole source list on each call; if the id is set but not found, the full count
        // is returned.
        if (mPurchasedClassId != 0) {
            for (int i = 0; i < mList.itemCount(); i++) {
                if (mPurchasedClassId == ((CourseClass) mList.itemAt(i)).getCourseClassId()) {
                    return 1;
                }
            }
        }

        return super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the purchased class whatever position is asked for, which matches getCount
        // reporting a single row.
        if (mPurchasedClassId != 0) {
            for (int i = 0; i < mList.itemCount(); i++) {
                if (mPurchasedClassId == ((CourseClass) mList.itemAt(i)).getCourseClassId()) {
                    return mList.itemAt(i);
                }
            }
        }
        return super.getItem(position);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {

        if (null == convertView) {
            final CourseClassViewHolder holder = new CourseClassViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    LayoutIds.view_item_class_course, null);

            holder.tvClassTime = convertView.findViewById(CourseResourceIds.tvClassTime);
            holder.tvClassName = convertView.findViewById(CourseResourceIds.tvClassName);
            holder.tvClassDetail = convertView.findViewById(CourseResourceIds.tvClassDetail);
            holder.imvSelector = convertView.findViewById(CourseResourceIds.imvSelector);
            holder.viewRoot = convertView.findViewById(CourseResourceIds.viewRoot);

            convertView.setTag(holder);
        }

        final CourseClassViewHolder holder = (CourseClassViewHolder) convertView.getTag();
        // Goes through the overridden getItem, so when the purchased class is in the list, row 0
        // binds to that class.
        final CourseClass item = (CourseClass) getItem(position);


        holder.tvClassName.setText(item.getClassName());
        holder.tvClassName.append("  ");
        // Below six sales the count is formatted into the name; otherwise the full label is shown.
        // For example, 4 sold gives the count string and 6 gives the full label.
        if (item.getSellCount() < 6) {
            holder.tvClassName.append(mContext.getString(StringIds.course_class_student_count, item.getSellCount()));
        } else {
            holder.tvClassName.append(mContext.getString(StringIds.fully_voted));
        }

        // A start time of zero means no schedule, so the detail listener is also cleared, since a
        // recycled row may still carry one from an earlier class.
        if (item.getStartTime() == 0) {
            holder.tvClassTime.setText(mContext.getString(StringIds.course_create_class_set_schedule_no));
            holder.tvClassDetail.setOnClickListener(null);
        } else {
            // Times are stored in seconds and multiplied by 1000 for the millisecond helpers.
            // Start and end on the same day show one month/day date; otherwise both dates go into
            // the duration string.
            if (TimeUtils.isSameDay(item.getStartTime() * 1000, item.getEndTime() * 1000)) {
                long timeStampMS = item.getStartTime() * 1000;
                holder.tvClassTime.setText(FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(timeStampMS)
                        , TimeUtils.getDayOfMonth(timeStampMS)));
            } else {
                long timeStampMsStart = item.getStartTime() * 1000;
                long timeStampMsEnd = item.getEndTime() * 1000;
                holder.tvClassTime.setText(mContext.getString(StringIds.course_class_time_duration,
                        FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(timeStampMsStart),
                                TimeUtils.getDayOfMonth(timeStampMsStart)),
                        FormatUtils.getDateFormat(TimeUtils.getMonthOfYear(timeStampMsEnd),
                                TimeUtils.getDayOfMonth(timeStampMsEnd))));
            }
            holder.tvClassDetail.setOnClickListener(v -> {
                // The dialog needs an Activity, so with any other context the click does nothing.
                if (mContext instanceof Activity) {
                    EventReporter.reportEvent(mContext, "Mini_Class", "点击查看课程安排（老师小班课）");
                    CourseClassDialog.showDlg((Activity) mContext, item.getCourseClassId(), null);
                }
            });
        }
        if (bSelectAble) {
            holder.imvSelector.setVisibility(View.VISIBLE);
            holder.imvSelector.setSelected(item == mSelectedClass);
        } else {
            holder.imvSelector.setVisibility(View.GONE);
        }
        holder.viewRoot.setOnClickListener(v -> {
            if (bSelectAble) {
                // A class can be picked if it still has free seats or is the purchased one. For
                // example, max 6 and sold 6 is ignored unless its id equals the purchased id.
                if ((item.getMaxStudentCount() != item.getSellCount()) || item.getCourseClassId() == mPurchasedClassId) {
                    mSelectedClass = item;
                    notifyDataSetChanged();
                    if (mOnCourseClassSelected != null) {
                        mOnCourseClassSelected.onCourseClassSelected(item);
                    }
                }
            }
        });

        // Selects a lone row automatically. The check against the selected class stops repeats:
        // the click sets the selection and refreshes, and on the next bind the item equals
        // mSelectedClass, so no further click happens.
        if (getCount() == 1 && item != mSelectedClass) {
            holder.viewRoot.performClick();
        }

        return convertView;
    }

    /**
     * Caches the row's child views on the row tag so recycled rows skip findViewById.
     */
    private static class CourseClassViewHolder {
        private TextView tvClassTime;
        private TextView tvClassName;
        private TextView tvClassDetail;
        private ImageView imvSelector;
        private View viewRoot;
    }
}
