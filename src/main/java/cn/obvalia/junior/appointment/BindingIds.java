/*
 * Numbers bindable properties 0 to 6 in alphabetical name order, with _all as 0; these final
 * constants are inlined into callers.
 */
package cn.obvalia.junior.appointment;

public class BindingIds {
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int info = 2;
    public static final int openTime = 3;
    public static final int presenter = 4;
    public static final int value = 5;
    public static final int within24hours = 6;
}
