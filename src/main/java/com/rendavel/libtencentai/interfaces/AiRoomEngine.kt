/*
 * Audio room contract covering entering and leaving a room, local and per-user remote mute,
 * speaker or earpiece routing, custom command messages and a listener for room events.
 */
package com.rendavel.libtencentai.interfaces

import android.content.Context

import com.rendavel.libtencentai.tencent.TencentAiEngine

import message.RtcEngineParams

interface AiRoomEngine {

    fun breakRobot(localUserId: String, robotId: String?)

    fun enterRoom(params: RtcEngineParams)

    fun exitRoom()

    fun isLocalMute(): Boolean

    fun isRemoteMute(): Boolean

    // 关闭本地声音
    fun muteLocalAudio()

    // 关闭指定用户声音
    fun muteRemoteAudio(uid: String)

    // 释放资源
    fun releaseResource()

    // 发送自定义消息
    fun sendCustomerMsg(cmdId: Int, msg: String?)

    fun setRtcEngineListener(listener: RtcEngineListener?)

    // 设置声音播放为听筒模式
    fun startEarpiece()

    // 开启本地声音
    fun startLocalAudio()

    // 开启指定用户声音
    fun startRemoteAudio(uid: String)

    // 设置声音设置依旧播放为扬声器模式
    fun startSpeaker()

    companion object {

        // Each call builds a new TencentAiEngine, but all of them use the SDK's one shared
        // TRTCCloud, so releasing one affects the others.
        fun getInstance(context: Context): AiRoomEngine {
            return TencentAiEngine(context)
        }
    }
}
