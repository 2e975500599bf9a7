package com.obvalia.baselogic.constants

/**
 * Lesson order changes, sent through EventBus inside EventMessage.
 */
enum class OrderEventType {
    kCommit,
    kDelete,
    kShareStar,
}
