package com.jalroria.classroom.leave;

import com.obvalia.network.HttpTask;

/**
 * Sends every finished poster request to LeaveClassroomApi.handlePosterResponse with the listener
 * it was built with.
 */
public final class TaskFinishListener implements HttpTask.TaskListener {
    private final LeaveClassroomApi.PosterListener mPosterListener;

    public TaskFinishListener(LeaveClassroomApi.PosterListener posterListener) {
        mPosterListener = posterListener;
    }

    @Override
    public final void onTaskFinish(HttpTask httpTask) {
        LeaveClassroomApi.handlePosterResponse(mPosterListener, httpTask);
    }
}
