/*
 * Wraps a purchase or group-buy record with its start time and a fold flag that starts folded, so
 * both kinds can share one sorted list.
 */
package com.obvalia.course.model;

import java.io.Serializable;

/**
 * 购买、拼课条目
 */
public class PurchaseItem implements Serializable, Comparable<PurchaseItem> {

    public enum PurchaseType {
        kPurchase,//普通购买
        kGroupBuy//拼课
    }

    private final PurchaseType mType;
    private final long mStartTime;
    private final Object object;
    private boolean isFold = true;

    public PurchaseItem(PurchaseType type, long startTime, Object ob) {
        mType = type;
        mStartTime = startTime;
        object = ob;
    }

    public Object getObject() {
        return object;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public PurchaseType getType() {
        return mType;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    @Override
    public int compareTo(PurchaseItem another) {
        // Sorts newest first. With this at 100 and another at 200 the signum is 1, so this comes
        // after; the result is always -1, 0 or 1.
        return (int) Math.signum(another.getStartTime() - this.getStartTime());
    }
}
