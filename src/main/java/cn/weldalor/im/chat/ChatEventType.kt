package cn.weldalor.im.chat

/** Events the chat layer posts on the EventBus. */
enum class ChatEventType {
    kMessageStatusUpdate,
    kReceiveClassRoomChatMessage
}
