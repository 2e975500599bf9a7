/*
 * Copies layout resource ids from the generated R.layout class into public static int fields of
 * the same names, so other code can read every listed layout id through this one class. All the
 * initializers run once, in the order written, when the class is first initialized, which happens
 * on the first read or write of any of its fields. Each initializer copies one R.layout value and
 * reads nothing else here. The fields are not final, so they are runtime variables rather than
 * constants: a write to one is seen by later readers of LayoutIds but leaves R.layout unchanged.
 */
package com.rendavel.syvetor;

/**
 * Declared final, with only a private constructor at the end, so it can be neither subclassed nor
 * instantiated from outside; the static fields are all it offers. R is used without an import, so
 * it has to be a class in this same package, and moving it would stop every initializer here from
 * compiling.
 */
public final class LayoutIds {

    /**
     * Each field name has to match an R.layout entry character for character, because the
     * initializer refers to the entry by that name. Renaming or deleting the layout resource
     * therefore fails the build at the matching line rather than at run time, and the field has to
     * be renamed or removed in step.
     */
    public static int _xpopup_adapter_text = R.layout._xpopup_adapter_text;

    /**
     * Because this field is a non-final static, its value is not a constant expression. It cannot
     * be a case label in a switch or an annotation element value, so code that compares layout ids
     * against these fields has to use == in if and else chains.
     */
    public static int _xpopup_adapter_text_match = R.layout._xpopup_adapter_text_match;

    /**
     * Initializers read only R.layout and never another field of this class, so the order of
     * declarations has no effect on values. If one were changed to read a later field, for example
     * LayoutIds._xpopup_bottom_impl_list, it would get 0, the int default, because that field's
     * own initializer would not have run yet.
     */
    public static int _xpopup_attach_impl_list = R.layout._xpopup_attach_impl_list;

    /**
     * A layout that exists in R.layout but has no line here is simply absent from this class and
     * reachable only through R.layout. Adding a resource does not add a field automatically; each
     * one needs its own declaration.
     */
    public static int _xpopup_attach_popup_view = R.layout._xpopup_attach_popup_view;

    public static int _xpopup_bottom_impl_list = R.layout._xpopup_bottom_impl_list;

    /**
     * Each field is set from exactly one R.layout entry and never from another field here. Two
     * fields therefore share a value only if R.layout gives their entries the same id.
     */
    public static int _xpopup_bottom_popup_view = R.layout._xpopup_bottom_popup_view;

    public static int _xpopup_center_impl_confirm = R.layout._xpopup_center_impl_confirm;

    public static int _xpopup_center_impl_list = R.layout._xpopup_center_impl_list;

    public static int _xpopup_center_impl_loading = R.layout._xpopup_center_impl_loading;

    /**
     * The _impl_ fields above and this _popup_view field are separate resources. Nothing in this
     * class relates one to another; any pairing between them is made by the code that reads both.
     */
    public static int _xpopup_center_popup_view = R.layout._xpopup_center_popup_view;

    public static int _xpopup_divider = R.layout._xpopup_divider;

    public static int _xpopup_drawer_popup_view = R.layout._xpopup_drawer_popup_view;

    /**
     * The declaration is wrapped onto two lines only because the name is long. It is the same
     * single assignment as the one-line fields around it.
     */
    public static int _xpopup_image_viewer_popup_view =
        R.layout._xpopup_image_viewer_popup_view;

    public static int _xpopup_part_shadow_popup_view =
        R.layout._xpopup_part_shadow_popup_view;

    /**
     * The abc_ fields begin a run that shares a prefix. Each is still an independent copy, and
     * nothing here groups or enumerates them, so code that needs all of them must name each one.
     */
    public static int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;

    public static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;

    public static int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;

    public static int abc_action_menu_layout = R.layout.abc_action_menu_layout;

    /**
     * Writing to this field from elsewhere changes what later readers of
     * LayoutIds.abc_action_mode_bar see, but R.layout.abc_action_mode_bar keeps its value. Code
     * that reads R.layout directly would then disagree with code that reads this class.
     */
    public static int abc_action_mode_bar = R.layout.abc_action_mode_bar;

    public static int abc_action_mode_close_item_material =
        R.layout.abc_action_mode_close_item_material;

    public static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;

    public static int abc_activity_chooser_view_list_item =
        R.layout.abc_activity_chooser_view_list_item;

    public static int abc_alert_dialog_button_bar_material =
        R.layout.abc_alert_dialog_button_bar_material;

    /**
     * Removing a field such as this one makes every reference to
     * LayoutIds.abc_alert_dialog_material fail to compile. The build therefore lists every user
     * before the removal can go through.
     */
    public static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;

    public static int abc_alert_dialog_title_material =
        R.layout.abc_alert_dialog_title_material;

    public static int abc_cascading_menu_item_layout =
        R.layout.abc_cascading_menu_item_layout;

    public static int abc_dialog_title_material = R.layout.abc_dialog_title_material;

    public static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;

    public static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;

    public static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;

    public static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

    public static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;

    public static int abc_popup_menu_header_item_layout =
        R.layout.abc_popup_menu_header_item_layout;

    public static int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;

    public static int abc_screen_content_include = R.layout.abc_screen_content_include;

    /**
     * The shortest names and the longest names are treated alike; each line is one 32-bit int
     * copied unchanged from its R.layout entry, with no range check or conversion on the way.
     */
    public static int abc_screen_simple = R.layout.abc_screen_simple;

    public static int abc_screen_simple_overlay_action_mode =
        R.layout.abc_screen_simple_overlay_action_mode;

    public static int abc_screen_toolbar = R.layout.abc_screen_toolbar;

    public static int abc_search_dropdown_item_icons_2line =
        R.layout.abc_search_dropdown_item_icons_2line;

    public static int abc_search_view = R.layout.abc_search_view;

    public static int abc_select_dialog_material = R.layout.abc_select_dialog_material;

    /**
     * The abc_ run ends here. Fields with other prefixes follow, and none of them depends on this
     * one.
     */
    public static int abc_tooltip = R.layout.abc_tooltip;

    /**
     * From here the names start with activity_. As everywhere in this class, the value is whatever
     * integer R.layout holds for that entry, and this class neither checks nor changes it.
     */
    public static int activity_ac_country = R.layout.activity_ac_country;

    public static int activity_advice = R.layout.activity_advice;

    public static int activity_advice_single_class = R.layout.activity_advice_single_class;

    public static int activity_ai_home_work_detail = R.layout.activity_ai_home_work_detail;

    /**
     * This _pad field and activity_ai_home_work_detail just above are two independent ints. No
     * code in this class chooses between them, so any choice of one over the other is made by
     * whichever code reads them.
     */
    public static int activity_ai_home_work_detail_pad =
        R.layout.activity_ai_home_work_detail_pad;

    public static int activity_ai_home_work_history = R.layout.activity_ai_home_work_history;

    public static int activity_ai_home_work_history_pad =
        R.layout.activity_ai_home_work_history_pad;

    public static int activity_all_course = R.layout.activity_all_course;

    /**
     * The names ending in _junior, here and further on, are separate entries in their own right.
     * Each copies its own R.layout id, and nothing here ties a _junior field to a field without
     * that suffix.
     */
    public static int activity_appointment_junior = R.layout.activity_appointment_junior;

    public static int activity_cancel_freetalk_reason =
        R.layout.activity_cancel_freetalk_reason;

    public static int activity_cancel_single_class_reason_junior =
        R.layout.activity_cancel_single_class_reason_junior;

    public static int activity_category_detail_multi_class =
        R.layout.activity_category_detail_multi_class;

    public static int activity_chat_infos = R.layout.activity_chat_infos;

    public static int activity_class_course_detail = R.layout.activity_class_course_detail;

    public static int activity_class_course_history = R.layout.activity_class_course_history;

    public static int activity_class_course_room = R.layout.activity_class_course_room;

    public static int activity_class_course_room_input_pop =
        R.layout.activity_class_course_room_input_pop;

    /**
     * activity_class_course_room and this _new field, like the _picbook, _portrait and _record
     * fields after it, are five unrelated fields as far as this class is concerned. Changing one
     * value never affects the others.
     */
    public static int activity_class_course_room_new =
        R.layout.activity_class_course_room_new;

    public static int activity_class_course_room_picbook =
        R.layout.activity_class_course_room_picbook;

    public static int activity_class_course_room_portrait =
        R.layout.activity_class_course_room_portrait;

    public static int activity_class_course_room_record =
        R.layout.activity_class_course_room_record;

    public static int activity_class_resource = R.layout.activity_class_resource;

    public static int activity_class_resource_pad = R.layout.activity_class_resource_pad;

    /**
     * This field and activity_class_room_web are separate resources whose names share a stem. A
     * caller that picks between them compares or selects whole fields, since this class exposes no
     * lookup by suffix.
     */
    public static int activity_class_room = R.layout.activity_class_room;

    public static int activity_class_room_web = R.layout.activity_class_room_web;

    public static int activity_class_time = R.layout.activity_class_time;

    public static int activity_class_time_pad = R.layout.activity_class_time_pad;

    public static int activity_classroom_playback = R.layout.activity_classroom_playback;

    public static int activity_classroom_test = R.layout.activity_classroom_test;

    public static int activity_course_category = R.layout.activity_course_category;

    public static int activity_course_category_more = R.layout.activity_course_category_more;

    public static int activity_course_class_input = R.layout.activity_course_class_input;

    public static int activity_course_concerned = R.layout.activity_course_concerned;

    public static int activity_course_create = R.layout.activity_course_create;

    public static int activity_course_detail = R.layout.activity_course_detail;

    public static int activity_course_drawback = R.layout.activity_course_drawback;

    public static int activity_course_list = R.layout.activity_course_list;

    public static int activity_course_my_create = R.layout.activity_course_my_create;

    public static int activity_course_picture = R.layout.activity_course_picture;

    public static int activity_course_purchased = R.layout.activity_course_purchased;

    public static int activity_course_sub_category_more =
        R.layout.activity_course_sub_category_more;

    /**
     * The field has to stay spelled exactly as activity_course_time_lenght. Changing the spelling
     * only here, or only in the resource, leaves the initializer naming an R.layout field that
     * does not exist, and the build stops.
     */
    public static int activity_course_time_lenght = R.layout.activity_course_time_lenght;

    public static int activity_create_course_class_lesson_time =
        R.layout.activity_create_course_class_lesson_time;

    public static int activity_custom_camera = R.layout.activity_custom_camera;

    public static int activity_custom_camera_pad = R.layout.activity_custom_camera_pad;

    public static int activity_customer_profile = R.layout.activity_customer_profile;

    public static int activity_device_check = R.layout.activity_device_check;

    public static int activity_device_check_pad = R.layout.activity_device_check_pad;

    public static int activity_extend_reading = R.layout.activity_extend_reading;

    public static int activity_extend_reading_pad = R.layout.activity_extend_reading_pad;

    public static int activity_followings = R.layout.activity_followings;

    /**
     * Like fragment_follwers further down, this name keeps the resource's own spelling. It is a
     * different field from activity_followings above and holds a different layout's id.
     */
    public static int activity_follwers = R.layout.activity_follwers;

    /**
     * A worked case: if code elsewhere ran LayoutIds.activity_home = LayoutIds.activity_home_pad,
     * every later read of activity_home would return the pad id until something reassigned it.
     * R.layout.activity_home would still hold the original id.
     */
    public static int activity_home = R.layout.activity_home;

