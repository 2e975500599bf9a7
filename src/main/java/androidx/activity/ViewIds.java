/*
 * Holds two mutable integer id values; the private constructor blocks instantiation.
 */
package androidx.activity;

public final class ViewIds {
    public static int report_drawn = 2131363360;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131364738;

    private ViewIds() {
    }
}
