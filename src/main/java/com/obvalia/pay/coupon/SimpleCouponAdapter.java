/*
 * Backs a ListView with a list of coupons, shown as small cards, that can be added to. getView
 * inflates a card only when no recycled view is passed in, styles it once by type and keeps a
 * SimpleCouponViewHolder in its tag. Each call then fills that holder from the coupon at the given
 * position. Unlike CouponListAdapter it has no click handling, selection or combined-coupon
 * layout, and it formats remains through a string resource.
 */
package com.obvalia.pay.coupon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvalia.pay.ColorRes;
import com.obvalia.pay.DrawableResourceIds;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.coupon.model.Coupon;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.TimeUtils;

import java.util.ArrayList;

public class SimpleCouponAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * The adapter's own list: the constructor and addCoupons add the given elements to it, so
     * later additions to the caller's list are not seen here.
     */
    private final ArrayList<Coupon> mCoupons = new ArrayList<>();
    private final int mCouponType;
    private static final String TIME_PATTERN = "yyyy-MM-dd";
    /**
     * Always false, so every card's selector icon stays hidden.
     */
    private final boolean bSelectable;

    /**
     * A null list starts the adapter empty.
     */
    public SimpleCouponAdapter(Context context,  ArrayList<Coupon> list, int type) {
        this.mCouponType = type;
        this.bSelectable = false;
        if (list != null) {
            mCoupons.addAll(list);
        }
        this.mContext = context;
    }

    /**
     * Appends rather than replaces, then refreshes the views; a null argument is ignored and
     * triggers no refresh.
     */
    public void addCoupons(ArrayList<Coupon> coupons) {
        if (coupons == null) {
            return;
        }
        mCoupons.addAll(coupons);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCoupons == null ? 0 : mCoupons.size();
    }

    @Override
    public Object getItem(int position) {
        return mCoupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("InflateParams")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        SimpleCouponViewHolder holder;
        // A card is built only when no recycled view comes in; a recycled view already carries its
        // holder and base styling in its tag.
        if (view == null) {
            holder = new SimpleCouponViewHolder();
            // Inflated without a parent, which the lint suppression above covers, so the layout
            // params on the item layout's root are not applied.
            view = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_coupon_small, null);
            holder.rootView = (view.findViewById(PayViewIds.rootView));
            holder.tvTime = view.findViewById(PayViewIds.tvTime);
            holder.tvBrief = view.findViewById(PayViewIds.tvBrief);
            holder.tvQuota = view.findViewById(PayViewIds.tvQuota);
            holder.tvRemains = view.findViewById(PayViewIds.tvRemains);
            holder.imvSelector = view.findViewById(PayViewIds.imvSelector);
            holder.vgTopRepeat = view.findViewById(PayViewIds.vgTopRepeat);

            holder.imvCornerRightTop = view.findViewById(PayViewIds.imvCornerRightTop);
            holder.imvCornerLeftTop = view.findViewById(PayViewIds.imvCornerLeftTop);

            holder.vgTopRepeat.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // Base styling by type, applied once per inflated card; for type 0 the bind below
            // re-applies colour or grey per coupon, so a recycled card never keeps the previous
            // coupon's style.
            if (mCouponType == 0) {
                holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
                holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_color);
                holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_orange_red_bg);
                holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_orange_red_bg);
            } else {
                holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
                holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_grey);
                holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_gray_red_bg);
                holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_gray_red_bg);
            }

            if (bSelectable) {
                holder.imvSelector.setVisibility(View.VISIBLE);
            } else {
                holder.imvSelector.setVisibility(View.GONE);
            }

            view.setTag(holder);
        } else {
            holder = (SimpleCouponViewHolder) view.getTag();
        }

        Coupon coupon = (Coupon)getItem(position);

        if (TextUtils.isEmpty(coupon.getBrief())) {
            holder.tvBrief.setVisibility(View.GONE);
        } else {
            holder.tvBrief.setVisibility(View.VISIBLE);
            holder.tvBrief.setText(coupon.getBrief());
        }
        // Same rule as in CouponListAdapter: a quota starting with the rmb_unit string gets its
        // first character drawn at 14sp.
        if (coupon.getQuota().indexOf(mContext.getString(StringResources.rmb_unit)) == 0) {
            holder.
                    tvQuota.setText(SpanUtils.getSizedText(0, 1, coupon.getQuota(), DeviceUtils.spToPx(14, mContext)));
        } else {
            holder.tvQuota.setText(coupon.getQuota());
        }

        if (mCouponType == 0) {
            if (coupon.available()){
                holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
                holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_color);
                holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_orange_red_bg);
                holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_orange_red_bg);
                // Remains go through the my_coupon_remains format string instead of a separate
                // currency view.
                if (TextUtils.isEmpty(coupon.getRemains())) {
                    holder.tvRemains
                            .setVisibility(View.GONE);
                } else {
                    holder.tvRemains
                            .setVisibility(View.VISIBLE);
                    holder.tvRemains
                            .setText(mContext.getString(StringResources.my_coupon_remains,coupon.getRemains()));
                }
            } else {
                // Unavailable coupons show the not-available label and switch to the grey strip
                // and corners.
                holder.tvRemains.setVisibility(View.VISIBLE);
                holder.tvQuota.setTextColor(mContext.getResources().getColor(ColorRes.text_color_92));
                holder.vgTopRepeat.setBackgroundResource(DrawableResourceIds.coupon_repeat_grey);
                holder.imvCornerLeftTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_lt_gray_red_bg);
                holder.imvCornerRightTop.setBackgroundResource(DrawableResourceIds.coupon_corner_list_rt_gray_red_bg);
                holder.tvRemains
                        .setText(mContext.getString(StringResources.coupon_not_available));
            }
        } else if (mCouponType == 1){
            // For types other than 0 the card only states used (type 1) or overdue (any other
            // value), with no availability check.
            holder.tvRemains
                    .setVisibility(View.VISIBLE);
            holder.tvRemains
                    .setText(mContext.getString(StringResources.my_coupon_used2));
        } else {
            holder.tvRemains
                    .setVisibility(View.VISIBLE);
            holder.tvRemains
                    .setText(mContext.getString(StringResources.my_coupon_overdue2));
        }

        // Never-expiring coupons show a fixed label; others show a create-to-expire range from
        // second timestamps scaled by 1000L. Unlike CouponListAdapter, no date colour or click
        // listener is set here.
        if (coupon.neverExpired()) {
            holder.tvTime.setText(mContext.getString(StringResources.my_coupon_never_expires));
        } else {
            holder.tvTime.setText(mContext.getString(StringResources.my_coupon_date_gap, TimeUtils.getTimeStr(coupon.getCreateTime() * 1000L, TIME_PATTERN), TimeUtils.getTimeStr(coupon.getExpireTime() * 1000L, TIME_PATTERN)));

        }

        return view;
    }

    /**
     * Caches a card's child views so recycled rows skip the findViewById lookups.
     */
    private static class SimpleCouponViewHolder {
        View rootView;
        TextView tvTime;
        TextView tvBrief;
        TextView tvQuota;
        TextView tvRemains;
        ImageView imvSelector;
        ImageView vgTopRepeat;
        ImageView imvCornerRightTop;
        ImageView imvCornerLeftTop;
    }
}