    public static int activity_home_extend_function = R.layout.activity_home_extend_function;

    public static int activity_home_extend_function_pad =
        R.layout.activity_home_extend_function_pad;

    /**
     * The paired _pad fields, here and throughout, hold ids that R.layout assigns separately from
     * the unsuffixed fields. Comparing activity_home with activity_home_pad using == tells the two
     * layouts apart.
     */
    public static int activity_home_pad = R.layout.activity_home_pad;

    public static int activity_home_work_pic = R.layout.activity_home_work_pic;

    public static int activity_home_work_pic_pad = R.layout.activity_home_work_pic_pad;

    public static int activity_homework = R.layout.activity_homework;

    public static int activity_junior_course_record = R.layout.activity_junior_course_record;

    public static int activity_junior_course_record_pad =
        R.layout.activity_junior_course_record_pad;

    public static int activity_land_webview_lib = R.layout.activity_land_webview_lib;

    public static int activity_lesson_group_all = R.layout.activity_lesson_group_all;

    public static int activity_lesson_list = R.layout.activity_lesson_list;

    public static int activity_lesson_material = R.layout.activity_lesson_material;

    public static int activity_locked_picturebook_product =
        R.layout.activity_locked_picturebook_product;

    /**
     * No field is volatile and nothing here synchronizes writes. A value written to a field such
     * as activity_login on one thread is therefore not guaranteed to be seen by another thread
     * reading it without its own synchronization. The values set during class initialization are
     * visible to every thread, because the JVM initializes a class under a lock.
     */
    public static int activity_login = R.layout.activity_login;

    public static int activity_login_pad = R.layout.activity_login_pad;

    public static int activity_media_clip_image = R.layout.activity_media_clip_image;

    public static int activity_media_clip_image2 = R.layout.activity_media_clip_image2;

    public static int activity_media_multi_image_preview =
        R.layout.activity_media_multi_image_preview;

    public static int activity_media_multi_selector = R.layout.activity_media_multi_selector;

    public static int activity_media_photo_preview = R.layout.activity_media_photo_preview;

    /**
     * The v2 in activity_mrd_v2 is only part of the identifier. This class gives it no meaning,
     * and the field holds a resource id like any other.
     */
    public static int activity_mrd_v2 = R.layout.activity_mrd_v2;

    public static int activity_mrd_v2_pad = R.layout.activity_mrd_v2_pad;

    public static int activity_my_coupon = R.layout.activity_my_coupon;

    public static int activity_my_course = R.layout.activity_my_course;

    public static int activity_my_teacher = R.layout.activity_my_teacher;

    public static int activity_my_teacher_pad = R.layout.activity_my_teacher_pad;

    public static int activity_official_class_appointment_share =
        R.layout.activity_official_class_appointment_share;

    public static int activity_official_class_detail = R.layout.activity_official_class_detail;

    public static int activity_official_course_detail = R.layout.activity_official_course_detail;

    public static int activity_official_course_free_trial =
        R.layout.activity_official_course_free_trial;

    public static int activity_official_course_level_select =
        R.layout.activity_official_course_level_select;

    public static int activity_official_course_level_select_new =
        R.layout.activity_official_course_level_select_new;

    public static int activity_official_course_select_teacher_new =
        R.layout.activity_official_course_select_teacher_new;

    public static int activity_official_course_upload_photo =
        R.layout.activity_official_course_upload_photo;

    public static int activity_official_schedule_table =
        R.layout.activity_official_schedule_table;

    /**
     * The field names sort roughly alphabetically, but nothing here relies on that order.
     * Inserting a new field anywhere gives the same result as appending it.
     */
    public static int activity_orders = R.layout.activity_orders;

    public static int activity_pdf_viewer = R.layout.activity_pdf_viewer;

    public static int activity_photos_sort = R.layout.activity_photos_sort;

    public static int activity_picture_book_explain = R.layout.activity_picture_book_explain;

    public static int activity_privacy_web = R.layout.activity_privacy_web;

    public static int activity_rating = R.layout.activity_rating;

    public static int activity_rating_detail_for_lesson =
        R.layout.activity_rating_detail_for_lesson;

    public static int activity_rating_detail_for_teacher =
        R.layout.activity_rating_detail_for_teacher;

    public static int activity_rating_single_class = R.layout.activity_rating_single_class;

    public static int activity_read_book_pages = R.layout.activity_read_book_pages;

    public static int activity_reading_list = R.layout.activity_reading_list;

    public static int activity_reading_list_pad = R.layout.activity_reading_list_pad;

    public static int activity_recharge = R.layout.activity_recharge;

    public static int activity_remark_user = R.layout.activity_remark_user;

    public static int activity_reply_order = R.layout.activity_reply_order;

    public static int activity_search_course = R.layout.activity_search_course;

    public static int activity_select_coupon = R.layout.activity_select_coupon;

    public static int activity_select_course_ware = R.layout.activity_select_course_ware;

    public static int activity_select_pictures = R.layout.activity_select_pictures;

    public static int activity_servicer_list = R.layout.activity_servicer_list;

    public static int activity_servicer_photo_big_picture =
        R.layout.activity_servicer_photo_big_picture;

    public static int activity_servicer_picture = R.layout.activity_servicer_picture;

    public static int activity_servicer_profile = R.layout.activity_servicer_profile;

    public static int activity_servicer_schedule_table =
        R.layout.activity_servicer_schedule_table;

    public static int activity_set_black = R.layout.activity_set_black;

    public static int activity_share_check_in_record = R.layout.activity_share_check_in_record;

    public static int activity_share_check_in_success = R.layout.activity_share_check_in_success;

    public static int activity_share_course_group_buy = R.layout.activity_share_course_group_buy;

    public static int activity_show_big_picture = R.layout.activity_show_big_picture;

    public static int activity_show_course_big_picture =
        R.layout.activity_show_course_big_picture;

    public static int activity_single_class_detail = R.layout.activity_single_class_detail;

    /**
     * Reading any one field, such as activity_splash, initializes the whole class, so every
     * assignment in the file runs at that moment rather than lazily field by field. Later reads
     * are plain static field loads.
     */
    public static int activity_splash = R.layout.activity_splash;

    public static int activity_splash_pad = R.layout.activity_splash_pad;

    public static int activity_student_list = R.layout.activity_student_list;

    public static int activity_sub_category = R.layout.activity_sub_category;

    public static int activity_teacher_evaluate = R.layout.activity_teacher_evaluate;

    public static int activity_teacher_evaluate_pad = R.layout.activity_teacher_evaluate_pad;

    public static int activity_time_manager = R.layout.activity_time_manager;

    public static int activity_transfer = R.layout.activity_transfer;

    public static int activity_transfer_detail = R.layout.activity_transfer_detail;

    /**
     * activity_webview and activity_webview_lib are distinct entries. Each initializer reads only
     * its own R.layout name, so a change to one resource never changes the other field's value.
     */
    public static int activity_webview = R.layout.activity_webview;

    public static int activity_webview_lib = R.layout.activity_webview_lib;

    /**
     * The activtiy_ prefix on this field and the next keeps the resource's spelling exactly. That
     * spelling is also why these two come after the activity_ run when names are sorted.
     */
    public static int activtiy_bind_study_plan_success =
        R.layout.activtiy_bind_study_plan_success;

    public static int activtiy_official_course_search_teacher =
        R.layout.activtiy_official_course_search_teacher;

    /**
     * This is the only adapter_ entry. Like the others it is a public, mutable static int in a
     * final holder class.
     */
    public static int adapter_auto_appointment = R.layout.adapter_auto_appointment;

    /**
     * Java identifiers may contain digits anywhere after the first character, so a name holding
     * 10times and 5course is legal here because it starts with a letter. The digits are only text
     * in the name.
     */
    public static int after_class_dlg_10times_privilege_5course =
        R.layout.after_class_dlg_10times_privilege_5course;

    public static int after_class_dlg_highlight_share =
        R.layout.after_class_dlg_highlight_share;

    public static int after_class_dlg_highlight_video =
        R.layout.after_class_dlg_highlight_video;

    public static int after_class_header = R.layout.after_class_header;

    public static int after_class_header_global = R.layout.after_class_header_global;

    public static int after_class_header_pad = R.layout.after_class_header_pad;

    /**
     * The absence-record layouts come in several suffixed forms: none, _global, _pad, _singapore,
     * _sinology and _training. Each is its own field with its own resource id. Code that picks one
     * by suffix needs every variant present both here and in R.layout.
     */
    public static int after_class_item_absence_record =
        R.layout.after_class_item_absence_record;

    public static int after_class_item_absence_record_global =
        R.layout.after_class_item_absence_record_global;

    public static int after_class_item_absence_record_pad =
        R.layout.after_class_item_absence_record_pad;

    public static int after_class_item_absence_record_singapore =
        R.layout.after_class_item_absence_record_singapore;

    public static int after_class_item_absence_record_sinology =
        R.layout.after_class_item_absence_record_sinology;

    public static int after_class_item_absence_record_training =
        R.layout.after_class_item_absence_record_training;

    /**
     * The order items repeat the same suffix set as the absence records above. A new suffix needs
     * a new line in each group where it applies, since nothing here derives one field from
     * another.
     */
    public static int after_class_item_order = R.layout.after_class_item_order;

    public static int after_class_item_order_global = R.layout.after_class_item_order_global;

    public static int after_class_item_order_pad = R.layout.after_class_item_order_pad;

    public static int after_class_item_order_singapore =
        R.layout.after_class_item_order_singapore;

    public static int after_class_item_order_sinology =
        R.layout.after_class_item_order_sinology;

    public static int after_class_item_order_training =
        R.layout.after_class_item_order_training;

    public static int after_class_item_unit_exam = R.layout.after_class_item_unit_exam;

    /**
     * Six vice-course record variants follow, one field per suffix. Their ids are unrelated
     * integers; there is no arithmetic relation between a base id and its _pad or _global
     * counterpart to rely on.
     */
    public static int after_class_item_vice_course_record =
        R.layout.after_class_item_vice_course_record;

    public static int after_class_item_vice_course_record_global =
        R.layout.after_class_item_vice_course_record_global;

    public static int after_class_item_vice_course_record_pad =
        R.layout.after_class_item_vice_course_record_pad;

    public static int after_class_item_vice_course_record_singapore =
        R.layout.after_class_item_vice_course_record_singapore;

    public static int after_class_item_vice_course_record_sinology =
        R.layout.after_class_item_vice_course_record_sinology;

    public static int after_class_item_vice_course_record_training =
        R.layout.after_class_item_vice_course_record_training;

    /**
     * The appointment list headers here include a _customer form next to the _global, _singapore
     * and _sinology forms. Each is a separate int, and equal-looking names say nothing about their
     * values.
     */
    public static int appointment_appointment_list_header_junior =
        R.layout.appointment_appointment_list_header_junior;

    public static int appointment_appointment_list_header_junior_customer =
        R.layout.appointment_appointment_list_header_junior_customer;

    public static int appointment_appointment_list_header_junior_global =
        R.layout.appointment_appointment_list_header_junior_global;

    public static int appointment_appointment_list_header_junior_singapore =
        R.layout.appointment_appointment_list_header_junior_singapore;

