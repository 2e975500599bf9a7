/*
 * Builds MediaStore column values for a file and copies that file into a new MediaStore row.
 * getContentValues fills the name, MIME type and timestamps. saveMediaFile inserts the row,
 * streams the file bytes into it, then clears IS_PENDING.
 */
package app.media2

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import com.velraria.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException

fun getContentValues(mimeType: String, paramFile: File, time: Long): ContentValues {
    return ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, paramFile.name)
        put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        put(MediaStore.Images.Media.TITLE, paramFile.name)
        // 文件创建时间 / 修改时间 /添加时间
        put(MediaStore.Images.Media.DATE_TAKEN, time)
        // DATE_TAKEN keeps milliseconds, but these two columns take seconds, so 5000 becomes 5.
        put(MediaStore.Images.Media.DATE_MODIFIED, time / 1000)
        put(MediaStore.Images.Media.DATE_ADDED, time / 1000)
    }
}

@Throws(FileNotFoundException::class)
fun saveMediaFile(
    uri: Uri,
    contentValues: ContentValues,
    contentResolver: ContentResolver,
    file: File
) {
    // If insert yields no Uri, nothing is copied and the function returns silently.
    val backupUri = contentResolver.insert(uri, contentValues) ?: return
    contentResolver.openOutputStream(backupUri).use {
        FileUtils.copyFileToStream(file, it)
    }

    // 复制成功后 需调用 MediaStore.Images.Media.IS_PENDING 设置为0
    contentValues.clear()
    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
    contentValues.putNull(MediaStore.MediaColumns.DATE_EXPIRES)
    contentResolver.update(backupUri, contentValues, null, null)
}
