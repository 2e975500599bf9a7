/*
 * Builds JSON request bodies for picture-book endpoints and posts them through ServerApi. The
 * caller's callback is passed straight through, and the response is not handled here.
 */
package reading

import app.net.server.ServerApi
import com.rendavel.base.service.HttpCallback
import org.json.JSONArray
import org.json.JSONObject

object ExtendReadingRepository {
    fun <T> getExtendReadingLevelList(
        offset: Int,
        levelId: Int,
        callback: HttpCallback<T>
    ) {
        val json = JSONObject()
        json.put("offset", offset)
        // Page size is fixed at 50, and offset is the caller's starting index; levelId is sent as
        // the difficulty.
        json.put("limit", 50)
        json.put("difficulty", levelId)
        ServerApi.postTask(
            "/readcampapiv2/classroom/picture_book_lib/level/list",
            json,
            callback
        )
    }

    fun <T> getExtendReadingDetail(bookId: Long, callback: HttpCallback<T>?) {
        val json = JSONObject()
        json.put("book_id", bookId)
        ServerApi.postTask(
            "/readcampapiv2/classroom/picture_book/book/detail",
            json,
            callback
        )
    }

    fun <T> getExtendReadingList(lectureIds: List<String>, callback: HttpCallback<T>?) {
        val json = JSONObject()
        // Always starts at offset 0 and sends no limit field.
        json.put("offset", 0)
        val ids = JSONArray()
        for (lectureId in lectureIds) {
            // Each id must parse as a Long; a non-numeric string throws NumberFormatException
            // before any request is sent.
            ids.put(lectureId.toLong())
        }
        json.put("ids", ids)
        ServerApi.postTask(
            "/readcampapiv2/classroom/picture_book/book/list",
            json,
            callback
        )
    }
}
