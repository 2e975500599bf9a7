package com.rendavel.tecnentaidialog.model

/**
 * What the bottom bar shows: connecting to the room, the user's turn (listening), or idle (the
 * robot's turn, when it can be interrupted).
 */
enum class BottomState {
    CONNECTING,
    LISTENING,
    IDLE
}
