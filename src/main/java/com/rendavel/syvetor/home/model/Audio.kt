/*
 * Audio model adding a duration in seconds, read from duration_secs, to FrontPicture.
 */
package com.rendavel.syvetor.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Audio : FrontPicture(), Serializable {
    @SerializedName("duration_secs")
    var durationSecs: Long = 0


}
