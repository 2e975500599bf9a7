package com.rendavel.profile;

/** Holds dimension resource IDs copied from the generated R.dimen class, one field per resource. */
public final class DimenRes {
    private DimenRes() {
    }

    public static int space_5 = R.dimen.space_5;
    public static int space_8 = R.dimen.space_8;
    public static int space_10 = R.dimen.space_10;
    public static int text_size_14 = R.dimen.text_size_14;
    public static int text_size_15 = R.dimen.text_size_15;
}
