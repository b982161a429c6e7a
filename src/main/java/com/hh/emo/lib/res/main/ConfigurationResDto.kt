package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * app配置实体对象
 * */
@Keep
data class ConfigurationResDto(
    /**
     * 违规标识
     * */
    val irregularity: String?,
)
