/*
 * Maps the numeric price type codes 1 to 3 to enum constants. typeOf falls back to kAssignPrice
 * for any unknown code, such as 0.
 */
package com.obvalia.talk.profile.profile;

/**
 * 名称：服务者价格类型
 *
 */

public enum PriceType {
    kAssignPrice(1),
    kFirstDiscount(2),
    kSpecPrice(3);

    private final int mValue;

    PriceType(int value) {
        this.mValue = value;
    }

    public static PriceType typeOf(int value) {
        for (PriceType type : values()) {
            if (type.mValue == value) {
                return type;
            }
        }

        return kAssignPrice;
    }

    public int value() {
        return mValue;
    }

}
