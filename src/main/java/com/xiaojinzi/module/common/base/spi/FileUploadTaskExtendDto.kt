package com.xiaojinzi.module.common.base.spi

import androidx.annotation.Keep

/**
 * 上传任务的时候,业务方需要的一些额外的数据, 上传回来的进度信息都包括这些额外的信息,
 * 然后方便进行对应的业务的操作,比如UI更新
 */
@Keep
sealed class FileUploadTaskExtendDto
