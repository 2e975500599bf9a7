/*
 * Holds integer resource ids in public static fields set once in the static initializer, while the
 * private constructor prevents creating instances.
 */
package com.rendavel.rating;

final public class ResourceIds {
  public static int exo_controls_playback_speeds;

  public static int rating_star_tip;

  public static int rating_star_tip_math;

  public static int week_day_lis;

  public static int week_day_lis_num;

  private ResourceIds() {
  }

  static {
    exo_controls_playback_speeds = 2130903041;
    rating_star_tip = 2130903046;
    rating_star_tip_math = 2130903047;
    week_day_lis = 2130903048;
    week_day_lis_num = 2130903049;
  }
}
