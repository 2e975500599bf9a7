/*
 * Lecture details mapped from snake_case keys. The tag list and picture stay null when absent,
 * while scalars keep their zero or empty defaults.
 */
package syvetor.data

import com.google.gson.annotations.SerializedName
import com.rendavel.syvetor.home.model.FrontPicture

class LectureInfo {
    @SerializedName("biz_type")
    var bizType = 0
    @SerializedName("front_picture")
    var frontPicture: FrontPicture? = null
    var id = 0L
    @SerializedName("knowledge_point")
    var knowledgePoint = ""
    var name = ""
    var status = 0
    @SerializedName("tag_list")
    var tagList: List<String>? = null
}
