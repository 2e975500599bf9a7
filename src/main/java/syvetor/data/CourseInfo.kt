/*
 * Course metadata parsed by Gson. The id and level fields also accept course_id and course_level,
 * so one class can read either payload shape.
 */
package syvetor.data

import com.google.gson.annotations.SerializedName
import com.rendavel.syvetor.home.model.FrontPicture

class CourseInfo {
    var ct = 0L
    @SerializedName(value = "id", alternate = ["course_id"])
    var id = 0L
    var name = ""
    var description = ""
    @SerializedName("course_type")
    var courseType = 0
    var status = 0
    @SerializedName(value = "level", alternate = ["course_level"])
    var level = 0
    var operator = ""
    @SerializedName("front_picture")
    var frontPicture: FrontPicture? = null
    var ut = 0L
}
