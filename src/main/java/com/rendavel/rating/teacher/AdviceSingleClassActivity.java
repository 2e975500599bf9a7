/*
 * Shows a screen where a teacher writes an after-class comment on a student's order and, for
 * official courses, adjusts a star rating before submitting. ARouter injection in initData fills
 * mOrder, onCreate stops early when it is absent, and initViews fills the form from the order.
 * onCreate starts requests for selectable words and sentences, the student's lateness and the
 * comment templates. The templates and the late flag are kept in fields that updateCommentText
 * combines with the chooser's selection to rewrite the comment box. Submitting sends the text and
 * the star change, then posts a commit event and closes, while FollowManager callbacks keep the
 * follow checkbox in step.
 */
package com.rendavel.rating.teacher;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.util.DateFormatter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.rating.DrawableResources;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.model.Order;
import com.rendavel.rating.teacher.widgets.AdviceWordsAndSentences;
import com.rendavel.rating.teacher.widgets.RatingStarView;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.OrderEventType;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;

import app.lesson.evaluate.EvaluateApi;
import app.lesson.evaluate.TeacherRatingApi;
import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

@Route(
        path = "/rating/official/student",
        name = "少儿官方课课后点评"
)
public class AdviceSingleClassActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements View.OnClickListener, FollowManager.FollowChangedListener {

    /**
     * Filled by ARouter from the "order" extra during initData; onClick, initViews and
     * submitAdvice read it without a null check.
     */
    @Autowired(name = "order")
    Order mOrder;

    private static final String OBJECT_ORDER = "order";
    private LinearLayout llUserInfo;
    private ImageView imgAvatar;
    private TextView textTime;
    private TextView textName;
    private CheckBox checkFollow;
    private View divider;

    private EditText editComment;
    private FrameLayout flStarContainer;
    private RatingStarView viewRatingStar;
    private Button btnConfirm;
    private AdviceWordsAndSentences adviceWordsAndSentences;

    /**
     * Comment template pieces from getCommentTemplate; updateCommentText uses each word and
     * sentence template as a format string with the selected text as its only argument.
     */
    private String mHeadTemplate;
    private String mGoodWordsTemplate;
    private String mBadWordsTemplate;
    private String mGoodSentencesTemplate;
    private String mBadSentencesTemplate;
    private String mTailTemplate;
    /**
     * Set when the student's late time exceeds 5 seconds; decides whether the late tip is added to
     * the comment.
     */
    private boolean mHasBeLate;

