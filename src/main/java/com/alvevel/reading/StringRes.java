/*
 * Integer string resource ids for this module, held in static fields that are not final, so reads
 * see whatever value a field holds at runtime.
 */
package com.alvevel.reading;

public final class StringRes {
    public static int box_get = 2131886083;
    public static int box_shake = 2131886084;
    public static int classroom_loading_lottie = 2131886085;
    public static int interact_click = 2131886088;
    public static int keep = 2131886101;
    public static int loading_process = 2131886102;
    public static int picbook_appointment = 2131886104;
    public static int score_average = 2131886105;
    public static int score_excellent = 2131886106;
    public static int score_good = 2131886107;
    public static int start_record = 2131886109;
    public static int tab_click = 2131886110;
    public static int task_center_box_complete = 2131886111;
    public static int task_center_box_open = 2131886112;

    /**
     * Private constructor: the class only holds static fields.
     */
    private StringRes() {
    }
}
