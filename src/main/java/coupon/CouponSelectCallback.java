package coupon;

import org.json.JSONArray;

/**
 * Answer of a coupon-choosing purchase dialog.
 */
public interface CouponSelectCallback {
    /**
     * @param confirm   true when the purchase was confirmed
     * @param couponIDs ids of the coupons chosen
     */
    void onDlgClicked(boolean confirm, JSONArray couponIDs);

    /**
     * The balance falls short and the user declined to top up.
     */
    void onCancelRecharge();

    /**
     * The balance falls short and the user chose to top up this amount.
     */
    void onRecharge(double amount);
}
