/*
 * Purchase confirmation popup that applies a coupon, shows the amount due against the account
 * balance, and switches the confirm action to a top-up when the balance is short. View holders
 * bind each view once and observe LiveData fields that setTextMessage, setConfirmTipTextColor and
 * showCheckBox fill. show() computes the first message, registers on EventBus and refreshes the
 * coupon query. The query's first result and later selection events both replace mCoupon and
 * recompute the message. Each closing click unregisters from EventBus and reports either the
 * top-up amount or the chosen coupon ids to the listener.
 */
package com.obvalia.pay.coupon.dialog

import android.app.Activity
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.velraria.utils.EventMessage
import com.velraria.utils.FormatUtils
import com.obvalia.baselogic.base.BaseController
import com.obvalia.pay.ColorRes
import com.obvalia.pay.LayoutIds
import com.obvalia.pay.PayViewIds
import com.obvalia.pay.StringResources
import com.obvalia.pay.coupon.model.Coupon
import com.obvalia.pay.coupon.model.CouponForTradeQuery
import com.obvalia.talk.baseservice.coupon.CouponEventType
import com.obvalia.talk.baseservice.coupon.TradeCouponType
import com.obvalia.talk.baseservice.span.SpanUtils
import com.obvalia.talk.profile.account.AccountProfileSource
import com.obvalia.talk.profile.account.CustomerAccountProfile
import com.obvalia.talk.profile.account.ServerAccountProfile
import app.popup2.BasePopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import coupon.CouponSelectCallback
import v2.ResourceUtils
import java.text.DecimalFormat
import java.text.Format

