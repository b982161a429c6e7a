/*
 * Describes a gift message as a subtype of the sealed custom message type, holding the sender
 * nickname, gift name, image, effect type and effect URL, and can be written to and read from a
 * Parcel. The fields are written and read in the same order, with effectType stored as an int
 * between the strings.
 */
package com.hh.emo.lib.res.chat

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * emo 礼物消息
 */
@Keep
data class EmoGiftMessageDto(
        val nickName: String?,
        val giftName: String?,
        val imageUrl: String?,
        val effectType: Int,
        val effectUrl: String?
) : EmoChatCustomMessageDto(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nickName)
        out.writeString(giftName)
        out.writeString(imageUrl)
        out.writeInt(effectType)
        out.writeString(effectUrl)
    }

    companion object {
        const val TYPE_SVGA = 1 // svga 动图
        const val TYPE_LOTTIE = 2 // lottie 动图

        @JvmField
        val CREATOR: Parcelable.Creator<EmoGiftMessageDto> = EmoGiftMessageParcelCreator()
    }

    class EmoGiftMessageParcelCreator : Parcelable.Creator<EmoGiftMessageDto> {

        override fun createFromParcel(parcel: Parcel): EmoGiftMessageDto {
            return EmoGiftMessageDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmoGiftMessageDto?> {
            return arrayOfNulls(size)
        }
    }
}
