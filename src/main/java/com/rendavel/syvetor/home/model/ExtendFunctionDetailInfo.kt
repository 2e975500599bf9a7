/*
 * Parcelable detail record holding an optional list of room infos, a room name, a target scene
 * type and a schedule id. writeToParcel and the creator must agree on field order and on the
 * presence marker written before the list. If the two sides drift apart, every later field is read
 * from the wrong position.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExtendFunctionDetailInfo(
    @SerializedName("user_room_infos")
    var userRoomInfos: ArrayList<UserRoomInfo>? = null,
    var roomName: String = "",
    var targetSceneType: Int = 0,
    var scheduleId: Long,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Writes 0 for a null list, or 1 followed by the count and then each item. For example,
        // two rooms write 1, 2, then both rooms.
        if (userRoomInfos == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(userRoomInfos!!.size)
            userRoomInfos!!.forEach {
                // Each UserRoomInfo writes itself inline, so UserRoomInfo.CREATOR must read back
                // exactly what it writes.
                it.writeToParcel(parcel, flags)
            }
        }
        writeString(roomName)
        writeInt(targetSceneType)
        writeLong(scheduleId)
    }

    override fun describeContents() = 0

    class ExtendFunctionDetailInfoCreator : Parcelable.Creator<ExtendFunctionDetailInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ExtendFunctionDetailInfo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = readInt()
                    ArrayList<UserRoomInfo>(count).apply {
                        for (i in 0 until count) {
                            add(UserRoomInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                readString()!!,
                readInt(),
                readLong()
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<ExtendFunctionDetailInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendFunctionDetailInfo> = ExtendFunctionDetailInfoCreator()
    }
}
