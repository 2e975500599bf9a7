/*
 * Lists the extended price packages for a course and lets the user pick one, marked by a selector
 * icon. getView recycles rows through a tagged ViewHolder. Each row shows the price in yuan with a
 * smaller currency sign, a description with lesson count or minutes, an optional struck-through
 * original price, a limit label and a divider. mCurrentSelection is the only state shared between
 * taps and drawing. A tap stores the position, tells the listener and refreshes the list, so
 * exactly one row is drawn as selected. Display flags can be changed through setters; only
 * setSelectAble and setSelection trigger a refresh.
 */
package com.obvalia.course.create;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;

import java.util.ArrayList;

public class ExtendPriceAdapter extends BaseAdapter {
    private final ArrayList<ExtendPrice> mExtendPrices;
    private final Context mContext;
    /**
     * Starts at 0, so the first package shows as selected until setSelection or a tap changes it.
     */
    private int mCurrentSelection;
    private boolean bShowClassCount;
    private boolean bShowOriginalPrice;
    private boolean bSelectAble;
    private ExtendPriceSelectAdapter.OnExtendPriceSelectedListener mOnExtendPriceSelected;

    public ExtendPriceAdapter(Context context, ArrayList<ExtendPrice> extendPrices) {
        mContext = context;
        mExtendPrices = extendPrices;
        mCurrentSelection = 0;
        bShowClassCount = false;
        bShowOriginalPrice = true;
        bSelectAble = true;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return null == mExtendPrices ? 0 : mExtendPrices.size();
    }

    /**
     * Builds a string of count spaces. Negative counts give an empty string, and 4 gives "    ".
     */
    public String getCountedSpace(int count) {
        count = count < 0 ? 0 : count;
        String space = "";
        for (int i = 0; i < count; i++) {
            space += " ";
        }
        return space;
    }

    @Override
    public Object getItem(int position) {
        return mExtendPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // The strike-through flag and anti-aliasing are set once, when the row is created;
        // recycled rows keep their paint settings.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_show_extend_price_vertical,
                    null);

            ViewHolder.setRootView(holder, view.findViewById(CourseResourceIds.rootView));
            ViewHolder.setDivider(holder, view.findViewById(CourseResourceIds.divider));

