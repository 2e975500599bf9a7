/*
 * Decides, at most once per calendar day, whether to offer the study diary share dialog.
 * checkStudyDiaryShare loads a one-item order list. If that order's day interval is under three,
 * it fetches tips, and StudyDiaryShareCallback hands the tips and the same order to
 * getStudyDiaryShareData. That method requests the weekly share data and wraps it in a
 * DalreLixInfo for showStudyDiaryShareDlg, which queues the dialog in DialogQueue. Each step stops
 * quietly when a request fails or sharing is not needed.
 */
package cn.obvalia.junior.afterclass.provider

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.LongSparseArray
import app.dalrelix.DalreLixInfo
import app.dalrelix.DalreLixTips
import app.share2.ApplyAuditionListener
import app.share2.StudyDiaryShareApi
import cn.obvalia.junior.afterclass.dialog.ShareDiaryDialog
import cn.obvalia.junior.afterclass.order.model.JuniorOrder
import cn.obvalia.junior.afterclass.order.model.Knowledge
import com.alibaba.android.arouter.facade.annotation.Route
import com.velraria.utils.TimeUtils
import com.weldalor.utils.PreferenceUtils
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.image.MemberInfo
import com.obvalia.talk.baseservice.query.BaseListQuery
import com.obvalia.talk.baseservice.service.CheckStudyDiaryShareService
import ui.dialog.DialogQueue
import org.json.JSONObject

@Route(path = "/junior_afterclass/service/CheckStudyDiaryShare")
class StudyDiaryShareProvider : CheckStudyDiaryShareService {
    override fun init(context: Context?) {

    }

    override fun checkStudyDiaryShare() {
        val now = System.currentTimeMillis()
        // A missing value reads as 0, so the first check on a device is never treated as already
        // done today.
        val last = PreferenceUtils.getLong("study_diary_latest_check_time", 0)
        if (TimeUtils.isSameDay(now, last)) {
            return
        }
        // Stored before the query runs, so an empty or failed query still uses up the day's check.
        PreferenceUtils.putLong("study_diary_latest_check_time", System.currentTimeMillis())
        val orderList = OrderListQuery(AccountManager.account.userId)
        // Registered before refresh() so the query's first result reaches it.
        orderList.registerOnListUpdateListener {
            if (orderList.itemCount() > 0) {
                val order = orderList.itemAt(0) as JuniorOrder
                // An interval of 2 goes on to fetch the tips, while an interval of 3 or more stops
                // here.
                val interval = TimeUtils.dayIntervalBetween(System.currentTimeMillis(), order.startTime)
                if (interval < 3) {//上课后3天内
                    // The query is handed to the callback so the same first order can be read
                    // again when the async tips arrive.
                    StudyDiaryShareApi.getDalreLixText(null, StudyDiaryShareCallback(orderList))
                }
            }
        }
        orderList.refresh()
    }

    fun getStudyDiaryShareData(dalreLixTips: DalreLixTips?, order: JuniorOrder?) {
        StudyDiaryShareApi.checkStudyDiaryWeeklyShare(object : StudyDiaryShareApi.StudyDiaryWeeklyShareListener {
            override fun onStudyDiaryWeeklyShare(buttonText: String, needShare: Boolean, count: Int, title: String?,
                                                 desc: String?, extra: String?, total: Int, picUrl: String?, linkUrl: String?) {
                // The tips and the order are carried into the info so the dialog gets them along
                // with the share data.
                showStudyDiaryShareDlg(DalreLixInfo(buttonText, needShare, count, title, desc, extra, total, picUrl, linkUrl, dalreLixTips, order))
            }

            override fun onStudyDiaryWeeklyShareFailed(message: String?) {}
        })
    }

    fun showStudyDiaryShareDlg(info: DalreLixInfo?) {
        // Null info or needShare false ends the chain with no dialog.
        if (info == null || !info.needShare) {
            return
        }
        // The dialog is built only when the queue supplies an activity, and its dismiss callback
        // reports back through the queue's listener.
        DialogQueue.instance().push(false, 302) { activity, listener ->
            if (activity != null) {
                val dlg = ShareDiaryDialog(activity, info) {
                    listener.onDismiss()
                }
                dlg.show()
            }
        }
    }

    /**
     * Requests the student's order list and attaches the teacher, student and knowledge data from
     * the response's side arrays to each parsed order.
     */
    private class OrderListQuery internal constructor(private var uid: Long) : BaseListQuery<JuniorOrder>() {

        @SuppressLint("UseSparseArrays")
        private val users: MutableMap<Long, MemberInfo> = HashMap()
        /**
         * Keyed by courseware id, so a later entry with the same cid replaces an earlier one.
         */
        private val courseKnowledge = LongSparseArray<ArrayList<Knowledge>>()

        override fun fillQueryBody(json: JSONObject?) {
            super.fillQueryBody(json)
            // One order is enough, since only item 0 is ever read.
            json?.put("limit", 1)
            // A uid of 0 or below is left out of the request body.
            if (uid > 0) {
                json?.put("uid", uid)
            }
        }

        override fun getQueryUrlSuffix(): String {
            return "/order/student/list"
        }

        override fun parseExtension(json: JSONObject?) {
            val infos = json?.optJSONArray("userinfos")
            if (infos != null && infos.length() > 0) {
                for (i in 0 until infos.length()) {
                    val memberInfo = MemberInfo().parse(infos.optJSONObject(i))
                    users[memberInfo.id()] = memberInfo
                }
            }
            val knowledge = json?.optJSONArray("knowledge")
            if (knowledge != null && knowledge.length() > 0) {
                for (i in 0 until knowledge.length()) {
                    val item = knowledge.optJSONObject(i)
                    if (item != null) {
                        val cid = item.optLong("cid")
                        val konwledges = item.optJSONArray("konwledges")
                        val list: ArrayList<Knowledge> = arrayListOf()
                        if (konwledges != null && konwledges.length() > 0) {
                            for (index in 0 until konwledges.length()) {
                                val knowledgeItem = Knowledge.parse(konwledges.optJSONObject(index))
                                // Entries that Knowledge.parse returns as null are skipped.
                                knowledgeItem?.let { list.add(it) }
                            }
                        }
                        // Only non-empty lists are stored, so a cid whose items all fail to parse
                        // gives null knowledges in parseItem rather than an empty list.
                        if (list.isNotEmpty()) {
                            courseKnowledge.put(cid, list)
                        }
                    }
                }
            }
        }

        override fun parseItem(json: JSONObject): JuniorOrder {
            val order = JuniorOrder().parse(json)
            // Any id missing from the side arrays leaves teacher, student or knowledges null.
            order.teacher = users[order.teacherId]
            order.student = users[order.studentId]
            order.knowledges = courseKnowledge.get(order.courseWareId)
            return order
        }
    }

    /**
     * Declared inner so it can call the enclosing provider's getStudyDiaryShareData.
     */
    private inner class StudyDiaryShareCallback(private val orderList: OrderListQuery) : ApplyAuditionListener<DalreLixTips> {
        override fun onGetApplyAuditionStatusSuccess(data: DalreLixTips) {
            // Reads item 0 again from the query, which held at least one order when the tips
            // request was made.
            getStudyDiaryShareData(data, orderList.itemAt(0) as JuniorOrder)
        }

        override fun onGetApplyAuditionStatusFail(message: String?) {
            // no-op
        }
    }
}
