package com.xiaojinzi.module.common.base.spi

import androidx.annotation.Keep

/**
 * 上传进度更新之后的数据模型
 */
@Keep
data class FileUploadProgressDto(
    /**
     * 上传任务
     */
    val task: FileUploadTaskDto,
    /**
     * 上传进度
     */
    val progress: Float,
)
