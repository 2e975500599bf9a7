/*
 * Holds two rewrites of a text, which Gson fills from basic_version and advanced_version, and can
 * be passed as a Parcelable; writing and reading must keep the same field order.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RewriteSuggestions(
    @SerializedName("basic_version") var basicVersion: String = "",
    @SerializedName("advanced_version") var advancedVersion: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basicVersion)
        parcel.writeString(advancedVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewriteSuggestions> {
        /**
         * Reads the strings in the order writeToParcel wrote them, so swapping these calls would
         * swap the basic and advanced text.
         */
        override fun createFromParcel(parcel: Parcel): RewriteSuggestions {
            return RewriteSuggestions(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RewriteSuggestions?> {
            return arrayOfNulls(size)
        }
    }
}
