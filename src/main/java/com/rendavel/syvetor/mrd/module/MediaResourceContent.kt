/*
 * Gson-mapped media content with a type string and one optional Media slot each for image, audio,
 * video and pdf.
 */
package com.rendavel.syvetor.mrd.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaResourceContent(
    @SerializedName("type")
    val type: String?,
    @SerializedName("image")
    val image: Media?,
    @SerializedName("audio")
    val audio: Media?,
    @SerializedName("video")
    val video: Media?,
    @SerializedName("pdf")
    val pdf: Media?
) : Serializable
