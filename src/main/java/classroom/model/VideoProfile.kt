/*
 * Describes a video size together with its frame rate and mirroring. Each preset below uses the
 * defaults of 15 fps and no mirroring.
 */
package classroom.model

class VideoProfile(
    val width: Int,
    val height: Int,
    val frameRate: Int = 15,
    val mirror: Boolean = false
) {

    /**
     * Each preset is one shared instance. This is harmless because every property is a read-only
     * val.
     */
    companion object {
        val VIDEO_PROFILE_480X480 = VideoProfile(480, 480)
        val VIDEO_PROFILE_360X360 = VideoProfile(360, 360)
        val VIDEO_PROFILE_320X240 = VideoProfile(320, 240)
        val VIDEO_PROFILE_320X180 = VideoProfile(320, 180)
        val VIDEO_PROFILE_240X240 = VideoProfile(240, 240)
        val VIDEO_PROFILE_180X180 = VideoProfile(180, 180)

    }
}
