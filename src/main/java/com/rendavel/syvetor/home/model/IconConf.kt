/*
 * Icon settings for a function entry, read by Gson from left_up_color, main_icon, bg_color and
 * sub_icon. Each field is a nullable String that stays null when its key is absent.
 */
package com.rendavel.syvetor.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class IconConf: Serializable {
    @SerializedName("left_up_color")
     var leftUpColor: String? = null
    @SerializedName("main_icon")
     var mainIcon: String? = null
    @SerializedName("bg_color")
     var bgColor: String? = null
    @SerializedName("sub_icon")
    var subIcon: String? = null

    override fun toString(): String {
        return "IconConf(leftUpColor=$leftUpColor, mainIcon=$mainIcon, bgColor=$bgColor)"
    }


}
