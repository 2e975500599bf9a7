/*
 * Gson-mapped progress of one scene in a room: its type, how many of its modules the user finished
 * out of moduleNum, and numeric study and feedback statuses. UserRoomMetrics holds a list of
 * these.
 */
package com.rendavel.syvetor.allclass.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SceneStatus : Serializable {

    @SerializedName("scene_type")
    var sceneType: Int = 0

    @SerializedName("study_finished_module_num")
    var studyFinishedModuleNum: Int = 0

    @SerializedName("module_num")
    var moduleNum: Int = 0

    @SerializedName("study_status")
    var studyStatus: Int = 0

    @SerializedName("feedback_status")
    var feedbackStatus: Int = 0

}
