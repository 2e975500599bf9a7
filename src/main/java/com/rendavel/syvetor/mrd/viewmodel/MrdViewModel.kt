/*
 * Loads the course list into LiveData and handles what the player needs when the screen pauses or
 * a lecture is picked. On pause, and only while MrdMediaPlayHelper reports playing, it starts a
 * notification service titled with the lecture name and reports an analytics event. On a lecture
 * click it posts an updated title over EventBus and saves the resource id under the key
 * MrdFragmentViewModel reads to restore playback. storeInitMrdInfo saves the fragment index that
 * the same restore reads.
 */
package com.rendavel.syvetor.mrd.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.weldalor.utils.PreferenceUtils
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.utils.AppConstants
import com.rendavel.syvetor.mrd.module.MediaNotifyEntity
import com.rendavel.syvetor.mrd.module.MrdCourseListResponse
import com.obvalia.data.EventReporter
import com.velraria.utils.AppContextHolder
import org.greenrobot.eventbus.EventBus
import mrd.MrdClickEvent
import app.mrd.player.MrdMediaPlayHelper
import app.allevik.AlleVikApi
import lecture.MrdLecture
import notification.NotifyServiceManager

class MrdViewModel(application: Application) : AndroidViewModel(application) {

    val mrdCourseListResponseLiveData = MutableLiveData<MrdCourseListResponse?>()

    init {
        // Resets the shared previous click and fragment indices each time this ViewModel is
        // created, before any restore sets them again.
        AppConstants.setPreMrdClickIndex(0)
        AppConstants.setPreMrdFragmentIndex(0)
    }

    fun getMrdCourseList() {
        AlleVikApi.getCourseList(object :
            HttpCallback.SimpleHttpCallback<MrdCourseListResponse>() {
            override fun onResponse(result: MrdCourseListResponse?) {
                super.onResponse(result)
                mrdCourseListResponseLiveData.value = result
            }
        })
    }

    fun handlePauseEvent(activity: Activity) {
        if (MrdMediaPlayHelper.getInstance().isPlaying()) {
            val mediaNotifyEntity =
                MediaNotifyEntity()
            mediaNotifyEntity.name = MrdMediaPlayHelper.getInstance().getLectureName()

            // The notification service is created only while audio is playing, so pausing while
            // nothing plays creates no notification.
            NotifyServiceManager.createNotifyService(
                activity,
                mediaNotifyEntity
            )
            val map = HashMap<String, String>()
            map["mediaNotifyEntity"] = mediaNotifyEntity.toString()
            EventReporter.reportEvent(
                AppContextHolder.getContext(),
                "MrdActivityPauseEvent",
                "\u78e8\u8033\u6735\u521b\u5efa\u524d\u53f0\u901a\u77e5",
                map
            )
        }
    }

    private fun updateServiceTitle() {
        val mediaNotifyEntity = MediaNotifyEntity()
        mediaNotifyEntity.name = MrdMediaPlayHelper.getInstance().getLectureName()
        // Posts a new MediaNotifyEntity rather than calling the service, so any EventBus
        // subscriber can update the shown title.
        EventBus.getDefault().post(mediaNotifyEntity)
    }

    fun handleUserLecturesClick(lecture: MrdLecture) {
        updateServiceTitle()
        val mediaResource = lecture.mediaResource
        // If mediaResource is null, null is stored, and the restore then finds nothing to match.
        PreferenceUtils.putString("mrd_playing_lecture_id_v1", mediaResource?.resourceId)
    }

    fun storeInitMrdInfo(mrdClickEvent: MrdClickEvent) {
        PreferenceUtils.putInt("mrd_playing_fragment_index", mrdClickEvent.fragmentIndex)
    }

}
