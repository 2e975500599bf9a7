/*
 * Provides a list header that prompts the user to bind WeChat, showing a title, tip and star-coin
 * reward line. The layout is inflated in `initViews`, which only the three- and four-argument
 * constructors call; the shorter constructors delegate down to reach it. `setBindData` toggles the
 * prompt from `isWXBinded`, fills the texts and sets a click handler that opens `bindWXUrl`
 * through `halfClickListener` when set, or through `Router` otherwise. Apart from `setText`, the
 * other interface methods do nothing here.
 */
package cn.obvalia.junior.appointment.header

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.obvalia.junior.appointment.DrawableResources
import cn.obvalia.junior.appointment.AppointmentLayouts
import cn.obvalia.junior.appointment.StringResourceIds
import cn.obvalia.junior.appointment.databinding.AppointmentAppointmentListHeaderJuniorCustomerBinding
import com.app.log.JsonMap
import com.obvalia.baselogic.fragment.HalfClickListener
import com.obvalia.router.Router
import com.obvalia.talk.baseservice.span.SpanUtils

class WeChatBindHeaderView : FrameLayout, AppointmentHeaderView {

    /**
     * Null until `initViews` runs; every access uses `?.` so calls before inflation are ignored.
     */
    private var dateBinding: AppointmentAppointmentListHeaderJuniorCustomerBinding? = null

    private var halfClickListener: HalfClickListener? = null

    /**
     * Delegates via the two-argument constructor to the three-argument one so `initViews` still
     * runs.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initViews()
    }

    private fun initViews() {
        dateBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            AppointmentLayouts.appointment_appointment_list_header_junior_customer,
            this,
            true
        )
    }

    override val view: View get() {
        return this
    }

    override fun setAdapterHalfClickListener(listener: HalfClickListener) {
        this.halfClickListener = listener
    }

    override fun setAppointmentFavourite(data: String) {
        super.setAppointmentFavourite(data)
    }

    override fun setBindData(
        isOfficialStudent: Boolean,
        isWXBinded: Boolean?,
        bindWXTitle: String?,
        bindWXTip: String?,
        bindWXStarCount: Int,
        bindWXUrl: String?,
        appointmentDays: String?,
        isNecessary: Boolean
    ) {
        // Only `true` shows the prompt; `false` and null both hide it.
        if (isWXBinded == true) {
            dateBinding?.rlWeChatBindView?.visibility = View.VISIBLE
        } else {
            dateBinding?.rlWeChatBindView?.visibility = View.GONE
        }
        dateBinding?.tvBingingTitle?.text = bindWXTitle
        dateBinding?.tvBindingTip?.text = bindWXTip
        if (bindWXStarCount > 0) {
            // For example, if `s` were "Bind for {ICON} x 3", `index` is 9 and the span covers 9
            // to 15, the six characters of "{ICON}", replacing them with the star coin image.
            val s = context.getString(StringResourceIds.appointment_bind_we_chat, "{ICON}", bindWXStarCount)
            // the "{ICON}" placeholder is shown as a star coin image
            val index = s.indexOf("{ICON}")
            dateBinding?.tvStarCount?.text = SpanUtils.getImageSpan(
                context, s, index, index + 6,
                DrawableResources.star_coin_small
            )
        } else {
            // A count of zero or less clears the reward text instead of leaving a stale value.
            dateBinding?.tvStarCount?.text = ""
        }
        // The click only navigates when `bindWXUrl` is non-empty and the view's context is an
        // Activity; otherwise it does nothing.
        dateBinding?.rlWeChatBindView?.setOnClickListener {
            if (bindWXUrl != null && !TextUtils.isEmpty(bindWXUrl) && context is Activity){
                if (halfClickListener != null) {
                    halfClickListener?.onHalfClick(bindWXUrl, JsonMap(), "")
                } else {
                    Router.instance().openUrl(context as Activity, bindWXUrl)
                }
            }
        }
    }

    override fun setBindWeiXinOnClickListener(listener: WeiXinBindCallback){

    }

    override fun setNextCoursePlanData(isNecessary: Boolean, data: String?) {
    }

    override fun setSetEmpty(context: Context?, isNecessary: Boolean) {
    }

    /**
     * Only sets the header text; this header attaches no record-list click.
     */
    override fun setText(charSequence: CharSequence?) {
        dateBinding?.tvHeaderText?.setText(charSequence)
    }
}
