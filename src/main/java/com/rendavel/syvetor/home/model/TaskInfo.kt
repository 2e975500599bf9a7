/*
 * Holds one task record that Gson builds from JSON, where each SerializedName maps a snake_case
 * key to its property, and lets the record pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must list the fields in the same order and with the
 * same types, so any change to one needs the same change in the other.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaskInfo(
    @SerializedName("id") var taskId: Long = 0,
    var uid:Long = 0,
    @SerializedName("room_id") var roomId:Long = 0,
    @SerializedName("lecture_id") var lectureId:Long = 0,
    @SerializedName("scene_type") var sceneType:Int = 0,
    @SerializedName("module_id") var moduleId:Long = 0,
    @SerializedName("task_template_id") var taskTemplateId:Long = 0,
    @SerializedName("task_type") var taskType:Int = 0,
    @SerializedName("task_name") var taskName:String = "",
    @SerializedName("study_status") var studyStatus:Int = 0,
    var conf:String = "",
    var sort:Int = 0,
    var ct:Long = 0,
    var ut:Long = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fourteen values in constructor order with no tags or names, so the reader finds each
     * field only by its position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(taskId)
            writeLong(uid)
            writeLong(roomId)
            writeLong(lectureId)
            writeInt(sceneType)
            writeLong(moduleId)
            writeLong(taskTemplateId)
            writeInt(taskType)
            writeString(taskName)
            writeInt(studyStatus)
            writeString(conf)
            writeInt(sort)
            writeLong(ct)
            writeLong(ut)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskInfo> {
        override fun createFromParcel(parcel: Parcel): TaskInfo {
            // The reads fill the constructor parameters by position, following the write order.
            // The !! on readString expects taskName and conf to have been written as non-null
            // strings.
            return TaskInfo(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<TaskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
