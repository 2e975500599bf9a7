/*
 * Pairs the RecyclerView styleable array with index constants, so an attribute value read from a
 * TypedArray obtained with this array can be found by position.
 */
package app.recyclerview;

/**
 * Styleable IDs
 */
public final class StyleableIds {

    private StyleableIds() {
    }

    // RecyclerView
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969313, 2130969753, 2130969866, 2130969967};
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
}
