package app.platform.spi

import com.xiaojinzi.module.common.base.spi.FileUploadCompleteDto
import com.xiaojinzi.module.common.base.spi.FileUploadTaskDto
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Uploads files to the app's file storage.
 */
interface FileUploadSpi {

    /** Uploads the task's file; the result carries its address. */
    suspend fun upload(task: FileUploadTaskDto): FileUploadCompleteDto

    /** Uploads the tasks' files; results in the order of the tasks. */
    suspend fun uploadList(taskList: List<FileUploadTaskDto>): List<FileUploadCompleteDto>

    /** The combined progress (0..1) of the tasks with these uuids. */
    fun subscribeCombineProgress(uuidList: List<String>): Flow<Float>

    /** Uploads [file] and returns its address. */
    suspend fun simpleUpload(file: File): String

    /** Uploads [fileList] and returns their addresses in order; [progress] gets the part done (0..1). */
    suspend fun simpleUploadList(fileList: List<File>, progress: ((Float) -> Unit)?): List<String>
}
