/*
 * A paged view model that loads AI classroom sections and, separately, fetches the latest
 * after-class entry. getDataWithStatus records the status and limit, which postData sends with
 * each page request to the fixed suffixUrl. parseItem maps one JSON object to an AiClassroom, or
 * to null when notEmpty() is false. getLatestAfterClass queries the order list and posts the
 * chosen AfterClassInfo, or null, to aiAfterClassInfo. List changes are reported through
 * listUpdateCallback rather than LiveData.
 */
package app.zenbeza

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import classroom.model2.AfterClassInfo
import classroom.model2.AiClassroom
import com.obvalia.account.AccountImpl
import com.obvalia.baselogic.base.UiStyle
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import callback.VoidCallback
import org.json.JSONObject
import json.JsonArrayUtils
import paging.PagedViewModel

class ZenbeZaSectionList : PagedViewModel<AiClassroom>() {
    private val _AiAfterClassInfo = MutableLiveData<AfterClassInfo?>()
    val aiAfterClassInfo: LiveData<AfterClassInfo?>
        get() = _AiAfterClassInfo

    /**
     * The listener posts on every response, so a failed call, or one with no item that has an AI
     * entrance, replaces any earlier value with null.
     */
    fun getLatestAfterClass() {
        HttpRequestBuilder("/order/student/list/all")
            .addParam("isstuordershareab", true)
            .addParam("uid", AccountImpl.instance().getUserId())
            .addParam("limit", 5)
            .setListener { httpTask ->
                // The last item with a non-empty AI entrance wins
                var afterClassInfo: AfterClassInfo? = null
                val result = httpTask.m_result
                if (result._succ) {
                    val data = result._data
                    if (data != null) {
                        val ent = data.optJSONObject("ent")
                        if (ent != null) {
                            val items = ent.optJSONArray("items")
                            if (items != null) {
                                JsonArrayUtils.forEach(items) { item ->
                                    if (item is JSONObject) {
                                        val afterClass = AfterClassInfo(item.optLong("secid"), item.optLong("lessonid"), item.optLong("kid"), item.optString("ai_entrance"))
                                        if (!TextUtils.isEmpty(afterClass.aiEntrance)) {
                                            afterClassInfo = afterClass
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // postValue allows the listener to run off the main thread; observers receive the
                // value later on the main thread.
                _AiAfterClassInfo.postValue(afterClassInfo)
            }
            .build()
    }

    /**
     * Stays 0 until getDataWithStatus is called while a junior or sinology style is active.
     */
    private var status: Int = 0

    private var limit = 10;

    /**
     * The limit is overwritten on every call, so leaving it out resets it to -1, which postData
     * then omits from the request.
     */
    fun getDataWithStatus(status: Int, refresh: Boolean, limit: Int = -1) {
        this.limit = limit
        // Only junior and sinology styles load the list; others just notify
        if (UiStyle.isJuniorStyle() || UiStyle.isSinologyStyle()) {
            this.status = status
            getData(refresh)
        } else {
            notifyListUpdate()
        }
    }

    override val postData: JSONObject
        get() {
            val json = JSONObject()
            json.put("status", status)
            // For example, status 2 with the default limit gives {"status":2}, while status 2 with
            // limit 20 gives {"status":2,"limit":20}.
            if(limit > 0){
                json.put("limit", limit)
            }
            return json
        }

    override val suffixUrl: String
        get() = "/tcsapi/rtc/aicoursemgr/user/ai/course/section/list"
    var listUpdateCallback: VoidCallback? = null

    override fun notifyListUpdate() {
        listUpdateCallback?.invoke()
    }

    override fun parseItem(json: JSONObject?): AiClassroom? {

        if (json == null) {
            return null
        }

        // A missing user, section or teacher object falls back to 0 or an empty string instead of
        // failing, and optString returns an empty string for an absent key.
        val user = json.optJSONObject("user")
        val section = json.optJSONObject("section")
        val teacher = json.optJSONObject("teacher")

        val item = AiClassroom(
            section?.optLong("secid") ?: 0,
            section?.optLong("cid") ?: 0,
            section?.optString("title") ?: "",
            section?.optString("course_title") ?: "",
            section?.optString("poster") ?: "",

            user?.optInt("status") ?: 0,
            section?.optString("router") ?: "",
            teacher?.optString("avartar") ?: "",
            teacher?.optString("name") ?: ""
        )

        // Returns the item only when notEmpty() holds, otherwise null.
        return if (item.notEmpty()) {
            item
        } else {
            null
        }
    }
}
