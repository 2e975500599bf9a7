/*
 * Shows a progress dialog described by a JSON object. showDialog reads the title, content, close
 * flag, countdown, outside-touch flag and button labels, then builds one popup from view holders
 * that each bind one view of the layout. Every holder that closes the popup reports the choice to
 * the same onClose callback as a JsonMap with an idx value. Only one popup is kept in dialog: a
 * new call dismisses the old one first. When a countdown is set, its timer dismisses the popup at
 * the end, and the dismiss listener cancels the timer and clears the field.
 */
package com.jalroria.classroom.component

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.popup2.BasePopup
import com.app.log.JsonMap
import com.jalroria.classroom.R
import com.obvalia.talk.baseservice.service.ClassRoomProgressDialogService
import org.json.JSONObject

@Route(path = "/classroom/class/progress/dialog")
open class ClassroomProgressDialog : ClassRoomProgressDialogService {

    /**
     * Plain subclass that lets BasePopup be created with the given layout.
     */
    class ClassroomDialog(activity: Activity, layoutResId: Int) : BasePopup(activity, layoutResId)

    /**
     * When cancelOnTouchOutside is false, a tap on the container does nothing; when it is true,
     * the tap dismisses the popup and reports idx 0, the same index as the close button.
     */
    class OutsideTouchHolder(private val cancelOnTouchOutside: Boolean, private val onClose: (JsonMap) -> Unit, id: Int) : BasePopup.ViewHolders.ViewHolder<ConstraintLayout>(id) {
        override fun onGetView(popup: BasePopup?, container: ConstraintLayout) {
            container.setOnClickListener {
                if (cancelOnTouchOutside) {
                    popup?.dismiss(true)
                    val jsonMap = JsonMap()
                    jsonMap.set("idx", 0)
                    onClose(jsonMap)
                }
            }
        }
    }

    class BlockingFrameHolder(id: Int) : BasePopup.ViewHolders.ViewHolder<FrameLayout>(id) {
        override fun onGetView(popup: BasePopup?, frameLayout: FrameLayout) {
            // Consume clicks so they do not reach the outside-touch container
            frameLayout.setOnClickListener {
            }
        }
    }

    /**
     * The close view shows only when close is true, and its tap reports idx 0.
     */
    class CloseButtonHolder(private val close: Boolean, private val onClose: (JsonMap) -> Unit, id: Int) : BasePopup.ViewHolders.ViewHolder<View>(id) {
        override fun onGetView(popup: BasePopup?, view: View) {
            view.visibility = if (close) View.VISIBLE else View.GONE
            view.setOnClickListener {
                popup?.dismiss(true)
                val jsonMap = JsonMap()
                jsonMap.set("idx", 0)
                onClose(jsonMap)
            }
        }
    }

