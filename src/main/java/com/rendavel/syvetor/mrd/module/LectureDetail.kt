/*
 * Gson-mapped lecture summary with id, optional name and cover picture, looked up by id string in
 * the playlist.
 */
package com.rendavel.syvetor.mrd.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LectureDetail(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("front_picture")
    val frontPicture: MrdCourse.FrontPicture?
) : Serializable
