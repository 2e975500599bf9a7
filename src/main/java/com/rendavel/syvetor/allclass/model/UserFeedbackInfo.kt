/*
 * Gson-mapped feedback state of a class record: a numeric study status and a show flag, which
 * default to 0 and false when absent.
 */
package com.rendavel.syvetor.allclass.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UserFeedbackInfo : Serializable {

    @SerializedName("study_status")
    var studyStatus: Int = 0

    @SerializedName("is_show")
    var isShow: Boolean = false

}
