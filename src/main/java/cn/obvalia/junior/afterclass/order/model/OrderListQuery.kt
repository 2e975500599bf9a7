/*
 * Loads the student's order list page by page. fillQueryBody adds limit, the kids filter and uid
 * to each request. parseExtension caches side data from the response: users, knowledge lists,
 * record lessons, class notes and reminder messages. parseItem then joins that data onto each
 * parsed JuniorOrder, so an order only gets what was cached before it was parsed. A separate unit
 * exam entry is kept at index 0 of mItems while the current UnitExamInfo has display set to true.
 */
package cn.obvalia.junior.afterclass.order.model

import android.annotation.SuppressLint
import android.util.LongSparseArray
import com.rendavel.rating.model.OrderType
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.query.BaseListQuery
import org.json.JSONArray
import org.json.JSONObject

class OrderListQuery(private var uid: Long) : BaseListQuery<JuniorOrder>() {

    /**
     * Keeps A only when the extension object itself is null, because optString never returns null.
     */
    var mABTest: String = "A"
        private set

    private var mUnitExamInfo: UnitExamInfo? = null
    /**
     * Drops a unit exam entry at the front when the new info is null or hidden; notifyListUpdate
     * then adds one only if display is true.
     */
    fun setUnitExam(unitExamInfo: UnitExamInfo?){
        mUnitExamInfo = unitExamInfo
        if ((unitExamInfo == null || !unitExamInfo.display) && mItems.isNotEmpty() && mItems[0].orderType == OrderType.kUnitExam) {
            mItems.removeAt(0)
        }
        notifyListUpdate()
    }

    /**
     * 缓存用户信息
     */
    @SuppressLint("UseSparseArrays")
    private val users = HashMap<Long, MemberInfo>()

    /**
     * Knowledge lists keyed by courseware id. A miss makes get return null, so orders for that id
     * get null knowledges.
     */
    private val courseKnowledge = LongSparseArray<ArrayList<Knowledge>>()

    /**
     * 缓存录播课信息
     */
    private val mJuniorOrderViceExtraMap = HashMap<Long, LessonExtra>()

    /**
     * 缓存课后笔记信息
     */
    private val mClassNodeExtraMap = HashMap<Long, ClassNoteExtra>()

    /**
     * Copied onto every order parsed after it is set.
     */
    var mShowClassNote = false
        private set
    private val mRemindRecordMsg = ArrayList<String>()

    val remindRecordMsg: ArrayList<String>
        get() = mRemindRecordMsg

    override fun getQueryUrlSuffix(): String {
        return "/order/student/list/all"
    }

    /**
     * Sent as limit in every request body; nothing in this class changes it.
     */
    private var limit: Int = 10

    override fun fillQueryBody(jsonObject: JSONObject?) {
        super.fillQueryBody(jsonObject)
        jsonObject?.put("limit", limit)
        jsonObject?.put("isstuordershareab", true)
        // An empty kids list sends no kids key at all.
        if (mKids.isNotEmpty()) {
            val array = JSONArray()
            for (kid in mKids) {
                array.put(kid)
            }
            jsonObject?.put("kids", array)
        }

        // A uid of 0 or below is left out of the body.
        if (uid > 0) {
            jsonObject?.put("uid", uid)
        }
    }

