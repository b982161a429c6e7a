package com.xiaojinzi.module.common.base.spi

import androidx.annotation.Keep

import com.xiaojinzi.support.ktx.SupportUtils

import java.io.File

/**
 *  文件上传任务的数据模型
 */
@Keep
data class FileUploadTaskDto(
    /**
     * 上传任务的 唯一识别码
     */
    val uuid: String = SupportUtils.newUuid(),
    /**
     * 上传文件的时候拿到文件,去上传的
     */
    val targetFile: File,
    /**
     * 额外的任务携带数据的数据类型
     */
    val extend: FileUploadTaskExtendDto? = null
)
