/*
 * Holds one wallet coupon read from and written to JSON, and also serves as a combined coupon that
 * groups several combinable coupons and sums their balances. parse fills the fields from a JSON
 * object, and toJson writes the same twelve keys back. compareTo orders coupons by balance,
 * largest first. A combined coupon is made with combinedCoupon and then filled through addCoupon,
 * which acts only when the target is a combined coupon.
 */
package com.obvalia.pay.coupon.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Coupon implements Serializable, Comparable<Coupon> {

    /**
     * Copies only the use type and combine type from the sample, so the result gives the same
     * available() and combineAble() answers. Id, times and texts stay unset, and the balance
     * starts at 0 until addCoupon adds to it. The sample itself is not added here.
     */
    public static Coupon combinedCoupon(Coupon exempleCoupon) {
        Coupon coupon = new Coupon();
        coupon.bIsCombinedCoupon = true;
        coupon.mLeft = 0;
        coupon.mUseType = exempleCoupon.mUseType;
        coupon.mCombineType = exempleCoupon.mCombineType;

        return coupon;
    }

    private static final int sCombineAbleCoupon = 1001;
    private static final int sMutexUnCombineAbleCoupon = 1003;

    /**
     * Does nothing unless this is a combined coupon, and a null coupon is skipped. Each added
     * coupon's balance is summed into mLeft, so adding balances 10 and 20 gives 30.
     */
    public void addCoupon(Coupon coupon) {
        if (coupon != null && isCombinedCoupon()) {
            mSubCoupons.add(coupon);
            mLeft += coupon.mLeft;
        }
    }

    /**
     * A missing usetp key parses to 0, which counts as available.
     */
    public boolean available() {
        return mUseType == 1 || mUseType == 0;
    }

    public boolean combineAble() {
        return mCombineType == sCombineAbleCoupon;
    }

    public String getBrief() {
        return mBrief;
    }

    public long getCouponId() {
        return mCouponId;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public long getExpireTime() {
        return mExpireTime;
    }

    public int getLeft() {
        return mLeft;
    }

    public long getOwnerID() {
        return mOwnerID;
    }

    public String getQuota() {
        return mQuota;
    }

    public String getRemains() {
        return mRemains;
    }

    public int getRepeatTime() {
        return mRepeatTime;
    }

    public ArrayList<Coupon> getSubCoupons() {
        return mSubCoupons;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isCombinedCoupon() {
        return bIsCombinedCoupon;
    }

    /**
     * parse also gives 0 when the expire key is missing, so such a coupon counts as never
     * expiring.
     */
    public boolean neverExpired() {
        return mExpireTime == 0;
    }

    /**
     * Uses the org.json opt getters, so a missing key leaves 0 for numbers and an empty string for
     * texts instead of throwing. A null object leaves every field untouched. Returns this so it
     * can be chained after new Coupon().
     */
    public Coupon parse(JSONObject jsonObject) {
        if (jsonObject != null) {
            mCouponId = jsonObject.optLong("coupon");
            mOwnerID = jsonObject.optLong("uid");
            mCreateTime = jsonObject.optLong("ct");
            mExpireTime = jsonObject.optLong("expire");
            mRepeatTime = jsonObject.optInt("repeat");
            mUseType = jsonObject.optInt("usetp");
            mCombineType = jsonObject.optInt("usage");
            mQuota = jsonObject.optString("quota");
            mRemains = jsonObject.optString("remains");
            mTitle = jsonObject.optString("title");
            mBrief = jsonObject.optString("brief");
            mLeft = jsonObject.optInt("balance");
        }

        return this;
    }

    /**
     * Compares the other balance against this one, which gives descending order: with balances 5
     * and 3, the coupon with 5 compares as smaller and sorts first.
     */
    @Override
    public int compareTo(Coupon another) {
        return Integer.compare(another.mLeft, this.mLeft);
    }

    /**
     * Writes the same keys that parse reads, so parse(toJson()) restores the plain fields. The
     * sub-coupon list and the combined flag are not written, so a combined coupon comes back as a
     * plain one.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("coupon", mCouponId);
            jsonObject.put("uid", mOwnerID);
            jsonObject.put("ct", mCreateTime);
            jsonObject.put("expire", mExpireTime);
            jsonObject.put("repeat", mRepeatTime);
            jsonObject.put("usetp", mUseType);
            jsonObject.put("usage", mCombineType);
            jsonObject.put("quota", mQuota);
            jsonObject.put("remains", mRemains);
            jsonObject.put("title", mTitle);
            jsonObject.put("brief", mBrief);
            jsonObject.put("balance", mLeft);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private long mCouponId;
    private long mOwnerID;
    private long mCreateTime;
    private long mExpireTime;
    private int mRepeatTime;
    private int mUseType;
    private int mCombineType;
    private String mQuota;
    private String mRemains;
    private String mTitle;
    private String mBrief;
    private int mLeft;

    /**
     * Filled only through addCoupon on a combined coupon, and stays empty for plain coupons.
     */
    private ArrayList<Coupon> mSubCoupons = new ArrayList<>();

    private boolean bIsCombinedCoupon = false;
}
