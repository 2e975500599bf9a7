/*
 * Gives each view ID from the generated R.id class a second name: a public static int field on
 * this holder class. Every field starts at 0 because it has no initializer. The static block at
 * the end then copies the R.id value of the same name into it, so a field and its R.id source
 * always share one name. Reading any field first triggers class initialization, and the block runs
 * before that read returns. Callers use these fields wherever R.id.x would otherwise appear, and
 * read them at run time.
 */
package com.obvalia.junior_homework;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so it serves only as a namespace for static fields.
 */
public final class ResourceIds {
  /**
   * Empty and private, so no instance is ever created and the static block is the only code that
   * runs for this class.
   */
  private ResourceIds() { }

  /**
   * The fields are not final, so none is a compile-time constant. They cannot be used as case
   * labels in a switch statement, and each read goes through the field rather than being inlined
   * at the use site. Until the static block has run, each holds the default 0.
   */
  public static int BOTTOM_END;

  public static int BOTTOM_START;

  /**
   * The declarations follow plain character-code order, so all capitalized names (BOTTOM_END
   * through Translate) come before any lowercase name. Uppercase letters sort below lowercase
   * ones, which puts FixedBehind ahead of accelerate.
   */
  public static int FixedBehind;

  public static int FixedFront;

  public static int LoginTitle;

  public static int MatchLayout;

  public static int NO_DEBUG;

  public static int SHOW_ALL;

  public static int SHOW_PATH;

  public static int SHOW_PROGRESS;

  /**
   * Scale and the lowercase scale declared much further down are two separate fields, because Java
   * names are case-sensitive. Each is filled from the R.id field with exactly its own spelling.
   */
  public static int Scale;

  public static int TOP_END;

  public static int TOP_START;

  public static int Translate;

  public static int accelerate;

  public static int accessibility_action_clickable_span;

  /**
   * The numbered fields sort as text, not as numbers. The order is _0, _1, _10 to _19, _2, _20 to
   * _29, _3, _30, _31, then _4 to _9, giving 32 fields for the suffixes 0 through 31. A new suffix
   * goes where its text sorts, not where its value falls.
   */
  public static int accessibility_custom_action_0;

  public static int accessibility_custom_action_1;

  public static int accessibility_custom_action_10;

  public static int accessibility_custom_action_11;

  public static int accessibility_custom_action_12;

  public static int accessibility_custom_action_13;

  public static int accessibility_custom_action_14;

  public static int accessibility_custom_action_15;

  public static int accessibility_custom_action_16;

  public static int accessibility_custom_action_17;

  public static int accessibility_custom_action_18;

  public static int accessibility_custom_action_19;

  public static int accessibility_custom_action_2;

  public static int accessibility_custom_action_20;

  public static int accessibility_custom_action_21;

  public static int accessibility_custom_action_22;

  public static int accessibility_custom_action_23;

  public static int accessibility_custom_action_24;

  public static int accessibility_custom_action_25;

  public static int accessibility_custom_action_26;

  public static int accessibility_custom_action_27;

  public static int accessibility_custom_action_28;

  public static int accessibility_custom_action_29;

  public static int accessibility_custom_action_3;

  public static int accessibility_custom_action_30;

  public static int accessibility_custom_action_31;

  public static int accessibility_custom_action_4;

  public static int accessibility_custom_action_5;

  public static int accessibility_custom_action_6;

  public static int accessibility_custom_action_7;

  public static int accessibility_custom_action_8;

  public static int accessibility_custom_action_9;

  /**
   * action0 sorts ahead of actionDown because the digit 0 has a lower character code than any
   * letter.
   */
  public static int action0;

  public static int actionDown;

  public static int actionDownUp;

  public static int actionUp;

  public static int action_bar;

  public static int action_bar_activity_content;

  public static int action_bar_container;

  public static int action_bar_root;

  public static int action_bar_spinner;

  public static int action_bar_subtitle;

  public static int action_bar_title;

  public static int action_container;

  public static int action_context_bar;

  public static int action_divider;

  public static int action_image;

  public static int action_menu_divider;

  public static int action_menu_presenter;

  public static int action_mode_bar;

  public static int action_mode_bar_stub;

  public static int action_mode_close_button;

  public static int action_text;

  public static int actions;

  public static int activity_chooser_view_content;

  public static int adBottomAction;

  public static int adBottomVip;

  public static int adVipAction;

  public static int adVipPrompt;

  public static int add;

  public static int alertDlgFrame;

  public static int alertDlgRoot;

  public static int alertTitle;

  public static int aligned;

  public static int allStates;

  public static int always;

  public static int androidx_compose_ui_view_composition_context;

  public static int animateToEnd;

  public static int animateToStart;

  public static int antiClockwise;

  public static int anticipate;

  public static int arc;

  public static int asConfigured;

  public static int async;

  public static int attachPopupContainer;

  public static int auto;

  public static int autoComplete;

  public static int autoCompleteToEnd;

  public static int autoCompleteToStart;

  public static int autoScrollPoster;

  public static int auto_customer_report_tag;

  public static int auto_report_scroll;

  public static int auto_report_scroll_item_postion;

  public static int automatic;

  public static int back;

  public static int barrier;

  public static int baseline;

  public static int bestChoice;

  public static int bg;

  public static int binding_reference;

  public static int blocking;

  public static int bnCancel;

  public static int bnConfirm;

  public static int bnNavbarLeft;

  public static int bnNavbarRight;

  public static int bnNext;

  public static int bnSend;

  public static int body;

  public static int body_left_button;

  public static int body_right_button;

  public static int body_title;

  public static int bookView;

  public static int bottom;

  public static int bottomActionContainer;

  public static int bottomPopupContainer;

  public static int bounce;

  public static int btnAudioListen;

  public static int btnAudioListenMy;

  public static int btnAudioMy;

  public static int btnAudioOrigin;

  public static int btnConfirm;

  public static int btnOk;

  public static int btnReConnect;

  public static int btnReLoad;

  public static int btnRecord;

  public static int btnShare;

  public static int btnSubmit;

  public static int buttonHorizontalDivider;

  public static int buttonPanel;

  public static int buttonVerticalDivider;

  public static int callMeasure;

  public static int calligraphy_tag_id;

  public static int cancel;

  public static int cancelButton;

  public static int cancel_action;

  public static int cancel_button;

  public static int carryVelocity;

  public static int center;

  public static int centerCrop;

  public static int centerInside;

  public static int centerPopupContainer;

  public static int chain;

  public static int chain2;

  /**
   * checkBox, check_view and checkbox appear in that order because capital B sorts below the
   * underscore, and the underscore sorts below lowercase b. The same rule decides where any new
   * name goes among near-duplicates.
   */
  public static int checkBox;

  public static int check_view;

  /**
   * checkbox and checkBox are distinct fields. Each copies the R.id field with identical spelling,
   * and nothing in this class ties their values together.
   */
  public static int checkbox;

  public static int checked;

  public static int chronometer;

  public static int circle_center;

  public static int civ_preview;

  public static int clButton;

  public static int cl_nav_bar;

  public static int cl_nav_bar_content;

  public static int cl_parent;

  public static int class_share_list;

  public static int class_share_no_data;

  public static int class_share_no_net;

  public static int clear_text;

  public static int clockwise;

  public static int close;

  public static int closest;

  public static int coil_request_manager;

  public static int column;

  public static int column_reverse;

  public static int common_dlg_close;

  public static int compatible;

  public static int compose_view_saveable_id_tag;

  public static int confirm_button;

  public static int constraint;

  public static int consume_window_insets_tag;

  public static int container;

  public static int content;

  public static int contentPanel;

  public static int contiguous;

  public static int continuousVelocity;

  public static int controls_shadow;

  public static int controls_wrapper;

  public static int coordinator;

  public static int cos;

  public static int counterclockwise;

  public static int currentState;

  public static int custom;

  public static int customPanel;

  public static int customTab;

  public static int cut;

  public static int dataBinding;

  public static int datePicker;

  public static int date_picker_actions;

  public static int decelerate;

  public static int decelerateAndComplete;

  public static int decor_content_parent;

  public static int default_activity_button;

  public static int delete;

  public static int deltaRelative;

  public static int design_bottom_sheet;

  public static int design_menu_item_action_area;

  public static int design_menu_item_action_area_stub;

  public static int design_menu_item_text;

  public static int design_navigation_view;

  public static int dgv_wobble_tag;

  public static int dialog_button;

  public static int disabled;

  public static int disjoint;

  public static int divider;

  public static int dividerExtend;

  public static int dividerLine;

  public static int dlgBindWXService;

  public static int dlgFrame;

  public static int dlg_share;

  public static int dlg_tip_close;

  public static int dlg_tip_left;

  public static int dlg_tip_middleview;

  public static int dlg_tip_right;

  public static int down;

  public static int dragAnticlockwise;

  public static int dragClockwise;

  public static int dragDown;

  public static int dragEnd;

  public static int dragLeft;

  public static int dragRight;

  public static int dragStart;

  public static int dragUp;

  public static int drawerContentContainer;

  public static int drawerLayout;

  public static int dropdown_menu;

  public static int easeIn;

  public static int easeInOut;

  public static int easeOut;

  public static int east;

  public static int edit_filter_text;

  public static int edit_query;

  public static int edit_text_id;

  public static int elastic;

  public static int empty;

  public static int empty_group;

  public static int enabled;

  public static int end;

  public static int endToStart;

  public static int end_padder;

  public static int eng_data_error_icon;

  public static int eng_no_data_text;

  public static int eng_no_net_img;

  public static int eng_no_net_refresh;

  public static int eng_no_net_title;

  public static int error_group;

  public static int etInput;

  public static int etTitle;

  public static int et_input;

  public static int et_input_v1;

  public static int exo_ad_overlay;

  public static int exo_artwork;

  public static int exo_audio_track;

  public static int exo_basic_controls;

  public static int exo_bottom_bar;

  public static int exo_buffering;

  public static int exo_center_controls;

  public static int exo_check;

  public static int exo_content_frame;

  public static int exo_controller;

  public static int exo_controller_placeholder;

  public static int exo_controls_background;

  public static int exo_duration;

  public static int exo_error_message;

  public static int exo_extra_controls;

  public static int exo_extra_controls_scroll_view;

  public static int exo_ffwd;

  public static int exo_ffwd_with_amount;

  public static int exo_fullscreen;

  public static int exo_icon;

  public static int exo_image;

  public static int exo_main_text;

  public static int exo_minimal_controls;

  public static int exo_minimal_fullscreen;

  public static int exo_next;

  public static int exo_overflow_hide;

  public static int exo_overflow_show;

  public static int exo_overlay;

  public static int exo_pause;

  public static int exo_play;

  public static int exo_play_pause;

  public static int exo_playback_speed;

  public static int exo_position;

  public static int exo_prev;

  public static int exo_progress;

  public static int exo_progress_placeholder;

  public static int exo_repeat_toggle;

  public static int exo_rew;

  public static int exo_rew_with_amount;

  public static int exo_settings;

  public static int exo_settings_listview;

  public static int exo_shuffle;

  public static int exo_shutter;

  public static int exo_sub_text;

  public static int exo_subtitle;

  public static int exo_subtitles;

  public static int exo_text;

  public static int exo_time;

  public static int exo_track_selection_view;

  public static int exo_vr;

  public static int exp_open_box;

  public static int expand_activities_button;

  public static int expanded_menu;

  public static int fade;

  public static int fill;

  public static int fillCenter;

  public static int fillEnd;

  public static int fillStart;

