/*
 * Header bar for a CalendarBaseView calendar. It supplies its layout id, binds the title and the
 * two arrow views in init, and forwards arrow taps to the base listener as prevMonth or nextMonth.
 * handlePrevNext and updateTitle refresh the arrows and the title, and they touch lateinit views,
 * so they throw if init has not run first.
 */
package cn.obvalia.junior.appointment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import cn.obvalia.junior.appointment.LayoutIds as AppointmentArrays
import cn.obvalia.junior.appointment.AppointmentIds
import cn.obvalia.junior.appointment.AppointmentLayouts
import com.jalnerix.calendar.base.CalendarBaseView
import java.util.Locale

class RendaVelCalenderHeaderView(context: Context, attrs: AttributeSet?) :
    CalendarBaseView(context, attrs), View.OnClickListener {

    private lateinit var titleLabel: TextView
    private lateinit var prevMonth: View
    private lateinit var nextMonth: View

    /**
     * One format pattern per month, read from resources at construction; updateTitle picks from it
     * by month.
     */
    private val calendarHeaderFormat: Array<String> =
        context.resources.getStringArray(AppointmentArrays.junior_appointment_calendar_header)

    constructor(context: Context): this(context, null)

    override fun getLayoutId(): Int {
        return AppointmentLayouts.view_rendavel_calender_header
    }

    override fun handlePrevNext(hasPrev: Boolean, hasNext: Boolean) {
        if (hasPrev) {
            prevMonth.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space in the layout, so nearby views do
            // not shift when an arrow is hidden.
            prevMonth.visibility = View.INVISIBLE
        }
        if (hasNext) {
            nextMonth.visibility = View.VISIBLE
        } else {
            nextMonth.visibility = View.INVISIBLE
        }
    }

    override fun init() {
        titleLabel = findViewById<View>(AppointmentIds.title_label) as TextView
        prevMonth = findViewById<View>(AppointmentIds.prev_month)
        nextMonth = findViewById<View>(AppointmentIds.next_month)
        prevMonth.setOnClickListener(this)
        nextMonth.setOnClickListener(this)
    }

    /**
     * A null view or any id other than the two arrows is ignored, and with no listener set a tap
     * does nothing.
     */
    override fun onClick(v: View?) {
        val i = v?.id
        if (i != null) {
            if (i == AppointmentIds.prev_month) {
                getListener()?.prevMonth()
            } else if (i == AppointmentIds.next_month) {
                getListener()?.nextMonth()
            }
        }
    }

    override fun updateTitle(year: Int, month: Int) {
        // month is 1-based: month 3 selects calendarHeaderFormat[2], which gets year as its
        // argument; a month outside 1 to the array length throws.
        var title = String.format(Locale.getDefault(),
            calendarHeaderFormat.get(month-1),year)
        titleLabel.text = title
    }


}
