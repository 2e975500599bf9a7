/*
 * Models a user's room, with its status, start and end times, class type, module list and feedback
 * list. Gson reads it from JSON, and it passes between components as a Parcelable. The write and
 * read sides mirror each other: first the scalars, then each nullable list as a presence flag, a
 * count and the items, then classId. Each item is written and read through its own type's
 * Parcelable code, so ModuleInfo and FeedbackInfo must keep their writeToParcel and CREATOR
 * consistent with each other.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class UserRoomInfo(var uid: Long = 0,
                        @SerializedName("room_id")
                        var roomId: Long = 0,
                        @SerializedName("room_status")
                        var roomStatus: Int = 0,
                        @SerializedName("start_time")
                        var startTime: Long = 0,
                        @SerializedName("end_time")
                        var endTime: Long = 0,
                        @SerializedName("user_class_type")
                        var userClassType: Int = 0,
                        @SerializedName("module_infos")
                        var moduleInfos: List<ModuleInfo>? = null,
                        @SerializedName("feedback_infos")
                        var feedbackInfos: List<FeedbackInfo>? = null,
                        @SerializedName("class_id")
                        var classId: Long = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(uid)
            writeLong(roomId)
            writeInt(roomStatus)
            writeLong(startTime)
            writeLong(endTime)
            writeInt(userClassType)
            // A null list is written as a single 0. A non-null list is written as 1, then its
            // size, then each item in order. An empty list therefore becomes 1, 0 and reads back
            // as an empty list rather than null.
            if (moduleInfos == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(moduleInfos?.size!!)
                moduleInfos?.forEach {
                    it.apply {
                        // Inside apply the receiver is the item, so this calls the item's own
                        // writeToParcel and appends its fields to the shared dest.
                        writeToParcel(dest,flags)
                    }
                }
            }
            if (feedbackInfos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(feedbackInfos?.size!!)
                feedbackInfos?.forEach {
                    it.apply {
                        writeToParcel(dest,flags)
                    }
                }
            }
            // classId comes after both lists, so the reader has to consume every list item before
            // it can reach this value.
            writeLong(classId)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserRoomInfo>{
        override fun createFromParcel(parcel: Parcel): UserRoomInfo {
            val uid: Long = parcel.readLong()
            val roomId: Long = parcel.readLong()
            val roomStatus: Int = parcel.readInt()
            val startTime: Long = parcel.readLong()
            val endTime: Long = parcel.readLong()
            val userClassType: Int = parcel.readInt()
            var moduleInfos: ArrayList<ModuleInfo>? = null
            var feedbackInfos: ArrayList<FeedbackInfo>? = null
            // Any nonzero flag means a count and that many ModuleInfo records follow. For example,
            // flag 1 and count 2 read two modules, and then the feedback flag comes next.
            if (parcel.readInt() != 0){
                var len = parcel.readInt()
                // The list's starting capacity is len, so adding items does not grow it.
                moduleInfos = ArrayList(len)
                for (i in 0 until len){
                    moduleInfos.add(ModuleInfo.CREATOR.createFromParcel(parcel))
                }
            }
            // The feedback list uses the same flag, count and items layout, and it is read only
            // after every module item has been consumed.
            if (parcel.readInt() != 0){
                var len = parcel.readInt()
                feedbackInfos = ArrayList(len)
                for (i in 0 until len){
                    feedbackInfos.add(FeedbackInfo.CREATOR.createFromParcel(parcel))
                }
            }
            val classId: Long = parcel.readLong()
            // A list whose flag was 0 stays null in the result.
            return UserRoomInfo(uid, roomId, roomStatus, startTime, endTime, userClassType, moduleInfos, feedbackInfos,classId)
        }

        /**
         * Returns an array of the given size with every slot null.
         */
        override fun newArray(size: Int): Array<UserRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
