/*
 * Runs the server calls for an AI conversation: fetch an RTC app id, start a conversation to get
 * room credentials, and stop it. getRtcAppId must succeed before startConversation, because the
 * stored rtcAppId is sent as a parameter and parsed into RoomData. startConversation publishes
 * RoomData through roomData, and stopConversation reads its taskId back and reports the outcome
 * through exitRoom.
 */
package talk.aichat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.room.RoomData
import app.toast.ToastActivityTracker
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import callback.VoidCallback

@Suppress("UNCHECKED_CAST")
class AiChatViewModel : LifecycleViewModel() {
    private val _RoomData = MutableLiveData<RoomData>()
    val roomData: LiveData<RoomData> = _RoomData

    private val _ExitRoom = MutableLiveData<Boolean>()
    val exitRoom: LiveData<Boolean> = _ExitRoom

    /**
     * Shared by all three requests. It is empty until getRtcAppId succeeds, and becomes "0" when
     * the response has no "ent" object.
     */
    private var rtcAppId = ""

    fun getRtcAppId(
        kid: Long,
        callback: VoidCallback
    ) {
        HttpRequestBuilder("/aichatapi/aichat/ai/conversation/appid/get")
            .addParam("kid", kid)
            .setListener { task: HttpTask ->
                if (task.m_result._succ) {
                    val data = task.m_result._data.optJSONObject("ent")
                    rtcAppId = data?.optString("rtc_app_id") ?: "0"
                    callback.invoke()
                } else {
                    // On failure the callback is not invoked; only a long toast with the server's
                    // message appears.
                    ToastActivityTracker.showLENGTH_LONG(task.m_result.errMsg())
                }
            }.build()
    }

    fun startConversation(
        scene: Int,
        lessonId: String,
        sectionId: String,
        toRoleId: Int
    ) {
        HttpRequestBuilder("/aichatapi/aichat/ai/conversation/start")
            .addParam("sdk_app_id", rtcAppId)
            .addParam("conversation_id", lessonId)
            .addParam("secid", sectionId)
            .addParam("to_role_id", toRoleId)
            .addParam("scene", scene)
            .setListener { task: HttpTask ->
                if (task.m_result._succ) {
                    val data = task.m_result._data.optJSONObject("ent")
                    data?.let {
                        // The id is sent to the server as a string, but RoomData takes it as an
                        // Int.
                        val sdkAppId = rtcAppId.toInt()
                        val userId = it.optString("user_id")
                        val taskId = it.optString("task_id")
                        val roomId = it.optString("room_id_str")
                        val userSig = it.optString("user_sig")

                        // postValue can be called from any thread, and observers receive the value
                        // on the main thread. If the request fails, nothing is posted.
                        _RoomData.postValue(RoomData(sdkAppId, userId, userSig, roomId, taskId))
                    }
                }
            }.build()
    }

    fun stopConversation() {
        HttpRequestBuilder("/aichatapi/aichat/ai/conversation/stop")
            .addParam("sdk_app_id", rtcAppId)
            .apply {
                // Uses the task id from the last posted RoomData, or an empty string if no
                // conversation has been started yet.
                val taskId = roomData.value?.taskId ?: ""
                this.addParam("task_id", taskId)
            }
            .setListener { task: HttpTask ->
                if (task.m_result._succ) {
                    // Both outcomes are posted, so observers of exitRoom can react to a failed
                    // stop too.
                    _ExitRoom.postValue(true)
                } else {
                    _ExitRoom.postValue(false)
                }
            }.build()
    }
}
