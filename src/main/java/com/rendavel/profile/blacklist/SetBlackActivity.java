/*
 * Collects a reason and adds the given member to the block list. open starts the screen for a
 * result, with the MemberInfo as a serialized extra; initData reads it back and returns false when
 * it is missing. Confirm checks the reason and calls BlackListApi. On success it shows a toast,
 * sets RESULT_OK and finishes; on error it shows the server message and keeps the screen open.
 * Pressing back with typed text asks for confirmation first.
 */
package com.rendavel.profile.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.toast.ToastActivityTracker;
import app.userapi.BlackListApi;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.StringResourceIds;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;

public class SetBlackActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    private static final String K_OBJECT_PROFILE = "profile";
    /**
     * Minimum word count, not counting numbers, for a reason typed by a servicer.
     */
    private static final int K_CANCEL_REASON_MIN_SENTENCE_WORDS = 15;

    private MemberInfo mProfile;
    private EditText etComment;
    private Button bnConfirm;

    public static void open(Activity activity, MemberInfo profile, int requestCode) {
        Intent intent = new Intent(activity, SetBlackActivity.class);
        intent.putExtra(K_OBJECT_PROFILE, profile);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_set_black;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean initData() {
        mProfile = (MemberInfo) getIntent().getSerializableExtra(K_OBJECT_PROFILE);
        return mProfile != null;
    }

    @Override
    protected void getViews() {
        etComment = findViewById(ProfileViewIds.etComment);
        bnConfirm = findViewById(ProfileViewIds.bnConfirm);
    }

    @Override
    public void onBackPressed() {
        // Any typed text triggers the discard prompt, and only a positive answer closes the
        // screen. The return stops the default back handling from running.
        if (!TextUtils.isEmpty(etComment.getText())) {
            String title = getString(StringResourceIds.prompt);
            String msg;
            if (DeviceUtils.isLanguageChinese()) {
                msg = "确定放弃编辑?";
            } else {
                msg = "Discard your edit?";
            }
            AlertDialogView.showDlg(title, msg, this, confirm -> {
                if (confirm) {
                    finish();
                }
            });
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void registerListeners() {
        bnConfirm.setOnClickListener(view -> {
            if (TextUtils.isEmpty(etComment.getText())) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringResourceIds.cancel_appointment_reason_hint));
                return;
            }
            // Only servicer accounts must meet the word minimum; others pass with any non-empty
            // reason.
            if (BaseController.isServicer()) {
                int words = FormatUtils.countSentenceWordsWithoutNumber(etComment.getText());
                if (words < K_CANCEL_REASON_MIN_SENTENCE_WORDS) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(
                            StringResourceIds.cancel_appointment_reason_hint_count_tip, K_CANCEL_REASON_MIN_SENTENCE_WORDS - words));
                    return;
                }
            }
            BlackListApi.addToBlackList(this, mProfile, etComment.getText().toString(), (httpTask) -> {
                // The callback dismisses the progress HUD before handling either outcome.
                ProgressHUD.dismiss(this);
                HttpEngine.Result result = httpTask.m_result;
                if (result._succ) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringResourceIds.block_success));
                    // RESULT_OK tells the caller of open that the block was added.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                }
            });
        });
    }
}
