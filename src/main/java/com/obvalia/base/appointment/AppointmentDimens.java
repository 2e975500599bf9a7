package com.obvalia.base.appointment;

/** Holds dimen resource ids from the generated R.dimen class, one field per resource. */
public final class AppointmentDimens {
    private AppointmentDimens() {
    }

    public static int height_220 = R.dimen.height_220;
    public static int space_2 = R.dimen.space_2;
    public static int text_size_10 = R.dimen.text_size_10;
}
