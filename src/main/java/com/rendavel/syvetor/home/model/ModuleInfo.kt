/*
 * Holds one module record, filled by Gson from snake_case JSON keys and sent between Android
 * components as a Parcelable. writeToParcel writes every field in declaration order, and
 * ModuleInfoCreator reads them back in exactly that order, so the two sequences must change
 * together. Each nullable list is written as a presence flag, then a size, then its elements.
 * Elements are serialized by TaskInfo and FeedbackInfo themselves and rebuilt through their
 * CREATOR objects.
 */
package com.rendavel.syvetor.home.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModuleInfo(
    var id: Long = 0,
    var uid: Long = 0,
    /** 课堂 ID */
    @SerializedName("room_id")
    var roomId: Long = 0,
    /** 讲次 ID */
    @SerializedName("lecture_id")
    var lectureId: Long = 0,
    @SerializedName("scene_type")
    var sceneType: Int = 0,
    @SerializedName("module_type")
    var moduleType: Int = 0,
    @SerializedName("module_template_id")
    var moduleTemplateId: Long = 0,
    @SerializedName("module_name")
    var moduleName: String = "",
    var conf: String = "",
    var sort: Int = 0,
    @SerializedName("study_status")
    var studyStatus: Int = 0,
    @SerializedName("locked_status")
    var lockedStatus: Int = 0,
    var ct: Long = 0,
    var ut: Long = 0,
    @SerializedName("task_infos")
    var taskInfos: List<TaskInfo>? = null,
    @SerializedName("feedback_infos")
    var feedbackInfos: List<FeedbackInfo>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(uid)
        dest.writeLong(roomId)
        dest.writeLong(lectureId)
        dest.writeInt(sceneType)
        dest.writeInt(moduleType)
        dest.writeLong(moduleTemplateId)
        dest.writeString(moduleName)
        dest.writeString(conf)
        dest.writeInt(sort)
        dest.writeInt(studyStatus)
        dest.writeInt(lockedStatus)
        dest.writeLong(ct)
        dest.writeLong(ut)
        // A flag of 0 marks null, so null and empty lists survive the round trip separately. For
        // example, an empty list writes 1 then 0, and it is read back as an empty list, not null.
        if (taskInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taskInfos!!.size)
            // Each element writes its fields inline. The reader must call TaskInfo.CREATOR exactly
            // size times to stay aligned with the following data.
            for (info in taskInfos!!) {
                info.writeToParcel(dest, flags)
            }
        }
        // Written after taskInfos with the same flag and size scheme, because createFromParcel
        // reads the two lists in this order.
        if (feedbackInfos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(feedbackInfos!!.size)
            for (info in feedbackInfos!!) {
                info.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Rebuilds a ModuleInfo by reading the parcel in the same sequence writeToParcel used. Any
     * read out of order shifts every later value.
     */
    class ModuleInfoCreator : Parcelable.Creator<ModuleInfo> {
        override fun createFromParcel(parcel: Parcel): ModuleInfo {
            val id = parcel.readLong()
            val uid = parcel.readLong()
            val roomId = parcel.readLong()
            val lectureId = parcel.readLong()
            val sceneType = parcel.readInt()
            val moduleType = parcel.readInt()
            val moduleTemplateId = parcel.readLong()
            // readString returns a nullable value. The non-null assertion holds because moduleName
            // and conf are non-null Strings, so the writer always stores a real string here.
            val moduleName = parcel.readString()!!
            val conf = parcel.readString()!!
            val sort = parcel.readInt()
            val studyStatus = parcel.readInt()
            val lockedStatus = parcel.readInt()
            val ct = parcel.readLong()
            val ut = parcel.readLong()

            var taskInfos: ArrayList<TaskInfo>? = null
            // Any nonzero flag means the list was present, and the next int is its element count.
            if (parcel.readInt() != 0) {
                taskInfos = ArrayList()
                val taskInfoSize = parcel.readInt()
                for (i in 0 until taskInfoSize) {
                    taskInfos.add(TaskInfo.CREATOR.createFromParcel(parcel))
                }
            }
            var feedbackInfos: ArrayList<FeedbackInfo>? = null
            if (parcel.readInt() != 0) {
                feedbackInfos = ArrayList()
                val feedbackInfoSize = parcel.readInt()
                for (i in 0 until feedbackInfoSize) {
                    feedbackInfos.add(FeedbackInfo.CREATOR.createFromParcel(parcel))
                }
            }

            // Arguments are passed positionally, so their order must match the constructor's
            // parameter order.
            return ModuleInfo(
                id,
                uid,
                roomId,
                lectureId,
                sceneType,
                moduleType,
                moduleTemplateId,
                moduleName,
                conf,
                sort,
                studyStatus,
                lockedStatus,
                ct,
                ut,
                taskInfos,
                feedbackInfos
            )
        }

        override fun newArray(size: Int): Array<ModuleInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModuleInfo> = ModuleInfoCreator()
    }
}
