/*
 * Describes one uploaded item as a type string with an optional Image and an optional Video, and
 * can be passed as a Parcelable. A 0/1 flag goes before each optional part, so the reader knows
 * whether to call that part's CREATOR.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

data class UploadRecord(
    var type: String = "",
    var image: Image? = null,
    var video: Video? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        /** nullable属性先写入是否为null的标记(0/1)，再进行序列化 */
        if(image == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            image?.writeToParcel(parcel, flags)
        }

        if(video == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            video?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadRecord> {
        override fun createFromParcel(parcel: Parcel): UploadRecord {
            return UploadRecord(
                parcel.readString()!!,
                if(parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else Video.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<UploadRecord?> {
            return arrayOfNulls(size)
        }
    }
}
