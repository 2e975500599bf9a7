/*
 * Builds a popup that fills a title, content, tip and up to two buttons from a JsonMap, hiding the
 * title and tip views when their values are empty. The buttons array is parsed once at
 * construction, and each view holder reads it when the popup binds its views. A positive countdown
 * value starts a CountdownTimer that rewrites the content every second and dismisses the popup
 * when it finishes. The dismiss listener cancels and drops that timer. Button clicks dismiss first
 * and then pass a 1-based index to buttonClick.
 */
package com.rendavel.onlineclass.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.popup2.BasePopup
import cn.obvalia.talk.module.classroom.classroom.ColorResources
import cn.obvalia.talk.module.classroom.classroom.LayoutIds
import cn.obvalia.talk.module.classroom.classroom.ViewIds
import com.app.log.JsonMap
import com.obvalia.talk.baseservice.span.SpanUtils
import org.json.JSONObject
import v2.ResourceUtils

class TeacherAbsentDialog(val activity: Activity, val param: JsonMap?, val buttonClick: (Int) -> Unit):
    BasePopup(activity, LayoutIds.online_class_dialog_teacher_absent) {

    /**
     * Set only when the content holder sees a positive countdown, and cleared by the dismiss
     * listener.
     */
    private var timer: CountDownTimer? = null
    private val buttons = parseButton(param?.json())

    init {
        addViewHolder(object : ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueTitle){
            override fun onGetView(popup: BasePopup?, view: TextView) {
                val title = param?.getString("title")
                view.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
                view.text = title
            }
        })

        addViewHolder(object : ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueContent){
            override fun onGetView(popup: BasePopup?, view: TextView) {
                val content = param?.getString("content")
                val countdown  = param?.getInt("countdown") ?: 0
                if (countdown <= 0) {
                    view.text = content
                    return
                }
                // Seconds become milliseconds: countdown 90 gives 90000 ms with a 1000 ms tick.
                // The content text is then written by each tick rather than here.
                timer = CountdownTimer(content, view, this@TeacherAbsentDialog, countdown * 1000L)
                timer?.start()
            }
        })

        addViewHolder(object : ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueTip){
            override fun onGetView(popup: BasePopup?, view: TextView) {
                val tips = param?.getString("tip")
                view.visibility = if (TextUtils.isEmpty(tips)) View.GONE else View.VISIBLE
                view.text = tips
            }
        })

        addViewHolder(object : ViewHolders.ViewHolder<View>(ViewIds.llButton){
            override fun onGetView(popup: BasePopup?, view: View) {
                view.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        addViewHolder(object : ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueButtonCancel){
            override fun onGetView(popup: BasePopup?, view: TextView) {
                // The cancel button appears only with two or more entries; it always shows the
                // first entry and reports index 1.
                if (buttons.size <= 1) {
                    view.visibility = View.GONE
                    return
                }
                view.text = buttons[0]
                view.visibility = View.VISIBLE
                view.setOnClickListener {
                    dismiss()
                    buttonClick.invoke(1)
                }
            }
        })

        addViewHolder(object : ViewHolders.ViewHolder<TextView>(ViewIds.tvDialogueButtonNormal){
            override fun onGetView(popup: BasePopup?, view: TextView) {
                // With one entry this button shows it and reports 1; with two entries it shows the
                // second and reports 2. Other sizes leave its text unset, and a click only
                // dismisses.
                if (buttons.size == 1) {
                    view.text = buttons[0]
                } else if (buttons.size == 2) {
                    view.text = buttons[1]
                }
                view.setOnClickListener{
                    dismiss()
                    if (buttons.size == 1) {
                        buttonClick.invoke(1)
                    }
                    else if (buttons.size == 2) {
                        buttonClick.invoke(2)
                    }
                }
            }
        })

        // When param is null both flags are true; otherwise a missing backDismiss key gives false,
        // and the same key governs both back presses and outside touches.
        setCancelAble(param?.getBool("backDismiss", false) ?: true)
        setCancelableOutSide(param?.getBool("backDismiss", false) ?: true)
        // Cancelling here stops later ticks from writing into the view after the popup closes.
        setOnByDialogDismissListener {
            timer?.cancel()
            timer = null
        }
    }

    // Reads the "buttons" array as strings; missing array gives no buttons
    private fun parseButton(json: JSONObject?) : Array<String> {
        val array = json?.optJSONArray("buttons")
        if (array != null) {
            val length = array.length()
            val ar = Array(length) { "" }
            for (i in 0 until length) {
                // Each item is stored by its toString, so numbers or nested objects become their
                // text form.
                ar[i] = array.opt(i).toString()
            }
            return ar
        }
        return arrayOf()
    }

    // Shows the remaining time as m:ss inside the content and closes the dialog when it runs out
    class CountdownTimer(private val content: String?, private val view: TextView, private val dialog: TeacherAbsentDialog, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000)  {

        override fun onFinish() {
            dialog.dismiss(true)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each tick posts its text update to the main thread's looper.
            val mainLooper = Handler(Looper.getMainLooper())
            mainLooper.post {
                // Integer division truncates: 125000 ms gives 125 s, minute 2 and lastSec 5, shown
                // as "2:05".
                val second = millisUntilFinished / 1000
                val minute = second / 60
                val lastSec = second % 60

                val timeText = "$minute:${if(lastSec < 10) "0$lastSec" else "$lastSec"}"
                // content serves as the format pattern, with the time as its single argument. The
                // first occurrence of the time in the result is coloured, and the start index
                // falls back to 0 when content is null.
                val value = if (content != null) String.format(content, timeText) else null
                view.text = SpanUtils.getColoredText(
                    value?.indexOf(timeText) ?: 0, timeText.length, value,
                    ResourceUtils.getColor(dialog.activity, ColorResources.c_ff5532))
            }
        }

    }
}
