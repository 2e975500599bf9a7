/*
 * Plain mutable holder pairing a uid with a Rect2; rect stays null until setRect is called, and
 * uid defaults to 0.
 */
package app.classroom.model;

/**
 * 按 uid 关联的区域信息
 *
 */
public class BaseRectItem {
    public static final int $stable = 8;

    private Rect2 rect;

    private long uid;

    public final Rect2 getRect() {
        return this.rect;
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setRect(Rect2 rect) {
        this.rect = rect;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }
}
