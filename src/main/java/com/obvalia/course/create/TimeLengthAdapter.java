/*
 * Single-choice list of lengths in minutes, shown inside an activity. Tapping any row sets the
 * host's result to RESULT_OK with the chosen minute count under "time_length" and the
 * extendPriceIndex under "index", then finishes the host. The built-in array is used when the
 * caller passes null, and the preselected row is found by matching the value.
 */
package com.obvalia.course.create;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;

public class TimeLengthAdapter extends BaseAdapter {

    /**
     * Position 3 is the fallback selection, which is 60 minutes in the built-in array. With a
     * caller array shorter than four and no matching value, no row is checked.
     */
    private int mSelectedPosition = 3;

    private final Activity mContext;
    private int[] mTimeLengthArrayMinute = new int[]{15, 25, 45, 60, 90, 120, 180, 240, 300, 600, 900, 1200, 1800, 3600};

    /**
     * The index is returned unchanged in the result so the caller can match the pick to the entry
     * that opened this list.
     */
    private final int mExtendPriceIndex;

    public TimeLengthAdapter(Activity context, int[] timeLengthArrayMinute, int extendPriceIndex, int selectTimeLength) {
        this.mContext = context;
        this.mExtendPriceIndex = extendPriceIndex;
        if (null != timeLengthArrayMinute) {
            mTimeLengthArrayMinute = timeLengthArrayMinute;
        }

        // The first equal value wins. For example, 45 in the built-in array selects position 2,
        // and no match keeps the fallback.
        for (int i = 0; i < mTimeLengthArrayMinute.length; i++) {
            if (mTimeLengthArrayMinute[i] == selectTimeLength) {
                mSelectedPosition = i;
                break;
            }
        }
    }

    @Override
    public int getCount() {
        return mTimeLengthArrayMinute.length;
    }

    @Override
    public Object getItem(int position) {
        // The label is the minute number followed by the localized unit string.
        return mTimeLengthArrayMinute[position] + mContext.getString(StringIds.mins_unit);
    }

    @Override
    public long getItemId(int position) {
        // Ids are 1-based positions.
        return position + 1;
    }

    @SuppressWarnings("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeLengthViewHolder tvh;
        if (convertView == null) {
            tvh = new TimeLengthViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    LayoutIds.view_item_translation_language, null);
            tvh.rbSelection = convertView
                    .findViewById(CourseResourceIds.radio_selection);
            tvh.tvTime = convertView.findViewById(CourseResourceIds.text_language);
            tvh.rootView = convertView.findViewById(CourseResourceIds.rootView);

            convertView.setTag(tvh);
        } else {
            tvh = (TimeLengthViewHolder) convertView.getTag();
        }
        String time = (String) getItem(position);
        // The checked state is recomputed on every bind because recycled rows keep their old
        // state.
        tvh.rbSelection.setChecked(position == mSelectedPosition);
        tvh.tvTime.setText(time);
        tvh.rootView.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The result carries the raw minute value, not the label text.
            intent.putExtra("time_length", mTimeLengthArrayMinute[position]);
            intent.putExtra("index", mExtendPriceIndex);
            mContext.setResult(Activity.RESULT_OK, intent);
            mContext.finish();
        });

        return convertView;
    }

    static class TimeLengthViewHolder {
        RadioButton rbSelection;

        TextView tvTime;

        View rootView;
    }

}
