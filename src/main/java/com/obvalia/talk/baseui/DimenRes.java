package com.obvalia.talk.baseui;

import com.obvalia.talk.baselogic.R;

/**
 * Dimension resource ids of the base UI widgets.
 */
public final class DimenRes {
    public static int space_5 = R.dimen.space_5;
    public static int space_10 = R.dimen.space_10;
    public static int space_15 = R.dimen.space_15;
    public static int space_20 = R.dimen.space_20;
    public static int space_60 = R.dimen.space_60;
    public static int space_200 = R.dimen.space_200;
    public static int text_size_16 = R.dimen.text_size_16;
    public static int text_size_17 = R.dimen.text_size_17;

    private DimenRes() {}
}
