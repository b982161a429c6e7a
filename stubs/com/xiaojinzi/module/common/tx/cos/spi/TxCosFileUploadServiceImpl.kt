// Stand-in for the Tencent COS file upload service (module-common-tx-cos), whose COS SDK no
// registry serves here. A local bucket: an upload copies the file into the app's files directory
// under a new key and returns its URL (a file: URL, which the image loader reads like the bucket's).
package com.xiaojinzi.module.common.tx.cos.spi

import app.platform.spi.ThirdPartyInitService
import com.xiaojinzi.support.ktx.appContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class TxCosFileUploadServiceImpl : ThirdPartyInitService {

    /** The bucket's objects, one file per key. */
    val bucket: File get() = File(appContext().filesDir, "tx-cos").apply { mkdirs() }

    override suspend fun init(appId: String, appKey: String) {
    }

    override suspend fun simpleUpload(file: File): String = withContext(Dispatchers.IO) {
        require(file.isFile) { "no file to upload: $file" }
        val key = UUID.randomUUID().toString().replace("-", "") +
            file.extension.let { if (it.isEmpty()) "" else ".$it" }
        val target = File(bucket, key)
        file.copyTo(target)
        target.toURI().toString()
    }

}
