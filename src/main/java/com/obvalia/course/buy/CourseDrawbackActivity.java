/*
 * Screen for asking a refund on one purchased course, identified by a router-injected purchase id.
 * On startup it queries the refundable amount and builds a multi-part tip from it: a clickable
 * link to the refund rules, the refund amount, an optional freight amount, and any reason stored
 * earlier in the comment box. On confirm, the typed reason must pass a minimum word count before
 * the refund request is sent. A successful refund shows a dialog whose button posts a refund event
 * on the event bus and finishes the screen.
 */
package com.obvalia.course.buy;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.course.ColorRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.databinding.ActivityCourseDrawbackBinding;
import com.obvalia.course.model.LessonEvent;
import com.obvalia.course.trade.CourseTrade;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import org.greenrobot.eventbus.EventBus;

import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.AlertDialogView;

/**
 * 课程申请退款
 *
 */
@Route(path = "/course/activity/drawback")
public class CourseDrawbackActivity
        extends BaseBindingActivity<LifecycleViewModel, ActivityCourseDrawbackBinding> {
    /**
     * Filled by the generated injector from the "purchase_id" intent extra; 0 means no purchase
     * was passed.
     */
    @Autowired(name = "purchase_id")
    long mPurchasedId;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_drawback;
    }

    @Override
    protected boolean initData() {
        // Injection must run first so the id check below sees the extra's value.
        ARouter.getInstance().inject(this);

        // Returns false when no purchase id arrived.
        return mPurchasedId != 0;
    }

    @Override
    protected void initViews() {
        // Without a link movement method the clickable span set below would not react to taps.
        mBindingView.tvRefundTip.setMovementMethod(LinkMovementMethod.getInstance());

        // The tip is assembled only in the success callback; on error just a toast is shown and
        // the tip keeps its layout text.
        CourseTrade.refundAmount(this, mPurchasedId, new CourseTrade.RefundAmountListener() {
            @Override
            public void onRefundAmount(int cent, int freightCent, String reason) {
                // The role text is formatted into tip 2, then its index in the result marks where
                // the clickable span starts and its length where it ends.
                String refundRole = getString(StringIds.cancel_lesson_tip_1);
                String tip2 = getString(StringIds.cancel_lesson_tip_2, refundRole);
                int roleIndex = tip2.indexOf(refundRole);
                // setText replaces any previous content, so the later parts must be appended after
                // this call.
                mBindingView.tvRefundTip.setText(
                        SpanUtils.getClickableSpan(roleIndex, refundRole.length(), tip2,
                                getResources().getColor(ColorRes.text_color_clickable), true,
                                view -> {
                                    ARouter.getInstance()
                                            .build("/webview/web/webview")
                                            .withString("url", RendaVelAppUrlSuffix.kRefundRoleUrl.value())
                                            .navigation();
                                }));

                // The cent amount is converted to a yuan string and wrapped in the money unit,
                // then located in tip 3 so only that substring is colored.
                String refundAmount = getString(StringIds.money_unit, FormatUtils.centToYuanString(cent));
                String tip3 = getString(StringIds.cancel_lesson_tip_3, refundAmount);
                int tip3Index = tip3.indexOf(refundAmount);
                mBindingView.tvRefundTip.append(SpanUtils.getColoredText(tip3Index, refundAmount.length(), tip3,
                        getResources().getColor(ColorRes.main_yellow)));

                // The freight line is added only for a positive freight; zero or negative freight
                // leaves the tip at three parts.
                if (freightCent > 0) {
                    String freightAmount = getString(StringIds.money_unit,
                            FormatUtils.centToYuanString(freightCent));
                    String tip4 = getString(StringIds.cancel_lesson_tip_4, freightAmount);
                    int tip4Index = tip4.indexOf(freightAmount);
                    mBindingView.tvRefundTip.append(SpanUtils.getColoredText(tip4Index, freightAmount.length(), tip4,
                            getResources().getColor(ColorRes.main_yellow)));
                }

                // A returned reason pre-fills the comment box, with the cursor placed at its end.
                if (!TextUtils.isEmpty(reason)) {
                    mBindingView.etComment.setText(reason);
                    mBindingView.etComment.setSelection(reason.length());
                }
            }

            @Override
            public void onRefundAmount(String error) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(error);
            }
        });
    }

    @Override
    protected void registerListeners() {
        // The confirm flow has two checks: the reason must be non-empty, then it must hold at
        // least the minimum number of words.
        mBindingView.bnConfirm.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBindingView.etComment.getText())) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringIds.cancel_lesson_reason_hint));
                return;
            }

            // Numbers are not counted, so digits in the reason do not help meet the minimum.
            int count = FormatUtils.countSentenceWordsWithoutNumber(mBindingView.etComment.getText());
            // For example, with a count of 9 against the minimum of 15, the hint reports 15 - 9 =
            // 6 more words needed.
            if (count < K_CANCEL_REASON_MIN_SENTENCE_WORDS) {
                String tip = getString(StringIds.cancel_appointment_reason_hint_count_tip,
                        K_CANCEL_REASON_MIN_SENTENCE_WORDS - count);
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(tip);
                return;
            }

            // The keyboard is hidden before the request so it does not cover the result dialog or
            // toast.
            DeviceUtils.hideSoftInput(this);
            CourseTrade.refundLesson(this, mPurchasedId, mBindingView.etComment.getText().toString(),
                    new CourseTrade.RefundLessonListener() {
                        @Override
                        public void onRefundFailed(String error) {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(error);
                        }

                        @Override
                        public void onRefundSuccess(int amount, int freightAmount) {
                            String amountStr = getString(StringIds.money_unit,
                                    FormatUtils.centToYuanString(amount));
                            String tip = getString(StringIds.cancel_lesson_success_tip, amountStr);
                            int index = tip.indexOf(amountStr);

                            // The dialog has a single confirm button, since cancel is hidden, so
                            // its handler is the only way the screen finishes after a successful
                            // refund.
                            AlertDialogView.showDlg(
                                    SpanUtils.getColoredText(index, amountStr.length(), tip,
                                            getResources().getColor(ColorRes.main_yellow)),
                                    CourseDrawbackActivity.this, view -> {
                                        EventReporter.reportEvent(CourseDrawbackActivity.this, "lesson_detail", "申请退款点击");
                                        // Other subscribers learn about the refund through this
                                        // event before the screen closes.
                                        EventBus.getDefault().post(new EventMessage(LessonEvent.kEventRefundLesson));
                                        finish();
                                    })
                                    .setCancelButtonVisible(false)
                                    .setConfirmTip(getString(StringIds.cancel_lesson_success_btn))
                                    .setConfirmTipTextColor(ColorRes.main_green);
                        }
                    });
        });
    }

    /**
     * Minimum word count, not counting numbers, that the refund reason must reach.
     */
    private static final int K_CANCEL_REASON_MIN_SENTENCE_WORDS = 15;
}
