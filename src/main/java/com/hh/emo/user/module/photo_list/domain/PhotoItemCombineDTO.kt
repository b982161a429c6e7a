/*
 * Pairs a user image with whether it is selected; @Keep shields it from code shrinking.
 */
package com.hh.emo.user.module.photo_list.domain

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserImagesDto

@Keep
data class PhotoItemCombineDTO(
    val core: UserImagesDto,
    val isSelected: Boolean
)
