/*
 * Holds a list of homework items plus a total, and carries them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must use the same field order, and Android
 * calls CREATOR to rebuild the object.
 */
package com.rendavel.syvetor.homework.model

import android.os.Parcel
import android.os.Parcelable

data class AIHomeWorkHistory(
    val items: List<AiHomeWorkItem>? = emptyList(),
    val total: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Null marker, then size, then each item
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { AiHomeWorkItem.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = items
        if (items == null) {
            // A 0 marker on its own encodes null, so the reader skips the size and the items. An
            // empty list writes 1 and then a size of 0, and it comes back as an empty list, not
            // null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AIHomeWorkHistory> {
                override fun createFromParcel(parcel: Parcel): AIHomeWorkHistory {
                    return AIHomeWorkHistory(parcel)
                }

                override fun newArray(size: Int): Array<AIHomeWorkHistory?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
