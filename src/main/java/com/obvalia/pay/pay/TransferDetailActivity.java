/*
 * Shows a finished transfer: an avatar, a "from" line, a description and the amount string.
 * initData injects amount and userid, looks up the member for userid, and returns false unless
 * that member has a non-empty remark or userid is the logged-in account. initViews branches on the
 * same self check. It shows the account's own avatar, nickname and success text, or else the
 * member's avatar and remark with a received text chosen by servicer role.
 */
package com.obvalia.pay.pay;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.image.MemberInfo;
import com.obvalia.pay.DrawableResourceIds;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;

import app.image.ImageLoaderFactory;
import cn.weldalor.im.chat.MemberInfoManager;

@Route(path = "/pay/transfer/detail/activity")
public class TransferDetailActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    /**
     * Injected from the "amount" extra and displayed verbatim, with no unit or formatting.
     */
    @Autowired(name = "amount")
    String mAmount;

    private ImageView avatar;
    private TextView tvName;
    private TextView tvAmount;
    private TextView tvDescription;

    @Autowired(name = "userid")
    long userId;
    private MemberInfo mUser;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_transfer_detail;
    }

    @Override
    protected void getViews() {
        avatar = findViewById(PayViewIds.avatar);
        tvName = findViewById(PayViewIds.tvName);
        tvAmount = findViewById(PayViewIds.tvAmount);
        tvDescription = findViewById(PayViewIds.tvDescription);
    }

    @Override
    protected boolean initData() {
        ARouter.getInstance().inject(this);
        mUser = MemberInfoManager.instance().getMemberInfo(userId);
        // For the account's own userid the check passes even when the remark is empty.
        return !TextUtils.isEmpty(mUser.remark()) || AccountImpl.instance().getUserId() == userId;
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    protected void initViews() {
        if (AccountImpl.instance().getUserId() == userId) {
            ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(AccountImpl.instance().getAvatarUrl(),
                    avatar, DrawableResourceIds.default_avatar);
            tvDescription.setText(getString(StringResources.activity_transfer_detail_success));
            tvName.setText(getString(StringResources.activity_transfer_detail_from, AccountImpl.instance().getNickName()));
        } else {
            ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(mUser.avatarStr(), avatar,
                    DrawableResourceIds.default_avatar);
            tvName.setText(getString(StringResources.activity_transfer_detail_from, mUser.remark()));
            // Servicer accounts get the teacher wording; all other accounts get the student
            // wording.
            if (BaseController.isServicer()) {
                tvDescription.setText(getString(StringResources.activity_transfer_detail_received_teacher));
            } else {
                tvDescription.setText(getString(StringResources.activity_transfer_detail_received_student));
            }
        }
        // The raw string from the intent; a missing extra leaves mAmount null.
        tvAmount.setText(mAmount);
    }
}
