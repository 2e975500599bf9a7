/*
 * Holds one album's bucket id, name, newest media path and id, and item count; an unset name or
 * path reads back as an empty string.
 */
package app.gallery

class AlbumInfo {
    var bucketId: Int = 0

    private var displayName: String? = null
    var display: String?
        set(value) {
            displayName = value
        }
        get() = displayName ?: ""

    private var latestMediaPath: String? = null
    var lastMediaPath: String?
        set(value) {
            latestMediaPath = value
        }
        get() = latestMediaPath ?: ""

    var lastMediaId: Int = 0

    var pictureCount: Int = 0

    val isCamera: Boolean
        get() {
            // Needs both the exact name "Camera" and a path containing "/DCIM/Camera/"; a null
            // path gives false.
            return (displayName.equals("Camera") && latestMediaPath != null &&
                    latestMediaPath!!.contains("/DCIM/Camera/"))
        }
}