    public static int appointment_appointment_list_header_junior_sinology =
        R.layout.appointment_appointment_list_header_junior_sinology;

    public static int appointment_appointment_list_header_training =
        R.layout.appointment_appointment_list_header_training;

    public static int appointment_dialog_fix_approach_confirm =
        R.layout.appointment_dialog_fix_approach_confirm;

    public static int appointment_dialog_forbidden_appointment =
        R.layout.appointment_dialog_forbidden_appointment;

    public static int appointment_dialog_guide_fixed_class =
        R.layout.appointment_dialog_guide_fixed_class;

    public static int appointment_fragment_my_appointment_junior =
        R.layout.appointment_fragment_my_appointment_junior;

    /**
     * The course-plan header exists in plain, _junior and _training forms. A caller that wants the
     * plain form reads this field directly; nothing falls back to it when a variant is missing.
     */
    public static int appointment_list_header_course_plan =
        R.layout.appointment_list_header_course_plan;

    public static int appointment_list_header_course_plan_junior =
        R.layout.appointment_list_header_course_plan_junior;

    public static int appointment_list_header_course_plan_training =
        R.layout.appointment_list_header_course_plan_training;

    public static int auto_click_dlg = R.layout.auto_click_dlg;

    public static int avatar_pendant_view = R.layout.avatar_pendant_view;

    /**
     * The base_ fields begin here. They follow the same one-line pattern of a public static int
     * copied from the matching R.layout entry.
     */
    public static int base_activity_base_binding = R.layout.base_activity_base_binding;

    public static int base_activity_country = R.layout.base_activity_country;

    public static int base_activity_edit_text = R.layout.base_activity_edit_text;

    public static int base_activity_screen_shot = R.layout.base_activity_screen_shot;

    public static int base_activity_video_player = R.layout.base_activity_video_player;

    public static int base_back_title_view = R.layout.base_back_title_view;

    /**
     * base_back_title_view_pad is a separate id from base_back_title_view just above, even though
     * the names differ only by the suffix.
     */
    public static int base_back_title_view_pad = R.layout.base_back_title_view_pad;

    public static int base_dlg_notification_permission =
        R.layout.base_dlg_notification_permission;

    public static int base_fragment_video_player = R.layout.base_fragment_video_player;

    public static int base_item_country = R.layout.base_item_country;

    public static int base_item_picture_catalog = R.layout.base_item_picture_catalog;

    public static int base_layout_loading_dialog = R.layout.base_layout_loading_dialog;

    public static int base_view_eye_protection_dlg = R.layout.base_view_eye_protection_dlg;

    public static int base_view_navigation_bar = R.layout.base_view_navigation_bar;

    public static int base_view_navigation_bar_new = R.layout.base_view_navigation_bar_new;

    public static int base_view_screen_shot_bottom = R.layout.base_view_screen_shot_bottom;

    public static int base_view_screen_shot_bottom_horizontal =
        R.layout.base_view_screen_shot_bottom_horizontal;

    public static int base_view_search_bar = R.layout.base_view_search_bar;

    /**
     * The baseui_ prefix differs from base_ by two letters. They are unrelated fields whose names
     * happen to sort next to each other.
     */
    public static int baseui_hor_loading_lottie = R.layout.baseui_hor_loading_lottie;

    public static int baseui_loading_lottie = R.layout.baseui_loading_lottie;

    public static int baseui_pull_to_lottie_header_vertical =
        R.layout.baseui_pull_to_lottie_header_vertical;

    public static int book_tag_item = R.layout.book_tag_item;

    public static int book_tag_item_pad = R.layout.book_tag_item_pad;

    public static int book_view = R.layout.book_view;

    public static int bottom_white_red_button = R.layout.bottom_white_red_button;

    public static int bottombase_advertise_view = R.layout.bottombase_advertise_view;

    /**
     * The spelling busisness_just_id has to match its resource exactly. just_id further down is a
     * different field holding a different resource's id.
     */
    public static int busisness_just_id = R.layout.busisness_just_id;

    public static int by_dialog = R.layout.by_dialog;

    public static int by_dialog_stand = R.layout.by_dialog_stand;

    public static int by_dlg_oval_picdlg = R.layout.by_dlg_oval_picdlg;

    /**
     * capture is a one-word name; short names are handled like long ones, as a single copy from
     * R.layout.capture.
     */
    public static int capture = R.layout.capture;

    public static int class_room_answer_pad_pad_view =
        R.layout.class_room_answer_pad_pad_view;

    public static int class_room_answer_pad_view = R.layout.class_room_answer_pad_view;

    public static int class_room_platform_up_live_view =
        R.layout.class_room_platform_up_live_view;

    public static int class_room_platform_up_live_view_pad =
        R.layout.class_room_platform_up_live_view_pad;

    public static int class_room_pop_up_window_color_container =
        R.layout.class_room_pop_up_window_color_container;

    public static int class_room_pop_up_window_color_item =
        R.layout.class_room_pop_up_window_color_item;

    public static int class_state_evaluate_item = R.layout.class_state_evaluate_item;

    public static int class_state_evaluate_item_pad = R.layout.class_state_evaluate_item_pad;

    /**
     * compose_fragment_sample is an ordinary layout id like the rest. Its name suggests nothing
     * that this class acts on.
     */
    public static int compose_fragment_sample = R.layout.compose_fragment_sample;

    public static int course_fragment_my_purchased_course =
        R.layout.course_fragment_my_purchased_course;

    public static int custom_dialog = R.layout.custom_dialog;

    public static int custom_tab = R.layout.custom_tab;

    /**
     * The customer_ fields mirror some after_class_ names with a prefix added. They are still
     * separate resources, and changing one value does not change the matching after_class_ field.
     */
    public static int customer_after_class_item_absence_record =
        R.layout.customer_after_class_item_absence_record;

    public static int customer_after_class_item_order =
        R.layout.customer_after_class_item_order;

    public static int customer_after_class_item_vice_course_record =
        R.layout.customer_after_class_item_vice_course_record;

    public static int customer_view_junior_order_fragment =
        R.layout.customer_view_junior_order_fragment;

    public static int default_header_view = R.layout.default_header_view;

    public static int default_range_header_view = R.layout.default_range_header_view;

    /**
     * The design_ run starts here. As with abc_, every field in it must match its R.layout name
     * exactly, and none reads another.
     */
    public static int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;

    public static int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;

    public static int design_layout_snackbar = R.layout.design_layout_snackbar;

    public static int design_layout_snackbar_include = R.layout.design_layout_snackbar_include;

    public static int design_layout_tab_icon = R.layout.design_layout_tab_icon;

    public static int design_layout_tab_text = R.layout.design_layout_tab_text;

    public static int design_menu_item_action_area = R.layout.design_menu_item_action_area;

    public static int design_navigation_item = R.layout.design_navigation_item;

    public static int design_navigation_item_header = R.layout.design_navigation_item_header;

    public static int design_navigation_item_separator =
        R.layout.design_navigation_item_separator;

    public static int design_navigation_item_subheader =
        R.layout.design_navigation_item_subheader;

    public static int design_navigation_menu = R.layout.design_navigation_menu;

    public static int design_navigation_menu_item = R.layout.design_navigation_menu_item;

    public static int design_text_input_end_icon = R.layout.design_text_input_end_icon;

    public static int design_text_input_start_icon = R.layout.design_text_input_start_icon;

    /**
     * The dialog_ and dlg_ prefixes mark two separate runs of names. This class treats both alike
     * and offers no way to list either run.
     */
    public static int dialog_classroom_progress_dialog =
        R.layout.dialog_classroom_progress_dialog;

    public static int dialog_date_time = R.layout.dialog_date_time;

    public static int dialog_hw_magic = R.layout.dialog_hw_magic;

    public static int dialog_mrd_set_loop_time = R.layout.dialog_mrd_set_loop_time;

    public static int dialog_mrd_set_loop_time_pad = R.layout.dialog_mrd_set_loop_time_pad;

    public static int dialog_norm_dialogue = R.layout.dialog_norm_dialogue;

    public static int dialog_norm_teletext = R.layout.dialog_norm_teletext;

    public static int dialog_norm_teletext_semiarc = R.layout.dialog_norm_teletext_semiarc;

    public static int dialog_permission_tip = R.layout.dialog_permission_tip;

    public static int dialog_reading_level_desc = R.layout.dialog_reading_level_desc;

    public static int dialog_reading_level_desc_pad = R.layout.dialog_reading_level_desc_pad;

    public static int dialog_reading_level_select = R.layout.dialog_reading_level_select;

    public static int dialog_reading_level_select_pad = R.layout.dialog_reading_level_select_pad;

    public static int dialog_share = R.layout.dialog_share;

    public static int dialog_share_preview_image = R.layout.dialog_share_preview_image;

    /**
     * The trailing 10 in divider_margin_10 is only part of the identifier. This class attaches no
     * number to it, and the field holds the layout's id, not a margin.
     */
    public static int divider_margin_10 = R.layout.divider_margin_10;

    public static int dlg_add_podcast_success = R.layout.dlg_add_podcast_success;

    public static int dlg_app_download_progress = R.layout.dlg_app_download_progress;

    public static int dlg_app_download_progress_pad = R.layout.dlg_app_download_progress_pad;

    public static int dlg_app_force_update = R.layout.dlg_app_force_update;

    public static int dlg_app_force_update_pad = R.layout.dlg_app_force_update_pad;

    public static int dlg_appointment_alert = R.layout.dlg_appointment_alert;

    public static int dlg_ask_for_help = R.layout.dlg_ask_for_help;

    public static int dlg_audio_permission = R.layout.dlg_audio_permission;

    public static int dlg_auto_appointment = R.layout.dlg_auto_appointment;

    public static int dlg_auto_more_appointment = R.layout.dlg_auto_more_appointment;

    public static int dlg_bind_study_plan = R.layout.dlg_bind_study_plan;

    public static int dlg_bind_wx_service = R.layout.dlg_bind_wx_service;

    public static int dlg_cancel_course_auto_hold = R.layout.dlg_cancel_course_auto_hold;

    public static int dlg_child_protected_agree = R.layout.dlg_child_protected_agree;

    public static int dlg_child_protected_agree_pad = R.layout.dlg_child_protected_agree_pad;

    /**
     * The dlg_ class-room dialogs come in plain and _pad pairs from here through
     * dlg_class_volume_too_small_pad. Each member of a pair is read on its own; this class keeps
     * no mapping from one to the other.
     */
    public static int dlg_class_end_leave_class_room =
        R.layout.dlg_class_end_leave_class_room;

    public static int dlg_class_end_leave_class_room_pad =
        R.layout.dlg_class_end_leave_class_room_pad;

    public static int dlg_class_net_exception = R.layout.dlg_class_net_exception;

    public static int dlg_class_net_exception_pad = R.layout.dlg_class_net_exception_pad;

    public static int dlg_class_room_abnormal = R.layout.dlg_class_room_abnormal;

    public static int dlg_class_room_abnormal_pad = R.layout.dlg_class_room_abnormal_pad;

    public static int dlg_class_room_alert = R.layout.dlg_class_room_alert;

    public static int dlg_class_room_alert_pad = R.layout.dlg_class_room_alert_pad;

    public static int dlg_class_room_help = R.layout.dlg_class_room_help;

    public static int dlg_class_room_help_pad = R.layout.dlg_class_room_help_pad;

