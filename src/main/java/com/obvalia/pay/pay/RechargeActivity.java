/*
 * Shows a top-up screen where the user picks a preset amount or types one, chooses Alipay, WeChat
 * or PayPal, and starts a payment. Preset tiers begin as built-in defaults from initData and are
 * drawn at once; they are then overwritten in place from the "/topup/config" response, which may
 * also fill an optional promotion block. Selecting an amount updates the shared mAmount and
 * mCurrentLabel and recomputes the bonus text. The recharge button sends mAmount in cents through
 * PaySheet, and PayPal first passes a confirmation dialog whose confirm tip counts down on a
 * main-thread Handler. On success the account profile is refreshed, and if the intent requested an
 * amount, the screen closes with RESULT_OK only when the profile-update callback fires.
 */
package com.obvalia.pay.pay;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.gray.GrayValues;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.log.JsonMap;
import app.router.PageRouter;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.model.Action;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.utils.DecimalInputFilter;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.pay.ColorRes;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.pay.model.TopUpConfig;
import com.obvalia.pay.pay.operation.PaySheet;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.account.AccountProfileSource;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.obvalia.talk.profile.account.ServerAccountProfile;
import app.toast.ToastActivityTracker;
import cn.weldalor.im.chat.MemberInfoManager;
import v2.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值页面
 */
