// Stand-in for the AndroidSupport library (download beans), written from how the app's files call it.
package com.xiaojinzi.support.download.bean

import java.io.File

/** A file to download from [url] into [file]; [tag] names the task (progress is reported per tag). */
open class DownloadTask(
    val tag: String = "",
    val url: String,
    val file: File,
) {
    /** The same task, for callers that name the target `dstFile`. */
    constructor(url: String, dstFile: File, tag: String? = null) : this(tag ?: "", url, dstFile)

    val dstFile: File get() = file

    override fun toString(): String = "DownloadTask(tag=$tag, url=$url, file=$file)"
}

/** Progress of a [DownloadTask]: [downloadSize] bytes done of [totalSize], and [progress] in 0..1. */
data class DownloadProgressTask(
    val task: DownloadTask,
    val totalSize: Long,
    val downloadSize: Long,
    val progress: Float,
)
