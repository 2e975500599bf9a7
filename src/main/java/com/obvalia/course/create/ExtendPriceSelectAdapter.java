/*
 * Shows read-only price options for picking one. Each row shows a yuan price, a duration in
 * minutes and a limit label. A single selected position, starting at the first row, is drawn with
 * a yellow background. Clicking a row makes it the selection, passes its ExtendPrice to the
 * listener and rebinds the list so the highlight moves.
 */
package com.obvalia.course.create;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.ExtendPrice;
import com.velraria.utils.FormatUtils;

import java.util.ArrayList;

public class ExtendPriceSelectAdapter extends BaseAdapter {

    public interface OnExtendPriceSelectedListener {
        void onExtendPriceSelected(ExtendPrice extendPrice);
    }

    static class ShowExtendPriceViewHolder {
        private View rootView;
        private TextView tvPrice;
        private TextView tvLimit;
        private TextView tvTimeLength;
    }

    private final Context mContext;
    /**
     * Shared with the caller. getItem expects it to be non-null, which holds whenever getCount is
     * nonzero.
     */
    private final ArrayList<ExtendPrice> mExtendPrices;
    private OnExtendPriceSelectedListener mOnExtendPriceSelected;
    /**
     * Position of the highlighted row. It is not checked against the list size, so if the list
     * shrinks below it, no row is highlighted.
     */
    private int mCurrentSelection;

    public ExtendPriceSelectAdapter(Context context, ArrayList<ExtendPrice> extendPrices) {
        mContext = context;
        mExtendPrices = extendPrices;
        mCurrentSelection = 0;
    }

    @Override
    public int getCount() {
        return mExtendPrices == null ? 0 : mExtendPrices.size();
    }

    @Override
    public Object getItem(int position) {
        return mExtendPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ShowExtendPriceViewHolder showExtendPriceViewHolder;
        if (convertView == null) {
            showExtendPriceViewHolder = new ShowExtendPriceViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_show_extend_price, null);
            showExtendPriceViewHolder.rootView = convertView.findViewById(CourseResourceIds.rootView);
            showExtendPriceViewHolder.tvPrice = convertView.findViewById(CourseResourceIds.tvPrice);
            showExtendPriceViewHolder.tvLimit = convertView.findViewById(CourseResourceIds.tvLimit);
            showExtendPriceViewHolder.tvTimeLength = convertView.findViewById(CourseResourceIds.tvTimeLength);
            convertView.setTag(showExtendPriceViewHolder);
        } else {
            showExtendPriceViewHolder = (ShowExtendPriceViewHolder) convertView.getTag();
        }

        final ExtendPrice extendPrice = (ExtendPrice) this.getItem(position);

        // Prices are stored in cents and shown as yuan after the currency unit.
        showExtendPriceViewHolder.tvPrice.setText(mContext.getString(StringIds.rmb_unit) + FormatUtils.centToYuanString(extendPrice.getPrice()));
        // Durations are stored in seconds: 3600 seconds shows as 60 followed by the minute unit.
        showExtendPriceViewHolder.tvTimeLength.setText(extendPrice.getDurationSeconds() / 60 + mContext.getString(StringIds.mins_unit));

        // Both branches set a background, so a recycled row never keeps a previous row's
        // highlight.
        if (position == mCurrentSelection) {
            showExtendPriceViewHolder.rootView.setBackgroundResource(DrawableRes.bg_multiline_edit_selector_yellow);
        } else {
            showExtendPriceViewHolder.rootView.setBackgroundResource(DrawableRes.bg_multiline_edit_selector);
        }

        showExtendPriceViewHolder.rootView.setOnClickListener(v -> {
            mCurrentSelection = position;
            if (null != mOnExtendPriceSelected) {
                mOnExtendPriceSelected.onExtendPriceSelected(extendPrice);
            }
            // The listener gets the clicked row's item before the rebind redraws the highlight.
            notifyDataSetChanged();
        });

        // A buy limit of 0 hides the limit label; any other value shows it.
        if (extendPrice.getBuyCountLimit() == 0) {
            showExtendPriceViewHolder.tvLimit.setVisibility(View.GONE);
        } else {
            showExtendPriceViewHolder.tvLimit.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public void setOnExtendPriceSelected(OnExtendPriceSelectedListener onExtendPriceSelected) {
        mOnExtendPriceSelected = onExtendPriceSelected;
    }

}
