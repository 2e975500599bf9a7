/*
 * Shows a recharge screen with five preset amounts plus a free-entry amount, and starts Alipay,
 * WeChat or PayPal payment for the selected value. Preset amounts and rewards start as local
 * defaults, are overwritten from the /topup/config response, and are redrawn by
 * displayTopUpConfig, which preselects the first preset that covers the routed target amount.
 * mAmount holds the shared selection: setCheckedLabel and the custom-amount text listener write
 * it, checkRewardAmount turns it into a reward line, and the pay handlers send it multiplied by
 * 100. PayPal goes through a confirmation dialog whose confirm button stays locked by a one-second
 * countdown run on a main-thread Handler. A successful payment refreshes the account profile, and
 * then either the success callback or the profile listener closes the activity.
 */
package com.obvalia.pay.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import app.router.PageRouter;
import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.chat.MemberInfoManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.log.JsonMap;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.model.Action;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.utils.DecimalInputFilter;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.pay.ColorRes;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.databinding.RechargeBinding2;
import com.obvalia.pay.pay.model.TopUpConfig;
import com.obvalia.pay.pay.operation.PaySheet;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.profile.account.AccountProfileSource;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.obvalia.talk.profile.account.ServerAccountProfile;

import v2.ResourceUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as an ARouter route so the generated injector in the same package can set
 * mAmountToRecharge from the "amount" argument.
 */
