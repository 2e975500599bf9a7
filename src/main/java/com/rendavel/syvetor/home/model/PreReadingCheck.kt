/*
 * Wraps an optional ClassInfo parsed from the "class_info" key and parcels it as a 0/1 presence
 * flag. The flag is followed by the ClassInfo's own data when it is 1.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreReadingCheck(
        @SerializedName("class_info")
        var classInfo: ClassInfo? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (classInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            classInfo!!.writeToParcel(dest, flags)
        }
    }

    class PreReadingCheckCreator : Parcelable.Creator<PreReadingCheck> {
        override fun createFromParcel(parcel: Parcel): PreReadingCheck {

            // The flag is read first. Zero gives a null classInfo, and otherwise ClassInfo.CREATOR
            // consumes what writeToParcel wrote.
            return PreReadingCheck(if (parcel.readInt() == 0) null else ClassInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PreReadingCheck?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreReadingCheck> = PreReadingCheckCreator()
    }
}
