/*
 * Shows a rating screen for one finished Order passed in the launching intent. It adds one
 * RatingScoreView row per score category parsed from the online config array "sepscores", and
 * shows either the talk duration or the payment split. On confirm, every row needs a nonzero
 * score; then the scores, order and course ids and an optional comment are posted to
 * "/comment/post". Success posts a commit event on EventBus and closes the screen. A follow
 * checkbox appears only when the order's user is not yet followed, and it is kept current through
 * a FollowManager listener registered in registerListeners and removed in onDestroy.
 */
package com.rendavel.rating.student;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.follow.FollowManager;
import app.toast.ToastActivityTracker;
import cn.cydevex.ui.widget.ProgressHUD;

import com.rendavel.rating.Color2;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.model.Order;
import com.rendavel.rating.student.widgets.RatingScoreView;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.constants.OrderEventType;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.rating.ScoreTeacher;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RatingActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements View.OnClickListener, FollowManager.FollowChangedListener {
    /**
     * The same key is written by open and read back in initData, so the two must stay equal.
     */
    private static final String K_KEY_ORDER = "order";
    private Order mOrder;
    private TextView tvMessage, tvDuration, tvPayment;
    private EditText etComment;
    private CheckBox checkBox;
    private LinearLayout vgScores;
    /**
     * May be null, in which case initViews adds no score rows at all.
     */
    private ArrayList<ScoreTeacher> mScores;


    /**
     * Sends a follow request only when the box is checked. The box is visible only when
     * initFollowButton saw a non-null userInfo(), and it is left checked only in that case.
     */
    private void checkFollow() {
        if (checkBox.isChecked()) {
            FollowManager.getFollowManager().changeFollowStatus(this, mOrder.userInfo().id(), null);
        }
    }

    /**
     * Prefers the score already stored on the order for this category. The second argument of
     * setScore is true when the order has no stored score, or when the stored score is 0; it is
     * false only for a stored nonzero score.
     */
    private RatingScoreView getScoreView(ScoreTeacher score) {
        RatingScoreView view = new RatingScoreView(this);
        ScoreTeacher scores = mOrder.getScores(score);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives a 5dp gap below each row so the stacked rows do not touch.
        params.setMargins(0, 0, 0, DeviceUtils.dpToPx(5.0f, this));
        view.setLayoutParams(params);
        if (scores == null) {
            view.setScore(score, true);
        } else {
            view.setScore(scores, scores.getScore() == 0);
        }
        return view;
    }

    /**
     * Also called from onFollowChanged, so a follow made elsewhere hides the box while this screen
     * is open.
     */
    private void initFollowButton() {
        if (mOrder.userInfo() != null && !FollowManager.getFollowManager().isFollowed(mOrder.userInfo().id())) {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setChecked(false);
            checkBox.setVisibility(View.GONE);
        }
    }

    /**
     * NEW_TASK lets a non-activity context start this screen. CLEAR_TOP clears activities above an
     * existing instance in the task. The analytics event is sent after the start call, carrying
     * the caller's message.
     */
    public static void open(Context context, Order order, String message) {
        Intent intent = new Intent(context, RatingActivity.class);
        intent.putExtra(K_KEY_ORDER, order);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        EventReporter.reportEvent(context, "rating", message);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_rating;
    }

    /**
     * The HUD shown here is dismissed in both branches of the response listener. If a
     * JSONException occurs, it is only printed, and the request still goes out with whatever keys
     * were added before it.
     */
    private void submitRating() {
        ProgressHUD.showProgressHUB(this);
        JSONObject data = new JSONObject();
        try {
            data.put("user_receiver", mOrder.userInfo().id());
            // Each row adds one key taken from its own key(). With three rows, three score entries
            // are added next to user_receiver.
            for (int i = 0, count = vgScores.getChildCount(); i < count; i++) {
                RatingScoreView view = (RatingScoreView) vgScores.getChildAt(i);
                view.score();
                data.put(view.key(), view.score());
            }
            data.put("order_id", mOrder.id());
            data.put("kid", mOrder.getCourseId());
            // A comment of only spaces trims to empty, so the "text" key is left out entirely.
            String comment = etComment.getText().toString().trim();
            if (!TextUtils.isEmpty(comment)) {
                data.put("text", comment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        vgScores.getChildCount();
        new HttpRequestBuilder("/comment/post")
                .addParams(data)
                .setLifeCycleOwner(this)
                .setListener((task) -> {
                    // The _succ flag of the task's result decides between closing the screen and
                    // staying on it.
                    if (task.m_result._succ) {
                        ProgressHUD.dismiss(this);
                        EventReporter.reportEvent(this, "rating", "评分成功");
                        // Other screens subscribed to EventBus learn of the commit before this
                        // screen finishes.
                        EventMessage message = new EventMessage(OrderEventType.kCommit);
                        EventBus.getDefault().post(message);
                        finish();
                    } else {
                        ProgressHUD.dismiss(this);
                        // On failure the screen stays open with the server's error message, so the
                        // user can tap confirm again.
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(task.m_result.errMsg());
                    }
                })
                .build();
    }

    /**
     * Stops at the first row whose score is exactly 0 and names that row in the tip. Only when
     * every row is nonzero does it call submitRating; with no rows it submits at once.
     */
    private void trySubmit() {
        for (int i = 0, count = vgScores.getChildCount(); i < count; i++) {
            RatingScoreView view = (RatingScoreView) vgScores.getChildAt(i);
            if (view.score() == 0f) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringResources.rating_activity_tips_rating, view.name()));
                return;
            }
        }
        submitRating();
    }

    @Override
    protected void getViews() {
        tvMessage = findViewById(ViewIds.tvMessage);
        tvDuration = findViewById(ViewIds.tvDuration);
        tvPayment = findViewById(ViewIds.tvPayment);
        etComment = findViewById(ViewIds.etComment);
        checkBox = findViewById(ViewIds.checkBox);
        vgScores = findViewById(ViewIds.vgScores);
    }

    @Override
    protected boolean initData() {
        // Returns false when the extra is missing or is not an Order. Later steps such as
        // initViews dereference mOrder without a null check.
        Serializable serializable = getIntent().getSerializableExtra(K_KEY_ORDER);
        if (serializable instanceof Order) {
            mOrder = (Order) serializable;
        } else {
            return false;
        }
        JSONArray scores = OnlineConfig.getInstance().config().optJSONArray("sepscores");
        mScores = ScoreTeacher.parse(scores);
        return true;
    }

    @Override
    protected void initViews() {
        // The nav bar can be null, so the title "rating (name)" is set only when it exists.
        if (getMNavBar() != null) {
            getMNavBar().setLeftText(getString(StringResources.rating) + "(" + mOrder.getName() + ")");
        }
        StringBuilder builder = new StringBuilder();
        builder.append(getString(StringResources.talk_time))
                .append("  ")
                .append(FormatUtils.formatDuration(mOrder.durationSecs()));
        tvDuration.setText(builder.toString());
        // Orders with a course purchase hide the payment line. Ordinary and official classes also
        // hide the duration and replace the message with the classroom tip.
        if (mOrder.hasCoursePurchase()) {
            tvPayment.setVisibility(View.GONE);
            if (mOrder.getCourseType() == CourseType.kOrdinaryClass || mOrder.getCourseType() == CourseType.kOfficialClass) {
                tvDuration.setVisibility(View.GONE);
                tvMessage.setText(getString(StringResources.class_room_comment_tip));
            }
        } else {
            // The %.2f format always prints two decimals, so an amount of 12.5 shows as ￥12.50.
            String baluseString = String.format(Locale.getDefault(), "￥%.2f", FormatUtils.centToYuan(mOrder.getBaluse()));
            String couponString = String.format(Locale.getDefault(), "￥%.2f", FormatUtils.centToYuan(mOrder.getCoupuse()));
            String message = getString(StringResources.free_talk_payment, baluseString, couponString);
            tvPayment.setVisibility(View.VISIBLE);
            int color = getResources().getColor(Color2.main_yellow);
            // lastIndexOf picks the last occurrence of the coupon text. When both amounts print
            // the same, for example ￥0.00 twice, the later one is colored.
            tvPayment.setText(SpanUtils.getColoredText(message.lastIndexOf(couponString), couponString.length(), message, color));
        }
        if (mScores != null) {
            // Clearing first keeps the rows from doubling if initViews runs again.
            vgScores.removeAllViews();
            for (ScoreTeacher score : mScores) {
                vgScores.addView(getScoreView(score));
            }
        }
        initFollowButton();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is handled. The follow request runs on every tap, whether or not
        // trySubmit got past its check.
        int ID = v.getId();
        if (ViewIds.bnConfirm == ID) {
            trySubmit();
            checkFollow();
        }
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in registerListeners, so FollowManager stops calling back
        // into this activity once it is destroyed.
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onFollowChanged(long memberId, boolean followed) {
        // Ignores memberId and followed and re-reads the status for the order's own user instead.
        initFollowButton();
    }

    @Override
    protected void registerListeners() {
        findViewById(ViewIds.bnConfirm).setOnClickListener(this);
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
    }
}
