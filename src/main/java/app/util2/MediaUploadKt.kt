/*
 * Copies each selected media item into its own file in the app cache directory, keeping the
 * extension of the item's name. It then uploads the whole list in one simpleUploadList call,
 * passing onProgress through, and returns that call's result.
 */
package app.util2

import app.file.fileExtension
import app.platform.spi.ThirdPartyInitService
import app.service.copyToFile
import com.xiaojinzi.lib.res.dto.MediaSelectResultDto
import com.xiaojinzi.support.ktx.n_2
import java.io.File

suspend fun uploadMediaList(
    service: ThirdPartyInitService,
    mediaList: List<MediaSelectResultDto>,
    onProgress: ((Float) -> Unit)?
): List<String> {
    val context = n_2.c()
    val tempFileList = mediaList.map { mediaSelect ->
        val mediaUri = mediaSelect.uri
        val cacheFile = File(
            context.cacheDir,
            n_2.d() + "." + mediaSelect.name.fileExtension()
        )
        mediaUri.copyToFile(cacheFile)
        cacheFile
    }
    return try {
        service.simpleUploadList(tempFileList, onProgress)
    } finally {
        // 上传结束后（成功或失败）删除临时文件
        tempFileList.forEach { it.delete() }
    }
}
