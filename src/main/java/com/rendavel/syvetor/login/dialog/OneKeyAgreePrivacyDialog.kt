/*
 * Builds a non-cancelable privacy-consent dialog whose description contains clickable policy
 * links. setView inflates the pad or phone binding and makes it the content view, and
 * onViewCreated then fills and wires that same binding, so both must see the same isPad value. In
 * one-key login mode, operator info from OneKeyLoginManager is parsed with Gson into SimInfo, and
 * an extra link for the operator's protocol is put before the others. Agree calls
 * onPrivacyAgreeClick and then dismisses; Cancel only dismisses.
 */
package com.rendavel.syvetor.login.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.google.gson.Gson
import com.velraria.utils.DeviceUtils
import com.rendavel.base.base.BaseDialog
import com.rendavel.syvetor.SyveTorStrings
import com.rendavel.syvetor.login.helper.PrivacyLinkSpan
import app.classroom.binding.DlgOneKeyAgreePrivacyBinding
import app.classroom.binding.DlgOneKeyAgreePrivacyPadBinding
import app.telephony.SimInfo
import app.view.setSafeOnClickListener

/**
 * The stored context is cast to Activity in several places, so it must be an Activity.
 */
class OneKeyAgreePrivacyDialog(
    private var agreePrivacyDialogInterface: PrivacyAgreeListener, //协议隐私
    private var isOneKeyLogin: Boolean, //是否是一键登录
    private var context: Context
) : BaseDialog(context) {


    private lateinit var dlgOneKeyAgreePrivacyPadBinding: DlgOneKeyAgreePrivacyPadBinding
    private lateinit var dlgOneKeyAgreePrivacyBinding: DlgOneKeyAgreePrivacyBinding

    override fun onViewCreated() {
        // These strings are the text pieces, read once and joined below in a fixed order.
        val iAgree = context.getString(SyveTorStrings.login_policy_i_agree)
        val login = context.resources.getString(SyveTorStrings.login_policy_login)
        val separator =
            context.resources.getString(SyveTorStrings.login_policy_login_dot_1)
        val terms =
            context.resources.getString(SyveTorStrings.login_policy_terms_of_use)
        val child =
            context.resources.getString(SyveTorStrings.login_policy_child_terms)
        val tips = context.getString(SyveTorStrings.login_policy_end_tips)
        // Span offsets are sums of the piece lengths in the same order the pieces are joined into
        // content. If the concatenation order changes, the offsets must change too. Example:
        // iAgree 4 chars, mobile 6, separator 1, login 4 gives a login span of 11..15.
        val ss = if (isOneKeyLogin) {
            // The operator info arrives as a JSON string, which the next line maps onto SimInfo.
            val simInfo = OneKeyLoginManager.getInstance().getOperatorInfo(context)
            val apiBean = Gson().fromJson(simInfo, SimInfo::class.java)
            val mobile = apiBean.protocolName
            // A null protocolName adds nothing, so the operator span becomes empty (start equals
            // end) and every later offset moves left by the missing length.
            val content = iAgree + (mobile ?: "") + separator + login + separator + terms + separator + child + tips
            val ss = SpannableString(content)
            val mobileIndexStart = iAgree.length
            val mobileIndexEnd = iAgree.length + (mobile?.length ?: 0)

            // Each later link begins one separator past the end of the one before it.
            val loginIndexStart = mobileIndexEnd + separator.length
            val loginIndexEnd = loginIndexStart + login.length

            val termsIndexStart = loginIndexEnd + separator.length
            val termsIndexEnd = termsIndexStart + terms.length

            val childIndexStart = termsIndexEnd + separator.length
            // tips follows childIndexEnd and gets no span, so it stays plain text.
            val childIndexEnd = childIndexStart + child.length
            // Only the operator link receives protocolUrl. With iAgree 4, mobile 6, separator 1,
            // login 4 and terms 5, the spans are mobile 4..10, login 11..15 and terms 16..21, with
            // each end excluded.
            ss.setSpan(
                PrivacyLinkSpan(
                    4,
                    context as Activity, apiBean.protocolUrl
                ),
                mobileIndexStart, mobileIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                PrivacyLinkSpan(1, context as Activity),
                loginIndexStart,
                loginIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                PrivacyLinkSpan(2, context as Activity),
                termsIndexStart,
                termsIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                PrivacyLinkSpan(3, context as Activity),
                childIndexStart,
                childIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss
        } else {
            // With no operator piece, login follows iAgree directly, without a separator. With
            // iAgree 4, login 4, separator 1 and terms 5, this gives login 4..8 and terms 9..14.
            val content = iAgree + login + separator + terms + separator + child + tips
            val ss = SpannableString(content)


            val loginIndexStart = iAgree.length
            val loginIndexEnd = iAgree.length + login.length

            val termsIndexStart = loginIndexEnd + separator.length
            val termsIndexEnd = termsIndexStart + terms.length

            val childIndexStart = termsIndexEnd + separator.length
            val childIndexEnd = childIndexStart + child.length

            ss.setSpan(
                PrivacyLinkSpan(1, context as Activity),
                loginIndexStart,
                loginIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                PrivacyLinkSpan(2, context as Activity),
                termsIndexStart,
                termsIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                PrivacyLinkSpan(3, context as Activity),
                childIndexStart,
                childIndexEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss
        }
        if (isPad) {
            dlgOneKeyAgreePrivacyPadBinding.tvDesc.setText(ss)
            // Without LinkMovementMethod, taps on the TextView would not reach the link spans. The
            // transparent highlight hides the background that a tapped link would otherwise get.
            dlgOneKeyAgreePrivacyPadBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            dlgOneKeyAgreePrivacyPadBinding.tvDesc.highlightColor = Color.TRANSPARENT
            dlgOneKeyAgreePrivacyPadBinding.tvAgree.setSafeOnClickListener {
                // The agree callback runs before dismiss.
                agreePrivacyDialogInterface.onPrivacyAgreeClick()
                dismiss()
            }
            dlgOneKeyAgreePrivacyPadBinding.tvCancel.setSafeOnClickListener {
                dismiss()
            }
        } else {
            // This mirrors the pad branch on the phone binding.
            dlgOneKeyAgreePrivacyBinding.tvDesc.setText(ss)
            dlgOneKeyAgreePrivacyBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
            dlgOneKeyAgreePrivacyBinding.tvDesc.highlightColor = Color.TRANSPARENT
            dlgOneKeyAgreePrivacyBinding.tvAgree.setSafeOnClickListener {
                agreePrivacyDialogInterface.onPrivacyAgreeClick()
                dismiss()
            }
            dlgOneKeyAgreePrivacyBinding.tvCancel.setSafeOnClickListener {
                dismiss()
            }
        }
    }

    override fun setView(context: Context): View? {
        // Back press will not close the dialog, so only Agree or Cancel closes it.
        setCancelable(false)
        return if (isPad) {
            dlgOneKeyAgreePrivacyPadBinding =
                DlgOneKeyAgreePrivacyPadBinding.inflate((context as Activity).layoutInflater)
            this.setContentView(dlgOneKeyAgreePrivacyPadBinding.root)
            dlgOneKeyAgreePrivacyPadBinding.root
        } else {
            dlgOneKeyAgreePrivacyBinding =
                DlgOneKeyAgreePrivacyBinding.inflate((context as Activity).layoutInflater)
            this.setContentView(dlgOneKeyAgreePrivacyBinding.root)
            dlgOneKeyAgreePrivacyBinding.root
        }
    }

    override fun updateWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.updateWindowAttributes(attributes)
        // This runs after super, so the 345 dp width replaces whatever the base set. The height is
        // left as the base leaves it.
        attributes.width = DeviceUtils.dpToPx(345.0f, context)
    }
}