    override fun parseExtension(jsonObject: JSONObject?) {
        mABTest = jsonObject?.optString("userabinfo") ?: "A"

        jsonObject?.optJSONArray("userinfos")?.let { array ->
            if (array.length() > 0) {
                val count = array.length()
                for (i in 0 until count) {
                    val item = MemberInfo().parse(array.optJSONObject(i))
                    // A later entry with the same id overwrites an earlier one. This class never
                    // clears the map, so users pile up across pages.
                    users[item.id()] = item
                }
            }
        }

        jsonObject?.optJSONArray("knowledge")?.let { array ->
            if (array.length() > 0) {
                val count = array.length()
                for (i in 0 until count) {
                    val item = array.optJSONObject(i)
                    if (item != null) {
                        val cid = item.optLong("cid")
                        val knowledges = item.optJSONArray("konwledges")
                        val knowledgeList = ArrayList<Knowledge>()
                        if (knowledges != null && knowledges.length() > 0) {
                            val knowledgesCount = knowledges.length()
                            for (j in 0 until knowledgesCount) {
                                // Entries that Knowledge.parse rejects are skipped.
                                Knowledge.parse(knowledges.optJSONObject(j))?.let { k ->
                                    knowledgeList.add(k)
                                }
                            }
                        }
                        // When a cid's list ends up empty, any list stored for it by an earlier
                        // response is kept.
                        if (knowledgeList.isNotEmpty()) {
                            courseKnowledge.put(cid, knowledgeList)
                        }
                    }
                }
            }
        }

        jsonObject?.optJSONArray("recordlessons")?.let { array ->
            if (array.length() > 0) {
                val count = array.length()
                for (i in 0 until count) {
                    val item = array.optJSONObject(i)
                    LessonExtra.parse(item).also {
                        // Keyed by lessonid; a later entry with the same id replaces the earlier
                        // one.
                        mJuniorOrderViceExtraMap[it.lessonid] = it
                    }
                }
            }
        }

        mShowClassNote = jsonObject?.optBoolean("showclassnote") ?: false

        jsonObject?.optJSONArray("classnoteitems")?.let { array ->
            if (array.length() > 0) {
                val count = array.length()
                for (i in 0 until count) {
                    val item = array.optJSONObject(i)
                    ClassNoteExtra.parse(item).also {
                        // Keyed by orderid, which parseItem matches against order.orderId.
                        mClassNodeExtraMap[it.orderid] = it
                    }
                }
            }
        }

        jsonObject?.optJSONArray("remindrecord")?.let {
            // Only a first-page load with a non-empty array replaces the messages; load-more pages
            // and empty arrays keep the previous list.
            if (it.length() > 0 && !isQueryMore) {
                mRemindRecordMsg.clear()
                for (index in 0 until it.length()) {
                    val msg = it.optJSONObject(index).optString("msg")
                    mRemindRecordMsg.add(msg)
                }
            }
        }
    }

    fun removeOrder(order: JuniorOrder) {
        // Removes the first element equal to order. The notify step then adds the unit exam entry
        // back if it was removed and is still visible.
        mItems.remove(order)
        notifyListUpdate()
    }

    /**
     * Sent with every request until setKid or setKids replaces it.
     */
    private val mKids = ArrayList<Long>()

    fun setKid(kid: Long) {
        mKids.clear()
        mKids.add(kid)
    }

    fun setKids(kids: ArrayList<Long>) {
        mKids.clear()
        // Copies the elements, so later changes to the caller's list do not change the filter.
        mKids.addAll(kids)
    }

    /**
     * Each cache is looked up by the order's own ids, and a miss leaves that field null. For
     * example, an order whose lessonId has no recordlessons entry gets null desc and poster.
     */
    override fun parseItem(jsonObject: JSONObject): JuniorOrder {
        val order = JuniorOrder().parse(jsonObject)
        order.teacher = users[order.teacherId]
        order.student = users[order.studentId]
        order.knowledges = courseKnowledge.get(order.courseWareId)
        order.desc = mJuniorOrderViceExtraMap[order.lessonId]?.desc
        order.poster = mJuniorOrderViceExtraMap[order.lessonId]?.poster
        order.showClassNote = mShowClassNote
        order.jumpUrl = mClassNodeExtraMap[order.orderId]?.jumpurl
        order.classNoteText = mClassNodeExtraMap[order.orderId]?.classnotetext
        order.imageUrl = mClassNodeExtraMap[order.orderId]?.imageurl
        order.islatest = mClassNodeExtraMap[order.orderId]?.islatest
        return order
    }

    /**
     * Runs on every update. It adds a unit exam order at index 0 only when the info is visible and
     * the first item is not already of that type, so no second one is added while one is at the
     * front.
     */
    override fun notifyListUpdate() {
        if(mUnitExamInfo != null && mUnitExamInfo!!.display){
            if(mItems.isEmpty() || mItems[0].orderType != OrderType.kUnitExam){
                mItems.add(0, JuniorOrder(OrderType.kUnitExam, mUnitExamInfo))
            }
        }
        super.notifyListUpdate()
    }
}
