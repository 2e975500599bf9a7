/*
 * A picker-view entry that pairs a displayed label with a numeric value.
 */
package appointment.studyplan.model

import com.contrarywind.interfaces.IPickerViewData

class AppointmentString(val text:String,val value:Long) : IPickerViewData{
    /**
     * Equality uses text only, so value is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return other is AppointmentString && text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun getPickerViewText(): String {
        return text
    }
}
