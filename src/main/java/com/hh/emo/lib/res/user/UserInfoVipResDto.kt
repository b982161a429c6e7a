/*
 * Holds a VIP state string and expiry string and makes them Parcelable, so instances can be
 * written to a Parcel and rebuilt from one; writeToParcel and CREATOR depend on the same field
 * order.
 */
package com.hh.emo.lib.res.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserInfoVipResDto(
    val state: String,
    val expiredAt: String
) : Parcelable {
    companion object {
        const val STATE_ACTIVE = "active"
        const val STATE_EXPIRED = "expired"

        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoVipResDto> = object : Parcelable.Creator<UserInfoVipResDto> {
            override fun createFromParcel(parcel: Parcel): UserInfoVipResDto {
                // Reads state then expiredAt, matching the write order; a null string in the
                // parcel throws NullPointerException here.
                return UserInfoVipResDto(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserInfoVipResDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeString(expiredAt)
    }
}
