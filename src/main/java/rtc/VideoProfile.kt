package rtc

/**
 * 视频配置项
 * @property width 视频宽度
 * @property height 视频高度
 * @property frameRate 帧率
 * @property mirror 是否镜像
 */
class VideoProfile(val width: Int, val height: Int, val frameRate: Int = 15, val mirror: Boolean = false) {

    /**
     * Every preset keeps the default 15 fps and no mirroring; all are square except 320x240.
     */
    companion object {
        /**
         * 默认推流分辨率：480 * 480
         */
        val VIDEO_PROFILE_480X480 = VideoProfile(480, 480)

        /**
         * 默认推流分辨率：360 * 360
         */
        val VIDEO_PROFILE_360X360 = VideoProfile(360, 360)

        /**
         * 默认推流分辨率：320 * 240
         */
        val VIDEO_PROFILE_320X240 = VideoProfile(320, 240)

        /**
         * 默认推流分辨率：240 * 240
         */
        val VIDEO_PROFILE_240X240 = VideoProfile(240, 240)

        /**
         * 默认推流分辨率：180 * 180
         */
        val VIDEO_PROFILE_180X180 = VideoProfile(180, 180)
    }
}
