package appointlist;

import com.obvalia.base.appointment.module.Appointment;

import java.util.List;

/** Told the appointment list each time AppointmentQuery has loaded it. */
public interface AppointmentListListener {
    void onGetAppointmentListData(List<Appointment> list);
}
