/*
 * Carries a text greeting between Android components by writing its three fields to a Parcel and
 * reading them back in the same fixed order.
 */
package com.hh.emo.lib.res.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SayHelloTextDto(
    val id: String,
    val state: String?,
    val content: String
) : Parcelable {

    companion object {
        /**
         * Named values for the state field, which itself is a free nullable string.
         */
        const val STATE_WAIT_AUDIT = "wait_audit"
        const val STATE_SUCCEED = "succeed"
        const val STATE_REFUSED = "refused"
        const val STATE_ALL = "all"

        @JvmField
        val CREATOR: Parcelable.Creator<SayHelloTextDto> = object : Parcelable.Creator<SayHelloTextDto> {
            override fun createFromParcel(parcel: Parcel): SayHelloTextDto {
                // Reads in the same order writeToParcel writes; a null id or content throws
                // NullPointerException, while state may be null.
                return SayHelloTextDto(parcel.readString()!!, parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SayHelloTextDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(state)
        out.writeString(content)
    }
}
