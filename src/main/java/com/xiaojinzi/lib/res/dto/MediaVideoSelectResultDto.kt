/*
 * Picked video with uri, name, size and duration, Parcelable by hand. It shares the image layout
 * and adds duration as a trailing long. The uid is not parcelled, so a rebuilt copy gets a new
 * one, and data class equality ignores the uid.
 */
package com.xiaojinzi.lib.res.dto

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MediaVideoSelectResultDto(
    override val uri: Uri,
    override val name: String,
    override val width: Int,
    override val height: Int,
    val duration: Long,
) : VideoOrImageSelectResultDto(uri = uri, name = name, width = width, height = height), Parcelable {

    override fun describeContents(): Int = 0
    /**
     * The write order must mirror the reads: uri, name, width, height, then duration.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(duration)
    }

    companion object CREATOR : Parcelable.Creator<MediaVideoSelectResultDto> {
        override fun createFromParcel(parcel: Parcel): MediaVideoSelectResultDto {
            // Reads follow the write order exactly, and the !! throws if the uri or name came back
            // null.
            return MediaVideoSelectResultDto(
                parcel.readParcelable<Uri>(MediaVideoSelectResultDto::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MediaVideoSelectResultDto?> {
            return arrayOfNulls(size)
        }
    }
}
