/*
 * Holds a named int value for each string entry, as mutable public static fields that are not
 * compile-time constants, on a class that cannot be instantiated. Values rise with field order,
 * and some numbered runs sit on consecutive values.
 */
package cn.obvalia.junior.afterclass;

public final class AfterClassStringRes {
    /**
     * The only constructor is private, so the class works only as a static holder.
     */
    private AfterClassStringRes() {}
    public static int after_class_share_button_with_fish = 2131886080;
    public static int after_class_share_button_with_star = 2131886081;
    public static int box_get = 2131886083;
    public static int box_shake = 2131886084;
    public static int classroom_loading_lottie = 2131886085;
    public static int home_course_share_add_coin = 2131886087;
    public static int interact_click = 2131886088;
    /**
     * The four teacher star fields take 2131886089 to 2131886092, so star_N is star_0 plus N for N
     * from 0 to 3.
     */
    public static int junior_afterclass_comment_teacher_star_0 = 2131886089;
    public static int junior_afterclass_comment_teacher_star_1 = 2131886090;
    public static int junior_afterclass_comment_teacher_star_2 = 2131886091;
    public static int junior_afterclass_comment_teacher_star_3 = 2131886092;
    public static int junior_afterclass_comment_teacher_tips = 2131886093;
    public static int junior_afterclass_vice_course_bad = 2131886094;
    public static int junior_afterclass_vice_course_good = 2131886095;
    public static int junior_afterclass_vice_course_great = 2131886096;
    public static int junior_afterclass_vice_course_perfect = 2131886097;
    /**
     * tips1 to tips3 are consecutive, from 2131886098 to 2131886100.
     */
    public static int junior_afterclass_vice_course_tips1 = 2131886098;
    public static int junior_afterclass_vice_course_tips2 = 2131886099;
    public static int junior_afterclass_vice_course_tips3 = 2131886100;
    public static int keep = 2131886101;
    public static int loading_process = 2131886102;
    public static int picbook_appointment = 2131886104;
    public static int score_average = 2131886105;
    public static int score_excellent = 2131886106;
    public static int score_good = 2131886107;
    public static int start_record = 2131886109;
    public static int tab_click = 2131886110;
    public static int task_center_box_complete = 2131886111;
    /**
     * This is the largest value in the class; task_center_box_complete is one below it.
     */
    public static int task_center_box_open = 2131886112;
}
