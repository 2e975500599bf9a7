/*
 * Holds the links for a video, its cover image and its subtitle file, plus its length in seconds,
 * read from JSON by Gson using the snake_case keys in SerializedName. It also implements
 * Parcelable so it can be passed between Android components: writeToParcel writes six strings then
 * an int, and CREATOR reads them back in that same order.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Video(
    var url: String = "",
    var uri: String = "",

    @SerializedName("cover_url")
    var coverUrl: String = "",
    @SerializedName("cover_uri")
    var coverUri: String = "", 
 
    @SerializedName("srt_url")
    var srtUrl: String = "",
    @SerializedName("srt_uri")
    var srtUri: String = "",

    @SerializedName("duration_secs")
    var durationSec: Int = 0
) : Parcelable {

    /**
     * The write order here must match the constructor argument order in createFromParcel, or
     * fields come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(uri)
        dest.writeString(coverUrl)
        dest.writeString(coverUri)
        dest.writeString(srtUrl)
        dest.writeString(srtUri)
        dest.writeInt(durationSec)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel) = Video(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }
}
