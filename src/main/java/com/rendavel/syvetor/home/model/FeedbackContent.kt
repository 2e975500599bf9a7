/*
 * Carries a feedback's overall text and its uploaded resource list, and flattens both into an
 * Android Parcel and back. writeToParcel and FeedbackContentCreator must use the same order: the
 * overall string, a 0/1 flag for whether the list is null, then the list size and each record as
 * UploadRecord writes it.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.rendavel.syvetor.homework.model.UploadRecord

/**
 * @Description 反馈内容
 */
data class FeedbackContent(
        var overall: String? = null,
        @SerializedName(value = "resource_list")
        var resourceList: List<UploadRecord>? = null
) :Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(overall)
        // The flag keeps a null list apart from an empty one: null writes only 0, while an empty
        // list writes 1 and then size 0, and is read back as an empty list.
        if(resourceList == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(resourceList!!.size)
            for(record in resourceList!!){
                record.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackContent> = FeedbackContentCreator()
    }

    class FeedbackContentCreator: Parcelable.Creator<FeedbackContent>{
        override fun createFromParcel(parcel: Parcel): FeedbackContent {
            var content = FeedbackContent()
            content.overall = parcel.readString()
            //resourceList
            if(parcel.readInt() != 0){
                val size = parcel.readInt()
                val list = ArrayList<UploadRecord>(size)
                for(index in 0 until size){
                    val record = UploadRecord.CREATOR.createFromParcel(parcel)
                    list.add(record)
                }
                content.resourceList = list
            }
            return content
        }

        override fun newArray(size: Int): Array<FeedbackContent?> {
            return arrayOfNulls(size)
        }
    }
}
