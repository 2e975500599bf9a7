/*
 * Binds Coupon items from a ListDataSource into coupon cards for a header/footer list. getItemView
 * inflates a card, applies the per-type styling and stores a CouponItemViewHolder as the view's
 * tag; onBindViewHolder then fills that holder for one position. Type 0 cards are styled by each
 * coupon's availability, while type 1 and any other type only show a used or overdue label. A
 * combined coupon gets a short layout whose date line opens CombinedCouponDetailActivity, and a
 * click on an available coupon goes to the optional select listener.
 */
package com.obvalia.pay.coupon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import com.obvalia.pay.ColorRes;
import com.obvalia.pay.DrawableResourceIds;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.coupon.model.Coupon;
import com.obvalia.pay.coupon.model.CouponForTradeQuery;
import com.obvalia.talk.baseservice.coupon.TradeCouponType;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.velraria.utils.TimeUtils;
import v2.ResourceUtils;

public class CouponListAdapter extends BaseHeaderFooterAdapter {
    public interface OnCouponItemSelectListener {
        void onCoupon(Coupon coupon);
    }
    /**
     * Coupon whose id marks the pre-selected card; null means no card is selected.
     */
    private final Coupon mSelected;
    /**
     * 0 styles cards by availability, 1 labels them as used, any other value labels them as
     * overdue.
     */
    private final int mCouponType;
    private OnCouponItemSelectListener mOnCouponItemSelect;
    /**
     * Whether newly inflated cards show the selector icon; false until setSelectable changes it,
     * and read only at inflation.
     */
    private boolean bSelectable;
    private static final String TIME_PATTERN = "yyyy-MM-dd";
    /**
     * Stripped from remains text because tvCurrency shows the symbol in its own view.
     */
    private static final String CURRENCY = "￥";

    static class CouponItemViewHolder {
        View rootView;
        TextView tvTime;
        TextView tvBrief;
        TextView tvQuota;
        TextView tvRemains;
        TextView tvRemainText;
        TextView tvCurrency;
        ImageView imvJoint;
        ImageView imvSelector;
        ImageView vgTopRepeat;
        ImageView imvCornerRightTop;
        ImageView imvCornerLeftTop;
        /**
         * Default text colours of tvRemains, captured at inflation so each bind can undo the
         * yellow set for type 0 coupons with remains.
         */
        ColorStateList remainsColors;
    }

    /**
     * Delegates with a null selected coupon, so no card is marked selected.
     */
    CouponListAdapter(Context context, ListDataSource dataSource, int type) {
        this(context, dataSource, type, null);
    }

    CouponListAdapter(Context context, ListDataSource dataSource, int type, Coupon selected) {
        super(context, dataSource);
        this.mCouponType = type;
        this.bSelectable = false;
        this.mSelected = selected;
    }

    /**
     * Receives clicks on available coupons only; while it is null, card clicks do nothing.
     */
    void setOnCouponItemSelect(OnCouponItemSelectListener listener) {
        this.mOnCouponItemSelect = listener;
    }

