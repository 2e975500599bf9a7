/*
 * Builds a popup dialog and shows it at once; the dialog has an optional title, subhead, body
 * text, close button and cancel button, plus a required confirm button. Callers fill a Builder,
 * often through the companion build function, and Builder.build passes its state to a private
 * constructor. That constructor's init block registers one view holder per view id and then calls
 * show. Each holder sets its view's visibility, text, gravity and clicks from the values copied
 * into the dialog's fields. Dismiss callbacks pass through a wrapper that drops dismissals the
 * user did not make.
 */
package com.obvalia.talk.baseui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.resources4.ViewIds
import com.obvalia.talk.baseui.LayoutIds
import app.popup2.BasePopup
import app.popup2.Popup
import app.popup2.PopupDismissListener

/**
 * 通用对话框
 * 主要支持一个标题(可选)，一个内容(可选)，一个取消按钮(可选),一个确定按钮(必须)，一个副标题(可选)
 */
class NormalDialog private constructor(val activity: Activity,
                                       title: String,
                                       titleGravity: Int,
                                       subhead: String,
                                       content: String,
                                       contentGravity: Int,
                                       cancelContent: String,
                                       normalContent: String,
                                       cancelListener: ((NormalDialog) -> Unit)?,
                                       normalListener: (NormalDialog) -> Unit,
                                       hideCancelButton: Boolean,
                                       hideX: Boolean,
                                       cancelAble: Boolean,
                                       cancelAbleOutside: Boolean,
                                       dismissListener: (() -> Unit)?)
    : BasePopup(activity, LayoutIds.dialog_norm_dialogue),
    Popup {

    /**
     * These fields are declared before the init block, so they are already set when it runs and
     * when the holders read them; cancelAble, cancelAbleOutside and dismissListener are used only
     * during init and are not kept.
     */
    val title: String = title
    val titleGravity: Int = titleGravity
    val subhead: String = subhead
    val content: String = content
    val contentGravity: Int = contentGravity
    val cancelContent: String = cancelContent
    val normalContent: String = normalContent
    val cancelListener: ((NormalDialog) -> Unit)? = cancelListener
    val normalListener: (NormalDialog) -> Unit = normalListener
    val hideCancelButton: Boolean = hideCancelButton
    val hideX: Boolean = hideX

    /**
     * Reading builder.normalListener throws UninitializedPropertyAccessException if
     * setNormalListener was never called, so a confirm handler is a precondition of build.
     */
    private constructor(builder: Builder):
            this(builder.getActivity(),
                    builder.getTitle(),
                    builder.getTitleGravity(),
                    builder.getSubhead(),
                    builder.getContent(),
                    builder.getContentGravity(),
                    builder.getCancelContent(),
                    builder.getNormalContent(),
                    builder.cancelListener,
                    builder.normalListener,
                    builder.getHideCancelButton(),
                    builder.getHideX(),
                    builder.getCancelAble(),
                    builder.getCancelAbleOutside(),
                    builder.getDismissListener())

    /**
     * The order matters: the flags, the dismiss listener and all holders are set up before show()
     * is called, so the popup is configured when it appears.
     */
    init {
        setCancelAble(cancelAble)
        setCancelableOutSide(cancelAbleOutside)
        // Even a null listener is wrapped; the wrapper then ignores every dismissal.
        setOnPopupDismissListener(NormalDialog.DismissListenerWrapper(dismissListener))
        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<View>(ViewIds.flDialogueX) {
            override fun onGetView(popup: BasePopup?, view: View) {
                // When the close view is visible, it dismisses the dialog with no further
                // callback.
                if (this@NormalDialog.hideX) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.setOnClickListener { dismiss(true) }
                }
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueTitle) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                if (TextUtils.isEmpty(this@NormalDialog.title)) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.text = this@NormalDialog.title
                }
                // The gravity is set even when the title is hidden, so it is ready if the view is
                // reused.
                view.gravity = this@NormalDialog.titleGravity
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueSubhead) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                // The subhead appears only when both title and subhead are non-empty; for example,
                // title "" with subhead "Note" hides it.
                if (TextUtils.isEmpty(this@NormalDialog.title)
                        || TextUtils.isEmpty(this@NormalDialog.subhead)) {
                    view.visibility = View.GONE
                } else {
                    if (!TextUtils.isEmpty(this@NormalDialog.subhead)) {
                        view.visibility = View.VISIBLE
                        view.text = this@NormalDialog.subhead
                    }
                }
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueContent) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                if (TextUtils.isEmpty(this@NormalDialog.content)) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.text = this@NormalDialog.content
                }
                view.gravity = this@NormalDialog.contentGravity
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueButtonCancel) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                // The cancel button is hidden if its text is empty or hideCancelButton was called;
                // either one is enough.
                if (TextUtils.isEmpty(this@NormalDialog.cancelContent) || this@NormalDialog.hideCancelButton) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    view.text = this@NormalDialog.cancelContent
                    view.setOnClickListener {
                        // Without a listener, a tap dismisses the dialog. With a listener, only
                        // the listener runs, and it must dismiss the dialog itself if that is
                        // wanted.
                        if (this@NormalDialog.cancelListener == null) {
                            dismiss(true)
                        } else {
                            this@NormalDialog.cancelListener.invoke(this@NormalDialog)
                        }
                    }
                }
            }
        })

        addViewHolder(object : BasePopup.ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueButtonNormal) {
            override fun onGetView(popup: BasePopup?, view: TextView) {
                // The confirm button's visibility is never changed here, and a tap does not
                // dismiss the dialog on its own; normalListener gets the dialog and decides.
                view.text = this@NormalDialog.normalContent
                view.setOnClickListener { this@NormalDialog.normalListener.invoke(this@NormalDialog) }
            }
        })

        // Because show is called here, constructing the dialog through Builder.build displays it
        // at once.
        show()
    }

    companion object {

        /**
         * Runs block on a fresh Builder, then builds, which also shows the dialog. The
         * dismissListener given here is non-null, but it still fires only for dismissals the user
         * made.
         */
        fun build(activity: Activity, dismissListener: () -> Unit, block: (Builder) -> Unit): NormalDialog {
            val builder = Builder(activity, dismissListener)
            block.invoke(builder)
            return builder.build()
        }
    }

    // Forwards only dismissals made by the user.
    private class DismissListenerWrapper(private val dismissListener: (() -> Unit)?) : PopupDismissListener {

        /**
         * Dismissals that are not from the user, such as those made in code, never reach
         * dismissListener.
         */
        override fun onDismiss(fromUser: Boolean) {
            if (fromUser) {
                dismissListener?.invoke()
            }
        }
    }

    /**
     * Defaults: empty texts, centered title and content, a visible close view and cancel button,
     * and no cancelling by back or outside touch. An empty title, subhead, content or cancel text
     * hides that view.
     */
    class Builder (private val activity: Activity, private val dismissListener: (() -> Unit)? = null) {


        private var title = ""
        private var titleGravity = Gravity.CENTER
        /**
         * Unlike the other setters, this one returns Unit, so it cannot be chained.
         */
        fun setTitleGravity(titleGravity: Int){
            this.titleGravity = titleGravity
        }
        private var subhead = ""
        private var content = ""
        private var contentGravity = Gravity.CENTER
        private var cancelContent = ""
        private var normalContent = ""
        var cancelListener: ((NormalDialog) -> Unit)? = null
        /**
         * Must be set through setNormalListener or by direct assignment before build, or
         * construction throws.
         */
        lateinit var normalListener : (NormalDialog) -> Unit
        private var hideCancelButton = false
        private var hideX = false
        private var cancelAble = false
        private var cancelAbleOutside = false

        fun setCancelListener(cancelListener: ((NormalDialog) -> Unit)?): Builder {
            this.cancelListener = cancelListener
            return this
        }

        fun setNormalListener(normalListener: (NormalDialog) -> Unit): Builder {
            this.normalListener = normalListener
            return this
        }

        fun getActivity(): Activity {
            return activity
        }

        fun getDismissListener(): (() -> Unit)? {
            return dismissListener
        }

        fun getTitle(): String {
            return title
        }

        fun getTitleGravity(): Int {
            return titleGravity
        }

        fun getSubhead(): String {
            return subhead
        }

        fun getContent(): String {
            return content
        }

        fun getContentGravity(): Int {
            return contentGravity
        }

        fun getCancelContent(): String {
            return cancelContent
        }

        fun getNormalContent(): String {
            return normalContent
        }

        /**
         * This only ever turns hiding on; no setter turns it back off.
         */
        fun hideCancelButton(): Builder {
            hideCancelButton = true
            return this
        }

        fun getHideCancelButton(): Boolean {
            return hideCancelButton
        }

        fun hideX(): Builder {
            hideX = true
            return this
        }

        fun getHideX(): Boolean {
            return hideX
        }

        fun setCancelAble(cancelAble: Boolean): Builder {
            this.cancelAble = cancelAble
            return this
        }

        fun getCancelAble(): Boolean {
            return cancelAble
        }

        fun setCancelAbleOutside(cancelAbleOutside: Boolean): Builder {
            this.cancelAbleOutside = cancelAbleOutside
            return this
        }

        fun getCancelAbleOutside(): Boolean {
            return cancelAbleOutside
        }

        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun setSubhead(subhead: String): Builder {
            this.subhead = subhead
            return this
        }

        fun setContent(content: String): Builder {
            this.content = content
            return this
        }

        fun setContentGravity(gravity: Int): Builder {
            this.contentGravity = gravity
            return this
        }

        fun setCancelContent(cancelContent: String): Builder {
            this.cancelContent = cancelContent
            return this
        }

        fun setNormalContent(normalContent: String): Builder {
            this.normalContent = normalContent
            return this
        }

        /**
         * Returns a dialog that is already showing.
         */
        fun build(): NormalDialog {
            return NormalDialog(this)
        }
    }


}
