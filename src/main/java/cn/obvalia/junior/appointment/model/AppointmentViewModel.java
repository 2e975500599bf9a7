/*
 * Requests /reserve/my and publishes the result as single-class appointments through
 * appointmentLiveData. The curriculums in the response's ext section fill a course map first. Each
 * classroom entry in the ent section then becomes an Appointment carrying its course name. Nothing
 * is posted when the request fails.
 */
package cn.obvalia.junior.appointment.model;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.obvalia.base.appointment.module.Appointment;
import com.obvalia.base.appointment.module.SingleClass;
import com.obvalia.course.base.Course;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class AppointmentViewModel extends LifecycleViewModel {

    public static final int $stable = 8;

    /**
     * Raw MutableLiveData; each successful load posts a new ArrayList of Appointment.
     */
    private final MutableLiveData appointmentLiveData;

    @NotNull
    public final MutableLiveData getAppointmentLiveData() {
        return this.appointmentLiveData;
    }

    public AppointmentViewModel() {
        this.appointmentLiveData = new MutableLiveData();
    }

    public final void loadAppointmentData(@NotNull LifecycleOwner lifecycleOwner) {
        // Created per call, so every load posts a fresh list and courses from earlier responses
        // are not reused.
        HashMap<Long, Course> courseMap = new HashMap<>();
        ArrayList<Appointment> appointList = new ArrayList<>();
        new HttpRequestBuilder("/reserve/my").setLifeCycleOwner(lifecycleOwner)
                .setListener(task -> {
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        JSONObject ent = result._data.optJSONObject("ent");
                        // Reads the same result data as result._data; a missing ext or curriculums
                        // array leaves the course map empty.
                        JSONObject ext = task.m_result._data.optJSONObject("ext");
                        JSONArray curriculums = ext != null ? ext.optJSONArray("curriculums") : null;
                        if (curriculums != null) {
                            int length = curriculums.length();
                            for (int i = 0; i < length; i++) {
                                Course course = new Course().parseCourseInfo(curriculums.optJSONObject(i));
                                courseMap.put(course.getId(), course);
                            }
                        }
                        JSONArray classroomInfos = ent != null ? ent.optJSONArray("classroominfos") : null;
                        if (classroomInfos != null && classroomInfos.length() > 0) {
                            int length = classroomInfos.length();
                            for (int i = 0; i < length; i++) {
                                SingleClass singleClass = new SingleClass().parse(classroomInfos.optJSONObject(i));
                                Course course = courseMap.get(singleClass.getMCourseId());
                                // A classroom whose course is not in the map gets a null course
                                // name instead of failing.
                                singleClass.setCourseName(course != null ? course.getCourseName() : null);
                                appointList.add(new Appointment(Appointment.AppointType.kSingleClass,
                                        singleClass.getMStamp(), singleClass));
                            }
                        }
                        // postValue hands the list to observers on the main thread, so this
                        // listener may run on any thread; if several posts happen before delivery,
                        // observers see only the last.
                        appointmentLiveData.postValue(appointList);
                    }
                }).build();
    }
}
