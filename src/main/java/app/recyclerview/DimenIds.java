/*
 * Holds dimension resource IDs for RecyclerView's item touch helper drag and swipe limits and for
 * its fast scroller.
 */
package app.recyclerview;

/**
 * Dimension IDs
 */
public final class DimenIds {

    private DimenIds() {
    }

    // ItemTouchHelper values for RecyclerView
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165677;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165678;
    public static int item_touch_helper_swipe_escape_velocity = 2131165679;


    /**
     * Fast-scroller thickness, margin and minimum range, each a consecutive value.
     */
    public static int fastscroll_default_thickness = 2131165542;
    public static int fastscroll_margin = 2131165543;
    public static int fastscroll_minimum_range = 2131165544;
}
