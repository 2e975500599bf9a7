package shareimage

import android.graphics.Bitmap

/**
 * A picture ready to go to WeChat: either the bitmap itself or the path of a saved copy.
 */
sealed class SharePicture

class BitmapSharePicture(val bitmap: Bitmap?) : SharePicture()

class PathSharePicture(val path: String) : SharePicture()
