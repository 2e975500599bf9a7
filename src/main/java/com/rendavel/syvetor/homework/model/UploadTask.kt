/*
 * Models an upload task with a title, a description, an optional media resource, an optional list
 * of records to show after upload, and optional lists of allowed upload types and task types. Gson
 * fills these fields from the snake_case JSON keys. writeToParcel and createFromParcel handle the
 * fields in the same order. Each UploadRecord is written and read by UploadRecord's own parcel
 * code, with a presence flag before it.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UploadTask(
    var title: String = "",
    var description: String = "",
    @SerializedName("media_resource") var mediaResource: UploadRecord? = null,
    @SerializedName("after_upload_display") var afterUploadDisplay: List<UploadRecord?>? = null,
    @SerializedName("upload_type_limit") var uploadTypeLimit: List<String>? = null,
    @SerializedName("task_type") var taskType: List<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)

        /** nullable属性先写入是否为null的标记(0/1)，再进行序列化 */
        if (mediaResource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mediaResource?.writeToParcel(parcel, flags)
        }

        // This list has flags at two levels: one for the list itself, then one for each element,
        // because an element may also be null.
        if (afterUploadDisplay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val list = afterUploadDisplay
            // The size is written whenever the list exists, even when it is empty. The reader's
            // loop then runs zero times instead of reading the next field as list data.
            parcel.writeInt(list?.size ?: 0)
            if (!list.isNullOrEmpty()) {
                for (item in list) {
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        parcel.writeStringList(uploadTypeLimit)
        parcel.writeStringList(taskType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadTask> {
        override fun createFromParcel(parcel: Parcel): UploadTask {
            val title = parcel.readString()!!
            val description = parcel.readString()!!
            val mediaResource = if(parcel.readInt() == 0) null else UploadRecord.CREATOR.createFromParcel(parcel)
            val afterUploadDisplay = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<UploadRecord?>(size)
                for (i in 0 until size) {
                    // For example, the list [record, null] is written as 1, 2, 1, the record's
                    // data, 0. It is rebuilt here as two entries, with the second one null.
                    list.add(if (parcel.readInt() == 0) null else UploadRecord.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return UploadTask(
                title,
                description,
                mediaResource,
                afterUploadDisplay,
                parcel.createStringArrayList(),
                parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<UploadTask?> {
            return arrayOfNulls(size)
        }
    }
}
