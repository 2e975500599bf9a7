/*
 * Sends three lesson-cancellation requests and publishes each parsed server reply through its own
 * LiveData field for observers. The preview request reads tip texts, a remaining count and a list
 * of cancel reasons into cancelSingleClassReasons. The cancel request sends stamp, tryst,
 * reasontype and lessonid, keys that match the preview's "tryst" and reason entries. It turns the
 * returned weekly schedule into display text through getFidexAppointmentTime and getWeekDay and
 * posts it to cancelSingleClass. The fixed-lesson request posts only a boolean. Every failure
 * shows the server's error message as a toast, but only the preview request also posts null.
 */
package cancelappointment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.toast.ToastActivityTracker

import cn.cydevex.util.JuniorHelper
import cn.obvalia.junior.appointment.model.CancelReason
import cn.obvalia.junior.appointment.model.GuideCancelFixedClass
import cn.obvalia.junior.appointment.model.TryCancelSingleClass
import cn.obvalia.junior.appointment.StringResourceIds

import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel

import org.json.JSONException
import org.json.JSONObject

class CancelAppointmentViewModel : LifecycleViewModel() {

    /**
     * Holds ent.result from the fixed-lesson request: null when the reply has no "ent" object,
     * false when "result" is missing. A failed request posts nothing here.
     */
    val cancelViceCourse = MutableLiveData<Boolean>()

    /**
     * Observers must handle null, which is posted whenever the preview request fails.
     */
    val cancelSingleClassReasons = MutableLiveData<TryCancelSingleClass>()

    /**
     * Gets null when the reply has no "schedule" object; a failed request posts nothing.
     */
    val cancelSingleClass = MutableLiveData<GuideCancelFixedClass>()

    /**
     * 取消固定课
     *
     * @param lifecycleOwner 生命周期
     * @param stamp 固定课的stamp
     * @param reason 取消原因
     */
    fun cancelViceCourseAppointment(lifecycleOwner: LifecycleOwner?, stamp: Long, reason: String) {
        // Parameters are added one by one here, while the other two requests pass a JSONObject
        // through addParams.
        HttpRequestBuilder("/kidapi/ugc/curriculm/record/lesson/cancel/time")
            .addParam(STAMP, stamp)
            .addParam(REASON, reason)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener { task ->
                if (task.m_result._succ) {
                    val ent = task.m_result._data.optJSONObject("ent")
                    // postValue delivers on the main thread, so a later postValue before delivery
                    // replaces this value.
                    cancelViceCourse.postValue(ent?.optBoolean("result"))
                } else {
                    // On failure observers get no signal; only the toast reports it.
                    ToastActivityTracker.showLENGTH_SHORT(task.m_result.errMsg())
                }
            }.build()

    }

    /**
     * 尝试取消一节课
     *
     * @param lifecycleOwner 生命周期
     * @param stamp 正式课的stamp
     */
    fun cancelSingleClassAppointmentTip(lifecycleOwner: LifecycleOwner?, stamp: Long) {
        val params = JSONObject().apply {
            put(STAMP, stamp)
        }
        HttpRequestBuilder("/ugc/curriculum/classroom/cancel/time/try")
            .addParams(params)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener { task ->
                if (task.m_result._succ) {
                    // Falls back to the top-level data object when the reply has no "ent" wrapper,
                    // so both reply shapes parse the same way.
                    val ent = task.m_result._data.optJSONObject("ent")
                        ?: task.m_result._data

                    // optString returns "" for a missing key and optInt returns 0, so absent
                    // fields become empty text or a count of 0 rather than null.
                    val tip = ent?.optString("tip") ?: ""
                    val alert = ent?.optString("autoholdalert") ?: ""
                    val remainCancelCount = ent?.optInt("tryst") ?: 0
                    val showReasons = ent?.optJSONArray("showreasons")
                    // Reasons keep the server's order; the list stays empty when "showreasons" is
                    // absent.
                    val reasons = arrayListOf<CancelReason>()
                    showReasons?.let {
                        for (i in 0 until it.length()) {
                            val jsonReason = it.optJSONObject(i)
                            val reasonType = jsonReason.optInt(REASONTYPE)
                            val showReason = jsonReason.optString("showreason")
                            reasons.add(CancelReason(reasonType, showReason))
                        }
                    }
                    val title = ent?.optString("kid_title") ?: ""
                    val lessonTip = ent?.optString("lesson_tip") ?: ""
                    val lessonAlert = ent?.optString("lesson_alert") ?: ""
                    cancelSingleClassReasons.postValue(
                        TryCancelSingleClass(
                            tip,
                            alert,
                            remainCancelCount,
                            reasons,
                            title,
                            lessonTip,
                            lessonAlert
                        )
                    )
                } else {
                    // Uses a long toast and posts null, unlike the other two failure branches.
                    ToastActivityTracker.showLENGTH_LONG(task.m_result.errMsg())
                    cancelSingleClassReasons.postValue(null)
                }
            }
            .build()
    }

