/*
 * Holds one homework history entry, read from JSON by Gson and passed between components as a
 * Parcelable. The parcel layout is two longs followed by two ints. The constructor must read them
 * in that order, because a Parcel carries no field names.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AiHomeWorkItem(
    @SerializedName("user_exam_paper_id")
    val userExamPaperId: Long = 0,
    val ct : Long = 0,
    @SerializedName("analysis_status")
    val analysisStatus: Int = 0,
    @SerializedName("total_score")
    val totalScore: Int = 0,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * The write order is the wire format. Swapping two writes of the same type, such as the two
     * longs, would silently swap their values on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userExamPaperId)
        parcel.writeLong(ct)
        parcel.writeInt(analysisStatus)
        parcel.writeInt(totalScore)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AiHomeWorkItem> {
                override fun createFromParcel(parcel: Parcel): AiHomeWorkItem {
                    return AiHomeWorkItem(parcel)
                }

                override fun newArray(size: Int): Array<AiHomeWorkItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
