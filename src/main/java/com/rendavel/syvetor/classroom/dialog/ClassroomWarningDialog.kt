/*
 * Shows a classroom warning with an optional title, up to two description lines and one confirm
 * button, and it can close itself on a timer. `setExceptionModel` stores the model and a callback.
 * `onCreateView` picks the pad or phone layout and caches its views. `initViews` fills them and,
 * when `showtime` is positive, starts a countdown keyed by this dialog's tag. A confirm tap
 * cancels that countdown, runs the callback and dismisses. When the countdown runs out, it
 * dismisses without running the callback.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.classroom.binding.ClassRoomWarningDialogBinding
import app.classroom.binding.DlgClassRoomWarningBinding
import app.view.setSafeOnClickListener
import app.view.showView
import com.alvevel.base.utils.CountDownUtils
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.syvetor.classroom.model.ExceptionDialogModel
import callback.VoidCallback

/**
 * @description dialog
 */
class ClassroomWarningDialog : BaseDialogFragment() {

    /**
     * Serves both as the dialog id and as the key for the countdown timer. Starting and releasing
     * the timer must use this same string.
     */
    private val tag = "ClassroomWarningDialog"

    private lateinit var dlgClassRoomWarningPadBinding: ClassRoomWarningDialogBinding
    private lateinit var dlgClassRoomWarningBinding: DlgClassRoomWarningBinding
    private var exceptionDialogModel: ExceptionDialogModel? = null
    /**
     * Runs only on a confirm tap, never when the countdown closes the dialog.
     */
    private var  callBack :  VoidCallback? = null
    private  lateinit var tvTitle: TextView
    private  lateinit var tvTopDesc: TextView
    private  lateinit var tvBottomDesc: TextView
    private  lateinit var textConfirm: TextView

    override fun getDialogId(): String {
        return tag
    }

    override fun initViews(rootView: View) {
        val model  = exceptionDialogModel
        // A null or empty title makes no `showView` call, so the title view keeps its layout
        // state.
        if (!TextUtils.isEmpty(model?.title)) {
            tvTitle.text = model?.title
            tvTitle.showView()
        }
        val contents = model?.contents
        // Extra entries after the second are ignored. For `["A", "B", "C"]`, the top line shows
        // "A" and the bottom line shows "B".
        if (!contents.isNullOrEmpty()) {
            tvTopDesc.showView()
            tvTopDesc.text = contents[0]
            if (contents.size > 1) {
                tvBottomDesc.showView()
                tvBottomDesc.text = contents[1]
            }
        }
        if (!model?.buttons.isNullOrEmpty()) {
            // The `!!` cannot fail here because the check above has already confirmed the list is
            // non-null and non-empty.
            textConfirm.text = model?.buttons!![0]
        }
        // Releases the timer first, so a running countdown cannot trigger `onFinish` and dismiss a
        // second time after this tap.
        textConfirm.setSafeOnClickListener {
            CountDownUtils.releaseCountTimer(tag)
            callBack?.invoke()
            dismiss()
        }
        model?.let {
            // Zero or a negative value starts no timer, so the dialog stays until the confirm
            // button is tapped.
            if (it.showtime > 0){
                //countdown
                CountDownUtils.countDownTime(tag, it.showtime.toLong(), object : CountDownUtils.CountDownListener{
                    override fun onTick(millisUntilFinished: Long) {

                    }

                    // Ends through the timer without calling `callBack`.
                    override fun onFinish() {
                        dismiss()
                    }
                })
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return if (isPad){
             // The cast requires the dialog's context to be an `Activity`. The views cached here
             // are later read by `initViews`.
             dlgClassRoomWarningPadBinding = ClassRoomWarningDialogBinding.inflate((context as Activity).layoutInflater)
             tvTitle = dlgClassRoomWarningPadBinding.tvTitle
             tvTopDesc = dlgClassRoomWarningPadBinding.tvTopDesc
             tvBottomDesc = dlgClassRoomWarningPadBinding.tvBottomDesc
             textConfirm = dlgClassRoomWarningPadBinding.textConfirm
            dlgClassRoomWarningPadBinding.root
        }else {
             dlgClassRoomWarningBinding = DlgClassRoomWarningBinding.inflate((context as Activity).layoutInflater)
             tvTitle = dlgClassRoomWarningBinding.tvTitle
             tvTopDesc = dlgClassRoomWarningBinding.tvTopDesc
             tvBottomDesc = dlgClassRoomWarningBinding.tvBottomDesc
             textConfirm = dlgClassRoomWarningBinding.textConfirm
            dlgClassRoomWarningBinding.root
        }
    }

    /**
     * Call this before showing the dialog. Without a model, only the confirm click listener is set
     * up, and no timer starts.
     */
    fun setExceptionModel(model: ExceptionDialogModel, callBack: VoidCallback ?= null) : ClassroomWarningDialog {
        this.exceptionDialogModel = model
        this.callBack = callBack
        return this
    }
}
