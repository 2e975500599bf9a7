/*
 * Shows a confirmation dialog before the user leaves the classroom, using a tablet or phone layout
 * depending on isPad. onCreateView inflates one layout and stores its title, leave and cancel
 * views. initViews then fills the title and wires the clicks, so it relies on onCreateView having
 * set those lateinit views first. Call build before showing, since it supplies the title and leave
 * callback.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.ConfirmLeaveRoomDialogBinding
import app.classroom.binding.LeaveRoomDialogBinding
import app.view.setSafeOnClickListener
import com.rendavel.base.base.BaseDialogFragment
import callback.VoidCallback

/**
 * 离开教室弹窗
 */
class ConfirmLeaveRoomDialog : BaseDialogFragment() {

    /**
     * Returned as the dialog id by getDialogId.
     */
    private val tag: String = "ConfirmLeaveRoomDialog"
    private var callback: VoidCallback? = null
    private var title: String? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvLeave: TextView

    private lateinit var dlgConfirmLeaveRoomPadBinding: LeaveRoomDialogBinding

    private lateinit var dlgConfirmLeaveRoomBinding: ConfirmLeaveRoomDialogBinding

    /**
     * A null title leaves the layout's own title text unchanged.
     */
    private fun setTitle(title: String?) {
        title?.let {
            tvTitle.text = it
        }
    }

    /**
     * Returns the same instance so it can be chained. The values are kept only in plain fields,
     * not in fragment arguments.
     */
    fun build(title: String?, callback: VoidCallback): ConfirmLeaveRoomDialog {
        this.title = title
        this.callback = callback
        return this
    }

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView: View) {
        setTitle(title)
        // Leave runs the callback before dismissing. With no callback set, it only dismisses.
        tvLeave.setSafeOnClickListener {
            callback?.invoke()
            dismiss()
        }
        tvCancel.setSafeOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflater parameter is ignored; the inflater comes from the context cast to Activity.
        // Only the binding for the chosen layout is initialized, so the other must never be read.
        if (isPad) {
            dlgConfirmLeaveRoomPadBinding = LeaveRoomDialogBinding.inflate((context as Activity).layoutInflater)
            tvTitle = dlgConfirmLeaveRoomPadBinding.tvTipsTitle
            tvLeave = dlgConfirmLeaveRoomPadBinding.tvLeave
            tvCancel = dlgConfirmLeaveRoomPadBinding.tvCancel
            return dlgConfirmLeaveRoomPadBinding.root
        }else {
            dlgConfirmLeaveRoomBinding = ConfirmLeaveRoomDialogBinding.inflate((context as Activity).layoutInflater)
            tvTitle = dlgConfirmLeaveRoomBinding.tvTipsTitle
            tvLeave = dlgConfirmLeaveRoomBinding.tvLeave
            tvCancel = dlgConfirmLeaveRoomBinding.tvCancel
            return dlgConfirmLeaveRoomBinding.root
        }
    }
}
