package com.xiaojinzi.module.common.base.spi

import androidx.annotation.Keep

/**
 * 上传失败之后的数据模型
 */
@Keep
data class FileUploadFailDto(
    /**
     * 上传任务
     */
    val task: FileUploadTaskDto,
    /**
     * 上传失败的异常
     */
    val error: Exception,
)
