/*
 * Wraps the app's HTTP endpoints. Each endpoint method builds a JSONObject body and passes it to
 * postTask, which sends it through the business-layer ServerApi, times the round trip and reports
 * slow or failed calls to EventReporter. For POST requests, onResponseInvoke uses parseToNetMeta
 * to split the reply into ret, code, msg and a data payload, then deserializes that payload with
 * the shared Gson. getTask skips this step and passes the raw string on. Failures end in failure,
 * which forwards them to the callback.
 */
package app.net.server

import android.text.TextUtils
import com.google.gson.Gson
import com.obvalia.account.AccountImpl as AccountManager
import com.obvalia.data.EventReporter
import com.obvalia.network.NetlibEventType
import com.obvalia.network.HttpTask
import com.weldalor.utils.AppContext2
import com.velraria.utils.EventMessage
import com.rendavel.base.service.HttpCallback
import com.rendavel.base.utils.GsonUtil
import java.lang.reflect.Type
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * 接口封装
 */
object ServerApi {
    private const val STR_ENT = "ent"
    private const val STR_EXT = "ext"
    const val STR_DATA = "data"
    private val mGson: Gson = Gson()

    /**
     * Passes the HTTP status, message and throwable on to callback.onFailure; with a null callback
     * nothing happens.
     */
    private fun <T> failure(httpStatus: Int?, code: Int?, msg: String?, tr: Throwable?, callback: HttpCallback<T>?) {
        callback?.onFailure(httpStatus, msg, tr)
    }


    /**
     *  获取课堂拓展功能详情
     *
     *  @param classId 课堂ID
     *  @param sceneType 场景类型，可传可不传
     */
    fun <T> getClassExtendFunctionDetail(
        classId: Long?,
        sceneType: Int? = null,
        callback: HttpCallback<T>?
    ) {
        val postData = JSONObject()
        // org.json drops a key whose put value is null, so a null classId sends no room_id;
        // scene_type is added only for a non-null sceneType.
        postData.put("room_id", classId)
        sceneType?.let {
            postData.put("scene_type", it)
        }
        postTask(
            "/readcampapiv2/classroom/room/user/info/get",
            postData,
            callback
        )
    }


    /**
     *  获取课堂课程资源
     *
     *  @param roomId 课堂ID
     */
    fun <T> getClassCourseResource(
        roomId: Long?,
        callback: HttpCallback<T>?
    ) {
        val postData = JSONObject()
        // This endpoint uses the key roomid and also sends the signed-in user's id from
        // AccountManager.
        postData.put("roomid", roomId)
        postData.put("uid", AccountManager.instance().userId)
        postTask(
            "/readcampapiv2/classroom/room/course_resource/get",
            postData,
            callback
        )
    }


    fun <T> postTask(
        suffix: String,
        callback: HttpCallback<T>? = null
    ): HttpTask {
        return postTask(suffix, null, callback)
    }

    /**
     * 发起POST请求，耗时过长或请求失败时上报埋点
     */
    fun <T> postTask(
        suffix: String,
        json: JSONObject? = null,
        callback: HttpCallback<T>? = null
    ): HttpTask {
        // The start time is taken before sending, so timecost covers the whole round trip up to
        // the callback.
        val start = System.currentTimeMillis()
        return com.alvevel.business.server.ServerApi.post(true, suffix, json) { task ->
            val time = System.currentTimeMillis() - start
            if (task.m_result.isHttpSucc) {
                // The threshold is 10 * 150 = 1500 ms and the test is strictly greater: a 1600 ms
                // call reports "接口耗时长" but a 1500 ms call does not. The report runs before the
                // response is handled.
                if (time >10* 150L) {
                    runCatching {
                        val map = mutableMapOf("suffix" to suffix,"timecost" to time)
                        EventReporter.reportEvent(
                            AppContext2.getContext(),
                            "serverpost",
                            "接口耗时长",map as Map<String, Any>?
                        )
                    }

                }
                val string: String = task.m_result._respondStr
                onResponseInvoke(string, callback)
            } else {
                // On a transport failure the callback is told first, then a "网络异常" report carries
                // code, status, message, time and suffix; runCatching keeps a reporting error from
                // escaping.
                failure(
                    task.m_result._httpStatus,
                    task.m_result._errorCode,
                    task.m_result.errMsg(),
                    task.m_result.error,
                    callback
                )
                runCatching {
                    val map = mutableMapOf("code" to task.m_result._errorCode,"status" to task.m_result._httpStatus ,"msg" to task.m_result.errMsg(),"timecost" to time,"suffix" to suffix)
                    EventReporter.reportEvent(
                        AppContext2.getContext(),
                        "serverpost",
                        "网络异常",map as Map<String, Any>?
                    )
                }
            }
        }
    }




