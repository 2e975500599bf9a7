/*
 * Shows a two-button confirm/cancel dialog that cannot be cancelled, inflating one of two layouts
 * according to isPad. onCreateView assigns the two TextView fields from the chosen binding and
 * initViews wires their clicks, so initViews relies on onCreateView having run first. Cancel only
 * dismisses, while agree runs the optional listener and then dismisses.
 */
package com.rendavel.syvetor.login.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.UnregisterConfirmDialogBinding
import app.classroom.binding.UnregisterConfirmDialogBinding2
import com.rendavel.base.base.BaseDialogFragment

/**
 * 注销账号二次确认弹窗
 */
class UnRegisterConfirmDialog : BaseDialogFragment() {
    private val tag = "UnRegisterConfirmDialog"

    private lateinit var tvCancel: TextView
    private lateinit var tvAgree: TextView

    /**
     * Optional; when it is null, agreeing just dismisses the dialog.
     */
    private var confirmClick: View.OnClickListener? = null
    private lateinit var dlgUnregisterConfirmDialogBinding: UnregisterConfirmDialogBinding
    private lateinit var dlgUnregisterConfirmDialogPadBinding: UnregisterConfirmDialogBinding2

    init {
        /**
         * dialog不可取消
         */
        canCancelable = false
        canCancelableOutside = false
    }

    protected override fun initViews(rootView: View) {
        tvCancel.setOnClickListener {
            dismiss()
        }
        tvAgree.setOnClickListener {
            // Unlike cancel, agree calls the listener before dismissing, and the dismiss happens
            // either way.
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
        // Only the chosen binding field gets initialized, and the other lateinit binding stays
        // unset and would throw if it were read.
        if (isPad) {
            dlgUnregisterConfirmDialogPadBinding =
                UnregisterConfirmDialogBinding2.inflate((context as Activity).layoutInflater)
            tvCancel = dlgUnregisterConfirmDialogPadBinding.tvCancel
            tvAgree = dlgUnregisterConfirmDialogPadBinding.tvAgree
            return dlgUnregisterConfirmDialogPadBinding.root
        }
        dlgUnregisterConfirmDialogBinding =
            UnregisterConfirmDialogBinding.inflate((context as Activity).layoutInflater)
        tvCancel = dlgUnregisterConfirmDialogBinding.tvCancel
        tvAgree = dlgUnregisterConfirmDialogBinding.tvAgree
        return dlgUnregisterConfirmDialogBinding.root
    }

    /**
     * Returns this so setup can be chained before the dialog is shown.
     */
    fun setOnConfirmClickListener(listener: View.OnClickListener?): UnRegisterConfirmDialog {
        confirmClick = listener
        return this
    }
}
