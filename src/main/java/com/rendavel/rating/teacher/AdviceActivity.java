/*
 * Screen where a teacher writes a remark about a student for one order and, for two course types,
 * adjusts a star rating. open passes the Order as a Serializable extra. initData reads it and
 * looks up the chat with the order's student, and initViews fills payment, discount, remark,
 * stars, follow box, intro link and student header from it. Submitting checks the text, sends the
 * remark with a score, and follows the student if the box is checked. Success posts a commit event
 * and closes the screen; failure sends the text as a chat message and opens that chat. Follow
 * changes are watched from onCreate to onDestroy to keep the box in sync.
 */
package com.rendavel.rating.teacher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.util.DateFormatter;
import cn.weldalor.im.chat.Chat;
import cn.weldalor.im.chat.ChatInfo;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import com.rendavel.rating.Color2;
import com.rendavel.rating.DrawableResources;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.model.Order;
import com.rendavel.rating.teacher.widgets.RatingStarView;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.OrderEventType;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.lesson.evaluate.TeacherRatingApi;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * 评论学生页面
 */

public class AdviceActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements View.OnClickListener, FollowManager.FollowChangedListener {

    /**
     * Extra key shared by open, which writes the order, and initData, which reads it back.
     */
    private static final String K_OBJECT_ORDER = "order";
    private static final String URL = "url";
    private RatingStarView vRatingView;
    private Button bnConfirm;
    private EditText etComment;
    private Order mOrder;
    private TextView tvDiscount;
    private TextView tvStarDesc;
    private TextView tvPayment;
    private CheckBox checkBox;
    private TextView tvRatingIntro;
    private ImageView pvAvatar;
    private TextView tvTime;
    private TextView tvName;
    private View vgUserInfo;
    private View divider;

    /**
     * Chat with the order's student, set in initData and used only when the remark request fails.
     */
    private Chat mChat;

    /**
     * Follows the student only when the box is checked and they are not followed yet. The box
     * starts checked for unfollowed students, so by default submitting also follows.
     */
    private void checkFollow() {
        if (checkBox.isChecked()) {
            if (!FollowManager.getFollowManager().isFollowed(mOrder.userInfo().id())) {
                FollowManager.getFollowManager().changeFollowStatus(this, mOrder.userInfo().id(), null);
            }
        }
    }

    /**
     * Only these two course types show the star rating and can send a non-zero score.
     */
    private boolean isOfficialCourse() {
        return mOrder.getCourseType() == CourseType.kSingleClass
                || mOrder.getCourseType() == CourseType.kOfficialClass;
    }

    public static void open(Context context, Order order, String event_name) {

        Intent intent = new Intent(context, AdviceActivity.class);
        intent.putExtra(K_OBJECT_ORDER, order);
        // NEW_TASK lets the screen start from a context that is not an activity. CLEAR_TOP removes
        // any activities above an existing instance of this screen in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The event is reported after the start request and tagged with the caller's event_name.
        EventReporter.reportEvent(context, "rating_teacher", event_name);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_advice;
    }

    @Override
    protected void getViews() {
        checkBox = findViewById(ViewIds.checkBox);
        tvDiscount = findViewById(ViewIds.tvDiscount);
        tvPayment = findViewById(ViewIds.tvPayment);
        tvRatingIntro = findViewById(ViewIds.tvRatingIntro);
        etComment = findViewById(ViewIds.etComment);
        vRatingView = findViewById(ViewIds.vRatingView);
        tvStarDesc = findViewById(ViewIds.tvStarDesc);
        bnConfirm = findViewById(ViewIds.bnConfirm);
        tvRatingIntro.setMovementMethod(LinkMovementMethod.getInstance());
        vgUserInfo = findViewById(ViewIds.vgUserInfo);
        divider = findViewById(ViewIds.divider);
        pvAvatar = findViewById(ViewIds.pvAvatar);
        tvTime = findViewById(ViewIds.tvTime);
        tvName = findViewById(ViewIds.tvName);
    }