  public static int filled;

  public static int fit;

  public static int fitCenter;

  public static int fitEnd;

  public static int fitStart;

  public static int fitXY;

  public static int fixed;

  public static int fixed_height;

  public static int fixed_width;

  public static int flDialogueX;

  public static int flTeletextSemiarcX;

  public static int flTeletextX;

  public static int fl_advertise_video;

  public static int fl_container;

  public static int fl_inner;

  public static int fl_operation_container;

  public static int fl_unlocked_picture_book;

  public static int flex_end;

  public static int flex_start;

  public static int flip;

  public static int floating;

  public static int floating_close_id;

  public static int floating_main_id;

  public static int flowLayout;

  public static int forever;

  /**
   * fragmentContainer10 sits between 1 and 2 because the names compare as text. The ten fields
   * cover suffixes 1 through 10.
   */
  public static int fragmentContainer1;

  public static int fragmentContainer10;

  public static int fragmentContainer2;

  public static int fragmentContainer3;

  public static int fragmentContainer4;

  public static int fragmentContainer5;

  public static int fragmentContainer6;

  public static int fragmentContainer7;

  public static int fragmentContainer8;

  public static int fragmentContainer9;

  public static int fragment_container_view_tag;

  public static int frameLoading;

  public static int frost;

  public static int ghost_view;

  public static int ghost_view_holder;

  public static int glide_custom_view_target_tag;

  public static int gone;

  /**
   * gridView and gridview are two separate fields, each filled from its own same-named R.id entry.
   * Neither is derived from the other.
   */
  public static int gridView;

  public static int gridview;

  public static int group_divider;

  public static int guest_dia_close;

  public static int guest_icon;

  public static int guide;

  public static int gv_locked_picture_book;

  public static int gv_unlocked_picture_book;

  public static int hardware;

  public static int head;

  public static int header_title;

  public static int hide_graphics_layer_in_inspector_tag;

  public static int hide_ime_id;

  public static int hide_in_inspector_tag;

  public static int home;

  public static int honorRequest;

  public static int horizontal_only;

  public static int icon;

  public static int icon_group;

  public static int id_progress_for_homeyear;

  public static int id_progress_for_white;

  public static int id_stickynavlayout_indicator;

  public static int id_stickynavlayout_innerscrollview;

  public static int id_stickynavlayout_topview;

  public static int id_stickynavlayout_viewpager;

  public static int ignore;

  public static int ignoreRequest;

  public static int image;

  public static int imageNoData;

  public static int imageProgress;

  public static int imageView;

  public static int image_operation_bg;

  public static int image_verify_code;

  public static int image_view_crop;

  public static int image_view_logo;

  public static int image_view_state_aspect_ratio;

  public static int image_view_state_rotate;

  public static int image_view_state_scale;

  public static int imgClose;

  public static int imgSplashImage;

  public static int imgThumbnail;

  public static int img_advertise;

  public static int img_advertise_avatar;

  public static int img_back;

  public static int img_banner;

  public static int img_bottom_arrow;

  public static int img_close;

  public static int img_corner_top;

  public static int img_cover;

  public static int img_head;

  public static int img_image;

  public static int img_logo;

  public static int img_mask;

  public static int img_right;

  public static int img_right_left;

  public static int img_right_prompt;

  public static int img_top;

  public static int img_top_arrow;

  public static int img_top_background;

  public static int img_video_play;

  public static int immediateStop;

  public static int imvAvatar;

  public static int imvBack;

  public static int imvBg;

  public static int imvClose;

  public static int imvController;

  public static int imvDrawableRight;

  public static int imvExtraIcon;

  public static int imvFailed;

  public static int imvIcon;

  public static int imvLoading;

  public static int imvLogo;

  public static int imvPage;

  public static int imvPlayOrPause;

  public static int imvReply;

  public static int imvTitleIcon;

  public static int imvVideoClose;

  public static int imvVideoMask;

  public static int imvVoiceControl;

  public static int imvVoiceImage;

  public static int imvWare;

  public static int imvWave;

  public static int included;

  public static int indicator;

  public static int infinite;

  public static int info;

  public static int inputLinear;

  public static int input_view;

  public static int inputedHintLinear;

  public static int inspection_slot_table_set;

  public static int invisible;

  public static int inward;

  public static int italic;

  public static int item1;

  public static int item2;

  public static int item3;

  public static int item4;

  public static int item_touch_helper_previous_elevation;

  public static int ivAddPhoto;

  public static int ivBack;

  public static int ivBg;

  public static int ivBoxClose;

  public static int ivBoxOpen;

  public static int ivClose;

  public static int ivCustomRight;

  public static int ivCustomRight2;

  public static int ivDelete;

  public static int ivGuide;

  public static int ivHint;

  public static int ivIcon;

  public static int ivIconEmpty;

  public static int ivLeft;

  public static int ivLoading;

  public static int ivNotifyIcon;

  public static int ivPendant;

  public static int ivPhoto;

  public static int ivPiece;

  public static int ivPlayStatus;

  public static int ivRecordCancelFlag;

  public static int ivRecordVolume;

  public static int ivRight;

  public static int ivRight2;

  public static int ivRightArrow;

  public static int ivRightBadge;

  public static int ivShareIcon;

  public static int ivTeletextImage;

  public static int ivTeletextSemiarcImage;

  public static int iv_back;

  public static int iv_country_flag;

  public static int iv_country_selected;

  public static int iv_icon;

  public static int iv_image;

  public static int iv_search_tag;

  public static int jumpToEnd;

  public static int jumpToStart;

  public static int labeled;

  public static int layout;

  public static int layoutRoot;

  public static int layout_aspect_ratio;

  public static int layout_rotate_wheel;

  public static int layout_scale_wheel;

  public static int left;

  public static int leftToRight;

  public static int line1;

  public static int line3;

  public static int linear;

  public static int linearContent;

  public static int linearItem;

  public static int listCatalog;

  public static int listMode;

  public static int list_country;

  public static int list_item;

  public static int listenStarView;

  public static int llComment;

  public static int llContainer;

  public static int llWXServiceContent;

  public static int ll_action_container;

  public static int ll_body;

  public static int ll_bottom_bar;

  public static int ll_check_parent_press;

  public static int ll_disagree;

  public static int ll_info_container;

  public static int ll_letter_container;

  public static int ll_locked_picture_book;

  public static int ll_share_we_chat_circle;

  public static int ll_share_we_chat_friend;

  public static int loadingView;

  public static int loading_lottie;

  public static int locale_tag_id;

  public static int lottieLoading;

  public static int lottiePendant;

  public static int lottieUpload;

  public static int lottieView;

  public static int lottie_layer_name;

  public static int lvCountry;

  public static int lvHomework;

  public static int lvMessage;

  public static int masked;

  public static int match_constraint;

  public static int match_parent;

  public static int material_clock_display;

  public static int material_clock_face;

  public static int material_clock_hand;

  public static int material_clock_period_am_button;

  public static int material_clock_period_pm_button;

  public static int material_clock_period_toggle;

  public static int material_hour_text_input;

  public static int material_hour_tv;

  public static int material_label;

  public static int material_minute_text_input;

  public static int material_minute_tv;

  public static int material_textinput_timepicker;

  public static int material_timepicker_cancel_button;

  public static int material_timepicker_container;

  public static int material_timepicker_mode_button;

  public static int material_timepicker_ok_button;

  public static int material_timepicker_view;

  public static int material_value_index;

  public static int media_actions;

  public static int menu_crop;

  public static int menu_loader;

  public static int message;

  public static int middle;

  public static int middle_view;

  public static int mini;

  public static int month_grid;

  public static int month_navigation_bar;

  public static int month_navigation_fragment_toggle;

  public static int month_navigation_next;

  public static int month_navigation_previous;

  public static int month_title;

  public static int motion_base;

  public static int mtrl_anchor_parent;

  public static int mtrl_calendar_day_selector_frame;

  public static int mtrl_calendar_days_of_week;

  public static int mtrl_calendar_frame;

  public static int mtrl_calendar_main_pane;

  public static int mtrl_calendar_months;

  public static int mtrl_calendar_selection_frame;

  public static int mtrl_calendar_text_input_frame;

  public static int mtrl_calendar_year_selector_frame;

  public static int mtrl_card_checked_layer_id;

  public static int mtrl_child_content_container;

  public static int mtrl_internal_children_alpha_tag;

  public static int mtrl_motion_snapshot_view;

  public static int mtrl_picker_fullscreen;

  public static int mtrl_picker_header;

  public static int mtrl_picker_header_selection_text;

  public static int mtrl_picker_header_title_and_selection;

  public static int mtrl_picker_header_toggle;

  public static int mtrl_picker_text_input_date;

  public static int mtrl_picker_text_input_range_end;

  public static int mtrl_picker_text_input_range_start;

  public static int mtrl_picker_title_text;

  public static int mtrl_view_tag_bottom_padding;

  public static int multiply;

  public static int navBar;

  public static int nav_controller_view_tag;

  public static int nav_img_back;

  public static int nav_img_right_one;

  public static int nav_img_right_two;

  public static int nav_text_right;

  public static int nav_text_title;

  public static int navigation_bar_item_icon_view;

  public static int navigation_bar_item_labels_group;

  public static int navigation_bar_item_large_label_view;

  public static int navigation_bar_item_small_label_view;

  public static int navigation_header_container;

  public static int navigator;

  public static int never;

  public static int neverCompleteToEnd;

  public static int neverCompleteToStart;

  public static int noState;

  public static int none;

  public static int normal;

  public static int north;

  public static int notification_background;

  public static int notification_main_column;

  public static int notification_main_column_container;

  public static int nowrap;

  public static int numberCheckView;

  public static int off;

  public static int okButton;

  public static int on;

  public static int onAttachStateChangeListener;

  public static int onDateChanged;

  public static int openIconView;

  public static int outline;

  public static int outward;

  public static int overshoot;

  public static int pBar;

  public static int packed;

  public static int pager;

  public static int parallax;

  public static int parent;

  public static int parentPanel;

  public static int parentRelative;

  public static int parent_matrix;

  public static int password_toggle;

  public static int path;

  public static int pathRelative;

  public static int percent;

  public static int performance;

  public static int photoViewContainer;

  public static int picbook_dlg_vip_tip;

  public static int pin;

  public static int placeholderView;

  public static int pointContainer;

  public static int position;

  public static int postLayout;

  public static int processing;

  public static int profile;

  public static int progress_circular;

  public static int progress_horizontal;

  public static int pull_to_refresh_image;

  public static int pull_to_refresh_progress;

  public static int pull_to_refresh_sub_text;

  public static int pull_to_refresh_text;

  public static int pvAvatar;

  public static int pvCover;

  public static int pvPeerAvatar;

  public static int radio;

  public static int rbSelection;

  public static int recordView;

  public static int rectangles;

  /**
   * recyclerView comes before recycler_view because capital V sorts below the underscore. They are
   * independent fields with independent sources.
   */
  public static int recyclerView;

  public static int recycler_view;

  public static int refre_img;

  public static int refresh_view;

  public static int relativeTitle;

  public static int report_drawn;

  public static int restart;

  public static int reverse;

  public static int reverseSawtooth;

  public static int right;

  public static int rightToLeft;

  public static int right_icon;

  public static int right_side;

  public static int rlContainer;

  public static int rlTextUserPrivacyTail;

  public static int rl_advertise_container;

  public static int rl_banner_container;

  public static int rl_container;

  public static int rl_guide_junior_container;

  public static int rl_item_container;

