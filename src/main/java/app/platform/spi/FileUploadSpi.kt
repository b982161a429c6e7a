package app.platform.spi

/**
 * Uploads files to the app's file storage.
 */
interface FileUploadSpi
