package com.jalroria.classroom;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class ClassRoomDimenIds {
    private ClassRoomDimenIds() {
    }

    public static int height_100 = R.dimen.height_100;
    public static int space_10 = R.dimen.space_10;
    public static int space_124 = R.dimen.space_124;
    public static int space_15 = R.dimen.space_15;
    public static int space_25 = R.dimen.space_25;
    public static int space_3 = R.dimen.space_3;
    public static int space_38 = R.dimen.space_38;
    public static int space_40 = R.dimen.space_40;
    public static int space_48 = R.dimen.space_48;
    public static int space_5 = R.dimen.space_5;
    public static int space_68 = R.dimen.space_68;
    public static int space_8 = R.dimen.space_8;
    public static int space_83 = R.dimen.space_83;
    public static int text_size_14 = R.dimen.text_size_14;
}