  public static int rl_message_input_bar;

  public static int rl_nav_bar;

  public static int rl_title_container;

  public static int root;

  public static int rootView;

  public static int rotate_scroll_wheel;

  public static int rounded;

  public static int row;

  public static int row_index_key;

  public static int row_reverse;

  public static int rvShare;

  public static int sampleComposeView;

  public static int save_non_transition_alpha;

  public static int save_overlay_view;

  public static int sawtooth;

  public static int sbProgress;

  /**
   * This lowercase scale is the counterpart of the capitalized Scale near the top of the class.
   * Code that reads one does not see the other.
   */
  public static int scale;

  public static int scale_scroll_wheel;

  public static int screen;

  public static int scrollContentContainer;

  public static int scrollIndicatorDown;

  public static int scrollIndicatorUp;

  public static int scrollView;

  public static int scrollable;

  public static int search_badge;

  public static int search_bar;

  public static int search_button;

  public static int search_close_btn;

  public static int search_edit_frame;

  public static int search_go_btn;

  public static int search_mag_icon;

  public static int search_plate;

  public static int search_src_text;

  public static int search_voice_btn;

  public static int seekBar;

  public static int select_dialog_listview;

  public static int selected;

  public static int selection_type;

  public static int sensors_analytics_debug_mode_cancel;

  public static int sensors_analytics_debug_mode_message;

  public static int sensors_analytics_debug_mode_only;

  public static int sensors_analytics_debug_mode_title;

  public static int sensors_analytics_debug_mode_track;

  public static int sensors_analytics_loading;

  public static int sensors_analytics_rotate_layout;

  public static int sensors_analytics_tag_view_activity;

  public static int sensors_analytics_tag_view_fragment_name;

  public static int sensors_analytics_tag_view_fragment_name2;

  public static int sensors_analytics_tag_view_id;

  public static int sensors_analytics_tag_view_ignored;

  public static int sensors_analytics_tag_view_onclick_timestamp;

  public static int sensors_analytics_tag_view_properties;

  public static int sensors_analytics_tag_view_tree_observer_listeners;

  public static int sensors_analytics_tag_view_value;

  public static int sensors_analytics_tag_view_webview;

  public static int sensors_analytics_tag_view_webview_visual;

  public static int sensorsdata_analytics_loading_image1;

  public static int sensorsdata_analytics_loading_image2;

  public static int sensorsdata_analytics_loading_image3;

  public static int sensorsdata_analytics_loading_image4;

  public static int shanyan_view_authority_finish;

  public static int shanyan_view_baseweb_webview;

  public static int shanyan_view_bt_one_key_login;

  public static int shanyan_view_identify_tv;

  public static int shanyan_view_loading;

  public static int shanyan_view_loading_parent;

  public static int shanyan_view_log_image;

  public static int shanyan_view_login_boby;

  public static int shanyan_view_login_layout;

  public static int shanyan_view_navigationbar_back;

  public static int shanyan_view_navigationbar_back_root;

  public static int shanyan_view_navigationbar_include;

  public static int shanyan_view_navigationbar_title;

  public static int shanyan_view_onkeylogin_loading;

  public static int shanyan_view_privacy_checkbox;

  public static int shanyan_view_privacy_checkbox_rootlayout;

  public static int shanyan_view_privacy_include;

  public static int shanyan_view_privacy_layout;

  public static int shanyan_view_privacy_text;

  public static int shanyan_view_shanyan_navigationbar_root;

  public static int shanyan_view_shanyan_privacy_rootlayout;

  public static int shanyan_view_slogan;

  public static int shanyan_view_tv_per_code;

  public static int sharePvCover;

  public static int share_recycle;

  public static int sharedValueSet;

  public static int sharedValueUnset;

  public static int shortcut;

  public static int sin;

  public static int skipped;

  public static int slide;

  public static int slidingTabLayout;

  public static int small;

  public static int smartCIV;

  public static int smartLV;

  public static int snackbar_action;

  public static int snackbar_text;

  public static int software;

  public static int south;

  public static int space;

  public static int space_around;

  public static int space_between;

  public static int space_evenly;

  public static int spacer;

  public static int special_effects_controller_view_tag;

  public static int spherical_gl_surface_view;

  public static int spline;

  public static int split_action_bar;

  public static int spread;

  public static int spread_inside;

  public static int spring;

  public static int square;

  public static int src_atop;

  public static int src_in;

  public static int src_over;

  public static int srl_classics_arrow;

  public static int srl_classics_center;

  public static int srl_classics_progress;

  public static int srl_classics_title;

  public static int srl_classics_update;

  public static int standard;

  public static int starsView;

  /**
   * start, startHorizontal, startToEnd and startVertical show that a shorter name sorts ahead of
   * any longer name it begins.
   */
  public static int start;

  public static int startHorizontal;

  public static int startToEnd;

  public static int startVertical;

  public static int state_aspect_ratio;

  public static int state_rotate;

  public static int state_scale;

  public static int staticLayout;

  public static int staticPostLayout;

  public static int status_bar_latest_event_content;

  public static int sticky_header_group;

  public static int stop;

  public static int stretch;

  public static int subTitle;

  public static int submenuarrow;

  public static int submit_area;

  public static int surfaceView;

  public static int surface_guide_video;

  public static int surface_view;

  public static int tabMode;

  public static int tabText;

  public static int tag_accessibility_actions;

  public static int tag_accessibility_clickable_spans;

  public static int tag_accessibility_heading;

  public static int tag_accessibility_pane_title;

  public static int tag_compat_insets_dispatch;

  public static int tag_on_apply_window_listener;

  public static int tag_on_receive_content_listener;

  public static int tag_on_receive_content_mime_types;

  public static int tag_screen_reader_focusable;

  public static int tag_state_description;

  public static int tag_system_bar_state_monitor;

  public static int tag_transition_group;

  public static int tag_unhandled_key_event_manager;

  public static int tag_unhandled_key_listeners;

  public static int tag_view_source_name;

  public static int tag_window_insets_animation_callback;

  public static int text;

  public static int text2;

  public static int textCatalogName;

  public static int textConform;

  public static int textErrMsg;

  public static int textMessage;

  public static int textNetSetting;

  public static int textNoData;

  public static int textPictureCount;

  public static int textProgress;

  public static int textSpacerNoButtons;

  public static int textSpacerNoTitle;

  public static int textTipNoNetwork;

  public static int textTipReconnect;

  public static int textTitle;

  public static int textWatcher;

  public static int text_advertise_desc;

  public static int text_advertise_title;

  public static int text_cancel;

  public static int text_check_parent;

  public static int text_check_title;

  public static int text_circle;

  public static int text_code;

  public static int text_confirm;

  public static int text_count;

  public static int text_country;

  public static int text_friends;

  public static int text_index_1;

  public static int text_index_2;

  public static int text_input_end_icon;

  public static int text_input_error_icon;

  public static int text_input_start_icon;

  public static int text_item_title;

  public static int text_locked_picture_book_more;

  public static int text_locked_picture_book_title;

  public static int text_page_title;

  public static int text_rendavel;

  public static int text_qq;

  public static int text_right;

  public static int text_tail_1;

  public static int text_tail_2;

  public static int text_tail_3;

  public static int text_tip_message;

  public static int text_title;

  public static int text_unlocked_picture_book_title;

  public static int text_user_privacy;

  public static int text_verify_code;

  public static int text_view_crop;

  public static int text_view_rotate;

  public static int text_view_scale;

  public static int text_weibo;

  public static int textinput_counter;

  public static int textinput_error;

  public static int textinput_helper_text;

  public static int textinput_placeholder;

  public static int textinput_prefix_text;

  public static int textinput_suffix_text;

  public static int texture_view;

  public static int time;

  public static int timePicker;

  public static int title;

  public static int titleDivider;

  public static int titleDividerNoCustom;

  public static int title_label;

  public static int title_template;

  public static int toolbar;

  public static int toolbar_title;

  public static int top;

  public static int topPanel;

  public static int topbar;

  public static int touch_outside;

  public static int transition_current_scene;

  public static int transition_layout_save;

  public static int transition_position;

  public static int transition_scene_layoutid_cache;

  public static int transition_transform;

  public static int triangle;

  public static int tvAll;

  public static int tvAudioInfo;

  public static int tvAudioTitle;

  public static int tvAutoPlay;

  public static int tvBtn;

  public static int tvButton;

  public static int tvButtonText;

  public static int tvCancel;

  public static int tvCenter;

  public static int tvComment;

  public static int tvConfirm;

  public static int tvCreateTime;

  public static int tvDesc;

  public static int tvDialogueButtonCancel;

  public static int tvDialogueButtonNormal;

  public static int tvDialogueContent;

  public static int tvDialogueSubhead;

  public static int tvDialogueTitle;

  public static int tvDownloaded;

  public static int tvDuration;

  public static int tvDurationCurrent;

  public static int tvDurationTotal;

  public static int tvExplains;

  public static int tvFinished;

  public static int tvHint;

  public static int tvHomeworkStatus;

  public static int tvIndicator;

  public static int tvItem;

  public static int tvLeft;

  public static int tvListenCount;

  public static int tvMessage;

  public static int tvName;

  public static int tvNickname;

  public static int tvNotFinished;

  public static int tvNotification;

  public static int tvPageCount;

  public static int tvPhoneticSymbol;

  public static int tvPlayTimes;

  public static int tvProgress;

  public static int tvPrompt;

  public static int tvReconnect;

  public static int tvRecordingTips;

  public static int tvReplyName;

  public static int tvReplyTo;

  public static int tvRight;

  public static int tvScore;

  public static int tvShareCopyLink;

  public static int tvShareRendaVel;

  public static int tvShareQQFriend;

  public static int tvShareQQZone;

  public static int tvShareSina;

  public static int tvShareTitle;

  public static int tvShareWeChatCircle;

  public static int tvShareWeChatFriend;

  public static int tvSplashMute;

  public static int tvSplashSkip;

  public static int tvStudyCount;

  public static int tvStudyInfo;

  public static int tvTabTitle;

  public static int tvTabTitleContain;

  public static int tvTeachTime;

  public static int tvTeletextButtonCancel;

  public static int tvTeletextButtonNormal;

  public static int tvTeletextSemiarcButtonCancel;

  public static int tvTeletextSemiarcButtonNormal;

  public static int tvTeletextStressTip;

  public static int tvTeletextTip;

  public static int tvText;

  public static int tvTimeLength;

  public static int tvTip;

  public static int tvTitle;

  public static int tvToastCommon;

  public static int tvToastSuccess;

  public static int tvToastTip;

  public static int tvUnlock;

  public static int tv_cancel;

  public static int tv_confirm;

  public static int tv_content;

  public static int tv_country;

  public static int tv_left;

  public static int tv_letter;

  public static int tv_pager_indicator;

  public static int tv_right;

  public static int tv_save;

  public static int tv_text;

  public static int tv_title;

  /**
   * These fields sit after the tv_ group because x sorts after v. The ordering is kept so a name
   * can be located quickly, and it is not used by any code here.
   */
  public static int txshare;

  public static int ucrop;

  public static int ucrop_frame;

  public static int ucrop_photobox;

  public static int unchecked;

  public static int uniform;

  public static int unlabeled;

  public static int up;

  public static int vBackReserved;

  public static int vMask;

  public static int vShadow;

  public static int vTitleDivider;

  public static int v_divider;

  public static int vertical_only;

  public static int vgActionContainer;

  public static int vgBottom;

  public static int vgButton;

  public static int vgContainer;

