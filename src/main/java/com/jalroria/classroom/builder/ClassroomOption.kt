/*
 * Carries per-launch settings that ClassroomBuilder reads: lesson id, course type, parent flag,
 * extra data and whether to finish the caller.
 */
package com.jalroria.classroom.builder

import com.obvalia.talk.baseservice.course.CourseType

class ClassroomOption constructor(var mClassId: Long, var mCourseType: CourseType) {
    var isParent: Boolean = false
    // enterClassroom 后 就不保持 原activity了
    var bFinishedParentActivityAfterStart: Boolean = false
    var extra: String = "" // 额外信息
    var popupHighLight = false
}