    @Override
    protected boolean initData() {
        mOrder = (Order) getIntent().getSerializableExtra(K_OBJECT_ORDER);
        // Returning false reports that the screen has no order to work with; everything later
        // dereferences mOrder.
        if (mOrder == null) {
            return false;
        }

        ChatInfo chatInfo = ChatManager.instance().getChatInfoWithMember(mOrder.userInfo());
        mChat = ChatManager.instance().getChatWithChatInfo(chatInfo);

        return true;
    }

    @Override
    protected void initViews() {

        // Two decimals in the default locale, e.g. a payment of 12.5 shows as ￥12.50.
        tvPayment.setText(
                String.format(Locale.getDefault(), "￥%.2f", mOrder.payment()));

        if (!TextUtils.isEmpty(mOrder.discount())) {
            tvDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(mOrder.discount());
        } else {
            tvDiscount.setVisibility(View.GONE);
        }

        // An order that already has a remark shows it with editing disabled.
        if (!TextUtils.isEmpty(mOrder.getRemark())) {
            etComment.setText(mOrder.getRemark());
            etComment.setEnabled(false);
        }

        if (isOfficialCourse()) {
            tvStarDesc.setVisibility(View.VISIBLE);
            vRatingView.setVisibility(View.VISIBLE);
            // The least count only rises here. A start count of 3 over a least count of 1 makes
            // the least 3, while a start count below the current least leaves it unchanged. The
            // stars then start at the order's count.
            if (mOrder.getStartCount() > vRatingView.getLeastCount()) {
                vRatingView.setLeastCount(mOrder.getStartCount());
            }
            vRatingView.setInitStar(mOrder.getStartCount());
        }

        // Followed students get a hidden, unchecked box, so checkFollow does nothing for them;
        // others see the box checked. onFollowChanged repeats this rule.
        if (FollowManager.getFollowManager().isFollowed(mOrder.userInfo().id())) {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.VISIBLE);
        }

        String promptText = getString(StringResources.activity_advice_prompt2);
        String standardText = getString(StringResources.activity_advice_standard);
        tvRatingIntro.setText(promptText);
        tvRatingIntro.append(" | ");
        // Only the standard text after the separator is clickable. The span covers its full length
        // and opens the score rules in the router's webview page.
        tvRatingIntro.append(SpanUtils.getClickableSpan(0, standardText.length(), standardText, getResources().getColor(Color2.text_color_clickable), false, view -> {
            EventReporter.reportEvent(AdviceActivity.this, "rating_teacher", "点击评分标准");
            ARouter.getInstance()
                    .build("/webview/web/webview")
                    .withString(URL, RendaVelAppUrlSuffix.kStudentScoreRule.value())
                    .navigation();
        }));

