/*
 * Adds nothing to BaseRectItem beyond its own $stable value of 0.
 */
package app.classroom.model;

/**
 * 根据坐标显示位置的数据
 *
 */
public final class RectItem extends BaseRectItem {
    public static final int $stable = 0;
}
