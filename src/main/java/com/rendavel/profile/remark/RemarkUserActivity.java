/*
 * Lets the user set a remark name for another member. open starts it for a result with the
 * MemberInfo as an extra, initViews shows the member's display name and prefills the edit box with
 * it, and the nav bar's right button sends the text through UserRecordApi. On success it reports
 * an analytics event, stores the remark on the member and in the in-memory member cache, and
 * finishes with RESULT_OK carrying the new text under "remark"; on failure it shows the error
 * message and stays open.
 */
package com.rendavel.profile.remark;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.toast.ToastActivityTracker;
import app.userapi.UserRecordApi;

import cn.weldalor.im.chat.MemberInfoManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.StringResourceIds;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.data.EventReporter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.DeviceUtils;

@Route(path = "/profile/activity/remark/user", group = "profile")
public class RemarkUserActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    private static final String K_OBJECT_MEMBER_INFO = "member_info";

    private EditText etRemarkName;
    private TextView tvNickname;

    private MemberInfo memberInfo;

    /**
     * reqId returns in the caller's onActivityResult along with the "remark" extra.
     */
    public static void open(Activity activity, MemberInfo info, int reqId) {
        Intent intent = new Intent(activity, RemarkUserActivity.class);
        intent.putExtra(K_OBJECT_MEMBER_INFO, info);
        activity.startActivityForResult(intent, reqId);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_remark_user;
    }

    @Override
    protected void getViews() {
        tvNickname = findViewById(ProfileViewIds.tvNickname);
        etRemarkName = findViewById(ProfileViewIds.etRemarkName);
    }

    @Override
    protected boolean initData() {
        // This may be null if the extra is missing; initData still returns true, so initViews and
        // the save button each check it.
        this.memberInfo = (MemberInfo) getIntent().getSerializableExtra(K_OBJECT_MEMBER_INFO);
        return true;
    }

    @Override
    protected void initViews() {
        if (memberInfo != null) {
            // The label string and the display name are joined with no separator added.
            tvNickname.setText(getString(StringResourceIds.rendavel_name) + this.memberInfo.showName());
            etRemarkName.setText(memberInfo.showName());
        }
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }

    @Override
    protected void onNavBarRightViewClick() {
        // Without a member there is nothing to save, so the click is ignored.
        if (memberInfo == null) return;
        UserRecordApi.setRemarkName(this, memberInfo.id(), etRemarkName.getText().toString(), task -> {
            if (task.m_result._succ) {
                // The event name is the same in both branches; only the description differs
                // between members that are servicers and those that are not.
                if (memberInfo.isServicer(2)) {
                    EventReporter.reportEvent(BaseController.instance(), "set_alias", "给老师设置备注名成功");
                } else {
                    EventReporter.reportEvent(BaseController.instance(), "set_alias", "给学生设置备注名成功");
                }
                // The toast text follows the device language.
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "设置备注成功" : "Done");
                // Both the local object and the shared in-memory cache are updated, so other
                // readers of the cache see the new remark.
                memberInfo.setRemark(etRemarkName.getText().toString());
                MemberInfoManager.instance().updateMemberInfoInMemory(memberInfo);

                Intent intent = new Intent();
                intent.putExtra("remark", etRemarkName.getText().toString());
                setResult(RESULT_OK, intent);

                finish();
            } else {
                // On failure the screen stays open with the edited text, so the user can try
                // again.
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
            }
        });
    }

}