    /**
     *  向服务器发起请求
     *  这里没有判断ret=1，特殊处理
     */
    fun getTask(
        suffix: String,
        callback: HttpCallback<String>?
    ): HttpTask {
        val start = System.currentTimeMillis()
        // Timing and reporting work as in postTask, but the body reaches onResponse unparsed, so
        // the caller must check ret, detect auth failure and extract the payload.
        return com.alvevel.business.server.ServerApi.get(suffix) { task ->
            val time = System.currentTimeMillis() - start

            if (task.m_result.isHttpSucc) {
                if (time >10 * 150L) {
                    runCatching {
                        val map = mutableMapOf("suffix" to suffix,"timecost" to time)
                        EventReporter.reportEvent(
                            AppContext2.getContext(),
                            "serverpost",
                            "接口耗时长",map as Map<String, Any>?
                        )
                    }
                }
                callback?.onResponse(task.m_result._respondStr)

            } else {
                failure(
                    task.m_result._httpStatus,
                    task.m_result._errorCode,
                    task.m_result.errMsg(),
                    task.m_result.error,
                    callback
                )
                runCatching {
                    val map = mutableMapOf("code" to task.m_result._errorCode,"status" to task.m_result._httpStatus ,"msg" to task.m_result.errMsg(),"timecost" to time,"suffix" to suffix)
                    EventReporter.reportEvent(
                        AppContext2.getContext(),
                        "serverpost",
                        "网络异常",map as Map<String, Any>?
                    )
                }
            }
        }
    }

    /**
     *  发起账户注销请求
     */
    fun <T> logoff(callback: HttpCallback<T>) {
        val json = JSONObject()
        json.put("logofftype", 0)
        postTask(
            "/baseapi/base/account/logoff",
            json,
            callback
        )
    }

    /**
     *  检测账户注销状态
     */
    fun <T> checkLogoff(callback: HttpCallback<T>) {
        // Uses the body-less overload, which delegates with a null JSON body.
        postTask(
            "/baseapi/base/account/logoff/check",
            callback
        )
    }



    /**
     *  课堂命令同步接口
     * @param toUids 需要同步给的学生ID
     * @param questionAid 题目ID
     * @param opId 命令
     */
    fun synchronousCommend(roomId: Long, toUids: List<Long>, questionAid: Long, opId: String) {
        val json = JSONObject()
        json.put("room_id", roomId)
        val jsonArrays = JSONArray()
        toUids.forEach {
            jsonArrays.put(it)
        }
        json.put("to_uids", jsonArrays)
        val jsonData = JSONObject()
        jsonData.put("question_id",questionAid)
        // data is sent as a JSON string such as "{\"question_id\":5}", not as a nested object.
        json.put("data", jsonData.toString())
        json.put("op_id", opId)
        // With a null callback the reply is never parsed, so neither a ret failure nor the -11
        // auth event is raised, though slow and failed calls are still reported.
        postTask<Any>(
            "/readcampapiv2/classroom/room/feed_command",
            json,
            null
        )

    }

