/*
 * Carries a chat room record with a token and the inviter and invitee stream ids, and lets Android
 * pass it through a Parcel. writeToParcel writes the eight fields in declaration order, and the
 * nested creator reads them back in that same order, so both must change together.
 */
package com.hh.emo.lib.res.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ChatRoomWithTokenDto(
        val id: String,
        val roomId: String,
        val token: String,
        val inviter: String?,
        val inviterStreamId: String?,
        val invitee: String?,
        val inviteeStreamId: String?,
        val state: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(roomId)
        out.writeString(token)
        out.writeString(inviter)
        out.writeString(inviterStreamId)
        out.writeString(invitee)
        out.writeString(inviteeStreamId)
        out.writeString(state)
    }

    /**
     * Android looks up the companion named CREATOR to rebuild the object, and each call here hands
     * off to a new nested creator.
     */
    companion object CREATOR : Parcelable.Creator<ChatRoomWithTokenDto> {
        override fun createFromParcel(parcel: Parcel): ChatRoomWithTokenDto {
            return ChatRoomWithTokenParcelCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<ChatRoomWithTokenDto?> {
            return ChatRoomWithTokenParcelCreator().newArray(size)
        }
    }

    class ChatRoomWithTokenParcelCreator : Parcelable.Creator<ChatRoomWithTokenDto> {
        override fun createFromParcel(parcel: Parcel): ChatRoomWithTokenDto {
            // The id, roomId, token and state fields are forced non-null with !!, so a Parcel that
            // carries null for any of them throws NullPointerException.
            return ChatRoomWithTokenDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChatRoomWithTokenDto?> {
            return arrayOfNulls(size)
        }
    }
}
