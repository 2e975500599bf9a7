/*
 * Holds one course read from JSON by Gson; @SerializedName binds each property to its key, so ct
 * and ut fill createdTs and updatedTs. Only id is non-nullable.
 */
package com.rendavel.syvetor.mrd.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * MRD 课程信息
 */
data class MrdCourse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String?,
    @SerializedName("biz_type") val bizType: Int?,
    @SerializedName("level") val level: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("front_picture") val frontPicture: FrontPicture?,
    @SerializedName("status") val status: Int?,
    @SerializedName("course_type") val courseType: Int?,
    @SerializedName("operator") val operator: String?,
    @SerializedName("ct") val createdTs: Long?,
    @SerializedName("ut") val updatedTs: Long?
) : Serializable {
    /**
     * Also Serializable, since Java serialization of MrdCourse needs every nested value to be
     * serializable too.
     */
    data class FrontPicture(
        @SerializedName("url") val url: String?,
        @SerializedName("uri") val uri: String?
    ) : Serializable
}
