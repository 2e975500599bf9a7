package button

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.obvalia.junior.appointment.StringResourceIds

/** The "enter classroom" button of an appointment row: shown, labelled, and enabled only when the lesson can be entered. */
object ButtonHelper {
    fun setButton(context: Context, enter: TextView?, enabled: Boolean) {
        enter?.visibility = View.VISIBLE
        enter?.text = context.getString(StringResourceIds.go_in_class_room)
        enter?.isEnabled = enabled
    }
}
