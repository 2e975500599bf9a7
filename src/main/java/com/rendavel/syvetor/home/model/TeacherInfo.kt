/*
 * Gson model for a teacher that can also go through Java serialization. levelList and certificate
 * stay null when no value is set for them.
 */
package com.rendavel.syvetor.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TeacherInfo : Serializable {
    var id: Long = 0L
    var uid: Long = 0L
    @SerializedName("teacher_name")
    var teacherName: String =""
    @SerializedName("level_list")
    var levelList: List<Int>? = null
    var desc: String = ""
    var avatar: String = ""
    var status: Int = 0
    var ct: Long = 0L
    var ut: Long = 0L
    var certificate:List<String>? = null
    var lectureName:String = ""
    @SerializedName("teacher_type")
    var teacherType:String = ""

}
