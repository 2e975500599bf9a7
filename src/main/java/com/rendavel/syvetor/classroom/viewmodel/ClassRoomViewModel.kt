/*
 * Backs the classroom screen: it turns picked or captured photos into Base64 and returns them
 * through the web bridge's photo callback, uploads answers, and runs repeating reporters for
 * device usage and network state. An RTC listener, registered in onActivityCreate and removed in
 * release, records the latest send quality read by the network report and counts consecutive stats
 * reports with zero users. release also cancels the repeating tasks by their tags and clears the
 * upload flag so uploadNetWorkState can start again.
 */
package com.rendavel.syvetor.classroom.viewmodel

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.classroom.model.QuestionAnswer
import app.classroom3.ClassroomReporter
import app.net.server.ServerApi
import app.paging.StudentSubmitResult
import app.rtc.RtcEngineEventListener
import app.rtc.RtcEventDispatcher
import com.alvevel.base.utils.CountDownUtils
import com.obvalia.account.AccountImpl as AccountManager
import com.app.log.JsonMap as LogParams
import com.app.log.TKLogReporter
import app.media2.BitmapUtil
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.utils.PreferencesUtils
import com.rendavel.base.utils.SystemStatus
import com.rendavel.syvetor.classroom.bridge.ClassRoomWebBridge
import com.rendavel.rtc_base.manage.RtcConstants
import io.agora.rtc2.IRtcEngineEventHandler
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClassRoomViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Makes uploadNetWorkState post its repeating report only once until release resets it.
     */
    private var hasStartUpload = false
    private var netWorkState = 0                    //声网网络状态
    /**
     * Invoked when four consecutive RTC stats reports show zero users.
     */
    var onRtcStatsCallBack: (() -> Unit)? = null

    /**
     * Counts consecutive zero-user stats reports; reset by any non-zero report or after the
     * callback fires.
     */
    private var rtcStatsRepeatCount = 0


    // 将声网的网络质量值反向映射为上报用的网络状态值
    private fun changeAgroNetStateToRendavel(): Int {
        // Example: quality 1 becomes 5, 5 becomes 1 and 3 stays 3; 0 and any value outside 1..5
        // map to 0.
        return when (netWorkState) {
            1 -> 5

            2 -> 4

            3 -> 3

            4 -> 2

            5 -> 1
            else -> 0
        }
    }


    /**
     * Joins with commas and no trailing comma, e.g. [A, B, C] gives "A,B,C"; an empty list gives
     * an empty string.
     */
    fun getAnswerPadAnswerStr(dataList: List<String>): String {
        val sb = StringBuilder()
        dataList.forEachIndexed(action = { index, s ->
            sb.append(s)
            if (index != dataList.size - 1) {
                sb.append(",")
            }
        })
        return sb.toString()
    }


    //点击了相册
    fun handleAlbumCallback(
        activity: Activity,
        readingCampWebRegister: ClassRoomWebBridge,
        path: String?
    ) {
        // Runs on the IO dispatcher because decoding and encoding the image is blocking work; a
        // null path or any exception sends type 0 with empty data, success sends type 2.
        viewModelScope.launch(Dispatchers.IO) {
            if (path == null) {
                val params = LogParams()
                params.set("type", 0)
                params.set("data", "")
                readingCampWebRegister.photoCallback?.success(params)
                return@launch
            }
            try {
                // If the activity is finishing or destroyed nothing is sent, so the web side
                // receives no callback in that case.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val photoUri = Uri.fromFile(File(path))
                    val stream = activity.contentResolver.openInputStream(photoUri)
                    // The stream is closed by use after decoding; the bitmap is turned into bytes
                    // and encoded with DEFAULT flags, which wrap the output across lines.
                    val base64 = Base64.encodeToString(
                        BitmapUtil.bmpToByteArray(
                            stream.use { BitmapFactory.decodeStream(it) }
                        ), Base64.DEFAULT
                    )
                    val params = LogParams()
                    params.set("type", 2)
                    params.set("data", base64)
                    readingCampWebRegister.photoCallback?.success(params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val params = LogParams()
                params.set("type", 0)
                params.set("data", "")
                readingCampWebRegister.photoCallback?.success(params)
            }
        }
    }


    //点击了拍照
    fun handleTakePhotoCallback(
        activity: Activity,
        readingCampWebRegister: ClassRoomWebBridge
    ) {
        // Same flow as the album handler, but it reads the bridge's imageFile and reports type 1;
        // any exception is reported as type 0 with empty data.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val base64 = Base64.encodeToString(
                        BitmapUtil.bmpToByteArray(
                            BitmapFactory.decodeFile(readingCampWebRegister.imageFile?.absolutePath)
                        ), Base64.DEFAULT
                    )
                    val params = LogParams()
                    params.set("type", 1)
                    params.set("data", base64)
                    readingCampWebRegister.photoCallback?.success(params)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val params = LogParams()
                params.set("type", 0)
                params.set("data", "")
                readingCampWebRegister.photoCallback?.success(params)
            }
        }
    }


    fun onActivityCreate() {
        // Pairs with release, which unregisters this same listener instance.
        RtcEventDispatcher.registerUserRtcEngineEventHandler(iRtcEngineEventHandler)
    }

    fun onUserLeaveRoom(roomId: Long) {
        // A room id of 0 is treated as absent, and nothing is reported.
        if (roomId != 0L) {
            ClassroomReporter.userLeaveRoom(roomId)
        }
    }

    fun startCheckDeviceUsage() {
        // Posts a repeating task tagged DEVICE_USAGE with 2,000 × 5 = 10,000 ms as its delay;
        // release cancels it by the same tag.
        CountDownUtils.postRepeatDelayRunnable({
            val params = LogParams()
            params.set("DEVICE_USAGE", SystemStatus.getSystemStatusInfo())
            params.set("curUserID", AccountManager.instance().getUserId())
            TKLogReporter.behavior("DEVICE_USAGE", params)
        }, 2_000 * 5, "DEVICE_USAGE")
    }

    fun uploadAnswer(
        answer: List<String>,
        answerTime: Long,
        answerPadItem: QuestionAnswer,
        isClick: Boolean,
        isShort: Boolean,
        callback: () -> Unit
    ) {
        // The callback and the rtc.answer command run only from onResponse, and the callback runs
        // before the command is sent.
        ClassroomReporter.uploadSelectAnswer(answer, answerTime, answerPadItem.questionId, isClick, isShort, answerPadItem.roomId, object : HttpCallback.SimpleHttpCallback<StudentSubmitResult>(){
            override fun onResponse(data: StudentSubmitResult?) {
                callback.invoke()
                // Targets only this question's teacher, in the room the question belongs to.
                ServerApi.synchronousCommend(
                    answerPadItem.roomId,
                    listOf(answerPadItem.teacherId),
                    answerPadItem.questionId,
                    "rtc.answer"
                );
            }
        })
    }

    fun uploadNetWorkState(roomId: Long) {
        // Later calls do nothing, so the room id from the first call is used until release.
        if (!hasStartUpload) {
            // Each 14,000 ms run reads netWorkState at that moment, so it reports the latest
            // quality the listener recorded, mapped for upload.
            CountDownUtils.postRepeatDelayRunnable({
                ClassroomReporter.uploadNetWorkState(
                    roomId,
                    changeAgroNetStateToRendavel()
                )
            }, 14000, UP_LOAD_NETWORK_STATE)
            hasStartUpload = true
        }
    }

    fun saveLogPath(logPath: String?) {
        //保存log地址
        if (logPath != null) {
            // A null path is ignored, so an earlier stored path is kept.
            PreferencesUtils.putString(RtcConstants.RTC_LOG_PATH_KEY, logPath)
        }
    }

    /**
     * Kept in one field so that onActivityCreate and release pass the same object.
     */
    private val iRtcEngineEventHandler = object : RtcEngineEventListener() {
        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            // Stores only the send-side quality, for whichever uid the event names; the last event
            // received wins.
            netWorkState = txQuality
        }

        override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onRtcStats(stats)
            stats?.let {
                // Example: four zero-user reports in a row log the error and fire the callback on
                // the fourth, and counting then restarts; a non-zero report in between resets the
                // count to 0.
                if (stats.users == 0) {
                    rtcStatsRepeatCount++
                    if (rtcStatsRepeatCount >= 4) {
                        val params = LogParams().apply {
                            set("onRtcStats", "房间异常")
                        }
                        TKLogReporter.behavior("AgroRtcManger", params)
                        onRtcStatsCallBack?.invoke()
                        rtcStatsRepeatCount = 0
                    }
                } else {
                    rtcStatsRepeatCount = 0
                }

            }

        }
    }

    fun release() {
        // Clearing the flag lets a later uploadNetWorkState call post the network report again.
        hasStartUpload = false
        CountDownUtils.releaseHandler("DEVICE_USAGE")
        CountDownUtils.releaseHandler(UP_LOAD_NETWORK_STATE)
        CountDownUtils.releaseHandler(START_CHECK_VOLUME)
        RtcEventDispatcher.unRegisterUserRtcEngineEventHandler(iRtcEngineEventHandler)
    }

    companion object {
        /**
         * Tags that identify repeating tasks in CountDownUtils; posting and releasing a task must
         * use the same string.
         */
        const val START_CHECK_VOLUME = "start_check_volume"

        const val UP_LOAD_NETWORK_STATE = "up_load_network_state"
    }
}
