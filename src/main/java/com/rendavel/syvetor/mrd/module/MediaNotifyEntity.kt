package com.rendavel.syvetor.mrd.module

import java.io.Serializable

/**
 * The lecture name shown in the background-playback notification; posted on EventBus and passed
 * to MediaNotificationService in its start intent.
 */
class MediaNotifyEntity : Serializable {
    var name: String? = null
}
