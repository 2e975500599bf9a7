/*
 * Reads and writes one integer UI style held in UiStyleStore. Each predicate compares the current
 * stored value with a different constant, so at most one of them is true at a time. None is true
 * for a value outside 1 to 7. setUiStyle writes the same store, so later predicate calls reflect
 * it.
 */
package com.obvalia.baselogic.base;

import app.uistyle.UiStyleStore;

public final class UiStyle {
    public static final UiStyle INSTANCE = new UiStyle();

    private UiStyle() {
    }

    public static boolean isCustomerStyle() {
        return UiStyleStore.INSTANCE.getUiStyleValue() == 5;
    }

    public static boolean isGlobalStyle() {
        return UiStyleStore.INSTANCE.getUiStyleValue() == 1;
    }

    public static boolean isJuniorStyle() {
        return UiStyleStore.INSTANCE.getUiStyleValue() == 3;
    }

    public static boolean isSingaporeMathStyle() {
        return UiStyleStore.INSTANCE.getUiStyleValue() == 2;
    }

    public static boolean isSinologyStyle() {
        return UiStyleStore.INSTANCE.getUiStyleValue() == 6;
    }

    public static boolean isTeacherStyle() {
        return UiStyleStore.INSTANCE.getUiStyleValue() == 4;
    }

    public static boolean isTrainingStyle() {
        return UiStyleStore.INSTANCE.getUiStyleValue() == 7;
    }

    public static void setUiStyle(int style) {
        UiStyleStore.INSTANCE.setUiStyleValue(style);
    }
}
