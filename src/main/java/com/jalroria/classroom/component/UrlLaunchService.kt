/*
 * Opens a classroom from one encoded URL. parseData stores the url. startService decodes it,
 * splits it into path and query, and takes the class type from a "classtype" query value or else
 * from the path. The 1V1 and AI types enter by lessonid and roomid, or build a single-class room
 * from lessonid alone. Other types have parseParams copy query values onto the router before
 * opening. A bad escape or non-numeric number gives a false result instead of an exception.
 */
package com.jalroria.classroom.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import app.router.RouteResult
import com.app.log.JsonMap
import com.jalroria.classroom.builder.ClassroomBuilder
import com.jalroria.classroom.builder.ClassroomOption
import com.rendavel.onlineclass.router.ClassroomRouter2
import com.rendavel.onlineclass.router.ClassroomUrls
import com.obvalia.talk.baseservice.course.CourseType
import com.obvalia.talk.baseservice.service.BaseServiceProvider
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

@Route(path = "/classroom/service/open/offline/package")
class UrlLaunchService : BaseServiceProvider() {

    private var url: String = ""

    companion object {
        private const val PARAM_DIVIDER = "&"
        private const val PARAM_START = "?"
        private const val PARAM_LAST = "#"
        private const val PARAM_DEFAULT_TRUE_VALUE = "1"
        private const val UTF8 = "UTF-8"
    }

    /**
     * Exact matches pick a type; otherwise any path containing "math" is a math class, and
     * everything else falls back to CLASS_TYPE_1V1.
     */
    private fun getClassRoomType(path: String): Int {
        if (path == "palfishoffline://class/rtc/class/index.html") {
            return ClassroomUrls.CLASS_TYPE_1V1
        } else if (path == "palfishoffline://ai/rtc/ai/index.html") {
            return ClassroomUrls.CLASS_TYPE_AI
        } else if (path == "palfishoffline://classroom_prepare/index.html") {
            return ClassroomUrls.CLASS_TYPE_PREIVEW
        } else if (path == "palfishoffline://classroom_review/index.html") {
            return ClassroomUrls.CLASS_TYPE_HOMEWORK
        } else if (path == "palfishoffline://classroom_ai/index.html") {
            return ClassroomUrls.CLASS_TYPE_CLASSROOM_AI
        } else if (path.contains("math")) {
            return ClassroomUrls.CLASS_TYPE_MATH
        }
        return ClassroomUrls.CLASS_TYPE_1V1
    }

    /**
     * Missing and empty values both reach the callback as null.
     */
    private fun parseParam(uri: Uri, key: String, callback: (String?) -> Unit) {
        val value = uri.getQueryParameter(key)
        if (!value.isNullOrEmpty()) {
            callback.invoke(value)
        } else {
            callback.invoke(null)
        }
    }

    /**
     * Reads the stored url, not startService's decoded copy. A non-numeric lessonid, roomid,
     * prepareid, src or homeworkid throws NumberFormatException after earlier setters have already
     * run, and startService turns it into false.
     */
    private fun parseParams(router: ClassroomRouter2) {
        val uri = Uri.parse(url)
        parseParam(uri, "lessonid") { value ->
             value?.toLong()?.let {
                 router.setLessonId(it)
             }
        }
        parseParam(uri, "roomid") { value ->
            value?.toLong()?.let {
                router.setRoomId(it)
            }
        }
        parseParam(uri, "prepareid") { value ->
            value?.toLong()?.let {
                router.setPreviewId(it)
            }
        }
        // Unlike the other keys, src is always set, to 0 when missing or empty.
        parseParam(uri, "src") { value ->
            router.setSource(value?.toInt() ?: 0)
        }
        parseParam(uri, "homeworkid") { value ->
            value?.toLong()?.let {
                router.setHomeworkId(it)
            }
        }
        // Only "1" gives 1, and any other text gives 0; a missing value leaves orientation unset.
        parseParam(uri, "orientation") { value ->
            value?.let {
                router.setOrientation(
                    when (it) {
                        "0" -> 0
                        PARAM_DEFAULT_TRUE_VALUE -> 1
                        else -> 0
                    }
                )
            }
        }
    }

