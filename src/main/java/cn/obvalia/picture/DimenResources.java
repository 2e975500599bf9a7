package cn.obvalia.picture;

/** Holds dimen resource IDs copied from the generated R.dimen class, one field per resource. */
public final class DimenResources {
    private DimenResources() {
    }

    public static int text_size_12 = R.dimen.text_size_12;
}
