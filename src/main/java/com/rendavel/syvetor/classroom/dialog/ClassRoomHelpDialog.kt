/*
 * Lets a student pick a problem type from a radio group and send it as a help report through
 * ClassroomApi.userReportInfo. A RadioButton serves as the confirm control, and its checked state
 * mirrors whether any type is selected. The two change listeners share
 * ignoreConfirmCheckedCallback so that state changes made by code are not taken for taps. On
 * confirm, the chosen button's label and the user id go into a fixed message and a progress HUD is
 * shown. Either callback then hides the HUD, shows a toast and dismisses the dialog.
 */
package com.rendavel.syvetor.classroom.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.view.setSafeOnClickListener
import cn.cydevex.ui.widget.ProgressHUD
import com.obvalia.account.AccountImpl as AccountManager
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.base.BaseDialogFragment
import com.rendavel.base.service.HttpCallback
import app.classroom.binding.ClassRoomHelpDialogBinding
import app.classroom.binding.ClassRoomHelpPadDialogBinding
import app.paging.LearningStats
import app.classroom2.ClassroomApi

/**
 * 课中问题反馈
 */
class ClassRoomHelpDialog : BaseDialogFragment() {

    private val tag = "ClassRoomHelpDialog"

    /**
     * This is true only while code itself is changing textConfirm's checked state, so the confirm
     * listener leaves that change alone.
     */
    private var ignoreConfirmCheckedCallback = false

    private lateinit var dlgClassRoomHelpBinding: ClassRoomHelpDialogBinding
    private lateinit var dlgClassRoomHelpPadBinding: ClassRoomHelpPadDialogBinding
    /**
     * These views are assigned in onCreateView from whichever binding isPad selects, and read in
     * initViews.
     */
    private lateinit var textConfirm: RadioButton
    private lateinit var textCancel: RadioButton
    private lateinit var radioGroup: RadioGroup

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

            dlgClassRoomHelpPadBinding = ClassRoomHelpPadDialogBinding.inflate((context as Activity).layoutInflater)

            textConfirm =dlgClassRoomHelpPadBinding.tvConfirm
            textCancel =dlgClassRoomHelpPadBinding.tvCancel

            radioGroup = dlgClassRoomHelpPadBinding.rgProblemTypes

            dlgClassRoomHelpPadBinding.root
        } else {
            dlgClassRoomHelpBinding = ClassRoomHelpDialogBinding.inflate((context as Activity).layoutInflater)

            textConfirm =dlgClassRoomHelpBinding.tvConfirm
            textCancel =dlgClassRoomHelpBinding.tvCancel

            radioGroup = dlgClassRoomHelpBinding.rgProblemTypes
            dlgClassRoomHelpBinding.root
        }
    }

    init {
        canCancelableOutside = false
        canCancelable = false
    }

    override fun initViews(rootView: View) {
        // Resets the group to no selection every time the views are set up, and any exception is
        // swallowed. It runs before the group listener is attached, so it fires no callback.
        try{
            radioGroup.clearCheck()
        }catch (e:Throwable){

        }
        textConfirm.isChecked = false
        textConfirm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!ignoreConfirmCheckedCallback && buttonView.isPressed){
                // 通过代码设置 RadioButton 的选中状态变化也会触发 onCheckedChanged 回调的
                // 这里使用 ignoreConfirmCheckedCallback 来过滤此类情况
                ignoreConfirmCheckedCallback = true
                buttonView.isChecked = !isChecked   //不允许通过手动点击 textConfirm 来实现它的选中状态变化
                ignoreConfirmCheckedCallback = false
            }
        }

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            ignoreConfirmCheckedCallback = true
            // Example: picking any type gives a real id, so textConfirm becomes checked;
            // clearCheck() passes -1 and unchecks it.
            textConfirm.isChecked = checkedId != -1
            ignoreConfirmCheckedCallback = false
        }

        textCancel.setSafeOnClickListener {
            dismiss()
        }
        textConfirm.setSafeOnClickListener {

            // Gets the chosen button's label. No selection, a view that can't be found or a thrown
            // error all give an empty type, and the click then returns without showing the HUD or
            // sending anything.
            val type = try {
                val checkedId = radioGroup.checkedRadioButtonId
                if (checkedId != -1) {
                    rootView.findViewById<RadioButton>(checkedId).text?.toString() ?: ""
                } else {
                    ""
                }
            }catch (t:Throwable){
                ""
            }
            if (TextUtils.isEmpty(type)){
                return@setSafeOnClickListener
            }
            // The HUD appears only once a non-empty type is found, and each callback below hides
            // it.
            ProgressHUD.showProgressHUB(context as Activity)
            // The message puts the current user id and the chosen type label between fixed text
            // segments.
            val content="\u3010\u8bfe\u4e2d\u95ee\u9898\u63d0\u9192\u3011\u8001\u5e08\u4f60\u597d\uff0c\u4f60\u7684\u5b66\u751fID\uff1a"+ AccountManager.instance().getUserId()+"\uff0c\u5728\u4e0a\u8bfe\u8fc7\u7a0b\u4e2d\u6c42\u52a9\u3010"+type+"\u3011\uff0c\u8bf7\u53ca\u65f6\u8054\u7cfb\u5bb6\u957f\uff01"
            ClassroomApi.userReportInfo(content,object :HttpCallback.SimpleHttpCallback<LearningStats>(){
                override fun onFailure(errorCode: Int?, errorMsg: String?, t: Throwable?) {
                    super.onFailure(errorCode, errorMsg, t)
                    ToastManager.showLENGTH_SHORT("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                    // The reply can arrive after the fragment has lost its context. The check then
                    // skips the cast and the HUD dismissal, while dismiss() still runs.
                    if (context != null) {
                        ProgressHUD.dismiss(context as Activity)
                    }
                    // The dialog closes on failure too, so retrying means opening it again.
                    dismiss()
                }

                override fun onResponse(result: LearningStats?) {
                    super.onResponse(result)
                    ToastManager.showLENGTH_SHORT("\u63d0\u4ea4\u6210\u529f")
                    if (context != null) {
                        ProgressHUD.dismiss(context as Activity)
                    }
                    dismiss()
                }
            })

        }
    }
}