    /**
     * Turns a successful HTTP body into callbacks. A missing data object gives onResponse(null),
     * ret 1 gives onResponse with the deserialized payload, and any other ret gives onFailure.
     * Parse and Gson exceptions also end in onFailure.
     */
    private fun <T> onResponseInvoke(respondJson: String, callback: HttpCallback<T>?) {
        if (callback == null) {
            return
        }
        try {
            val result: ApiResult = parseToNetMeta(respondJson)
            if (result.ret == 1) {
                if (result.isEmpty) {
                    callback.onResponse(null)
                    return
                }
                // The Gson target Type comes from GsonUtil.tryGetGsonType(callback) and is looked
                // up only for non-empty successes.
                val type: Type = GsonUtil.tryGetGsonType(callback)
                if (result.isEntAndExt) {
                    val rst: Any = mGson.fromJson(result.data, type)
                    response(rst, callback)
                } else {
                    val entity: String? = result.ent
                    // ent wins when non-empty, otherwise ext is used. For example, data
                    // {"ext":[1,2]} yields the payload "[1,2]".
                    val payload = if (TextUtils.isEmpty(entity)) result.ext else entity
                    val rst: Any = mGson.fromJson(payload, type)
                    response(rst, callback)
                }
            } else {
                // ret -11 also posts kEventAuthFail on the default EventBus before the failure
                // callback.
                if (result.ret == -11) {
                    val event = EventMessage(NetlibEventType.kEventAuthFail)
                    EventBus.getDefault().post(event)
                }
                // The envelope's ret goes in the httpStatus slot, so callers see values such as
                // -11 rather than an HTTP code.
                failure(
                    result.ret,
                    result.code,
                    result.msg,
                    null,
                    callback
                )
            }
        } catch (e: Exception) {
            // -1 fills both status and code for any exception, and the exception's message becomes
            // msg.
            val aC: Int = -1
            failure(
                aC,
                aC,
                e.message,
                e,
                callback
            )
        }
    }

    /**
     * Reads the envelope leniently: a missing code becomes 0, and a missing ret becomes -1, which
     * counts as failure. An empty or missing msg is replaced by "error message : " plus the raw
     * body.
     */
    private fun parseToNetMeta(respondJson: String): ApiResult {
        val jsonObject = JSONObject(respondJson)
        val result: ApiResult = ApiResult()
        result.code = jsonObject.optInt("code", 0)
        result.msg = jsonObject.optString("msg", "")
        if (("" == result.msg)) {
            result.msg = "error message : " + respondJson
        }
        result.ret = jsonObject.optInt("ret", -1)
        // optJSONObject returns null when data is absent or is not an object, for example an
        // array, and that marks the result empty.
        val data = jsonObject.optJSONObject("data")
        if (null != data) {
            // When data has neither ent nor ext, or has both, the whole data object is kept as a
            // string and deserialized as one unit.
            if (!data.has(STR_ENT) && !data.has(STR_EXT)) {
                result.isEntAndExt = true
                result.data = data.toString()
                return result
            } else if (data.has(STR_ENT) && data.has(STR_EXT)) {
                result.isEntAndExt = true
                result.data = data.toString()
                return result
            } else if (data.has(STR_ENT)) {
                // Only object or array values are copied, as JSON text; any other ent value leaves
                // result.ent as ApiResult set it.
                val sent = data[STR_ENT]
                if (sent is JSONObject) {
                    result.ent = data.optString(STR_ENT, "")
                }
                if (sent is JSONArray) {
                    result.ent = data.optJSONArray(STR_ENT).toString()
                }
            }
            // This block only finds ext when ext alone is present, because the case with both keys
            // returned above.
            if (data.has(STR_EXT)) {
                val sext = data[STR_EXT]
                if (sext is JSONObject) {
                    result.ext = data.optString(STR_EXT, "")
                }
                if (sext is JSONArray) {
                    result.ext = data.optJSONArray(STR_EXT).toString()
                }
            }
            return result
        }
        result.isEmpty = true
        result.data = ""
        return result
    }

    private fun <T> response(data: Any, callback: HttpCallback<T>?) {
        if (callback == null) { return }
        // Unchecked cast: the object Gson built for the callback's type is passed on as T with no
        // runtime check.
        callback.onResponse(data as T)
    }


}
