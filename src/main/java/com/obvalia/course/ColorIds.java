package com.obvalia.course;

/** Holds color resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorIds {
    private ColorIds() {
    }

    public static int main_green = R.color.main_green;
}
