/*
 * Models the lectures reply: ent lists lecture and media resource id pairs, and ext holds details
 * in string-keyed maps. Defaults make MrdLectureResponse() an empty reply.
 */
package com.rendavel.syvetor.mrd.module

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 课程 lectures 响应（含媒体资源）
 */
data class MrdLectureResponse(
    @SerializedName("ent") val ent: MediaEnt = MediaEnt(),
    @SerializedName("ext") val ext: MediaExt = MediaExt()
) : Serializable {

    data class MediaEnt(
        @SerializedName("items") val items: List<MediaItem> = emptyList(),
        var more: Boolean = false,
        var offset: Int = 0,
        var total: Int = 0
    ) : Serializable {
        /**
         * Both ids are non-nullable and have no defaults.
         */
        data class MediaItem(
            @SerializedName("lecture_id") val lectureId: Long,
            @SerializedName("media_resource_id") val mediaResourceId: String
        ) : Serializable
    }

    data class MediaExt(
        @SerializedName("lectures") val lectures: Map<String, LectureDetail> = emptyMap(),
        @SerializedName("media_resources") val mediaResources: Map<String, MediaResource> = emptyMap()
    ) : Serializable
}
