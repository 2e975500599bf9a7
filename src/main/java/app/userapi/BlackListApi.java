/*
 * Adds members to the server-side block list or removes them from it. Adding first asks the user
 * to confirm in a dialog whose prompt text depends on memberInfo.isServicer(2). Both paths show a
 * progress HUD and then pass the caller's TaskListener straight to the request. Nothing in this
 * class hides the HUD, so the response handling is left entirely to that listener.
 */
package app.userapi;

import android.app.Activity;

import cn.cydevex.ui.widget.AlertDialogView;

import com.rendavel.profile.StringResourceIds;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import cn.cydevex.ui.widget.ProgressHUD;

public class BlackListApi {

    /**
     * Parameter name used for the member id in both the add and the delete request.
     */
    private static final String BID = "bid";

    /**
     * Shows the confirmation dialog and sends the add request only when the user confirms. On a
     * decline no request is made and the listener is never called.
     */
    public static void addToBlackList(Activity activity, MemberInfo memberInfo,
                                      String extraMessage, HttpTask.TaskListener listener) {
        AlertDialogView.showDlg(activity.getString(StringResourceIds.block_confirm), activity.getString(
                memberInfo.isServicer(2)
                        ?
                        StringResourceIds.block_teacher_prompt
                        :
                        StringResourceIds.block_student_prompt), activity, result -> {
            if (result) {
                addToBlackListNoAlert(activity, memberInfo, extraMessage, listener);
            }
        });
    }

    private static void addToBlackListNoAlert(Activity activity, MemberInfo memberInfo,
                                              String extraMessage, HttpTask.TaskListener listener) {
        ProgressHUD.showProgressHUB(activity, true);
        // The member id goes out as "bid" and extraMessage as "remark".
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/account/black/add")
                .addParam(BID, memberInfo.id()).addParam("remark", extraMessage)
                .setListener(listener)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity));
        requestBuilder.build();
    }

    /**
     * Removal has no confirmation step and takes a bare member id instead of a MemberInfo.
     */
    public static void removeFromBlackList(Activity activity, long memberId, HttpTask.TaskListener listener) {
        ProgressHUD.showProgressHUB(activity);
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder("/account/black/del")
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(activity))
                .setListener(listener)
                .addParam(BID, memberId);
        requestBuilder.build();
    }

}
