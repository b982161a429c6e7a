/*
 * Describes one video call event between an inviter and an invitee in a chat, as a parcelable
 * custom chat message. The type field carries one of the companion's TYPE_ codes, and the Parcel
 * layout is an int, then three strings, then a long.
 */
package com.hh.emo.lib.res.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EmoVideoCallMessageDto(
    val type: Int,
    val invitee: String,
    val inviter: String,
    val chatId: String,
    val time: Long = 0L
) : EmoChatCustomMessageDto(), Parcelable {
    /**
     * Reads in the exact order that writeToParcel writes: type, invitee, inviter, chatId, time.
     * Because all three ids are strings, swapping any two of them on one side would silently
     * exchange their values instead of failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(invitee)
        out.writeString(inviter)
        out.writeString(chatId)
        out.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TYPE_INVITE = 1
        const val TYPE_CANCEL = 2
        const val TYPE_ACCEPT = 3
        const val TYPE_REFUSE = 4
        const val TYPE_BUSY = 5
        const val TYPE_HANG_UP = 6

        @JvmField
        val CREATOR: Parcelable.Creator<EmoVideoCallMessageDto> = object : Parcelable.Creator<EmoVideoCallMessageDto> {
            override fun createFromParcel(parcel: Parcel): EmoVideoCallMessageDto = EmoVideoCallMessageDto(parcel)

            override fun newArray(size: Int): Array<EmoVideoCallMessageDto?> = arrayOfNulls(size)
        }
    }
}
