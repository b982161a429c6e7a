package com.xiaojinzi.module.common.base.usecase

import androidx.annotation.Keep

import com.xiaojinzi.support.bean.StringItemDto

/**
 * 显示确认弹窗
 */
@Keep
data class ShowConfirmDialog(
    // 标题
    val title: StringItemDto? = null,
    // 内容
    val content: StringItemDto? = null,
    // 否定的文字
    val negative: StringItemDto? = null,
    // 肯定的文字
    val positive: StringItemDto? = null,
)
