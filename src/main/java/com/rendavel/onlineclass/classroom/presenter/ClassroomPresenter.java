/*
 * Declares the classroom presenter's calls: start and stop bracket its use, while the rest carry
 * the ids and text for lesson-level, remark, follow-info and problem-report requests, one of them
 * with a report callback.
 */
package com.rendavel.onlineclass.classroom.presenter;

import classroom.video.ReportCallback;

public interface ClassroomPresenter {

    void updateStudentLessonLevel(long uid, long lid, int gradeid);

    void queryUserRemark(long lessonId);

    void queryAttentionInfo(long teacherId, long lessonId);

    void feedbackProblem(long uid, long roomId, long lessonId, long teacherId, String problem, String remark);

    void reportCourseWareProblem(long lessonId, long sectionId, long issueId, long teacherId, String remark, String problem, String url, ReportCallback callback);

    void start();

    void stop();
}
