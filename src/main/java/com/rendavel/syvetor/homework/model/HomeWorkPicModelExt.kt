/*
 * Carries one int, maxAiEssay, read by Gson from the JSON key "max_ai_essay" and defaulting to 0;
 * parceling writes and reads only that int, with no presence flag.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeWorkPicModelExt(
    @SerializedName("max_ai_essay")
    var maxAiEssay: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt( maxAiEssay );
    }

    /**
     * Begins from the default 0, then replaces it with the single int written by writeToParcel.
     */
    private constructor( parcel: Parcel ) : this ( 0 ) {
        maxAiEssay = parcel.readInt();
    }

    companion object CREATOR: Parcelable.Creator<HomeWorkPicModelExt> {
        override fun createFromParcel(parcel: Parcel): HomeWorkPicModelExt {
            return HomeWorkPicModelExt(parcel);
        }

        override fun newArray(size: Int): Array<HomeWorkPicModelExt?> {
            return arrayOfNulls(size);
        }

    }

}
