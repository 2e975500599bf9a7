package app.appointment;

import com.obvalia.network.HttpTask;

/**
 * Forwards every finished request to ReserveAppointmentApi, whether it succeeded or failed.
 */
public final class AppointmentTaskListener implements
        HttpTask.TaskListener {

    private final ReserveAppointmentApi.ClearTimeCallback callback;

    // The callback is kept and handed on with the response.
    public AppointmentTaskListener(ReserveAppointmentApi.ClearTimeCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onTaskFinish(HttpTask task) {
        ReserveAppointmentApi.onClearTimeResponse(callback, task);
    }
}
