package com.xiaojinzi.lib.common.res.share

import androidx.annotation.Keep

/**
 * What to share ([core]) and where to ([platform], the share service's name, e.g. "wxChat").
 */
@Keep
data class PlatformShareInfoDto(
    val platform: String,
    val core: ShareInfoCoreDto,
)
