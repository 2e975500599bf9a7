/*
 * Fetches a room's schedule and publishes its user list as rank data through LiveData that the UI
 * observes; null data or a null user list leaves the previous value unchanged.
 */
package com.rendavel.syvetor.classroom.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.classroom.model.RoomSchedule
import app.classroom.model.ScheduleUser
import app.classroom2.ClassroomApi
import com.rendavel.base.service.HttpCallback

class ClassRankViewModel(application: Application) : AndroidViewModel(application) {
    val rankListLiveData = MutableLiveData<List<ScheduleUser>>()

    fun getRankListData(roomId: Long) {
        ClassroomApi.getClassRoomInfo(roomId, object : HttpCallback.SimpleHttpCallback<RoomSchedule?>() {
            override fun onResponse(data: RoomSchedule?) {
                super.onResponse(data)
                data?.scheduleUserInfos?.let {
                    // Setting value rather than posting it must happen on the main thread, so this
                    // relies on the callback being delivered there.
                    rankListLiveData.value = it
                }
            }
        })
    }
}
