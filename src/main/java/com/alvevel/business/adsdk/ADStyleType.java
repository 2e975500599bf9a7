package com.alvevel.business.adsdk;

/** How an ad creative is laid out; value is the style_type code the ad server sends. */
public enum ADStyleType {
    GLOBAL(1),
    LANDSCAPE(2),
    PORTRAIT(3);

    private final int value;

    ADStyleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
