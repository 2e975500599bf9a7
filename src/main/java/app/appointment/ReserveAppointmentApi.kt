/*
 * Wraps the appointment-slot requests: checking whether a slot can be booked, opening one or many
 * time stamps, closing a slot, clearing a whole day, fetching close-slot tips and switching a slot
 * between official-only and trial-only lessons. Each request method builds one HttpRequestBuilder
 * chain with its parameters, ties it to a lifecycle owner and ends with build(). Its listener
 * branches on task.m_result._succ into the caller's success or failure callback. reserveOpen and
 * reserveClose also toast a hint sent by the server on success, and post a schedule-refresh
 * EventBus message on failure. The object holds no state, so calls are independent of each other.
 */
package app.appointment

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import callback.ResultCallback
import callback.VoidCallback
import app.toast.ToastActivityTracker
import com.obvalia.baselogic.constants.AppointmentEventType
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.velraria.utils.EventMessage
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 预约课时相关接口
 */
object ReserveAppointmentApi {

    /**
     * Used by both reserveOpenStamps and reserveOpen; the failure message is the server's errMsg()
     * and may be null.
     */
    interface OpenReserveCallback {
        fun onOpenReserveSuccess()
        fun onOpenReserveFailed(msg: String?)
    }

    /**
     * Used by reserveClose and also by reserveChange, which reports its own success and failure
     * through these same two methods.
     */
    interface CloseReserveCallback {
        fun onCloseReserveSuccess()
        fun onCloseReserveFailed(msg: String?)
    }

    /**
     * 检查是否可以预约课程
     * @param context 生命周期管理
     * @param stamp 时间戳
     */
    fun checkFixAppointment(context: Context?,
                            teaId: Long,
                            stamp: Long,
                            kid: Long,
                            failed: VoidCallback, success: ResultCallback) {
        // The lifecycle owner is derived from the nullable context by lifecycleOwnerHelper rather
        // than passed in directly.
        HttpRequestBuilder("/kidapi/appointment/stu/check")
                .addParam("stamp", stamp)
                .addParam("teaid", teaId)
                .addParam("kid", kid)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener { task ->
                    if (task.m_result._succ) {
                        // optJSONObject returns null when "ent" is absent, so the ResultCallback
                        // can receive null even on success.
                        success.invoke(task.m_result._data.optJSONObject("ent"))

                    } else {
                        // The failure callback gets no message, unlike the other methods, which
                        // forward errMsg().
                        failed.invoke()
                    }
                }
                .build()
    }


