/*
 * Wraps several study-plan requests that report back through callbacks. getNextCoursePlan first
 * runs AppointmentHelper's lesson-residue check, and the next-plan request is issued only from
 * RenewCheckCallback, so it always follows that check. getPlanNext reports whether the plan change
 * log has any entry. getWeChatBindStatus passes the WeChat bind prompt fields to a five-argument
 * listener and makes no call when the request fails.
 */
package cn.obvalia.junior.appointment.operation

import androidx.lifecycle.LifecycleOwner
import app.appointment.AppointmentHelper
import com.obvalia.account.AccountImpl
import com.obvalia.base.appointment.model.RenewInfo
import com.obvalia.baselogic.base.AccountManager
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import callback.AudioUploadSuccessListener
import callback.ResultCallback
import callback.ResultCallback2
import course.CourseTypeHelper

object StudyPlanOperation {


    fun getNextCoursePlan(lifecycleOwner: LifecycleOwner?, success: ResultCallback2<Any?, Any?>, failed: ResultCallback) {
        // The same id is passed to the residue check and, through the callback, as kid to the plan
        // request.
        val courseType = CourseTypeHelper.getCourseId( 1 )
        AppointmentHelper.checkLessonResidue(null , courseType,AccountImpl.instance().userId, RenewCheckCallback(failed, courseType, lifecycleOwner, success) )
    }

    /**
     * Carries getNextCoursePlan's arguments across the asynchronous residue check, so the plan
     * request uses the same kid, owner and callbacks.
     */
    internal class RenewCheckCallback(
        private val failed: ResultCallback,
        private val kid: Long,
        private val lifecycleOwner: LifecycleOwner?,
        private val success: ResultCallback2<Any?, Any?>
    ) : AppointmentHelper.RenewListener {

        override fun onNeedRenew(info: RenewInfo) {
            // Stops only when both hold: renewpopup true with leftnum 1 calls failed with an empty
            // message. A leftnum of 2 or more, or no popup, goes on to fetch the plan.
            if( info.renewpopup && info.leftnum < 2 ){
                failed.invoke("")
            } else {
                doGetNextPlan(kid, lifecycleOwner, success, failed)
            }
        }

        /**
         * No renewal needed; msg is ignored and the plan is fetched.
         */
        override fun onNotRenew(msg: String?) {
            doGetNextPlan(kid, lifecycleOwner, success, failed)
        }
    }

    private fun doGetNextPlan(kid: Long, lifecycleOwner: LifecycleOwner?, success: ResultCallback2<Any?, Any?>, failed : ResultCallback ) {
        HttpRequestBuilder("/rtc/userlevel/plan/next/get")
                .addParam("uid", AccountManager.account.getUserId())
                .addParam("kid", kid)
                .setLifeCycleOwner(lifecycleOwner)
                .openCache(true)
                .setListener {
                    val result = it.m_result
                    if( result._succ ) {
                        val ent = result._data.optJSONObject("ent")
                        // Both values are null when ent or info is missing and "" when info lacks
                        // the key, so success can receive null.
                        val leveltext = ent?.optJSONObject("info")?.optString("leveltext")
                        val title = ent?.optJSONObject("info")?.optString("title")
                        success(leveltext, title)
                    } else {
                        // The server's error message goes to failed, unlike getWeChatBindStatus,
                        // which stays silent.
                        failed(result.errMsg())
                    }
                }
                .build()
    }

    fun getPlanNext(success: ResultCallback, failed: ResultCallback) {
        HttpRequestBuilder("/rtc/userlevel/plan/changelog/get")
                .addParam("uid", AccountManager.account.getUserId())
                .addParam("limit", 1)
                .addParam("ctype", 25)
                .openCache(true)
                .setListener {
                    val result = it.m_result
                    if( result._succ ) {
                        val ent = result._data.optJSONObject("ent")
                        val array = ent?.optJSONArray("items")
                        // isAvailable is true only for a present, empty items array. success
                        // therefore gets false for [] and true both for one or more entries and
                        // for a missing array or ent.
                        val isAvailable = null != array && array.length() == 0
                        success(!isAvailable)
                    } else {
                        failed.invoke(result.errMsg())
                    }
                }
                .build()
    }

    fun getWeChatBindStatus(activity: LifecycleOwner?, success : AudioUploadSuccessListener<Boolean?, String?, String?, Int, String?>) {
        HttpRequestBuilder("/kidstudentother/wechat/bind/check/curriculum")
                .addParam("stuid", AccountManager.account.getUserId())
                .setLifeCycleOwner(activity)
                .setListener {
                    val result = it.m_result
                    if( result._succ ) {
                        val ent = result._data.optJSONObject("ent")
                        // show, title, desc and router are null when ent is missing, while coin
                        // falls back to 0 either way.
                        val show = ent?.optBoolean("show")
                        val title = ent?.optString("title")
                        val desc = ent?.optString("desc")
                        val coin = ent?.optInt("coin") ?: 0
                        val router = ent?.optString("router")
                        // Called only on success; a failed request produces no callback at all.
                        success(show, title, desc, coin, router)
                    }
                }
                .build()
    }
}
