/*
 * Parcelable class record with an id and a level, written and read by hand in a fixed order.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassInfo(
    @SerializedName("class_id")
    var classId: Long = 0L, //班级id
    var level: Int = 0, //等级
    ) : Parcelable {
    /**
     * Writes classId then level, so createFromParcel must read a Long and then an Int in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(classId)
        writeInt(level)
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents() = 0

    class ClassInfoCreator : Parcelable.Creator<ClassInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ClassInfo(
                readLong(),
                readInt()
            )
        }

        override fun newArray(size: Int) =
            arrayOfNulls<ClassInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassInfo> = ClassInfoCreator()
    }
}
