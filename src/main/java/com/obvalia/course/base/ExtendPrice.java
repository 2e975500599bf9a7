/*
 * One purchasable price option for a course, built from server JSON by parse or directly through
 * the constructors. Amounts are stored as integers. showOriginalPrice decides whether a higher
 * reference price applies, and getOriginalPrice formats it as whole units. The group-buy values
 * (direct price, needed count and remaining count) are set only by parse or the full constructor.
 * toJson writes back only price, duration, buy limit and description, so a round trip loses the
 * id, lesson count, original price, period and group fields.
 */
package com.obvalia.course.base;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtendPrice implements Serializable {

    /**
     * Extend Price's ID
     */
    private long mId;

    /**
     * 上课节数
     */
    private int mLessonCount;

    /**
     * Price, cent
     */
    private int mPriceCent;
    /**
     * Original Price, cent
     */
    private int mOriginalPrice;
    /**
     * Duration, second
     */
    private int mDurationSeconds;
    /**
     * Period that user can select
     */
    private int mPeriod;
    /**
     * max buy count limit
     */
    private int mBuyCountLimit;
    /**
     * Price Description
     */
    private String mPriceDescription;

    //拼团购特有
    private int mDirectBuyPrice;
    private int mGroupNeedCount;
    private int mGroupLeftCount;

    public int getDirectBuyPrice() {
        return mDirectBuyPrice;
    }

    public int getGroupLeftCount() {
        return mGroupLeftCount;
    }

    public int getGroupNeedCount() {
        return mGroupNeedCount;
    }

    public long getId() {
        return mId;
    }

    public int getLessonCount() {
        return mLessonCount;
    }

    /**
     * With a positive direct price, compares it with the current price and ignores mOriginalPrice.
     * Otherwise compares the original price with the current price: direct 0, original 5000 and
     * price 3000 give true.
     */
    public boolean showOriginalPrice() {
        if (getDirectBuyPrice() > 0) {
            return getDirectBuyPrice() > getPrice();
        }

        return mOriginalPrice > mPriceCent;
    }

    public String getOriginalPrice() {
        // Divides by 100.00 and keeps only the text before the decimal point, so 12345 becomes
        // "123.45" and then "123".
        String stringPrice = Double.toString(mOriginalPrice / 100.00);
        int index = stringPrice.indexOf(".");
        return stringPrice.substring(0, index);
    }

    public int getOriginalPriceNumber() {
        return mOriginalPrice;
    }

    public int getPeriod() {
        return mPeriod;
    }

    public int getPrice() {
        return mPriceCent;
    }

    public int getDurationSeconds() {
        return mDurationSeconds;
    }

    public int getBuyCountLimit() {
        return mBuyCountLimit;
    }

    public String getPriceDescription() {
        return mPriceDescription;
    }

    /**
     * Null input leaves every field unchanged and still returns this. Missing keys read as 0 or an
     * empty description.
     */
    public ExtendPrice parse(JSONObject json) {
        if (json != null) {
            mPriceCent = json.optInt("price");
            mDurationSeconds = json.optInt("duration");
            mOriginalPrice = json.optInt("normalPrice");
            mPeriod = json.optInt("period");
            mBuyCountLimit = json.optInt("maxbuycn");
            mPriceDescription = json.optString("desc");
            // A missing "priceid" yields K_EXTEND_PRICE_NONE_ID.
            mId = json.optLong("priceid", K_EXTEND_PRICE_NONE_ID);
            mLessonCount = json.optInt("lessonnum");
            mDirectBuyPrice = json.optInt("directprice");
            mGroupLeftCount = json.optInt("groupleftcn");
            mGroupNeedCount = json.optInt("groupcn");
        }

        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("price", getPrice());
            json.put("duration", getDurationSeconds());
            json.put("maxbuycn", getBuyCountLimit());
            json.put("desc", getPriceDescription());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public ExtendPrice() {
    }

    /**
     * Id used when no server price id exists, both by parse's default and by the short
     * constructor.
     */
    public static final long K_EXTEND_PRICE_NONE_ID = 0;

    public void setBuyCountLimit(int buyCountLimit) {
        this.mBuyCountLimit = buyCountLimit;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.mDurationSeconds = durationSeconds;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setPriceCent(int priceCent) {
        this.mPriceCent = priceCent;
    }

    /**
     * Delegates with the none id, zero lesson count and zeroed group-buy fields, so
     * showOriginalPrice compares the original price with the price.
     */
    public ExtendPrice(String priceDescription, int priceCent, int originalPrice, int durationSeconds, int period, int buyCountLimit) {
        this(K_EXTEND_PRICE_NONE_ID, 0, priceDescription, priceCent, originalPrice, durationSeconds, period, buyCountLimit, 0, 0, 0);
    }

    /**
     * Argument order differs from field order: description comes before priceCent, and
     * originalPrice before durationSeconds.
     */
    public ExtendPrice(long id, int lessonCount, String priceDescription, int priceCent, int originalPrice, int durationSeconds, int period, int buyCountLimit, int directPrice, int groupNeedCount, int groupLeftCount) {
        mId = id;
        mLessonCount = lessonCount;
        mPriceCent = priceCent;
        mDurationSeconds = durationSeconds;
        mOriginalPrice = originalPrice;
        mPeriod = period;
        mBuyCountLimit = buyCountLimit;
        mPriceDescription = priceDescription;
        mDirectBuyPrice = directPrice;
        mGroupNeedCount = groupNeedCount;
        mGroupLeftCount = groupLeftCount;
    }
}
