/*
 * Holds the integer ids of the data binding variables this module uses, from _all at 0 up to
 * within24hours at 6.
 */
package cn.obvalia.junior.afterclass;

/**
 * Data binding variable ids of this module.
 */
public class BrIds {
  public static final int _all = 0;
  public static final int fragment = 1;
  public static final int info = 2;
  public static final int openTime = 3;
  public static final int presenter = 4;
  public static final int value = 5;
  public static final int within24hours = 6;
}
