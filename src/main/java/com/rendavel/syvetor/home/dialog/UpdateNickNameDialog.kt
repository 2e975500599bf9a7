/*
 * Dialog fragment that lets the user change their nickname. onCreateView inflates either the
 * tablet or the phone binding and copies its close button, save button and name field into
 * lateinit fields. initViews then wires those fields up, so it depends on onCreateView having run
 * first; otherwise the lateinit access throws. Saving sends the typed text to changeName, which
 * asks the current account to modify the nickname. On success it runs the callback stored by
 * build.
 */
package com.rendavel.syvetor.home.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import callback.VoidCallback
import com.obvalia.account.AccountImpl as Account
import com.weldalor.utils.AccountHelper
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseDialogFragment
import app.classroom.binding.ConfirmNickNameBinding
import app.classroom.binding.UpdateNickNameDialogBinding
import app.view.setSafeOnClickListener

/**
 * Shows the tablet layout when isPad is true, otherwise the phone layout; both provide the same
 * close button, save button and name field.
 */
class UpdateNickNameDialog : BaseDialogFragment() {
    private val tag = "UpdateNickNameDialog"
    private lateinit var ivClose: ImageView
    private lateinit var tvSave: TextView
    private lateinit var etName: EditText
    private lateinit var dlgConfirmUpdateNickNameBinding: UpdateNickNameDialogBinding
    private var callback: VoidCallback? = null
    private lateinit var dlgConfirmUpdateNickNamePadBinding: ConfirmNickNameBinding

    /**
     * Stores the callback to run after a successful rename and returns this dialog so calls can be
     * chained. Without it, success only shows a toast.
     */
    fun build(callback: VoidCallback): UpdateNickNameDialog {
        this.callback = callback
        return this
    }

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView: View) {
        // The dialog dismisses right after the request starts, even when the name is empty. The
        // result arrives after the dialog is gone and is reported only through toasts and the
        // callback.
        tvSave.setSafeOnClickListener {
            changeName(etName.text.toString())
            dismiss()
        }
        ivClose.setSafeOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return if (isPad) {
            // The cast fails if the context is not an Activity. Only the binding for the chosen
            // branch is assigned; the other lateinit stays unset.
            dlgConfirmUpdateNickNamePadBinding = ConfirmNickNameBinding.inflate((context as Activity).layoutInflater)
            ivClose = dlgConfirmUpdateNickNamePadBinding.ivClose
            tvSave = dlgConfirmUpdateNickNamePadBinding.tvSave
            etName = dlgConfirmUpdateNickNamePadBinding.etName
            dlgConfirmUpdateNickNamePadBinding.root
        } else {
            dlgConfirmUpdateNickNameBinding = UpdateNickNameDialogBinding.inflate((context as Activity).layoutInflater)
            ivClose = dlgConfirmUpdateNickNameBinding.ivClose
            tvSave = dlgConfirmUpdateNickNameBinding.tvSave
            etName = dlgConfirmUpdateNickNameBinding.etName
            dlgConfirmUpdateNickNameBinding.root
        }
    }

    private fun changeName(name: String) {
        // isEmpty only checks for length zero, so a name made only of spaces is still sent.
        if (TextUtils.isEmpty(name)) {
            ToastManager.showLENGTH_SHORT("请输入您的昵称")
            return
        }
        // This hard cast throws if the helper returns no account or a different account type.
        val account = AccountHelper.getAccount() as Account
        // The result lambda gets a success flag and a message, which is shown as a toast on
        // failure.
        account.accountTask.modifyNickName(name) { code, msg ->
            if (code) {
                callback?.invoke()
                ToastManager.showLENGTH_SHORT("设置成功")
            } else {
                ToastManager.showLENGTH_SHORT(msg)
            }
        }

    }

}
