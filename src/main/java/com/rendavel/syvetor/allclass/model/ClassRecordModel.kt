/*
 * Gson-mapped record of one class session that bundles the user's room metrics, room label, card
 * modules, lecture, teacher and course details, feedback state and replay state. Every reference
 * field may be null when its key is missing, while roomLabel falls back to an empty string.
 * ClassRecordViewModel posts one of these when a card update returns.
 */
package com.rendavel.syvetor.allclass.model

import com.google.gson.annotations.SerializedName
import com.rendavel.syvetor.home.model.FunctionItem
import com.rendavel.syvetor.home.model.TeacherInfo
import syvetor.data.CourseInfo
import syvetor.data.LectureInfo
import java.io.Serializable

class ClassRecordModel : Serializable {

    @SerializedName("user_room_metrics")
    var userRoomMetrics: UserRoomMetrics? = null

    @SerializedName("room_label")
    var roomLabel: String = ""

    @SerializedName("card_modules")
    var cardModules: List<FunctionItem>? = null

    @SerializedName("lecture_info")
    var lectureInfo: LectureInfo? = null

    @SerializedName("teacher_info")
    var teacherInfo: TeacherInfo? = null

    @SerializedName("course_info")
    var courseInfo: CourseInfo? = null

    @SerializedName("user_feedback")
    var userFeedback: UserFeedbackInfo? = null

    var replay: ReplayInfo? = null
}
