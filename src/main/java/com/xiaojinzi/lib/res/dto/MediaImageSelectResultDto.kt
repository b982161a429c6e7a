/*
 * Picked image with its uri, name and size, and Parcelable by hand. Fields are written and read in
 * one fixed order. The uid from the sealed base is not written, so each unparcelled copy gets a
 * fresh uid. Data class equality compares only these four fields, so copies that differ only by
 * uid are equal.
 */
package com.xiaojinzi.lib.res.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MediaImageSelectResultDto(
    override val uri: Uri,
    override val name: String,
    override val width: Int,
    override val height: Int,
) : VideoOrImageSelectResultDto(uri = uri, name = name, width = width, height = height), Parcelable {
    override fun describeContents(): Int = 0
    /**
     * This order must match createFromParcel, e.g. a 1080 by 1920 image goes out as uri, name,
     * 1080, 1920.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<MediaImageSelectResultDto> {
        override fun createFromParcel(parcel: Parcel): MediaImageSelectResultDto {
            // The class's own loader is passed so the Uri can be found when it is read back.
            return MediaImageSelectResultDto(
                parcel.readParcelable<Uri>(MediaImageSelectResultDto::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MediaImageSelectResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
