/*
 * Keeps eight layout ids in mutable static int fields, rising with alphabetical name order;
 * week_day_lis follows picker_week_day_list with a gap of three.
 */
package cn.obvalia.junior.appointment;

public final class LayoutIds {
  public static int course_order_methods = 2130903040;

  public static int exo_controls_playback_speeds = 2130903041;

  public static int junior_appointment_calendar_header = 2130903042;

  public static int my_course_extend_price_titles = 2130903043;

  public static int picker_month_date_list = 2130903044;

  public static int picker_week_day_list = 2130903045;

  public static int week_day_lis = 2130903048;

  public static int week_day_lis_num = 2130903049;

  private LayoutIds() {
  }
}
