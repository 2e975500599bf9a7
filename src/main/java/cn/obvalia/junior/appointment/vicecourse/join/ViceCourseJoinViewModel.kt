/*
 * Holds the state for joining a secondary course and fetches it over HTTP: the units a kid may
 * book, the detail of the chosen unit, and the booking of a class time. Results reach the LiveData
 * fields only when the response reports success; on failure the unit list and detail keep their
 * old values. getAvailableAppointmentViceCourse both reads and rewrites mSelectedSecId.
 * setViceCourseClassTime reads viceCourseData and mSelectedSecId, so the detail request should
 * finish before a booking is made.
 */
package cn.obvalia.junior.appointment.vicecourse.join

import androidx.lifecycle.MutableLiveData
import app.toast.ToastActivityTracker
import cn.obvalia.junior.appointment.model.AppointmentDetail
import cn.obvalia.junior.appointment.model.SelectableCourse
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

class ViceCourseJoinViewModel : LifecycleViewModel() {
    var viceCourseData = MutableLiveData<AppointmentDetail?>()
    var viceCourseUnit = MutableLiveData<ArrayList<SelectableCourse>?>()
    var mSelectedSecId = MutableLiveData<Long?>()

    fun getAvailableAppointmentUnitList(kid: Long) {
        HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/canhold/list")
            .addParam("kid", kid)
            .setListener { task ->
                task.m_result.takeIf {
                    it._succ
                }?.let {
                    viceCourseUnit.value = SelectableCourse.parse(it._data)
                }
            }.build()
    }

    fun getAvailableAppointmentViceCourse(kid: Long) {
        HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/canhold/get")
            .addParam("secid", mSelectedSecId.value)
            .addParam("kid", kid)
            .setListener { task ->
                task.m_result.takeIf {
                    it._succ
                }?.let {
                    viceCourseData.value = AppointmentDetail.parse(it._data)
                    mSelectedSecId.value = viceCourseData.value?.secid
                }
            }.build()
    }

    fun setViceCourseClassTime(time: Long?): MutableLiveData<Boolean> {
        // Each call gets a fresh LiveData that becomes true only on success; on failure an error
        // toast is shown and it never receives a value.
        val classTime = MutableLiveData<Boolean>()
        HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/hlod/time")
            .addParam("stamp", (time ?: 0L) / 1000)
            .addParam("kid", viceCourseData.value?.kid ?: 0L)
            .addParam("secid", mSelectedSecId.value ?: 0L)
            .setListener { task ->
                task.m_result.takeIf {
                    it._succ
                }?.let {
                    classTime.value = true
                } ?: run {
                    ToastActivityTracker.showLENGTH_SHORT(task.m_result.errMsg())
                }
            }.build()
        return classTime
    }
}
