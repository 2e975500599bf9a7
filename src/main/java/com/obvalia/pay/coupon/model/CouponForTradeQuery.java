/*
 * Queries the coupons usable for one trade. It sends the trade type, payee, amount and gtype along
 * with the base list query body, and folds every combinable, available coupon in the result into
 * one combined coupon.
 */
package com.obvalia.pay.coupon.model;

import com.obvalia.talk.baseservice.coupon.TradeCouponType;
import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponForTradeQuery extends BaseListQuery<Coupon> {

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);
        // mGType stays 0 unless setGType is called before the body is filled.
        jsonObject.put("tradetp", mTradeType.getValue());
        jsonObject.put("payee", mCourseOwnerID);
        jsonObject.put("amount", mAmount);
        jsonObject.put("gtype", mGType);
    }

    public long getCourseOwnerID() {
        return mCourseOwnerID;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/trade/wallet/coupon/fortrade/v2";
    }

    public TradeCouponType getTradeType() {
        return mTradeType;
    }

    /**
     * When mItems holds no combined coupon, a combinable, available coupon is wrapped in a new
     * combined coupon, which is returned in its place. Later ones are added to the combined coupon
     * already in mItems, and null is returned instead of a new item. With balances 10, 20 and 5,
     * the combined balance goes 10, 30, 35. All other coupons are returned as parsed.
     */
    @Override
    protected Coupon parseItem(JSONObject jsonObject) {
        Coupon coupon = new Coupon().parse(jsonObject);
        if (coupon.combineAble() && coupon.available()) {
            // Combinable coupons are merged into a single combined coupon
            Coupon combineCoupon = null;
            for (Coupon couponFind : mItems) {
                if (couponFind.isCombinedCoupon()) {
                    combineCoupon = couponFind;
                    break;
                }
            }

            if (null == combineCoupon) {
                combineCoupon = Coupon.combinedCoupon(coupon);
                combineCoupon.addCoupon(coupon);

                return combineCoupon;
            } else {
                combineCoupon.addCoupon(coupon);

                return null;
            }
        } else {
            return coupon;
        }
    }

    /**
     * Adds straight to mItems and skips the merging done in parseItem. A null coupon is ignored.
     */
    public void addItemNotCombine(Coupon coupon) {
        if (coupon != null) {
            mItems.add(coupon);
        }
    }

    public void setGType(int gType) {
        mGType = gType;
    }

    public CouponForTradeQuery(TradeCouponType type, int amount, long courseOwnerID) {
        mTradeType = type;
        mAmount = amount;
        mGType = 0;
        mCourseOwnerID = courseOwnerID;
    }

    private int mGType;

    private final TradeCouponType mTradeType;
    private final int mAmount;
    private final long mCourseOwnerID;
}
