/*
 * Holds a sentence with its comment, filled by Gson from the JSON keys "sentence" and "comment"
 * and flattened into a Parcel as two strings.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HighlightSentence(
    @SerializedName("sentence")
    var sentence: String = "",
    @SerializedName("comment")
    var comment: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(sentence)
            writeString(comment)
        }
    }

    companion object CREATOR : Parcelable.Creator<HighlightSentence> {
        override fun createFromParcel(parcel: Parcel): HighlightSentence {
            // Reads the strings in the order writeToParcel wrote them, sentence first; swapping
            // the two reads would silently exchange the fields.
            return HighlightSentence(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HighlightSentence?> {
            return arrayOfNulls(size)
        }
    }

}