    public static int dlg_class_room_rank = R.layout.dlg_class_room_rank;

    public static int dlg_class_room_rank_pad = R.layout.dlg_class_room_rank_pad;

    public static int dlg_class_room_time = R.layout.dlg_class_room_time;

    public static int dlg_class_room_time_pad = R.layout.dlg_class_room_time_pad;

    public static int dlg_class_room_warning = R.layout.dlg_class_room_warning;

    public static int dlg_class_room_warning_pad = R.layout.dlg_class_room_warning_pad;

    public static int dlg_class_volume_too_small = R.layout.dlg_class_volume_too_small;

    public static int dlg_class_volume_too_small_pad =
        R.layout.dlg_class_volume_too_small_pad;

    public static int dlg_classroom_star = R.layout.dlg_classroom_star;

    public static int dlg_common_text = R.layout.dlg_common_text;

    public static int dlg_confirm_device_check = R.layout.dlg_confirm_device_check;

    public static int dlg_confirm_device_check_pad = R.layout.dlg_confirm_device_check_pad;

    public static int dlg_confirm_leave_room = R.layout.dlg_confirm_leave_room;

    public static int dlg_confirm_leave_room_pad = R.layout.dlg_confirm_leave_room_pad;

    public static int dlg_confirm_logout = R.layout.dlg_confirm_logout;

    public static int dlg_confirm_logout_pad = R.layout.dlg_confirm_logout_pad;

    public static int dlg_confirm_update_nick_name = R.layout.dlg_confirm_update_nick_name;

    public static int dlg_confirm_update_nick_name_pad =
        R.layout.dlg_confirm_update_nick_name_pad;

    public static int dlg_course_level_set = R.layout.dlg_course_level_set;

    public static int dlg_device_check_permission = R.layout.dlg_device_check_permission;

    public static int dlg_device_check_permission_pad =
        R.layout.dlg_device_check_permission_pad;

    public static int dlg_dictionary_query_result = R.layout.dlg_dictionary_query_result;

    public static int dlg_learning_setting = R.layout.dlg_learning_setting;

    public static int dlg_learning_setting_pad = R.layout.dlg_learning_setting_pad;

    public static int dlg_multi_user_in_class_room = R.layout.dlg_multi_user_in_class_room;

    public static int dlg_multi_user_in_class_room_pad =
        R.layout.dlg_multi_user_in_class_room_pad;

    public static int dlg_new_user_share = R.layout.dlg_new_user_share;

    public static int dlg_no_title = R.layout.dlg_no_title;

    public static int dlg_notify_user_get_permission =
        R.layout.dlg_notify_user_get_permission;

    public static int dlg_notify_user_get_permission_pad =
        R.layout.dlg_notify_user_get_permission_pad;

    public static int dlg_one_key_agree_privacy = R.layout.dlg_one_key_agree_privacy;

    public static int dlg_one_key_agree_privacy_pad = R.layout.dlg_one_key_agree_privacy_pad;

    public static int dlg_one_key_login_exception = R.layout.dlg_one_key_login_exception;

    public static int dlg_one_key_login_exception_pad =
        R.layout.dlg_one_key_login_exception_pad;

    public static int dlg_picture = R.layout.dlg_picture;

    public static int dlg_popup_action_sheet = R.layout.dlg_popup_action_sheet;

    public static int dlg_popup_time_select_sheet = R.layout.dlg_popup_time_select_sheet;

    public static int dlg_privacy_layout = R.layout.dlg_privacy_layout;

    public static int dlg_privacy_layout_pad = R.layout.dlg_privacy_layout_pad;

    public static int dlg_remind_renew = R.layout.dlg_remind_renew;

    public static int dlg_report_moment = R.layout.dlg_report_moment;

    public static int dlg_share_teacher_after_class = R.layout.dlg_share_teacher_after_class;

    public static int dlg_share_view = R.layout.dlg_share_view;

    public static int dlg_simple = R.layout.dlg_simple;

    public static int dlg_student_force_move_out_room = R.layout.dlg_student_force_move_out_room;

    public static int dlg_student_force_move_out_room_pad =
        R.layout.dlg_student_force_move_out_room_pad;

    public static int dlg_study_diary_share_message = R.layout.dlg_study_diary_share_message;

    public static int dlg_study_plan_intro = R.layout.dlg_study_plan_intro;

    /**
     * The tmp in this name is text only and has no effect on how the field behaves.
     */
    public static int dlg_tmp_class_room_id = R.layout.dlg_tmp_class_room_id;

    public static int dlg_unregister_confirm_dialog = R.layout.dlg_unregister_confirm_dialog;

    public static int dlg_unregister_confirm_dialog_pad =
        R.layout.dlg_unregister_confirm_dialog_pad;

    /**
     * dlg_user_pricacy_junior and dlg_user_pricacy_teacher keep their resource spelling. They are
     * a different pair from dlg_privacy_layout above, with different ids.
     */
    public static int dlg_user_pricacy_junior = R.layout.dlg_user_pricacy_junior;

    public static int dlg_user_pricacy_teacher = R.layout.dlg_user_pricacy_teacher;

    public static int dlg_we_chat_share = R.layout.dlg_we_chat_share;

    public static int dlg_wxbind = R.layout.dlg_wxbind;

    /**
     * The empty_ fields hold three numbered views, _2 and _3 among them. The numbers are part of
     * the names and imply no order or relation between the ids.
     */
    public static int empty_no_data = R.layout.empty_no_data;

    public static int empty_no_data_view_2 = R.layout.empty_no_data_view_2;

    public static int empty_no_data_view_3 = R.layout.empty_no_data_view_3;

    public static int empty_no_network_view = R.layout.empty_no_network_view;

    public static int empty_view = R.layout.empty_view;

    public static int eng_error_data_view = R.layout.eng_error_data_view;

    public static int eng_error_no_network_view = R.layout.eng_error_no_network_view;

    /**
     * The exo_ run starts here. Each field is a copy like every other, and reassigning one from
     * outside would not affect the R.layout value that other code may read directly.
     */
    public static int exo_legacy_player_control_view = R.layout.exo_legacy_player_control_view;

    public static int exo_list_divider = R.layout.exo_list_divider;

    public static int exo_player_control_ffwd_button = R.layout.exo_player_control_ffwd_button;

    public static int exo_player_control_rewind_button =
        R.layout.exo_player_control_rewind_button;

    public static int exo_player_control_view = R.layout.exo_player_control_view;

    public static int exo_player_view = R.layout.exo_player_view;

    public static int exo_styled_player_control_ffwd_button =
        R.layout.exo_styled_player_control_ffwd_button;

    public static int exo_styled_player_control_rewind_button =
        R.layout.exo_styled_player_control_rewind_button;

    public static int exo_styled_player_control_view = R.layout.exo_styled_player_control_view;

    public static int exo_styled_player_view = R.layout.exo_styled_player_view;

    public static int exo_styled_settings_list = R.layout.exo_styled_settings_list;

    public static int exo_styled_settings_list_item = R.layout.exo_styled_settings_list_item;

    public static int exo_styled_sub_settings_list_item =
        R.layout.exo_styled_sub_settings_list_item;

    public static int exo_track_selection_dialog = R.layout.exo_track_selection_dialog;

    /**
     * exp_open_box is a lone name with this prefix. Its field follows the same exact-match rule as
     * every other.
     */
    public static int exp_open_box = R.layout.exp_open_box;

    public static int extend_book_list_item = R.layout.extend_book_list_item;

    public static int extend_book_list_item_pad = R.layout.extend_book_list_item_pad;

    public static int follow_fragment_followed_student =
        R.layout.follow_fragment_followed_student;

    public static int follow_fragment_followed_teacher =
        R.layout.follow_fragment_followed_teacher;

    public static int follow_item_followed_teacher = R.layout.follow_item_followed_teacher;

    /**
     * The fragment_ run starts here. fragment_bind_study_plan_success and
     * activtiy_bind_study_plan_success above are different resources with different ids.
     */
    public static int fragment_bind_study_plan_success =
        R.layout.fragment_bind_study_plan_success;

    public static int fragment_cancel_single_class = R.layout.fragment_cancel_single_class;

    public static int fragment_cancel_single_class_reason_junior =
        R.layout.fragment_cancel_single_class_reason_junior;

    public static int fragment_cancel_vice_course_junior =
        R.layout.fragment_cancel_vice_course_junior;

    public static int fragment_check_in_share = R.layout.fragment_check_in_share;

    public static int fragment_course_concerned = R.layout.fragment_course_concerned;

    public static int fragment_course_coupon = R.layout.fragment_course_coupon;

    public static int fragment_customer_orders = R.layout.fragment_customer_orders;

    public static int fragment_date = R.layout.fragment_date;

    public static int fragment_followings = R.layout.fragment_followings;

    public static int fragment_follwers = R.layout.fragment_follwers;

    public static int fragment_guide_cancel_fixed_class =
        R.layout.fragment_guide_cancel_fixed_class;

    public static int fragment_guide_cancel_single_class =
        R.layout.fragment_guide_cancel_single_class;

    public static int fragment_homework = R.layout.fragment_homework;

    public static int fragment_junior_pad_orders = R.layout.fragment_junior_pad_orders;

    public static int fragment_media_multi_selector = R.layout.fragment_media_multi_selector;

    public static int fragment_my_coupon = R.layout.fragment_my_coupon;

    public static int fragment_my_coupon_plus = R.layout.fragment_my_coupon_plus;

    public static int fragment_official_course_search_teacher =
        R.layout.fragment_official_course_search_teacher;

    public static int fragment_official_course_select_teacher_best =
        R.layout.fragment_official_course_select_teacher_best;

    public static int fragment_official_course_select_teacher_new =
        R.layout.fragment_official_course_select_teacher_new;

    public static int fragment_official_course_select_teacher_new_out =
        R.layout.fragment_official_course_select_teacher_new_out;

    public static int fragment_pad_appointment = R.layout.fragment_pad_appointment;

    public static int fragment_rating_detail_for_teacher =
        R.layout.fragment_rating_detail_for_teacher;

    public static int fragment_rating_single_class = R.layout.fragment_rating_single_class;

    public static int fragment_read_picturebook_end_page =
        R.layout.fragment_read_picturebook_end_page;

    public static int fragment_read_picturebook_page = R.layout.fragment_read_picturebook_page;

    public static int fragment_recharge = R.layout.fragment_recharge;

    public static int fragment_select_course_photos = R.layout.fragment_select_course_photos;

    public static int fragment_select_pictures = R.layout.fragment_select_pictures;

    public static int fragment_servicer_profile_junior =
        R.layout.fragment_servicer_profile_junior;

    public static int fragment_show_big_picture = R.layout.fragment_show_big_picture;

    public static int fragment_study_plan_outer = R.layout.fragment_study_plan_outer;

    public static int fragment_time = R.layout.fragment_time;

    public static int fragment_webview = R.layout.fragment_webview;

    public static int fragment_webview_lib = R.layout.fragment_webview_lib;

    /**
     * The growup_ and guest_ entries stand alone. Each is one public static int and nothing more.
     */
    public static int growup_dialog_fold_comment = R.layout.growup_dialog_fold_comment;

    public static int guest_dia_layout = R.layout.guest_dia_layout;

