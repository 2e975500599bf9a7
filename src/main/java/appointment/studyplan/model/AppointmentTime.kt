package appointment.studyplan.model

/**
 * Three levels: this entry holds hours, and each hour holds its minutes.
 */
class AppointmentTime(val text:String,val value:Long,val hourList:ArrayList<AppointmentHour>){

    class AppointmentHour(val text:String,val value:Long,val minuteList:ArrayList<AppointmentMinute>){
        /**
         * Compares text only.
         */
        override fun equals(other: Any?): Boolean {
            return text == (other as AppointmentHour).text
        }
    }

    class AppointmentMinute(val text:String,val value:Long){
        override fun equals(other: Any?): Boolean {
            return text == (other as AppointmentMinute).text
        }
    }
}
