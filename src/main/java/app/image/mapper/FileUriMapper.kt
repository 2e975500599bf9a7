/*
 * Turns absolute file-path URIs into File objects for Coil, returning null for any URI it does not
 * handle.
 */
package app.image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper as DataMapper
import coil.request.Options
import coil.util.firstPathSegment
import coil.util.isAssetUri
import java.io.File

class FileUriMapper : DataMapper<Uri, File> {

    private fun isApplicable(data: Uri): Boolean {
        return !isAssetUri(data) &&
                (data.scheme == ContentResolver.SCHEME_FILE || data.scheme == null) &&
                data.path.orEmpty().startsWith('/') &&
                data.firstPathSegment != null
    }

    override fun map(data: Uri, options: Options): File? {
        if (!isApplicable(data)) return null
        return File(data.path!!)
    }
}
