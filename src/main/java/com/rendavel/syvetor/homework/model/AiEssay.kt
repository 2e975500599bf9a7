/*
 * Models an AI essay grading result that Gson fills from the JSON keys named in SerializedName and
 * that travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor walk the fields in the same order: essay text, score, three nested objects each
 * behind a 0/1 presence marker, the sample list, then the encouragement.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AiEssay(
    @SerializedName("original_essay")
    var originalEssay: String = "",
    @SerializedName("total_score")
    var totalScore: Int = 0,
    @SerializedName("dimension_scores")
    var dimensionScores: DimensionScores? = null,
    @SerializedName("score_reason")
    var scoreReason: ScoreReason? = null,
    @SerializedName("rewrite_suggestions")
    var rewriteSuggestions: RewriteSuggestions? = null,
    @SerializedName("sample_essays")
    var sampleEssays: List<String>? = null,
    @SerializedName("encouragement")
    var encouragement: String = "",
) : Parcelable {
    /**
     * Each nested object is read only after a nonzero marker, matching writeToParcel. The
     * readString results are forced non-null, so a parcel holding a null string in those slots
     * would throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else DimensionScores.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ScoreReason.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else RewriteSuggestions.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalEssay)
        parcel.writeInt(totalScore)
        if (dimensionScores == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The ?. is needed because a mutable property is not smart-cast after the null check.
            // The marker 1 is already written, so this branch must write the object for the reader
            // to stay aligned.
            dimensionScores?.writeToParcel(parcel, flags)
        }
        if (scoreReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scoreReason?.writeToParcel(parcel, flags)
        }
        if (rewriteSuggestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rewriteSuggestions?.writeToParcel(parcel, flags)
        }
        // A null list is written as a length of -1, which createStringArrayList reads back as
        // null, so this field needs no separate presence marker.
        parcel.writeStringList(sampleEssays)
        parcel.writeString(encouragement)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AiEssay> {
                override fun createFromParcel(parcel: Parcel): AiEssay {
                    return AiEssay(parcel)
                }

                override fun newArray(size: Int): Array<AiEssay?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
