/*
 * Media entry with its type as a MediaType and optional dimensions as a structured object.
 */
package com.hh.emo.lib.res.main

import androidx.annotation.Keep
import notice.MediaType

@Keep
data class StateMediaResDto(
    // 资源链接
    val storage: String,
    val type: MediaType,
    // 参数
    val argument: StateMediaArgumentResDto? = null
)
