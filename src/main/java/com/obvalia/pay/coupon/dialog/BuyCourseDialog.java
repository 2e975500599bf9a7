/*
 * Shows a course purchase confirmation popup that applies a coupon, works out the amount still to
 * pay, and decides whether confirming buys the course or tops up the balance. The constructor
 * starts a coupon query for the price in cents, and the query's first result becomes the default
 * coupon. A coupon chosen later arrives as an EventBus message. Both paths end in setTextMessage,
 * which rewrites the coupon line, the message and the confirm label, and sets mRechargeAmount.
 * Button clicks read mRechargeAmount to choose between the recharge callbacks and onDlgClicked
 * with the coupon ids, and dismissing the popup unregisters from EventBus and the query.
 */
package com.obvalia.pay.coupon.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.pay.ColorRes;
import com.obvalia.pay.LayoutIds;
import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.StringResources;
import com.obvalia.pay.coupon.model.Coupon;
import com.obvalia.pay.coupon.model.CouponForTradeQuery;
import com.obvalia.talk.baseservice.coupon.CouponEventType;
import com.obvalia.talk.baseservice.coupon.TradeCouponType;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import com.obvalia.utils.dialog.DialogDismissEvent;

import app.popup2.BasePopup;
import coupon.CouponSelectCallback;
import v2.ResourceUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class BuyCourseDialog extends BasePopup
        implements cn.cydevex.data.list.ListDataSource.ListUpdateListener {

    /**
     * The expiry prompt is added to the message only when this is not a group buy.
     */
    private final boolean bHasExpiredTime;
    /**
     * Price in yuan. Coupon code turns it into cents with Math.round(price * 100), so 49.9 becomes
     * 4990.
     */
    private final float mPrice;
    /**
     * Set when the popup binds its views and null before that, which is why callers check both
     * this field and textMessage before calling setTextMessage.
     */
    private TextView tvCoupon;
    /**
     * Coupon query for this trade type, price in cents and teacher; its first item is taken as the
     * default coupon in onListUpdate.
     */
    private final CouponForTradeQuery mTradeCouponList;
    private final TradeCouponType tradeCouponType = TradeCouponType.BUY_COURSE;
    /**
     * The coupon currently applied; null means the full price is charged and an empty id array is
     * sent.
     */
    private Coupon mCoupon;
    private final Activity mActivity;
    private TextView textMessage;
    /**
     * How far the balance falls short of the payable amount, in yuan. setTextMessage sets it, and
     * it is zero when the balance covers the cost. Any value above zero turns all three click
     * handlers into recharge actions.
     */
    private double mRechargeAmount = 0;
    /**
     * Selects the group prompt strings and confirm label, and takes precedence over
     * bHasExpiredTime.
     */
    private final boolean bIsGroupBuy;

    public BuyCourseDialog(Activity activity,
                           String title,
                           float price, long teacherId,
                           boolean bHasExpiredTime,
                           boolean useGroupCourse,
                           boolean bShowCancelClause,
                           CouponSelectCallback callback) {
        super(activity, LayoutIds.pay_view_buy_course_dlg);
        this.bHasExpiredTime = bHasExpiredTime;
        this.mPrice = price;
        this.bIsGroupBuy = useGroupCourse;
        mActivity = activity;

        // Registered here and unregistered only in the dismiss listener, so a dialog keeps
        // receiving coupon events until it is dismissed.
        EventBus.getDefault().register(this);
        mTradeCouponList =
                new CouponForTradeQuery(tradeCouponType, Math.round(price * 100), teacherId);
        mTradeCouponList.setGType(1);
        mTradeCouponList.registerOnListUpdateListener(this);
        // The query is refreshed before any view is bound, so onListUpdate may run while tvCoupon
        // and textMessage are still null.
        mTradeCouponList.refresh();

        addViewHolder(new BasePopup.ViewHolders.ViewHolder<TextView>(PayViewIds.textMessage) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                // The two text views can be bound in either order; whichever arrives second
                // triggers the first setTextMessage.
                textMessage = view;
                if (tvCoupon != null) {
                    setTextMessage();
                }
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder<TextView>(PayViewIds.title) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                // A null or empty title falls back to the default alert title.
                if (!TextUtils.isEmpty(title)) {
                    view.setText(title);
                } else {
                    view.setText(activity.getResources().getString(StringResources.alert_dlg_default_title));
                }
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder<TextView>(PayViewIds.tvCoupon) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                tvCoupon = view;
                if (textMessage != null) {
                    setTextMessage();
                }
                // Opens the coupon picker with the current coupon as JSON, or an empty string when
                // none is applied.
                view.setOnClickListener(v ->
                        ARouter.getInstance()
                                .build("/pay/coupon/select")
                                .withInt("trade_type", tradeCouponType.getValue())
                                .withInt("available", 0)
                                .withFloat("price", mPrice)
                                .withString("coupon",
                                        mCoupon != null ? mCoupon.toJson().toString() : "")
                                .withLong("course_owner", mTradeCouponList.getCourseOwnerID())
                                .navigation());
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder<CheckBox>(PayViewIds.checkBox) {
            @Override
            public void onGetView(BasePopup popup, CheckBox checkBox) {
                String describe =
                        activity.getString(StringResources.buy_lesson_tip_1,
                                activity.getString(StringResources.cancel_lesson_tip_1));
                String cancelDescribe = activity.getString(StringResources.cancel_lesson_tip_1);
                // The clause box starts checked and its listener re-checks it on every change, so
                // the user can read the clause but not untick it. The box is hidden when
                // bShowCancelClause is false.
                checkBox.setVisibility(bShowCancelClause ? View.VISIBLE : View.GONE);
                checkBox.setMovementMethod(LinkMovementMethod.getInstance());
                checkBox.setChecked(true);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                        checkBox.setChecked(true));
                // Only the cancel-clause substring inside the tip, located with indexOf, is made
                // clickable; it opens the refund rules web page.
                checkBox.setText(SpanUtils.getClickableSpan(
                        describe.indexOf(cancelDescribe),
                        cancelDescribe.length(),
                        describe,
                        ResourceUtils.getColor(activity, ColorRes.text_color_clickable),
                        true,
                        view -> ARouter.getInstance().build("/webview/web/webview")
                                .withString("url", RendaVelAppUrlSuffix.kRefundRoleUrl.value())
                                .navigation()));
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder<TextView>(PayViewIds.bnConfirm) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                view.setTextColor(ResourceUtils.getColor(mActivity, ColorRes.main_green));
                // The popup is dismissed first, then the result is reported. With a shortfall the
                // confirm action becomes a top-up of mRechargeAmount; otherwise it is a purchase
                // with the applied coupon ids.
                view.setOnClickListener(v -> {
                    if (popup != null) {
                        popup.dismiss(true);
                    }
                    if (callback != null) {
                        if (mRechargeAmount > 0) {
                            callback.onRecharge(mRechargeAmount);
                        } else {
                            callback.onDlgClicked(true,
                                    getCouponIds(mCoupon));
                        }
                    }
                });
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder<TextView>(PayViewIds.bnCancel) {
            @Override
            public void onGetView(BasePopup popup, TextView view) {
                view.setTextColor(ResourceUtils.getColor(mActivity, ColorRes.text_color_80));
                // On a shortfall, cancel reports a cancelled top-up; otherwise it reports a
                // declined purchase that still carries the coupon ids.
                view.setOnClickListener(v -> {
                    if (popup != null) {
                        popup.dismiss(true);
                    }
                    if (callback != null) {
                        if (mRechargeAmount > 0) {
                            callback.onCancelRecharge();
                        } else {
                            callback.onDlgClicked(false,
                                    getCouponIds(mCoupon));
                        }
                    }
                });
            }
        }).addViewHolder(new BasePopup.ViewHolders.ViewHolder<View>(PayViewIds.alertDlgRoot) {
            @Override
            public void onGetView(BasePopup popup, View view) {
                // A tap on the root view is handled exactly like bnCancel.
                view.setOnClickListener(v -> {
                    if (popup != null) {
                        popup.dismiss(true);
                    }
                    if (callback != null) {
                        if (mRechargeAmount > 0) {
                            callback.onCancelRecharge();
                        } else {
                            callback.onDlgClicked(false,
                                    getCouponIds(mCoupon));
                        }
                    }
                });
            }
        });

        // Undoes both registrations made in the constructor.
        this.setOnByDialogDismissListener(new DialogDismissEvent.DismissListener() {
            @Override
            public void onDismiss(DialogDismissEvent event) {
                EventBus.getDefault().unregister(BuyCourseDialog.this);
                mTradeCouponList.unregisterOnListUpdateListener(BuyCourseDialog.this);
            }
        });

        this.setCancelAble(true);
    }


    /**
     * Builds the id array passed to onDlgClicked. It is empty when there is no coupon, holds one
     * id for a plain coupon, and for a combined coupon holds the sorted sub-coupons needed to
     * cover the price.
     */
    private JSONArray getCouponIds(Coupon coupon) {
        JSONArray couponIds = new JSONArray();

        int costCent = Math.round(mPrice * 100); // 换算为分

        if (coupon != null) {

            if (coupon.isCombinedCoupon()) {

                ArrayList<Coupon> coupons = coupon.getSubCoupons();
                // Sorts the returned sub-coupon list in place by Coupon's own ordering, and that
                // order decides which sub-coupons are used first.
                Collections.sort(coupons);

                // 累加，直到累加总额超过需要使用的金额时，结束
                int addedCent = 0;
                // Sub-coupons are added until the running total first reaches the cost.
                // With cost 1000 and lefts 300, 800, both are put. If the total never
                // reaches the cost, all of them are put.
                for (Coupon cp : coupons) {
                    addedCent += cp.getLeft();
                    couponIds.put(cp.getCouponId());
                    if (addedCent >= costCent) {
                        break;
                    }
                }

            } else {
                couponIds.put(coupon.getCouponId());
            }

        }

        return couponIds;
    }

    /**
     * Recomputes the payable amount rmb in yuan and fills the coupon line, the message and the
     * confirm label; tvCoupon and textMessage must already be bound.
     */
    private void setTextMessage() {
        String priceTip = "";
        double rmb = 0;

        // With no coupon, the line says coupons are available and the whole price is payable.
        if (mCoupon == null) {
            priceTip = mActivity.getString(StringResources.coupon_has_available);
            tvCoupon.setText(priceTip);
            rmb = mPrice;

        } else {
            // With a price of 50 and a coupon left of 3000 cents, couponPrice is 30 and the
            // 2000-cent difference goes through FormatUtils.centToYuan. When the coupon covers the
            // price, rmb is zero or less and the discount shown is the full price instead of the
            // coupon value.
            float couponPrice = mCoupon.getLeft() / 100.0f;
            rmb = FormatUtils.centToYuan(Math.round((mPrice - couponPrice) * 100));

            NumberFormat numberFormat = new DecimalFormat("##0.00");
            String price = numberFormat.format(rmb <= 0 ? mPrice : mCoupon.getLeft() / 100.0f);
            priceTip = mActivity.getString(StringResources.buy_course_discount, price);

            String strDiscount = priceTip;
            // Only the amount inside the discount sentence, found with indexOf, is coloured.
            tvCoupon.setText(SpanUtils.getColoredText(strDiscount.indexOf(price),
                    price.length(),
                    strDiscount,
                    ResourceUtils.getColor(mActivity, ColorRes.main_yellow)));
        }

        String temp = "";
        if (bIsGroupBuy) {
            temp = mActivity.getString(StringResources.group_buy_course_expire_time_prompt);
        } else if (bHasExpiredTime) {
            temp = mActivity.getString(StringResources.buy_course_expire_time_prompt);
        }
        final String prompt = temp;

        String message;
        // Servicer accounts never enter the top-up path. The 0.0001 margin keeps a payable amount
        // equal to the balance from counting as a shortfall; with rmb 20 and a balance of 5,
        // mRechargeAmount becomes 15.
        if (!BaseController.isServicer()
                && rmb > CustomerAccountProfile.instance().getBalance() + 0.0001) {
            mRechargeAmount = rmb - CustomerAccountProfile.instance().getBalance();

            // A balance at or below 0.001 counts as empty, so the message omits the balance and
            // shows only the top-up amount.
            if (CustomerAccountProfile.instance().getBalance() <= 0.001) {
                message = bIsGroupBuy ?
                        mActivity.getString(
                                StringResources.group_buy_course_fee_confirm_prompt3,
                                mRechargeAmount, prompt) :
                        mActivity.getString(StringResources.buy_course_fee_confirm_prompt3,
                                mRechargeAmount, prompt);
            } else {
                message = bIsGroupBuy ?
                        mActivity.getString(
                                StringResources.group_buy_course_fee_confirm_prompt2,
                                CustomerAccountProfile.instance().getBalance(),
                                mRechargeAmount,
                                prompt) :
                        mActivity.getString(StringResources.buy_course_fee_confirm_prompt2,
                                CustomerAccountProfile.instance().getBalance(),
                                mRechargeAmount, prompt);
            }
            // The confirm label now reads as a top-up, which matches the onRecharge call in its
            // click handler.
            setConfirmTip(mActivity.getString(StringResources.pay_top_up));
        } else {
            // Clearing the shortfall makes the buttons report purchases again after a coupon
            // brings the cost within the balance.
            mRechargeAmount = 0;
            // A coupon worth more than the price shows a payable amount of 0 rather than a
            // negative figure.
            message = bIsGroupBuy ?
                    mActivity.getString(StringResources.group_buy_course_fee_confirm_prompt
                            , rmb <= 0 ? 0 : rmb, prompt) :
                    mActivity.getString(StringResources.buy_course_fee_confirm_prompt,
                            rmb <= 0 ? 0 : rmb, prompt);
            setConfirmTip(bIsGroupBuy ?
                    mActivity.getString(StringResources.pay_broadcasting_buy_confirm_btn) :
                    mActivity.getString(StringResources.buy_course_confirm));
        }

        textMessage.setText(message);
    }

    /**
     * Looks the confirm button up on each call and does nothing if it is not found.
     */
    private void setConfirmTip(String tip) {
        TextView bnConfirm =
                this.findViewById(PayViewIds.bnConfirm);
        if (bnConfirm != null) {
            bnConfirm.setText(tip);
        }

    }

    /**
     * Builds and shows the dialog, then returns it so the caller can keep a handle.
     */
    public static BuyCourseDialog showDlg(Activity activity, String title, float price,
                                          long teacherId, boolean bHasExpiredTime,
                                          boolean bUseGroupLesson, boolean bShowCancelClause,
                                          CouponSelectCallback callback) {
        BuyCourseDialog dlg = new BuyCourseDialog(activity, title, price, teacherId,
                bHasExpiredTime, bUseGroupLesson, bShowCancelClause, callback);
        dlg.show();
        return dlg;
    }

    /**
     * Runs on the main thread. Only kEventSelectCoupon messages change the coupon, and their data
     * must be a Coupon for the cast to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (CouponEventType.kEventSelectCoupon == event.getEventType()) {
            mCoupon = (Coupon) event.getData();
            setTextMessage();
        }
    }

    /**
     * Runs when the coupon query changes. The first item becomes the applied coupon and the coupon
     * line is shown. An empty result hides the line but keeps any coupon already applied.
     */
    @Override
    public void onListUpdate() {
        if (mTradeCouponList.itemCount() > 0) {
            mCoupon = (Coupon) mTradeCouponList.itemAt(0);
            if (tvCoupon != null) {
                tvCoupon.setVisibility(View.VISIBLE);
            }
            if (tvCoupon != null && textMessage != null) {
                setTextMessage();
            }
        } else {
            if (tvCoupon != null) {
                tvCoupon.setVisibility(View.GONE);
            }
        }
    }
}
