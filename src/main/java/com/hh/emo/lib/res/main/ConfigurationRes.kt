package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * app配置实体
 * */
@Keep
data class ConfigurationRes(
    /**
     * 违规标识
     * */
    val irregularity: String?,
)
