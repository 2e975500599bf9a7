/*
 * Holds RecyclerView attribute resource IDs, such as the fast-scroll drawables, layout manager,
 * span count and stacking flags, as public static ints.
 */
package app.recyclerview;

/**
 * Attribute IDs
 */
public final class AttrIds {

    private AttrIds() {
    }

    /**
     * Nine of these values reappear in StyleableIds.RecyclerView at indices 3 to 11;
     * recyclerViewStyle is the only one not in that array.
     */
    public static int fastScrollEnabled = 2130969123;

    public static int fastScrollHorizontalThumbDrawable = 2130969124;

    public static int fastScrollHorizontalTrackDrawable = 2130969125;

    public static int fastScrollVerticalThumbDrawable = 2130969126;

    public static int fastScrollVerticalTrackDrawable = 2130969127;

    public static int layoutManager = 2130969313;

    public static int recyclerViewStyle = 2130969740;

    public static int reverseLayout = 2130969753;

    public static int spanCount = 2130969866;

    public static int stackFromEnd = 2130969967;
}
