/*
 * Wraps one acknowledgement string as a custom chat message that goes into an Android Parcel as a
 * single string entry.
 */
package com.hh.emo.lib.res.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EmoVideoCallAckMessageDto(val ack: String) : EmoChatCustomMessageDto(), Parcelable {
    /**
     * The !! turns a null read into a NullPointerException; writeToParcel only ever writes the
     * non-null ack, so parcels it produced read back without one.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ack)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmoVideoCallAckMessageDto> = object : Parcelable.Creator<EmoVideoCallAckMessageDto> {
            override fun createFromParcel(parcel: Parcel): EmoVideoCallAckMessageDto = EmoVideoCallAckMessageDto(parcel)

            override fun newArray(size: Int): Array<EmoVideoCallAckMessageDto?> = arrayOfNulls(size)
        }
    }
}