  public static int vgContent;

  public static int vgControls;

  public static int vgCover;

  public static int vgCustomRight;

  public static int vgFragment;

  public static int vgGuideRoot;

  public static int vgImageContainer;

  public static int vgInfoCard;

  public static int vgInput;

  public static int vgListenAudioWithScore;

  public static int vgListenButtons;

  public static int vgListenControls;

  public static int vgNavbarTitle;

  public static int vgPhoto;

  public static int vgPicture;

  public static int vgPiece;

  public static int vgPrompt;

  public static int vgQueryResult;

  public static int vgRecord;

  public static int vgRecordControls;

  public static int vgRecording;

  public static int vgReplyTo;

  public static int vgResult;

  public static int vgRight;

  public static int vgTitle;

  public static int vgTop;

  public static int vgWebViewContainer;

  public static int vg_body;

  public static int vg_root;

  public static int video_decoder_gl_surface_view;

  public static int viewActionSheet;

  public static int viewAudioPermission;

  public static int viewButtonDivider;

  public static int viewDictionaryQueryResultDlg;

  public static int viewDivider;

  public static int viewEditSheet;

  public static int viewEmptyContainer;

  public static int viewFlipper;

  public static int viewFooterContainer;

  public static int viewHeaderContainer;

  public static int viewNoTitleAlert;

  public static int viewPager;

  public static int viewPictures;

  public static int viewProgressHub;

  public static int viewTipsDlg;

  public static int viewVoicePlay;

  public static int viewWavingProcessDialog;

  public static int view_advertise_pop_up_dlg;

  public static int view_alert_dlg;

  public static int view_bg;

  public static int view_country_search;

  public static int view_divider_line;

  public static int view_eye_protection_dlg;

  public static int view_input_alert_dlg;

  public static int view_offset_helper;

  public static int view_overlay;

  public static int view_rendavel_select_sheet;

  public static int view_parent_check_dlg;

  public static int view_progress_hub;

  public static int view_search_bg;

  public static int view_single_picture_dlg;

  public static int view_transition;

  public static int view_tree_disjoint_parent;

  public static int view_tree_lifecycle_owner;

  public static int view_tree_on_back_pressed_dispatcher_owner;

  public static int view_tree_saved_state_registry_owner;

  public static int view_tree_view_model_store_owner;

  public static int view_user_privacy_junior_dlg;

  public static int view_we_chat_share_select;

  public static int viewpump_layout_res;

  public static int viewpump_tag_id;

  public static int visible;

  public static int visible_removing_fragment_view_tag;

  public static int vsGuide;

  public static int web_view;

  public static int west;

  public static int when_playing;

  public static int withinBounds;

  public static int wrap;

  public static int wrap_content;

  public static int wrap_content_constrained;

  public static int wrap_reverse;

  public static int wrapped_composition_tag;

  public static int wrapper_controls;

  public static int wrapper_reset_rotate;

  public static int wrapper_rotate_by_angle;

  public static int wrapper_states;

  public static int wvWebPage;

  public static int wx_bind_bottom_button;

  public static int x_left;

  public static int x_right;

  public static int xpopup_divider;

  public static int xpopup_divider_h;

  public static int zoom;

  /**
   * This is the last declared field. Every field declared above is assigned exactly once in the
   * static block that follows, and a field added without a matching assignment would keep the
   * value 0.
   */
  public static int zoom_image_view;

