/*
 * Holds only a nullable times count, without the nested card that VideoCardInfoRes has.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class VideoCardInfoResDto (
    val times : Int?,
)
