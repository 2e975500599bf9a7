/*
 * Parcelable record with a nullable room name, scene type and schedule id. Parcel's writeString
 * and readString carry a null string directly. Each nullable number is prefixed by a presence int,
 * so null and a real 0 stay distinct after a round trip.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable

data class ExtendFunctionInfo(
    var roomName: String? = "",
    var targetSceneType: Int? = 0,
    var scheduleId: Long? = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(roomName)
        // Writes 0 for null, or 1 followed by the value. For example, targetSceneType 3 writes 1
        // then 3, while null writes only 0.
        if (targetSceneType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(targetSceneType!!)
        }
        if (scheduleId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(scheduleId!!)
        }
    }

    override fun describeContents() = 0

    class ExtendFunctionInfoCreator : Parcelable.Creator<ExtendFunctionInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ExtendFunctionInfo(
                readString(),
                if (parcel.readInt() == 0) null else readInt(),
                if (parcel.readInt() == 0) null else readLong()
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<ExtendFunctionInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendFunctionInfo> = ExtendFunctionInfoCreator()
    }
}
