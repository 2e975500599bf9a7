package com.rendavel.libtencentai.interfaces

import android.os.Bundle

import message.CustomMessage

/**
 * Both onReceiveCustomerMsg overloads have empty defaults, so an implementer overrides only the
 * form it uses.
 */
interface RtcEngineListener {

    fun onEnterRoom(result: Long)

    fun onError(errorCode: Int, errorMsg: String?, extraInfo: Bundle?)

    fun onExitRoom(reason: Int)

    fun onFirstLocalAudioFrame()

    fun onFirstRemoteAudioFrame(userId: String?)

    fun onNetWorkQuality(localQuality: Int, remoteQuality: Int)

    fun onRemoteUserEnterRoom(userId: String?)

    /**
     * errorCode reports why the remote user left. onExitRoom covers the local user.
     */
    fun onRemoteUserLeaveRoom(userId: String?, errorCode: Int)

    /**
     * CMD自定义消息回调
     * @param sender 消息发送方用户id
     * @param cmdID
     * 1:教室消息
     * 2:投屏消息
     * @param message
     * 投屏消息(cmdId = 2)格式：
     * <p>
     * {
     * "type":20001,
     * "sender": 发送方用户id,
     * "receiver": ["接收方用户id"],
     * "payload": {
     * "id": "手机设备号",
     * "timestamp": 13870956383
     * }
     * }
     */
    fun onReceiveCustomerMsg(sender: String, cmdID: Int, message: ByteArray) {}

    /**
     * CMD自定义消息回调
     * @param sender 消息发送方用户id
     * @param customMessage 自定义信息
     */
    fun onReceiveCustomerMsg(sender: String, customMessage: CustomMessage) {}

}
