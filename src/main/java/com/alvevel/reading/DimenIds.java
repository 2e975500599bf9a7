package com.alvevel.reading;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class DimenIds {
    private DimenIds() {
    }

    public static int space_12 = R.dimen.space_12;
    public static int text_size_18 = R.dimen.text_size_18;
}