  static {
    // The static initializer runs once, when the class is first initialized, for example on the
    // first read of any field. The JVM finishes it before another thread can observe the class as
    // initialized. Each statement copies the same-named R.id value, so if an R.id entry were
    // absent, this block would fail to compile.
    BOTTOM_END = R.id.BOTTOM_END;
    BOTTOM_START = R.id.BOTTOM_START;
    FixedBehind = R.id.FixedBehind;
    FixedFront = R.id.FixedFront;
    LoginTitle = R.id.LoginTitle;
    MatchLayout = R.id.MatchLayout;
    NO_DEBUG = R.id.NO_DEBUG;
    SHOW_ALL = R.id.SHOW_ALL;
    SHOW_PATH = R.id.SHOW_PATH;
    SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    Scale = R.id.Scale;
    TOP_END = R.id.TOP_END;
    TOP_START = R.id.TOP_START;
    Translate = R.id.Translate;
    accelerate = R.id.accelerate;
    // The assignments are independent of each other, since each reads only its own R.id field.
    // Their order affects nothing, but it mirrors the declaration order so that each declaration
    // and its assignment are easy to pair.
    accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    // The accessibility custom action assignments follow the same text order as their
    // declarations, _0, _1, _10 and onward. All 32 suffixes from 0 to 31 are assigned.
    accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    action0 = R.id.action0;
    actionDown = R.id.actionDown;
    actionDownUp = R.id.actionDownUp;
    actionUp = R.id.actionUp;
    action_bar = R.id.action_bar;
    action_bar_activity_content = R.id.action_bar_activity_content;
    action_bar_container = R.id.action_bar_container;
    action_bar_root = R.id.action_bar_root;
    action_bar_spinner = R.id.action_bar_spinner;
    action_bar_subtitle = R.id.action_bar_subtitle;
    action_bar_title = R.id.action_bar_title;
    action_container = R.id.action_container;
    action_context_bar = R.id.action_context_bar;
    action_divider = R.id.action_divider;
    action_image = R.id.action_image;
    action_menu_divider = R.id.action_menu_divider;
    action_menu_presenter = R.id.action_menu_presenter;
    action_mode_bar = R.id.action_mode_bar;
    action_mode_bar_stub = R.id.action_mode_bar_stub;
    action_mode_close_button = R.id.action_mode_close_button;
    action_text = R.id.action_text;
    actions = R.id.actions;
    activity_chooser_view_content = R.id.activity_chooser_view_content;
    adBottomAction = R.id.adBottomAction;
    adBottomVip = R.id.adBottomVip;
    adVipAction = R.id.adVipAction;
    adVipPrompt = R.id.adVipPrompt;
    add = R.id.add;
    alertDlgFrame = R.id.alertDlgFrame;
    alertDlgRoot = R.id.alertDlgRoot;
    alertTitle = R.id.alertTitle;
    aligned = R.id.aligned;
    allStates = R.id.allStates;
    always = R.id.always;
    androidx_compose_ui_view_composition_context = R.id.androidx_compose_ui_view_composition_context;
    animateToEnd = R.id.animateToEnd;
    animateToStart = R.id.animateToStart;
    antiClockwise = R.id.antiClockwise;
    anticipate = R.id.anticipate;
    arc = R.id.arc;
    asConfigured = R.id.asConfigured;
    async = R.id.async;
    attachPopupContainer = R.id.attachPopupContainer;
    auto = R.id.auto;
    autoComplete = R.id.autoComplete;
    autoCompleteToEnd = R.id.autoCompleteToEnd;
    autoCompleteToStart = R.id.autoCompleteToStart;
    autoScrollPoster = R.id.autoScrollPoster;
    auto_customer_report_tag = R.id.auto_customer_report_tag;
    auto_report_scroll = R.id.auto_report_scroll;
    auto_report_scroll_item_postion = R.id.auto_report_scroll_item_postion;
    automatic = R.id.automatic;
    back = R.id.back;
    barrier = R.id.barrier;
    baseline = R.id.baseline;
    bestChoice = R.id.bestChoice;
    bg = R.id.bg;
    binding_reference = R.id.binding_reference;
    blocking = R.id.blocking;
    bnCancel = R.id.bnCancel;
    bnConfirm = R.id.bnConfirm;
    bnNavbarLeft = R.id.bnNavbarLeft;
    bnNavbarRight = R.id.bnNavbarRight;
    bnNext = R.id.bnNext;
    bnSend = R.id.bnSend;
    body = R.id.body;
    body_left_button = R.id.body_left_button;
    body_right_button = R.id.body_right_button;
    body_title = R.id.body_title;
    bookView = R.id.bookView;
    bottom = R.id.bottom;
    bottomActionContainer = R.id.bottomActionContainer;
    bottomPopupContainer = R.id.bottomPopupContainer;
    bounce = R.id.bounce;
    btnAudioListen = R.id.btnAudioListen;
    btnAudioListenMy = R.id.btnAudioListenMy;
    btnAudioMy = R.id.btnAudioMy;
    btnAudioOrigin = R.id.btnAudioOrigin;
    btnConfirm = R.id.btnConfirm;
    btnOk = R.id.btnOk;
    btnReConnect = R.id.btnReConnect;
    btnReLoad = R.id.btnReLoad;
    btnRecord = R.id.btnRecord;
    btnShare = R.id.btnShare;
    btnSubmit = R.id.btnSubmit;
    buttonHorizontalDivider = R.id.buttonHorizontalDivider;
    buttonPanel = R.id.buttonPanel;
    buttonVerticalDivider = R.id.buttonVerticalDivider;
    callMeasure = R.id.callMeasure;
    calligraphy_tag_id = R.id.calligraphy_tag_id;
    cancel = R.id.cancel;
    cancelButton = R.id.cancelButton;
    cancel_action = R.id.cancel_action;
    cancel_button = R.id.cancel_button;
    carryVelocity = R.id.carryVelocity;
    center = R.id.center;
    centerCrop = R.id.centerCrop;
    centerInside = R.id.centerInside;
    centerPopupContainer = R.id.centerPopupContainer;
    chain = R.id.chain;
    chain2 = R.id.chain2;
    // checkBox and checkbox are assigned from two different R.id fields. Whether those fields hold
    // equal values is decided by R, not by this class.
    checkBox = R.id.checkBox;
    check_view = R.id.check_view;
    checkbox = R.id.checkbox;
    checked = R.id.checked;
    chronometer = R.id.chronometer;
    circle_center = R.id.circle_center;
    civ_preview = R.id.civ_preview;
    clButton = R.id.clButton;
    cl_nav_bar = R.id.cl_nav_bar;
    cl_nav_bar_content = R.id.cl_nav_bar_content;
    cl_parent = R.id.cl_parent;
    class_share_list = R.id.class_share_list;
    class_share_no_data = R.id.class_share_no_data;
    class_share_no_net = R.id.class_share_no_net;
    clear_text = R.id.clear_text;
    clockwise = R.id.clockwise;
    close = R.id.close;
    closest = R.id.closest;
    coil_request_manager = R.id.coil_request_manager;
    column = R.id.column;
    column_reverse = R.id.column_reverse;
    common_dlg_close = R.id.common_dlg_close;
    compatible = R.id.compatible;
    compose_view_saveable_id_tag = R.id.compose_view_saveable_id_tag;
    confirm_button = R.id.confirm_button;
    constraint = R.id.constraint;
    consume_window_insets_tag = R.id.consume_window_insets_tag;
    container = R.id.container;
    content = R.id.content;
    contentPanel = R.id.contentPanel;
    contiguous = R.id.contiguous;
    continuousVelocity = R.id.continuousVelocity;
    controls_shadow = R.id.controls_shadow;
    controls_wrapper = R.id.controls_wrapper;
    coordinator = R.id.coordinator;
    cos = R.id.cos;
    counterclockwise = R.id.counterclockwise;
    currentState = R.id.currentState;
    custom = R.id.custom;
    customPanel = R.id.customPanel;
    customTab = R.id.customTab;
    cut = R.id.cut;
    dataBinding = R.id.dataBinding;
    datePicker = R.id.datePicker;
    date_picker_actions = R.id.date_picker_actions;
    decelerate = R.id.decelerate;
    decelerateAndComplete = R.id.decelerateAndComplete;
    decor_content_parent = R.id.decor_content_parent;
    default_activity_button = R.id.default_activity_button;
    delete = R.id.delete;
    deltaRelative = R.id.deltaRelative;
    design_bottom_sheet = R.id.design_bottom_sheet;
    design_menu_item_action_area = R.id.design_menu_item_action_area;
    design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    design_menu_item_text = R.id.design_menu_item_text;
    design_navigation_view = R.id.design_navigation_view;
    dgv_wobble_tag = R.id.dgv_wobble_tag;
    dialog_button = R.id.dialog_button;
    disabled = R.id.disabled;
    disjoint = R.id.disjoint;
    divider = R.id.divider;
    dividerExtend = R.id.dividerExtend;
    dividerLine = R.id.dividerLine;
    dlgBindWXService = R.id.dlgBindWXService;
    dlgFrame = R.id.dlgFrame;
    dlg_share = R.id.dlg_share;
    dlg_tip_close = R.id.dlg_tip_close;
    dlg_tip_left = R.id.dlg_tip_left;
    dlg_tip_middleview = R.id.dlg_tip_middleview;
    dlg_tip_right = R.id.dlg_tip_right;
    down = R.id.down;
    dragAnticlockwise = R.id.dragAnticlockwise;
    dragClockwise = R.id.dragClockwise;
    dragDown = R.id.dragDown;
    dragEnd = R.id.dragEnd;
    dragLeft = R.id.dragLeft;
    dragRight = R.id.dragRight;
    dragStart = R.id.dragStart;
    dragUp = R.id.dragUp;
    drawerContentContainer = R.id.drawerContentContainer;
    drawerLayout = R.id.drawerLayout;
    dropdown_menu = R.id.dropdown_menu;
    easeIn = R.id.easeIn;
    easeInOut = R.id.easeInOut;
    easeOut = R.id.easeOut;
    east = R.id.east;
    edit_filter_text = R.id.edit_filter_text;
    edit_query = R.id.edit_query;
    edit_text_id = R.id.edit_text_id;
    elastic = R.id.elastic;
    empty = R.id.empty;
    empty_group = R.id.empty_group;
    enabled = R.id.enabled;
    end = R.id.end;
    endToStart = R.id.endToStart;
    end_padder = R.id.end_padder;
    eng_data_error_icon = R.id.eng_data_error_icon;
    eng_no_data_text = R.id.eng_no_data_text;
    eng_no_net_img = R.id.eng_no_net_img;
    eng_no_net_refresh = R.id.eng_no_net_refresh;
    eng_no_net_title = R.id.eng_no_net_title;
    error_group = R.id.error_group;
    etInput = R.id.etInput;
    etTitle = R.id.etTitle;
    et_input = R.id.et_input;
    et_input_v1 = R.id.et_input_v1;
    exo_ad_overlay = R.id.exo_ad_overlay;
    exo_artwork = R.id.exo_artwork;
    exo_audio_track = R.id.exo_audio_track;
    exo_basic_controls = R.id.exo_basic_controls;
    exo_bottom_bar = R.id.exo_bottom_bar;
    exo_buffering = R.id.exo_buffering;
    exo_center_controls = R.id.exo_center_controls;
    exo_check = R.id.exo_check;
    exo_content_frame = R.id.exo_content_frame;
    exo_controller = R.id.exo_controller;
    exo_controller_placeholder = R.id.exo_controller_placeholder;
    exo_controls_background = R.id.exo_controls_background;
    exo_duration = R.id.exo_duration;
    exo_error_message = R.id.exo_error_message;
    exo_extra_controls = R.id.exo_extra_controls;
    exo_extra_controls_scroll_view = R.id.exo_extra_controls_scroll_view;
    exo_ffwd = R.id.exo_ffwd;
    exo_ffwd_with_amount = R.id.exo_ffwd_with_amount;
    exo_fullscreen = R.id.exo_fullscreen;
    exo_icon = R.id.exo_icon;
    exo_image = R.id.exo_image;
    exo_main_text = R.id.exo_main_text;
    exo_minimal_controls = R.id.exo_minimal_controls;
    exo_minimal_fullscreen = R.id.exo_minimal_fullscreen;
    exo_next = R.id.exo_next;
    exo_overflow_hide = R.id.exo_overflow_hide;
    exo_overflow_show = R.id.exo_overflow_show;
    exo_overlay = R.id.exo_overlay;
    exo_pause = R.id.exo_pause;
    exo_play = R.id.exo_play;
    exo_play_pause = R.id.exo_play_pause;
    exo_playback_speed = R.id.exo_playback_speed;
    exo_position = R.id.exo_position;
    exo_prev = R.id.exo_prev;
    exo_progress = R.id.exo_progress;
    exo_progress_placeholder = R.id.exo_progress_placeholder;
    exo_repeat_toggle = R.id.exo_repeat_toggle;
    exo_rew = R.id.exo_rew;
    exo_rew_with_amount = R.id.exo_rew_with_amount;
    exo_settings = R.id.exo_settings;
    exo_settings_listview = R.id.exo_settings_listview;
    exo_shuffle = R.id.exo_shuffle;
    exo_shutter = R.id.exo_shutter;
    exo_sub_text = R.id.exo_sub_text;
    exo_subtitle = R.id.exo_subtitle;
    exo_subtitles = R.id.exo_subtitles;
    exo_text = R.id.exo_text;
    exo_time = R.id.exo_time;
    exo_track_selection_view = R.id.exo_track_selection_view;
    exo_vr = R.id.exo_vr;
    exp_open_box = R.id.exp_open_box;
    expand_activities_button = R.id.expand_activities_button;
    expanded_menu = R.id.expanded_menu;
    fade = R.id.fade;
    fill = R.id.fill;
    fillCenter = R.id.fillCenter;
    fillEnd = R.id.fillEnd;
    fillStart = R.id.fillStart;
    filled = R.id.filled;
    fit = R.id.fit;
    fitCenter = R.id.fitCenter;
    fitEnd = R.id.fitEnd;
    fitStart = R.id.fitStart;
    fitXY = R.id.fitXY;
    fixed = R.id.fixed;
    fixed_height = R.id.fixed_height;
    fixed_width = R.id.fixed_width;
    flDialogueX = R.id.flDialogueX;
    flTeletextSemiarcX = R.id.flTeletextSemiarcX;
    flTeletextX = R.id.flTeletextX;
    fl_advertise_video = R.id.fl_advertise_video;
    fl_container = R.id.fl_container;
    fl_inner = R.id.fl_inner;
    fl_operation_container = R.id.fl_operation_container;
    fl_unlocked_picture_book = R.id.fl_unlocked_picture_book;
    flex_end = R.id.flex_end;
    flex_start = R.id.flex_start;
    flip = R.id.flip;
    floating = R.id.floating;
    floating_close_id = R.id.floating_close_id;
    floating_main_id = R.id.floating_main_id;
    flowLayout = R.id.flowLayout;
    forever = R.id.forever;
    // All ten fragment container fields are assigned here in text order, fragmentContainer1,
    // fragmentContainer10, then 2 through 9, matching their declarations.
    fragmentContainer1 = R.id.fragmentContainer1;
    fragmentContainer10 = R.id.fragmentContainer10;
    fragmentContainer2 = R.id.fragmentContainer2;
    fragmentContainer3 = R.id.fragmentContainer3;
    fragmentContainer4 = R.id.fragmentContainer4;
    fragmentContainer5 = R.id.fragmentContainer5;
    fragmentContainer6 = R.id.fragmentContainer6;
    fragmentContainer7 = R.id.fragmentContainer7;
    fragmentContainer8 = R.id.fragmentContainer8;
    fragmentContainer9 = R.id.fragmentContainer9;
    fragment_container_view_tag = R.id.fragment_container_view_tag;
    frameLoading = R.id.frameLoading;
    frost = R.id.frost;
    ghost_view = R.id.ghost_view;
    ghost_view_holder = R.id.ghost_view_holder;
    glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    gone = R.id.gone;
    // gridView and gridview each copy their own source, so changing one R.id entry changes only
    // the matching field here.
    gridView = R.id.gridView;
    gridview = R.id.gridview;
    group_divider = R.id.group_divider;
    guest_dia_close = R.id.guest_dia_close;
    guest_icon = R.id.guest_icon;
    guide = R.id.guide;
    gv_locked_picture_book = R.id.gv_locked_picture_book;
    gv_unlocked_picture_book = R.id.gv_unlocked_picture_book;
    hardware = R.id.hardware;
    head = R.id.head;
    header_title = R.id.header_title;
    hide_graphics_layer_in_inspector_tag = R.id.hide_graphics_layer_in_inspector_tag;
    hide_ime_id = R.id.hide_ime_id;
    hide_in_inspector_tag = R.id.hide_in_inspector_tag;
    home = R.id.home;
    honorRequest = R.id.honorRequest;
    horizontal_only = R.id.horizontal_only;
    icon = R.id.icon;
    icon_group = R.id.icon_group;
    id_progress_for_homeyear = R.id.id_progress_for_homeyear;
    id_progress_for_white = R.id.id_progress_for_white;
    id_stickynavlayout_indicator = R.id.id_stickynavlayout_indicator;
    id_stickynavlayout_innerscrollview = R.id.id_stickynavlayout_innerscrollview;
    id_stickynavlayout_topview = R.id.id_stickynavlayout_topview;
    id_stickynavlayout_viewpager = R.id.id_stickynavlayout_viewpager;
    ignore = R.id.ignore;
    ignoreRequest = R.id.ignoreRequest;
    image = R.id.image;
    imageNoData = R.id.imageNoData;
    imageProgress = R.id.imageProgress;
    imageView = R.id.imageView;
    image_operation_bg = R.id.image_operation_bg;
    image_verify_code = R.id.image_verify_code;
    image_view_crop = R.id.image_view_crop;
    image_view_logo = R.id.image_view_logo;
    image_view_state_aspect_ratio = R.id.image_view_state_aspect_ratio;
    image_view_state_rotate = R.id.image_view_state_rotate;
    image_view_state_scale = R.id.image_view_state_scale;
    imgClose = R.id.imgClose;
    imgSplashImage = R.id.imgSplashImage;
    imgThumbnail = R.id.imgThumbnail;
    img_advertise = R.id.img_advertise;
    img_advertise_avatar = R.id.img_advertise_avatar;
    img_back = R.id.img_back;
    img_banner = R.id.img_banner;
    img_bottom_arrow = R.id.img_bottom_arrow;
    img_close = R.id.img_close;
    img_corner_top = R.id.img_corner_top;
    img_cover = R.id.img_cover;
    img_head = R.id.img_head;
    img_image = R.id.img_image;
    img_logo = R.id.img_logo;
    img_mask = R.id.img_mask;
    img_right = R.id.img_right;
    img_right_left = R.id.img_right_left;
    img_right_prompt = R.id.img_right_prompt;
    img_top = R.id.img_top;
    img_top_arrow = R.id.img_top_arrow;
    img_top_background = R.id.img_top_background;
    img_video_play = R.id.img_video_play;
    immediateStop = R.id.immediateStop;
    imvAvatar = R.id.imvAvatar;
    imvBack = R.id.imvBack;
    imvBg = R.id.imvBg;
    imvClose = R.id.imvClose;
    imvController = R.id.imvController;
    imvDrawableRight = R.id.imvDrawableRight;
    imvExtraIcon = R.id.imvExtraIcon;
    imvFailed = R.id.imvFailed;
    imvIcon = R.id.imvIcon;
    imvLoading = R.id.imvLoading;
    imvLogo = R.id.imvLogo;
    imvPage = R.id.imvPage;
    imvPlayOrPause = R.id.imvPlayOrPause;
    imvReply = R.id.imvReply;
    imvTitleIcon = R.id.imvTitleIcon;
    imvVideoClose = R.id.imvVideoClose;
    imvVideoMask = R.id.imvVideoMask;
    imvVoiceControl = R.id.imvVoiceControl;
    imvVoiceImage = R.id.imvVoiceImage;
    imvWare = R.id.imvWare;
    imvWave = R.id.imvWave;
    included = R.id.included;
    indicator = R.id.indicator;
    infinite = R.id.infinite;
    info = R.id.info;
    inputLinear = R.id.inputLinear;
    input_view = R.id.input_view;
    inputedHintLinear = R.id.inputedHintLinear;
    inspection_slot_table_set = R.id.inspection_slot_table_set;
    invisible = R.id.invisible;
    inward = R.id.inward;
    italic = R.id.italic;
    item1 = R.id.item1;
    item2 = R.id.item2;
    item3 = R.id.item3;
    item4 = R.id.item4;
    item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    ivAddPhoto = R.id.ivAddPhoto;
    ivBack = R.id.ivBack;
    ivBg = R.id.ivBg;
    ivBoxClose = R.id.ivBoxClose;
    ivBoxOpen = R.id.ivBoxOpen;
    ivClose = R.id.ivClose;
    ivCustomRight = R.id.ivCustomRight;
    ivCustomRight2 = R.id.ivCustomRight2;
    ivDelete = R.id.ivDelete;
    ivGuide = R.id.ivGuide;
    ivHint = R.id.ivHint;
    ivIcon = R.id.ivIcon;
    ivIconEmpty = R.id.ivIconEmpty;
    ivLeft = R.id.ivLeft;
    ivLoading = R.id.ivLoading;
    ivNotifyIcon = R.id.ivNotifyIcon;
    ivPendant = R.id.ivPendant;
    ivPhoto = R.id.ivPhoto;
    ivPiece = R.id.ivPiece;
    ivPlayStatus = R.id.ivPlayStatus;
    ivRecordCancelFlag = R.id.ivRecordCancelFlag;
    ivRecordVolume = R.id.ivRecordVolume;
    ivRight = R.id.ivRight;
    ivRight2 = R.id.ivRight2;
    ivRightArrow = R.id.ivRightArrow;
    ivRightBadge = R.id.ivRightBadge;
    ivShareIcon = R.id.ivShareIcon;
    ivTeletextImage = R.id.ivTeletextImage;
    ivTeletextSemiarcImage = R.id.ivTeletextSemiarcImage;
    iv_back = R.id.iv_back;
    iv_country_flag = R.id.iv_country_flag;
    iv_country_selected = R.id.iv_country_selected;
    iv_icon = R.id.iv_icon;
    iv_image = R.id.iv_image;
    iv_search_tag = R.id.iv_search_tag;
    jumpToEnd = R.id.jumpToEnd;
    jumpToStart = R.id.jumpToStart;
    labeled = R.id.labeled;
    layout = R.id.layout;
    layoutRoot = R.id.layoutRoot;
    layout_aspect_ratio = R.id.layout_aspect_ratio;
    layout_rotate_wheel = R.id.layout_rotate_wheel;
    layout_scale_wheel = R.id.layout_scale_wheel;
    left = R.id.left;
    leftToRight = R.id.leftToRight;
    line1 = R.id.line1;
    line3 = R.id.line3;
    linear = R.id.linear;
    linearContent = R.id.linearContent;
    linearItem = R.id.linearItem;
    listCatalog = R.id.listCatalog;
    listMode = R.id.listMode;
    list_country = R.id.list_country;
    list_item = R.id.list_item;
    listenStarView = R.id.listenStarView;
    llComment = R.id.llComment;
    llContainer = R.id.llContainer;
    llWXServiceContent = R.id.llWXServiceContent;
    ll_action_container = R.id.ll_action_container;
    ll_body = R.id.ll_body;
    ll_bottom_bar = R.id.ll_bottom_bar;
    ll_check_parent_press = R.id.ll_check_parent_press;
    ll_disagree = R.id.ll_disagree;
    ll_info_container = R.id.ll_info_container;
    ll_letter_container = R.id.ll_letter_container;
    ll_locked_picture_book = R.id.ll_locked_picture_book;
    ll_share_we_chat_circle = R.id.ll_share_we_chat_circle;
    ll_share_we_chat_friend = R.id.ll_share_we_chat_friend;
    loadingView = R.id.loadingView;
    loading_lottie = R.id.loading_lottie;
    locale_tag_id = R.id.locale_tag_id;
    lottieLoading = R.id.lottieLoading;
    lottiePendant = R.id.lottiePendant;
    lottieUpload = R.id.lottieUpload;
    lottieView = R.id.lottieView;
    lottie_layer_name = R.id.lottie_layer_name;
    lvCountry = R.id.lvCountry;
    lvHomework = R.id.lvHomework;
    lvMessage = R.id.lvMessage;
    masked = R.id.masked;
    match_constraint = R.id.match_constraint;
    match_parent = R.id.match_parent;
    material_clock_display = R.id.material_clock_display;
    material_clock_face = R.id.material_clock_face;
    material_clock_hand = R.id.material_clock_hand;
    material_clock_period_am_button = R.id.material_clock_period_am_button;
    material_clock_period_pm_button = R.id.material_clock_period_pm_button;
    material_clock_period_toggle = R.id.material_clock_period_toggle;
    material_hour_text_input = R.id.material_hour_text_input;
    material_hour_tv = R.id.material_hour_tv;
    material_label = R.id.material_label;
    material_minute_text_input = R.id.material_minute_text_input;
    material_minute_tv = R.id.material_minute_tv;
    material_textinput_timepicker = R.id.material_textinput_timepicker;
    material_timepicker_cancel_button = R.id.material_timepicker_cancel_button;
    material_timepicker_container = R.id.material_timepicker_container;
    material_timepicker_mode_button = R.id.material_timepicker_mode_button;
    material_timepicker_ok_button = R.id.material_timepicker_ok_button;
    material_timepicker_view = R.id.material_timepicker_view;
    material_value_index = R.id.material_value_index;
    media_actions = R.id.media_actions;
    menu_crop = R.id.menu_crop;
    menu_loader = R.id.menu_loader;
    message = R.id.message;
    middle = R.id.middle;
    middle_view = R.id.middle_view;
    mini = R.id.mini;
    month_grid = R.id.month_grid;
    month_navigation_bar = R.id.month_navigation_bar;
    month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    month_navigation_next = R.id.month_navigation_next;
    month_navigation_previous = R.id.month_navigation_previous;
    month_title = R.id.month_title;
    motion_base = R.id.motion_base;
    mtrl_anchor_parent = R.id.mtrl_anchor_parent;
    mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    mtrl_calendar_months = R.id.mtrl_calendar_months;
    mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    mtrl_child_content_container = R.id.mtrl_child_content_container;
    mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    mtrl_picker_header = R.id.mtrl_picker_header;
    mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    mtrl_view_tag_bottom_padding = R.id.mtrl_view_tag_bottom_padding;
    multiply = R.id.multiply;
    navBar = R.id.navBar;
    nav_controller_view_tag = R.id.nav_controller_view_tag;
    nav_img_back = R.id.nav_img_back;
    nav_img_right_one = R.id.nav_img_right_one;
    nav_img_right_two = R.id.nav_img_right_two;
    nav_text_right = R.id.nav_text_right;
    nav_text_title = R.id.nav_text_title;
    navigation_bar_item_icon_view = R.id.navigation_bar_item_icon_view;
    navigation_bar_item_labels_group = R.id.navigation_bar_item_labels_group;
    navigation_bar_item_large_label_view = R.id.navigation_bar_item_large_label_view;
    navigation_bar_item_small_label_view = R.id.navigation_bar_item_small_label_view;
    navigation_header_container = R.id.navigation_header_container;
    navigator = R.id.navigator;
    never = R.id.never;
    neverCompleteToEnd = R.id.neverCompleteToEnd;
    neverCompleteToStart = R.id.neverCompleteToStart;
    noState = R.id.noState;
    none = R.id.none;
    normal = R.id.normal;
    north = R.id.north;
    notification_background = R.id.notification_background;
    notification_main_column = R.id.notification_main_column;
    notification_main_column_container = R.id.notification_main_column_container;
    nowrap = R.id.nowrap;
    numberCheckView = R.id.numberCheckView;
    off = R.id.off;
    okButton = R.id.okButton;
    on = R.id.on;
    onAttachStateChangeListener = R.id.onAttachStateChangeListener;
    onDateChanged = R.id.onDateChanged;
    openIconView = R.id.openIconView;
    outline = R.id.outline;
    outward = R.id.outward;
    overshoot = R.id.overshoot;
    pBar = R.id.pBar;
    packed = R.id.packed;
    pager = R.id.pager;
    parallax = R.id.parallax;
    parent = R.id.parent;
    parentPanel = R.id.parentPanel;
    parentRelative = R.id.parentRelative;
    parent_matrix = R.id.parent_matrix;
    password_toggle = R.id.password_toggle;
    path = R.id.path;
    pathRelative = R.id.pathRelative;
    percent = R.id.percent;
    performance = R.id.performance;
    photoViewContainer = R.id.photoViewContainer;
    picbook_dlg_vip_tip = R.id.picbook_dlg_vip_tip;
    pin = R.id.pin;
    placeholderView = R.id.placeholderView;
    pointContainer = R.id.pointContainer;
    position = R.id.position;
    postLayout = R.id.postLayout;
    processing = R.id.processing;
    profile = R.id.profile;
    progress_circular = R.id.progress_circular;
    progress_horizontal = R.id.progress_horizontal;
    pull_to_refresh_image = R.id.pull_to_refresh_image;
    pull_to_refresh_progress = R.id.pull_to_refresh_progress;
    pull_to_refresh_sub_text = R.id.pull_to_refresh_sub_text;
    pull_to_refresh_text = R.id.pull_to_refresh_text;
    pvAvatar = R.id.pvAvatar;
    pvCover = R.id.pvCover;
    pvPeerAvatar = R.id.pvPeerAvatar;
    radio = R.id.radio;
    rbSelection = R.id.rbSelection;
    recordView = R.id.recordView;
    rectangles = R.id.rectangles;
    // recyclerView and recycler_view are filled separately from their own same-named sources.
    recyclerView = R.id.recyclerView;
    recycler_view = R.id.recycler_view;
    refre_img = R.id.refre_img;
    refresh_view = R.id.refresh_view;
    relativeTitle = R.id.relativeTitle;
    report_drawn = R.id.report_drawn;
    restart = R.id.restart;
    reverse = R.id.reverse;
    reverseSawtooth = R.id.reverseSawtooth;
    right = R.id.right;
    rightToLeft = R.id.rightToLeft;
    right_icon = R.id.right_icon;
    right_side = R.id.right_side;
    rlContainer = R.id.rlContainer;
    rlTextUserPrivacyTail = R.id.rlTextUserPrivacyTail;
    rl_advertise_container = R.id.rl_advertise_container;
    rl_banner_container = R.id.rl_banner_container;
    rl_container = R.id.rl_container;
    rl_guide_junior_container = R.id.rl_guide_junior_container;
    rl_item_container = R.id.rl_item_container;
    rl_message_input_bar = R.id.rl_message_input_bar;
    rl_nav_bar = R.id.rl_nav_bar;
    rl_title_container = R.id.rl_title_container;
    root = R.id.root;
    rootView = R.id.rootView;
    rotate_scroll_wheel = R.id.rotate_scroll_wheel;
    rounded = R.id.rounded;
    row = R.id.row;
    row_index_key = R.id.row_index_key;
    row_reverse = R.id.row_reverse;
    rvShare = R.id.rvShare;
    sampleComposeView = R.id.sampleComposeView;
    save_non_transition_alpha = R.id.save_non_transition_alpha;
    save_overlay_view = R.id.save_overlay_view;
    sawtooth = R.id.sawtooth;
    sbProgress = R.id.sbProgress;
    // The lowercase scale is filled here, independently of the capitalized Scale assigned at the
    // top of the block.
    scale = R.id.scale;
    scale_scroll_wheel = R.id.scale_scroll_wheel;
    screen = R.id.screen;
    scrollContentContainer = R.id.scrollContentContainer;
    scrollIndicatorDown = R.id.scrollIndicatorDown;
    scrollIndicatorUp = R.id.scrollIndicatorUp;
    scrollView = R.id.scrollView;
    scrollable = R.id.scrollable;
    search_badge = R.id.search_badge;
    search_bar = R.id.search_bar;
    search_button = R.id.search_button;
    search_close_btn = R.id.search_close_btn;
    search_edit_frame = R.id.search_edit_frame;
    search_go_btn = R.id.search_go_btn;
    search_mag_icon = R.id.search_mag_icon;
    search_plate = R.id.search_plate;
    search_src_text = R.id.search_src_text;
    search_voice_btn = R.id.search_voice_btn;
    seekBar = R.id.seekBar;
    select_dialog_listview = R.id.select_dialog_listview;
    selected = R.id.selected;
    selection_type = R.id.selection_type;
    sensors_analytics_debug_mode_cancel = R.id.sensors_analytics_debug_mode_cancel;
    sensors_analytics_debug_mode_message = R.id.sensors_analytics_debug_mode_message;
    sensors_analytics_debug_mode_only = R.id.sensors_analytics_debug_mode_only;
    sensors_analytics_debug_mode_title = R.id.sensors_analytics_debug_mode_title;
    sensors_analytics_debug_mode_track = R.id.sensors_analytics_debug_mode_track;
    sensors_analytics_loading = R.id.sensors_analytics_loading;
    sensors_analytics_rotate_layout = R.id.sensors_analytics_rotate_layout;
    sensors_analytics_tag_view_activity = R.id.sensors_analytics_tag_view_activity;
    sensors_analytics_tag_view_fragment_name = R.id.sensors_analytics_tag_view_fragment_name;
    sensors_analytics_tag_view_fragment_name2 = R.id.sensors_analytics_tag_view_fragment_name2;
    sensors_analytics_tag_view_id = R.id.sensors_analytics_tag_view_id;
    sensors_analytics_tag_view_ignored = R.id.sensors_analytics_tag_view_ignored;
    sensors_analytics_tag_view_onclick_timestamp = R.id.sensors_analytics_tag_view_onclick_timestamp;
    sensors_analytics_tag_view_properties = R.id.sensors_analytics_tag_view_properties;
    sensors_analytics_tag_view_tree_observer_listeners = R.id.sensors_analytics_tag_view_tree_observer_listeners;
    sensors_analytics_tag_view_value = R.id.sensors_analytics_tag_view_value;
    sensors_analytics_tag_view_webview = R.id.sensors_analytics_tag_view_webview;
    sensors_analytics_tag_view_webview_visual = R.id.sensors_analytics_tag_view_webview_visual;
    sensorsdata_analytics_loading_image1 = R.id.sensorsdata_analytics_loading_image1;
    sensorsdata_analytics_loading_image2 = R.id.sensorsdata_analytics_loading_image2;
    sensorsdata_analytics_loading_image3 = R.id.sensorsdata_analytics_loading_image3;
    sensorsdata_analytics_loading_image4 = R.id.sensorsdata_analytics_loading_image4;
    shanyan_view_authority_finish = R.id.shanyan_view_authority_finish;
    shanyan_view_baseweb_webview = R.id.shanyan_view_baseweb_webview;
    shanyan_view_bt_one_key_login = R.id.shanyan_view_bt_one_key_login;
    shanyan_view_identify_tv = R.id.shanyan_view_identify_tv;
    shanyan_view_loading = R.id.shanyan_view_loading;
    shanyan_view_loading_parent = R.id.shanyan_view_loading_parent;
    shanyan_view_log_image = R.id.shanyan_view_log_image;
    shanyan_view_login_boby = R.id.shanyan_view_login_boby;
    shanyan_view_login_layout = R.id.shanyan_view_login_layout;
    shanyan_view_navigationbar_back = R.id.shanyan_view_navigationbar_back;
    shanyan_view_navigationbar_back_root = R.id.shanyan_view_navigationbar_back_root;
    shanyan_view_navigationbar_include = R.id.shanyan_view_navigationbar_include;
    shanyan_view_navigationbar_title = R.id.shanyan_view_navigationbar_title;
    shanyan_view_onkeylogin_loading = R.id.shanyan_view_onkeylogin_loading;
    shanyan_view_privacy_checkbox = R.id.shanyan_view_privacy_checkbox;
    shanyan_view_privacy_checkbox_rootlayout = R.id.shanyan_view_privacy_checkbox_rootlayout;
    shanyan_view_privacy_include = R.id.shanyan_view_privacy_include;
    shanyan_view_privacy_layout = R.id.shanyan_view_privacy_layout;
    shanyan_view_privacy_text = R.id.shanyan_view_privacy_text;
    shanyan_view_shanyan_navigationbar_root = R.id.shanyan_view_shanyan_navigationbar_root;
    shanyan_view_shanyan_privacy_rootlayout = R.id.shanyan_view_shanyan_privacy_rootlayout;
    shanyan_view_slogan = R.id.shanyan_view_slogan;
    shanyan_view_tv_per_code = R.id.shanyan_view_tv_per_code;
    sharePvCover = R.id.sharePvCover;
    share_recycle = R.id.share_recycle;
    sharedValueSet = R.id.sharedValueSet;
    sharedValueUnset = R.id.sharedValueUnset;
    shortcut = R.id.shortcut;
    sin = R.id.sin;
    skipped = R.id.skipped;
    slide = R.id.slide;
    slidingTabLayout = R.id.slidingTabLayout;
    small = R.id.small;
    smartCIV = R.id.smartCIV;
    smartLV = R.id.smartLV;
    snackbar_action = R.id.snackbar_action;
    snackbar_text = R.id.snackbar_text;
    software = R.id.software;
    south = R.id.south;
    space = R.id.space;
    space_around = R.id.space_around;
    space_between = R.id.space_between;
    space_evenly = R.id.space_evenly;
    spacer = R.id.spacer;
    special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    spherical_gl_surface_view = R.id.spherical_gl_surface_view;
    spline = R.id.spline;
    split_action_bar = R.id.split_action_bar;
    spread = R.id.spread;
    spread_inside = R.id.spread_inside;
    spring = R.id.spring;
    square = R.id.square;
    src_atop = R.id.src_atop;
    src_in = R.id.src_in;
    src_over = R.id.src_over;
    srl_classics_arrow = R.id.srl_classics_arrow;
    srl_classics_center = R.id.srl_classics_center;
    srl_classics_progress = R.id.srl_classics_progress;
    srl_classics_title = R.id.srl_classics_title;
    srl_classics_update = R.id.srl_classics_update;
    standard = R.id.standard;
    starsView = R.id.starsView;
    start = R.id.start;
    startHorizontal = R.id.startHorizontal;
    startToEnd = R.id.startToEnd;
    startVertical = R.id.startVertical;
    state_aspect_ratio = R.id.state_aspect_ratio;
    state_rotate = R.id.state_rotate;
    state_scale = R.id.state_scale;
    staticLayout = R.id.staticLayout;
    staticPostLayout = R.id.staticPostLayout;
    status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    sticky_header_group = R.id.sticky_header_group;
    stop = R.id.stop;
    stretch = R.id.stretch;
    subTitle = R.id.subTitle;
    submenuarrow = R.id.submenuarrow;
    submit_area = R.id.submit_area;
    surfaceView = R.id.surfaceView;
    surface_guide_video = R.id.surface_guide_video;
    surface_view = R.id.surface_view;
    tabMode = R.id.tabMode;
    tabText = R.id.tabText;
    tag_accessibility_actions = R.id.tag_accessibility_actions;
    tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    tag_accessibility_heading = R.id.tag_accessibility_heading;
    tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    tag_compat_insets_dispatch = R.id.tag_compat_insets_dispatch;
    tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    tag_state_description = R.id.tag_state_description;
    tag_system_bar_state_monitor = R.id.tag_system_bar_state_monitor;
    tag_transition_group = R.id.tag_transition_group;
    tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    tag_view_source_name = R.id.tag_view_source_name;
    tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    text = R.id.text;
    text2 = R.id.text2;
    textCatalogName = R.id.textCatalogName;
    textConform = R.id.textConform;
    textErrMsg = R.id.textErrMsg;
    textMessage = R.id.textMessage;
    textNetSetting = R.id.textNetSetting;
    textNoData = R.id.textNoData;
    textPictureCount = R.id.textPictureCount;
    textProgress = R.id.textProgress;
    textSpacerNoButtons = R.id.textSpacerNoButtons;
    textSpacerNoTitle = R.id.textSpacerNoTitle;
    textTipNoNetwork = R.id.textTipNoNetwork;
    textTipReconnect = R.id.textTipReconnect;
    textTitle = R.id.textTitle;
    textWatcher = R.id.textWatcher;
    text_advertise_desc = R.id.text_advertise_desc;
    text_advertise_title = R.id.text_advertise_title;
    text_cancel = R.id.text_cancel;
    text_check_parent = R.id.text_check_parent;
    text_check_title = R.id.text_check_title;
    text_circle = R.id.text_circle;
    text_code = R.id.text_code;
    text_confirm = R.id.text_confirm;
    text_count = R.id.text_count;
    text_country = R.id.text_country;
    text_friends = R.id.text_friends;
    text_index_1 = R.id.text_index_1;
    text_index_2 = R.id.text_index_2;
    text_input_end_icon = R.id.text_input_end_icon;
    text_input_error_icon = R.id.text_input_error_icon;
    text_input_start_icon = R.id.text_input_start_icon;
    text_item_title = R.id.text_item_title;
    text_locked_picture_book_more = R.id.text_locked_picture_book_more;
    text_locked_picture_book_title = R.id.text_locked_picture_book_title;
    text_page_title = R.id.text_page_title;
    text_rendavel = R.id.text_rendavel;
    text_qq = R.id.text_qq;
    text_right = R.id.text_right;
    text_tail_1 = R.id.text_tail_1;
    text_tail_2 = R.id.text_tail_2;
    text_tail_3 = R.id.text_tail_3;
    text_tip_message = R.id.text_tip_message;
    text_title = R.id.text_title;
    text_unlocked_picture_book_title = R.id.text_unlocked_picture_book_title;
    text_user_privacy = R.id.text_user_privacy;
    text_verify_code = R.id.text_verify_code;
    text_view_crop = R.id.text_view_crop;
    text_view_rotate = R.id.text_view_rotate;
    text_view_scale = R.id.text_view_scale;
    text_weibo = R.id.text_weibo;
    textinput_counter = R.id.textinput_counter;
    textinput_error = R.id.textinput_error;
    textinput_helper_text = R.id.textinput_helper_text;
    textinput_placeholder = R.id.textinput_placeholder;
    textinput_prefix_text = R.id.textinput_prefix_text;
    textinput_suffix_text = R.id.textinput_suffix_text;
    texture_view = R.id.texture_view;
    time = R.id.time;
    timePicker = R.id.timePicker;
    title = R.id.title;
    titleDivider = R.id.titleDivider;
    titleDividerNoCustom = R.id.titleDividerNoCustom;
    title_label = R.id.title_label;
    title_template = R.id.title_template;
    toolbar = R.id.toolbar;
    toolbar_title = R.id.toolbar_title;
    top = R.id.top;
    topPanel = R.id.topPanel;
    topbar = R.id.topbar;
    touch_outside = R.id.touch_outside;
    transition_current_scene = R.id.transition_current_scene;
    transition_layout_save = R.id.transition_layout_save;
    transition_position = R.id.transition_position;
    transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    transition_transform = R.id.transition_transform;
    triangle = R.id.triangle;
    tvAll = R.id.tvAll;
    tvAudioInfo = R.id.tvAudioInfo;
    tvAudioTitle = R.id.tvAudioTitle;
    tvAutoPlay = R.id.tvAutoPlay;
    tvBtn = R.id.tvBtn;
    tvButton = R.id.tvButton;
    tvButtonText = R.id.tvButtonText;
    tvCancel = R.id.tvCancel;
    tvCenter = R.id.tvCenter;
    tvComment = R.id.tvComment;
    tvConfirm = R.id.tvConfirm;
    tvCreateTime = R.id.tvCreateTime;
    tvDesc = R.id.tvDesc;
    tvDialogueButtonCancel = R.id.tvDialogueButtonCancel;
    tvDialogueButtonNormal = R.id.tvDialogueButtonNormal;
    tvDialogueContent = R.id.tvDialogueContent;
    tvDialogueSubhead = R.id.tvDialogueSubhead;
    tvDialogueTitle = R.id.tvDialogueTitle;
    tvDownloaded = R.id.tvDownloaded;
    tvDuration = R.id.tvDuration;
    tvDurationCurrent = R.id.tvDurationCurrent;
    tvDurationTotal = R.id.tvDurationTotal;
    tvExplains = R.id.tvExplains;
    tvFinished = R.id.tvFinished;
    tvHint = R.id.tvHint;
    tvHomeworkStatus = R.id.tvHomeworkStatus;
    tvIndicator = R.id.tvIndicator;
    tvItem = R.id.tvItem;
    tvLeft = R.id.tvLeft;
    tvListenCount = R.id.tvListenCount;
    tvMessage = R.id.tvMessage;
    tvName = R.id.tvName;
    tvNickname = R.id.tvNickname;
    tvNotFinished = R.id.tvNotFinished;
    tvNotification = R.id.tvNotification;
    tvPageCount = R.id.tvPageCount;
    tvPhoneticSymbol = R.id.tvPhoneticSymbol;
    tvPlayTimes = R.id.tvPlayTimes;
    tvProgress = R.id.tvProgress;
    tvPrompt = R.id.tvPrompt;
    tvReconnect = R.id.tvReconnect;
    tvRecordingTips = R.id.tvRecordingTips;
    tvReplyName = R.id.tvReplyName;
    tvReplyTo = R.id.tvReplyTo;
    tvRight = R.id.tvRight;
    tvScore = R.id.tvScore;
    tvShareCopyLink = R.id.tvShareCopyLink;
    tvShareRendaVel = R.id.tvShareRendaVel;
    tvShareQQFriend = R.id.tvShareQQFriend;
    tvShareQQZone = R.id.tvShareQQZone;
    tvShareSina = R.id.tvShareSina;
    tvShareTitle = R.id.tvShareTitle;
    tvShareWeChatCircle = R.id.tvShareWeChatCircle;
    tvShareWeChatFriend = R.id.tvShareWeChatFriend;
    tvSplashMute = R.id.tvSplashMute;
    tvSplashSkip = R.id.tvSplashSkip;
    tvStudyCount = R.id.tvStudyCount;
    tvStudyInfo = R.id.tvStudyInfo;
    tvTabTitle = R.id.tvTabTitle;
    tvTabTitleContain = R.id.tvTabTitleContain;
    tvTeachTime = R.id.tvTeachTime;
    tvTeletextButtonCancel = R.id.tvTeletextButtonCancel;
    tvTeletextButtonNormal = R.id.tvTeletextButtonNormal;
    tvTeletextSemiarcButtonCancel = R.id.tvTeletextSemiarcButtonCancel;
    tvTeletextSemiarcButtonNormal = R.id.tvTeletextSemiarcButtonNormal;
    tvTeletextStressTip = R.id.tvTeletextStressTip;
    tvTeletextTip = R.id.tvTeletextTip;
    tvText = R.id.tvText;
    tvTimeLength = R.id.tvTimeLength;
    tvTip = R.id.tvTip;
    tvTitle = R.id.tvTitle;
    tvToastCommon = R.id.tvToastCommon;
    tvToastSuccess = R.id.tvToastSuccess;
    tvToastTip = R.id.tvToastTip;
    tvUnlock = R.id.tvUnlock;
    tv_cancel = R.id.tv_cancel;
    tv_confirm = R.id.tv_confirm;
    tv_content = R.id.tv_content;
    tv_country = R.id.tv_country;
    tv_left = R.id.tv_left;
    tv_letter = R.id.tv_letter;
    tv_pager_indicator = R.id.tv_pager_indicator;
    tv_right = R.id.tv_right;
    tv_save = R.id.tv_save;
    tv_text = R.id.tv_text;
    tv_title = R.id.tv_title;
    txshare = R.id.txshare;
    ucrop = R.id.ucrop;
    ucrop_frame = R.id.ucrop_frame;
    ucrop_photobox = R.id.ucrop_photobox;
    unchecked = R.id.unchecked;
    uniform = R.id.uniform;
    unlabeled = R.id.unlabeled;
    up = R.id.up;
    vBackReserved = R.id.vBackReserved;
    vMask = R.id.vMask;
    vShadow = R.id.vShadow;
    vTitleDivider = R.id.vTitleDivider;
    v_divider = R.id.v_divider;
    vertical_only = R.id.vertical_only;
    vgActionContainer = R.id.vgActionContainer;
    vgBottom = R.id.vgBottom;
    vgButton = R.id.vgButton;
    vgContainer = R.id.vgContainer;
    vgContent = R.id.vgContent;
    vgControls = R.id.vgControls;
    vgCover = R.id.vgCover;
    vgCustomRight = R.id.vgCustomRight;
    vgFragment = R.id.vgFragment;
    vgGuideRoot = R.id.vgGuideRoot;
    vgImageContainer = R.id.vgImageContainer;
    vgInfoCard = R.id.vgInfoCard;
    vgInput = R.id.vgInput;
    vgListenAudioWithScore = R.id.vgListenAudioWithScore;
    vgListenButtons = R.id.vgListenButtons;
    vgListenControls = R.id.vgListenControls;
    vgNavbarTitle = R.id.vgNavbarTitle;
    vgPhoto = R.id.vgPhoto;
    vgPicture = R.id.vgPicture;
    vgPiece = R.id.vgPiece;
    vgPrompt = R.id.vgPrompt;
    vgQueryResult = R.id.vgQueryResult;
    vgRecord = R.id.vgRecord;
    vgRecordControls = R.id.vgRecordControls;
    vgRecording = R.id.vgRecording;
    vgReplyTo = R.id.vgReplyTo;
    vgResult = R.id.vgResult;
    vgRight = R.id.vgRight;
    vgTitle = R.id.vgTitle;
    vgTop = R.id.vgTop;
    vgWebViewContainer = R.id.vgWebViewContainer;
    vg_body = R.id.vg_body;
    vg_root = R.id.vg_root;
    video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    viewActionSheet = R.id.viewActionSheet;
    viewAudioPermission = R.id.viewAudioPermission;
    viewButtonDivider = R.id.viewButtonDivider;
    viewDictionaryQueryResultDlg = R.id.viewDictionaryQueryResultDlg;
    viewDivider = R.id.viewDivider;
    viewEditSheet = R.id.viewEditSheet;
    viewEmptyContainer = R.id.viewEmptyContainer;
    viewFlipper = R.id.viewFlipper;
    viewFooterContainer = R.id.viewFooterContainer;
    viewHeaderContainer = R.id.viewHeaderContainer;
    viewNoTitleAlert = R.id.viewNoTitleAlert;
    viewPager = R.id.viewPager;
    viewPictures = R.id.viewPictures;
    viewProgressHub = R.id.viewProgressHub;
    viewTipsDlg = R.id.viewTipsDlg;
    viewVoicePlay = R.id.viewVoicePlay;
    viewWavingProcessDialog = R.id.viewWavingProcessDialog;
    view_advertise_pop_up_dlg = R.id.view_advertise_pop_up_dlg;
    view_alert_dlg = R.id.view_alert_dlg;
    view_bg = R.id.view_bg;
    view_country_search = R.id.view_country_search;
    view_divider_line = R.id.view_divider_line;
    view_eye_protection_dlg = R.id.view_eye_protection_dlg;
    view_input_alert_dlg = R.id.view_input_alert_dlg;
    view_offset_helper = R.id.view_offset_helper;
    view_overlay = R.id.view_overlay;
    view_rendavel_select_sheet = R.id.view_rendavel_select_sheet;
    view_parent_check_dlg = R.id.view_parent_check_dlg;
    view_progress_hub = R.id.view_progress_hub;
    view_search_bg = R.id.view_search_bg;
    view_single_picture_dlg = R.id.view_single_picture_dlg;
    view_transition = R.id.view_transition;
    view_tree_disjoint_parent = R.id.view_tree_disjoint_parent;
    view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    view_user_privacy_junior_dlg = R.id.view_user_privacy_junior_dlg;
    view_we_chat_share_select = R.id.view_we_chat_share_select;
    viewpump_layout_res = R.id.viewpump_layout_res;
    viewpump_tag_id = R.id.viewpump_tag_id;
    visible = R.id.visible;
    visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    vsGuide = R.id.vsGuide;
    web_view = R.id.web_view;
    west = R.id.west;
    when_playing = R.id.when_playing;
    withinBounds = R.id.withinBounds;
    wrap = R.id.wrap;
    wrap_content = R.id.wrap_content;
    wrap_content_constrained = R.id.wrap_content_constrained;
    wrap_reverse = R.id.wrap_reverse;
    wrapped_composition_tag = R.id.wrapped_composition_tag;
    wrapper_controls = R.id.wrapper_controls;
    wrapper_reset_rotate = R.id.wrapper_reset_rotate;
    wrapper_rotate_by_angle = R.id.wrapper_rotate_by_angle;
    wrapper_states = R.id.wrapper_states;
    wvWebPage = R.id.wvWebPage;
    wx_bind_bottom_button = R.id.wx_bind_bottom_button;
    x_left = R.id.x_left;
    x_right = R.id.x_right;
    xpopup_divider = R.id.xpopup_divider;
    xpopup_divider_h = R.id.xpopup_divider_h;
    zoom = R.id.zoom;
    // This final assignment completes the block. Once it returns, every field holds its R.id
    // value, and readers on any thread see those values because class initialization happens
    // before any read. A newly added field needs a line here in its sorted position.
    zoom_image_view = R.id.zoom_image_view;
  }
}
