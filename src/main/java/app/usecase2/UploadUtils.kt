/*
 * Suspending helpers over FileUploadSpi. One uploads a single file and returns its URL. Another
 * uploads a list and reports combined progress. A third uploads a list without progress. Also
 * holds a composer helper and a mapping from layer type numbers to names.
 */
package app.usecase2

import com.xiaojinzi.module.common.base.spi.FileUploadTaskDto
import app.platform.spi.FileUploadSpi
import g0.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File

suspend fun uploadFile(spi: FileUploadSpi, file: File): String? {
    val task = FileUploadTaskDto(targetFile = file)
    val result = spi.upload(task)
    return result.url
}

suspend fun uploadFileList(spi: FileUploadSpi, fileList: List<File>, progress: (Float) -> Unit): List<String?> {
    // Progress is collected in its own scope, which is cancelled once the upload is over.
    val scope = MainScope()
    val taskList = fileList.map { FileUploadTaskDto(targetFile = it) }
    // Combined progress is subscribed by the UUIDs of exactly the tasks created here.
    val uuidList = taskList.map { it.uuid }
    val progressFlow = spi.subscribeCombineProgress(uuidList)
    progressFlow.onEach { progress(it) }.launchIn(scope)
    try {
        val result = spi.uploadList(taskList)
        // URLs follow the order of the results, and a missing URL stays null in the list.
        return result.map { it.url }
    } finally {
        scope.cancel()
    }
}

/**
 * Uploads through simpleUploadList with an empty callback, so any progress it reports is dropped.
 */
suspend fun uploadFileListDefault(spi: FileUploadSpi, fileList: List<File>) =
    spi.simpleUploadList(fileList) {}

fun formatText(composer: g0.g_2, key1: Int, key2: Int, resId: Int, resComposer: g0.g_2): String {
    composer.e(key1)
    composer.e(key2)
    return r6.b_2.V(resId, resComposer)
}

/**
 * Numbers 1 through 7 map to names. Any other number, such as 0 or 8, returns the string "null",
 * not a null reference.
 */
fun toLayerTypeName(layerType: Int) = when (layerType) {
    1 -> "PRE_COMP"
    2 -> "SOLID"
    3 -> "IMAGE"
    4 -> "NULL"
    5 -> "SHAPE"
    6 -> "TEXT"
    7 -> "UNKNOWN"
    else -> "null"
}
