/*
 * Exposes integer values under resource-style names as public static, non-final fields, and the
 * private constructor stops instantiation.
 */
package com.obvalia.course;

public final class IntResources {
    private IntResources() {

    }
    public static int my_course_extend_price_titles = 2130903043;
    public static int exo_controls_playback_speeds = 2130903041;
    public static int course_order_methods = 2130903040;
    public static int picker_week_day_list = 2130903045;
    public static int picker_month_date_list = 2130903044;
    public static int week_day_lis = 2130903048;
    public static int week_day_lis_num = 2130903049;
}
