package com.xiaojinzi.module.base.service.develop

import androidx.annotation.Keep

/**
 * 一个页面
 */
@Keep
data class DevelopPageConfig(
    val pageName: String,
    val groups: List<DevelopGroupConfig> = listOf(),
)
