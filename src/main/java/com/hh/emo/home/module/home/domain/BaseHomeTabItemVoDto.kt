package com.hh.emo.home.module.home.domain

import androidx.annotation.Keep

/**
 * 首页 tab 名称
 */
@Keep
sealed class BaseHomeTabItemVoDto(open val name:String)
