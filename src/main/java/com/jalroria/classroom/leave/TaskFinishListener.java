package com.jalroria.classroom.leave;

import com.obvalia.network.HttpTask;

/**
 * Sends every finished poster request to LeaveClassroomApi.handlePosterResponse with a null
 * listener.
 */
public final class TaskFinishListener implements HttpTask.TaskListener {
    public TaskFinishListener(LeaveClassroomApi.PosterListener posterListener) {
    }

    @Override
    public final void onTaskFinish(HttpTask httpTask) {
        LeaveClassroomApi.handlePosterResponse(null, httpTask);
    }
}
