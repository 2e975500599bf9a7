/*
 * Shows a list of day timestamps as month.day labels, each with a weekday name or a "today"
 * caption, and highlights one selected position. The selection lives in mCurrentPosition. A row
 * tap or an outside call to setSelection moves it, redraws every row so only the new one gets the
 * highlight color, and then tells the registered OnTableDateClickListener. hasPrev and hasNext let
 * callers step the selection within the list bounds.
 */
package com.obvalia.base.appointment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.cydevex.util.DateFormatter;

import com.velraria.utils.TimeUtils;
import com.obvalia.base.appointment.AppointmentColors;
import com.obvalia.base.appointment.AppointmentViewIds;
import com.obvalia.base.appointment.LayoutResources;
import com.obvalia.base.appointment.StringResources;

import java.util.ArrayList;
import java.util.Locale;

public class ScheduleDateAdapter extends RecyclerView.Adapter<ScheduleDateAdapter.DateViewHolder>{
    /**
     * Index of the highlighted date. It starts at 0 and changes only through setSelection, which
     * keeps it within 0 to getItemCount()-1.
     */
    private int mCurrentPosition;
    private final Context mContext;
    /**
     * The constructor copies the given timestamps into this list, while setItems replaces it with
     * the caller's list itself, so later changes the caller makes show up here.
     */
    private ArrayList<Long> items = new ArrayList<>();
    private OnTableDateClickListener mOnTableDateClickListener;

    public ScheduleDateAdapter(Context context, ArrayList<Long> itemList) {
        mContext = context;
        items.addAll(itemList);
    }

    public int getCurrentSelection() {
        return mCurrentPosition;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    public boolean hasNext() {
        // True while a later date exists: with 7 items it holds for positions 0 to 5 and turns
        // false at 6.
        return mCurrentPosition < getItemCount() - 1;
    }

    public boolean hasPrev() {
        return mCurrentPosition > 0;
    }

    @Override
    public void onBindViewHolder(@NonNull DateViewHolder holder, int position) {
        final Long stamp = items.get(position);

        // The month value is shown plus one, so a month value of 2 and a day of 5 appear as "3.5".
        holder.tvDate.setText(String.format(Locale.getDefault(), "%d.%d", TimeUtils.getMonthOfYear(stamp) + 1, TimeUtils.getDayOfMonth(stamp)));
        // A date on the same day as the device clock gets the "today" string in place of its
        // weekday name.
        if (TimeUtils.isSameDay(stamp, System.currentTimeMillis())) {
            holder.tvWeekDay.setText(mContext.getResources().getString(StringResources.today));
        } else {
            int day = TimeUtils.weekDay(stamp);
            holder.tvWeekDay.setText(DateFormatter.getWeekDay(mContext, day));
        }

        // Clicks route through setSelection, so tapping the date that is already selected does
        // nothing.
        holder.rootView.setOnClickListener(v -> setSelection(position));
        if (position == mCurrentPosition) {
            holder.tvDate.setTextColor(mContext.getResources().getColor(AppointmentColors.main_yellow));
            holder.tvWeekDay.setTextColor(mContext.getResources().getColor(AppointmentColors.main_yellow));
        } else {
            holder.tvDate.setTextColor(mContext.getResources().getColor(AppointmentColors.text_color_50));
            holder.tvWeekDay.setTextColor(mContext.getResources().getColor(AppointmentColors.text_color_50));
        }
    }


    @NonNull
    @Override
    public DateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(LayoutResources.view_item_my_schedule_table_date, null);

        TextView tvDate = view.findViewById(AppointmentViewIds.tvDate);
        TextView tvWeekDay = view.findViewById(AppointmentViewIds.tvWeekDay);
        View rootView = view.findViewById(AppointmentViewIds.rootView);

        return new DateViewHolder(view, tvDate, tvWeekDay, rootView);
    }

    public void setItems(ArrayList<Long> schedules) {
        if (schedules != null) {
            items = schedules;

            // Every row is redrawn because the new list can differ in size and order.
            notifyDataSetChanged();
        }
    }
    public void setOnTableDateClickListener(OnTableDateClickListener listener) {
        mOnTableDateClickListener = listener;
    }

    public void setSelection(int pos) {
        // Ignores the current index and any index outside the list. A change redraws all rows so
        // the old highlight is cleared, then reports the new index to the listener if one is set.
        if (mCurrentPosition != pos && pos < getItemCount() && pos >= 0) {
            mCurrentPosition = pos;
            notifyDataSetChanged();

            if (mOnTableDateClickListener != null) {
                mOnTableDateClickListener.onTableDateClick(pos);
            }
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate;
        TextView tvWeekDay;
        public View rootView;


        public DateViewHolder(@NonNull View itemView, TextView date, TextView weekDay, View clickView) {
            super(itemView);

            tvDate = date;
            tvWeekDay = weekDay;
            rootView = clickView;
        }
    }

    public interface OnTableDateClickListener {
        void onTableDateClick(int pos);
    }
}
