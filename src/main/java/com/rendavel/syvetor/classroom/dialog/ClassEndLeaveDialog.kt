/*
 * Shows a dialog that cannot be cancelled, with a layout picked by the inherited isPad flag. Its
 * confirm text only closes it. onCreateView inflates one of two bindings and stores its
 * textConfirm view, and initViews then wires that view, so initViews must run after onCreateView.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.view.setSafeOnClickListener
import com.rendavel.base.base.BaseDialogFragment
import app.classroom.binding.ClassEndLeaveBinding
import app.classroom.binding.DlgClassEndLeaveClassRoomBinding

class ClassEndLeaveDialog : BaseDialogFragment() {

    /**
     * The value is fixed per class, so every instance returns the same dialog id.
     */
    private val tag:String = "ClassEndLeaveDialog"

    private lateinit var dlgClassEndLeaveClassRoomBinding: DlgClassEndLeaveClassRoomBinding
    private lateinit var dlgClassEndLeaveClassRoomPadBinding: ClassEndLeaveBinding
    private lateinit var textConfirm: TextView

    override fun getDialogId(): String {
        return tag
    }

    @Suppress("All")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        @Suppress("All")
        return if (isPad) {

            // The inflater argument is ignored and the host's layoutInflater is used instead. That
            // needs context to be an Activity, otherwise the cast throws.
            dlgClassEndLeaveClassRoomPadBinding = ClassEndLeaveBinding.inflate((context as Activity).layoutInflater)

            textConfirm = dlgClassEndLeaveClassRoomPadBinding.textConfirm
            dlgClassEndLeaveClassRoomPadBinding.root
        } else {

            dlgClassEndLeaveClassRoomBinding = DlgClassEndLeaveClassRoomBinding.inflate((context as Activity).layoutInflater)
            textConfirm = dlgClassEndLeaveClassRoomBinding.textConfirm
            dlgClassEndLeaveClassRoomBinding.root
        }
    }

    init {
        // Both flags are false, so neither an outside touch nor a cancel is allowed to close the
        // dialog; the confirm click is the exit wired here.
        canCancelableOutside = false
        canCancelable = false
    }

    override fun initViews(rootView: View) {
        textConfirm.setSafeOnClickListener {
            dismiss()
        }
    }
}
