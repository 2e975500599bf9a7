/*
 * Integer ids for bindable property names, numbered from 0 for _all in the alphabetical order of
 * the names.
 */
package com.obvalia.base.appointment;

public class BrIds {
    public static final int _all = 0;
    public static final int fragment = 1;
    public static final int info = 2;
    public static final int openTime = 3;
    public static final int presenter = 4;
    public static final int value = 5;
    public static final int within24hours = 6;
}