            ViewHolder.setTvPrice(holder, view.findViewById(CourseResourceIds.tvPrice));
            ViewHolder.setTvLimit(holder, view.findViewById(CourseResourceIds.tvLimit));
            ViewHolder.setTvPriceDesc(holder, view.findViewById(CourseResourceIds.tvPriceDesc));
            ViewHolder.setTvOriginalPrice(holder, view.findViewById(CourseResourceIds.tvOriginalPrice));
            ViewHolder.setImvSelector(holder, view.findViewById(CourseResourceIds.imvSelector));
            ViewHolder.getTvOriginalPrice(holder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ViewHolder.getTvOriginalPrice(holder).getPaint().setAntiAlias(true);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        final ExtendPrice extendPrice = (ExtendPrice) getItem(position);
        // The price is stored in cents and shown after the currency unit. The sized span covers
        // only the first character, the currency sign, which is drawn at 13sp.
        String priceStr = mContext.getString(StringIds.rmb_unit)
                + FormatUtils.centToYuanString(extendPrice.getPrice());
        // Class-count mode shows the lesson count, using the plural string above one. Otherwise
        // the duration is shown in whole minutes by integer division, so 5400 seconds shows as 90
        // and 119 seconds shows as 1.
        if (bShowClassCount) {
            ViewHolder.getTvPriceDesc(holder).setText(extendPrice.getPriceDescription() + getCountedSpace(4)
                    + mContext.getString(
                    extendPrice.getLessonCount() > 1 ? StringIds.class_course_lesson_count2 :
                            StringIds.class_course_lesson_count, extendPrice.getLessonCount()));
        } else {
            ViewHolder.getTvPriceDesc(holder).setText(extendPrice.getPriceDescription() + getCountedSpace(4)
                    + extendPrice.getDurationSeconds() / 60
                    + mContext.getString(StringIds.mins_unit));
        }

        ViewHolder.getTvPrice(holder)
                .setText(SpanUtils.getSizedText(0, 1, priceStr, DeviceUtils.spToPx(13, mContext)));
        // Shown only when both the package and the adapter allow it. The text is cleared rather
        // than hidden, so the row keeps its layout.
        if (extendPrice.showOriginalPrice() && bShowOriginalPrice) {
            ViewHolder.getTvOriginalPrice(holder).setText(mContext.getString(StringIds.rmb_unit)
                    + FormatUtils.centToYuanString(extendPrice.getOriginalPriceNumber()));
        } else {
            ViewHolder.getTvOriginalPrice(holder).setText("");
        }

        // A direct-buy price takes precedence. If the package has both a direct-buy price and an
        // original price, the group-buy label is shown.
        if (extendPrice.showOriginalPrice() || extendPrice.getDirectBuyPrice() > 0) {
            ViewHolder.getTvLimit(holder).setVisibility(View.VISIBLE);
            if (extendPrice.getDirectBuyPrice() > 0) {
                ViewHolder.getTvLimit(holder).setText(mContext.getString(StringIds.course_group_buy_limit));
            } else {
                ViewHolder.getTvLimit(holder).setText(mContext.getString(StringIds.course_can_buy_time_limit));
            }
        } else {
            ViewHolder.getTvLimit(holder).setVisibility(View.GONE);
        }

        if (bSelectAble) {
            ViewHolder.getImvSelector(holder).setVisibility(View.VISIBLE);
            // Each row compares its own position with the shared selection, so exactly one row
            // shows as selected after a refresh.
            ViewHolder.getImvSelector(holder).setSelected(position == mCurrentSelection);
        } else {
            ViewHolder.getImvSelector(holder).setVisibility(View.GONE);
        }

        // Only the first row can hide its divider, and only when it shows no original price.
        if (position == 0 && !extendPrice.showOriginalPrice()) {
            ViewHolder.getDivider(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        }

        // The listener captures this row's position and package. Taps do nothing while selection
        // is disabled.
        ViewHolder.getRootView(holder).setOnClickListener(v -> {
            if (!bSelectAble) {
                return;
            }
            // The reported tag includes the 1-based package position.
            EventReporter.reportEvent(mContext, "official_lesson_detail",
                  "第(" + (position + 1) + "个套餐切换"
             );
            mCurrentSelection = position;
            if (null != mOnExtendPriceSelected) {
                mOnExtendPriceSelected.onExtendPriceSelected(extendPrice);
            }
            // Redraws every row so the previously selected selector is cleared.
            notifyDataSetChanged();
        });
        return view;
    }

    public void setOnExtendPriceSelected(
            ExtendPriceSelectAdapter.OnExtendPriceSelectedListener onExtendPriceSelected) {
        mOnExtendPriceSelected = onExtendPriceSelected;
    }

    /**
     * Also hides or shows every selector and refreshes at once.
     */
    public void setSelectAble(boolean selectAble) {
        bSelectAble = selectAble;
        notifyDataSetChanged();
    }

    public void setSelection(int selection) {
        mCurrentSelection = selection;
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next getView; no refresh is triggered here.
     */
    public void setShowClassCount(boolean showClassCount) {
        bShowClassCount = showClassCount;
    }

    /**
     * Combined with each package's own flag; like the class-count flag, it needs a later redraw to
     * show.
     */
    public void setShowOriginalPrice(boolean showOriginalPrice) {
        bShowOriginalPrice = showOriginalPrice;
    }

    /**
     * Holds a row's child views so a recycled view skips the findViewById lookups; all access goes
     * through the static accessors.
     */
    static class ViewHolder {
        private ImageView imvSelector;
        private TextView tvPrice;
        private TextView tvLimit;
        private TextView tvOriginalPrice;
        private TextView tvPriceDesc;
        private View rootView;
        private View divider;

        static View getDivider(ViewHolder holder) {
            return holder.divider;
        }

        static ImageView getImvSelector(ViewHolder holder) {
            return holder.imvSelector;
        }

        static View getRootView(ViewHolder holder) {
            return holder.rootView;
        }

        static TextView getTvLimit(ViewHolder holder) {
            return holder.tvLimit;
        }

        static TextView getTvOriginalPrice(ViewHolder holder) {
            return holder.tvOriginalPrice;
        }

        static TextView getTvPrice(ViewHolder holder) {
            return holder.tvPrice;
        }

        static TextView getTvPriceDesc(ViewHolder holder) {
            return holder.tvPriceDesc;
        }

        static void setDivider(ViewHolder holder, View divider) {
            holder.divider = divider;
        }

        static void setImvSelector(ViewHolder holder, ImageView imvSelector) {
            holder.imvSelector = imvSelector;
        }

        static void setRootView(ViewHolder holder, View rootView) {
            holder.rootView = rootView;
        }

        static void setTvLimit(ViewHolder holder, TextView tvLimit) {
            holder.tvLimit = tvLimit;
        }

        static void setTvOriginalPrice(ViewHolder holder, TextView tvOriginalPrice) {
            holder.tvOriginalPrice = tvOriginalPrice;
        }

        static void setTvPrice(ViewHolder holder, TextView tvPrice) {
            holder.tvPrice = tvPrice;
        }

        static void setTvPriceDesc(ViewHolder holder, TextView tvPriceDesc) {
            holder.tvPriceDesc = tvPriceDesc;
        }
    }
}
