/*
 * A confirmation dialog fragment with a Cancel and an Agree button. onCreateView inflates the pad
 * or phone layout and stores its two text views in shared fields, which initViews then wires.
 * Agree runs the listener given to setOnConfirmClickListener, then dismisses; Cancel only
 * dismisses.
 */
package com.rendavel.syvetor.login.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.LogoutConfirmDialogBinding
import app.classroom.binding.LogoutDialogBinding
import com.rendavel.base.base.BaseDialogFragment

class LogoutConfirmDialog : BaseDialogFragment() {

    /**
     * Stays null until setOnConfirmClickListener is called; with null, Agree only dismisses.
     */
    private var confirmClick: View.OnClickListener? = null

    /**
     * Only one of these two bindings is assigned per instance, chosen by isPad; reading the other
     * throws.
     */
    private lateinit var dlgConfirmLogoutBinding: LogoutDialogBinding
    private lateinit var dlgConfirmLogoutPadBinding: LogoutConfirmDialogBinding

    /**
     * Assigned in onCreateView; initViews reads them, so it must run after onCreateView or the
     * lateinit access throws.
     */
    private lateinit var tvAgree: TextView
    private lateinit var tvCancel: TextView

    private val tag = "LogoutConfirmDialog"

    init {
        // Both flags are cleared at construction, before any view exists.
        canCancelable = false
        canCancelableOutside = false
    }

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView: View) {
        tvCancel.setOnClickListener { dismiss() }
        tvAgree.setOnClickListener {
            // The listener runs before dismiss, while the dialog is still shown.
            confirmClick?.onClick(it)
            dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return if (isPad) {
            dlgConfirmLogoutPadBinding =
                LogoutConfirmDialogBinding.inflate((context as Activity).layoutInflater)
            tvCancel = dlgConfirmLogoutPadBinding.tvCancel
            tvAgree = dlgConfirmLogoutPadBinding.tvAgree
            dlgConfirmLogoutPadBinding.root
        } else {
            dlgConfirmLogoutBinding =
                LogoutDialogBinding.inflate((context as Activity).layoutInflater)
            tvCancel = dlgConfirmLogoutBinding.tvCancel
            tvAgree = dlgConfirmLogoutBinding.tvAgree
            dlgConfirmLogoutBinding.root
        }
    }

    /**
     * 设置点击事件
     */
    fun setOnConfirmClickListener(listener: View.OnClickListener?): LogoutConfirmDialog {
        // Returning this lets the setter be chained onto construction; passing null clears an
        // earlier listener.
        confirmClick = listener
        return this
    }
}
