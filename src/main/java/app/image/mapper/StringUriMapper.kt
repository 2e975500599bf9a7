/*
 * Parses any string into a Uri for Coil, without checking it.
 */
package app.image.mapper

import android.net.Uri
import coil.map.Mapper as DataMapper
import coil.request.Options

class StringUriMapper : DataMapper<String, Uri> {

    override fun map(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}