    /**
     * Last text written by updateCommentText; the text watcher compares the box against it to tell
     * whether the teacher edited it. Starting empty means anything typed before a selection counts
     * as teacher input.
     */
    private String lastGeneratedText = "";

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_advice_single_class;
    }

    /**
     * Follows the order's user only when the box is ticked and FollowManager does not already
     * report them followed, so an existing follow is not passed to changeFollowStatus again.
     */
    private void checkFollow() {
        if (checkFollow.isChecked() && !FollowManager.getFollowManager().isFollowed(mOrder.userInfo().id())) {
            FollowManager.getFollowManager().changeFollowStatus(this, mOrder.userInfo().id(), null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled; any other view passed here does nothing.
        if (ViewIds.btn_confirm == v.getId()) {
            EventReporter.reportEvent(this, "rating_teacher", "点击提交");
            // Star change relative to the order's saved count: saved 3 with 5 selected gives 2,
            // and other course types always send 0. The int cast drops any fraction.
            int diffStar = 0;
            if (isOfficialCourse()) {
                diffStar = (int) (viewRatingStar.getCurrentCount() - mOrder.getStartCount());
            }
            submitAdvice(editComment.getText().toString(), diffStar);
            // Runs after submitAdvice whatever its outcome, including when submitAdvice returned
            // early for too few words.
            checkFollow();
        }
    }


    @Override
    protected void getViews() {
        llUserInfo = findViewById(ViewIds.ll_user_info);
        imgAvatar = findViewById(ViewIds.img_avatar);
        textTime = findViewById(ViewIds.text_time);
        textName = findViewById(ViewIds.text_name);
        divider = findViewById(ViewIds.view_divider);
        flStarContainer = findViewById(ViewIds.fl_star_container);
        viewRatingStar = findViewById(ViewIds.view_rating_star);
        editComment = findViewById(ViewIds.edit_comment);
        checkFollow = findViewById(ViewIds.check_follow);
        btnConfirm = findViewById(ViewIds.btn_confirm);
        adviceWordsAndSentences = findViewById(ViewIds.advice_words_and_sentences);
    }

    @Override
    protected boolean initData() {
        // mOrder stays null when the intent has no usable "order" extra, and the false result
        // reports that.
        ARouter.getInstance().inject(this);
        return mOrder != null;
    }

    @Override
    protected void initViews() {
        // A saved remark is shown in the box and editing is locked.
        if (!TextUtils.isEmpty(mOrder.getRemark())) {
            editComment.setText(mOrder.getRemark());
            editComment.setEnabled(false);
        }

        if (isOfficialCourse()) {
            flStarContainer.setVisibility(View.VISIBLE);
            // Raises the widget's least count to the saved star count when that is larger: saved 4
            // with least 1 makes the least 4. The saved count is then shown as the starting value.
            if (mOrder.getStartCount() > viewRatingStar.getLeastCount()) {
                viewRatingStar.setLeastCount(mOrder.getStartCount());
            }
            viewRatingStar.setInitStar(mOrder.getStartCount());
        }

        // Without user info there is nobody to follow or show, so the follow box and user header
        // are hidden and the rest of the setup is skipped.
        if (mOrder.userInfo() == null) {
            checkFollow.setVisibility(View.GONE);
            hideUserInfo();
            return;
        }

        // Already followed: unchecked and hidden so checkFollow does nothing. Otherwise the box is
        // ticked by default, so submitting also follows.
        if (FollowManager.getFollowManager().isFollowed(mOrder.userInfo().id())) {
            checkFollow.setChecked(false);
            checkFollow.setVisibility(View.GONE);
        } else {
            checkFollow.setChecked(true);
            checkFollow.setVisibility(View.VISIBLE);
        }

        showUserInfo();
        ImageLoaderFactory.INSTANCE.getInstance()
                .displayCircleImage(mOrder.userInfo().avatarStr(), imgAvatar, DrawableResources.default_avatar);
        textName.setText(mOrder.userInfo().showName());
        // Shows the order's start time as the lesson time under the student's name.
        textTime.setText(DateFormatter.generalTime(mOrder.startTime()));
    }

    @Override
    public void onBackPressed() {
        // When AlertDialogView handles the back press itself, nothing else happens.
        if (AlertDialogView.onBackPressed(this)) return;
        // Non-empty comment text needs confirmation before leaving, and finish runs only when the
        // dialog reports success.
        if (!TextUtils.isEmpty(editComment.getText())) {
            AlertDialogView.showDlg(
                    getString(StringResources.activity_advice_score_prompt),
                    this,
                    success -> {
                        if (success) {
                            EventReporter.reportEvent(this, "rating_teacher", "退出二次确认");
                            finish();
                        } else {
                            EventReporter.reportEvent(this, "rating_teacher", "退出二次取消");
                        }
                    }
            );
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True for kSingleClass and kOfficialClass; only these show the stars and send a computed star
     * difference.
     */
    private boolean isOfficialCourse() {
        return mOrder.getCourseType() == CourseType.kSingleClass
                || mOrder.getCourseType() == CourseType.kOfficialClass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an order, no event, listener or request is started.
        if (mOrder == null) {
            return;
        }

        EventReporter.reportEvent(this, "rating_teacher", "页面进入");
        // Paired with the unregister in onDestroy.
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);

        // The late-time request starts inside this callback, so the chooser's visibility is
        // already settled when the late tip is decided.
        EvaluateApi.INSTANCE.getWordsAndSentences(this, mOrder.getCourseWareId(), (words, sentences) -> {
            if (words.isEmpty() && sentences.isEmpty()) {
                adviceWordsAndSentences.setVisibility(View.GONE);
            } else {
                adviceWordsAndSentences.setVisibility(View.VISIBLE);
                adviceWordsAndSentences.setData(words, sentences);
            }

            // A late student's tip goes straight into the box only when the chooser is hidden;
            // when the chooser is shown, updateCommentText adds the tip on each selection instead.
            EvaluateApi.INSTANCE.getStudentLateTime(this, mOrder.getRoomId(), mOrder.userInfo().id(), timeInSeconds -> {
                // 5 seconds or less is not late: 6 sets the flag, 5 does not.
                mHasBeLate = timeInSeconds > 5;
                if (mHasBeLate && adviceWordsAndSentences.getVisibility() != View.VISIBLE) {
                    String content = getString(StringResources.teacher_advice_sentence_late_tips);
                    editComment.append(content);
                }
            });
        });

        // The progress indicator stays until the template callback dismisses it.
        ProgressHUD.showProgressHUB(this);
        EvaluateApi.INSTANCE.getCommentTemplate(this, mOrder.getLessonId(), (headTemplate, tailTemplate, goodWordsTemplate, badWordsTemplate, goodSentencesTemplate, badSentencesTemplate) -> {
            ProgressHUD.dismiss(this);

            mHeadTemplate = headTemplate;
            mTailTemplate = tailTemplate;
            mGoodWordsTemplate = goodWordsTemplate;
            mBadWordsTemplate = badWordsTemplate;
            mGoodSentencesTemplate = goodSentencesTemplate;
            mBadSentencesTemplate = badSentencesTemplate;
            // Without both a head and a tail template the comment cannot be built, so the screen
            // closes.
            if (TextUtils.isEmpty(headTemplate) || TextUtils.isEmpty(tailTemplate)) {
                finish();
            }
        });
    }

    private void submitAdvice(String adviceText, int diffStar) {
        int wordCnt = FormatUtils.countSentenceWordsWithoutNumber(adviceText);
        // Text with no counted words is ignored without any message.
        if (wordCnt == 0) {
            return;
        }

        // Single-class comments need at least 20 words: with 12 words, a tip shows the remaining 8
        // and nothing is sent.
        if (wordCnt < 20 && mOrder.getCourseType() == CourseType.kSingleClass) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(getString(StringResources.cancel_appointment_reason_hint_count_tip, 20 - wordCnt));
            return;
        }

        TeacherRatingApi.remark(this, mOrder.id(), adviceText, diffStar, mOrder.getRoomId(), mOrder.userInfo().id(), new TeacherRatingApi.RemarkCallback() {
            @Override
            public void onRemarkSuccess() {
                EventReporter.reportEvent(AdviceSingleClassActivity.this, "rating_teacher", "成功点评学生");
                // Announces the commit through EventBus, then closes the screen.
                EventBus.getDefault().post(new EventMessage(OrderEventType.kCommit));
                finish();
            }

            @Override
            public void onRemarkFailed(String error) {
                // Failures only show the error text and keep the screen open, so the teacher can
                // submit again.
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
    }

    @Override
    public void onFollowChanged(long memberId, boolean isFollow) {
        if (mOrder == null || mOrder.userInfo() == null) {
            return;
        }
        // Only events for this order's user matter. Both branches leave the box unchecked, so
        // after any follow change submitting no longer follows unless the teacher ticks the box
        // again.
        if (memberId == mOrder.userInfo().id()) {
            if (FollowManager.getFollowManager().isFollowed(mOrder.userInfo().id())) {
                checkFollow.setChecked(false);
                checkFollow.setVisibility(View.GONE);
            } else {
                checkFollow.setChecked(false);
                checkFollow.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Header, divider and avatar are toggled together so the layout never shows part of the user
     * block.
     */
    private void hideUserInfo() {
        llUserInfo.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        imgAvatar.setVisibility(View.GONE);
    }

    private void showUserInfo() {
        llUserInfo.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        imgAvatar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void registerListeners() {
        btnConfirm.setOnClickListener(this);
        imgAvatar.setOnClickListener((v) -> {
            // The profile service is looked up by router path on each tap; if none is found, the
            // tap does nothing.
            ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
            if (profileService != null) {
                profileService.openProfile(this, mOrder.userInfo());
            }
        });
        // Each change in the chosen words or sentences rebuilds the whole comment.
        adviceWordsAndSentences.setOnSelectionChange(this::updateCommentText);
        editComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Tells the chooser whether the box differs from the last generated text: both
                // empty means unchanged, exactly one empty means changed, and otherwise the two
                // are compared. The setText in updateCommentText therefore reports false, while
                // any typed edit after it reports true.
                if (TextUtils.isEmpty(lastGeneratedText) && TextUtils.isEmpty(s)) {
                    adviceWordsAndSentences.setHasChangedByTeacherInput(false);
                } else if (TextUtils.isEmpty(lastGeneratedText) || TextUtils.isEmpty(s)) {
                    adviceWordsAndSentences.setHasChangedByTeacherInput(true);
                } else {
                    adviceWordsAndSentences.setHasChangedByTeacherInput(!lastGeneratedText.equals(s.toString()));
                }
            }
        });
    }

    private void updateCommentText(String words, String sentences, String wrongWords, String wrongSentences) {
        editComment.clearFocus();
        // Builds the head, good words, good sentences, wrong words, wrong sentences and tail in
        // that order, and empty selections drop their part. With only words selected, for example,
        // the result is the head, the good-word template filled with the words, then the tail.
        StringBuilder text = new StringBuilder(mHeadTemplate);
        if (!TextUtils.isEmpty(words)) {
            text.append(String.format(Locale.getDefault(), mGoodWordsTemplate, words));
        }
        if (!TextUtils.isEmpty(sentences)) {
            text.append(String.format(Locale.getDefault(), mGoodSentencesTemplate, sentences));
        }
        if (!TextUtils.isEmpty(wrongWords)) {
            text.append(String.format(Locale.getDefault(), mBadWordsTemplate, wrongWords));
        }
        if (!TextUtils.isEmpty(wrongSentences)) {
            text.append(String.format(Locale.getDefault(), mBadSentencesTemplate, wrongSentences));
        }
        text.append(mTailTemplate);

        // Stored before the late tip and then extended with it, so the watcher compares against
        // exactly what is set below.
        lastGeneratedText = text.toString();

        String sentenceLate = getString(StringResources.teacher_advice_sentence_late_tips);
        // The contains check keeps the tip from appearing twice, for example when a template
        // already carries it.
        if (mHasBeLate && !lastGeneratedText.contains(sentenceLate)) {
            lastGeneratedText += sentenceLate;
        }
        // Replaces anything the teacher typed, and fires the text watcher with text equal to
        // lastGeneratedText.
        editComment.setText(lastGeneratedText);
    }
}
