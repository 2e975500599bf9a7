package button

import android.content.Context
import android.view.View

/** Resets the shared views of an appointment row before its type's setter fills it in. */
object ButtonSetter {
    /**
     * An AI classroom row shows its status instead of the cancel button and the appointment time;
     * every other row shows cancel and time and hides the AI status. Null views are skipped.
     */
    fun setButtons(
        context: Context,
        isAiClassroom: Boolean,
        cancel: View?,
        courseName: View?,
        time: View?,
        aiStatus: View?
    ) {
        cancel?.visibility = if (isAiClassroom) View.GONE else View.VISIBLE
        courseName?.visibility = View.VISIBLE
        time?.visibility = if (isAiClassroom) View.GONE else View.VISIBLE
        aiStatus?.visibility = if (isAiClassroom) View.VISIBLE else View.GONE
    }
}
