package com.obvalia.data.buried

import org.json.JSONObject

/** Kind of a buried (behaviour) log event, with its code in the log. */
enum class BuriedEventType(val code: Int) {
    SHOW(1), CLICK(2), LAUNCH(3), EXPOSURE(4), PAGE(5), CUSTOM(6), OTHER(7)
}

/** Whether an event was logged by the auto tracker or by the app's own code. */
enum class BuriedAutoTrack(val code: Int) {
    AUTOPOINT(1), MANUALPOINT(2)
}

/** A buried log event: its fields go out as the JSON text of toString(). */
abstract class BuriedEvent(private val type: BuriedEventType) {
    protected val fields = JSONObject()

    open fun getEventType(): BuriedEventType = type

    protected fun put(key: String, value: Any?) {
        fields.put(key, value)
    }

    override fun toString(): String = fields.toString()
}

/** An event shown on or clicked in a page. */
abstract class BuriedPageSourceEvent(type: BuriedEventType) : BuriedEvent(type) {
    fun setPageType(pageType: String) = put("page_type", pageType)
    fun setPageSource(pageSource: String?) = put("page_source", pageSource)
    fun setPageSourceID(pageSourceId: Long) = put("page_source_id", pageSourceId)
}

class BuriedShowEvent : BuriedPageSourceEvent(BuriedEventType.SHOW) {
    fun setAction(action: String) = put("action", action)
    fun setShowType(showType: String) = put("show_type", showType)
    fun setTimeCost(timeCost: Long) = put("time_cost", timeCost)
    fun setStayLength(stayLength: Long) = put("stay_length", stayLength)
}

class BuriedClickEvent : BuriedPageSourceEvent(BuriedEventType.CLICK)

class BuriedLaunchEvent : BuriedEvent(BuriedEventType.LAUNCH) {
    fun setSource(source: String) = put("source", source)
    fun setTargetUrl(targetUrl: String?) = put("target_url", targetUrl)
    fun setTimeCost(timeCost: Long) = put("time_cost", timeCost)
    fun setMode(mode: String) = put("mode", mode)

    companion object {
        const val LAUNCH_MODE_CODE = "COLD"
        const val LAUNCH_MODE_WARM = "WARM"
        const val LAUNCH_SOURCE_APP = "APP"
        const val LAUNCH_SOURCE_PUSH = "PUSH"
        const val LAUNCH_SOURCE_URL = "URL"
    }
}

class BuriedExposureEvent : BuriedEvent(BuriedEventType.EXPOSURE)

class BuriedPageEvent : BuriedEvent(BuriedEventType.PAGE) {
    fun setOffset(offset: Double) = put("offset", offset)
}

class BuriedOtherEvent : BuriedPageSourceEvent(BuriedEventType.OTHER) {
    fun setStartTs(startTs: Long) = put("start_ts", startTs)
    fun setEndTs(endTs: Long) = put("end_ts", endTs)
    fun setDuration(duration: Long) = put("duration", duration)
}

/** An event of a type code the app names itself, carried in the payload. */
class BuriedCustomEvent : BuriedEvent(BuriedEventType.CUSTOM) {
    fun setEventType(eventType: Int) = put("event_type", eventType)
}