        // Without user info, the header and its divider are hidden.
        if (mOrder.userInfo() == null) {
            vgUserInfo.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            vgUserInfo.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(mOrder.userInfo().avatarStr(), pvAvatar,
                    DrawableResources.default_avatar);
            tvName.setText(mOrder.userInfo().showName());
            tvTime.setText(DateFormatter.generalTime(mOrder.startTime()));
        }
    }

    @Override
    public void onBackPressed() {

        // When the dialog helper reports true, the press is consumed and nothing else runs.
        if (AlertDialogView.onBackPressed(this)) {
            return;
        }

        // A non-empty comment asks for confirmation first: confirming finishes the screen, and
        // cancelling keeps it open with the text. An empty comment uses the default back handling.
        if (!TextUtils.isEmpty(etComment.getText())) {
            AlertDialogView.showDlg(getString(StringResources.activity_advice_score_prompt), this,
                    confirm -> {

                        if (confirm) {
                            EventReporter.reportEvent(this, "rating_teacher", "退出二次确认");
                            finish();
                        } else {
                            EventReporter.reportEvent(this, "rating_teacher", "退出二次取消");
                        }
                    });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (ViewIds.bnConfirm == id) {
            EventReporter.reportEvent(this, "rating_teacher", "点击提交");
            // Non-official courses always send 0. Official ones send the stars added beyond the
            // order's start count, e.g. 5 selected over a start of 3 gives 2.
            int rating = 0;

            if (isOfficialCourse()) {
                rating =
                        (int) (vRatingView.getCurrentCount() - mOrder.getStartCount());
            }

            submitAdvice(etComment.getText().toString(), rating);
            // Runs right after submitAdvice returns, including when validation returned early
            // without sending.
            checkFollow();

        } else if (ViewIds.imvKnowFee == id) {
            //  提成说明
            ARouter.getInstance()
                    .build("/webview/web/webview")
                    .withString(URL, RendaVelAppUrlSuffix.kKnowAboutRoyalty.value())
                    .navigation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregistration in onDestroy.
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    @Override
    public void onFollowChanged(long member_id, boolean follow_or_unfollow) {

        // Callbacks can arrive before initData has set the order, or for an order without user
        // info; both cases are ignored.
        if (mOrder == null || mOrder.userInfo() == null) {
            return;
        }

        if (member_id == mOrder.userInfo().id()) {
            if (FollowManager.getFollowManager().isFollowed(mOrder.userInfo().id())) {
                checkBox.setChecked(false);
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setChecked(true);
                checkBox.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void registerListeners() {
        bnConfirm.setOnClickListener(this);

        // The profile service is looked up through the router on each tap. When it resolves to
        // null, the tap does nothing.
        vgUserInfo.setOnClickListener(v -> {
            ProfileService profileService = (ProfileService) ARouter.getInstance()
                    .build("/app_common/service/profile")
                    .navigation();

            if (profileService != null) {
                profileService.openProfile(AdviceActivity.this, mOrder.userInfo());
            }
        });

        findViewById(ViewIds.imvKnowFee).setOnClickListener(this);
    }

    /**
     * 提交点评
     *
     * @param comment 评论内容
     * @param score   评分
     */
    private void submitAdvice(final String comment, final int score) {
        // The count comes from FormatUtils.countSentenceWordsWithoutNumber. Zero means there is
        // nothing to submit, and the method returns silently.
        int countWithoutWhiteSpace = FormatUtils.countSentenceWordsWithoutNumber(comment);

        if (countWithoutWhiteSpace == 0) {
            return;
        }

        // Single-class orders need at least 20 counted words; with 14, the toast asks for 20 - 14
        // = 6 more. Other course types accept any non-zero count.
        if (countWithoutWhiteSpace < 20 && mOrder.getCourseType() == CourseType.kSingleClass) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringResources.cancel_appointment_reason_hint_count_tip,
                    (20 - countWithoutWhiteSpace)));
            return;
        }

        // Sends the order id, text, score, room id and student id; the listener decides whether
        // the screen closes.
        TeacherRatingApi.remark(AdviceActivity.this,
                mOrder.id(), comment, score, mOrder.getRoomId(), mOrder.userInfo().id(), new TeacherRatingApi.RemarkListener() {
                    @Override
                    public void onRemarkFailed(String message) {

                        // Failure fallback: the comment goes to the student as a chat text. If
                        // sendText returns false the screen stays open; otherwise the chat opens
                        // with history and this screen finishes.
                        if (!mChat.sendText(comment, ChatMessage.kSceneNormal)) {
                            return;
                        }

                        JsonMap dataMap = new JsonMap();
                        dataMap.set("chat_info", ChatManager.instance().getChatInfoWithMember(mOrder.userInfo()));
                        dataMap.set("flags", Intent.FLAG_ACTIVITY_NEW_TASK);
                        dataMap.set("show_history", true);
                        PageRouter.INSTANCE.openUrl(null,"/message/activity/chat", dataMap);

                        finish();
                    }

                    @Override
                    public void onRemarkSuccess() {
                        EventReporter.reportEvent(AdviceActivity.this, "rating_teacher", "成功点评学生");
                        // EventBus subscribers receive kCommit before this screen finishes.
                        EventBus.getDefault().post(new EventMessage(OrderEventType.kCommit));

                        finish();
                    }
                });
    }

}
