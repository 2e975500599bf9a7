/*
 * Non-cancelable dialog that shows update download progress, picking the pad or the regular layout
 * by isPad in setView. setView stores that layout's text and progress views, so setProgress works
 * only after setView has run; before that the lateinit fields throw.
 */
package com.rendavel.base.update.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.binding.DlgAppDownloadProgressBinding
import app.ui.binding.DlgAppDownloadProgressPadBinding
import com.rendavel.base.base.BaseDialog

class UpdateDialog(activity: Activity) : BaseDialog(activity) {
    var activity: Activity = activity
    private lateinit var updateBinding: DlgAppDownloadProgressBinding
    private lateinit var updatePadBinding: DlgAppDownloadProgressPadBinding
    private lateinit var tvUpdateDesc: TextView
    private lateinit var pbUpdate: ProgressBar
    /**
     * The context must be an Activity because its layoutInflater is reached through a cast; the
     * inflated root is both set as content and returned.
     */
    override fun setView(context: Context?): View {
        setCancelable(false)
        if (isPad) {
            updatePadBinding =
                DlgAppDownloadProgressPadBinding.inflate((context as Activity).layoutInflater)
            tvUpdateDesc = updatePadBinding.tvUpdateDesc
            pbUpdate = updatePadBinding.pbUpdate
            setContentView(updatePadBinding.root)
            return updatePadBinding.root
        }
        updateBinding = DlgAppDownloadProgressBinding.inflate((context as Activity).layoutInflater)
        tvUpdateDesc = updateBinding.tvUpdateDesc
        pbUpdate = updateBinding.pbUpdate
        setContentView(updateBinding.root)
        return updateBinding.root
    }

    /**
     * Keeps the base attributes but lets the window width wrap its content.
     */
    override fun updateWindowAttributes(attributes: WindowManager.LayoutParams) {
        super.updateWindowAttributes(attributes)
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Writes the same number to the label and the bar, e.g. 42 shows 42% and sets the bar to 42.
     */
    fun setProgress(progress: Int) {
        tvUpdateDesc.setText("正在为您下载更新包 " + progress + "%")
        pbUpdate.setProgress(progress)
    }
}
