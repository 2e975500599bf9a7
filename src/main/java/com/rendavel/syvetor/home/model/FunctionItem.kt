/*
 * Describes one function entry that Gson fills from JSON. The keys scene_name, scene_type,
 * router_conf and study_status map through SerializedName, and the other fields keep their own
 * names. Serializable lets it go through Java serialization.
 */
package com.rendavel.syvetor.home.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FunctionItem :Serializable{

    @SerializedName("scene_name")
    var name = ""

    @SerializedName("scene_type")
    var sceneType:Int =0

    var stage = ""

    var access: Access? =null

    var icon: IconConf? = null

    @SerializedName("router_conf")
    var routerConf: RouterConf? = null

    @SerializedName("study_status")
    var studyStatus:Int = 0

    var lectureName = ""

    override fun toString(): String {
        return "FunctionItem(name='$name', sceneType=$sceneType, stage='$stage', access=$access, icon=$icon, routerConf=$routerConf)"
    }


}
