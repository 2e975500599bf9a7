/*
 * Holds a scoring explanation made of an overall text, a nullable list of HighlightSentence items
 * and a nullable list of tips, which Gson fills from the JSON keys and which can be passed as a
 * Parcelable. writeToParcel lays the fields out in a fixed order, and createFromParcel reads them
 * back in that same order. Each highlighted sentence is written and read by HighlightSentence's
 * own parcel methods.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ScoreReason(
    @SerializedName("total_recomment") var totalRecomment: String = "",
    @SerializedName("highlight_sentences") var highlightSentences: List<HighlightSentence>? = null,
    @SerializedName("improvement_tips") var improvementTips: List<String>? = null ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalRecomment)
        /** nullable列表先写入是否为null的标记(0/1)，再写入长度和各元素 */
        val sentences = highlightSentences
        if (sentences == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sentences.size)
            for (sentence in sentences) {
                sentence.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(improvementTips)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreReason> {
        override fun createFromParcel(parcel: Parcel): ScoreReason {
            val totalRecomment = parcel.readString()!!
            // A 0 flag gives back null rather than an empty list. An empty list writes 1 and then
            // size 0, and it comes back as an empty ArrayList.
            val highlightSentences = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<HighlightSentence>(size)
                for (i in 0 until size) {
                    list.add(HighlightSentence.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return ScoreReason(
                totalRecomment,
                highlightSentences,
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ScoreReason?> {
            return arrayOfNulls(size)
        }
    }

}
