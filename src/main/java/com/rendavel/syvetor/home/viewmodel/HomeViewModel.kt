/*
 * Drives the home screen. It receives the user's appointments through its AppointmentQuery
 * listener, keeps the first two and publishes them as home cards. It also keeps a copy sorted by
 * start time, from which it reports the next class time. Online config supplies the introduce link
 * data, the help URL, the live mode flag and a course level alias map that is parsed at
 * construction. A companion helper sends a tapped function item to a web page or an app route, and
 * other methods run the reading pre-check, the log upload and the logout cleanup.
 */
package com.rendavel.syvetor.home.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import appointlist.AppointmentListListener
import cn.cydevex.ui.widget.ProgressHUD
import cn.rendavel.util.AppContextHolder
import cn.obvalia.junior.appointment.model.AppointmentQuery
import com.alvevel.business.util.onlineconfig.OnlineConfigManager
import com.obvalia.router.Router
import com.weldalor.utils.ClassroomStateMgr
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.utils.DataStore
import com.rendavel.syvetor.home.model.FunctionItem
import com.rendavel.syvetor.home.model.PreReadingCheck
import com.rendavel.syvetor.reading.ReadingListActivity
import com.rendavel.syvetor.web.helper.WebManager
import com.rendavel.rtc_base.manage.RtcConstants
import com.rendavel.rtc_base.manage.SdkLogUploader
import com.obvalia.base.appointment.module.Appointment
import app.classroom2.ClassroomApi
import syvetor.data.ClassroomHome
import syvetor.data.IntroduceData
import org.json.JSONObject
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import course.CourseRecord

class HomeViewModel(application: Application) : AndroidViewModel(application), AppointmentListListener {

    var homeCardInfoLiveData = MutableLiveData<List<Appointment>?>()

    val introduceDataLiveData = MutableLiveData<IntroduceData?>()

    /**
     * Holds at most two appointments, copied from the head of each list that arrives.
     */
    private var juniorList = ArrayList<Appointment>() //日常课表和小班课

    /**
     * Registered with this ViewModel as its listener in init, so its results come back through
     * onGetAppointmentListData.
     */
    var appointmentList = AppointmentQuery("/reserve/my")
    /**
     * The up-to-two juniorList entries, sorted by start time; getNextClassStartTime reads from it.
     */
    private var sortDataList = ArrayList<CourseRecord>()

    init {


        appointmentList.setOnGetAppointmentList(this)
        // courseLevelAliasMap is a companion field, so each construction replaces the one value
        // shared by every instance.
        val config = OnlineConfigManager.getInstance().getString("course_level_alias_map")
        try {
            courseLevelAliasMap =
                JSONObject(
                    config
                )
        } catch (e: Throwable) {
            // an invalid config leaves the map unchanged
        }
    }

    /**
     * Orders appointments by ascending startTime.
     */
    private class AppointmentStartTimeComparator : Comparator<Appointment> {
        override fun compare(o1: Appointment, o2: Appointment): Int {
            return o1.startTime.compareTo(o2.startTime)
        }
    }

    private fun handleJuniorAndSmallClassData() {
        sortDataList.clear()
        if (juniorList.isNotEmpty()) {
            // Sorting and then taking two keeps the earliest entries, for example start times 900
            // and 600 give [600, 900].
            val sortList = juniorList.sortedWith(AppointmentStartTimeComparator()).take(2)
            sortDataList.addAll(sortList)
        }
        // Publishes juniorList itself, in the order it was received rather than sorted, and uses
        // setValue, so this must run on the main thread.
        homeCardInfoLiveData.value = juniorList
    }

    fun isCheckDevice(): Boolean {
        val context: Context = AppContextHolder.getContext()
        return DataStore.getBoolean(context, "has_device_check")
    }

    /**
     * With two or more sorted entries it returns the second one's start: scheduleInfo.startTS for
     * a ClassroomHome or startTime for an Appointment. With exactly one entry, only a
     * ClassroomHome yields a value, its nextScheduleInfo.startTS. Every other case gives 0. For
     * example, Appointments sorted as [600, 900] give 900.
     */
    fun getNextClassStartTime(): Long {
        return when {
            sortDataList.size > 1 -> {
                when (val second = sortDataList[1]) {
                    is ClassroomHome -> {
                        second.scheduleInfo?.startTS ?: 0
                    }
                    is Appointment -> {
                        second.startTime
                    }
                    else -> {
                        0L
                    }
                }
            }
            sortDataList.size == 1 -> {
                when (val first = sortDataList[0]) {
                    is ClassroomHome -> {
                        first.nextScheduleInfo?.startTS ?: 0
                    }
                    else -> {
                        0L
                    }
                }
            }
            else -> {
                0L
            }
        }
    }

