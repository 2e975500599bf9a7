/*
 * Shows a notice dialog whose single confirm button only closes it. onCreateView picks the tablet
 * or phone layout by isPad and stores that layout's confirm view. initViews then attaches the
 * click handler to it, so it depends on onCreateView having run first.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.DlgMultiUserInClassRoomBinding
import app.classroom.binding.MultiUserInClassDialogBinding
import com.rendavel.base.base.BaseDialogFragment

/**
 * 多人登录提示弹窗
 */
class MultiUserInClassRoomDialog : BaseDialogFragment() {

    /**
     * Returned as the dialog id by getDialogId.
     */
    private val tag: String = "MultiUserInClassRoomDialog"
    private lateinit var textConfirm: TextView

    private lateinit var dlgMultiUserInClassRoomBinding: DlgMultiUserInClassRoomBinding

    private lateinit var dlgMultiUserInClassRoomPadBinding: MultiUserInClassDialogBinding

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView: View) {
        // Uses the plain click listener, and there is no callback, so confirming only dismisses.
        textConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the binding for the chosen layout is initialized. The inflater comes from the
        // context cast to Activity, not from the parameter.
        if (isPad) {
            dlgMultiUserInClassRoomPadBinding = MultiUserInClassDialogBinding.inflate((context as Activity).layoutInflater)
            textConfirm = dlgMultiUserInClassRoomPadBinding.textConfirm
            return dlgMultiUserInClassRoomPadBinding.root
        }else {
            dlgMultiUserInClassRoomBinding = DlgMultiUserInClassRoomBinding.inflate((context as Activity).layoutInflater)
            textConfirm = dlgMultiUserInClassRoomBinding.textConfirm
            return dlgMultiUserInClassRoomBinding.root
        }
    }
}
