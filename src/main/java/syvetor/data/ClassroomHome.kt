/*
 * Holds one classroom home response. Gson fills the course, lecture, teacher, schedules, room
 * access, display and class-hour sections from their snake_case keys, on top of whatever
 * CourseRecord already declares. Each section is nullable and stays null when its key is missing,
 * so callers must null-check before use.
 */
package syvetor.data

import com.google.gson.annotations.SerializedName
import com.rendavel.syvetor.allclass.model.ReplayInfo
import com.rendavel.syvetor.home.model.FunctionItem
import com.rendavel.syvetor.home.model.ScheduleInfo
import com.rendavel.syvetor.home.model.TeacherInfo
import course.CourseRecord

class ClassroomHome : CourseRecord() {
    @SerializedName("card_modules")
    var cardModules: List<FunctionItem>? = null
    @SerializedName("class_hour_rights")
    var classHourRights: ClassHourRights? = null
    @SerializedName("course_info")
    var courseInfo: CourseInfo? = null
    @SerializedName("default_display")
    var defaultDisplay: DefaultDisplay? = null
    @SerializedName("is_attend")
    var isAttend = 0
    @SerializedName("lecture_info")
    var lectureInfo: LectureInfo? = null
    @SerializedName("next_schedule_info")
    var nextScheduleInfo: ScheduleInfo? = null
    /**
     * Without SerializedName, Gson reads this from the key named replay.
     */
    var replay: ReplayInfo? = null
    @SerializedName("room_access")
    var roomAccess: RoomAccess? = null
    @SerializedName("schedule_info")
    var scheduleInfo: ScheduleInfo? = null
    @SerializedName("teacher_info")
    var teacherInfo: TeacherInfo? = null
}
