package msgbridge

import cn.weldalor.im.chat.ChatMessage

/** What a chat hands out for others to register on. */
interface MsgRegister

/** Sits between a chat and its display: reworks messages, then drops those not to be shown. */
interface MsgBridge : MsgRegister {
    fun processMsg(msg: ChatMessage): ChatMessage?

    fun filterMsg(msg: ChatMessage?): ChatMessage?

    fun processMsgs(msgs: MutableList<ChatMessage>): MutableList<ChatMessage>

    fun filterMsgs(msgs: MutableList<ChatMessage>): MutableList<ChatMessage>?
}

/** Told when a chat's message list changes. */
interface MsgListener {
    fun onAddMsg(msg: ChatMessage)

    fun onAddMsgs(msgs: MutableList<ChatMessage>)

    fun onDeleteMsg(msg: ChatMessage)

    fun onDeleteMsgs(msgs: MutableList<ChatMessage>)

    fun onDeleteAll()
}
