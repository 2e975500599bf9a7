/*
 * Holds one feedback message, with its submitter, scene, target, content and two long stamps, and
 * moves it through an Android Parcel. Gson fills it from JSON using the snake_case keys given by
 * SerializedName. writeToParcel writes the fields in a fixed order, and FeedbackInfoCreator reads
 * them back in that same order, so adding or moving a field means changing both.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @Description 反馈消息
 */
data class FeedbackInfo(
        var id: Long = 0,
        @SerializedName(value = "submitter_type")
        var submitterType: Int = 0,
        @SerializedName(value = "scene_type")
        var sceneType: Int = 0,
        var submitter:String = "",
        @SerializedName(value = "target_type")
        var targetType:String = "",
        @SerializedName(value = "target_id")
        var targetId:String = "",
        var content: FeedbackContent? = null,
        @SerializedName(value = "is_anonymous")
        var isAnonymous:Int = 0,
        var ct: Long = 0,
        var ut: Long = 0
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(submitterType)
        dest.writeInt(sceneType)
        dest.writeString(submitter)
        dest.writeString(targetType)
        dest.writeString(targetId)
        // A 0/1 flag goes before the nested content so the reader knows whether FeedbackContent's
        // own parcel data follows.
        if(content == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            content?.writeToParcel(dest, flags)
        }
        dest.writeInt(isAnonymous)
        dest.writeLong(ct)
        dest.writeLong(ut)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackInfo> = FeedbackInfoCreator()
    }

    class FeedbackInfoCreator: Parcelable.Creator<FeedbackInfo>{

        override fun createFromParcel(parcel: Parcel): FeedbackInfo {
            var id = parcel.readLong()
            var submitterType = parcel.readInt()
            var sceneType = parcel.readInt()
            var submitter = parcel.readString()
            var targetType = parcel.readString()
            var targetId = parcel.readString()
            //content
            var content: FeedbackContent? = null
            // Content is read here, between targetId and isAnonymous, to match its place in
            // writeToParcel; reading it anywhere else would shift every later value.
            if(parcel.readInt() != 0){
                content = FeedbackContent.CREATOR.createFromParcel(parcel)
            }
            var isAnonymous = parcel.readInt()
            var ct = parcel.readLong()
            var ut = parcel.readLong()
            // The non-null assertions rely on writeToParcel having written the three non-null
            // String fields.
            return FeedbackInfo(id, submitterType, sceneType, submitter!!, targetType!!, targetId!!, content, isAnonymous, ct, ut)
        }

        override fun newArray(size: Int): Array<FeedbackInfo?> {
            return arrayOfNulls(size)
        }
    }
}
