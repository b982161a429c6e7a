/*
 * Runs every upload concurrently with the given uploader and returns the results in task order.
 */
package app.platform.spi

import com.xiaojinzi.module.common.base.spi.FileUploadTaskDto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

object UploadListCoroutine {
    suspend fun uploadAll(
        tasks: List<FileUploadTaskDto>,
        uploader: FileUploadSpi
    ) = coroutineScope {
        // If one upload fails, coroutineScope cancels the others and uploadAll rethrows.
        tasks.map {
            async { uploader.upload(it) }
        }.awaitAll()
    }

}
