package com.xiaojinzi.module.base.usecase

import androidx.annotation.Keep

import com.xiaojinzi.support.bean.StringItemDto

/**
 * 显示确认对话框的参数
 */
@Keep
data class ShowConfirmDialog(
    val title: StringItemDto? = null,
    val content: StringItemDto? = null,
    val negative: StringItemDto? = null,
    val positive: StringItemDto? = null,
)
