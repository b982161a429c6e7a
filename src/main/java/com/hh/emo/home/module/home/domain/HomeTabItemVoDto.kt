package com.hh.emo.home.module.home.domain

import androidx.annotation.Keep

/**
 * 首页tab item
 */
@Keep
data class HomeTabItemVoDto(
    /**
     * 分类 id
     */
    val id: String,
    /**
     * 分类名称
     */
    override val name: String
): BaseHomeTabItemVoDto(name)
