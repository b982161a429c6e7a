package com.xiaojinzi.module.common.base.spi

import androidx.annotation.Keep

/**
 * 上传成功之后的数据模型
 */
@Keep
data class FileUploadCompleteDto(
    /**
     * 上传任务
     */
    val task: FileUploadTaskDto,
    /**
     * 上传成功之后的文件地址
     */
    val url: String,
)
