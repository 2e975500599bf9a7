/*
 * Gson-mapped media entry whose resourceId keys the playlist's resource map and whose name labels
 * each row.
 */
package com.rendavel.syvetor.mrd.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaResource(
    @SerializedName("resource_id")
    val resourceId: String,
    @SerializedName("content")
    val content: MediaResourceContent?,
    @SerializedName("name")
    val name: String?
) : Serializable
