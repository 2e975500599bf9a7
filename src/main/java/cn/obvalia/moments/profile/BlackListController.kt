/*
 * Adds and removes users on the block list through two HTTP endpoints. Adding first asks for
 * confirmation. The prompt text depends on whether memberInfo.isServicer(2) is true, and the
 * request is sent only if the user confirms. Each request shows a progress HUD, sends the target
 * id as "bid" and is tied to the activity's lifecycle. The caller's TaskListener receives the
 * outcome.
 */
package cn.obvalia.moments.profile

import android.app.Activity
import cn.cydevex.ui.widget.AlertDialogView
import cn.cydevex.ui.widget.ProgressHUD
import cn.obvalia.moments.R
import com.obvalia.image.MemberInfo
import com.obvalia.network.HttpTask
import com.obvalia.talk.baseservice.query.HttpRequestBuilder
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel
import org.json.JSONException
import org.json.JSONObject

class BlackListController : LifecycleViewModel() {

    /**
     * Private, and reached only from addToBlackList after the user confirms in the dialog.
     */
    private fun addToBlackListNoAlert(activity: Activity, info: MemberInfo, message: String,
                                      listener: HttpTask.TaskListener) {
        ProgressHUD.showProgressHUB(activity, true)
        val json = JSONObject().apply {
            try {
                put("bid", info.id())
                // The remark is sent along with the block request.
                put("remark", message)
            } catch (e: JSONException) {
            }
        }

        HttpRequestBuilder("/account/black/add").addParams(json)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
            .setListener(listener).build()
    }

    fun addToBlackList(activity: Activity, memberInfo: MemberInfo, message: String, listener: HttpTask.TaskListener) {
        val title = activity.getString(R.string.block_confirm)
        val tips = activity.getString(if (memberInfo.isServicer(2)) R.string.block_teacher_prompt else R.string.block_student_prompt)
        AlertDialogView.showDlg(title, tips, activity) {
            // The lambda gets the dialog result. A false result, such as a cancel, sends nothing.
            if (it) {
                addToBlackListNoAlert(activity, memberInfo, message, listener)
            }
        }
    }

    fun removeFromBlackList(activity: Activity, bid: Long, listener: HttpTask.TaskListener) {
        // This call passes no second argument, while the add path passes true.
        ProgressHUD.showProgressHUB(activity)
        val json = JSONObject().apply {
            try {
                put("bid", bid)
            } catch (e: JSONException) {
            }
        }
        HttpRequestBuilder("/account/black/del").addParams(json)
            .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
            .setListener(listener).build()
    }
}
