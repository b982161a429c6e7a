/*
 * Holds a user's profile, status, VIP and balance data, and turns it into an Android Parcel and
 * back. writeToParcel writes the fields in declaration order, and CREATOR reads them back in
 * exactly that order, so both sides must change together. Before each nullable non-string field it
 * writes an int presence flag. Nested VIP and balance objects are written inline by their own
 * writeToParcel and read by their creators. Helper getters derive gender, birthday and role flags
 * from the stored fields.
 */
package com.hh.emo.lib.res.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import feedback.Gender
import feedback.UserRole
import json.JsonName

@Keep
data class UserInfoResDto(
    val createdTime: Long?,
    val userId: String,
    val userIconUrl: String?,
    val userPhotoUrl: String?,
    val userSignature: String?,
    val userBirthday: Long,
    val userType: UserRole,
    val userName: String?,
    val userGender: Gender?,
    val state: String?,
    @JsonName("is_vip")
    val isVip: Boolean = false,
    val subscriber: Int,
    val level: Int,
    val fans: Int,
    val videoPrice: Float,
    val chargeRatio: Float?,
    val vipInfo: UserInfoVipResDto?,
    val isSubscribed: Boolean,
    val lastOnlineTime: Long?,
    val location: String?,
    val balance: BalanceResDto?,
) : Parcelable {

    companion object {
        /**
         * Parceled as four floats in declaration order, and createFromParcel reads them back by
         * position, so reordering the fields breaks round-tripping.
         */
        @Keep
        data class BalanceResDto(
            val total: Float,
            val givingValue: Float,
            val rechargeValue: Float,
            val withdrawalAbleValue: Float
        ): Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeFloat(total)
                dest.writeFloat(givingValue)
                dest.writeFloat(rechargeValue)
                dest.writeFloat(withdrawalAbleValue)
            }

            companion object CREATOR : Parcelable.Creator<BalanceResDto> {
                override fun createFromParcel(parcel: Parcel) = BalanceResDto(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )

                override fun newArray(size: Int): Array<BalanceResDto?> = arrayOfNulls(size)
            }
        }

        /**
         * These are the known values for state, but state is a plain nullable String, so other
         * values can still arrive.
         */
        const val STATE_OFFLINE = "offline"
        const val STATE_ONLINE = "online"
        const val STATE_NO_DISTURB = "no_disturb"
        const val STATE_CHATTING = "chatting"

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoResDto> = object : Parcelable.Creator<UserInfoResDto> {
            // Each read mirrors a write in writeToParcel, and a flag int of 0 means null with no
            // value following. userId and the role name are cast to non-null String, so a null
            // there throws. UserRole.valueOf and Gender.valueOf throw on an unknown name.
            override fun createFromParcel(parcel: Parcel) = UserInfoResDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString() as String,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                UserRole.valueOf(parcel.readString() as String),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString() as String),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else UserInfoVipResDto.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Companion.BalanceResDto.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<UserInfoResDto?> = arrayOfNulls(size)
        }
    }

    /**
     * True only for Male or Female, and null or any other Gender gives false.
     */
    val isSetGender: Boolean get() = listOf(Gender.Male, Gender.Female).contains(userGender)

    // userBirthday is stored in seconds
    val userBirthdayForMillisecond: Long get() = userBirthday * 1000

    /**
     * Reports only the flag, while isRealVip also checks the nested VIP state.
     */
    fun isPurchasedVip(): Boolean{
        return isVip
    }

    fun isRealVip(): Boolean{
        // Needs both the flag and an "active" vipInfo state, so isVip true with vipInfo null gives
        // false.
        return isVip && vipInfo?.state == "active"
    }

    fun isStreamer(): Boolean{
        return userType == UserRole.Anchor
    }

    fun isUser(): Boolean{
        return userType == UserRole.User
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag: 0 alone for null, or 1 followed by the value, which CREATOR's readInt()
        // == 0 check depends on.
        if (createdTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdTime)
        }
        dest.writeString(userId)
        dest.writeString(userIconUrl)
        dest.writeString(userPhotoUrl)
        dest.writeString(userSignature)
        dest.writeLong(userBirthday)
        // Enums are written by constant name so valueOf can restore them, which means renaming a
        // constant changes what is written.
        dest.writeString(userType.name)
        dest.writeString(userName)
        if (userGender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(userGender.name)
        }
        dest.writeString(state)
        // Booleans travel as ints 1 or 0 and are read back as != 0.
        dest.writeInt(if (isVip) 1 else 0)
        dest.writeInt(subscriber)
        dest.writeInt(level)
        dest.writeInt(fans)
        dest.writeFloat(videoPrice)
        if (chargeRatio == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(chargeRatio)
        }
        if (vipInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes into the same Parcel right after its flag, so its layout
            // sits inside this one.
            vipInfo.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSubscribed) 1 else 0)
        if (lastOnlineTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(lastOnlineTime)
        }
        dest.writeString(location)
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            balance.writeToParcel(dest, flags)
        }
    }
}
