package com.obvalia.baselogic.constants

/**
 * Push connection events, sent through EventBus inside EventMessage.
 */
enum class PushReceiverEventType {
    kPushConnectStateChange,
}
