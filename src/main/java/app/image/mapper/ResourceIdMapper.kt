/*
 * Turns an Int into an android.resource URI for Coil, but only when it names an existing resource.
 */
package app.image.mapper

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper as DataMapper
import coil.request.Options

class ResourceIdMapper : DataMapper<Int, Uri> {

    private fun isApplicable(data: Int, context: Context): Boolean {
        try {
            // An unknown id throws NotFoundException, which is caught and treated as not
            // applicable.
            return context.resources.getResourceEntryName(data) != null
        } catch (_: Resources.NotFoundException) {
            return false
        }
    }

    override fun map(data: Int, options: Options): Uri? {
        if (!isApplicable(data, options.context)) return null
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://${options.context.packageName}/$data")
    }
}
