package cn.obvalia.picture;

/** Holds colour resource IDs copied from the generated R.color class, one field per resource. */
public final class ColorResources {
    private ColorResources() {
    }

    public static int text_color_92 = R.color.text_color_92;
    public static int white = R.color.white;
}
