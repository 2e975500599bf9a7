package app.appointment;

import com.obvalia.network.HttpTask;

/**
 * Forwards every finished request to ReserveAppointmentApi, whether it succeeded or failed.
 */
public final class AppointmentTaskListener implements
        HttpTask.TaskListener {

    // The callback is not kept; the response is handed on without one.
    public AppointmentTaskListener(ReserveAppointmentApi.ClearTimeCallback callback) {
    }

    @Override
    public final void onTaskFinish(HttpTask task) {
        ReserveAppointmentApi.onClearTimeResponse(null, task);
    }
}
