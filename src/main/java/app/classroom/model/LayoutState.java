/*
 * Extends StudentItemInfo with an orientation flag and a ViewLocation; horizontal defaults to
 * false and location to null until their setters run.
 */
package app.classroom.model;

/**
 * 窗口方向与位置信息
 *
 */
public final class LayoutState extends StudentItemInfo {
    public static final int $stable = 8;

    private boolean horizontal;

    private ViewLocation location;

    public final boolean getHorizontal() {
        return this.horizontal;
    }

    public final ViewLocation getLocation() {
        return this.location;
    }

    public final void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public final void setLocation(ViewLocation viewLocation) {
        this.location = viewLocation;
    }
}
