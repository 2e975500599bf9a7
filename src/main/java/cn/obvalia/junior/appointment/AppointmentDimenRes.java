package cn.obvalia.junior.appointment;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class AppointmentDimenRes {
    private AppointmentDimenRes() {
    }

    public static int height_20 = R.dimen.height_20;
    public static int height_8 = R.dimen.height_8;
    public static int space_1 = R.dimen.space_1;
    public static int space_10 = R.dimen.space_10;
    public static int space_114 = R.dimen.space_114;
    public static int space_12 = R.dimen.space_12;
    public static int space_120 = R.dimen.space_120;
    public static int space_15 = R.dimen.space_15;
    public static int space_150 = R.dimen.space_150;
    public static int space_16 = R.dimen.space_16;
    public static int space_163 = R.dimen.space_163;
    public static int space_17 = R.dimen.space_17;
    public static int space_170 = R.dimen.space_170;
    public static int space_2 = R.dimen.space_2;
    public static int space_20 = R.dimen.space_20;
    public static int space_22 = R.dimen.space_22;
    public static int space_230 = R.dimen.space_230;
    public static int space_24 = R.dimen.space_24;
    public static int space_246 = R.dimen.space_246;
    public static int space_25 = R.dimen.space_25;
    public static int space_28 = R.dimen.space_28;
    public static int space_32 = R.dimen.space_32;
    public static int space_325 = R.dimen.space_325;
    public static int space_345 = R.dimen.space_345;
    public static int space_35 = R.dimen.space_35;
    public static int space_350 = R.dimen.space_350;
    public static int space_39 = R.dimen.space_39;
    public static int space_44 = R.dimen.space_44;
    public static int space_5 = R.dimen.space_5;
    public static int space_70 = R.dimen.space_70;
    public static int space_75 = R.dimen.space_75;
    public static int space_8 = R.dimen.space_8;
    public static int space_9 = R.dimen.space_9;
    public static int space_d5 = R.dimen.space_d5;
}
