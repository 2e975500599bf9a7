/*
 * Shows a notice that the student has been moved out of the classroom, which can only be closed
 * through its confirm button. onCreateView inflates the pad or phone layout and keeps that
 * layout's confirm view in a shared field. initViews then wires the button to dismiss.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.DlgStudentForceMoveOutRoomBinding
import app.classroom.binding.ForceMoveOutDialogBinding
import app.view.setSafeOnClickListener
import com.rendavel.base.base.BaseDialogFragment

class StudentForceMoveOutRoomDialog : BaseDialogFragment() {
    private val tag = "ClassStudentForceMoveOutRoomDialog"
    private lateinit var dlgStudentForceMoveOutRoomPadBinding:ForceMoveOutDialogBinding
    private lateinit var dlgStudentForceMoveOutRoomBinding:DlgStudentForceMoveOutRoomBinding
    private lateinit var textConfirm:TextView

    /**
     * Turning off back and outside-tap cancel leaves the confirm button as the user's only way
     * out.
     */
    init{
        canCancelable = false
        canCancelableOutside = false
    }

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView:View) {
        // textConfirm must already be set by onCreateView, or reading the lateinit field throws.
        textConfirm.setSafeOnClickListener { dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only one of the two bindings is ever initialised, so code after this must use
        // textConfirm rather than either binding.
        if (isPad) {
            val activity = context as Activity
            dlgStudentForceMoveOutRoomPadBinding = ForceMoveOutDialogBinding.inflate(activity.layoutInflater)
            textConfirm = dlgStudentForceMoveOutRoomPadBinding.textConfirm
            return dlgStudentForceMoveOutRoomPadBinding.root
        } else {
            val activity = context as Activity
            dlgStudentForceMoveOutRoomBinding = DlgStudentForceMoveOutRoomBinding.inflate(activity.layoutInflater)
            textConfirm = dlgStudentForceMoveOutRoomBinding.textConfirm
            return dlgStudentForceMoveOutRoomBinding.root
        }
    }
}
