package layout;

/** Holds the AR control view's styleable resources, copied from the generated R.styleable class. */
public final class StyleResources {
    private StyleResources() {
    }

    public static int[] ARControlView = R.styleable.ARControlView;
    public static int ARControlView_portrait = R.styleable.ARControlView_portrait;
}
