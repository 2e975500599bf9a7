/*
 * A dialog that asks the user to grant permissions, with an action supplied by the caller. build
 * stores the callback and returns the same instance for chaining. onCreateView inflates the pad or
 * phone layout by isPad and captures its views. initViews wires the confirm button to run the
 * callback and then dismiss. initViews relies on the lateinit views, so it must follow
 * onCreateView.
 */
package com.rendavel.syvetor.device.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendavel.base.base.BaseDialogFragment
import app.classroom.binding.NotifyPermissionDialogBinding
import app.classroom.binding.NotifyPermissionPadBinding

class NotifyUserGetPermissionDialog : BaseDialogFragment() {
    private val tag = "NotifyUserGetPermissionDialog"

    private lateinit var dlgNotifyUserGetPermissionBinding: NotifyPermissionDialogBinding
    private lateinit var dlgNotifyUserGetPermissionPadBinding: NotifyPermissionPadBinding

    private lateinit var tvDesc: TextView
    private lateinit var textConfirm: TextView
    /**
     * Stays null unless build is called; in that case confirm only dismisses the dialog.
     */
    private var callback: (() -> Unit)? = null

    fun build(callback: () -> Unit): NotifyUserGetPermissionDialog {
        this.callback = callback
        return this
    }

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView: View) {

        textConfirm.setOnClickListener {
            // The callback runs before dismiss, while the dialog is still showing.
            callback?.invoke()
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isPad) {
            dlgNotifyUserGetPermissionPadBinding =
                NotifyPermissionPadBinding.inflate((context as Activity).layoutInflater)
            tvDesc = dlgNotifyUserGetPermissionPadBinding.tvDesc
            textConfirm = dlgNotifyUserGetPermissionPadBinding.textConfirm

            return dlgNotifyUserGetPermissionPadBinding.root
        } else {
            dlgNotifyUserGetPermissionBinding =
                NotifyPermissionDialogBinding.inflate((context as Activity).layoutInflater)
            tvDesc = dlgNotifyUserGetPermissionBinding.tvDesc
            textConfirm = dlgNotifyUserGetPermissionBinding.textConfirm

            return dlgNotifyUserGetPermissionBinding.root
        }
    }
}
