/*
 * Requests the official teacher info for the current account's userId and passes the "ent" object
 * to result; result is invoked only when the request succeeds.
 */
package app.appointment

import com.obvalia.account.AccountImpl
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import org.json.JSONObject

object TeacherInfoApi {

    fun showDouble(result: (JSONObject?) -> Unit) {
        HttpRequestBuilder("/teacherapi/teachermg/official/teacher/info/get")
                .addParam("uid", AccountImpl.instance().userId)
                .setListener { httpTask ->
                    with(httpTask.m_result) {
                        if (this._succ) {
                            result.invoke(_data?.getJSONObject("ent"))
                        }
                    }
                }
                .build()
    }
}
