/*
 * Maps each raw entry name to an int id in public static non-final fields, declared in name order
 * with rising values and gaps, so ids are fetched by name; the private constructor blocks
 * instances.
 */
package com.jalroria.classroom;

public final class RawIds {
    public static int beep = 2131886082;
    public static int box_get = 2131886083;
    public static int box_shake = 2131886084;
    public static int classroom_loading_lottie = 2131886085;
    public static int interact_click = 2131886088;
    public static int keep = 2131886101;
    public static int loading_process = 2131886102;
    public static int picbook_appointment = 2131886104;
    public static int start_appointment = 2131886108;
    public static int start_record = 2131886109;
    public static int tab_click = 2131886110;
    public static int task_center_box_complete = 2131886111;
    public static int task_center_box_open = 2131886112;

    private RawIds() {
    }
}
