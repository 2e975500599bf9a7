/*
 * Gson-mapped media file with a url, a uri and an optional duration in seconds.
 */
package com.rendavel.syvetor.mrd.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Media(
    @SerializedName("url")
    val url: String?,
    @SerializedName("duration_secs")
    val durationSecs: Int?,
    @SerializedName("uri")
    val uri: String?
) : Serializable
