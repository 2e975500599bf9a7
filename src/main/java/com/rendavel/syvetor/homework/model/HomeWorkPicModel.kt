/*
 * Wraps two optional parts, read by Gson from the JSON keys "ent" and "ext", and parcels them by
 * writing an int flag before each one: 0 for null, or 1 followed by the part's own parceled data.
 * The private constructor reads the same flags in the same order, so writeToParcel and the
 * constructor must change together.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeWorkPicModel(
    @SerializedName("ent")
    var homeWorkPicModelEnt: HomeWorkPicModelEnt? = null,
    @SerializedName("ext")
    var homeWorkPicModelExt: HomeWorkPicModelExt? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        val entity: HomeWorkPicModelEnt? = homeWorkPicModelEnt
        // With both parts null the parcel holds only the ints 0 and 0.
        if( null == entity ) {
            dest.writeInt( 0 );
        } else {
            dest.writeInt( 1 );
            entity?.writeToParcel( dest, flags );
        }

        val ext: HomeWorkPicModelExt? = homeWorkPicModelExt
        if( null == ext ) {
            dest.writeInt( 0 );
        } else {
            dest.writeInt( 1 );
            ext?.writeToParcel( dest, flags );
        }

    }

    private constructor(parcel: Parcel) : this( null, null ) {
        // Each flag must be read before its part, and ent before ext, to match writeToParcel.
        homeWorkPicModelEnt = if( 0 == parcel.readInt() ) null else HomeWorkPicModelEnt.CREATOR.createFromParcel(parcel)
        homeWorkPicModelExt = if( 0 == parcel.readInt() ) null else HomeWorkPicModelExt.CREATOR.createFromParcel(parcel)

    }

    companion object CREATOR: Parcelable.Creator<HomeWorkPicModel> {
        override fun createFromParcel(parcel: Parcel): HomeWorkPicModel {
            return HomeWorkPicModel(parcel);
        }

        override fun newArray(size: Int): Array<HomeWorkPicModel?> {
            return arrayOfNulls(size);
        }

    }

}