    /**
     * The home_class_ items come in horizontal, pad and combined forms. Each form is its own
     * field, so code that needs a horizontal pad layout reads that specific field rather than
     * combining two.
     */
    public static int home_class_item_horizontal_student =
        R.layout.home_class_item_horizontal_student;

    public static int home_class_item_student = R.layout.home_class_item_student;

    public static int home_class_item_student_horizontal_pad =
        R.layout.home_class_item_student_horizontal_pad;

    public static int home_class_item_student_pad = R.layout.home_class_item_student_pad;

    public static int home_class_teacher_view = R.layout.home_class_teacher_view;

    public static int home_class_teacher_view_horizontal =
        R.layout.home_class_teacher_view_horizontal;

    public static int home_class_teacher_view_horizontal_pad =
        R.layout.home_class_teacher_view_horizontal_pad;

    public static int home_class_teacher_view_pad = R.layout.home_class_teacher_view_pad;

    public static int home_work_ai_detail_my_composition =
        R.layout.home_work_ai_detail_my_composition;

    public static int home_work_ai_detail_sample = R.layout.home_work_ai_detail_sample;

    public static int home_work_ai_detail_sample_pad = R.layout.home_work_ai_detail_sample_pad;

    public static int home_work_ai_detail_score_detail =
        R.layout.home_work_ai_detail_score_detail;

    public static int home_work_ai_detail_score_detail_pad =
        R.layout.home_work_ai_detail_score_detail_pad;

    public static int home_work_ai_detail_suggestion = R.layout.home_work_ai_detail_suggestion;

    public static int home_work_ai_detail_suggestion_pad =
        R.layout.home_work_ai_detail_suggestion_pad;

    /**
     * The ime_ fields are two more layout ids. Their names carry no behaviour in this class.
     */
    public static int ime_base_split_test_activity = R.layout.ime_base_split_test_activity;

    public static int ime_secondary_split_test_activity =
        R.layout.ime_secondary_split_test_activity;

    public static int include_anim_layout = R.layout.include_anim_layout;

    public static int include_anim_layout_pad = R.layout.include_anim_layout_pad;

    public static int include_base_loading = R.layout.include_base_loading;

    public static int include_empty_layout = R.layout.include_empty_layout;

    public static int include_empty_layout_pad = R.layout.include_empty_layout_pad;

    public static int include_img_verify_code = R.layout.include_img_verify_code;

    public static int include_main_recom_free_lecture =
        R.layout.include_main_recom_free_lecture;

    public static int include_main_recom_free_lecture_pad =
        R.layout.include_main_recom_free_lecture_pad;

    public static int include_pickerview_topbar = R.layout.include_pickerview_topbar;

    public static int input_image_verify_code_view = R.layout.input_image_verify_code_view;

    public static int interpreter_guide_image = R.layout.interpreter_guide_image;

    /**
     * The item_ fields begin here. They are ordinary ids, and the _pad pairs among them follow the
     * same independence as elsewhere.
     */
    public static int item_ai_home_work_detail_my_composition =
        R.layout.item_ai_home_work_detail_my_composition;

    public static int item_ai_home_work_history = R.layout.item_ai_home_work_history;

    public static int item_ai_home_work_history_pad = R.layout.item_ai_home_work_history_pad;

    public static int item_all_class_fun_card = R.layout.item_all_class_fun_card;

    public static int item_all_class_fun_card_pad = R.layout.item_all_class_fun_card_pad;

    public static int item_class_junior_record = R.layout.item_class_junior_record;

    public static int item_class_junior_record_pad = R.layout.item_class_junior_record_pad;

    public static int item_class_record = R.layout.item_class_record;

    public static int item_class_record_pad = R.layout.item_class_record_pad;

    public static int item_class_resource = R.layout.item_class_resource;

    public static int item_class_resource_pad = R.layout.item_class_resource_pad;

    public static int item_class_room_answer_pad = R.layout.item_class_room_answer_pad;

    public static int item_class_room_answer_pad_pad = R.layout.item_class_room_answer_pad_pad;

    public static int item_class_room_rank = R.layout.item_class_room_rank;

    public static int item_class_room_rank_pad = R.layout.item_class_room_rank_pad;

    public static int item_followed_teacher_empty = R.layout.item_followed_teacher_empty;

    public static int item_followed_teacher_title = R.layout.item_followed_teacher_title;

    public static int item_home_extend_function = R.layout.item_home_extend_function;

    public static int item_home_extend_function_card = R.layout.item_home_extend_function_card;

    public static int item_home_extend_function_card_pad =
        R.layout.item_home_extend_function_card_pad;

    public static int item_home_extend_function_pad = R.layout.item_home_extend_function_pad;

    public static int item_home_work_pic = R.layout.item_home_work_pic;

    public static int item_media_camera = R.layout.item_media_camera;

    public static int item_media_folder = R.layout.item_media_folder;

    public static int item_media_image = R.layout.item_media_image;

    public static int item_media_multi_image_page = R.layout.item_media_multi_image_page;

    public static int item_order_deadline = R.layout.item_order_deadline;

    /**
     * The four item_pad_appointment_ fields share a prefix but have unrelated ids. There is no
     * index or ordering among get, header, single and trial.
     */
    public static int item_pad_appointment_get = R.layout.item_pad_appointment_get;

    public static int item_pad_appointment_header = R.layout.item_pad_appointment_header;

    public static int item_pad_appointment_single = R.layout.item_pad_appointment_single;

    public static int item_pad_appointment_trial = R.layout.item_pad_appointment_trial;

    public static int item_reading_card = R.layout.item_reading_card;

    public static int item_reading_card_pad = R.layout.item_reading_card_pad;

    public static int item_reading_level_desc_row = R.layout.item_reading_level_desc_row;

    public static int item_reading_level_desc_row_pad = R.layout.item_reading_level_desc_row_pad;

    public static int item_reading_level_option = R.layout.item_reading_level_option;

    public static int item_reading_level_option_pad = R.layout.item_reading_level_option_pad;

    public static int item_share = R.layout.item_share;

    public static int item_sticker = R.layout.item_sticker;

    public static int item_study_plan_edit_time_table = R.layout.item_study_plan_edit_time_table;

    public static int item_teacher_tag = R.layout.item_teacher_tag;

    public static int item_teacher_tag_pad = R.layout.item_teacher_tag_pad;

    public static int item_textview_menu = R.layout.item_textview_menu;

    /**
     * The junior_ run starts here. junior_activity_country_pad and base_activity_country above are
     * different resources.
     */
    public static int junior_activity_country_pad = R.layout.junior_activity_country_pad;

    public static int junior_afterclass_dlg_enjoy_set =
        R.layout.junior_afterclass_dlg_enjoy_set;

    public static int junior_afterclass_dlg_vice_course_feedback =
        R.layout.junior_afterclass_dlg_vice_course_feedback;

    public static int junior_afterclass_view_item_vice_course_record =
        R.layout.junior_afterclass_view_item_vice_course_record;

    public static int junior_appointment_activity_vice_course_join =
        R.layout.junior_appointment_activity_vice_course_join;

    public static int junior_appointment_fragment_vice_course_join =
        R.layout.junior_appointment_fragment_vice_course_join;

    public static int junior_appointment_layout_select_unit =
        R.layout.junior_appointment_layout_select_unit;

    public static int junior_appointment_select_course_type =
        R.layout.junior_appointment_select_course_type;

    public static int junior_appointment_time_picker_activity =
        R.layout.junior_appointment_time_picker_activity;

    public static int junior_appointment_time_picker_fragment =
        R.layout.junior_appointment_time_picker_fragment;

    public static int junior_appointment_time_picker_slice =
        R.layout.junior_appointment_time_picker_slice;

    /**
     * vice_cour is written as the resource has it, while its neighbours use vice_course. Both
     * spellings must stay as they are for their initializers to compile.
     */
    public static int junior_appointment_view_dialog_vice_cour_join =
        R.layout.junior_appointment_view_dialog_vice_cour_join;

    public static int junior_appointment_view_footer_vice_course_join =
        R.layout.junior_appointment_view_footer_vice_course_join;

    public static int junior_appointment_view_header_time =
        R.layout.junior_appointment_view_header_time;

    public static int junior_appointment_view_header_vice_course_join =
        R.layout.junior_appointment_view_header_vice_course_join;

    public static int junior_appointment_view_item_item_select_date =
        R.layout.junior_appointment_view_item_item_select_date;

    public static int junior_appointment_view_item_select_date =
        R.layout.junior_appointment_view_item_select_date;

    public static int junior_appointment_view_item_select_unit =
        R.layout.junior_appointment_view_item_select_unit;

    public static int junior_appointment_view_item_vice_course_schedule =
        R.layout.junior_appointment_view_item_vice_course_schedule;

    public static int junior_dlg_order_remind_renew =
        R.layout.junior_dlg_order_remind_renew;

    public static int junior_dlg_study_diary_share = R.layout.junior_dlg_study_diary_share;

    public static int junior_dlg_study_diary_share_invite =
        R.layout.junior_dlg_study_diary_share_invite;

    /**
     * The double underscore in this name is kept as written. Java allows consecutive underscores
     * inside identifiers, and the field must mirror the resource name.
     */
    public static int junior_homework__layout_add_moments_tips =
        R.layout.junior_homework__layout_add_moments_tips;

    public static int junior_picbook_unlock_alert = R.layout.junior_picbook_unlock_alert;

    /**
     * just_id is a layout resource like any other; its name says nothing about its value, which
     * comes from R.layout.just_id.
     */
    public static int just_id = R.layout.just_id;

    /**
     * The layout_activity_class_course_room_ fields split one screen's names into content,
     * control, title and bar parts. Each part is a separate resource, so a change to one id leaves
     * the others as they are.
     */
    public static int layout_activity_class_course_room_content =
        R.layout.layout_activity_class_course_room_content;

    public static int layout_activity_class_course_room_content_portrait =
        R.layout.layout_activity_class_course_room_content_portrait;

    public static int layout_activity_class_course_room_content_white_board =
        R.layout.layout_activity_class_course_room_content_white_board;

    public static int layout_activity_class_course_room_control_buttons =
        R.layout.layout_activity_class_course_room_control_buttons;

    public static int layout_activity_class_course_room_portrait_bottom_bar =
        R.layout.layout_activity_class_course_room_portrait_bottom_bar;

    public static int layout_activity_class_course_room_portrait_title_bar =
        R.layout.layout_activity_class_course_room_portrait_title_bar;

    public static int layout_activity_class_course_room_title_bar =
        R.layout.layout_activity_class_course_room_title_bar;

    public static int layout_ar_control = R.layout.layout_ar_control;

    public static int layout_ar_control_portrait = R.layout.layout_ar_control_portrait;

    public static int layout_basepickerview = R.layout.layout_basepickerview;

    public static int layout_custom_toast = R.layout.layout_custom_toast;

    public static int layout_servicer_profile_show_pop =
        R.layout.layout_servicer_profile_show_pop;

    /**
     * The layout_shanyan_ names keep the resource's spelling and are read independently of each
     * other.
     */
    public static int layout_shanyan_loading_item = R.layout.layout_shanyan_loading_item;

    public static int layout_shanyan_login = R.layout.layout_shanyan_login;

    public static int layout_shanyan_navigationbar_item =
        R.layout.layout_shanyan_navigationbar_item;

    public static int layout_shanyan_privacy = R.layout.layout_shanyan_privacy;