    /**
     * All stamps go in one request as a JSON array, so an empty list still sends a request with
     * "stamps": [].
     */
    fun reserveOpenStamps(activity: LifecycleOwner?, stamps: ArrayList<Long>, roll: Int, onlyOfficial: Boolean, callback: OpenReserveCallback?) {
        val data = JSONObject()
        val array = JSONArray()
        // If any put throws, the exception is only printed and the request still goes out with the
        // fields added before it.
        try {
            for (stamp in stamps) {
                array.put(stamp)
            }
            data.put("stamps", array)
            data.put("roll", roll)
            data.put("onlyofficial", onlyOfficial)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        HttpRequestBuilder("/reserve/list/open")
                .addParams(data)
                .setLifeCycleOwner(activity)
                .setListener { task ->
                    if (task.m_result._succ) {
                        // The callback is optional; with null the response is ignored.
                        if (callback != null) {
                            callback.onOpenReserveSuccess()
                        }
                    } else {
                        if (callback != null) {
                            callback.onOpenReserveFailed(task.m_result.errMsg())
                        }
                    }
                }
                .build()
    }

    /**
     * 一键清理当天可预约时间点
     */
    fun clearCurrentDayAppointmentTime(context: LifecycleOwner?,
                                       dayBegin: Long,
                                       reasonType: String,
                                       reason: String,
                                       callback: ClearTimeCallback?) {
        // Clears every bookable point of the day that starts at dayBegin, sending the reason type
        // and text along with it.
        HttpRequestBuilder("/reserve/cleartable/day")
                .addParam("daybegin", dayBegin)
                .addParam("reasontype", reasonType)
                .addParam("reason", reason)
                .setLifeCycleOwner(context)
                .setListener {
                    // Delegates to onClearTimeResponse so the response handling lives in one
                    // place.
                    onClearTimeResponse(callback, it)
                }
                .build()
    }

    /**
     * JvmStatic exposes this as a static method, so Java code can call it without going through
     * the object instance.
     */
    @JvmStatic
    fun onClearTimeResponse(callback: ClearTimeCallback?, task: HttpTask) {
        if (task.m_result._succ) {
            // Success is always reported with isFinish = true; no other value is ever passed.
            callback?.onSuccess(true)
        } else {
            callback?.onFailure(task.m_result.errMsg())
        }
    }

    interface ClearTimeCallback {
        fun onSuccess(isFinish: Boolean)
        fun onFailure(msg: String?)
    }

    /**
     * 增加可预约的时间点
     */
    fun reserveOpen(context: Context?, stamp: Long, roll: Int, onlyOfficial: Boolean, callback: OpenReserveCallback?) {
        HttpRequestBuilder("/reserve/open")
                .addParam("stamp", stamp)
                .addParam("roll", roll)
                .addParam("onlyofficial", onlyOfficial)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener {
                    if (it.m_result._succ) {
                        // The ?. chain yields null if _data, "ent" or "toast" is missing;
                        // TextUtils.isEmpty treats both null and "" as empty, so no toast is shown
                        // in those cases.
                        val strHint = it.m_result._data?.optJSONObject("ent")?.optString("toast")
                        if (!TextUtils.isEmpty(strHint)) {
                            ToastActivityTracker.showLENGTH_SHORT(strHint)
                        }
                        // The toast is shown before the callback, so a caller that finishes the
                        // screen in its callback still gets the hint.
                        callback?.onOpenReserveSuccess()
                    } else {
                        // 打开可预约时间失败
                        // 打开失败需要重新刷新列表页的数据
                        EventBus.getDefault().post(EventMessage(AppointmentEventType.kScheduleRefresh))
                        callback?.onOpenReserveFailed(it.m_result.errMsg())
                    }
                }
                .build()
    }

    /**
     * 关闭被占用或者的可预约时间点
     */
    fun reserveClose(context: Context?,
                     stamp: Long,
                     roll: Int,
                     reasonType: String,
                     reason: String,
                     callback: CloseReserveCallback?) {
        // Parameters go in one JSONObject here, while reserveOpen adds them one by one with
        // addParam.
        val params = JSONObject()
        try {
            params.put("stamp", stamp)
            params.put("roll", roll)
            params.put("reasontype", reasonType)
            params.put("reason", reason)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Follows the same pattern as reserveOpen: toast the hint on success, ask the schedule to
        // refresh on failure.
        HttpRequestBuilder("/reserve/close")
                .addParams(params)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener {
                    if (it.m_result._succ) {
                        val strHint = it.m_result._data?.optJSONObject("ent")?.optString("toast")
                        if (!TextUtils.isEmpty(strHint)) {
                            ToastActivityTracker.showLENGTH_SHORT(strHint)
                        }
                        callback?.onCloseReserveSuccess()

                    } else {
                        // The refresh event is posted before the callback, so list screens reload
                        // the slot state even when callback is null.
                        EventBus.getDefault().post(EventMessage(AppointmentEventType.kScheduleRefresh))
                        callback?.onCloseReserveFailed(it.m_result.errMsg())
                    }
                }
                .build()
    }


    /**
     * 获取关闭时段的提示信息
     * @param context 生命周期管理七
     * @param stamp 时间戳
     * @param roll 课程
     * @param fetchTip 回调
     */
    fun getSlotCloseTip(context: Context?, stamp: Long, roll: Int, fetchTip: (Int, Int, Int) -> Unit) {
        HttpRequestBuilder("/reserve/time/close/tips")
                .addParam("stamp", stamp)
                .addParam("roll", roll)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener {
                    if (it.m_result._succ) {
                        // Reads leftchance from "ent", and reducechance and reducescore from
                        // tipinfos under the roll number as a string key. For example, roll = 3
                        // reads tipinfos["3"].
                        val tipInfo = it.m_result._data.optJSONObject("ent")
                        // A missing object or key falls back to 0 through optInt or the elvis
                        // default.
                        val leftChance = tipInfo?.optInt("leftchance") ?: 0
                        val updateInfo = tipInfo?.optJSONObject("tipinfos")?.optJSONObject(roll.toString())
                        val reduceChance = updateInfo?.optInt("reducechance") ?: 0
                        val reduceScore = updateInfo?.optInt("reducescore") ?: 0
                        fetchTip.invoke(leftChance, reduceChance, reduceScore)
                    } else {
                        // On failure the callback gets (0, 0, 0), which the caller cannot tell
                        // apart from a successful reply that has all counts at zero.
                        fetchTip.invoke(0, 0, 0)
                    }
                }
                .build()
    }

    /**
     * 检查老师这个时间段的改变将发生什么样的改变
     *
     * @param context         content
     * @param stamp           时间时间戳
     * @param roll            对应教材
     * @param onlyOfficial true 只开正式课， false 只开体验课
     * @param callback        回调
     */
    fun reserveChange(context: Context?,
                      stamp: Long,
                      roll: Int,
                      onlyOfficial: Boolean,
                      callback: CloseReserveCallback?) {
        // Unlike reserveOpen and reserveClose, this neither shows a toast nor posts a refresh
        // event.
        HttpRequestBuilder("/reserve/chg/official")
                .addParam("stamp", stamp)
                .addParam("roll", roll)
                .addParam("onlyofficial", onlyOfficial)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(context))
                .setListener {
                    if (it.m_result._succ) {
                        callback?.onCloseReserveSuccess()
                    } else {
                        callback?.onCloseReserveFailed(it.m_result.errMsg())
                    }
                }
                .build()
    }
}
