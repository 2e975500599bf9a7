/*
 * Builds and shows a help-request popup with a title, an optional reason picker, a question field,
 * confirm and cancel buttons and an optional general-issues link. Every show overload ends in the
 * full-parameter show, which creates a BasePopup from the dlg_ask_for_help layout and attaches one
 * view holder per view id. Each holder wires its own view when the popup calls onGetView.
 * ReasonsViewHolder keeps the chosen reason and reports the result through onConfirmQuestion, and
 * the popup is kept in dialog so that dismiss can close it later.
 */
package com.jalroria.classroom.old.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import annotation.PublicApi
import app.popup2.BasePopup
import app.toast.ToastActivityTracker
import cn.cydevex.ui.widget.list.ListViewInScrollView
import com.jalroria.classroom.LayoutIds
import com.jalroria.classroom.StringResources
import com.jalroria.classroom.ViewIds
import com.jalroria.classroom.old.model.KeyDescription
import classroom.problemtype.ProblemTypeAdapter
import callback.ClickCallback
import callback.VoidCallback

class AskForHelpDialog {
    /**
     * Null until the first show, so calling dismiss before that does nothing.
     */
    private var dialog: BasePopup? = null

    fun dismiss() {
        dialog?.dismiss(true)
    }

    /**
     * Groups the reason list, the reason label, the question field and both buttons in one holder,
     * because all their listeners read and write the same selected reason.
     */
    private class ReasonsViewHolder(
        private val problemTypes: ArrayList<KeyDescription>,
        private val activity: Activity,
        private val hintText: String,
        private val confirmText: Int,
        private val etQuestionErrorTip: String,
        private val outsideForDismiss: Boolean,
        private val onConfirmQuestion: ClickCallback,
        viewId: Int,
    ) : BasePopup.ViewHolders.ViewHolder<ListViewInScrollView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: ListViewInScrollView) {
            // A local captured by the item, confirm and cancel listeners; it is reset to empty
            // whenever onGetView runs.
            var selectedReason = ""
            val tvReason = popup!!.findViewById<TextView>(ViewIds.tvReason)
            // With no problem types the label is hidden and no adapter is set, so the confirm
            // check further down does not require a reason.
            if (problemTypes.isEmpty()) {
                tvReason?.visibility = View.GONE
            } else {
                tvReason?.visibility = View.VISIBLE
                view.adapter = ProblemTypeAdapter(activity, problemTypes)
            }
            view.setOnItemClickListener { _, _, position, _ ->
                if (position >= problemTypes.size) {
                    return@setOnItemClickListener
                }
                // Clears any "missing reason" error that confirm set earlier, then shows the
                // chosen description, stores its key and collapses the list with the arrow
                // pointing down.
                tvReason?.error = null
                tvReason?.text = problemTypes[position].desp
                selectedReason = problemTypes[position].key
                view.visibility = View.GONE
                tvReason?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, com.jalroria.classroom.MipmapIds.arrow_down, 0
                )
            }
            // Tapping the label opens or closes the list and flips the arrow icon to match.
            tvReason?.setOnClickListener {
                if (view.visibility == View.VISIBLE) {
                    // 隐藏下拉树
                    view.visibility = View.GONE
                    tvReason.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, com.jalroria.classroom.MipmapIds.arrow_down, 0
                    )
                } else {
                    // 显示下拉树
                    view.visibility = View.VISIBLE
                    tvReason.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, com.jalroria.classroom.MipmapIds.arrow_up, 0
                    )
                }
            }
            val bnConfirm = popup.findViewById<TextView>(ViewIds.bnConfirm)
            val bnCancel = popup.findViewById<TextView>(ViewIds.bnCancel)
            val etQuestion = popup.findViewById<EditText>(ViewIds.etQuestion)
            etQuestion?.hint = hintText
            bnConfirm?.text = activity.getString(confirmText)
            bnConfirm?.setOnClickListener {
                // Checks run in order: first a reason, and only when options exist, then a
                // non-empty question. For example, with options [A, B], nothing picked and the
                // text "x", an error is set on the label and the callback is not called. The popup
                // stays open whenever a check fails.
                if (
                    problemTypes.isNotEmpty() &&
                    TextUtils.isEmpty(selectedReason)
                ) {
                    // Uses the label's current text as the error message.
                    tvReason?.error = tvReason?.text
                } else {
                    if (TextUtils.isEmpty(etQuestion?.text)) {
                        ToastActivityTracker.showLENGTH_LONG(etQuestionErrorTip)
                    } else {
                        // The popup closes itself on confirm only when outsideForDismiss is true;
                        // otherwise the caller has to call dismiss. The callback gets true, the
                        // reason key (empty when there are no options) and the question text.
                        if (outsideForDismiss) {
                            popup.dismiss(true)
                        }
                        onConfirmQuestion(true, selectedReason, etQuestion?.text.toString())
                    }
                }
            }
            // Cancel always closes the popup and reports false with the current reason and empty
            // text.
            bnCancel?.setOnClickListener {
                popup.dismiss(true)
                onConfirmQuestion(false, selectedReason, "")
            }
        }

    }

    private class TitleViewHolder(
        private val title: String,
        viewId: Int,
    ) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        override fun onGetView(popup: BasePopup?, view: TextView) {
            view.text = title
        }

    }

    /**
     * An empty click listener makes this frame handle taps itself, so they are not passed on to
     * views beneath it.
     */
    private class ConsumeClickViewHolder(
        viewId: Int,
    ) : BasePopup.ViewHolders.ViewHolder<FrameLayout>(viewId) {
        override fun onGetView(popup: BasePopup?, view: FrameLayout) {
            view.setOnClickListener {
                //用于消耗点击事件
            }
        }

    }

    /**
     * A tap closes the popup only when the flag is true; show feeds it the same showCloseButton
     * value that controls closing on confirm.
     */
    private class OutsideDismissViewHolder(
        private val outsideForDismiss: Boolean,
        viewId: Int,
    ) : BasePopup.ViewHolders.ViewHolder<FrameLayout>(
        viewId
    ) {
        override fun onGetView(popup: BasePopup?, view: FrameLayout) {
            view.setOnClickListener {
                if (outsideForDismiss && popup != null) {
                    popup.dismiss(true)
                }
            }
        }

    }

    private class GeneralIssuesViewHolder(
        private val showGeneralIssues: Boolean,
        private val showGeneralIssuesCallback: VoidCallback,
        viewId: Int
    ) : BasePopup.ViewHolders.ViewHolder<TextView>(viewId) {
        /**
         * The listener is attached even when the view is hidden; a GONE view receives no taps, so
         * the callback can only fire when showGeneralIssues is true.
         */
        override fun onGetView(popup: BasePopup?, view: TextView) {
            if (showGeneralIssues) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
            view.setOnClickListener {
                showGeneralIssuesCallback()
            }
        }
    }

    /**
     * Adds no behaviour; it only gives BasePopup the activity and layout id.
     */
    private class AskForHelpLayoutDialog(
        activity: Activity,
        layoutId: Int
    ) : BasePopup(
        activity,
        layoutId
    )


    /**
     * Uses the default button label, hides the general-issues link and sets showCloseButton to
     * true.
     */
    @PublicApi
    fun show(
        activity: Activity,
        title: String,
        editHint: String,
        emptyEditErrorTip: String,
        options: ArrayList<KeyDescription>,
        onConfirmQuestion: ClickCallback,
        showGeneralIssuesCallback: VoidCallback
    ) {
        show(
            activity, title,
            editHint, emptyEditErrorTip,
            options,
            confirmText = StringResources.ask_for_help_button,
            showGeneralIssues = false,
            showCloseButton = true, onConfirmQuestion,
            showGeneralIssuesCallback
        )
    }

    /**
     * Same as above but with a button label chosen by the caller.
     */
    @PublicApi
    fun show(
        activity: Activity,
        title: String,
        editHint: String,
        emptyEditErrorTip: String,
        options: ArrayList<KeyDescription>,
        confirmText: Int,
        onConfirmQuestion: ClickCallback,
        showGeneralIssuesCallback: VoidCallback
    ) {
        show(
            activity, title,
            editHint, emptyEditErrorTip,
            options,
            confirmText,
            showGeneralIssues = false,
            showCloseButton = true,
            onConfirmQuestion,
            showGeneralIssuesCallback
        )
    }

    /**
     * Also lets the caller choose whether the general-issues link is shown.
     */
    @PublicApi
    fun show(
        activity: Activity,
        title: String,
        editHint: String,
        emptyEditErrorTip: String,
        options: ArrayList<KeyDescription>,
        confirmText: Int,
        showGeneralIssues: Boolean,
        onConfirmQuestion: ClickCallback,
        showGeneralIssuesCallback: VoidCallback
    ) {
        show(
            activity, title,
            editHint, emptyEditErrorTip,
            options,
            confirmText,
            showGeneralIssues,
            showCloseButton = true,
            onConfirmQuestion,
            showGeneralIssuesCallback
        )
    }

    /**
     * showCloseButton does two jobs: it lets confirm close the popup and it makes taps on
     * viewAskForHelp close it.
     */
    @PublicApi
    fun show(
        activity: Activity,
        title: String,
        editHint: String,
        emptyEditErrorTip: String,
        options: ArrayList<KeyDescription>,
        confirmText: Int = StringResources.ask_for_help_button,
        showGeneralIssues: Boolean = false,
        showCloseButton: Boolean = true,
        onConfirmQuestion: ClickCallback,
        showGeneralIssuesCallback: VoidCallback
    ) {
        // Each holder is bound to the view id passed with it, so those ids must exist in
        // dlg_ask_for_help for the wiring to take effect.
        val d = AskForHelpLayoutDialog(
            activity,
            layoutId = LayoutIds.dlg_ask_for_help,
        ).addViewHolder(
            TitleViewHolder(
                title, ViewIds.tvTitle
            )
        ).addViewHolder(
            ReasonsViewHolder(
                options,
                activity,
                editHint,
                confirmText,
                emptyEditErrorTip,
                showCloseButton,
                onConfirmQuestion,
                ViewIds.lvReasons
            )
        ).addViewHolder(
            GeneralIssuesViewHolder(
                showGeneralIssues,
                showGeneralIssuesCallback,
                ViewIds.text_general_issues
            )

        ).addViewHolder(
            OutsideDismissViewHolder(
                showCloseButton,
                viewId = ViewIds.viewAskForHelp,
            )
        ).addViewHolder(
            ConsumeClickViewHolder(
                ViewIds.alertDlgFrame
            )
        ).setCancelAble(true).setCancelableOutSide(true)
        // A later show replaces this reference without closing the earlier popup, so dismiss only
        // reaches the most recent one.
        this@AskForHelpDialog.dialog = d
        d.show()
    }
}
