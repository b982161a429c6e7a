/*
 * Holds one acknowledgement string as a custom chat message and writes it to an Android Parcel as
 * a single string. It has the same layout as EmoVideoCallAckMessageDto but is a separate type with
 * its own CREATOR.
 */
package com.hh.emo.lib.res.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EmoVideoCallAckResponseMessageDto(val ack: String) : EmoChatCustomMessageDto(), Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ack)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmoVideoCallAckResponseMessageDto> =
            object : Parcelable.Creator<EmoVideoCallAckResponseMessageDto> {
                // Rebuilds through the secondary constructor, which reads back the single string
                // that writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): EmoVideoCallAckResponseMessageDto =
                    EmoVideoCallAckResponseMessageDto(parcel)

                override fun newArray(size: Int): Array<EmoVideoCallAckResponseMessageDto?> = arrayOfNulls(size)
            }
    }
}
