/*
 * A non-cancelable dialog with two controls: a "go to login" text that starts LoginActivity and
 * dismisses, and a close icon that only dismisses. setView inflates the pad or phone layout and
 * makes it the content view. onViewCreated wires that same binding, so it relies on setView having
 * run with the same isPad value.
 */
package com.rendavel.syvetor.login.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import app.classroom.binding.DlgOneKeyLoginExceptionBinding
import app.classroom.binding.OneKeyLoginExceptionBinding
import com.velraria.utils.DeviceUtils
import com.rendavel.base.base.BaseDialog
import com.rendavel.syvetor.login.LoginActivity

/**
 * The activity serves as the base dialog's context, launches LoginActivity and supplies density
 * for the size conversion.
 */
class OneKeyLoginExceptionDialog(var activity: Activity) : BaseDialog(activity) {


    private lateinit var dlgOneKeyLoginExceptionPadBinding: OneKeyLoginExceptionBinding
    private lateinit var dlgOneKeyLoginExceptionBinding: DlgOneKeyLoginExceptionBinding

    override fun onViewCreated() {
        if (isPad) {
            dlgOneKeyLoginExceptionPadBinding.tvGoToLogin.setOnClickListener {
                // The Intent carries no flags, so LoginActivity opens on top of the activity in
                // its task, and the dialog is dismissed afterwards.
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                dismiss()
            }
            dlgOneKeyLoginExceptionPadBinding.ivCloseDialog.setOnClickListener {
                dismiss()
            }
        } else {
            dlgOneKeyLoginExceptionBinding.tvGoToLogin.setOnClickListener {
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                dismiss()
            }
            dlgOneKeyLoginExceptionBinding.ivCloseDialog.setOnClickListener {
                dismiss()
            }
        }

    }

    override fun setView(context: Context): View? {
        // Back press will not dismiss the dialog; only the two controls close it.
        setCancelable(false)
        return if (isPad) {
            dlgOneKeyLoginExceptionPadBinding =
                OneKeyLoginExceptionBinding.inflate((context as Activity).layoutInflater)
            this.setContentView(dlgOneKeyLoginExceptionPadBinding.root)
            dlgOneKeyLoginExceptionPadBinding.root
        } else {
            dlgOneKeyLoginExceptionBinding =
                DlgOneKeyLoginExceptionBinding.inflate((context as Activity).layoutInflater)
            this.setContentView(dlgOneKeyLoginExceptionBinding.root)
            dlgOneKeyLoginExceptionBinding.root
        }
    }

    override fun updateWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.updateWindowAttributes(attributes)
        // Both sizes are set after super, so they replace the base values: 375 by 200 dp,
        // converted to pixels with the activity's density.
        attributes.width = DeviceUtils.dpToPx(375.0f, activity)
        attributes.height = DeviceUtils.dpToPx(200.0f, activity)
    }
}
