package com.xiaojinzi.lib.common.res.share

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * What the share page offers to share ([core]); handed to the page as its "shareInfo" value.
 */
@Keep
@Parcelize
data class ViewShareInfoDto(
    val core: ShareInfoCoreDto,
) : Parcelable
