package resources;

/** Style resource ids, copied from the generated R.style class. */
public final class StyleIds {
    private StyleIds() {
    }

    public static int dialog_transparent = R.style.dialog_transparent;
}
