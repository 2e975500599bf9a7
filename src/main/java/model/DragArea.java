package model;

/** The drag area shared by the draggable member views, in pixels. */
public class DragArea {
    private static final DragArea INSTANCE = new DragArea();

    public int left;
    public int top;
    public int width;
    public int height;

    public static DragArea getInstance() {
        return INSTANCE;
    }
}
