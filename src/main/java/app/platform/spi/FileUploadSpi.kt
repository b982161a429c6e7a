package app.platform.spi

import java.io.File

/**
 * Uploads files to the app's file storage.
 */
interface FileUploadSpi {

    /**
     * Uploads [fileList] in order and returns the storage path of each, in the same order;
     * [onProgress] hears the progress of the whole list (0 to 1).
     */
    suspend fun simpleUploadList(fileList: List<File>, onProgress: ((Float) -> Unit)?): List<String>

}
