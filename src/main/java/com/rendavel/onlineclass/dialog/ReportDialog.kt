/*
 * Shows a report popup where the user picks a reason from a collapsible list, may type a question,
 * and then confirms through a ReportListener. The item picked in ReportTypeHolder's list is
 * written to the dialog's mSelectedType, which the confirm button reads. If no reason has been
 * chosen, confirm marks the reason text with an error and hides the arrow instead of dismissing. A
 * general-issues row, shown only when showGeneralIssues is true, hands control to the listener
 * without closing the dialog.
 */
package com.rendavel.onlineclass.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.obvalia.talk.module.classroom.classroom.LayoutIds
import cn.obvalia.talk.module.classroom.classroom.ViewIds
import app.popup2.BasePopup
import app.popup2.BasePopup.ViewHolders.ViewHolder
import classroom.tips.HelpItemAdapter
import nornerio.KeyDescription

class ReportDialog(
    activity: Activity,
    infoList: ArrayList<KeyDescription>?, showGeneralIssues: Boolean,
    onConfirmQuestion: ReportListener?
) : BasePopup(activity, LayoutIds.online_class_dialog_report_new) {

    /**
     * Null until a list item is tapped; confirm is refused while it is null or empty.
     */
    var mSelectedType: String? = null

    init {
        setCancelAble(true)
        setCancelableOutSide(true)
        addViewHolder(
            object : ViewHolder<View>(ViewIds.ivX) {
                override fun onGetView(popup: BasePopup?, view: View) {
                    view.setOnClickListener { dismiss(true) }
                }
            }
        )
        addViewHolder(GeneralIssuesHolder(showGeneralIssues, onConfirmQuestion,ViewIds.text_general_issues))
        addViewHolder(ReportTypeHolder(activity, infoList,this, ViewIds.llReportSel))

        addViewHolder(object : ViewHolder<TextView>(ViewIds.bnCancel) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.setOnClickListener {
                    dismiss(true)
                }
            }
        })
        addViewHolder(object : ViewHolder<TextView>(ViewIds.bnConfirm) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                view.setOnClickListener {
                    val ivArrow = popup?.findViewById<ImageView>(ViewIds.ivArrow)
                    val tvReason = popup?.findViewById<TextView>(ViewIds.tvReason)
                    val etQuestion = popup?.findViewById<EditText>(ViewIds.etQuestion)
                    val question = etQuestion?.text.toString()
                    // The question may be empty; only a missing reason blocks confirmation.
                    if (TextUtils.isEmpty(mSelectedType)) {
                        tvReason?.error = "!"
                        ivArrow?.visibility = View.GONE
                    } else {
                        // confirmed is always true here, because cancel and the close icon dismiss
                        // without calling the listener.
                        onConfirmQuestion?.onConfirmQuestion(true, mSelectedType, question)
                        dismiss(true)
                    }
                }
            }
        })
    }

    class ReportTypeHolder(
        private val activity: Activity,
        private val lists: ArrayList<KeyDescription>?,
        private val dialog: ReportDialog,
        id: Int
    ) : ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            val recyclerView: RecyclerView? = popup?.findViewById(ViewIds.rvReport)
            val ivArrow = popup?.findViewById<ImageView>(ViewIds.ivArrow)
            val tvReason = popup?.findViewById<TextView>(ViewIds.tvReason)
            view.setOnClickListener {
                // Each tap on the selector flips the list between shown and hidden, and the
                // arrow's 180° rotation mirrors the open state.
                if (null != recyclerView && recyclerView.visibility == View.VISIBLE) {
                    recyclerView.visibility = View.GONE
                    ivArrow?.rotation = 0F
                } else {
                    recyclerView?.visibility = View.VISIBLE
                    ivArrow?.rotation = 180F
                }
            }
            val itemLists: ObservableArrayList<KeyDescription> = ObservableArrayList()
            recyclerView?.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // Picking an item fills the reason text and records its key on the dialog. It also
            // collapses the list and undoes the error state that confirm sets: the error is
            // cleared and the arrow is shown again, reset to 0°.
            recyclerView?.adapter = HelpItemAdapter(activity, itemLists) { key, desp ->
                tvReason?.text = desp
                dialog.mSelectedType = key
                recyclerView?.visibility = View.GONE
                ivArrow?.visibility = View.VISIBLE
                tvReason?.error = null
                ivArrow?.rotation = 0F
            }
            // Items are added after the adapter is attached, into the same ObservableArrayList it
            // was given; a null list leaves it empty.
            lists?.let {
                itemLists.addAll(it)
            }
        }
    }

    /**
     * Callbacks from the dialog to its host: onConfirmQuestion on a successful confirm, and
     * showGeneralIssues when the general-issues row is tapped.
     */
    interface ReportListener {
        fun onConfirmQuestion(confirmed: Boolean, type: String?, question: String)
        fun showGeneralIssues()
    }

    class GeneralIssuesHolder(private val showGeneralIssues: Boolean, private val onConfirmQuestion: ReportListener?, id: Int) : ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            // The row is registered even when hidden, and a null ReportListener makes its taps do
            // nothing.
            view.visibility = if (showGeneralIssues) View.VISIBLE else View.GONE
            view.setOnClickListener {
                onConfirmQuestion?.showGeneralIssues()
            }
        }
    }
}
