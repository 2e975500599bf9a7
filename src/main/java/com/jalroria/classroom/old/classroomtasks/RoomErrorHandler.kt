/*
 * Maps a classroom error code to a user-facing reaction and, for most codes, a NetworkEvent record
 * added through addClassroomOperation. onRoomError checks the codes in a fixed chain. Only the
 * first match acts, and codes that match nothing are ignored. Reactions range from a toast, to a
 * dialog whose confirm uploads the engine log and finishes the activity, to finishing the activity
 * and killing the process. The audio-permission state is owned by the caller and read and written
 * through two lambdas.
 */
package com.jalroria.classroom.old.classroomtasks

import android.app.Activity
import android.os.Handler
import cn.cydevex.ui.widget.AlertDialogView
import cn.weldalor.im.chat.UniqueIdGenerator
import com.jalroria.classroom.ColorResources
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.old.manager.ClassRoomManager
import com.jalroria.classroom.old.model.ClassroomAction
import com.jalroria.classroom.old.model.ClassroomNetworkErr
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.base.BaseController
import com.app.log.JsonMap
import com.app.log.TKLogReporter
import com.velraria.utils.DeviceUtils
import app.toast.ToastActivityTracker

object RoomErrorHandler {

    fun onRoomError(
        activity: Activity,
        err: Int,
        errMsg: String?,
        classroom: ClassRoomManager?,
        handler: Handler,
        muteLocalAudioStream: Boolean,
        checkAudioPermissionDenied: () -> Boolean,
        setAudioPermissionDenied: (Boolean) -> Unit,
    ) {
        // A failed enter toasts the message, uploads the log, reports an exit_app behaviour with
        // the message as reason, and finishes the activity. The process is killed 500 ms later
        // through handler. This branch adds no operation record.
        if (err == ClassRoomManager.ERROR_ENTER) {
            ToastActivityTracker.showLENGTH_SHORT(errMsg)
            classroom?.uploadAgoralog()

            val log = JsonMap()
            log.set("reason", errMsg)
            TKLogReporter.behavior("exit_app", log)
            activity.finish()
            handler.postDelayed({
                DeviceUtils.killApp()
            }, 500)
        } else if (err == ClassRoomManager.ERROR_ENTER_TIMEOUT) {
            // The cancel button is hidden, so confirm is the only exit. Confirming uploads the log
            // and finishes the activity. showDlg may return null, hence the safe calls.
            val dlg = AlertDialogView.showDlg(
                activity.getString(StringResources.class_room_join_timeout), activity
            ) {
                classroom?.uploadAgoralog()
                activity.finish()
            }
            dlg?.setCancelButtonVisible(false)
            // The timestamp is in units of 100 ms, for example 12,345 ms becomes 123. The id comes
            // from UniqueIdGenerator, and AgoraErr entries pass an empty third field.
            classroom?.addClassroomOperation(
                ClassroomAction(
                    AccountImpl.instance().userId,
                    UniqueIdGenerator.instance().next(),
                    ClassroomAction.ClassroomOperationType.NetworkEvent,
                    System.currentTimeMillis() / 100,
                    ClassroomNetworkErr(
                        ClassroomNetworkErr.NetworkErrType.AgoraErr, errMsg, ""
                    ).toJson()
                )
            )
        } else if (err == ClassRoomManager.ERROR_AUDIO_PERMISSION) {
            // The prompt and record happen only while the caller reports the permission as not yet
            // denied. Setting the flag first means repeated errors stay silent until the caller
            // clears it.
            if (!checkAudioPermissionDenied()) {
                setAudioPermissionDenied(true)
                ToastActivityTracker.showLENGTH_SHORT(
                    StringResources.call_audio_permission_prompt
                )
                classroom?.addClassroomOperation(
                    ClassroomAction(
                        AccountImpl.instance().userId,
                        UniqueIdGenerator.instance().next(),
                        ClassroomAction.ClassroomOperationType.NetworkEvent,
                        System.currentTimeMillis() / 100,
                        ClassroomNetworkErr(
                            ClassroomNetworkErr.NetworkErrType.AgoraErr,
                            "声网：未获得声音权限", ""
                        ).toJson()
                    )
                )
            }
        } else if (err == ClassRoomManager.ERROR_HEART_BEAT) {
            // The server message is shown as a long toast.
            ToastActivityTracker.showLENGTH_LONG(errMsg)
            // Logged as RendaVelServerErr with the tick path as the third field. The other codes
            // pass an empty string there.
            classroom?.addClassroomOperation(
                ClassroomAction(
                    AccountImpl.instance().userId,
                    UniqueIdGenerator.instance().next(),
                    ClassroomAction.ClassroomOperationType.NetworkEvent,
                    System.currentTimeMillis() / 100,
                    ClassroomNetworkErr(
                        ClassroomNetworkErr.NetworkErrType.RendaVelServerErr,
                        errMsg,
                        "/rtc/multi/room/tick"
                    ).toJson()
                )
            )
        } else if (err == ClassRoomManager.ERROR_AUDIO_DEVICE_BUSY) {
            // The dialog text depends on whether BaseController.isServicer() is true. The dialog
            // cannot be dismissed by tapping outside and has no cancel button. Its confirm label
            // is set to dialog_button_i_see and coloured main_green.
            AlertDialogView.showDlg(
                activity.getString(
                    if (BaseController.isServicer()) {
                        StringResources.call_when_on_telephone_teacher
                    } else {
                        StringResources.call_when_on_telephone_student
                    }
                ),
                activity,
            ) {
                classroom?.uploadAgoralog()
                activity.finish()
            }
                ?.setClickBlankCancel(false)?.setCancelButtonVisible(false)
                ?.setConfirmTip(activity.getString(StringResources.dialog_button_i_see))
                ?.setConfirmTipTextColor(ColorResources.main_green)
            classroom?.addClassroomOperation(
                ClassroomAction(
                    AccountImpl.instance().userId,
                    UniqueIdGenerator.instance().next(),
                    ClassroomAction.ClassroomOperationType.NetworkEvent,
                    System.currentTimeMillis() / 100,
                    ClassroomNetworkErr(
                        ClassroomNetworkErr.NetworkErrType.AgoraErr,
                        "声网：手机在打电话", ""
                    ).toJson()
                )
            )
        } else if (err == ClassRoomManager.ERROR_AUDIO_DEVICE_SILENCE && muteLocalAudioStream) {
            // This branch runs only when muteLocalAudioStream is true; otherwise the silence code
            // matches nothing and is ignored.
            ToastActivityTracker.showLENGTH_LONG(
                StringResources.call_when_audio_device_silence
            )
            classroom?.addClassroomOperation(
                ClassroomAction(
                    AccountImpl.instance().userId,
                    UniqueIdGenerator.instance().next(),
                    ClassroomAction.ClassroomOperationType.NetworkEvent,
                    System.currentTimeMillis() / 100,
                    ClassroomNetworkErr(
                        ClassroomNetworkErr.NetworkErrType.AgoraErr,
                        "声网：声音太小", ""
                    ).toJson()
                )
            )
        }
    }
}