    /**
     * Builds decoded pairs in input order, where a repeated key keeps its last value. A pair whose
     * decoding throws is skipped without failing the rest.
     */
    private fun splitQuery(query: String?): Map<String, String>? {
        if (query == null) {
            return null
        }
        var subQuery = query
        // Drops everything from the last "#", so "a=1#x" keeps only "a=1".
        if (query.contains(PARAM_LAST)) {
            subQuery = query.substring(0, query.lastIndexOf(PARAM_LAST))
        }
        val queryPairs: MutableMap<String, String> = LinkedHashMap()
        val pairs = subQuery.split(PARAM_DIVIDER)
        for (pair in pairs) {
            try {
                val idx = pair.indexOf("=")
                if (idx >= 0) {
                    // The query was already decoded once in startService, so this decodes again
                    // and turns "+" into a space.
                    val key = URLDecoder.decode(pair.substring(0, idx), UTF8)
                    val value = URLDecoder.decode(pair.substring(idx + 1), UTF8)
                    queryPairs[key] = value
                } else {
                    val key = URLDecoder.decode(pair, UTF8)
                    // A bare key counts as set; for example, "playback&lessonid=5" gives playback
                    // "1", which turns playback on below.
                    queryPairs[key] = PARAM_DEFAULT_TRUE_VALUE
                }
            } catch (e: Exception) {
            }
        }
        return queryPairs
    }

    override fun parseData(param: JsonMap) {
        url = param.getString("url", "")
    }

    override fun startService(activity: Activity?): RouteResult {
        if (!TextUtils.isEmpty(url) && activity != null) {
            try {
                // A malformed escape such as a lone "%" throws IllegalArgumentException here,
                // which the catch turns into false.
                val decodeUrl = URLDecoder.decode(url, StandardCharsets.UTF_8.name())
                if (TextUtils.isEmpty(decodeUrl))
                    return RouteResult(false)
                val start = decodeUrl.indexOf(PARAM_START)
                // Only a "?" after position 0 splits the string; "x/index.html?lessonid=5" gives
                // path "x/index.html" and query "lessonid=5".
                var path = if (start > 0) decodeUrl.substring(0, decodeUrl.indexOf(PARAM_START)) else decodeUrl
                val query = if (start > 0 && decodeUrl.length > start + 1) decodeUrl.substring(start + 1) else ""
                //通过URL获取classtype
                val queryMap = splitQuery(query)
                // An explicit classtype in the query overrides the path. A non-numeric value
                // throws NumberFormatException, which gives a false result.
                val classtype = queryMap?.get("classtype")?.toInt() ?: getClassRoomType(path)
                // Path and the whole raw query go to the router before the branch is chosen. A
                // query containing "classtype=8" also takes the first branch whatever the parsed
                // type.
                val router = ClassroomRouter2.getInstance().setUrl(path).setExtra(query)
                //按需增加支持的URL格式
                if (classtype == ClassroomUrls.CLASS_TYPE_AI || classtype == ClassroomUrls.CLASS_TYPE_1V1 || query.contains("classtype=8")) {
                    //通过URL传参classtype=0,lessonid,roomid
                    val lessonid = queryMap?.get("lessonid")
                    val roomid = queryMap?.get("roomid")
                    // Only numeric 1 means playback; a missing value gives false, and non-numeric
                    // text throws and ends in false.
                    val isPlayback = queryMap?.get("playback")?.toInt() == 1
                    if (!TextUtils.isEmpty(lessonid) && !TextUtils.isEmpty(roomid)) {
                        router.setLessonId(lessonid!!.toLong())
                        router.setRoomId(roomid!!.toLong())
                        router.isPlayback(isPlayback)
                        router.openClassRoom(activity, ClassroomUrls.CLASS_TYPE_1V1)
                    } else if (!TextUtils.isEmpty(lessonid)) {
                        // With lessonid but no roomid, the room is built as a single, non-parent
                        // class with the query as extra.
                        val option = ClassroomOption(lessonid!!.toLong(), CourseType.kSingleClass)
                        option.isParent = false
                        option.extra = query
                        ClassroomBuilder(activity, option).build()
                    } else {
                        return RouteResult(false)
                    }
                } else {
                    parseParams(router)
                    // Here the parsed class type is used, whereas the branch above always opens
                    // CLASS_TYPE_1V1.
                    router.openClassRoom(activity, classtype)
                }
                return RouteResult(true)
            } catch (exception: UnsupportedEncodingException) {
                return RouteResult(false)
            } catch (exception: IllegalArgumentException) {
                return RouteResult(false)
            }
        }
        return RouteResult(false)
    }
}
