/*
 * Lets a user write a text reply to an order and submit it. open passes the order id as an extra,
 * and initData rejects a missing or zero id. The navigation bar's right button sends the reply;
 * success posts a commit event and closes the screen.
 */
package com.rendavel.rating.teacher;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.AlertDialogView;

import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.OrderEventType;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.EventMessage;

import app.lesson.evaluate.TeacherRatingApi;
import app.toast.ToastActivityTracker;

import org.greenrobot.eventbus.EventBus;

public class ReplyActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    private static final String ORDER_ID = "order_id";
    private long mOrderId;
    private EditText etReply;

    /**
     * The id is stored under ORDER_ID, which initData reads back.
     */
    public static void open(Context context, long orderId) {
        Intent intent = new Intent(context, ReplyActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_reply_order;
    }

    @Override
    protected void getViews() {
        etReply = findViewById(ViewIds.etReply);
    }

    @Override
    protected boolean initData() {
        // A missing extra yields the default 0, which the false result marks as invalid.
        mOrderId = getIntent().getLongExtra(ORDER_ID, 0);
        return mOrderId != 0;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public void onBackPressed() {
        // The back press stops here when AlertDialogView consumes it.
        if (AlertDialogView.onBackPressed(this)) {
            return;
        }
        // Empty text leaves at once; otherwise a prompt asks first, and finish runs only on
        // confirmation.
        if (TextUtils.isEmpty(etReply.getText())) {
            super.onBackPressed();
            return;
        }
        AlertDialogView.showDlg(getString(StringResources.prompt), getString(StringResources.recording_save_prompt), this, success -> {
            if (success) {
                finish();
            }
        });
    }

    @Override
    protected void onNavBarRightViewClick() {
        // Empty replies are not sent, and a hint toast shows instead.
        if (TextUtils.isEmpty(etReply.getText())) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.hint_input_something);
            return;
        }
        TeacherRatingApi.reply(this, mOrderId, etReply.getText().toString(), new TeacherRatingApi.ReplyCallback() {
            @Override
            public void onReplySuccess() {
                // Announces the commit through EventBus, then closes the screen.
                EventBus.getDefault().post(new EventMessage(OrderEventType.kCommit));
                finish();
            }

            @Override
            public void onReplyFailed(String error) {
                // A failure keeps the screen and its text in place and shows the error.
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(error);
            }
        });
    }
}
