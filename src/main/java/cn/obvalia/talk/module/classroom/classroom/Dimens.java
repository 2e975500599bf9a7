package cn.obvalia.talk.module.classroom.classroom;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class Dimens {
    private Dimens() {
    }

    public static int space_10 = R.dimen.space_10;
    public static int space_125 = R.dimen.space_125;
    public static int space_15 = R.dimen.space_15;
    public static int space_18 = R.dimen.space_18;
    public static int space_24 = R.dimen.space_24;
    public static int space_25 = R.dimen.space_25;
    public static int space_40 = R.dimen.space_40;
    public static int space_48 = R.dimen.space_48;
    public static int space_5 = R.dimen.space_5;
    public static int space_6 = R.dimen.space_6;
    public static int space_7 = R.dimen.space_7;
    public static int space_7d5 = R.dimen.space_7d5;
    public static int space_80 = R.dimen.space_80;
}
