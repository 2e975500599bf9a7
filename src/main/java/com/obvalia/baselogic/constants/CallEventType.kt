package com.obvalia.baselogic.constants

/**
 * Call session changes, sent through EventBus inside EventMessage.
 */
enum class CallEventType {
    kSessionUpdate,
    kSessionCloseFinish,
}
