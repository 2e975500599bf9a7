/*
 * Mutable float rectangle described by its x, y origin and its width and height; every field
 * defaults to 0, and the setters store values unchanged, so negative sizes are kept as given.
 */
package app.classroom.model;

/**
 * 画面区域的坐标与尺寸
 *
 */
public final class Rect2 {
    public static final int $stable = 8;

    private float height;
    private float width;
    private float x;
    private float y;

    public final float getHeight() {
        return this.height;
    }

    public final float getWidth() {
        return this.width;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final void setHeight(float height) {
        this.height = height;
    }

    public final void setWidth(float width) {
        this.width = width;
    }

    public final void setX(float x) {
        this.x = x;
    }

    public final void setY(float y) {
        this.y = y;
    }
}
