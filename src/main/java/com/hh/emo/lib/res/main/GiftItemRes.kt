package com.hh.emo.lib.res.main

import androidx.annotation.Keep

/**
 * 礼物信息
 * */
@Keep
data class GiftItemRes(
    /**
     * 礼物id
     * */
    val id: String,
    /**
     * 礼物名称
     * */
    val name: String?,
    /**
     * 礼物图片
     * */
    val image: String,
    /**
     * 礼物特效
     * */
    val special_effects: String,
    /**
     * 礼物价格
     * */
    val price: Float,
)
