/*
 * Shows a help popup where the user types a question and submits it through the okClick callback.
 * Each control is wired by a ViewHolder registered in init. The close icon and the cancel button
 * only dismiss, and cancel also reports an event. The edit holder attaches a length watcher, and
 * the submit holder finds that same field by id when it is clicked. Submitting empty text gives
 * the field an error background, and the watcher puts the normal background back once any text is
 * present.
 */
package com.rendavel.onlineclass.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import cn.obvalia.talk.module.classroom.classroom.DrawableResources
import cn.obvalia.talk.module.classroom.classroom.LayoutIds
import cn.obvalia.talk.module.classroom.classroom.ViewIds
import com.obvalia.data.EventReporter
import com.velraria.utils.FormatUtils
import app.popup2.BasePopup
import app.popup2.BasePopup.ViewHolders.ViewHolder

class ClassroomHelpDialog(activity: Activity, okClick: (String) -> Unit) :
    BasePopup(activity, LayoutIds.online_class_dialog_classroom_help) {

    init {
        setCancelableOutSide(true)
        setCancelAble(true)
        addViewHolder(
            object : ViewHolder<View>(ViewIds.ivHelpX) {
                override fun onGetView(popup: BasePopup?, view: View) {
                    view.setOnClickListener { dismiss(true) }
                }
            }
        )
        addViewHolder(
            object : ViewHolder<View>(ViewIds.tvHelpCancel) {
                override fun onGetView(popup: BasePopup?, view: View) {
                    view.setOnClickListener {
                        EventReporter.reportEvent("kt_tc_quxiao", "取消按钮的点击")
                        dismiss(true)
                    }
                }
            }
        )
        addViewHolder(HelpEditHolder(ViewIds.etHelp))
        addViewHolder(HelpSubmitHolder(okClick, this, ViewIds.tvHelpOk))
    }

    class HelpSubmitHolder(
        private val okClick: (String) -> Unit,
        private val dialog: ClassroomHelpDialog,
        id: Int
    ) : ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.setOnClickListener {
                EventReporter.reportEvent("kt_tc_tijiao", "提交按钮的点击")
                // The field is looked up through the popup at click time rather than kept in a
                // field; if it is not found, the click only reports the event and the dialog stays
                // open.
                val editText = popup?.findViewById<EditText>(ViewIds.etHelp)
                editText?.let {
                    val content = it.text.toString()
                    if (TextUtils.isEmpty(content)) {
                        editText.setBackgroundResource(DrawableResources.bg_err_corner_12)
                    } else {
                        // The callback gets the text exactly as typed, whitespace included, and
                        // runs before the dialog is dismissed.
                        okClick.invoke(content)
                        dialog.dismiss(true)
                    }
                }
            }
        }
    }

    class HelpEditHolder(id: Int) : ViewHolder<EditText>(id) {
        override fun onGetView(popup: BasePopup?, view: EditText) {
            view.addTextChangedListener(TextLengthWatcher(view))
        }

        class TextLengthWatcher(private val view: EditText) : TextWatcher {
            /**
             * Set by beforeTextChanged to where the latest edit starts and how many characters it
             * inserts; afterTextChanged uses them to locate the inserted span.
             */
            var startPosition = 0
            var countAfterChange = 0
            val textLengthLimit = 100

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text clears the error background that a rejected submit set.
                if (!TextUtils.isEmpty(s)) {
                    view.setBackgroundResource(DrawableResources.bg_fa_corner_12)
                }

                // Over the limit: drop the last character of the text just inserted
                if (FormatUtils.countCharacterLength(s) > textLengthLimit) {
                    // Example: at the limit, typing one character at offset 100 gives start 100
                    // and after 1, so the kept span is empty and the insertion is removed. A
                    // longer paste loses only its last character here, but the replace notifies
                    // this watcher again with after one smaller, so trimming repeats until the
                    // measured length is back within the limit.
                    val editable = s!!.subSequence(startPosition, startPosition + countAfterChange - 1)
                    s.replace(startPosition, startPosition + countAfterChange, editable)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                startPosition = start
                countAfterChange = after
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }
}
