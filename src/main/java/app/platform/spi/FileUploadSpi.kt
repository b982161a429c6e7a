package app.platform.spi

import java.io.File

/**
 * Uploads files to the app's file storage.
 */
interface FileUploadSpi {

    /**
     * Uploads [file] and returns the URL it can be read from.
     */
    suspend fun simpleUpload(file: File): String

}
