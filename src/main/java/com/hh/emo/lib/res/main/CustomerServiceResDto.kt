package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * 客服信息
 * */
@Keep
data class CustomerServiceResDto(
    /**
     * 用户id
     * */
    val userId: String,
    /**
     * 用户名
     * */
    val username: String,
    /**
     * 用户头像
     * */
    val avatar: String,
)
