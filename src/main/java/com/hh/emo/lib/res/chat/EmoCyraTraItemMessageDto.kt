/*
 * Carries an integer type code and a CyraTraListItemRes item as a custom chat message that can
 * pass through an Android Parcel. A Parcel stores no field names, so the Parcel constructor must
 * read the fields in the same order that writeToParcel writes them: type first, then content.
 */
package com.hh.emo.lib.res.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.hh.emo.lib.res.user.CyraTraListItemRes

@Keep
data class EmoCyraTraItemMessageDto(
    val type: Int,
    val content: CyraTraListItemRes
) :
    EmoChatCustomMessageDto(), Parcelable {
    /**
     * Reads the leading int, then passes the same parcel to the content's CREATOR, which must read
     * exactly what content.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), CyraTraListItemRes.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        content.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_ADD = 1
        const val TYPE_REMOVE = 2
        const val TYPE_ACK = 10

        @JvmField
        val CREATOR: Parcelable.Creator<EmoCyraTraItemMessageDto> = object : Parcelable.Creator<EmoCyraTraItemMessageDto> {
            override fun createFromParcel(parcel: Parcel): EmoCyraTraItemMessageDto = EmoCyraTraItemMessageDto(parcel)

            override fun newArray(size: Int): Array<EmoCyraTraItemMessageDto?> = arrayOfNulls(size)
        }
    }
}
