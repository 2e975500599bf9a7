/*
 * Fetches the study diary's share texts and weekly share settings from the server and hands the
 * parsed results to listener callbacks. Both checkStudyDiaryWeeklyShare overloads call the same
 * endpoint. They differ in the fromhomepage flag and in how the reply is delivered: one passes
 * individual fields from ent, and the other passes the whole result data to ShareDialog.parse.
 * reportShareStatus only sends a request and never reads the reply.
 */
package app.share2

import androidx.lifecycle.LifecycleOwner
import app.dalrelix.DalreLixTips
import app.model.ShareDialog
import com.obvalia.talk.baseservice.query.HttpRequestBuilder

object StudyDiaryShareApi {

    /**
     * 周分享开关查询结果
     */
    interface StudyDiaryWeeklyShareListener {
        fun onStudyDiaryWeeklyShare(
            shareTextList: String, shareSwitch: Boolean, todayCoin: Int,
            activityIdText: String?, activityContentText: String?,
            shareText: String?, weeklyStudyCoin: Int, lessonButtonRightText: String?, lessonButtonEndText:String?
        )

        fun onStudyDiaryWeeklyShareFailed(errMsg: String?)
    }


    /**
     * 获取公共分享文案
     */
    fun getDalreLixText(lifecycleOwner: LifecycleOwner?, listener: ApplyAuditionListener<DalreLixTips>) {
        // On success the ent object is parsed into DalreLixTips for the listener; on failure the
        // server's error message is passed on.
        HttpRequestBuilder("/cottage/growthdiary/share/tips/get")
            .setLifeCycleOwner(lifecycleOwner)
            .setListener { task ->
                if (task.m_result._succ) {
                    val ent = task.m_result._data.optJSONObject("ent")
                    listener.onGetApplyAuditionStatusSuccess(
                        DalreLixTips.parse(
                            ent!!
                        )
                    )
                } else {
                    listener.onGetApplyAuditionStatusFail(task.m_result.errMsg())
                }
            }
            .build()
    }


    /**
     * This homepage variant sets no lifecycle owner, so the request is not tied to any screen.
     */
    fun checkStudyDiaryWeeklyShare(listener: StudyDiaryWeeklyShareListener) {
        HttpRequestBuilder("/cottage/hasshareweekly")
            .addParam("fromhomepage", true)
            .setListener { task ->
                if (task.m_result._succ) {
                    val ent = task.m_result._data.optJSONObject("ent")
                    // When ent is present, org.json's optString returns "" for a missing key. The
                    // nullable text arguments are therefore null only when ent itself is absent,
                    // and numbers and the switch then default to 0 and false.
                    val shareTextList = ent?.optString("buttontext") ?: ""
                    val shareSwitch = ent?.optBoolean("shouleshare") ?: false
                    val todayCoin = ent?.optInt("coin") ?: 0
                    val text = ent?.optString("extra")
                    val color = ent?.optString("color")

                    // Arguments are matched by position: extra goes to activityIdText, color to
                    // activityContentText, firstpagealerttext to shareText, shouldrewardcoin to
                    // weeklyStudyCoin, lessonreporttext to lessonButtonRightText, and
                    // lessonreportroute to lessonButtonEndText.
                    listener.onStudyDiaryWeeklyShare(shareTextList, shareSwitch, todayCoin, text, color,
                        ent?.optString("firstpagealerttext"),ent?.optInt("shouldrewardcoin")?:0, ent?.optString("lessonreporttext"), ent?.optString("lessonreportroute"))
                } else {
                    listener.onStudyDiaryWeeklyShareFailed(task.m_result.errMsg())
                }
            }
            .build()
    }

    /**
     * 上报分享状态
     */

    fun reportShareStatus() {
        // Sends a request with no parameters, listener or lifecycle owner, so the reply is never
        // observed.
        HttpRequestBuilder("/teacherapi/teacheractivity/stulearnchallenge/periodsign/info/receive")
            .build()
    }

    /**
     * 获取分享弹窗信息
     */

    fun checkStudyDiaryWeeklyShare(lifecycleOwner: LifecycleOwner?, listener: ApplyAuditionListener<ShareDialog>) {
        HttpRequestBuilder("/cottage/hasshareweekly")
            .addParam("fromhomepage", false)
            .setLifeCycleOwner(lifecycleOwner)
            .setListener { task ->
                if (task.m_result._succ) {
                    // Unlike the homepage variant, this passes the whole result data to
                    // ShareDialog.parse rather than its ent object.
                    val ent = task.m_result._data
                    listener.onGetApplyAuditionStatusSuccess(ShareDialog.parse(ent))
                } else {
                    listener.onGetApplyAuditionStatusFail(task.m_result.errMsg())
                }
            }
            .build()
    }
}
