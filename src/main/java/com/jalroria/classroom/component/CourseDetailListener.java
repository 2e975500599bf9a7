/*
 * Callback receiving a course's lesson, room and type, or an error message.
 */
package com.jalroria.classroom.component;

interface CourseDetailListener {
    void onGetCourseDetail(long lessonId, long roomId, int courseType);
    void onGetCourseDetailFailed(String errorMsg);
}
