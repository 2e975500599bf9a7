package cn.obvalia.moments;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class DimenIds {
    private DimenIds() {
    }

    public static int space_1 = R.dimen.space_1;
    public static int space_10 = R.dimen.space_10;
    public static int space_20 = R.dimen.space_20;
    public static int space_9 = R.dimen.space_9;
}