@Route(path = "/pay/recharge/activity", name = "充值页面")
public class RechargeActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> implements
        View.OnClickListener, PaySheet.SheetStatusListener, AccountProfileSource.OnProfileUpdateListener {
    /**
     * Intent extra key for the amount the caller wants covered. initData reads it into
     * mAmountToRecharge and defaults it to 0.
     */
    private static final String K_OBJECT_AMOUNT = "amount";
    /**
     * Payment method codes stored in mPayWay and switched on in payMoney. mPayWay starts at 0, so
     * Alipay is selected by default.
     */
    private static final int PAY_ALI = 0;
    private static final int PAY_PAL = 1;
    private static final int PAY_WEIXIN = 2;
    /**
     * Number of one-second ticks the PayPal confirm stays held back. With 3, the tip shows "(3)"
     * on open, then "(2)" and "(1)", and loses the suffix after three seconds.
     */
    private static final int PAYPAL_CONFIRM_BUTTON_FROZE_TIME = 3;
    private static final int UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL = 1000;
    /**
     * Replaced each time showPaypalConfirmDialog runs. The countdown task always restyles
     * whichever dialog is current.
     */
    private AlertDialogView paypalConfirmDialog;

    private View vgAliPay;
    private View vgWeiXinPay;
    private View vgPayPal;
    private ImageView ivAliPayCheck;
    private ImageView ivPayPalCheck;
    private ImageView ivWeixinPayCheck;
    private Button btnJoinIn;

    private TextView tvTitle;
    private TextView tvDescription;
    private View vgTitle;
    private TextView tvDrawBack;
    /**
     * The five preset labels map by position to mTopUpConfigs indices 0 to 4. slOther is the
     * free-entry field.
     */
    private SelectLabel slFirst;
    private SelectLabel slSecond;
    private SelectLabel slThird;
    private SelectLabel slForth;
    private SelectLabel slFifth;
    private InputLabel slOther;
    private TextView tvTotalReward;

    /**
     * The label now checked. setCheckedLabel compares against it to skip re-selecting the same
     * preset.
     */
    private SelectLabel mCurrentLabel;
    /**
     * A positive value changes which preset is preselected. It also makes a successful payment
     * wait for onProfileUpdate before closing.
     */
    private double mAmountToRecharge = 0;
    private static final int K_TOP_UP_ITEM_LIMIT = 5;
    /**
     * Label i shows entry i. displayTopUpConfig and checkRewardAmount read only indices 0 to 4, so
     * at least five entries must exist.
     */
    private final ArrayList<TopUpConfig> mTopUpConfigs = new ArrayList<>();
    private Handler mHandler;
    /**
     * Amount the recharge button charges. payMoney refuses 0 and converts the value to cents with
     * Math.round(mAmount * 100).
     */
    private float mAmount = 0;
    /**
     * paypal 确认充值弹窗的按钮冻结时间
     */
    private int paypalConfirmButtonCountDown = PAYPAL_CONFIRM_BUTTON_FROZE_TIME;

    /**
     * Computes the bonus for an amount greedily, taking as many of the largest rewarded tier as
     * fit, then moving to smaller ones. Example: tiers 100→10 and 50→3 with amount 260 give 2×10,
     * leaving 60, then 1×3, leaving 10, for a total of 23.
     */
    private void checkRewardAmount(float amount) {
        tvTotalReward.setText("");
        // Sorts a copy in descending amount order, so the label-to-index order of mTopUpConfigs is
        // left untouched.
        ArrayList<TopUpConfig> topUpConfigs = new ArrayList<>(mTopUpConfigs.subList(0, K_TOP_UP_ITEM_LIMIT));
        Collections.sort(topUpConfigs, (configurationTextView, t1) -> {
            if (configurationTextView.amount() == t1.amount()) {
                return 0;
            }
            return configurationTextView.amount() > t1.amount() ? -1 : 1;
        });
        float countAmount = amount;
        int totalFreeGrade = 0;
        for (TopUpConfig topUpConfig : topUpConfigs) {
            // Tiers without a reward are skipped entirely, so their amount is not subtracted from
            // countAmount.
            if (topUpConfig.reward() > 0) {
                if (countAmount < topUpConfig.amount()) {
                    continue;
                }
                int freeGrades = (int) (countAmount / topUpConfig.amount());
                totalFreeGrade += freeGrades * topUpConfig.reward();
                countAmount = countAmount - (float) (freeGrades * topUpConfig.amount());
            }
        }

        // When no bonus applies, the text is only emptied; visibility is not reset here.
        if (totalFreeGrade > 0) {
            tvTotalReward.setText(String.format(Locale.getDefault(), "充值%.2f即送%d", amount,
                    totalFreeGrade));
            tvTotalReward.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the five labels and preselects the first tier, in list order, whose amount is at least
     * mAmountToRecharge. Example: with tiers 20, 50, 100 and a requested 30, the 50 label is
     * checked. With no request (0), the first label is always chosen.
     */
    private void displayTopUpConfig() {
        boolean selectAmount = false;

        slFirst.setText(getAmountText(mTopUpConfigs.get(0).amount()));
        slFirst.setReward(mTopUpConfigs.get(0).reward());
        // mAmount is set before setCheckedLabel because that method returns early when the label
        // is already current, as slFirst is after initViews. Without this line, mAmount would not
        // follow the tier.
        if (mTopUpConfigs.get(0).amount() >= this.mAmountToRecharge) {
            this.mAmount = mTopUpConfigs.get(0).amount();
            this.setCheckedLabel(slFirst.getId());
            selectAmount = true;
        }

        slSecond.setText(getAmountText(mTopUpConfigs.get(1).amount()));
        slSecond.setReward(mTopUpConfigs.get(1).reward());
        if (!selectAmount && mTopUpConfigs.get(1).amount() >= this.mAmountToRecharge) {
            this.mAmount = mTopUpConfigs.get(1).amount();
            this.setCheckedLabel(slSecond.getId());
            selectAmount = true;
        }

        slThird.setText(getAmountText(mTopUpConfigs.get(2).amount()));
        slThird.setReward(mTopUpConfigs.get(2).reward());
        if (!selectAmount && mTopUpConfigs.get(2).amount() >= this.mAmountToRecharge) {
            this.mAmount = mTopUpConfigs.get(2).amount();
            this.setCheckedLabel(slThird.getId());
            selectAmount = true;
        }

        slForth.setText(getAmountText(mTopUpConfigs.get(3).amount()));
        slForth.setReward(mTopUpConfigs.get(3).reward());
        if (!selectAmount && mTopUpConfigs.get(3).amount() >= this.mAmountToRecharge) {
            this.mAmount = mTopUpConfigs.get(3).amount();
            this.setCheckedLabel(slForth.getId());
            selectAmount = true;
        }

        slFifth.setText(getAmountText(mTopUpConfigs.get(4).amount()));
        slFifth.setReward(mTopUpConfigs.get(4).reward());
        if (!selectAmount && mTopUpConfigs.get(4).amount() >= this.mAmountToRecharge) {
            this.mAmount = mTopUpConfigs.get(4).amount();
            this.setCheckedLabel(slFifth.getId());
            selectAmount = true;
        }

        // No preset covers the requested amount, so the free-entry label is checked with 0 and the
        // user must type a value.
        if (!selectAmount) {
            this.mAmount = 0;
            this.setCheckedLabel(slOther.getId());
        }

        checkRewardAmount(mAmount);
    }

    /**
     * Picks the profile source by role. Registration, unregistration and refresh all go through
     * this method, so they hit the same instance.
     */
    private AccountProfileSource getAccountProfile() {
        if (BaseController.isServicer()) {
            return ServerAccountProfile.getInstance();
        }
        return CustomerAccountProfile.instance();
    }

    private String getAmountText(int amount) {
        return "￥" + amount;
    }

    /**
     * Fetches the tier and promotion config, with a progress HUD shown until the response arrives.
     * On failure, the server error message is toasted and the defaults stay on screen.
     */
    private void getTopUpConfig() {
        JSONObject params = new JSONObject();
        ProgressHUD.showProgressHUB(this);
        new HttpRequestBuilder("/topup/config").addParams(params).setLifeCycleOwner(this).setListener(
                task -> {
                    ProgressHUD.dismiss(this);

                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        JSONArray arr = result._data.optJSONArray("infos");
                        if (arr != null) {
                            for (int i = 0; i < arr.length(); i++) {
                                // Parses each server entry into the existing TopUpConfig at the
                                // same index rather than rebuilding the list.
                                mTopUpConfigs.get(i).parse(arr.optJSONObject(i));
                            }
                            displayTopUpConfig();
                        }
                        // Runs even when "infos" is absent, so the promotion block can appear
                        // without a tier update.
                        initActivity(result._data.optJSONObject("activity"));
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                    }
                }).build();
    }

    /**
     * Reveals the promotion title, description and join button only when an activity object exists
     * and AppStatus.getAppHelper().isParent() is false.
     */
    private void initActivity(JSONObject topUpActionObject) {
        if (topUpActionObject != null && !AppStatus.getAppHelper().isParent()) {
            vgTitle.setVisibility(View.VISIBLE);
            tvDescription.setVisibility(View.VISIBLE);
            btnJoinIn.setVisibility(View.VISIBLE);
            tvTitle.setText(topUpActionObject.optString("title"));
            tvDescription.setText(topUpActionObject.optString("description"));



            try {
                // "action" holds a JSON string that is parsed a second time. On a JSONException,
                // the title and description stay visible, but the button keeps its default text
                // and the listener from initViews.
                final Action action = new Action().parse(new JSONObject(topUpActionObject.optString("action")));
                if (action != null) {
                    btnJoinIn.setText(action.title());
                    // Replaces the activity-wide listener, so the btnJoinIn event report in
                    // onClick no longer runs after a valid action is parsed.
                    btnJoinIn.setOnClickListener(v -> {
                        Action.Companion.doAction(this, action);
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts payment for mAmount with the chosen method. A zero amount only shows a hint toast.
     */
    private void payMoney(int payWay) {
        if (0 == mAmount) {
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getResources().getString(StringResources.my_wallet_set_amount_hint));
            return;
        }
        switch (payWay) {
            case PAY_ALI:
                // The row is made unclickable to block repeat taps. onResume or
                // onSheetStatusFailed makes it clickable again.
                vgAliPay.setClickable(false);
                // The amount is passed in cents, e.g. 12.5 becomes 1250.
                PaySheet.startPaySheet(this, 0, 1,
                        new PaySheet.PayOrder(0, null), Math.round(mAmount * 100), this);
                EventReporter.reportEvent(this, "my_wallet", "点击支付宝充值");
                break;
            case PAY_WEIXIN:
                vgWeiXinPay.setClickable(false);
                PaySheet.startPaySheet(this, 0, 2,
                        new PaySheet.PayOrder(0, null), Math.round(mAmount * 100), this);
                EventReporter.reportEvent(this, "my_wallet", "点击微信充值");
                break;
            case PAY_PAL:
                DeviceUtils.hideSoftInput(this);
                EventReporter.reportEvent(this, "my_wallet", "点击Paypal充值");
                // Resetting the counter makes every PayPal attempt wait the full hold time, even
                // after an earlier dialog.
                paypalConfirmButtonCountDown = PAYPAL_CONFIRM_BUTTON_FROZE_TIME;
                showPaypalConfirmDialog();
                // The first tick fires after one second, because the dialog already opened showing
                // the full count.
                mHandler.postDelayed(paypalConfirmCountDownTask, UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL);
                break;
        }
    }

    /**
     * Moves the check mark to the label with viewId and sets mAmount from the matching tier, or to
     * 0 for slOther. The bonus text is then recomputed.
     */
    private void setCheckedLabel(int viewId) {
        // Re-selecting the current preset does nothing. slOther is exempt, so tapping it again
        // resets mAmount to 0.
        if (mCurrentLabel != null && mCurrentLabel.getId() == viewId && PayViewIds.slOther != viewId)  {
            return;
        }

        if (mCurrentLabel != null) {
            // setCheck is called on the outgoing label here and on the incoming one below.
            mCurrentLabel.setCheck();
        }


        // An id that matches no label leaves mCurrentLabel unchanged.
        if (PayViewIds.slFifth == viewId) {
            mAmount = mTopUpConfigs.get(4).amount();
            mCurrentLabel = slFifth;
        } else if (PayViewIds.slFirst == viewId) {
            mAmount = mTopUpConfigs.get(0).amount();
            mCurrentLabel = slFirst;
        } else if (PayViewIds.slSecond == viewId) {
            mAmount = mTopUpConfigs.get(1).amount();
            mCurrentLabel = slSecond;
        } else if (PayViewIds.slThird == viewId) {
            mAmount = mTopUpConfigs.get(2).amount();
            mCurrentLabel = slThird;
        } else if (PayViewIds.slForth == viewId) {
            mAmount = mTopUpConfigs.get(3).amount();
            mCurrentLabel = slForth;
        } else if (PayViewIds.slOther == viewId) {
            mAmount = 0;
            mCurrentLabel = slOther;
        }

        if (mCurrentLabel != null) {
            mCurrentLabel.setCheck();
        }
        checkRewardAmount(mAmount);
    }

    /**
     * While the countdown is above 0, the confirm tip gets an "(n)" suffix and the text_color_66
     * colour. At 0 it shows the plain text in c_5a73ff.
     */
    private void setPaypalDialogConfirmButton() {
        String countDownTip = "";
        int span = ColorRes.c_5a73ff;
        if (paypalConfirmButtonCountDown > 0) {
            countDownTip = "(" + paypalConfirmButtonCountDown + ")";
            span = ColorRes.text_color_66;
        }
        if (paypalConfirmDialog != null) {
            paypalConfirmDialog.setConfirmTip(getString(StringResources.my_wallet_paypal_recharge_message_confirm) + countDownTip);
            paypalConfirmDialog.setConfirmTipTextColor(span);
        }
    }

    private final Runnable paypalConfirmCountDownTask = new Runnable() {
        @Override
        public void run() {
            // Removing itself first prevents a second queued copy from ticking twice per second.
            mHandler.removeCallbacks(this);
            paypalConfirmButtonCountDown--;
            setPaypalDialogConfirmButton();
            if (paypalConfirmButtonCountDown > 0) {
                mHandler.postDelayed(this, UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL);
            }
        }
    };

    /**
     * Shows the PayPal confirmation dialog. The callback argument b is true for confirm.
     */
    private void showPaypalConfirmDialog() {
        paypalConfirmDialog = AlertDialogView.showDlg(
                getString(StringResources.my_wallet_paypal_recharge_message), this, b -> {
                    // Confirming before the countdown ends reopens the dialog. The handler keeps
                    // ticking and updates the new instance.
                    boolean shouldReAskOverAgain = b && paypalConfirmButtonCountDown > 0;
                    if (shouldReAskOverAgain) {
                        showPaypalConfirmDialog();
                        return;
                    }
                    // Any answer that gets past the early-confirm check stops the countdown.
                    mHandler.removeCallbacks(paypalConfirmCountDownTask);
                    if (b) {
                        vgPayPal.setClickable(false);
                        // Makes the PayPal row unclickable and requests payment in cents. The
                        // callback makes the row clickable again and toasts the message only on
                        // failure.
                        PaySheet.getSheetPayPal(this, -1,
                                -1, Math.round(mAmount * 100), (ret, msg) -> {
                                    vgPayPal.setClickable(true);
                                    if (!ret) {
                                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
                                    }
                                });
                    }
                });

        if (paypalConfirmDialog != null) {
            // Blank-area cancel is switched off, so the dialog's own buttons decide the outcome.
            paypalConfirmDialog.setClickBlankCancel(false);
            paypalConfirmDialog.setCancelTip(getString(StringResources.my_wallet_paypal_recharge_message_cancel));
            setPaypalDialogConfirmButton();
        }
    }

    private int mPayWay = 0;

    /**
     * Exactly one method icon is selected, matching mPayWay.
     */
    private void updatePayWayState() {
        ivAliPayCheck.setSelected(mPayWay == PAY_ALI);
        ivPayPalCheck.setSelected(mPayWay == PAY_PAL);
        ivWeixinPayCheck.setSelected(mPayWay == PAY_WEIXIN);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_recharge;
    }

    @Override
    protected void getViews() {
        tvTotalReward = findViewById(PayViewIds.tvTotalReward);
        tvTitle = findViewById(PayViewIds.tvTitle);
        tvDrawBack = findViewById(PayViewIds.tvDrawBack);
        tvDescription = findViewById(PayViewIds.tvDescription);
        btnJoinIn = findViewById(PayViewIds.btnJoinIn);
        vgTitle = findViewById(PayViewIds.vgTitle);
        vgAliPay = findViewById(PayViewIds.vgAliPay);
        vgWeiXinPay = findViewById(PayViewIds.vgWeiXinPay);
        vgPayPal = findViewById(PayViewIds.vgPayPal);
        slFifth = findViewById(PayViewIds.slFifth);
        slFirst = findViewById(PayViewIds.slFirst);
        slSecond = findViewById(PayViewIds.slSecond);
        slThird = findViewById(PayViewIds.slThird);
        slForth = findViewById(PayViewIds.slForth);
        slOther = findViewById(PayViewIds.slOther);
        // Typing in the free-entry field sets mAmount directly and recomputes the bonus. An empty
        // field means 0.
        slOther.setOnTextChangedListener(text -> {
            if (TextUtils.isEmpty(text)) {
                mAmount = 0;
                checkRewardAmount(mAmount);
            } else {
                // A leading dot is padded so Float.parseFloat gets "0.5" for ".5".
                mAmount = Float.parseFloat(text.startsWith(".") ? "0" + text : text);
                // Warns on a third decimal digit, e.g. 1.234 gives 1234 % 10 = 4. The typed amount
                // is still kept.
                if (mAmount * 1000 % 10 > 0) {
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(getResources().getString(StringResources.my_wallet_wrong_money_amount));
                }
                checkRewardAmount(mAmount);
            }
        });
        ivAliPayCheck = findViewById(PayViewIds.iv_alipay_check);
        ivPayPalCheck = findViewById(PayViewIds.iv_paypal_check);
        ivWeixinPayCheck = findViewById(PayViewIds.iv_weixinpay_check);
    }

    @Override
    protected boolean initData() {
        Intent intent = getIntent();
        // A missing extra yields 0, meaning no requested amount.
        mAmountToRecharge = intent.getDoubleExtra(K_OBJECT_AMOUNT, 0);
        mTopUpConfigs.clear();
        // Each pass adds five default tiers with zero reward. The first five entries are the ones
        // the labels and bonus logic read until the server overwrites them.
        for (int i = 0; i < K_TOP_UP_ITEM_LIMIT; i++) {
            mTopUpConfigs.add(new TopUpConfig(2000, 0));
            mTopUpConfigs.add(new TopUpConfig(5000, 0));
            mTopUpConfigs.add(new TopUpConfig(10000, 0));
            mTopUpConfigs.add(new TopUpConfig(20000, 0));
            mTopUpConfigs.add(new TopUpConfig(50000, 0));
        }
        return true;
    }

    @Override
    protected void initViews() {
        // Must exist before payMoney posts the PayPal countdown task.
        mHandler = new Handler(Looper.getMainLooper());
        // The WeChat row is shown only when the "support_wechat" gray flag is true.
        if ((boolean)GrayValues.getValue("support_wechat", false)) {
            vgWeiXinPay.setVisibility(View.VISIBLE);
        }
        findViewById(PayViewIds.vgAliPay).setOnClickListener(this);
        findViewById(PayViewIds.vgWeiXinPay).setOnClickListener(this);
        findViewById(PayViewIds.vgPayPal).setOnClickListener(this);
        findViewById(PayViewIds.btnJoinIn).setOnClickListener(this);
        findViewById(PayViewIds.slFifth).setOnClickListener(this);
        findViewById(PayViewIds.slFirst).setOnClickListener(this);
        findViewById(PayViewIds.slSecond).setOnClickListener(this);
        findViewById(PayViewIds.slThird).setOnClickListener(this);
        findViewById(PayViewIds.slForth).setOnClickListener(this);
        findViewById(PayViewIds.slOther).setOnClickListener(this);
        findViewById(PayViewIds.btnRecharge).setOnClickListener(this);

        // slOther gets a DecimalInputFilter built with 2.
        slOther.setInputFilters(new InputFilter[]{new DecimalInputFilter(2)});
        // 默认选中第一个
        mCurrentLabel = slFirst;

        // Draws the defaults immediately, then requests the server config, which redraws the
        // labels when it arrives.
        displayTopUpConfig();
        getTopUpConfig();
        updatePayWayState();

        // Customers see the refund-rate tip. Juniors see a message whose link opens a chat with
        // the system member. Every other role has the line hidden.
        if (BaseController.isCustomer()) {
            tvDrawBack.setVisibility(View.VISIBLE);
            tvDrawBack.setText(OnlineConfig.getInstance().getRefundRateTip());
        } else if (BaseController.isJunior()) {
            tvDrawBack.setVisibility(View.VISIBLE);
            tvDrawBack.setMovementMethod(LinkMovementMethod.getInstance());
            String tip = getString(StringResources.my_wallet_recharge_drawback_chat);
            String content = getString(StringResources.my_wallet_recharge_drawback);
            // The clickable span starts where tip occurs inside content and covers tip's length.
            tvDrawBack.setText(
                    SpanUtils.getClickableSpan(content.indexOf(tip), tip.length(), content,
                            ResourceUtils.getColor(this, ColorRes.c_32d2ff), false, v -> {
                                JsonMap jsonMap = new JsonMap();
                                jsonMap.set("uid", MemberInfoManager.instance().getSystemMemberInfo().id());
                                PageRouter.INSTANCE.openUrl(this, "/im/chat/single/:uid", jsonMap);
                            }));
        } else {
            tvDrawBack.setVisibility(View.GONE);
        }
    }

    /**
     * Routes clicks in a fixed order. Only the recharge button starts a payment; the method rows
     * only change mPayWay.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (PayViewIds.vgAliPay == id) {
            mPayWay = PAY_ALI;
            updatePayWayState();
            return;
        }
        if (PayViewIds.vgWeiXinPay == id) {
            mPayWay = PAY_WEIXIN;
            updatePayWayState();
            return;
        }

        String name = getResources().getResourceName(id);
        // Any id whose resource name contains "sl" is treated as an amount label. This test runs
        // before the PayPal, join and recharge checks, so those branches see only names without
        // "sl".
        if (name.contains("sl")) {
            setCheckedLabel(id);
            return;
        }

        if (PayViewIds.vgPayPal == id) {
            mPayWay = PAY_PAL;
            updatePayWayState();
            return;
        }

        if (PayViewIds.btnJoinIn == id) {
            EventReporter.reportEvent(this, "my_wallet", "点击[加群报名]");
            return;
        }

        if (PayViewIds.btnRecharge == id) {
            payMoney(mPayWay);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same role-selected source used in registerListeners.
        getAccountProfile().unregisterOnProfileUpdateListener(this);
    }

    @Override
    public void onProfileUpdate() {
        // When the caller requested an amount, the refreshed profile triggered by a successful
        // payment closes the screen with RESULT_OK.
        if (mAmountToRecharge > .0) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the Alipay and WeChat rows that payMoney disabled, whenever the activity
        // returns to the foreground.
        vgWeiXinPay.setClickable(true);
        vgAliPay.setClickable(true);
    }

    @Override
    public void onSheetStatusFailed(String msg) {
        // A failed sheet makes both rows clickable again so the user can retry.
        vgAliPay.setClickable(true);
        vgWeiXinPay.setClickable(true);
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
    }

    @Override
    public void onSheetStatusSuccess(boolean success, String msg) {
        if (success) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "支付成功" : "Success");
            // Refreshes the profile, which later calls onProfileUpdate.
            getAccountProfile().update();
            // Without a requested amount, the screen closes right away. Otherwise, closing waits
            // for onProfileUpdate so the caller gets RESULT_OK.
            if (mAmountToRecharge <= .0) {
                finish();
            }
            return;
        }

        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
    }

    @Override
    protected void registerListeners() {
        // Paired with the unregister in onDestroy.
        getAccountProfile().registerOnProfileUpdateListener(this);
    }
}
