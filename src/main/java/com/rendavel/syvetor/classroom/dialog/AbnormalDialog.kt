/*
 * Shows a classroom exception prompt whose title, text and up to two buttons come from an
 * ExceptionDialogModel, and reports the user's choice back to a web callback. The caller passes
 * the callback and model through setData before showing it. onCreateView inflates the pad or phone
 * layout and keeps its four text views in shared fields, which initViews then fills from the
 * model. Button taps record an index that dismiss sends to the callback.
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

class AbnormalDialog : BaseDialogFragment() {
    private val tag = "AbnormalDialog"
    /**
     * May stay null if setData was never called, in which case dismiss reports nothing.
     */
    private var callback: WebBridge.JsCallback? = null
    private var exceptionDialogModel: ExceptionDialogModel? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    /**
     * Stays 0 unless a button was tapped, so 0 means the dialog closed some other way, 1 means the
     * first button and 2 means the second.
     */
    private var clickIndex = 0
    private lateinit var dlgClassRoomAbnormalPadBinding: AbnormalDialogPadBinding
    private lateinit var dlgClassRoomAbnormalBinding: DlgClassRoomAbnormalBinding
    /**
     * Sends the stored index to the callback as "index" on every dismiss, then closes the dialog.
     */
    override fun dismiss() {
        val logParams = LogParams()
        logParams.set("index",clickIndex)
        callback?.success(logParams)
        super.dismiss()
    }

    override fun getDialogId(): String {
        return tag
    }

    /**
     * Reads tvTitle, tvDesc, tvCancel and tvConfirm, so onCreateView must have assigned them
     * first.
     */
    override fun initViews(rootView:View) {
        // A missing model or a null backDismiss both turn off closing by an outside tap.
        setCancelableOutside(exceptionDialogModel?.backDismiss?:false)
        var titleText = exceptionDialogModel?.title?:""
        // Only the first "%s" is filled, with the countdown as text; for example "Closing in %s s"
        // with countdown 5 becomes "Closing in 5 s", and a null countdown gives "0".
        if(titleText.contains("%s")){
            titleText = String.format(titleText,(exceptionDialogModel?.countdown?:0).toString())
            tvTitle.text = titleText
        }else{
            tvTitle.text = titleText
        }
        tvDesc.text = exceptionDialogModel?.content
        val butArr = exceptionDialogModel?.buttons
        // With a null or empty button list, neither button view is shown or given a listener.
        if (!butArr.isNullOrEmpty()){
            tvCancel.showView()
            tvCancel?.text = butArr[0]
            tvCancel?.setOnClickListener {
                clickIndex = 1
                dismiss()
            }
            // Any buttons after the second are ignored.
            if(butArr.size > 1){
                tvConfirm.showView()
                tvConfirm?.text = butArr[1]
                tvConfirm?.setOnClickListener{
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
    ): View? {
        // Both branches assign the same four fields, so the rest of the class does not depend on
        // which layout was inflated.
        if (isPad) {
            val activity = context as Activity
            dlgClassRoomAbnormalPadBinding = AbnormalDialogPadBinding.inflate(activity.layoutInflater)
            tvTitle = dlgClassRoomAbnormalPadBinding.tvTitle
            tvDesc = dlgClassRoomAbnormalPadBinding.tvDesc
            tvCancel = dlgClassRoomAbnormalPadBinding.tvCancel
            tvConfirm = dlgClassRoomAbnormalPadBinding.tvConfirm
            return dlgClassRoomAbnormalPadBinding.root
        } else {
            val activity = context as Activity
            dlgClassRoomAbnormalBinding = DlgClassRoomAbnormalBinding.inflate(activity.layoutInflater)
            tvTitle = dlgClassRoomAbnormalBinding.tvTitle
            tvDesc = dlgClassRoomAbnormalBinding.tvDesc
            tvCancel = dlgClassRoomAbnormalBinding.tvCancel
            tvConfirm = dlgClassRoomAbnormalBinding.tvConfirm
            return dlgClassRoomAbnormalBinding.root
        }
    }

    /**
     * Returns this so the call can be chained before the dialog is shown.
     */
    fun setData(callback: WebBridge.JsCallback,exceptionDialogModel: ExceptionDialogModel):AbnormalDialog{
        this.callback = callback
        this.exceptionDialogModel = exceptionDialogModel
        return this
    }
}
