package com.weldalor.data.buried

import com.obvalia.data.buried.BuriedEvent
import com.obvalia.data.buried.BuriedEventType

/** A share tapped by the user: the shared page and the channel it went to. */
class ShareReportData : BuriedEvent(BuriedEventType.CLICK) {
    fun setSharePath(sharePath: String?) = put("share_path", sharePath)

    fun setShareTo(shareTo: String) = put("share_to", shareTo)
}
