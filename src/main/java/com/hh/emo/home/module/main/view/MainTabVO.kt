/*
 * Holds a main tab's two icon values, one for the selected state, and its name.
 */
package com.hh.emo.home.module.main.view

import androidx.annotation.Keep
import com.xiaojinzi.support.bean.StringItemDto

@Keep
data class MainTabVO(
    val iconRsd: Int,
    val iconRsdSelected: Int,
    val name: StringItemDto
)
