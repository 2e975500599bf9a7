package com.rendavel.rating;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class Dimen {
    private Dimen() {
    }

    public static int height_10 = R.dimen.height_10;
    public static int height_5 = R.dimen.height_5;
    public static int space_10 = R.dimen.space_10;
    public static int space_15 = R.dimen.space_15;
    public static int space_27 = R.dimen.space_27;
    public static int text_size_13 = R.dimen.text_size_13;
    public static int text_size_14 = R.dimen.text_size_14;
    public static int text_size_15 = R.dimen.text_size_15;
    public static int text_size_16 = R.dimen.text_size_16;
}
