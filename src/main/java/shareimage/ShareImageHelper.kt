package shareimage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.FileProvider
import app.media.AppDirectories
import app.media.MediaFileHelper
import com.weldalor.utils.AppContext2
import java.io.File

/**
 * Turns a bitmap into what QQ and WeChat take for an image share.
 */
object ShareImageHelper {
    /** WeChat from this API level reads shared files only through a content uri it is granted. */
    private const val WX_FILE_PROVIDER_API = 0x27000D00
    private const val WX_PACKAGE = "com.tencent.mm"

    /**
     * Saves the bitmap as a PNG for QQ, which shares images by file path.
     *
     * @return the file's path, or null when it could not be written
     */
    fun createQQBitmapPath(bitmap: Bitmap): String? {
        val file = saveBitmap(AppContext2.getContext(), bitmap, "qq")
        return file?.absolutePath
    }

    /**
     * Older WeChat takes the bitmap; newer WeChat on Android 7+ gets a saved copy through a
     * FileProvider uri granted to it. Falls back to the bitmap when the copy can't be made.
     */
    fun handleWXSharePictureForJ(context: Context, bitmap: Bitmap?, wxSupportApi: Int): SharePicture {
        if (bitmap == null || wxSupportApi < WX_FILE_PROVIDER_API || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return BitmapSharePicture(bitmap)
        }
        val file = saveBitmap(context, bitmap, "wx") ?: return BitmapSharePicture(bitmap)
        return try {
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            context.grantUriPermission(WX_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            PathSharePicture(uri.toString())
        } catch (e: IllegalArgumentException) {
            BitmapSharePicture(bitmap)
        }
    }

    private fun saveBitmap(context: Context, bitmap: Bitmap, prefix: String): File? {
        val file = File(AppDirectories.picWorkDir(context), "share_${prefix}_${System.currentTimeMillis()}.png")
        return if (MediaFileHelper.saveToFile(bitmap, file)) file else null
    }
}
