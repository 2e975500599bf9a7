/*
 * Adds cover and srt fields, each as a URL and a URI, to Audio; Gson maps them from snake_case
 * keys and each defaults to empty.
 */
package com.rendavel.syvetor.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Video:Audio(),Serializable {
    @SerializedName("cover_url")
    var coverUrl:String =""
    @SerializedName("srt_url")
    var srtUrl:String = ""
    @SerializedName("cover_uri")
    var coverUri:String =""
    @SerializedName("srt_uri")
    var srtUri:String = ""
}
