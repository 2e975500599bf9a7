/*
 * Lets the user enter a yuan amount and pay it to the account mUid through one of three entries:
 * vgAliPay, vgWeiXinPay or vgPayPal. initData injects mUid and returns false when it is 0.
 * initViews creates the main-thread handler and a text watcher that parses the field into mAmount
 * and mirrors it in tvAmount. vgAliPay and vgWeiXinPay disable themselves and start PaySheet with
 * this activity as listener, and its callbacks toast, refresh the account profile and, on success,
 * finish. vgPayPal instead opens a confirmation dialog whose confirm stays locked while a
 * countdown task on mHandler ticks down from PAYPAL_CONFIRM_BUTTON_FROZE_TIME.
 */
package com.obvalia.pay.pay;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.utils.DecimalInputFilter;
import com.obvalia.data.EventReporter;
import com.obvalia.pay.ColorRes;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.pay.operation.PaySheet;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.account.AccountProfileSource;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.obvalia.talk.profile.account.ServerAccountProfile;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;
import com.obvalia.utils.toast.ToastManager;

import java.util.Locale;

import cn.cydevex.ui.widget.AlertDialogView;

@Route(path = "/pay/transfer/activity")
public class TransferActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding>
        implements View.OnClickListener, PaySheet.SheetStatusListener {
    /**
     * Passed unchanged as the same argument to every PaySheet payment call below.
     */
    private static final int K_OBJECT_CHANNEL = 2;
    private static final int UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL = 1000;
    /**
     * Number of ticks that confirm stays locked; at one tick per 1000 ms that is about three
     * seconds.
     */
    private static final int PAYPAL_CONFIRM_BUTTON_FROZE_TIME = 3;
    private View vgWeiXinPay;
    private View vgAliPay;
    private View vgPayPal;
    private EditText etAmount;
    private TextView tvAmount;
    /**
     * Amount in yuan, parsed from etAmount. Zero means nothing was entered, and it blocks every
     * pay entry. Payments send Math.round(100 * mAmount) cents, so 12.5 becomes 1250.
     */
    private float mAmount = 0.0f;

    /**
     * Filled by ARouter injection from the "uid" extra. It stays 0 when the extra is absent, which
     * makes initData return false.
     */
    @Autowired(name = "uid")
    long mUid;

    private AlertDialogView paypalConfirmDialog;
    private int paypalConfirmButtonCountDown = PAYPAL_CONFIRM_BUTTON_FROZE_TIME;
    /**
     * Each run removes any pending copy of itself, decrements the countdown, refreshes the
     * dialog's confirm tip and reposts while the count is still positive. Starting from 3, runs at
     * about 1, 2 and 3 seconds give 2, 1 and 0, and the task stops after the third run.
     */
    private final Runnable paypalConfirmCountDownTask = new Runnable() {
        @Override
        public void run() {
            getHandler(TransferActivity.this).removeCallbacks(this);
            setPaypalConfirmButtonCountDown(TransferActivity.this,
                    getPaypalConfirmButtonCountDown(TransferActivity.this) - 1);
            refreshPaypalDialogConfirmButton(TransferActivity.this);
            if (getPaypalConfirmButtonCountDown(TransferActivity.this) > 0) {
                getHandler(TransferActivity.this).postDelayed(this,
                        UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL);
            }
        }
    };
    private Handler mHandler;
    /**
     * Picks the profile by role; both PaySheet status callbacks refresh it.
     */
    private AccountProfileSource getAccountProfile() {
        if (BaseController.isServicer()) {
            return ServerAccountProfile.getInstance();
        } else {
            return CustomerAccountProfile.instance();
        }
    }

    /**
     * Static accessors that read or write a given activity's fields. The countdown task goes
     * through the handler, countdown and refresh accessors.
     */
    static EditText getEtAmount(TransferActivity activity) {
        return activity.etAmount;
    }

    static float getAmount(TransferActivity activity) {
        return activity.mAmount;
    }

    static Handler getHandler(TransferActivity activity) {
        return activity.mHandler;
    }

    static int getPaypalConfirmButtonCountDown(TransferActivity activity) {
        return activity.paypalConfirmButtonCountDown;
    }

    static TextView getTvAmount(TransferActivity activity) {
        return activity.tvAmount;
    }

    static void setAmount(TransferActivity activity, float amount) {
        activity.mAmount = amount;
    }

    /**
     * While the countdown is positive, the confirm tip gets "(n)" appended and the text_color_66
     * color, e.g. "(2)" with two ticks left. At 0 it shows the plain tip in c_5a73ff.
     */
    private void setPaypalDialogConfirmButton() {
        int color = ColorRes.c_5a73ff;
        String content = "";
        if (paypalConfirmButtonCountDown > 0) {
            content = "(" + paypalConfirmButtonCountDown + ")";
            color = ColorRes.text_color_66;
        }

        if (paypalConfirmDialog != null) {
            paypalConfirmDialog.setConfirmTip(
                    this.getString(StringResources.my_wallet_paypal_recharge_message_confirm) + content);
            paypalConfirmDialog.setConfirmTipTextColor(color);
        }

    }

    /**
     * Builds the dialog and keeps it in paypalConfirmDialog, so the countdown task updates the
     * current one. Confirm during the lock opens a fresh dialog instead of paying. Any other
     * answer stops the ticks, and only confirm starts the PayPal sheet.
     */
    private void showPaypalConfirmDialog() {
        paypalConfirmDialog = AlertDialogView.showDlg(
                this.getString(StringResources.my_wallet_paypal_recharge_message),
                this, confirm -> {
                    // Confirm is locked while the countdown runs: reopen the dialog
                    if (confirm && paypalConfirmButtonCountDown > 0) {
                        showPaypalConfirmDialog();
                        return;
                    }

                    mHandler.removeCallbacks(paypalConfirmCountDownTask);
                    if (confirm) {
                        // Stays unclickable until the PayPal callback runs, whatever its outcome,
                        // so a second tap cannot start another order meanwhile.
                        vgPayPal.setClickable(false);
                        // The amount is sent in cents: Math.round(100 * 12.34f) sends 1234.
                        PaySheet.getSheetPayPal(this, mUid, K_OBJECT_CHANNEL, Math.round(100 * this.mAmount),
                                (success, desc) -> {
                                    if (!success) {
                                        ToastManager.showLENGTH_LONG(desc);
                                    }
                                    vgPayPal.setClickable(true);
                                });
                    }
                });
        if (paypalConfirmDialog != null) {
            // Taps outside do not close the dialog. The tip is set at once, so it shows the
            // current count before the next tick, e.g. "(3)" right after opening from onClick.
            paypalConfirmDialog.setClickBlankCancel(false);
            paypalConfirmDialog.setCancelTip(
                    this.getString(StringResources.my_wallet_paypal_recharge_message_cancel));
            setPaypalDialogConfirmButton();
        }
    }

    static void setPaypalConfirmButtonCountDown(TransferActivity activity, int paypalConfirmButtonCountDown) {
        activity.paypalConfirmButtonCountDown = paypalConfirmButtonCountDown;
    }

    static void refreshPaypalDialogConfirmButton(TransferActivity activity) {
        activity.setPaypalDialogConfirmButton();
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_transfer;
    }

    @Override
    protected void getViews() {
        vgWeiXinPay = findViewById(PayViewIds.vgWeiXinPay);
        vgAliPay = findViewById(PayViewIds.vgAliPay);
        vgPayPal = findViewById(PayViewIds.vgPayPal);
        etAmount = findViewById(PayViewIds.etAmount);
        tvAmount = findViewById(PayViewIds.tvAmount);
    }

    @Override
    protected boolean initData() {
        ARouter.getInstance().inject(this);
        return mUid != 0;
    }

    @Override
    protected void initViews() {
        // Created before any click can post the countdown task, and bound to the main looper so
        // the task may touch the dialog.
        mHandler = new Handler(Looper.getMainLooper());
        if (getMNavBar() != null) {
            getMNavBar().setLeftText(getString(StringResources.activity_transfer_title));
        }
        // Starts as the rmb_unit prefix followed by 0.00, matching an empty field.
        tvAmount.setText(String.format(Locale.getDefault(), "%s0.00", this.getString(StringResources.rmb_unit)));
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Requests the soft keyboard before every edit of the field.
                DeviceUtils.showSoftInput(etAmount, TransferActivity.this.getApplicationContext());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    String str = s.toString();
                    // A leading dot gets a 0 prefix, so ".5" parses as 0.5.
                    if (str.startsWith(".")) {
                        str = "0" + s;
                    } else {
                        str = s.toString();
                    }
                    mAmount = Float.parseFloat(str);
                    if ((mAmount * 1000) % 10 > 0) {
                        ToastManager.showLENGTH_LONG(TransferActivity.this.getResources().getString(StringResources.my_wallet_wrong_money_amount));
                    }
                } else {
                    // An empty field resets the amount to 0, which every pay entry rejects.
                    mAmount = 0;
                }
                // Rounds to whole cents and formats through centToYuanString, so "12.5" becomes
                // 1250 cents shown under the rmb_unit prefix.
                tvAmount.setText(String.format(Locale.getDefault(), "%s%s",
                        TransferActivity.this.getString(StringResources.rmb_unit),
                        FormatUtils.centToYuanString(Math.round(mAmount * 100))));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The length filter caps the field at 5 characters, so the largest whole amount is 99999.
        etAmount.setFilters(new InputFilter[]{new DecimalInputFilter(2),
                new InputFilter.LengthFilter(5)});

        // Junior accounts don't see vgWeiXinPay unless the online flag rendavel_junior_verify is
        // true.
        if (BaseController.isJunior() &&
                !OnlineConfig.getInstance().config().optBoolean("rendavel_junior_verify", false)) {
            vgWeiXinPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every entry first rejects a zero amount with the set-amount hint toast.
        if (PayViewIds.vgAliPay == v.getId()) {
            if (0 == mAmount) {
                ToastManager.showLENGTH_SHORT(getResources().getString(StringResources.my_wallet_set_amount_hint));
                return;
            }
            // Disabled until onResume or onSheetStatusFailed re-enables it, so repeated taps do
            // not start further sheets.
            vgAliPay.setClickable(false);
            // The vgAliPay and vgWeiXinPay calls differ only in the fifth argument, 1 here and 2
            // below. This activity receives the status callbacks.
            PaySheet.startPaySheet(this,
                    "", -1, 0, 1, new PaySheet.PayOrder(0L, null),
                    "", "", mUid, K_OBJECT_CHANNEL, Math.round(100 * this.mAmount), this);
        } else if (PayViewIds.vgWeiXinPay == v.getId()) {
            if (0 == mAmount) {
                ToastManager.showLENGTH_SHORT(getResources().getString(StringResources.my_wallet_set_amount_hint));
                return;
            }
            vgWeiXinPay.setClickable(false);
            PaySheet.startPaySheet(this,
                    "", -1, 0, 2, new PaySheet.PayOrder(0L, null),
                    "", "", mUid, K_OBJECT_CHANNEL, Math.round(100 * this.mAmount), this);
        } else if (PayViewIds.vgPayPal == v.getId()) {
            if (0 == mAmount) {
                ToastManager.showLENGTH_SHORT(getResources().getString(StringResources.my_wallet_set_amount_hint));
                return;
            }
            DeviceUtils.hideSoftInput(this);
            // Reset on each tap, since a previous dialog leaves the count at 0 or part way down.
            // The first tick comes after one interval.
            paypalConfirmButtonCountDown = PAYPAL_CONFIRM_BUTTON_FROZE_TIME;
            showPaypalConfirmDialog();
            mHandler.postDelayed(paypalConfirmCountDownTask,
                    UPDATE_PAYPAL_CONFIRM_COUNT_DOWN_INTERVAL);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the two sheet entries on return. vgPayPal is re-enabled only by its own
        // payment callback.
        vgWeiXinPay.setClickable(true);
        vgAliPay.setClickable(true);
    }


    @Override
    protected void registerListeners() {
        vgAliPay.setOnClickListener(this);
        vgWeiXinPay.setOnClickListener(this);
        vgPayPal.setOnClickListener(this);
    }

    @Override
    public void onSheetStatusFailed(String message) {
        vgAliPay.setClickable(true);
        vgWeiXinPay.setClickable(true);
        ToastManager.showLENGTH_LONG(message);
        getAccountProfile().update();
    }

    @Override
    public void onSheetStatusSuccess(boolean success, String message) {

        // Success reports an event, shows a success toast chosen by isLanguageChinese, refreshes
        // the profile and closes the screen. Otherwise it shows the message, refreshes and stays
        // open.
        if (success) {
            EventReporter.reportEvent(this, "Msg_List", "\u8f6c\u8d26\u6210\u529f");
            ToastManager.showLENGTH_LONG(DeviceUtils.isLanguageChinese() ? "\u652f\u4ed8\u6210\u529f" : "Success");
            getAccountProfile().update();
            finish();
        } else {
            ToastManager.showLENGTH_SHORT(message);
            getAccountProfile().update();
        }
    }
}
