// Stand-in for the AndroidSupport library (download service), written from how the app's files call it.
package com.xiaojinzi.support.download

import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.download.bean.DownloadTask
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import java.io.File
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the running download tasks by tag ([d]) and publishes their progress ([a]). The app's
 * callbacks look a task up by its tag and report progress only while it is still registered.
 */
class DownloadServiceImpl {

    /** Progress of the running tasks. */
    @JvmField
    val a: MutableSharedFlow<DownloadProgressTask> = MutableSharedFlow(extraBufferCapacity = 64)

    /** Running tasks by tag. */
    @JvmField
    val d: MutableMap<String, DownloadTask> = ConcurrentHashMap()

    private val jobs: MutableMap<String, Deferred<File>> = ConcurrentHashMap()

    /** Cancels the running task with this tag, if any. */
    fun a(tag: String) {
        jobs.remove(tag)?.cancel()
        d.remove(tag)
    }

    /** Starts downloading [task] into its file; the result completes with the file. */
    fun download(task: DownloadTask): Deferred<File> = GlobalScope.async(Dispatchers.IO, CoroutineStart.LAZY) {
        try {
            val connection = URL(task.url).openConnection()
            val total = connection.contentLengthLong
            var done = 0L
            task.file.parentFile?.mkdirs()
            connection.getInputStream().use { input ->
                task.file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        ensureActive()
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        a.tryEmit(DownloadProgressTask(task, total, done, if (total > 0) done.toFloat() / total else 0f))
                    }
                }
            }
            task.file
        } finally {
            jobs.remove(task.tag)
            d.remove(task.tag)
        }
    }.also {
        d[task.tag] = task
        jobs[task.tag] = it
        it.start()
    }

    /** A task as the service keeps it while it runs. */
    class DownloadTaskExtend(tag: String, url: String, file: File) : DownloadTask(tag, url, file)

    /** A finished task. */
    class DownloadCompletedTaskExtend(tag: String, url: String, file: File) : DownloadTask(tag, url, file)
}
