/*
 * A dialog that asks the user to turn on microphone and camera access in system settings. Its
 * confirm button opens the app's permission settings and then closes the dialog. onCreateView
 * chooses the pad or phone layout by isPad and captures tvDesc and textConfirm from that binding.
 * initViews uses those lateinit views, so it must run after onCreateView. Only one of the two
 * bindings is ever set.
 */
package com.rendavel.syvetor.device.dialog

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.base.utils.CommonUtils
import app.classroom.binding.DeviceCheckPermissionBinding
import app.classroom.binding.DlgDeviceCheckPermissionPadBinding

class DeviceCheckPermissionDialog : BaseDialogFragment() {
    /**
     * This value is also what getDialogId reports as the dialog's id.
     */
    private val tag = "DeviceCheckPermissionDialog"

    private lateinit var dlgDeviceCheckPermissionBinding: DeviceCheckPermissionBinding

    private lateinit var dlgDeviceCheckPermissionPadBinding: DlgDeviceCheckPermissionPadBinding

    private lateinit var tvDesc: TextView
    private lateinit var textConfirm: TextView

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView: View) {
        // Html.fromHtml renders the font tags, so the settings path and the permission names show
        // in blue.
        tvDesc.text = Html.fromHtml(
            "请在手机/pad的<font color='#10A4FF' href:='/web?url=%s'>“设置-应用程序-示例应用”</font>中开启<font color='#10A4FF' href:='/web?url=%s'>“麦克风、相机”</font>的访问权限"
        )
        textConfirm.setOnClickListener {
            CommonUtils.openAppPermissionSettings(context)
            dismiss()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (isPad) {
            dlgDeviceCheckPermissionPadBinding =
                DlgDeviceCheckPermissionPadBinding.inflate((context as Activity).layoutInflater)
            tvDesc = dlgDeviceCheckPermissionPadBinding.tvDesc
            textConfirm = dlgDeviceCheckPermissionPadBinding.textConfirm

            return dlgDeviceCheckPermissionPadBinding.root
        } else {
            dlgDeviceCheckPermissionBinding =
                DeviceCheckPermissionBinding.inflate((context as Activity).layoutInflater)
            tvDesc = dlgDeviceCheckPermissionBinding.tvDesc
            textConfirm = dlgDeviceCheckPermissionBinding.textConfirm


            return dlgDeviceCheckPermissionBinding.root
        }
    }
}
