/*
 * Same width and height pair as PostStateMediaArgumentReq, nested inside PostStateMediaReqDto.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class PostStateMediaArgumentReqDto(
    val width: Int,
    val height: Int
)
