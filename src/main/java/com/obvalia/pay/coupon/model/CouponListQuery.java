/*
 * Lists the wallet coupons of one type. The type is sent as ctype in the base list query body, and
 * each item is parsed into a plain Coupon with no merging.
 */
package com.obvalia.pay.coupon.model;

import com.obvalia.talk.baseservice.query.BaseListQuery;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponListQuery extends BaseListQuery<Coupon> {

    /**
     * Values for the constructor's type argument, sent unchanged as ctype.
     */
    public static final int K_COUPON_TYPE_AVAILABLE = 0;
    public static final int K_COUPON_TYPE_USED = 1;
    public static final int K_COUPON_TYPE_OVERDUE = 2;

    @Override
    protected void fillQueryBody(JSONObject jsonObject) throws JSONException {
        super.fillQueryBody(jsonObject);

        jsonObject.put("ctype", mCouponType);
    }

    @Override
    protected Coupon parseItem(JSONObject jsonObject) {
        return new Coupon().parse(jsonObject);
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/trade/wallet/coupon";
    }

    public CouponListQuery(int type) {
        mCouponType = type;
    }

    private final int mCouponType;
}
