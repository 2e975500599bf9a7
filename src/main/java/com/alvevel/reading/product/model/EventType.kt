package com.alvevel.reading.product.model

/**
 * Picture-book reading events, sent through EventBus inside EventMessage.
 */
enum class EventType {
    kEventPublishSuccess,
    kEventShowDictionaryDlg,
    kEventDismissDictionaryDlg,
}
