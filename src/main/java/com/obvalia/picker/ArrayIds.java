package com.obvalia.picker;

/**
 * Array Ids used in the app.
 */
public final class ArrayIds {

  private ArrayIds() {}

  /**
   * Not final, so javac does not inline these values and they cannot be switch case labels.
   */
  public static int exo_controls_playback_speeds = 2130903041;

  /** @array picker_month_date_list */
  public static int picker_month_date_list = 2130903044;

  /** @array picker_week_day_list */
  public static int picker_week_day_list = 2130903045;

  /** @array week_day_lis */
  public static int week_day_lis = 2130903048;

  /** @array week_day_lis_num */
  public static int week_day_lis_num = 2130903049;
}