    public static int layout_shanyan_privacy_item = R.layout.layout_shanyan_privacy_item;

    public static int layout_toast_common = R.layout.layout_toast_common;

    public static int layout_toast_success = R.layout.layout_toast_success;

    public static int layout_toast_tip = R.layout.layout_toast_tip;

    public static int lec_detail_item = R.layout.lec_detail_item;

    public static int lec_detail_item_pad = R.layout.lec_detail_item_pad;

    public static int login_input_phone_round_view = R.layout.login_input_phone_round_view;

    public static int login_input_round_view = R.layout.login_input_round_view;

    public static int login_verify_code_round_view = R.layout.login_verify_code_round_view;

    /**
     * The m3_ run starts here. As before, every field copies its own R.layout entry, and nothing
     * in this class depends on any of them.
     */
    public static int m3_alert_dialog = R.layout.m3_alert_dialog;

    public static int m3_alert_dialog_actions = R.layout.m3_alert_dialog_actions;

    public static int m3_alert_dialog_title = R.layout.m3_alert_dialog_title;

    public static int m3_auto_complete_simple_item = R.layout.m3_auto_complete_simple_item;

    public static int m3_side_sheet_dialog = R.layout.m3_side_sheet_dialog;

    /**
     * The material_ run follows. material_clock_period_toggle and its _land form are two ids, and
     * this class does not choose between them.
     */
    public static int material_chip_input_combo = R.layout.material_chip_input_combo;

    public static int material_clock_display = R.layout.material_clock_display;

    public static int material_clock_display_divider =
        R.layout.material_clock_display_divider;

    public static int material_clock_period_toggle = R.layout.material_clock_period_toggle;

    public static int material_clock_period_toggle_land =
        R.layout.material_clock_period_toggle_land;

    public static int material_clockface_textview = R.layout.material_clockface_textview;

    public static int material_clockface_view = R.layout.material_clockface_view;

    public static int material_radial_view_group = R.layout.material_radial_view_group;

    public static int material_textinput_timepicker = R.layout.material_textinput_timepicker;

    public static int material_time_chip = R.layout.material_time_chip;

    public static int material_time_input = R.layout.material_time_input;

    public static int material_timepicker = R.layout.material_timepicker;

    public static int material_timepicker_dialog = R.layout.material_timepicker_dialog;

    public static int material_timepicker_textinput_display =
        R.layout.material_timepicker_textinput_display;

    /**
     * The moments_ run starts here. moments_activity_topic_monments keeps the resource spelling,
     * as does moments_fragment_topic_monments further on.
     */
    public static int moments_activity_comment_for_header =
        R.layout.moments_activity_comment_for_header;

    public static int moments_activity_customer_profile =
        R.layout.moments_activity_customer_profile;

    public static int moments_activity_moments = R.layout.moments_activity_moments;

    public static int moments_activity_my_podcast = R.layout.moments_activity_my_podcast;

    /**
     * poadcast in this name is the resource's own spelling and differs from the podcast fields
     * around it. The two spellings name different resources.
     */
    public static int moments_activity_poadcast_recording =
        R.layout.moments_activity_poadcast_recording;

    public static int moments_activity_podcast_edit = R.layout.moments_activity_podcast_edit;

    public static int moments_activity_share = R.layout.moments_activity_share;

    public static int moments_activity_student_list = R.layout.moments_activity_student_list;

    public static int moments_activity_topic_monments =
        R.layout.moments_activity_topic_monments;

    public static int moments_customer_profile_detail_fragment =
        R.layout.moments_customer_profile_detail_fragment;

    public static int moments_fragment_comment_for_header =
        R.layout.moments_fragment_comment_for_header;

    public static int moments_fragment_customer_info = R.layout.moments_fragment_customer_info;

    public static int moments_fragment_customer_profile =
        R.layout.moments_fragment_customer_profile;

    public static int moments_fragment_moments = R.layout.moments_fragment_moments;

    public static int moments_fragment_topic_monments =
        R.layout.moments_fragment_topic_monments;

    public static int moments_item_profile_page_photo =
        R.layout.moments_item_profile_page_photo;

    public static int moments_layout_add_moments_podcast_tips =
        R.layout.moments_layout_add_moments_podcast_tips;

    public static int moments_layout_add_moments_tips =
        R.layout.moments_layout_add_moments_tips;

    public static int moments_layout_list_empty = R.layout.moments_layout_list_empty;

    public static int moments_layout_share_panel = R.layout.moments_layout_share_panel;

    public static int moments_popup_podcast_detail = R.layout.moments_popup_podcast_detail;

    public static int moments_view_badge = R.layout.moments_view_badge;

    public static int moments_view_header_all_moments =
        R.layout.moments_view_header_all_moments;

    public static int moments_view_header_growup_moments =
        R.layout.moments_view_header_growup_moments;

    public static int moments_view_header_podcast_detail =
        R.layout.moments_view_header_podcast_detail;

    public static int moments_view_header_podcast_detail_audio =
        R.layout.moments_view_header_podcast_detail_audio;

    public static int moments_view_item_member_info =
        R.layout.moments_view_item_member_info;

    public static int moments_view_item_moments = R.layout.moments_view_item_moments;

    public static int moments_view_item_podcast_like =
        R.layout.moments_view_item_podcast_like;

    public static int moments_view_item_user_group =
        R.layout.moments_view_item_user_group;

    public static int moments_view_podcast_fragment =
        R.layout.moments_view_podcast_fragment;

    public static int moments_view_servicer_profile_detail_fragment =
        R.layout.moments_view_servicer_profile_detail_fragment;

    public static int moments_view_servicer_profile_detail_head =
        R.layout.moments_view_servicer_profile_detail_head;

    /**
     * The mrd_ menu and play items each come with a _pad form. Four separate ids are held here.
     */
    public static int mrd_menu_item = R.layout.mrd_menu_item;

    public static int mrd_menu_item_pad = R.layout.mrd_menu_item_pad;

    public static int mrd_play_item = R.layout.mrd_play_item;

    public static int mrd_play_item_pad = R.layout.mrd_play_item_pad;

    public static int mrd_recent_play_course = R.layout.mrd_recent_play_course;

    /**
     * The mtrl_ run starts here. Its many calendar and picker names are still one field per
     * resource, each set once at class initialization.
     */
    public static int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;

    public static int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;

    public static int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;

    public static int mtrl_alert_select_dialog_item = R.layout.mtrl_alert_select_dialog_item;

    public static int mtrl_alert_select_dialog_multichoice =
        R.layout.mtrl_alert_select_dialog_multichoice;

    public static int mtrl_alert_select_dialog_singlechoice =
        R.layout.mtrl_alert_select_dialog_singlechoice;

    public static int mtrl_auto_complete_simple_item = R.layout.mtrl_auto_complete_simple_item;

    public static int mtrl_calendar_day = R.layout.mtrl_calendar_day;

    public static int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;

    public static int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;

    public static int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;

    public static int mtrl_calendar_month = R.layout.mtrl_calendar_month;

    public static int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;

    public static int mtrl_calendar_month_navigation = R.layout.mtrl_calendar_month_navigation;

    public static int mtrl_calendar_months = R.layout.mtrl_calendar_months;

    public static int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;

    public static int mtrl_calendar_year = R.layout.mtrl_calendar_year;

    public static int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;

    public static int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;

    public static int mtrl_navigation_rail_item = R.layout.mtrl_navigation_rail_item;

    public static int mtrl_picker_actions = R.layout.mtrl_picker_actions;

    public static int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;

    public static int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;

    public static int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;

    public static int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;

    public static int mtrl_picker_header_selection_text =
        R.layout.mtrl_picker_header_selection_text;

    public static int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;

    public static int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;

    public static int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;

    public static int mtrl_picker_text_input_date_range =
        R.layout.mtrl_picker_text_input_date_range;

    public static int mtrl_search_bar = R.layout.mtrl_search_bar;

    public static int mtrl_search_view = R.layout.mtrl_search_view;

    public static int navigator_bar_view = R.layout.navigator_bar_view;

    /**
     * The notification_ run starts here. Like the rest, these fields can be reassigned at run
     * time, though no code in this class does so.
     */
    public static int notification_action = R.layout.notification_action;

    public static int notification_action_tombstone = R.layout.notification_action_tombstone;

    public static int notification_media_action = R.layout.notification_media_action;

    public static int notification_media_cancel_action =
        R.layout.notification_media_cancel_action;

    public static int notification_template_big_media =
        R.layout.notification_template_big_media;

    public static int notification_template_big_media_custom =
        R.layout.notification_template_big_media_custom;

    public static int notification_template_big_media_narrow =
        R.layout.notification_template_big_media_narrow;

    public static int notification_template_big_media_narrow_custom =
        R.layout.notification_template_big_media_narrow_custom;

    public static int notification_template_custom_big =
        R.layout.notification_template_custom_big;

    public static int notification_template_icon_group =
        R.layout.notification_template_icon_group;

    public static int notification_template_lines_media =
        R.layout.notification_template_lines_media;

    public static int notification_template_media = R.layout.notification_template_media;

    public static int notification_template_media_custom =
        R.layout.notification_template_media_custom;

    public static int notification_template_part_chronometer =
        R.layout.notification_template_part_chronometer;

    public static int notification_template_part_time =
        R.layout.notification_template_part_time;

    public static int notify_download_update_apk = R.layout.notify_download_update_apk;

    public static int one_key_login_top_title = R.layout.one_key_login_top_title;

    /**
     * The online_class_ dialogs and room views follow, each a separate id copied once.
     */
    public static int online_class_dialog_attention = R.layout.online_class_dialog_attention;

    public static int online_class_dialog_classroom_help =
        R.layout.online_class_dialog_classroom_help;

    public static int online_class_dialog_report_item =
        R.layout.online_class_dialog_report_item;

    public static int online_class_dialog_report_new =
        R.layout.online_class_dialog_report_new;

    public static int online_class_dialog_set_level = R.layout.online_class_dialog_set_level;

    public static int online_class_dialog_teacher_absent =
        R.layout.online_class_dialog_teacher_absent;

    public static int online_class_dialog_virtual_dialog =
        R.layout.online_class_dialog_virtual_dialog;

    public static int online_class_dialog_warning_list =
        R.layout.online_class_dialog_warning_list;

    public static int online_class_item_classroom_help =
        R.layout.online_class_item_classroom_help;

    public static int online_class_item_classroom_warning =
        R.layout.online_class_item_classroom_warning;

    public static int online_class_room_drag_view = R.layout.online_class_room_drag_view;

    public static int online_class_room_hands_up_layout =
        R.layout.online_class_room_hands_up_layout;

    public static int online_class_room_input_pop = R.layout.online_class_room_input_pop;

    public static int online_class_room_user_view = R.layout.online_class_room_user_view;

    /**
     * These two rendavel_ fields sit between the online_class_ and paltform_ entries rather than
     * where sorting would place them. No initializer reads another field, so their position has no
     * effect.
     */
    public static int rendavel_base_appointment_time_manager_dlg =
        R.layout.rendavel_base_appointment_time_manager_dlg;

    public static int rendavel_course_view_item_class_lesson =
        R.layout.rendavel_course_view_item_class_lesson;

    /**
     * paltform_up_video_view and platform_up_video_view_pad, among the p entries further down, are
     * spelled differently and are two separate resources. Each field copies exactly the name it
     * repeats.
     */
    public static int paltform_up_video_view = R.layout.paltform_up_video_view;