@Route(path = "/pay/recharge/fragment")
public class RechargeFragment extends BaseDataBindingFragment<RechargeBinding2> implements PaySheet.SheetStatusListener,
        View.OnClickListener, AccountProfileSource.OnProfileUpdateListener {
    private static final String K_OBJECT_AMOUNT = "amount";
    /**
     * Number of preset labels; checkRewardAmount only considers this many leading configs, and
     * displayTopUpConfig reads indexes 0 to 4.
     */
    private static final int K_TOP_UP_ITEM_LIMIT = 5;
    /**
     * Milliseconds between PayPal countdown ticks.
     */
    private static final int UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL = 1000;
    /**
     * Countdown ticks before the PayPal confirm button accepts a press; with the interval above
     * this is about three seconds.
     */
    private static final int PAYPAL_CONFIRM_BUTTON_FROZE_TIME = 3;

    /**
     * Target amount from the route; 0 means none, so displayTopUpConfig checks the first preset
     * and a successful payment finishes the activity right away instead of waiting for a profile
     * update.
     */
    @Autowired(name = K_OBJECT_AMOUNT)
    double mAmountToRecharge = 0;

    /**
     * Position-indexed configs: index i backs the i-th preset label and server entries are parsed
     * into them in order, so this list is never reordered in place.
     */
    private final ArrayList<TopUpConfig> mTopUpConfigs = new ArrayList<>();
    /**
     * Label currently checked; setCheckedLabel compares its id to skip reselecting the same
     * preset.
     */
    private SelectLabel mCurrentLabel;
    /**
     * Selected amount in currency units; 0 means nothing is chosen, and every pay button rejects
     * it.
     */
    private float mAmount = 0;
    /**
     * Latest PayPal dialog; replaced each time the dialog is reopened, so countdown updates reach
     * the one on screen.
     */
    private AlertDialogView paypalConfirmDialog;
    private Handler mHandler;
    /**
     * Remaining lock ticks; reset to PAYPAL_CONFIRM_BUTTON_FROZE_TIME on each PayPal tap.
     */
    private int paypalConfirmButtonCountDown = 3;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_recharge;
    }

    @Override
    public View getNavBar() {
        return dataBindingView.navBar;
    }

    @Override
    protected boolean initData() {
        // Clearing first keeps repeated calls from stacking defaults; entries start with zero
        // reward, so no reward line shows until the server supplies rewards.
        mTopUpConfigs.clear();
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
        // Main-looper handler that drives the PayPal countdown; it is created here, before any
        // click can post to it.
        mHandler = new Handler(Looper.getMainLooper());
        dataBindingView.vgAliPay.setOnClickListener(this);
        dataBindingView.vgWeiXinPay.setOnClickListener(this);
        dataBindingView.vgPayPal.setOnClickListener(this);
        dataBindingView.btnJoinIn.setOnClickListener(this);

        // All preset labels and the custom label share onClick, which routes them to
        // setCheckedLabel.
        dataBindingView.slFifth.setOnClickListener(this);
        dataBindingView.slFirst.setOnClickListener(this);
        dataBindingView.slSecond.setOnClickListener(this);
        dataBindingView.slThird.setOnClickListener(this);
        dataBindingView.slForth.setOnClickListener(this);
        dataBindingView.slOther.setOnClickListener(this);
        dataBindingView.slOther.setInputFilters(new InputFilter[]{new DecimalInputFilter(2)});

        // Juniors see no WeChat option and no "other ways" row unless the online flag
        // rendavel_junior_verify is set.
        if (BaseController.isJunior() && !OnlineConfig.getInstance().config().optBoolean("rendavel_junior_verify", false)) {
            dataBindingView.vgOtherRechargeWays.setVisibility(View.GONE);
            dataBindingView.vgWeiXinPay.setVisibility(View.GONE);
        }

        // Seeding the current label with slFirst makes setCheckedLabel return early if slFirst is
        // chosen again, which is why displayTopUpConfig sets mAmount itself before calling it.
        mCurrentLabel = dataBindingView.slFirst;
        // Draws the local defaults at once; getTopUpConfig redraws after the server replies.
        displayTopUpConfig();

        getTopUpConfig();
        // Customers get a server-provided refund tip, juniors a two-line tip with a tappable chat
        // link, and every other role no tip.
        if (BaseController.isCustomer()) {
            dataBindingView.tvDrawBack.setVisibility(View.VISIBLE);
            dataBindingView.tvDrawBack.setText(OnlineConfig.getInstance().getRefundRateTip());
        } else {
            if (BaseController.isJunior()) {
                dataBindingView.tvDrawBack.setVisibility(View.VISIBLE);
                // LinkMovementMethod is needed for the clickable span to receive taps.
                dataBindingView.tvDrawBack.setMovementMethod(LinkMovementMethod.getInstance());
                String tipClickable = getString(StringResources.my_wallet_recharge_drawback_chat);
                String tip = getString(StringResources.my_wallet_recharge_drawback);
                tip += "\n" + tipClickable;
                // The span starts where the chat line begins in the joined text and covers its
                // length; e.g. a 20-character first line plus the newline puts it at index 21.
                dataBindingView.tvDrawBack.setText(SpanUtils.getClickableSpan(
                        tip.indexOf(tipClickable),
                        tipClickable.length(),
                        tip,
                        ResourceUtils.getColor(getMActivity(), ColorRes.text_color_clickable),
                        false,
                        v -> {
                            // Tapping opens a single chat with the system member, passing its id
                            // as the :uid route parameter.
                            JsonMap params = new JsonMap();
                            params.set("uid", MemberInfoManager.instance().getSystemMemberInfo().id());
                            PageRouter.INSTANCE.openUrl(getMActivity(), "/im/chat/single/:uid", params);
                        }
                ));
            }
            else {
                dataBindingView.tvDrawBack.setVisibility(View.GONE);
            }
        }
        registerListeners();
    }

    /**
     * Wires listeners that need the bound views and the profile source; onDestroy undoes the
     * profile registration.
     */
    private void registerListeners() {
        // The "other ways" row is a one-way reveal: it hides itself and shows the WeChat option.
        dataBindingView.vgOtherRechargeWays.setOnClickListener(view -> {
            dataBindingView.vgOtherRechargeWays.setVisibility(View.GONE);
            dataBindingView.vgWeiXinPay.setVisibility(View.VISIBLE);
        });
        getAccountProfile().registerOnProfileUpdateListener(this);

        dataBindingView.slOther.setOnTextChangedListener(text -> {
            // Clearing the field zeroes the amount and returns before the reward check.
            if (TextUtils.isEmpty(text)) {
                mAmount = 0;
                return;
            }

            // A lone "." becomes "0.", which parses as 0, and ".5" becomes "0.5".
            if (text.startsWith(".")) {
                text = "0" + text;
            }
            mAmount = Float.parseFloat(text);
            //校验金额的单位到厘
            if (100 * 10 * mAmount % 10 > 0) {
                //输入的最小单位为厘
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(getResources().getString(StringResources.my_wallet_wrong_money_amount));
            }
            // The precision toast is only a warning; the parsed value is kept, and the reward line
            // is still recomputed from it.
            checkRewardAmount(mAmount);
        });

        // Back prefers the fragment transactor with RESULT_OK and falls back to the activity's own
        // back handling.
        dataBindingView.navBar.setBackViewClickListener(view -> {
            if (getMFragmentTransactor() != null) {
                getMFragmentTransactor().transactBack(Activity.RESULT_OK, null);
            } else if (getMActivity() != null) {
                getMActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Alipay and WeChat are matched first; any other id whose resource name contains "sl" is
        // treated as a label, and only then are PayPal and the join button checked.
        int id = v.getId();
        if (PayViewIds.vgAliPay == id) {
            if (0 == mAmount) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getResources().getString
                        (StringResources.my_wallet_set_amount_hint));
                return;
            }

            // Disabled to stop repeat taps while the sheet is up; onResume and onSheetStatusFailed
            // turn it back on.
            dataBindingView.vgAliPay.setClickable(false);
            // The amount is sent multiplied by 100 and truncated, e.g. 12.5 becomes 1250; the
            // third argument is the only value that differs from the WeChat call (1 here, 2
            // there).
            PaySheet.startPaySheet(getMActivity(), 0, 1, new PaySheet.PayOrder(0, null), (int) (100 * mAmount), this);
            EventReporter.reportEvent(getMActivity(), "my_wallet", "点击支付宝充值");
        } else if (PayViewIds.vgWeiXinPay == id) {
            if (0 == mAmount) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getResources().getString
                        (StringResources.my_wallet_set_amount_hint));
                return;
            }
            dataBindingView.vgWeiXinPay.setClickable(false);
            PaySheet.startPaySheet(getMActivity(), 0, 2, new PaySheet.PayOrder(0, null), (int) (100 * mAmount), this);
            EventReporter.reportEvent(getMActivity(), "my_wallet", "点击微信充值");
        } else {
            String idName = getResources().getResourceName(id);
            if (idName.contains("sl")) {
                setCheckedLabel(id);
            } else if (PayViewIds.vgPayPal == id) {
                if (0 == mAmount) {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getResources().getString
                            (StringResources.my_wallet_set_amount_hint));
                    return;
                }
                if (getMActivity() != null) {
                    DeviceUtils.hideSoftInput(getMActivity());
                }
                EventReporter.reportEvent("my_wallet", "点击Paypal充值");
                // Each tap restarts the lock at three ticks, and the first tick is posted one
                // interval later.
                this.paypalConfirmButtonCountDown = PAYPAL_CONFIRM_BUTTON_FROZE_TIME;
                showPaypalConfirmDialog();
                mHandler.postDelayed(paypalConfirmCountDownTask, UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL);
            } else if (PayViewIds.btnJoinIn == id) {
                // The join button only reports here until initActivity replaces its listener with
                // one that runs the server action.
                EventReporter.reportEvent("my_wallet", "点击[加群报名]");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps the countdown from touching the dialog after the fragment
        // is gone; the null check covers destruction before initViews ran.
        if (mHandler != null) {
            mHandler.removeCallbacks(paypalConfirmCountDownTask);
        }
        // Unregisters from the same role-chosen source that registerListeners used.
        getAccountProfile().unregisterOnProfileUpdateListener(this);
    }

    /**
     * Servicers use the server account profile and every other role the customer profile;
     * register, unregister and update all go through here, so they reach the same source.
     */
    private AccountProfileSource getAccountProfile() {
        if (BaseController.isServicer()) {
            return ServerAccountProfile.getInstance();
        }
        return CustomerAccountProfile.instance();
    }

    @Override
    public void onProfileUpdate() {
        // A profile update closes the activity with RESULT_OK only when a routed target amount
        // exists.
        if (mAmountToRecharge > 0 && getMActivity() != null) {
            getMActivity().setResult(Activity.RESULT_OK);
            getMActivity().finish();
        }
    }

    @Override
    public void onSheetStatusSuccess(boolean succeed, String msg) {
        // On success the profile is refreshed; without a target amount the activity finishes here,
        // and with one the closing is left to onProfileUpdate.
        if (succeed) {
            ToastActivityTracker.INSTANCE.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "支付成功" : "Success");
            getAccountProfile().update();
            if (mAmountToRecharge <= 0 && getMActivity() != null) {
                getMActivity().finish();
            }
        } else {
            // An unsuccessful status only shows the message and, unlike onSheetStatusFailed, does
            // not re-enable the pay views.
            ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
        }
    }

    @Override
    public void onSheetStatusFailed(String msg) {
        dataBindingView.vgAliPay.setClickable(true);
        dataBindingView.vgWeiXinPay.setClickable(true);
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the Alipay and WeChat views that were disabled when a sheet started, once the
        // user is back on this screen.
        dataBindingView.vgWeiXinPay.setClickable(true);
        dataBindingView.vgAliPay.setClickable(true);
    }

    private String getAmountText(int amount) {
        return "￥" + amount;
    }

    /**
     * Each preset gets its amount text and reward, and the first one whose amount is at least
     * mAmountToRecharge is checked; e.g. with the defaults and a target of 7000 the third (10000)
     * is chosen, while a target above the fifth selects the custom label with amount 0.
     */
    private void displayTopUpConfig() {
        dataBindingView.slFirst.setText(getAmountText(mTopUpConfigs.get(0).amount()));
        dataBindingView.slFirst.setReward(mTopUpConfigs.get(0).reward());
        boolean alreadyChecked = false;
        if (mTopUpConfigs.get(0).amount() >= mAmountToRecharge) {
            // mAmount is set before setCheckedLabel because that call returns early when this
            // label is already current.
            mAmount = mTopUpConfigs.get(0).amount();
            setCheckedLabel(dataBindingView.slFirst.getId());
            alreadyChecked = true;
        }

        dataBindingView.slSecond.setText(getAmountText(mTopUpConfigs.get(1).amount()));
        dataBindingView.slSecond.setReward(mTopUpConfigs.get(1).reward());
        if (!alreadyChecked && mTopUpConfigs.get(1).amount() >= mAmountToRecharge) {
            mAmount = mTopUpConfigs.get(1).amount();
            setCheckedLabel(dataBindingView.slSecond.getId());
            alreadyChecked = true;
        }

        dataBindingView.slThird.setText(getAmountText(mTopUpConfigs.get(2).amount()));
        dataBindingView.slThird.setReward(mTopUpConfigs.get(2).reward());
        if (!alreadyChecked && mTopUpConfigs.get(2).amount() >= mAmountToRecharge) {
            mAmount = mTopUpConfigs.get(2).amount();
            setCheckedLabel(dataBindingView.slThird.getId());
            alreadyChecked = true;
        }

        dataBindingView.slForth.setText(getAmountText(mTopUpConfigs.get(3).amount()));
        dataBindingView.slForth.setReward(mTopUpConfigs.get(3).reward());
        if (!alreadyChecked && mTopUpConfigs.get(3).amount() >= mAmountToRecharge) {
            mAmount = mTopUpConfigs.get(3).amount();
            setCheckedLabel(dataBindingView.slForth.getId());
            alreadyChecked = true;
        }

        dataBindingView.slFifth.setText(getAmountText(mTopUpConfigs.get(4).amount()));
        dataBindingView.slFifth.setReward(mTopUpConfigs.get(4).reward());
        if (!alreadyChecked && mTopUpConfigs.get(4).amount() >= mAmountToRecharge) {
            mAmount = mTopUpConfigs.get(4).amount();
            setCheckedLabel(dataBindingView.slFifth.getId());
            alreadyChecked = true;
        }

        // No preset covers the target, so the custom label is selected and the user must type an
        // amount.
        if (!alreadyChecked) {
            mAmount = 0;
            setCheckedLabel(dataBindingView.slOther.getId());
        }

        // Recomputed even when the last setCheckedLabel returned early, so the reward line matches
        // the refreshed rewards.
        checkRewardAmount(mAmount);
    }

    private void setCheckedLabel(int labelVgId) {
        // Reselecting the current preset does nothing; the custom label always falls through, so
        // reselecting it resets mAmount to 0.
        if (null != mCurrentLabel && mCurrentLabel.getId() == labelVgId &&
                PayViewIds.slOther != labelVgId) {
            return;
        }
        // setCheck runs on the outgoing label before the switch and on the incoming one after it,
        // so both views are updated.
        if (null != mCurrentLabel) {
            mCurrentLabel.setCheck();
        }
        // Presets take their amount from the config at the same position; an id matching none
        // leaves mCurrentLabel and mAmount unchanged.
        if (PayViewIds.slFifth == labelVgId) {
            mAmount = mTopUpConfigs.get(4).amount();
            mCurrentLabel = dataBindingView.slFifth;
        } else if (PayViewIds.slFirst == labelVgId) {
            mAmount = mTopUpConfigs.get(0).amount();
            mCurrentLabel = dataBindingView.slFirst;
        } else if (PayViewIds.slSecond == labelVgId) {
            mAmount = mTopUpConfigs.get(1).amount();
            mCurrentLabel = dataBindingView.slSecond;
        } else if (PayViewIds.slThird == labelVgId) {
            mAmount = mTopUpConfigs.get(2).amount();
            mCurrentLabel = dataBindingView.slThird;
        } else if (PayViewIds.slForth == labelVgId) {
            mAmount = mTopUpConfigs.get(3).amount();
            mCurrentLabel = dataBindingView.slForth;
        } else if (PayViewIds.slOther == labelVgId) {
            mAmount = 0;
            mCurrentLabel = dataBindingView.slOther;
        }

        if (null != mCurrentLabel) {
            mCurrentLabel.setCheck();
        }

        checkRewardAmount(mAmount);
    }

    /**
     * Greedy reward estimate: offers are tried from the largest amount down, each taken as many
     * whole times as the remainder allows; e.g. offers 5000/300 and 2000/100 with amount 12000
     * give 2 × 300 with 2000 left, then 1 × 100, for 700.
     */
    private void checkRewardAmount(float amount) {
        // Cleared first so that a zero reward leaves no stale text.
        dataBindingView.tvTotalReward.setText("");
        int reward = 0;

        // A copy is sorted so that mTopUpConfigs keeps its label order.
        ArrayList<TopUpConfig> offerList = new ArrayList<>(mTopUpConfigs.subList(0, K_TOP_UP_ITEM_LIMIT));
        // Larger amounts sort first; equal amounts compare equal.
        offerList.sort((o1, o2) -> {
            if (o1.amount() == o2.amount()) {
                return 0;
            }

            if (o1.amount() > o2.amount()){
                return -1;
            }
            else {
                return 1;
            }
        });

        float remainAmount = amount;
        for (TopUpConfig offer : offerList) {
            // Offers with no reward are skipped and consume none of the amount.
            if (offer.reward() <= 0) {
                continue;
            }

            if (remainAmount < offer.amount()) {
                continue;
            }

            // Whole multiples only; the cast truncates, e.g. 12000 / 5000 gives 2.
            int count = (int)(remainAmount / offer.amount());
            reward += count * offer.reward();
            remainAmount -= count * offer.amount();
        }

        if (reward > 0) {
            // The text shows the amount with two decimals and the total reward; nothing is shown
            // when no reward applies.
            dataBindingView.tvTotalReward.setText(String.format(Locale.getDefault(), "充值%.2f即送%d", amount, reward));
        }
    }

    private void getTopUpConfig() {
        JSONObject jsonObject = new JSONObject();
        // The progress HUD stays up until the listener runs, whether the request succeeded or
        // failed.
        ProgressHUD.showProgressHUB(getMActivity());
        new HttpRequestBuilder("/topup/config")
                .addParams(jsonObject)
                .setLifeCycleOwner(this)
                .setListener(task -> {
                    ProgressHUD.dismiss(getMActivity());
                    HttpEngine.Result result = task.m_result;
                    if (result._succ) {
                        JSONArray offerList = result._data.optJSONArray("infos");
                        if (null != offerList) {
                            // Entries are parsed in place by position, so entry i updates the i-th
                            // preset.
                            for (int i = 0; i < offerList.length(); ++i) {
                                mTopUpConfigs.get(i).parse(offerList.optJSONObject(i));
                            }

                            // The presets are redrawn only when an infos array came back; a
                            // missing array keeps the current presets.
                            displayTopUpConfig();
                        }
                        // The promotion block is handled even when infos is absent.
                        initActivity(task.m_result._data.optJSONObject("activity"));
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(result.errMsg());
                    }
                }).build();
    }

    private void initActivity(JSONObject activity) {
        // Nothing is shown without a promotion object, or when the app runs as a parent.
        if (null == activity || AppStatus.getAppHelper().isParent()) {
            return;
        }

        dataBindingView.vgTitle.setVisibility(View.VISIBLE);
        dataBindingView.tvDescription.setVisibility(View.VISIBLE);
        dataBindingView.btnJoinIn.setVisibility(View.VISIBLE);

        dataBindingView.tvTitle.setText(activity.optString("title"));
        dataBindingView.tvDescription.setText(activity.optString("description"));

        try {
            // The action field holds a JSON string that is parsed again; if parsing throws, the
            // title and description stay visible and the button keeps its current text and
            // listener.
            Action action = new Action().parse(new JSONObject(activity.optString("action")));
            if (null != action) {
                dataBindingView.btnJoinIn.setText(action.title());

                // Replaces the fragment-wide onClick for this button, so taps run the action
                // instead of reporting the join event.
                dataBindingView.btnJoinIn.setOnClickListener(v -> {
                    if (getMActivity() != null) {
                        Action.Companion.doAction(getMActivity(), action);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the PayPal confirmation; confirming while the countdown is still running reopens the
     * dialog instead of paying.
     */
    private void showPaypalConfirmDialog() {
        if (getMActivity() != null) {
            paypalConfirmDialog = AlertDialogView.showDlg(getString(StringResources.my_wallet_paypal_recharge_message), getMActivity(), confirmed -> {
                if (confirmed && paypalConfirmButtonCountDown > 0) {
                    showPaypalConfirmDialog();
                    return;
                }
                // A cancel at any time, or a confirm once unlocked, stops the countdown.
                mHandler.removeCallbacks(paypalConfirmCountDownTask);
                if (confirmed) {
                    // The PayPal view stays disabled until the sheet reports back, and the amount
                    // is sent multiplied by 100, as on the other channels.
                    dataBindingView.vgPayPal.setClickable(false);
                    PaySheet.getSheetPayPal(getMActivity(), -1, -1, (int) (100 * mAmount), (success, message) -> {
                        dataBindingView.vgPayPal.setClickable(true);
                        if (!success) {
                            ToastActivityTracker.INSTANCE.showLENGTH_LONG(message);
                        }
                    });
                }
            });
            if (paypalConfirmDialog != null) {
                // Tapping outside cannot dismiss the dialog, so the user must choose confirm or
                // cancel.
                paypalConfirmDialog.setClickBlankCancel(false);
                paypalConfirmDialog.setCancelTip(getString(StringResources.my_wallet_paypal_recharge_message_cancel));
                // Draws the countdown label at once, before the first tick.
                setPaypalDialogConfirmButton();
            }
        }
    }

    /**
     * While ticks remain, the confirm text gets a "(n)" suffix in text_color_66; at zero it drops
     * the suffix and uses c_5a73ff; e.g. 3 shows "(3)", then "(2)", "(1)" and finally plain text.
     */
    private void setPaypalDialogConfirmButton() {
        String countDown = "";
        int color = ColorRes.c_5a73ff;
        if (paypalConfirmButtonCountDown > 0) {
            countDown = "(" + paypalConfirmButtonCountDown + ")";
            color = ColorRes.text_color_66;
        }
        if (paypalConfirmDialog != null) {
            paypalConfirmDialog.setConfirmTip(getString(StringResources.my_wallet_paypal_recharge_message_confirm) + countDown);
            paypalConfirmDialog.setConfirmTipTextColor(color);
        }
    }

    /**
     * Each tick counts down, redraws the button and reschedules itself until the count reaches 0,
     * so three ticks unlock the button about three seconds after the tap.
     */
    private final Runnable paypalConfirmCountDownTask = new Runnable() {
        @Override
        public void run() {
            // Removing itself first keeps callbacks from stacking if the task was posted twice,
            // e.g. by two quick PayPal taps.
            mHandler.removeCallbacks(this);
            paypalConfirmButtonCountDown--;
            setPaypalDialogConfirmButton();
            if (paypalConfirmButtonCountDown > 0) {
                mHandler.postDelayed(this, UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL);
            }
        }
    };
}
