/*
 * Declares shared constant keys, request and result codes and media type labels, and keeps two
 * mutable static indexes behind getter and setter pairs.
 */
package com.rendavel.base.utils;

public final class AppConstants {

    /**
     * The constructor is private, so this is the only instance; every other member is static, so
     * the instance carries no state of its own.
     */
    public static final AppConstants INSTANCE = new AppConstants();

    private AppConstants() { }

    public static final String STRING_URL = "url";

    public static final String ONE_KEY_LOGIN_ID = "YOUR_ONE_KEY_LOGIN_ID";
    public static final String STRING_UTF_8 = "utf-8";

    /*本地消息通知*/
    public static final int NOTIFICATION_ID = 110;
    public static final String MEDIA_NOTIFICATION_ID = "media_id";
    public static final String MEDIA_NOTIFICATION_CHANNEL = "media_channel";

    /**
     * The labels are compared as plain strings; the value of TYPE_ANIMATION differs from its name,
     * so match against the constant and not a literal word.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_WORD = "word";
    public static final String TYPE_ANIMATION = "cartoon";

    /**
     * Three distinct consecutive values, so a code compared against one of them can never match
     * another.
     */
    public static final int REQUEST_CODE = 2001;
    public static final int RESULT_CODE = 2002;
    public static final int FINISH_ACTIVITY = 2003;

    public static final String FRAGMENT_EXTRA = "fragment_extra";
    //fragment开启参数
    public static final String FRAGMENT_EXTRA_PARAMS_KEY = "fragment_extra_params_key";
    //自定义页面开启参数
    public static final String ACTIVITY_EXTRA = "activity_extra";
    public static final String ACTIVITY_EXTRA_PARAMS_KEY = "activity_extra_params_key";
    //自定义页面 传参对象
    public static final String ACTIVITY_EXTRA_PARAMS_OTHER_KEY = "activity_extra_params_other_key";

    public static final String INDEX = "index";
    public static final String APP_ACTION = "app_link";
    public static final String H5_ACTION = "h5_link";
    public static final String SP_LOGIN_KEY_AGREE = "login_agree_privacy";
    public static final String SP_LOGIN_CHILD_PROTECTED="login_agree_child_protected";
    public static final String MRD_PLAY_MODE = "mrd_play_mode";
    public static final String CUSTOM_CAMERA_START_TIME = "custom_camera_start_time";
    public static final String CLOSE_UPDATE_TIME = "close_update_time";
    public static final String CLOSE_DIALOG_AD_TIME = "close_dialog_ad_time";

    public static final String SP_COMMON_NAME = "sp_common";

    public static final String CLASS_NOT_SEE_OTHERS_VIDEO = "class_not_see_others_video";
    public static final String HAS_DEVICE_CHECK = "has_device_check";
    public static final String MRD_SET_LOOP_TIME = "mrd_set_loop_time_v1";
    public static final String MRD_PLAYING_FRAGMENT_INDEX = "mrd_playing_fragment_index";
    public static final String MRD_PLAYING_LECTURE_ID = "mrd_playing_lecture_id_v1";
    public static final String MRD_AUDIO_RATE_KEY = "mrd_audio_rate_key";

    /**
     * Plain static fields with no locking: each starts at 0, and a value set by any caller is seen
     * by every later reader in the same process.
     */
    private static int preMrdClickIndex;
    private static int preMrdFragmentIndex;

    public static int getPreMrdClickIndex() {
        return preMrdClickIndex;
    }

    /**
     * Any int is accepted and simply overwrites the previous value, including negatives.
     */
    public static void setPreMrdClickIndex(int preMrdClickIndex) {
        AppConstants.preMrdClickIndex = preMrdClickIndex;
    }

    public static int getPreMrdFragmentIndex() {
        return preMrdFragmentIndex;
    }

    /**
     * Same contract as the click index setter: no range check, and the last write wins.
     */
    public static void setPreMrdFragmentIndex(int preMrdFragmentIndex) {
        AppConstants.preMrdFragmentIndex = preMrdFragmentIndex;
    }
}
