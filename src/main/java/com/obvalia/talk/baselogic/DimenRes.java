package com.obvalia.talk.baselogic;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class DimenRes {
    private DimenRes() {
    }

    public static int height_140 = R.dimen.height_140;
    public static int height_18 = R.dimen.height_18;
    public static int height_20 = R.dimen.height_20;
    public static int height_40 = R.dimen.height_40;
    public static int height_72 = R.dimen.height_72;
    public static int height_79 = R.dimen.height_79;
    public static int space_127 = R.dimen.space_127;
    public static int space_15 = R.dimen.space_15;
    public static int space_200 = R.dimen.space_200;
    public static int space_60 = R.dimen.space_60;
    public static int text_size_14 = R.dimen.text_size_14;
    public static int text_size_15 = R.dimen.text_size_15;
}
