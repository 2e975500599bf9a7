// Stand-in for the calendar library's single-date calendar view (the library is not served): the
// weeks of the set range in rows of seven days from Sunday; a tap on a day of the range selects it
// and tells the listener. Days outside the range are shown faded and cannot be picked.
package com.jalnerix.calendar.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnerix.calendar.bean.DateInfo;

import java.util.Calendar;

public class SingleCalendarView extends LinearLayout {

    public interface OnSingleDateSelectedListener {
        void onSingleDateSelected(View view, DateInfo date);
    }

    private OnSingleDateSelectedListener listener;
    private View selectedDay;

    public SingleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSingleDateSelectedListener(OnSingleDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Times in milliseconds; selected is marked without telling the listener. */
    public void setDateRange(long start, long end, long selected) {
        removeAllViews();
        selectedDay = null;
        long first = dayBeginning(start);
        long last = dayBeginning(end);
        long chosen = dayBeginning(selected);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(first);
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        while (day.getTimeInMillis() <= last) {
            LinearLayout week = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                long time = day.getTimeInMillis();
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                if (time < first || time > last) {
                    cell.setAlpha(0.3f);
                } else {
                    DateInfo date = new DateInfo(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
                    cell.setOnClickListener(v -> {
                        select(v);
                        if (listener != null) {
                            listener.onSingleDateSelected(this, date);
                        }
                    });
                    if (time == chosen) {
                        select(cell);
                    }
                }
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void select(View day) {
        if (selectedDay != null) {
            selectedDay.setSelected(false);
            selectedDay.setBackgroundColor(Color.TRANSPARENT);
        }
        selectedDay = day;
        day.setSelected(true);
        day.setBackgroundColor(0x3300B050);
    }

    private static long dayBeginning(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
