/*
 * Gson-mapped replay state of a class: a numeric study status and two flags, which stay 0 or false
 * when their keys are absent.
 */
package com.rendavel.syvetor.allclass.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReplayInfo : Serializable {

    @SerializedName("study_status")
    var studyStatus: Int = 0

    @SerializedName("is_converted")
    var isConverted: Boolean = false

    @SerializedName("is_show")
    var isShow: Boolean = false

}
