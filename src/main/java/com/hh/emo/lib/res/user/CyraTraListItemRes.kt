/*
 * Carries a list item's id and its User through Android Parcels by hand. writeToParcel writes the
 * id and then hands the same Parcel to User, which writes its fields in a fixed sequence with a
 * 0/1 flag ahead of the nullable birthday. Both creators read that sequence back in the same
 * order, so a change to any write must be matched by the read at the same position.
 */
package com.hh.emo.lib.res.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kd.b_2

@Keep
data class CyraTraListItemRes(
    val id: String,
    val user: User,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Write order must match CyraTraListItemCreator's reads: id first, then the User fields
     * inline.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // The User fields follow the id with no length or marker, so the outer creator must call
        // User.CREATOR right after reading the id.
        user.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CyraTraListItemRes> = CyraTraListItemCreator()
    }

    class CyraTraListItemCreator : Parcelable.Creator<CyraTraListItemRes> {
        override fun createFromParcel(parcel: Parcel): CyraTraListItemRes {
            // readString()!! throws if the id came back null, and User is then read from the next
            // position in the Parcel.
            return CyraTraListItemRes(
                parcel.readString()!!,
                User.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CyraTraListItemRes?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class User(
        @b_2("uuid") val userId: String,
        val nickname: String?,
        val avatar: String?,
        val birthday: Long?,
        val location: String?,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(nickname)
            out.writeString(avatar)
            // A flag of 0 stands for null and nothing follows it; for example, birthday 5L writes
            // 1 and then 5L.
            if (birthday == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(birthday)
            }
            out.writeString(location)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<User> = UserCreator()
        }

        class UserCreator : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                // The reads follow the write order, and the flag read decides whether a long comes
                // next.
                return User(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