    public static int parent_activity_study_plan = R.layout.parent_activity_study_plan;

    public static int parent_activity_study_plan_tip = R.layout.parent_activity_study_plan_tip;

    public static int parent_fragment_study_plan = R.layout.parent_fragment_study_plan;

    public static int parent_study_plan = R.layout.parent_study_plan;

    public static int parent_study_plan_empty = R.layout.parent_study_plan_empty;

    public static int parent_study_plan_item_content =
        R.layout.parent_study_plan_item_content;

    public static int parent_view_study_plan_select_time =
        R.layout.parent_view_study_plan_select_time;

    /**
     * The pay_ fields follow. pay_view_coupon_uesd_fragment keeps the resource spelling, as every
     * field must.
     */
    public static int pay_dlg_coupon_exchange = R.layout.pay_dlg_coupon_exchange;

    public static int pay_dlg_coupon_gain = R.layout.pay_dlg_coupon_gain;

    public static int pay_result = R.layout.pay_result;

    public static int pay_view_buy_course_dlg = R.layout.pay_view_buy_course_dlg;

    public static int pay_view_buy_direct_broadcasting_dlg =
        R.layout.pay_view_buy_direct_broadcasting_dlg;

    public static int pay_view_coupon_available_fragment =
        R.layout.pay_view_coupon_available_fragment;

    public static int pay_view_coupon_overdue_fragment =
        R.layout.pay_view_coupon_overdue_fragment;

    public static int pay_view_coupon_uesd_fragment = R.layout.pay_view_coupon_uesd_fragment;

    public static int permission_item_permissioninfo = R.layout.permission_item_permissioninfo;

    public static int permission_tips_view_land = R.layout.permission_tips_view_land;

    public static int permission_tips_view_land_pad = R.layout.permission_tips_view_land_pad;

    /**
     * The picbase_ fields cover the empty, error and refresh layouts. They are distinct ids, and
     * none is derived from another.
     */
    public static int picbase_recyclerview_data_empty =
        R.layout.picbase_recyclerview_data_empty;

    public static int picbase_recyclerview_data_error =
        R.layout.picbase_recyclerview_data_error;

    public static int picbase_recyclerview_refresh = R.layout.picbase_recyclerview_refresh;

    public static int picbase_recyclerview_refresh_footer_error =
        R.layout.picbase_recyclerview_refresh_footer_error;

    public static int picbase_recyclerview_refresh_head =
        R.layout.picbase_recyclerview_refresh_head;

    public static int pickerview_options = R.layout.pickerview_options;

    public static int pickerview_time = R.layout.pickerview_time;

    public static int picturebook_view_navigation_bar = R.layout.picturebook_view_navigation_bar;

    public static int platform_up_video_view_pad = R.layout.platform_up_video_view_pad;

    public static int preview_activity_play = R.layout.preview_activity_play;

    public static int preview_fragment_play_end = R.layout.preview_fragment_play_end;

    public static int preview_fragment_record = R.layout.preview_fragment_record;

    public static int pull_to_discover_header_vertical = R.layout.pull_to_discover_header_vertical;

    public static int pull_to_refresh_header_horizontal =
        R.layout.pull_to_refresh_header_horizontal;

    public static int pull_to_refresh_header_vertical = R.layout.pull_to_refresh_header_vertical;

    public static int refresh_empty_layout = R.layout.refresh_empty_layout;

    /**
     * Long names like this one are wrapped across two lines only for width. The assignment is the
     * same as for one-line fields.
     */
    public static int reserve_fragment_official_course_select_teacher_follow =
        R.layout.reserve_fragment_official_course_select_teacher_follow;

    public static int safe_alert_dlg = R.layout.safe_alert_dlg;

    public static int select_dialog_item_material = R.layout.select_dialog_item_material;

    public static int select_dialog_multichoice_material =
        R.layout.select_dialog_multichoice_material;

    public static int select_dialog_singlechoice_material =
        R.layout.select_dialog_singlechoice_material;

    /**
     * These two entries are ordinary layout ids. Holding them here does not load or run anything;
     * only an int is copied.
     */
    public static int sensors_analytics_debug_mode_dialog_content =
        R.layout.sensors_analytics_debug_mode_dialog_content;

    public static int sensors_analytics_dialog_loading =
        R.layout.sensors_analytics_dialog_loading;

    public static int share_chat_info_item = R.layout.share_chat_info_item;

    public static int share_class_layout = R.layout.share_class_layout;

    public static int share_dlg_new = R.layout.share_dlg_new;

    public static int slide_date_time_picker = R.layout.slide_date_time_picker;

    public static int splash_ad2 = R.layout.splash_ad2;

    public static int splash_screen_view = R.layout.splash_screen_view;

    public static int srl_classics_footer = R.layout.srl_classics_footer;

    public static int srl_classics_header = R.layout.srl_classics_header;

    public static int sticker_layout = R.layout.sticker_layout;

    public static int support_simple_spinner_dropdown_item =
        R.layout.support_simple_spinner_dropdown_item;

    public static int teacher_evaluate_item = R.layout.teacher_evaluate_item;

    public static int teacher_evaluate_item_pad = R.layout.teacher_evaluate_item_pad;

    public static int teacher_evaluate_star = R.layout.teacher_evaluate_star;

    public static int teacher_evaluate_star_pad = R.layout.teacher_evaluate_star_pad;

    /**
     * The ucrop_ run follows. Each field is the id of its matching R.layout entry and nothing
     * else.
     */
    public static int ucrop_activity_photobox = R.layout.ucrop_activity_photobox;

    public static int ucrop_aspect_ratio = R.layout.ucrop_aspect_ratio;

    public static int ucrop_controls = R.layout.ucrop_controls;

    public static int ucrop_fragment_photobox = R.layout.ucrop_fragment_photobox;

    public static int ucrop_layout_rotate_wheel = R.layout.ucrop_layout_rotate_wheel;

    public static int ucrop_layout_scale_wheel = R.layout.ucrop_layout_scale_wheel;

    public static int ucrop_view = R.layout.ucrop_view;

    /**
     * The view_ run starts here and is the largest group. Each field copies one id, and reading
     * any one of them for the first time triggers initialization of the whole class.
     */
    public static int view_action_sheet = R.layout.view_action_sheet;

    public static int view_action_sheet_item = R.layout.view_action_sheet_item;

    public static int view_advertise_pop_up_dlg = R.layout.view_advertise_pop_up_dlg;

    public static int view_advertise_pop_up_pad_dlg = R.layout.view_advertise_pop_up_pad_dlg;

    public static int view_advice_word_sentences = R.layout.view_advice_word_sentences;

    public static int view_alert_dlg = R.layout.view_alert_dlg;

    public static int view_badge = R.layout.view_badge;

    public static int view_banner = R.layout.view_banner;

    public static int view_category_detail_fragment = R.layout.view_category_detail_fragment;

    public static int view_chat_input = R.layout.view_chat_input;

    public static int view_class_room_white_board_controller =
        R.layout.view_class_room_white_board_controller;

    public static int view_classroom_color_button = R.layout.view_classroom_color_button;

    public static int view_classroom_star = R.layout.view_classroom_star;

    public static int view_comment = R.layout.view_comment;

    public static int view_course_class_dialog = R.layout.view_course_class_dialog;

    public static int view_course_class_room_floating_view =
        R.layout.view_course_class_room_floating_view;

    public static int view_course_class_room_user = R.layout.view_course_class_room_user;

    public static int view_course_class_schedule_header =
        R.layout.view_course_class_schedule_header;

    public static int view_course_picture_book_user = R.layout.view_course_picture_book_user;

    public static int view_course_record_user = R.layout.view_course_record_user;

    public static int view_customer_profile_detail_fragment =
        R.layout.view_customer_profile_detail_fragment;

    public static int view_date_picker = R.layout.view_date_picker;

    public static int view_edit_sheet = R.layout.view_edit_sheet;

    public static int view_edit_sheet_item = R.layout.view_edit_sheet_item;

    public static int view_flip_book_loading_dialog = R.layout.view_flip_book_loading_dialog;

    public static int view_free_trial_reserve_dlg = R.layout.view_free_trial_reserve_dlg;

    public static int view_header_category_detail = R.layout.view_header_category_detail;

    public static int view_header_course_create = R.layout.view_header_course_create;

    public static int view_header_course_detail = R.layout.view_header_course_detail;

    public static int view_header_customer_profile = R.layout.view_header_customer_profile;

    public static int view_header_official_class_detail =
        R.layout.view_header_official_class_detail;

    public static int view_header_official_course_detail =
        R.layout.view_header_official_course_detail;

    public static int view_header_official_course_upload_photo =
        R.layout.view_header_official_course_upload_photo;

    public static int view_header_other_schedule_table =
        R.layout.view_header_other_schedule_table;

    public static int view_header_picture_book_explain =
        R.layout.view_header_picture_book_explain;

    public static int view_header_podcast_detail_moment =
        R.layout.view_header_podcast_detail_moment;

    public static int view_header_podcast_detail_video =
        R.layout.view_header_podcast_detail_video;

    public static int view_header_rating_detail_for_lesson =
        R.layout.view_header_rating_detail_for_lesson;

    public static int view_header_rating_detail_for_teacher =
        R.layout.view_header_rating_detail_for_teacher;

    /**
     * view_header_select_conpon keeps the resource's spelling. A reference spelled differently
     * would not compile.
     */
    public static int view_header_select_conpon = R.layout.view_header_select_conpon;

    public static int view_header_servicer_profile_course =
        R.layout.view_header_servicer_profile_course;

    public static int view_header_servicer_profile_detail =
        R.layout.view_header_servicer_profile_detail;

    public static int view_header_servicer_profile_junior =
        R.layout.view_header_servicer_profile_junior;

    public static int view_header_single_class_detail =
        R.layout.view_header_single_class_detail;

    public static int view_important_notice = R.layout.view_important_notice;

    public static int view_input_alert_dlg = R.layout.view_input_alert_dlg;

    public static int view_input_label = R.layout.view_input_label;

    public static int view_item_advertise = R.layout.view_item_advertise;

    /**
     * The appointment list items repeat the suffix set seen earlier: _customer, _junior, _global,
     * _singapore, _sinology and _training. Each is read on its own.
     */
    public static int view_item_appointment_list_customer =
        R.layout.view_item_appointment_list_customer;

    public static int view_item_appointment_list_junior =
        R.layout.view_item_appointment_list_junior;

    public static int view_item_appointment_list_junior_global =
        R.layout.view_item_appointment_list_junior_global;

    public static int view_item_appointment_list_junior_singapore =
        R.layout.view_item_appointment_list_junior_singapore;

    public static int view_item_appointment_list_junior_sinology =
        R.layout.view_item_appointment_list_junior_sinology;

    public static int view_item_appointment_list_junior_training =
        R.layout.view_item_appointment_list_junior_training;

    public static int view_item_banner_view = R.layout.view_item_banner_view;

    public static int view_item_bind_study_plan_time =
        R.layout.view_item_bind_study_plan_time;

    public static int view_item_bind_study_plan_time_footer =
        R.layout.view_item_bind_study_plan_time_footer;

    public static int view_item_cancel_reason_junior = R.layout.view_item_cancel_reason_junior;