    class TitleHolder(private val title: String, id: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, tvTitle: TextView) {
            // An empty title hides the view, so no blank line is left in the layout.
            tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            tvTitle.text = title
        }
    }

    class ContentHolder(private val content: String, id: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, tvContent: TextView) {
            // An empty content string hides the view in the same way as the title.
            tvContent.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
            tvContent.text = content
        }
    }

    /**
     * The left button shows only with two or more labels, and then takes the first one. With zero
     * or one label it is hidden, and labels past the second are never shown. Its click always
     * reports idx 1.
     */
    class LeftButtonHolder(private val buttons: ArrayList<String>, private val onClose: (JsonMap) -> Unit, id: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, btnLeft: TextView) {
            if (buttons.size > 0) {
                if (buttons.size == 1) {
                    btnLeft.visibility = View.GONE
                } else {
                    btnLeft.visibility = View.VISIBLE
                    btnLeft.text = buttons[0]
                }
            } else {
                btnLeft.visibility = View.GONE
            }

            btnLeft.setOnClickListener {
                popup?.dismiss(true)
                val jsonMap = JsonMap()
                jsonMap.set("idx", 1)
                onClose(jsonMap)
            }
        }
    }

    /**
     * A single label goes on the right button rather than the left; with two or more labels, this
     * button shows the second. Its idx is 1 when it is the only button and 2 otherwise, so idx
     * counts visible buttons from the left. For example, ["No","Yes"] gives left 1 and right 2,
     * while ["OK"] gives right 1.
     */
    class RightButtonHolder(private val buttons: ArrayList<String>, private val onClose: (JsonMap) -> Unit, id: Int) : BasePopup.ViewHolders.ViewHolder<TextView>(id) {
        override fun onGetView(popup: BasePopup?, btnRight: TextView) {
            if (buttons.size >= 1) {
                btnRight.visibility = View.VISIBLE
                if (buttons.size == 1) {
                    btnRight.text = buttons[0]
                } else {
                    btnRight.text = buttons[1]
                }
            } else {
                btnRight.visibility = View.GONE
            }

            btnRight.setOnClickListener {
                popup?.dismiss(true)
                val jsonMap = JsonMap()
                if (buttons.size == 1) {
                    jsonMap.set("idx", 1)
                } else {
                    jsonMap.set("idx", 2)
                }
                onClose(jsonMap)
            }
        }
    }

    /**
     * Holds the popup currently on screen; the dismiss listener sets it to null.
     */
    var dialog: BasePopup? = null

    override fun init(context: Context?) {
    }

    override fun showDialog(activity: Activity, data: JSONObject, onClose: (JsonMap) -> Unit) {
        val title = data.optString("title")
        val content = data.optString("content")
        val close = data.optBoolean("close")
        // Falls back to 5 seconds when the key is missing; zero or a negative value turns the
        // automatic dismiss off.
        var countDownTime = data.optInt("countDownTime", 5)
        val cancelOnTouchOutside = data.optBoolean("cancelOnTouchOutside")

        val buttons = ArrayList<String>()
        val btns = data.optJSONArray("btns")
        if (null != btns && btns.length() > 0) {
            val count = btns.length()
            for (i in 0 until count) {
                // Each entry must be a string, because any other type makes this cast throw.
                buttons.add(btns.get(i) as String)
            }
        }

        var countDownTimer: CountDownTimer? = null

        // Closes a popup left open by an earlier call before the field is replaced.
        dialog?.dismiss(true)

        dialog = ClassroomDialog(activity, R.layout.dialog_classroom_progress_dialog)
        // Every holder that closes the popup shares this onClose, so the caller tells the choices
        // apart only by idx.
        dialog!!.addViewHolder(OutsideTouchHolder(cancelOnTouchOutside, onClose, R.id.container))
                .addViewHolder(BlockingFrameHolder(R.id.frameLayout))
                .addViewHolder(CloseButtonHolder(close, onClose, R.id.imgClose))
                .addViewHolder(TitleHolder(title, R.id.tvTitle))
                .addViewHolder(ContentHolder(content, R.id.tvContent))
                .addViewHolder(LeftButtonHolder(buttons, onClose, R.id.btnLeft))
                .addViewHolder(RightButtonHolder(buttons, onClose, R.id.btnRight))
                .setWindowBackgroundP(0.7f)
                .show()

        if (countDownTime > 0) {
            // The timer runs for countDownTime seconds and ticks every second; for example, 5
            // gives a 5000 ms timer. onFinish only dismisses the popup, so onClose gets no idx
            // when time runs out.
            countDownTimer = object : CountDownTimer(1000L * countDownTime, 1000L) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    dialog?.dismiss(true)
                }
            }
            countDownTimer.start()
        }

        // Cancelling the timer here stops a timer from an earlier popup from dismissing whatever
        // popup the field holds later.
        dialog?.setOnByDialogDismissListener {
            countDownTimer?.cancel()
            countDownTimer = null

            dialog = null
        }
    }

    companion object {
        const val COLOR_SIGN = "#"
    }
}
