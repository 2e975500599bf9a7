package com.alvevel.reading;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorIds {
    private ColorIds() {
    }

    public static int dark_green = R.color.dark_green;
    public static int dark_yellow = R.color.dark_yellow;
}
