/*
 * Video entry for media preview that can cross a Parcel; only the url string is written, and it is
 * read back to rebuild the entry.
 */
package com.xiaojinzi.lib.res.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import preview.MediaPreviewBase

@Keep
data class VideoPreviewDto(
    override val url: String
) : MediaPreviewBase(url = url), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    /**
     * The companion is named CREATOR so Parcelable lookup finds it as the class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<VideoPreviewDto> {
        override fun createFromParcel(parcel: Parcel): VideoPreviewDto {
            // The !! throws if the parcel held a null string at this position.
            return VideoPreviewDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoPreviewDto?> {
            return arrayOfNulls(size)
        }
    }
}
