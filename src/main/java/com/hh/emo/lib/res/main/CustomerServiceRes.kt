package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * 客服信息
 * */
@Keep
data class CustomerServiceRes(
    /**
     * 用户id
     * */
    val uid: String,
    /**
     * 用户名
     * */
    val username: String,
    /**
     * 用户头像
     * */
    val avatar: String,
)
