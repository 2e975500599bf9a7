package appointment.studyplan.model

import com.contrarywind.interfaces.IPickerViewData

/**
 * Equality compares text only; value plays no part.
 */
class AppointmentString(val text:String,val value:Long) : IPickerViewData{
    override fun equals(other: Any?): Boolean {
        return text == (other as AppointmentString).text
    }

    override fun getPickerViewText(): String {
        return text
    }
}
