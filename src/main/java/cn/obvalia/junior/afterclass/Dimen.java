package cn.obvalia.junior.afterclass;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class Dimen {
    private Dimen() {
    }

    public static int height_40 = R.dimen.height_40;
    public static int height_67 = R.dimen.height_67;
    public static int space_1 = R.dimen.space_1;
    public static int space_12 = R.dimen.space_12;
    public static int space_20 = R.dimen.space_20;
    public static int space_220 = R.dimen.space_220;
    public static int space_300 = R.dimen.space_300;
    public static int space_335 = R.dimen.space_335;
    public static int space_70 = R.dimen.space_70;
    public static int space_8 = R.dimen.space_8;
    public static int text_size_13 = R.dimen.text_size_13;
    public static int text_size_18 = R.dimen.text_size_18;
    public static int text_size_24 = R.dimen.text_size_24;
}
