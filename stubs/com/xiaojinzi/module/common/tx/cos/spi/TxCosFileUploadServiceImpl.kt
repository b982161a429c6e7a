// Stand-in for the Tencent COS upload module (com.xiaojinzi.module.common.tx.cos), whose COS SDK
// no registry serves: the file service that Module_common_tx_cosServiceGenerated registers. It
// takes the short-lived storage keys the app's server hands out (CosCredentialService) and puts
// each file into the bucket that the API server stand-in keeps (POST cos/<name> under the app's
// base URL, the key's session token and the bytes in base64), which answers the file's address.
package com.xiaojinzi.module.common.tx.cos.spi

import app.platform.spi.CosCredentialService
import app.platform.spi.ThirdPartyInitService
import app.service2.AppEnvConfig
import com.google.gson.JsonParser
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.common.base.spi.FileUploadCompleteDto
import com.xiaojinzi.module.common.base.spi.FileUploadTaskDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class TxCosFileUploadServiceImpl : ThirdPartyInitService {

    private val client = OkHttpClient()

    /** The progress (0..1) of each task by uuid. */
    private val progress = MutableStateFlow<Map<String, Float>>(emptyMap())
    private val done = ConcurrentHashMap<String, Float>()

    override suspend fun init(appId: String, appKey: String) {}

    override suspend fun upload(task: FileUploadTaskDto): FileUploadCompleteDto = withContext(Dispatchers.IO) {
        val keys = ServiceManager.requiredGet(CosCredentialService::class.java).getInfo()
        val file = task.targetFile
        val name = "${task.uuid}.${file.extension}"
        val body = FormBody.Builder()
            .add("token", keys.sessionToken)
            .add("content", Base64.getEncoder().encodeToString(file.readBytes()))
            .build()
        val baseUrl = ServiceManager.requiredGet(AppEnvConfig::class.java).baseUrl
        val request = Request.Builder().url("${baseUrl.trimEnd('/')}/cos/$name").post(body).build()
        val answer = client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("upload failed: ${response.code}")
            JsonParser.parseString(response.body!!.string()).asJsonObject
        }
        if (answer.get("code").asInt != 10000) throw IOException(answer.get("sub_msg")?.asString ?: "upload failed")
        done[task.uuid] = 1f
        progress.value = HashMap(done)
        FileUploadCompleteDto(task = task, url = answer.getAsJsonObject("data").get("url").asString)
    }

    override suspend fun uploadList(taskList: List<FileUploadTaskDto>): List<FileUploadCompleteDto> =
        taskList.map { upload(it) }

    override fun subscribeCombineProgress(uuidList: List<String>): Flow<Float> =
        progress.map { map -> if (uuidList.isEmpty()) 1f else uuidList.sumOf { (map[it] ?: 0f).toDouble() }.toFloat() / uuidList.size }

    override suspend fun simpleUpload(file: File): String = upload(FileUploadTaskDto(targetFile = file)).url

    override suspend fun simpleUploadList(fileList: List<File>, progress: ((Float) -> Unit)?): List<String> =
        fileList.mapIndexed { index, file ->
            simpleUpload(file).also { progress?.invoke((index + 1f) / fileList.size) }
        }

    companion object {
        /**
         * The COS transfer state callback. The stand-in puts each file in one request, so there
         * is no transfer to follow; the state is only logged.
         */
        @JvmStatic
        fun onTransferStateChanged(state: com.tencent.cos.xml.transfer.TransferState) {
            android.util.Log.d("TxCosFileUpload", "transfer state: $state")
        }
    }
}
