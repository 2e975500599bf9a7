/*
 * Nests time choices in three levels: each entry lists hours, each hour lists minutes, and every
 * level pairs a label with a numeric value.
 */
package appointment.studyplan.model

class AppointmentTime(val text:String,val value:Long,val hourList:ArrayList<AppointmentHour>){

    class AppointmentHour(val text:String,val value:Long,val minuteList:ArrayList<AppointmentMinute>){
        /**
         * Hours and minutes compare by text only.
         */
        override fun equals(other: Any?): Boolean {
            return other is AppointmentHour && text == other.text
        }

        override fun hashCode(): Int = text.hashCode()
    }

    class AppointmentMinute(val text:String,val value:Long){
        override fun equals(other: Any?): Boolean {
            return other is AppointmentMinute && text == other.text
        }

        override fun hashCode(): Int = text.hashCode()
    }
}
