package com.xiaojinzi.module.base.view.compose

import androidx.annotation.Keep

import com.xiaojinzi.support.bean.StringItemDto

/**
 * @param isSelect 是否被选中
 * @param content 显示的内容
 */
@Keep
data class TabVo(
    val isSelect: Boolean,
    val content: StringItemDto,
)
