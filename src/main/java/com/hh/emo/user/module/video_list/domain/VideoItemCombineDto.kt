/*
 * Pairs a UserVideosDto with its selection flag; @Keep preserves it through shrinking.
 */
package com.hh.emo.user.module.video_list.domain

import androidx.annotation.Keep
import com.hh.emo.lib.res.user.UserVideosDto

@Keep
data class VideoItemCombineDto(
    val core: UserVideosDto,
    val isSelected: Boolean,
)
