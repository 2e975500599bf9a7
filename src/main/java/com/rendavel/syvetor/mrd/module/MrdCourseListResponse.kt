package com.rendavel.syvetor.mrd.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 列表响应
 */
data class MrdCourseListResponse(
    @SerializedName("items") val items: List<MrdCourse> = emptyList()
) : Serializable
