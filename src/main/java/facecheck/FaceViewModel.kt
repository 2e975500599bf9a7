package facecheck

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.monitor2.FaceTestConfig
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import com.rendavel.classroom.base.helper.ClassroomHelper

/** Face-presence checks in the classroom: the server's check settings and the state reports. */
class FaceViewModel : LifecycleViewModel() {

    /** Posts the settings once they arrive; a failed request posts nothing. */
    fun fetchFaceTestConfig(): LiveData<FaceTestConfig> {
        val config = MutableLiveData<FaceTestConfig>()
        HttpRequestBuilder("/kidapi/classroom/face/test/config")
            .addParam("roomid", ClassroomHelper.sCurrentRoomId)
            .setLifeCycleOwner(lifeCycleOwner)
            .setListener { task ->
                val ent = task.m_result._data?.optJSONObject("ent")
                if (task.m_result._succ && ent != null) {
                    config.postValue(FaceTestConfig(ent.optBoolean("report"), ent.optInt("interval"), ent.optLong("starttime")))
                }
            }.build()
        return config
    }

    /** 1 when a face was seen since the last report, 0 when none was. */
    fun reportFaceState(state: Int) {
        HttpRequestBuilder("/kidapi/classroom/face/state/report")
            .addParam("roomid", ClassroomHelper.sCurrentRoomId)
            .addParam("lessonid", ClassroomHelper.sCurrentLessonId)
            .addParam("state", state)
            .build()
    }
}
