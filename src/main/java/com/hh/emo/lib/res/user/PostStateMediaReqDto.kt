/*
 * Differs from PostStateMediaReq by typing the media type as MediaType, not a string.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep
import feedback.MediaType

@Keep
data class PostStateMediaReqDto(
    val storage: String,
    val type: MediaType,
    val argument: PostStateMediaArgumentReqDto
)
