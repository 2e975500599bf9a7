/*
 * Holds the "ent" part of HomeWorkPicModel: an optional AiEssay, two optional lists of
 * UploadRecord that may contain null items, and an optional UploadTask, mapped by Gson from
 * snake_case JSON keys. writeToParcel puts a 0/1 presence int before each field and before each
 * list item, and each non-null list also gets its size right after its flag. The private
 * constructor reads the same sequence in the same field order, so adding or reordering a field
 * means changing both sides together.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HomeWorkPicModelEnt(
    @SerializedName("ai_essay")
    var aiEssay: AiEssay? = null,
    @SerializedName("upload_record")
    var uploadRecord: List<UploadRecord?>? = null,
    @SerializedName("upload_record_essay")
    var uploadRecordEssay: List<UploadRecord?>? = null,
    @SerializedName("upload_task")
    var uploadTask: UploadTask? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order is aiEssay, uploadRecord, uploadRecordEssay, uploadTask; the reading constructor
     * relies on exactly this order.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // aiEssay
        if( null == aiEssay ) {
            dest.writeInt( 0 );
        } else {
            dest.writeInt( 1 );
            aiEssay!!.writeToParcel( dest, flags );
        }

        // uploadRecord
        if( null == uploadRecord ) {
            dest.writeInt( 0 );
        } else {
            dest.writeInt( 1 );
            // The size follows the presence flag, so a list [a, null] is written as 1, 2, 1, a's
            // data, 0, while an empty list is only 1, 0.
            dest.writeInt( uploadRecord!!.size );
            for( item in uploadRecord!! ) {
                if( null == item ) {
                    dest.writeInt( 0 );
                } else {
                    dest.writeInt( 1 );
                    item!!.writeToParcel( dest, flags );
                }
            }
        }

        // uploadRecordEssay
        if( null == uploadRecordEssay ) {
            dest.writeInt( 0 );
        } else {
            dest.writeInt( 1 );
            dest.writeInt( uploadRecordEssay!!.size );
            for( item in uploadRecordEssay!! ) {
                if( null == item ) {
                    dest.writeInt( 0 );
                } else {
                    dest.writeInt( 1 );
                    item!!.writeToParcel( dest, flags );
                }
            }
        }

        // uploadTask
        if( null == uploadTask ) {
            dest.writeInt( 0 );
        } else {
            dest.writeInt( 1 );
            uploadTask!!.writeToParcel( dest, flags );
        }

    }

    /**
     * Starts from the all-null defaults and then overwrites each field from the parcel, consuming
     * ints and nested data in the order writeToParcel produced them.
     */
    private constructor(parcel: Parcel) : this() {
        // aiEssay
        aiEssay = if( 0 == parcel.readInt() ) {
            null;
        } else {
            AiEssay.CREATOR!!.createFromParcel( parcel )
        }

        // uploadRecord
        uploadRecord = if( 0 == parcel.readInt() ) {
            null;
        } else {
            var size = parcel.readInt();
            var objList: ArrayList<UploadRecord?> = ArrayList(size);
            // Null items are kept as nulls, so the rebuilt list has the same size and item
            // positions as the one that was written.
            for( i in 0 until size ) {
                var item = if( 0 == parcel.readInt() ) {
                    null;
                } else {
                    UploadRecord.CREATOR!!.createFromParcel( parcel )
                }
                objList.add( item );
            }
            objList;
        }

        // uploadRecordEssay
        uploadRecordEssay = if( 0 == parcel.readInt() ) {
            null;
        } else {
            var size = parcel.readInt();
            var objList: ArrayList<UploadRecord?> = ArrayList(size);
            for( i in 0 until size ) {
                var item = if( 0 == parcel.readInt() ) {
                    null;
                } else {
                    UploadRecord.CREATOR!!.createFromParcel( parcel )
                }
                objList.add( item );
            }
            objList;
        }

        // uploadTask
        uploadTask = if( 0 == parcel.readInt() ) {
            null;
        } else {
            UploadTask.CREATOR!!.createFromParcel( parcel )
        }

    }

    companion object CREATOR : Parcelable.Creator<HomeWorkPicModelEnt> {
        override fun createFromParcel(parcel: Parcel): HomeWorkPicModelEnt {
            return HomeWorkPicModelEnt(parcel);
        }

        override fun newArray(size: Int): Array<HomeWorkPicModelEnt?> {
            return arrayOfNulls(size);
        }

    }

}
