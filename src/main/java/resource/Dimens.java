package resource;

/** Dimension resource ids, copied from the generated R.dimen class. */
public final class Dimens {
    private Dimens() {
    }

    /** The 48dp height of a navigation bar. */
    public static int height_48 = R.dimen.space_48;
}
