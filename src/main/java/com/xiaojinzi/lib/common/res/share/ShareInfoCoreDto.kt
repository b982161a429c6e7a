package com.xiaojinzi.lib.common.res.share

import androidx.annotation.DrawableRes
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.xiaojinzi.support.bean.StringItemDto
import share.ShareType

/**
 * The content of a share: its kind, the link, title and description, and the thumbnail image.
 */
@Keep
@Parcelize
data class ShareInfoCoreDto(
    val shareType: ShareType,
    val link: String? = null,
    val title: StringItemDto? = null,
    val description: StringItemDto? = null,
    @DrawableRes val imageRsd: Int? = null,
) : Parcelable
