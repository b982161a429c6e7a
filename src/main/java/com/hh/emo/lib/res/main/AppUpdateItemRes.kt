package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * app更新实体
 * */
@Keep
data class AppUpdateItemRes(
    /**
     * 整包渠道
     * */
    val channel: String,
    /**
     * 版本名称
     * */
    val name: String,
    /**
     * 版本号
     * */
    val code: Int,
    /**
     * 是否强制更新
     * */
    val is_force_upgrade: Boolean,
    /**
     * 下载地址
     * */
    val package_addr: String?,
    /**
     * 升级内容
     * */
    val upgrade_content: String
)