    /**
     * 取消一节课
     *
     * @param lifecycleOwner 生命周期
     * @param stamp 正式课的stamp
     * @param lessonId 正式课的lessonID
     * @param tryst 剩余可取消次数
     * @param reasonType 取消原因的类型
     */
    fun cancelSingleClassAppointment(
        lifecycleOwner: LifecycleOwner?,
        stamp: Long,
        lessonId: Long,
        tryst: Int,
        reasonType: Int
    ) {
        // A JSONException skips the remaining puts, and the request is still sent with whatever
        // keys were added; "opuser" is always the same fixed value.
        val params = JSONObject().apply {
            try {
                put(STAMP, stamp)
                put(TRYST, tryst)
                put(REASONTYPE, reasonType)
                put(LESSON_ID, lessonId)
                put("opuser", "学生取消")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        HttpRequestBuilder("/ugc/curriculum/classroom/cancel/time")
            .addParams(params)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener { task ->
                if (task.m_result._succ) {
                    // Reads "schedule" and "teaavater" from the top-level data, not from an "ent"
                    // object.
                    val schedule = task.m_result._data.optJSONObject("schedule");
                    val teaAvatar = task.m_result._data.optString("teaavater");

                    // Once schedule exists, optInt gives 0 for a missing key, so a missing "w"
                    // shows as Sunday and missing "h"/"m" as 0:00.
                    val weekDay = schedule?.optInt("w");
                    val hour = schedule?.optInt("h");
                    val minute = schedule?.optInt("m");
                    if (schedule == null || weekDay == null || hour == null || minute == null) {
                        cancelSingleClass.postValue(null);
                    } else {
                        // The third constructor argument is always an empty string.
                        val schedule = GuideCancelFixedClass(
                            getFidexAppointmentTime(weekDay, hour, minute),
                            teaAvatar,
                            ""
                        );
                        cancelSingleClass.postValue(schedule);
                    }
                } else {
                    ToastActivityTracker.showLENGTH_SHORT(task.m_result.errMsg())
                }
            }.build()
    }

    /**
     * Fills the string resource's single placeholder with the weekday name, hour and padded
     * minute.
     */
    private fun getFidexAppointmentTime(weekDay: Int, hour: Int, minute: Int): String {
        // For weekDay 1, hour 9, minute 5, the inserted text is the Monday string followed by
        // "9:05". The minute is zero-padded to two digits; the hour is not.
        val dayString: String = JuniorHelper.getContext().resources.getString(
            StringResourceIds.guide_cancel_fixed_appointment_time_prefix,
            "${getWeekDay(weekDay)} $hour:${minute.toString().padStart(2, '0')}"
        )
        return dayString
    }

    /**
     * Maps 0 to Sunday through 5 to Friday. Every other value, including 6, 7 or a negative
     * number, falls to Saturday; for example 7 gives the Saturday string.
     */
    private fun getWeekDay(weekDay: Int): String {
        return when (weekDay) {
            0 -> JuniorHelper.getContext().resources.getString(
                StringResourceIds.sunday
            )

            1 -> JuniorHelper.getContext().resources.getString(
                StringResourceIds.monday
            )

            2 -> JuniorHelper.getContext().resources.getString(
                StringResourceIds.tuesday
            )

            3 -> JuniorHelper.getContext().resources.getString(
                StringResourceIds.wednesday
            )

            4 -> JuniorHelper.getContext().resources.getString(
                StringResourceIds.thursday
            )

            5 -> JuniorHelper.getContext().resources.getString(
                StringResourceIds.friday
            )

            else -> JuniorHelper.getContext().resources.getString(
                StringResourceIds.saturday
            )
        }
    }


    /**
     * Request keys shared by the three builders; REASONTYPE is also the key read from each reason
     * entry.
     */
    companion object {
        private const val LESSON_ID = "lessonid"
        private const val STAMP = "stamp"
        private const val TRYST = "tryst"
        private const val REASONTYPE = "reasontype"
        private const val REASON = "reason"
    }

}
