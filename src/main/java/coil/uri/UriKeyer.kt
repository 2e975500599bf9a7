package coil.uri

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.getNightMode

/**
 * Generate a key for an [Uri].
 */
internal class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Include night mode in the key for resource uris.
            val nightMode = options.context.resources.configuration.getNightMode()
            // Android resource URIs can resolve to different drawables per night mode, so the mode
            // keeps their cache keys apart.
            return "$data-$nightMode"
        } else {
            return data.toString()
        }
    }
}