class CouponBuyDialog constructor(
    private val activity: Activity,
    private val title: String,
    private val price: Float,
    private val isPlayback: Boolean,
    private val courseOwnerId: Long,
    private val tradeType: TradeCouponType,
    private val listener: CouponSelectCallback
) :
    BasePopup(activity, LayoutIds.pay_view_buy_direct_broadcasting_dlg) {

    /**
     * The query takes cents while price is in yuan, so 12.5 becomes 1250, rounded to the nearest
     * cent.
     */
    private var mTradeCouponList = CouponForTradeQuery(tradeType, Math.round(price * 100), courseOwnerId)
    /**
     * Each LiveData below is observed forever by a view holder, and observeForever delivers the
     * latest value on attach, so values posted before binding still reach the views.
     */
    private val liveCouponText = MutableLiveData<CharSequence>()
    private val liveMessageText = MutableLiveData<CharSequence>()
    private val liveConfirmText = MutableLiveData<CharSequence>()
    private val liveConfirmColor = MutableLiveData<Int>()
    private val liveCheckBoxText = MutableLiveData<CharSequence>()
    private val liveCheckBoxStatus = MutableLiveData<Boolean>()

    init {
        // AlertFrameViewHolder absorbs taps on its frame, while a tap on the
        // view_buy_direct_broadcasting_dlg view closes the dialog exactly as the cancel button
        // does.
        addViewHolder(AlertFrameViewHolder(PayViewIds.alertDlgFrame)).addViewHolder(object :
            ViewHolders.ViewHolder<View>(
                PayViewIds.view_buy_direct_broadcasting_dlg
            ) {
            override fun onGetView(dlg: BasePopup?, view: View) {
                view.setOnClickListener {
                    dlg?.dismiss(true)
                    clearEventBus()
                    // A positive mRechargeAmount means the last computed amount due exceeded the
                    // balance, so closing reports a cancelled top-up instead of a declined
                    // purchase.
                    if (mRechargeAmount > 0) {
                        listener.onCancelRecharge()
                    } else {
                        listener.onDlgClicked(false, getCouponIds(mCoupon))
                    }
                }
            }
        }).addViewHolder(object : ViewHolders.ViewHolder<TextView>(
            PayViewIds.tvCoupon
        ) {
            override fun onGetView(dlg: BasePopup?, textView: TextView) {
                // On each query update the first returned item becomes the applied coupon,
                // replacing any earlier selection; an empty result only hides the row and leaves
                // mCoupon as it was.
                mTradeCouponList.registerOnListUpdateListener {
                    if (mTradeCouponList.itemCount() > 0) {
                        mCoupon = mTradeCouponList.itemAt(0) as Coupon
                        textView.visibility = View.VISIBLE
                        setTextMessage()
                    } else {
                        textView.visibility = View.GONE
                    }
                }

                liveCouponText.observeForever(textView::setText)

                // Opens the coupon selection page with the current coupon as JSON, or an empty
                // string when none is chosen. The dialog stays open, so the chosen coupon's event
                // updates it.
                textView.setOnClickListener {
                    val json = mCoupon?.toJson()?.toString()
                    if (json == null) {
                        ARouter.getInstance().build("/pay/coupon/select")
                            .withInt("trade_type", tradeType.value)
                            .withInt("available", 0)
                            .withFloat("price", price)
                            .withString("coupon", "")
                            .withLong("course_owner", courseOwnerId)
                            .navigation()
                    } else {
                        ARouter.getInstance().build("/pay/coupon/select")
                            .withInt("trade_type", tradeType.value)
                            .withInt("available", 0)
                            .withFloat("price", price)
                            .withString("coupon", json)
                            .withLong("course_owner", courseOwnerId)
                            .navigation()
                    }

                }
            }
        })
            .addViewHolder(object : ViewHolders.ViewHolder<TextView>(PayViewIds.bnConfirm) {
                override fun onGetView(dlg: BasePopup?, textView: TextView) {
                    liveConfirmText.observeForever(textView::setText)
                    liveConfirmColor.observeForever {
                        // The !! would throw on a null colour, but setConfirmTipTextColor is the
                        // only place that posts one, and it always posts a resolved colour.
                        textView.setTextColor(it!!)
                    }
                    textView.setOnClickListener {
                        val checkbox = findViewById<CheckBox>(PayViewIds.checkBox)
                        // A visible but unticked agreement checkbox blocks the purchase and marks
                        // the box with an error; a hidden or absent checkbox does not block it.
                        if (checkbox != null && checkbox.visibility == View.VISIBLE && !checkbox.isChecked) {
                            checkbox.error = "!"
                            return@setOnClickListener
                        }

                        // Unregistering before the listener is told means no further coupon events
                        // recompute this dialog once a decision has been reported.
                        clearEventBus()
                        if (mRechargeAmount > 0) {
                            listener.onRecharge(mRechargeAmount)
                        } else {
                            listener.onDlgClicked(true, getCouponIds(mCoupon))
                        }

                        // dismiss receives false when a top-up was requested and true for a direct
                        // purchase.
                        dlg?.dismiss(mRechargeAmount <= 0)
                    }
                }
            })
            .addViewHolder(object : ViewHolders.ViewHolder<TextView>(
                PayViewIds.bnCancel
            ) {
                override fun onGetView(dlg: BasePopup?, absView: TextView) {
                    absView.setOnClickListener {
                        dlg?.dismiss(true)
                        clearEventBus()
                        if (mRechargeAmount > 0) {
                            listener.onCancelRecharge()
                        } else {
                            listener.onDlgClicked(false, getCouponIds(mCoupon))
                        }
                    }
                }
            })
            .addViewHolder(object : ViewHolders.ViewHolder<TextView>(PayViewIds.title) {
                override fun onGetView(dlg: BasePopup?, view: TextView) {
                    if (!TextUtils.isEmpty(title)) {
                        view.text = title
                    } else {
                        view.text =
                            activity.resources.getString(StringResources.alert_dlg_default_title)
                    }
                }
            })
            .addViewHolder(object : ViewHolders.ViewHolder<TextView>(PayViewIds.textMessage) {
                override fun onGetView(dlg: BasePopup?, absView: TextView) {
                    liveMessageText.observeForever(absView::setText)
                }
            })
            .addViewHolder(object : ViewHolders.ViewHolder<CheckBox>(PayViewIds.checkBox) {
                override fun onGetView(dlg: BasePopup?, absView: CheckBox) {
                    // LinkMovementMethod lets the clickable span in the checkbox label receive
                    // taps.
                    absView.movementMethod = LinkMovementMethod.getInstance()

                    // The checkbox is made visible only when a label is posted, which is what
                    // makes the confirm button's agreement check apply.
                    liveCheckBoxText.observeForever { span ->
                        absView.text = span
                        absView.visibility = View.VISIBLE
                    }

                    liveCheckBoxStatus.observeForever {
                        absView.isChecked = it
                    }
                }
            })
    }

    /**
     * The empty click listener makes the view clickable, so it consumes taps instead of letting
     * them pass to its parent.
     */
    internal class AlertFrameViewHolder constructor(viewId: Int) :
        ViewHolders.ViewHolder<View>(viewId) {
        override fun onGetView(dlg: BasePopup?, absView: View) {
            absView.setOnClickListener { }
        }
    }

    /**
     * Currently applied coupon; null means the full price is due and no coupon ids are reported.
     */
    private var mCoupon: Coupon? = null
    /**
     * Amount still to top up, in the same units as the account balance, set by each setTextMessage
     * call; 0.0 when the balance covers the amount due.
     */
    private var mRechargeAmount = 0.0
    /**
     * Picks the servicer or customer profile singleton according to BaseController.isServicer;
     * callers dereference the result with !!.
     */
    private fun getAccountProfile(): AccountProfileSource? {
        return if (BaseController.isServicer()) {
            ServerAccountProfile.getInstance()
        } else {
            CustomerAccountProfile.instance()
        }
    }

    /**
     * A combined coupon contributes the ids of all its sub-coupons and not its own, so sub-coupons
     * 7 and 9 yield [7, 9]; a null coupon yields an empty array.
     */
    private fun getCouponIds(coupon: Coupon?): JSONArray {
        val ids = JSONArray()
        if (coupon != null) {
            if (coupon.isCombinedCoupon) {
                for (coupon in coupon.subCoupons) {
                    ids.put(coupon.couponId)
                }
            } else {
                ids.put(coupon.couponId)
            }
        }
        return ids
    }

    /**
     * Recomputes the coupon label, message and confirm text from mCoupon, price and balance. For
     * example, price 30 and coupon left 1000 give discount 10.0 and needPay 20.0; with balance 15,
     * mRechargeAmount is 5.0 and the button shows the top-up text.
     */
    private fun setTextMessage() {
        var needPay: Double
        if (mCoupon == null) {
            needPay = price.toDouble()
            liveCouponText.value =
                activity.getString(StringResources.coupon_has_available)
        } else {
            val discount = mCoupon!!.left / 100f
            // The difference is taken in cents, rounded to the nearest cent, before
            // FormatUtils.centToYuan converts it back.
            needPay = FormatUtils.centToYuan(Math.round((price - discount) * 100).toLong())

            val sdf: Format = DecimalFormat("##0.00")
            // The displayed discount is capped at the price, so a coupon with left 5000 on a price
            // of 30 shows 30.00.
            val text = sdf.format(if (discount >= price) price else mCoupon!!.left / 100.toDouble())
            val couponText = activity.getString(
                StringResources.buy_course_discount, text
            )
            // Only the formatted amount inside the discount sentence is coloured, located by its
            // first occurrence.
            liveCouponText.value = SpanUtils.getColoredText(
                couponText.indexOf(text), text.length,
                couponText,
                ResourceUtils.getColor(activity,
                    ColorRes.main_yellow
                )
            )
        }

        val msg: String
        // The 0.0001 tolerance keeps float rounding from demanding a top-up when the balance
        // equals the amount due.
        if (needPay > getAccountProfile()!!.balance + 0.0001) {
            mRechargeAmount = needPay - getAccountProfile()!!.balance
            // With an effectively empty balance the message names only the top-up amount;
            // otherwise it names both the balance and the shortfall.
            if (getAccountProfile()!!.balance <= 0.001) { //余额为0时
                val id =
                    if (isPlayback) StringResources.direct_broadcasting_buy_playback_confirm_text3 else StringResources.direct_broadcasting_buy_confirm_text3
                msg = activity.getString(id, mRechargeAmount)
            } else {
                val id =
                    if (isPlayback) StringResources.direct_broadcasting_buy_playback_confirm_text2 else StringResources.direct_broadcasting_buy_confirm_text2
                msg = activity.getString(id, getAccountProfile()!!.balance, mRechargeAmount)
            }

            liveConfirmText.setValue(activity.getString(StringResources.pay_top_up))
        } else {
            mRechargeAmount = 0.0

            val id =
                if (isPlayback) StringResources.direct_broadcasting_buy_playback_confirm_text else StringResources.direct_broadcasting_buy_confirm_text
            // A coupon worth more than the price makes needPay negative, so the message shows 0 in
            // that case.
            msg = activity.getString(id, if (needPay > 0) needPay else 0)

            liveConfirmText.setValue(activity.getString(StringResources.pay_broadcasting_buy_confirm_btn))
        }

        liveMessageText.setValue(msg)
    }

    /**
     * Called from each click handler that closes the dialog, so coupon events stop reaching it
     * afterwards.
     */
    fun clearEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because setTextMessage posts to LiveData with setValue; a payload
     * that is not a Coupon clears the applied coupon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: EventMessage) {
        if (CouponEventType.kEventSelectCoupon == e.eventType) {
            mCoupon = e.data as? Coupon
            setTextMessage()
        }
    }

    /**
     * Resolves the colour resource right away and returns this for chaining.
     */
    fun setConfirmTipTextColor(color: Int): CouponBuyDialog {
        liveConfirmColor.value = ResourceUtils.getColor(activity, color)
        return this
    }

    /**
     * The message is computed before the query refresh, so full-price text shows until a coupon
     * arrives; the isRegistered check keeps a repeated show from registering twice, which EventBus
     * rejects.
     */
    override fun show() {
        super.show()
        setTextMessage()

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        mTradeCouponList.setGType(1)
        mTradeCouponList.refresh()
    }

    /**
     * Posting the label makes the checkbox visible, and the status sets its initial tick; returns
     * this for chaining.
     */
    fun showCheckBox(isChecked: Boolean, text: CharSequence): CouponBuyDialog {
        liveCheckBoxText.value = text
        liveCheckBoxStatus.setValue(isChecked)
        return this
    }

}
