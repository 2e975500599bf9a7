/*
 * Loads a paged list from a server endpoint and exposes it as state flows. Subclasses supply the
 * endpoint suffix, the request body, an item parser and optional hooks. getData sends the request
 * with the current offset. Its response listener builds a new DataList that either replaces the
 * old one or extends it. The offset from each successful response is stored and sent with the next
 * load-more call.
 */
package paging

import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

abstract class PagedViewModel<T> : LifecycleViewModel() {

    private val _items = MutableStateFlow(DataList())
    private val _isRefreshing = MutableStateFlow(false)

    abstract val suffixUrl: String
    abstract val postData: JSONObject

    abstract fun parseItem(json: JSONObject?): T?

    /** Called before the list of items is parsed, reserved for parsing extra data that precedes the items. */
    open fun parsePreItems(preData: JSONObject) {}

    /** Called with the response's "ext" object before the list of items is parsed. */
    open fun parseExtension(ext: JSONObject?) {}

    /** Called after the list of items is updated. */
    open fun notifyListUpdate() {}

    /**
     * Paging cursor sent as the "offset" parameter. It is reset on refresh and overwritten by each
     * successful response.
     */
    private var offset = 0L

    /** 从后台获取数据 */
    fun getData(refresh: Boolean) {

        if (refresh) {
            offset = 0
        }
        _isRefreshing.value = true

        HttpRequestBuilder(suffixUrl).addParams(postData)
            .addParam("offset", offset)
            .setListener { task ->

                _isRefreshing.value = false

                val newList = ArrayList<Any>()
                // A load-more call starts from a copy of the current items. A refresh starts
                // empty, so a failed refresh leaves an empty list.
                if (!refresh) {
                    newList.addAll(_items.value.items)
                }

                var hasMore = false
                if (task.m_result._succ) {

                    val responseData = task.m_result._data
                    val ent = responseData.optJSONObject("ent")
                    val more = (ent ?: responseData).opt("more")
                    // Only 1 or true count as more. Any other value or type, a missing key, or a
                    // failed request gives false.
                    hasMore = when(more) {
                        is Int -> more == 1
                        is Boolean -> more
                        else -> false
                    }

                    // optLong gives 0 when the key is missing, so the next page would be requested
                    // from offset 0.
                    offset = ent?.optLong("offset") ?: responseData.optLong("offset")
                    parseExtension(responseData.optJSONObject("ext"))
                    val itemsJson = if (ent != null) {
                        parsePreItems(ent)
                        // When ent lacks "items", parsePreItems runs a second time on the
                        // top-level data, and the items come from its "list".
                        ent.optJSONArray("items") ?: run {
                            parsePreItems(responseData)
                            responseData.optJSONArray("list")
                        }
                    } else {
                        parsePreItems(responseData)
                        responseData.optJSONArray("list")
                    }

                    // Entries that are not objects, or that parseItem maps to null, are dropped.
                    if (itemsJson != null) {
                        for (i in 0 until itemsJson.length()) {
                            val item = itemsJson.optJSONObject(i)
                            if (item != null) {
                                val parsedItem = parseItem(item)
                                if (parsedItem != null) {
                                    newList.add(parsedItem)
                                }
                            }
                        }
                    }
                }

                // The list is published after every response, including failures, and
                // notifyListUpdate always follows it.
                _items.value = DataList(hasMore, newList)
                notifyListUpdate()
            }.build()
    }

    val items: StateFlow<DataList> = _items
    val isRefreshing: StateFlow<Boolean> = _isRefreshing
}
