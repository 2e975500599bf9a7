/*
 * Holds 44 public static int ids for raw resources. The values ascend by one in string order of
 * their names, from 2131886080 (after_class_share_button_with_fish) to 2131886123
 * (ten_ai_top_right_thinking). A private constructor leaves the fields as the only way in.
 */
package com.rendavel.syvetor;

public final class RawIds {

    public static int after_class_share_button_with_fish = 2131886080;
    public static int after_class_share_button_with_star = 2131886081;
    public static int beep = 2131886082;
    public static int box_get = 2131886083;
    public static int box_shake = 2131886084;
    public static int classroom_loading_lottie = 2131886085;
    public static int device_check_audio = 2131886086;
    public static int home_course_share_add_coin = 2131886087;
    public static int interact_click = 2131886088;
    /**
     * star_0 to star_3 are consecutive (2131886089 to 2131886092), so star_0 + n gives star_n for
     * n from 0 to 3. An n of 4 would land on comment_teacher_tips instead.
     */
    public static int junior_afterclass_comment_teacher_star_0 = 2131886089;
    public static int junior_afterclass_comment_teacher_star_1 = 2131886090;
    public static int junior_afterclass_comment_teacher_star_2 = 2131886091;
    public static int junior_afterclass_comment_teacher_star_3 = 2131886092;
    public static int junior_afterclass_comment_teacher_tips = 2131886093;
    /**
     * These four sort alphabetically (bad, good, great, perfect), so ids 2131886094 to 2131886097
     * happen to rise with the words, not by any ranking in the code.
     */
    public static int junior_afterclass_vice_course_bad = 2131886094;
    public static int junior_afterclass_vice_course_good = 2131886095;
    public static int junior_afterclass_vice_course_great = 2131886096;
    public static int junior_afterclass_vice_course_perfect = 2131886097;
    public static int junior_afterclass_vice_course_tips1 = 2131886098;
    public static int junior_afterclass_vice_course_tips2 = 2131886099;
    public static int junior_afterclass_vice_course_tips3 = 2131886100;
    public static int keep = 2131886101;
    public static int loading_process = 2131886102;
    public static int lottie_auto_appointment = 2131886103;
    public static int picbook_appointment = 2131886104;
    public static int score_average = 2131886105;
    public static int score_excellent = 2131886106;
    public static int score_good = 2131886107;
    public static int start_appointment = 2131886108;
    public static int start_record = 2131886109;
    public static int tab_click = 2131886110;
    public static int task_center_box_complete = 2131886111;
    public static int task_center_box_open = 2131886112;
    public static int ten_ai_connecting = 2131886113;
    public static int ten_ai_listening = 2131886114;
    /**
     * The speaking variant follows its teacher for lulu and mia, but leo has none. Teacher + 1 is
     * therefore not a general rule.
     */
    public static int ten_ai_teacher_leo = 2131886115;
    public static int ten_ai_teacher_lulu = 2131886116;
    public static int ten_ai_teacher_lulu_speaking = 2131886117;
    public static int ten_ai_teacher_mia = 2131886118;
    public static int ten_ai_teacher_mia_speaking = 2131886119;
    public static int ten_ai_top_right_end_say = 2131886120;
    public static int ten_ai_top_right_saying = 2131886121;
    public static int ten_ai_top_right_start_say = 2131886122;
    public static int ten_ai_top_right_thinking = 2131886123;

    /**
     * Blocks instantiation.
     */
    private RawIds() {}
}
