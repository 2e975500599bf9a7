/*
 * Gives each of seven named entries a public static int id, set once at class initialization and
 * read directly; values rise with name order and are not consecutive.
 */
package com.obvalia.talk.baseui;

/**
 * Raw resource ids.
 */
@SuppressWarnings("unused")
public final class MiscResourceIds {
    public static int classroom_loading_lottie = 2131886085;
    public static int loading_process = 2131886102;
    public static int picbook_appointment = 2131886104;
    public static int start_record = 2131886109;
    public static int tab_click = 2131886110;
    public static int task_center_box_complete = 2131886111;
    public static int task_center_box_open = 2131886112;

    private MiscResourceIds() {}
}
