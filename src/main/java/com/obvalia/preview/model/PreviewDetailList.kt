package com.obvalia.preview.model

import com.obvalia.talk.baseservice.query.BaseListQuery
import org.json.JSONObject

/**
 * The pages (picture and audio) of one courseware preview, asked for by its "reviewid" like
 * PreviewRepository's star-coin request. The server path is inferred from that neighbour.
 */
class PreviewDetailList(private val previewId: Long) : BaseListQuery<PreviewItem>() {

    override fun fillQueryBody(body: JSONObject) {
        super.fillQueryBody(body)
        body.put("reviewid", previewId)
    }

    override fun getQueryUrlSuffix(): String = "/courseware/review/student/detail"

    override fun parseItem(json: JSONObject?): PreviewItem = PreviewItem().apply { parse(json) }
}
