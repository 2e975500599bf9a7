package com.obvalia.pay;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class PayDimenRes {
    private PayDimenRes() {
    }

    public static int space_12 = R.dimen.space_12;
    public static int space_2 = R.dimen.space_2;
    public static int space_20 = R.dimen.space_20;
}
