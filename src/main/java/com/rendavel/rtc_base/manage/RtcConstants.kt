/*
 * Holds the string keys, numeric codes and defaults shared across the RTC module; all are
 * compile-time constants except two top-level vars that any caller can change at runtime.
 */
package com.rendavel.rtc_base.manage

object RtcConstants {

    const val LOG_TAG = "rendavel_Log"

    const val SCREEN_ORIENTATION_LANDSCAPE = 1

    const val SCREEN_ORIENTATION_PORTRAIT = 2

    const val VIDEO_SIZE_640 = 640
    const val VIDEO_SIZE_480 = 480
    const val VIDEO_SIZE_240 = 240

    const val DEFAULT_FPS = 15
    const val DEFAULT_BITRATE = 200   // kbps

    const val KEY_STATE = "state"
    const val KEY_REPEAT = "repeat"
    const val KEY_URL = "url"
    const val KEY_VOLUME = "volume"
    const val KEY_DURATION = "duration"
    /**
     * The constant name drops the trailing "d", but its value is "elapsed".
     */
    const val KEY_ELAPSE = "elapsed"
    const val KEY_ACTION = "action"
    const val KEY_TYPE = "type"
    const val KEY_VENDOR = "vendor"
    const val KEY_AR = "ar"
    const val KEY_STATUS = "status"
    const val KEY_ERROR = "error"
    const val KEY_ERROR_CODE = "errorCode"

    const val KEY_LEFT = "left"
    const val KEY_TOP = "top"
    const val KEY_WIDTH = "width"
    const val KEY_HEIGHT = "height"
    const val KEY_INFOS = "infos"

    const val KEY_ON_BACK_PRESSED = "onBackPressed"
    /**
     * Unlike the keys around it, this value is a message with a space in it, not an
     * identifier-style key.
     */
    const val KEY_CALLBACK_INVALID = "callback invalid"
    const val KEY_PLAYER_ID = "playerId"
    const val KEY_UID = "uid"
    const val KEY_1 = "1"


    const val SCHEMA_HTTP = "http"
    const val SCHEMA_FILE = "file"
    /**
     * Built at compile time from SCHEMA_FILE, so its value is that scheme followed by "://".
     */
    const val KEY_SCHEMA_FILE = SCHEMA_FILE + "://"

    const val RTC_CLASS_ROOM = "classroom"
    /**
     * RTC_MEDIA_PLAYER and MODULE_PLAYER hold the same string, so a comparison against one also
     * matches the other.
     */
    const val RTC_MEDIA_PLAYER = "player"

    const val MODULE_PLAYER = "player"
    const val NAVIGATOR = "navigator"
    const val LOCATION = "location"
    const val KV_STORE = "kvStore"
    const val MEDIA_PLAYER = "MediaPlayer"
    const val SHOW = "show"

    const val RTC_SOUND_INTERVAL_TIME = 400

    /**
     * Player state codes: PREPARE_FINISH takes 5, after STOP, so the numbers do not follow the
     * order in which a player moves through these states.
     */
    const val MEDIA_PLAYER_INIT = 0
    const val MEDIA_PLAYER_PREPARE = 1
    const val MEDIA_PLAYER_PLAY = 2
    const val MEDIA_PLAYER_PAUSE = 3
    const val MEDIA_PLAYER_STOP = 4
    const val MEDIA_PLAYER_PREPARE_FINISH = 5

    const val AGORA_APP_ID = "YOUR_AGORA_APP_ID"

    const val ZEGO_APPID = 0L
    const val ZEGO_KEY = "YOUR_ZEGO_APP_KEY"

    /**
     * 是否使用声网的直播模式
     */
    var USE_AGRO_LIVE_MODEL = false

    /**
     * Preference key whose stored value SdkLogUploadCallback resets to an empty string after a zip
     * upload succeeds; it is a var, so it can be reassigned at runtime.
     */
    var RTC_LOG_PATH_KEY = "rtc_log_path"

    const val CUR_USER_ID = "curUserId"

    const val LOCAL_USER_ID = "0"
}
