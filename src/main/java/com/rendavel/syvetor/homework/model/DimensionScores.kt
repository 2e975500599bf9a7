/*
 * Holds four per-dimension grading texts, filled by Gson from the JSON keys in SerializedName and
 * carried as a Parcelable nested inside AiEssay's parcel. Both parcel methods handle the four
 * strings in declaration order.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DimensionScores(
    @SerializedName("grammar")
    var grammar: String = "",
    @SerializedName("vocabulary_expression")
    var vocabularyExpression: String = "",
    @SerializedName("content_organization")
    var contentOrganization: String = "",
    @SerializedName("task_completion")
    var taskCompletion: String = "",
) : Parcelable {
    /**
     * The fields are declared non-null, which is why each read is forced with !!. A string that is
     * absent from the parcel would throw here instead of yielding null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(grammar)
        parcel.writeString(vocabularyExpression)
        parcel.writeString(contentOrganization)
        parcel.writeString(taskCompletion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<DimensionScores> {
                override fun createFromParcel(parcel: Parcel): DimensionScores {
                    return DimensionScores(parcel)
                }

                override fun newArray(size: Int): Array<DimensionScores?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
