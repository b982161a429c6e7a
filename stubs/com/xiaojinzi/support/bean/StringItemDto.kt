// Stand-in for the AndroidSupport library (bean), written from how the app's files call it.
package com.xiaojinzi.support.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A text that is either a string resource id or a literal string; [getString] turns it into text
 * with a Context (resources are read at that moment, so a language change is followed).
 */
data class StringItemDto(
    @StringRes val strRes: Int? = null,
    val str: String? = null,
) : Parcelable {

    fun getString(context: Context): String = when {
        strRes != null -> context.getString(strRes)
        else -> str ?: ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (strRes == null) 0 else 1)
        dest.writeInt(strRes ?: 0)
        dest.writeString(str)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringItemDto> = object : Parcelable.Creator<StringItemDto> {
            override fun createFromParcel(source: Parcel): StringItemDto {
                val hasRes = source.readInt() == 1
                val res = source.readInt()
                return StringItemDto(strRes = if (hasRes) res else null, str = source.readString())
            }

            override fun newArray(size: Int): Array<StringItemDto?> = arrayOfNulls(size)
        }
    }
}