    public static int view_item_category = R.layout.view_item_category;

    public static int view_item_category_lesson = R.layout.view_item_category_lesson;

    public static int view_item_class_course = R.layout.view_item_class_course;

    public static int view_item_comment = R.layout.view_item_comment;

    public static int view_item_country = R.layout.view_item_country;

    public static int view_item_coupon = R.layout.view_item_coupon;

    public static int view_item_coupon_small = R.layout.view_item_coupon_small;

    public static int view_item_course_class_input = R.layout.view_item_course_class_input;

    public static int view_item_course_create_class = R.layout.view_item_course_create_class;

    public static int view_item_course_history_class = R.layout.view_item_course_history_class;

    public static int view_item_course_level = R.layout.view_item_course_level;

    public static int view_item_course_level_new = R.layout.view_item_course_level_new;

    public static int view_item_course_member_info = R.layout.view_item_course_member_info;

    public static int view_item_course_ware_list = R.layout.view_item_course_ware_list;

    public static int view_item_create_course_class_lesson_time =
        R.layout.view_item_create_course_class_lesson_time;

    public static int view_item_explain_product = R.layout.view_item_explain_product;

    public static int view_item_homework = R.layout.view_item_homework;

    public static int view_item_horizontal_lesson_category =
        R.layout.view_item_horizontal_lesson_category;

    public static int view_item_innerphoto_thumbnail = R.layout.view_item_innerphoto_thumbnail;

    public static int view_item_lesson = R.layout.view_item_lesson;

    public static int view_item_lesson_category = R.layout.view_item_lesson_category;

    public static int view_item_lesson_group = R.layout.view_item_lesson_group;

    public static int view_item_member_info = R.layout.view_item_member_info;

    public static int view_item_my_lesson = R.layout.view_item_my_lesson;

    public static int view_item_my_purchased_course = R.layout.view_item_my_purchased_course;

    /**
     * The _costomer spelling belongs to the resource name. This field and
     * view_item_my_purchased_course just above hold different ids.
     */
    public static int view_item_my_purchased_course_costomer =
        R.layout.view_item_my_purchased_course_costomer;

    public static int view_item_my_schedule_table_date =
        R.layout.view_item_my_schedule_table_date;

    public static int view_item_official_class_desc_photo =
        R.layout.view_item_official_class_desc_photo;

    public static int view_item_official_course_followed_teacher =
        R.layout.view_item_official_course_followed_teacher;

    public static int view_item_official_course_select_teacher_new =
        R.layout.view_item_official_course_select_teacher_new;

    public static int view_item_official_course_servicer =
        R.layout.view_item_official_course_servicer;

    public static int view_item_order = R.layout.view_item_order;

    public static int view_item_other_purchased_lesson =
        R.layout.view_item_other_purchased_lesson;

    /**
     * This rendavel_ item sits before view_item_podcast_photo, out of sorted order. Declaration
     * order does not affect any value, so the placement is harmless.
     */
    public static int view_item_rendavel_share_chat_info =
        R.layout.view_item_rendavel_share_chat_info;

    public static int view_item_podcast_photo = R.layout.view_item_podcast_photo;

    public static int view_item_popup_sheet = R.layout.view_item_popup_sheet;

    public static int view_item_problem_type = R.layout.view_item_problem_type;

    public static int view_item_profile_talk_student = R.layout.view_item_profile_talk_student;

    public static int view_item_rating = R.layout.view_item_rating;

    public static int view_item_schedule_item = R.layout.view_item_schedule_item;

    public static int view_item_schedule_item_other = R.layout.view_item_schedule_item_other;

    public static int view_item_schedule_item_other_junior =
        R.layout.view_item_schedule_item_other_junior;

    public static int view_item_schedule_table = R.layout.view_item_schedule_table;

    public static int view_item_schedule_table_other = R.layout.view_item_schedule_table_other;

    public static int view_item_schedule_table_other_junior =
        R.layout.view_item_schedule_table_other_junior;

    public static int view_item_servicer = R.layout.view_item_servicer;

    public static int view_item_set_extend_price = R.layout.view_item_set_extend_price;

    public static int view_item_show_extend_price = R.layout.view_item_show_extend_price;

    public static int view_item_show_extend_price_vertical =
        R.layout.view_item_show_extend_price_vertical;

    public static int view_item_sort_photo = R.layout.view_item_sort_photo;

    public static int view_item_spec_course = R.layout.view_item_spec_course;

    public static int view_item_subcategory = R.layout.view_item_subcategory;

    public static int view_item_talked_student = R.layout.view_item_talked_student;

    public static int view_item_teacher_certification = R.layout.view_item_teacher_certification;

    public static int view_item_translation_language = R.layout.view_item_translation_language;

    public static int view_item_unlock_explain_product =
        R.layout.view_item_unlock_explain_product;

    public static int view_item_user_group = R.layout.view_item_user_group;

    public static int view_junior_order_fragment = R.layout.view_junior_order_fragment;

    public static int view_lesson_material_voice_play =
        R.layout.view_lesson_material_voice_play;

    public static int view_list_empty = R.layout.view_list_empty;

    public static int view_list_footer = R.layout.view_list_footer;

    public static int view_list_header = R.layout.view_list_header;

    public static int view_load_fail = R.layout.view_load_fail;

    public static int view_make_appointment_dlg = R.layout.view_make_appointment_dlg;

    public static int view_my_course = R.layout.view_my_course;

    public static int view_my_schedule_time_slice_footer =
        R.layout.view_my_schedule_time_slice_footer;

    public static int view_my_schedule_time_slice_fragment =
        R.layout.view_my_schedule_time_slice_fragment;

    public static int view_navigation_bar_lib = R.layout.view_navigation_bar_lib;

    public static int view_num_indicator = R.layout.view_num_indicator;

    public static int view_number_check = R.layout.view_number_check;

    public static int view_official_avatar = R.layout.view_official_avatar;

    public static int view_official_class_schedule_header =
        R.layout.view_official_class_schedule_header;

    public static int view_official_course_teacher = R.layout.view_official_course_teacher;

    public static int view_operation = R.layout.view_operation;

    public static int view_order_banner_empty = R.layout.view_order_banner_empty;

    public static int view_order_button = R.layout.view_order_button;

    public static int view_order_empty = R.layout.view_order_empty;

    /**
     * view_order_sinapore_empty and its _vip_ form keep the resource spelling. They differ from
     * the _singapore names elsewhere, and each is a separate id.
     */
    public static int view_order_sinapore_empty = R.layout.view_order_sinapore_empty;

    public static int view_order_sinapore_vip_empty = R.layout.view_order_sinapore_vip_empty;

    public static int view_other_schedule_table_fragment =
        R.layout.view_other_schedule_table_fragment;

    /**
     * This field also sits out of sorted order, before view_parent_ names. Its value still depends
     * only on R.layout.view_rendavel_calender_header.
     */
    public static int view_rendavel_calender_header = R.layout.view_rendavel_calender_header;

    public static int view_parent_long_press_check_dlg =
        R.layout.view_parent_long_press_check_dlg;

    public static int view_parent_number_check_dlg = R.layout.view_parent_number_check_dlg;

    public static int view_pic_book_like_button = R.layout.view_pic_book_like_button;

    public static int view_picture_catalog_item = R.layout.view_picture_catalog_item;

    public static int view_picture_catalogs = R.layout.view_picture_catalogs;

    public static int view_profile_page_photo = R.layout.view_profile_page_photo;

    public static int view_progress_for_white = R.layout.view_progress_for_white;

    public static int view_progress_hud = R.layout.view_progress_hud;

    public static int view_remote_photo = R.layout.view_remote_photo;

    public static int view_schedule_status_describe = R.layout.view_schedule_status_describe;

    public static int view_score = R.layout.view_score;

    public static int view_search_bar = R.layout.view_search_bar;

    public static int view_select_course_level_dlg = R.layout.view_select_course_level_dlg;

    public static int view_select_label = R.layout.view_select_label;

    public static int view_select_remote_photo_fragment =
        R.layout.view_select_remote_photo_fragment;

    public static int view_select_sheet_lib = R.layout.view_select_sheet_lib;

    public static int view_servicer_photo = R.layout.view_servicer_photo;

    public static int view_servicer_profile_course_fragment =
        R.layout.view_servicer_profile_course_fragment;

    public static int view_servicer_profile_detail_fragment =
        R.layout.view_servicer_profile_detail_fragment;

    public static int view_servicer_status_dialog = R.layout.view_servicer_status_dialog;

    public static int view_share_items = R.layout.view_share_items;

    public static int view_single_picture_dlg = R.layout.view_single_picture_dlg;

    public static int view_splash_pad_horizontal = R.layout.view_splash_pad_horizontal;

    public static int view_splash_vertical = R.layout.view_splash_vertical;

    public static int view_star_do_rating = R.layout.view_star_do_rating;

    public static int view_text = R.layout.view_text;

    public static int view_time_manager = R.layout.view_time_manager;

    public static int view_time_picker = R.layout.view_time_picker;

    public static int view_tips_dlg = R.layout.view_tips_dlg;

    public static int view_toast = R.layout.view_toast;

    public static int view_together_info_dlg = R.layout.view_together_info_dlg;

    public static int view_transcript = R.layout.view_transcript;

    public static int view_voice_close = R.layout.view_voice_close;

    public static int view_voice_control = R.layout.view_voice_control;

    public static int view_voice_control_simple = R.layout.view_voice_control_simple;

    /**
     * The left and right voice message fields hold two different ids. Code that chooses a side
     * picks the field itself; this class computes nothing.
     */
    public static int view_voice_message_left = R.layout.view_voice_message_left;

    public static int view_voice_message_right = R.layout.view_voice_message_right;

    public static int view_voice_order_view = R.layout.view_voice_order_view;

    public static int view_voice_play = R.layout.view_voice_play;

    public static int view_voice_play_control = R.layout.view_voice_play_control;

    public static int view_voice_play_small_control = R.layout.view_voice_play_small_control;

    public static int view_voice_record_click = R.layout.view_voice_record_click;

    public static int view_voice_record_hold = R.layout.view_voice_record_hold;

    public static int view_voice_system_control = R.layout.view_voice_system_control;

    public static int view_waving_process_dialog = R.layout.view_waving_process_dialog;

    public static int view_white_board_tools = R.layout.view_white_board_tools;

    public static int webview_fragment_webview2 = R.layout.webview_fragment_webview2;

    public static int webview_select_sheet = R.layout.webview_select_sheet;

    public static int webview_select_sheet_item = R.layout.webview_select_sheet_item;

    public static int widget_answer_analysis = R.layout.widget_answer_analysis;

    public static int widget_answer_analysis_pad = R.layout.widget_answer_analysis_pad;

    public static int widget_view_err = R.layout.widget_view_err;

    public static int window_more_menu = R.layout.window_more_menu;

    public static int wwapi_activity_h5_layout = R.layout.wwapi_activity_h5_layout;

    /**
     * zoom_image_layout is the last field initialized. Once it is assigned, class initialization
     * is complete and every field holds its copied id.
     */
    public static int zoom_image_layout = R.layout.zoom_image_layout;

    /**
     * Private and empty, so no instance can be created from outside the class. Declaring it also
     * removes the implicit public no-argument constructor Java would otherwise provide, which
     * leaves static access as the only use.
     */
    private LayoutIds() {
    }
}
