/*
 * Pairs two strings, uri and url, both defaulting to empty; with no SerializedName, Gson matches
 * them to JSON keys by field name.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
    var uri: String = "",
    var url: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(uri)
            writeString(url)
        }
    }

    /**
     * Reads uri then url, the same order writeToParcel wrote them in.
     */
    private constructor(parcel: Parcel) : this("", "") {
        uri = parcel.readString()!!
        url = parcel.readString()!!
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel);
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }

}
