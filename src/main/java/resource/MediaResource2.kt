/*
 * Gson model of one media resource: SerializedName maps the snake_case JSON keys, and content
 * holds the per-kind payload.
 */
package resource

import com.google.gson.annotations.SerializedName

class MediaResource2 {
    @SerializedName("resource_id")
    var resourceId: Long = 0

    @SerializedName("resource_type")
    var resourceType: String = ""

    var name: String = ""

    @SerializedName("file_name")
    var fileName: String = ""

    var content: ResourceContent? = null

}
