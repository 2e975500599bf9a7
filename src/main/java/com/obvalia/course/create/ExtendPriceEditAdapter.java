/*
 * Edits a list of extended price options, one row per option with a title, a price field, a
 * duration picker, a rebuy toggle and a delete button. Rows write directly into the shared
 * ExtendPrice objects. Typed prices become cents through a text watcher, and durations and prices
 * set elsewhere arrive through setTimeLength and setExtendPrices. Rebinding after each notify
 * calls setText on the price fields, so bIsNotifyingDataSetChanged and the per-field watcher map
 * keep those programmatic writes out of the model. add and the delete button report the new row
 * count to the ItemCountChangedListener.
 */
package com.obvalia.course.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obvalia.baselogic.utils.DecimalInputFilter;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.IntResources;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.ExtendPrice;
import com.velraria.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ExtendPriceEditAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Row titles. Their count is the limit extentCountLimit returns, and getView looks them up by
     * position, so there can be no more rows than titles.
     */
    private final ArrayList<String> mTitles = new ArrayList<>();
    /**
     * addTextChangedListener stacks watchers on recycled EditTexts. This map keeps only the latest
     * watcher per field, so the previous one can be removed from the field when it is rebound.
     */
    private final HashMap<EditText, TextWatcher> mEditTextWatcherMap = new HashMap<>();
    /**
     * Shared with the caller, who gets the same list back from getExtendPrices, so edits here
     * change the caller's objects.
     */
    private final ArrayList<ExtendPrice> mExtendPrices;
    /**
     * True after every notify and while a row sets its price text, and cleared when a price field
     * gains focus or a row finishes setting its price text. While it is true, text
     * changes are ignored, so setText during rebinding does not write back into the model.
     */
    private boolean bIsNotifyingDataSetChanged = false;
    /**
     * When true, a price of 0 counts as finished in hasUnfinishedExtendPrice.
     */
    private boolean supportFreeClass = false;
    private ItemCountChangedListener mOnItemCountChangedListener;


    public interface ItemCountChangedListener {
        void onItemCountChanged(int count);
    }

    public ExtendPriceEditAdapter(Context context, ArrayList<ExtendPrice> extendPrices) {
        mContext = context;
        mExtendPrices = extendPrices;
        Collections.addAll(mTitles, context.getResources().getStringArray(IntResources.my_course_extend_price_titles));
    }

    public void setSupportFreeClass(boolean supportFreeClass) {
        this.supportFreeClass = supportFreeClass;
    }

    static class ExtendPriceEditViewHolder {
        private TextView tvTitle;
        private EditText etPrice;
        private TextView tvTimeLength;
        private RadioButton rbCanReBuy;
        private ImageView imvDelete;
    }

    /**
     * The count reported to the listener is the size after the new option is appended.
     */
    public void add() {
        mExtendPrices.add(new ExtendPrice("", 0, 0, 0, 0, 1));
        notifyDataSetChanged();
        if (null != mOnItemCountChangedListener) {
            mOnItemCountChangedListener.onItemCountChanged(mExtendPrices.size());
        }
    }

    public int extentCountLimit() {
        return this.mTitles.size();
    }

    /**
     * Raises the guard before rebinding, so the setText calls made while rows rebind do not update
     * prices.
     */
    @Override
    public void notifyDataSetChanged() {
        bIsNotifyingDataSetChanged = true;
        super.notifyDataSetChanged();
    }

    /**
     * An option is unfinished when it has no duration, or when its price is 0 and free classes are
     * off. The first such option returns true; an empty list returns false.
     */
    public boolean hasUnfinishedExtendPrice() {
        for (ExtendPrice price : mExtendPrices) {
            if (!supportFreeClass && price.getPrice() == 0) {
                return true;
            }

            if (price.getDurationSeconds() == 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int getCount() {
        return mExtendPrices == null ? 0 : mExtendPrices.size();
    }

    public ArrayList<ExtendPrice> getExtendPrices() {
        return mExtendPrices;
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
        final ExtendPriceEditViewHolder extendPriceEditViewHolder;
        if (convertView == null) {
            extendPriceEditViewHolder = new ExtendPriceEditViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_set_extend_price, null);
            extendPriceEditViewHolder.etPrice = convertView.findViewById(CourseResourceIds.etPrice);
            extendPriceEditViewHolder.tvTitle = convertView.findViewById(CourseResourceIds.tvTitle);
            extendPriceEditViewHolder.tvTimeLength = convertView.findViewById(CourseResourceIds.tvTimeLength);
            extendPriceEditViewHolder.imvDelete = convertView.findViewById(CourseResourceIds.imvDelete);
            extendPriceEditViewHolder.rbCanReBuy = convertView.findViewById(CourseResourceIds.rbCanReBuy);
            extendPriceEditViewHolder.etPrice.setFilters(new InputFilter[] {new DecimalInputFilter(2)});
            convertView.setTag(extendPriceEditViewHolder);
        } else {
            extendPriceEditViewHolder = (ExtendPriceEditViewHolder) convertView.getTag();
        }

        final ExtendPrice extendPrice = (ExtendPrice) this.getItem(position);
        // The first row has no delete button, so the first option cannot be removed from the UI.
        if (0 == position) {
            extendPriceEditViewHolder.imvDelete.setVisibility(View.GONE);
        } else {
            extendPriceEditViewHolder.imvDelete.setVisibility(View.VISIBLE);
        }
        extendPriceEditViewHolder.tvTitle.setText(mTitles.get(position));
        if (0 == extendPrice.getDurationSeconds()) {
            extendPriceEditViewHolder.tvTimeLength.setText(mContext.getString(StringIds.my_course_time_length_title));
        } else {
            // Duration is stored in seconds and shown in whole minutes: 5400 seconds shows as 90
            // followed by the unit.
            extendPriceEditViewHolder.tvTimeLength.setText(extendPrice.getDurationSeconds() / 60 + mContext.getString(StringIds.mins_unit));
        }

        extendPriceEditViewHolder.tvTimeLength.setOnClickListener(v -> {
            if (mContext instanceof Activity) {
                // Opens the picker at the current minutes, or at 180 when no duration is set,
                // passing the row position and request code 1000.
                CourseTimeLengthActivity.open((Activity) mContext, null,
                        extendPrice.getDurationSeconds() == 0 ? 180 : extendPrice.getDurationSeconds() / 60, position, 1000);
            }
        });

        extendPriceEditViewHolder.imvDelete.setOnClickListener(v -> {
            // Removes by the position captured when this row was bound; the notify then rebinds
            // every row, which refreshes the captured positions.
            mExtendPrices.remove(position);
            notifyDataSetChanged();
            if (null != mOnItemCountChangedListener) {
                mOnItemCountChangedListener.onItemCountChanged(mExtendPrices.size());
            }
        });

        // A recycled field still carries the watcher bound for its previous row. Removing that
        // watcher stops it from writing this row's input into the previous row's price.
        TextWatcher oldTextWatcher = mEditTextWatcherMap.remove(extendPriceEditViewHolder.etPrice);
        if (oldTextWatcher != null) {
            extendPriceEditViewHolder.etPrice.removeTextChangedListener(oldTextWatcher);
        }
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (bIsNotifyingDataSetChanged) {
                    return;
                }

                // Only the watcher currently mapped to this field may write, so a stale watcher
                // that is still attached does nothing.
                if (!equals(mEditTextWatcherMap.get(extendPriceEditViewHolder.etPrice))) {
                    return;
                }


                if (!TextUtils.isEmpty(s)) {
                    // A comma is accepted as the decimal separator. Yuan are converted to cents
                    // and rounded to the nearest cent, so "12.5" becomes 1250.
                    extendPrice.setPriceCent((int) Math.round(Double.parseDouble(s.toString().replace(',', '.')) * 100));
                } else {
                    extendPrice.setPriceCent(0);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEditTextWatcherMap.put(extendPriceEditViewHolder.etPrice, textWatcher);
        extendPriceEditViewHolder.etPrice.addTextChangedListener(textWatcher);

        extendPriceEditViewHolder.etPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                //点击到此项
                bIsNotifyingDataSetChanged = false;
            }
        });

        // Raised around setText so this row's watcher ignores the change, then lowered so the
        // user's typing updates the model.
        bIsNotifyingDataSetChanged = true;
        if (0 != extendPrice.getPrice()) {
            extendPriceEditViewHolder.etPrice.setText(FormatUtils.centToYuanString(extendPrice.getPrice()));
        } else {
            extendPriceEditViewHolder.etPrice.setText("");
        }
        bIsNotifyingDataSetChanged = false;
        // Checked means a buy limit of 0. A click toggles the limit between 0 and 1 and rebinds.
        extendPriceEditViewHolder.rbCanReBuy.setChecked(extendPrice.getBuyCountLimit() == 0);
        extendPriceEditViewHolder.rbCanReBuy.setOnClickListener(v -> {
            if (0 != extendPrice.getBuyCountLimit()) {
                extendPrice.setBuyCountLimit(0);
            } else {
                extendPrice.setBuyCountLimit(1);
            }
            notifyDataSetChanged();
        });

        return convertView;
    }

    /**
     * Takes a price already in cents. Positions at or past the end of the list are ignored.
     */
    public void setExtendPrices(int price, int position) {
        if (position < mExtendPrices.size()) {
            mExtendPrices.get(position).setPriceCent(price);
            notifyDataSetChanged();
        }
    }

    // 返回修改课程时长是否成功
    public boolean setTimeLength(int timeLength, int position) {
        // timeLength is in minutes and is stored as seconds, so 90 becomes 5400. Returns false
        // without notifying when the position is out of range or the duration is unchanged.
        if (position < mExtendPrices.size()) {
            int now = mExtendPrices.get(position).getDurationSeconds();
            if (now != timeLength * 60) {
                mExtendPrices.get(position).setDurationSeconds(timeLength * 60);
                notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    public void setOnItemCountChangedListener(ItemCountChangedListener onItemCountChangedListener) {
        mOnItemCountChangedListener = onItemCountChangedListener;
    }


}
