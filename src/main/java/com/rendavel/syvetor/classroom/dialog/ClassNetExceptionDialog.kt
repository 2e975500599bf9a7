/*
 * Shows a network-exception notice that cannot be cancelled. Its confirm text just dismisses it.
 * isPad picks which of two bindings onCreateView inflates, and that binding's textConfirm is kept
 * for initViews to wire.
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
import app.classroom.binding.ClassNetExceptionBinding
import app.classroom.binding.DlgClassNetExceptionBinding

class ClassNetExceptionDialog : BaseDialogFragment() {

    private val tag:String = "ClassNetExceptionDialog"

    /**
     * Only one of these two bindings is assigned per instance, depending on isPad. The other stays
     * uninitialised and throws if read.
     */
    private lateinit var dlgClassNetExceptionBinding: ClassNetExceptionBinding
    private lateinit var dlgClassNetExceptionPadBinding: DlgClassNetExceptionBinding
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

            // This needs context to be an Activity; the passed inflater and container are not
            // used.
            dlgClassNetExceptionPadBinding = DlgClassNetExceptionBinding.inflate((context as Activity).layoutInflater)

            textConfirm = dlgClassNetExceptionPadBinding.textConfirm
            dlgClassNetExceptionPadBinding.root
        } else {

            dlgClassNetExceptionBinding = ClassNetExceptionBinding.inflate((context as Activity).layoutInflater)
            textConfirm = dlgClassNetExceptionBinding.textConfirm
            dlgClassNetExceptionBinding.root
        }
    }

    init {
        // Cancel and outside touches are both turned off, leaving the confirm click as the close
        // path this class sets up.
        canCancelableOutside = false
        canCancelable = false
    }

    @Suppress("All")
    override fun initViews(rootView: View) {
        textConfirm.setSafeOnClickListener {
            dismiss()
        }
    }
}
