package widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obvalia.base.appointment.LayoutResources

/**
 * Footer under a teacher's timetable: the legend of the slot states (view_schedule_status_describe).
 */
class ScheduleFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(LayoutResources.view_schedule_status_describe, this)
    }
}
