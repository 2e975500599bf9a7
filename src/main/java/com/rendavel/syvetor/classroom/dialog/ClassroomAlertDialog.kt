/*
 * Shows a classroom alert with a title, a description and up to two buttons, and reports which
 * button closed it. `build` stores the callback and the model. `onCreateView` inflates either the
 * pad layout or the phone layout and caches its four text views. `initViews` fills those views
 * from the model. Each dismissal sends the recorded button index to the callback.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.AbnormalDialogPadBinding
import app.classroom.binding.DlgClassRoomAbnormalBinding
import app.view.showView
import cn.rendavel.web.WebBridge
import com.app.log.JsonMap as LogParams
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.syvetor.classroom.model.ExceptionDialogModel

class ClassroomAlertDialog : BaseDialogFragment() {

    private val tag = "ClassroomAlertDialog"
    /**
     * Gets `{"index": clickIndex}` each time `dismiss` runs, whether or not a button was tapped.
     */
    private var callback : WebBridge.JsCallback? = null
    private var exceptionDialogModel: ExceptionDialogModel? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    /**
     * Stays 0 when the dialog closes without a button click. It becomes 1 for the first button and
     * 2 for the second, and it is never reset.
     */
    private var clickIndex = 0
    private lateinit var dlgClassRoomAlertPadBinding: AbnormalDialogPadBinding
    private lateinit var dlgClassRoomAbnormalBinding: DlgClassRoomAbnormalBinding

    override fun getDialogId(): String {
        return tag
    }

    /**
     * Uses the lateinit text views assigned in `onCreateView`, so it must run after that method.
     * If it ran first, they would throw `UninitializedPropertyAccessException`.
     */
    override fun initViews(rootView: View) {
        val model  = exceptionDialogModel
        // A missing model or a missing `backDismiss` flag gives false.
        setCancelableOutside(model?.backDismiss == true)
        tvTitle.text = model?.title
        tvDesc.text = model?.content
        val buttons = model?.buttons
        // Only the first two entries are used. For `["Leave", "Stay"]`, "Leave" reports 1 and
        // "Stay" reports 2. A one-item list shows only the cancel button.
        if (!buttons.isNullOrEmpty()) {
            tvCancel.showView()
            tvCancel.text = buttons[0]
            tvCancel.setOnClickListener {
                clickIndex = 1
                dismiss()
            }
            if (buttons.size > 1) {
                tvConfirm.showView()
                tvConfirm.text = buttons[1]
                tvConfirm.setOnClickListener {
                    clickIndex = 2
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both bindings expose the same four view ids, so `initViews` works the same for either
        // layout.
        return if (isPad){
            // The cast throws `ClassCastException` when the dialog's context is not an `Activity`.
            dlgClassRoomAlertPadBinding = AbnormalDialogPadBinding.inflate((context as Activity).layoutInflater)
            tvTitle = dlgClassRoomAlertPadBinding.tvTitle
            tvDesc = dlgClassRoomAlertPadBinding.tvDesc
            tvCancel = dlgClassRoomAlertPadBinding.tvCancel
            tvConfirm = dlgClassRoomAlertPadBinding.tvConfirm
            dlgClassRoomAlertPadBinding.root
        }else {
            dlgClassRoomAbnormalBinding = DlgClassRoomAbnormalBinding.inflate((context as Activity).layoutInflater)
            tvTitle = dlgClassRoomAbnormalBinding.tvTitle
            tvDesc = dlgClassRoomAbnormalBinding.tvDesc
            tvCancel = dlgClassRoomAbnormalBinding.tvCancel
            tvConfirm = dlgClassRoomAbnormalBinding.tvConfirm
            dlgClassRoomAbnormalBinding.root
        }
    }

    /**
     * Call this before the dialog is shown. Without it, the model is null and the title and
     * description get null text.
     */
    fun build(callback : WebBridge.JsCallback? = null, exceptionDialogModel: ExceptionDialogModel): ClassroomAlertDialog {
        this.callback = callback
        this.exceptionDialogModel = exceptionDialogModel
        return this
    }
    /**
     * Reports the index before delegating, so the callback sees the final value even if the base
     * dismissal fails.
     */
    override fun dismiss() {
        val data = LogParams()
        data.set("index", clickIndex)
        callback?.success(data)
        super.dismiss()
    }

}