    /**
     * Copies at most the first two items, then rebuilds the sorted copy and publishes again; an
     * empty list clears both and publishes an empty list.
     */
    override fun onGetAppointmentListData(list: List<Appointment>) {
        juniorList.clear()
        if (list.isNotEmpty()) {
            juniorList.add(list[0])
            if (list.size > 1) {
                juniorList.add(list[1])
            }
        }
        handleJuniorAndSmallClassData()
    }


    companion object {

        /**
         * Does nothing when access is null. A false status shows the access toast. A true status
         * shows a progress HUD and then opens the router according to its action, while other
         * actions open nothing.
         */
        fun handleClickFunctionEvent(activity: Activity, functionItem: FunctionItem) {
            functionItem.access?.let { access ->
                if (access.status) {
                    ProgressHUD.showProgressHUB(activity)
                    if (functionItem.routerConf?.action == "h5_link") {
                        functionItem.routerConf?.router?.let { url ->
                            var tempUrl = URLDecoder.decode(url, "utf-8");
                            WebManager.openRouterWeb(activity, tempUrl)
                        }
                    } else if (functionItem.routerConf?.action == "app_link") {
                        functionItem.routerConf?.router?.let { router ->
                            val sb = StringBuilder(router)
                            // Adds room_name as the first or as an extra query parameter, for
                            // example "a/b" becomes "a/b?room_name=X" and "a?x=1" becomes
                            // "a?x=1&room_name=X"; the whole URL is decoded afterwards.
                            if (router.contains("?")) {
                                sb.append("&room_name=${functionItem.lectureName}")
                            } else {
                                sb.append("?room_name=${functionItem.lectureName}")
                            }
                            Router.instance()
                                .openUrl(activity, URLDecoder.decode(sb.toString(), "utf-8"))
                        }
                    }
                } else {
                    ToastManager.showLENGTH_SHORT(access.toast)
                }
            }
        }

        /**
         * Shared by all instances; it stays null until a construction parses a valid config.
         */
        var courseLevelAliasMap: JSONObject? = null
    }

    fun clearLocalOnLogout() {
        ClassroomStateMgr.clear()
    }

    fun parseIntroduceLink() {
        // Runs on Dispatchers.Default, so the result is sent with postValue. A blank config or any
        // parse error posts null, and a missing key becomes an empty string.
        viewModelScope.launch(Dispatchers.Default) {
            val json = OnlineConfigManager.getInstance().getString("main_page_link_android")
            val data = kotlin.runCatching {
                if (!json.isNullOrBlank()) {
                    val jsonObject = JSONObject(json)
                    val icon = jsonObject.optString("icon", "")
                    val title = jsonObject.optString("title", "")
                    val url = jsonObject.optString("url", "")
                    val version = jsonObject.optString("version", "")
                    IntroduceData(
                        icon,
                        title,
                        url,
                        version
                    )
                } else {
                    null
                }
            }.getOrNull()
            introduceDataLiveData.postValue(data)
        }
    }

    fun preCheckExtendReading(activity: Activity) {
        ClassroomApi.preCheckReading(object : HttpCallback.SimpleHttpCallback<PreReadingCheck>() {
            override fun onResponse(result: PreReadingCheck?) {
                super.onResponse(result)
                // Opens ReadingListActivity only when the check returns a result, which is passed
                // as a Parcelable inside a bundle under activity_extra; a null result does
                // nothing.
                if (result != null) {
                    val b = Bundle()
                    b.putParcelable(
                        "activity_extra_params_key", result
                    )
                    val intent = Intent(activity, ReadingListActivity::class.java)
                    intent.putExtra("activity_extra", b)
                    activity.startActivity(intent)
                }
            }
        })
    }

    fun setHelpUrl() {
        viewModelScope.launch {
            // Overwrites global static values; live mode is on only when agora_live_mode is
            // exactly "1".
            WebManager.CENTER_HELP_URL = OnlineConfigManager.getInstance().getString("help_web")
            RtcConstants.USE_AGRO_LIVE_MODEL =
                OnlineConfigManager.getInstance().getString("agora_live_mode") == "1"
        }
    }

    fun uploadLog(logPath: String, callback: () -> Unit) {
        viewModelScope.launch {
            SdkLogUploader.uploadSdkLog(logPath) {
                // The upload completion switches back to the main dispatcher so that callback can
                // touch the UI; it runs only while viewModelScope is still active.
                viewModelScope.launch(Dispatchers.Main) {
                    callback.invoke()
                }
            }
        }
    }
}
