/*
 * Shows a consent dialog that cannot be cancelled, with an HTML body holding three links. It picks
 * one of two bound layouts when the view is created. onCreateView fills the shared TextView fields
 * from whichever binding it inflates, and initViews then uses them, so initViews depends on
 * onCreateView having run first. Declining ends the process, while agreeing runs the listener
 * given to setOnConfirmClickListener and then dismisses.
 */
package com.rendavel.syvetor.login.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.DlgPrivacyLayoutBinding
import app.classroom.binding.PrivacyDialogBinding
import cn.rendavel.ui.UiUtils
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.base.utils.TextViewUtils
import java.net.URLEncoder
import kotlin.system.exitProcess

class PrivacyDialog : BaseDialogFragment() {
    private val tag = "PrivacyDialog"

    private lateinit var textDesc: TextView
    private lateinit var textCancel: TextView
    private lateinit var textConfirm: TextView

    private lateinit var privacyDlgBinding: PrivacyDialogBinding
    private lateinit var privacyDlgPadBinding: DlgPrivacyLayoutBinding

    /**
     * Optional; when it is null, agreeing only dismisses the dialog.
     */
    private var confirmClick: View.OnClickListener? = null

    init {
        /**
         * dialog不可取消
         */
        canCancelable = false
        canCancelableOutside = false
    }

    protected override fun initViews(rootView: View) {
        // The three %s slots are filled in order with URL-encoded addresses, so their own ':', '/'
        // and '?' characters stay inside the url= query value they are placed in.
        val privacyText = String.format(
            "欢迎您使用示例应用，在使用示例应用产品或服务前，请您仔细阅读并同意：<font color='#10A4FF' href:='/web?url=%s'>《隐私政策》</font><font color='#10A4FF' href:='/web?url=%s'>《用户协议》</font>、<font color='#10A4FF' href:='/web?url=%s'>《儿童隐私保护政策》</font>我们非常重视您的个人信息和隐私保护，会采取高标准措施来保护您的信息安全。\n为了向您提供更好的服务，我们将会收集、使用经过您授权的必要信息，您有权拒绝。\n\n如您将继续使用示例应用的产品或服务，请点击同意按钮，如您点击不同意，将会退出APP。",
            URLEncoder.encode("https://www.app.example/tcxt-static/bbky/privacy-policy.html"),
            URLEncoder.encode("https://www.app.example/tcxt-static/bbky/terms-of-service.html"),
            URLEncoder.encode("https://www.app.example/tcxt-static/bbky/children-privacy-policy.html")
        )
        UiUtils.setPrivacyHtmlText(textDesc, privacyText)
        TextViewUtils.makeTextViewLinkable(textDesc, null)

        textCancel.setOnClickListener {
            // Declining ends the whole process with status 0 instead of just closing the dialog.
            exitProcess(0)
        }
        textConfirm.setOnClickListener {
            // The listener runs first, then dismiss, and the dialog closes even when no listener
            // was set.
            confirmClick?.onClick(it)
            dismiss()
        }
    }

    override fun getDialogId(): String {
        return tag
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only one of the two bindings is ever inflated, and the other lateinit binding stays
        // unset and would throw if it were read.
        if (isPad) {
            privacyDlgPadBinding = DlgPrivacyLayoutBinding.inflate((context as Activity).layoutInflater)
            textDesc = privacyDlgPadBinding.textDesc
            textCancel = privacyDlgPadBinding.textCancel
            textConfirm = privacyDlgPadBinding.textConfirm
            return privacyDlgPadBinding.root
        }
        privacyDlgBinding = PrivacyDialogBinding.inflate((context as Activity).layoutInflater)
        textDesc = privacyDlgBinding.textDesc
        textCancel = privacyDlgBinding.textCancel
        textConfirm = privacyDlgBinding.textConfirm
        return privacyDlgBinding.root
    }

    /**
     * Returns this so the call can be chained on a new instance before showing it.
     */
    fun setOnConfirmClickListener(listener: View.OnClickListener?): PrivacyDialog {
        confirmClick = listener
        return this
    }
}