    void setSelectable(boolean selectable) {
        this.bSelectable = selectable;
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        CouponItemViewHolder holder = new CouponItemViewHolder();
        View v = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_coupon, parent, false);
        holder.rootView = v.findViewById(PayViewIds.rootView);
        holder.tvTime = v.findViewById(PayViewIds.tvTime);
        holder.tvBrief = v.findViewById(PayViewIds.tvBrief);
        holder.tvQuota = v.findViewById(PayViewIds.tvQuota);
        holder.tvRemainText = v.findViewById(PayViewIds.tvRemainText);
        holder.tvCurrency = v.findViewById(PayViewIds.tvCurrency);
        holder.tvRemains = v.findViewById(PayViewIds.tvRemains);
        holder.imvJoint = v.findViewById(PayViewIds.imvJoint);
        holder.imvSelector = v.findViewById(PayViewIds.imvSelector);
        holder.vgTopRepeat = v.findViewById(PayViewIds.vgTopRepeat);
        holder.imvCornerRightTop = v.findViewById(PayViewIds.imvCornerRightTop);
        holder.imvCornerLeftTop = v.findViewById(PayViewIds.imvCornerLeftTop);
        holder.remainsColors = holder.tvRemains.getTextColors();
        // Software layer for the repeating top strip, set once per inflated card.
        holder.vgTopRepeat.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Base styling by type; for type 0 the bind step overrides it per coupon, for other types
        // it stays as set here.
        if (mCouponType == 0) {
            holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
            holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_color);
            holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_orange);
            holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_orange);
        } else {
            holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
            holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_grey);
            holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_gray);
            holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_gray);
        }

        // Selector visibility is fixed here from bSelectable, so setSelectable must be called
        // before rows are inflated; the selected state is set on each bind.
        if (bSelectable) {
            holder.imvSelector.setVisibility(View.VISIBLE);
        } else {
            holder.imvSelector.setVisibility(View.GONE);
        }

        v.setTag(holder);
        return v;
    }

    @Override
    protected void onBindViewHolder(int position, Object holderObj) {
        // Bridges the base class's untyped holder to the typed overload; the cast expects the
        // holder stored by getItemView.
        onBindViewHolder(position, (CouponItemViewHolder) holderObj);
    }

    protected void onBindViewHolder(int position, CouponItemViewHolder holder) {
        if (holder == null) {
            return ;
        }

        Coupon item = (Coupon) getItem(position);
        // A combined coupon holding a single sub coupon is shown as that sub coupon
        if (item.isCombinedCoupon() && item.getSubCoupons().size() == 1) {
            item = item.getSubCoupons().get(0);
        }
        // From here on coupon may be the unwrapped sub coupon, so its id, availability and dates
        // drive the whole card.
        final Coupon coupon = item;

        // Matches by coupon id, so a pre-selected coupon is highlighted even when the list holds
        // another instance with the same id.
        holder.imvSelector.setSelected(mSelected != null && coupon.getCouponId() == mSelected.getCouponId());
        // The joint icon marks combinable single coupons, and only in type 0 lists.
        if (mCouponType == 0 && coupon.combineAble() && !coupon.isCombinedCoupon()) {
            holder.imvJoint.setVisibility(View.VISIBLE);
        } else {
            holder.imvJoint.setVisibility(View.GONE);
        }

        holder.rootView.setOnClickListener(view -> {
            // Clicks on unavailable coupons are ignored, as are all clicks while no listener is
            // set.
            if (coupon.available() && mOnCouponItemSelect != null) {
                mOnCouponItemSelect.onCoupon(coupon);
            }
        });

        // These extras and the colour are reset first because only the type 0 remains path turns
        // them on again.
        holder.tvRemainText.setVisibility(View.GONE);
        holder.tvCurrency.setVisibility(View.GONE);
        holder.tvRemains.setTextColor(holder.remainsColors);
        // The combined branch returns early and skips the dates. It also leaves a click listener
        // on tvTime, which the normal path clears at the end.
        if (coupon.isCombinedCoupon()) {
            holder.tvRemains.setVisibility(View.GONE);
            if (mCouponType == 0) {
                holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
                holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_color);
                holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_orange);
                holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_orange);
            }
            // Combined cards show getLeft converted from cents to a yuan string behind the "￥"
            // sign, with the first character drawn at 14sp.
            holder.tvQuota.setText(SpanUtils.getSizedText(0, 1, "￥" + FormatUtils.centToYuanString(coupon.getLeft()), DeviceUtils.spToPx(14,this.mContext)));
            holder.tvBrief.setTextColor(mContext.getResources().getColor(ColorRes.text_color_50));
            holder.tvBrief.setVisibility(View.VISIBLE);
            holder.tvBrief.setText(mContext.getString(StringResources.coupon_adapter_combined));
            holder.tvTime.setTextColor(mContext.getResources().getColor(ColorRes.text_color_clickable));
            holder.tvTime.setText(mContext.getString(StringResources.coupon_select_available));
            holder.tvTime.setOnClickListener(view -> {
                TradeCouponType type = TradeCouponType.UNKNOWN;
                // The trade type is known only when the list is a CouponForTradeQuery; otherwise
                // the detail page gets UNKNOWN.
                if (mList instanceof CouponForTradeQuery) {
                    type = ((CouponForTradeQuery) mList).getTradeType();
                }
                CombinedCouponDetailActivity.open(mContext, type, coupon.getSubCoupons());
            });
            return ;
        }

        // When the quota starts with the rmb_unit string, the range 0 to 1 (its first character)
        // is drawn at 14sp; a quota with the unit elsewhere or absent is shown unchanged.
        if (coupon.getQuota().indexOf(mContext.getString(StringResources.rmb_unit)) == 0) {
            holder.tvQuota.setText(SpanUtils.getSizedText(0, 1, coupon.getQuota(), DeviceUtils.spToPx(14,this.mContext)));
        } else {
            holder.tvQuota.setText(coupon.getQuota());
        }
        holder.tvBrief.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
        // A null or empty brief hides the line instead of leaving a blank row.
        if (TextUtils.isEmpty(coupon.getBrief())) {
            holder.tvBrief.setVisibility(View.GONE);
        } else {
            holder.tvBrief.setVisibility(View.VISIBLE);
            holder.tvBrief.setText(coupon.getBrief());
        }

        if (mCouponType == 0) {
            if (coupon.available()) {
                holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
                holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_color);
                holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_orange);
                holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_orange);
                // With remains, the card shows them at 24sp in yellow beside the separate currency
                // and label views, and turns the quota grey at 14sp.
                if (TextUtils.isEmpty(coupon.getRemains())) {
                    holder.tvRemains.setVisibility(View.GONE);
                } else {
                    holder.tvRemains.setVisibility(View.VISIBLE);
                    holder.tvRemainText.setVisibility(View.VISIBLE);
                    holder.tvCurrency.setVisibility(View.VISIBLE);
                    holder.tvRemains.setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));
                    holder.tvRemains.setTextSize(24);
                    // For example, remains of "￥30" become "30", since tvCurrency already shows
                    // the sign.
                    String remain = coupon.getRemains().replace(CURRENCY, "");
                    holder.tvRemains.setText(remain);
                    holder.tvQuota.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_92));
                    holder.tvQuota.setTextSize(14);
                }
            } else {
                // Unavailable type 0 coupons reuse tvRemains for the not-available label and
                // switch to the grey strip and corners.
                holder.tvRemains.setVisibility(View.VISIBLE);
                holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
                holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_grey);
                holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_gray);
                holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_gray);
                holder.tvRemains
                        .setText(mContext.getString(StringResources.coupon_not_available));
            }
        } else if (mCouponType == 1){
            holder.tvRemains.setVisibility(View.VISIBLE);
            holder.tvRemains
                    .setText(mContext.getString(StringResources.my_coupon_used2));
        } else {
            holder.tvRemains.setVisibility(View.VISIBLE);
            holder.tvRemains
                    .setText(mContext.getString(StringResources.my_coupon_overdue2));
        }

        holder.tvTime.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
        // A coupon that never expires shows a fixed label in place of the date range.
        if (coupon.neverExpired()) {
            holder.tvTime.setText(mContext.getString(StringResources.my_coupon_never_expires));
        } else {
            // Create and expire times are in seconds; multiplying by 1000L in long arithmetic
            // gives milliseconds without the int overflow that would start above about 2.1 million
            // seconds.
            holder.tvTime.setText(mContext.getString(StringResources.my_coupon_date_gap, TimeUtils.getTimeStr(coupon.getCreateTime() * 1000L, TIME_PATTERN), TimeUtils.getTimeStr(coupon.getExpireTime() * 1000L, TIME_PATTERN)));

        }
        holder.tvTime.setOnClickListener(null);
    }
}
