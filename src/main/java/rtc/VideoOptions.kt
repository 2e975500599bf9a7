package rtc

/**
 * 视频高级控制项
 * @property bitrate 码率
 * @property orientation 视频方向
 * @property isCameraRotated 本地view是否旋转
 * @property resetLocalSurface 是否重置本地view
 * @property resetRemoteSurface 是否重置远端view
 */
data class VideoOptions(
    val bitrate: Int,
    val orientation: Int,
    val isCameraRotated: Boolean,
    val isSuperviseMode: Boolean,
    val resetLocalSurface: Boolean,
    val resetRemoteSurface: Boolean
) {
    /**
     * Replaces the generated data-class toString; new properties must be added here by hand to
     * show up.
     */
    override fun toString(): String {
        return "ZegoEngineOptions(bitrate=$bitrate, orientation=$orientation, isCameraRotated=$isCameraRotated, isSuperviseMode=$isSuperviseMode, resetLocalSurface=$resetLocalSurface, resetRemoteSurface=$resetRemoteSurface)"
    }
}
