// Stand-in for the Tencent COS upload service (the module_common_tx_cos implementation over the
// Tencent COS SDK, which no registry serves here). With no COS bucket to reach it uploads nothing:
// an empty list is done at once, any file is refused with an error that the caller shows.
package com.xiaojinzi.module.common.tx.cos.spi

import app.platform.spi.ThirdPartyInitService
import java.io.File

class TxCosFileUploadServiceImpl : ThirdPartyInitService {

    override suspend fun init(appId: String, appKey: String) {
    }

    override suspend fun simpleUploadList(fileList: List<File>, onProgress: ((Float) -> Unit)?): List<String> {
        if (fileList.isEmpty()) return emptyList()
        throw IllegalStateException("文件上传服务不可用")
    }
}
