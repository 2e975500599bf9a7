package app.res;

/** Colour resource ids, as in the other holders of this package. */
public final class ColorRes {
    public static int text_color_33 = 0x7f0605af;
}
