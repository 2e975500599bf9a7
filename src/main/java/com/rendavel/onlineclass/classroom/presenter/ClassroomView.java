/*
 * Receives the presenter's results: a level-change notice, the built remark text and follow data.
 */
package com.rendavel.onlineclass.classroom.presenter;

public interface ClassroomView {
    void updateStudentLessonLevelFinished();

    void queryUserRemarkFinished(String remark);

    void queryAttentionFinished(long uid, int cn, boolean isFollow, long tid);
}
