/*
 * Describes one media item by a storage string, a type string and its size.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class PostStateMediaReq(
    val storage: String,
    val type: String,
    val argument: PostStateMediaArgumentReq
)
