package com.obvalia.baselogic.constants

/**
 * Picture-book product events, sent through EventBus inside EventMessage.
 */
enum class PicBookProductEvent {
    GetStudyInfoSuccess,
    TaskSubmitSuccess,
}
