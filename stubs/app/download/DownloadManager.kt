// Stand-in for the app's download manager (app.download), which no file defines: hands each task on
// to the AndroidSupport download service stand-in (jo.g_2, DownloadServiceImpl).
package app.download

import com.xiaojinzi.support.download.bean.DownloadTask
import jo.g_2
import java.io.File

object DownloadManager {

    /** A download of [task]; [Call.await] starts it and returns the downloaded file. */
    fun newCall(task: DownloadTask): Call = Call(task)

    class Call(private val task: DownloadTask) {
        suspend fun await(): File = g_2.b.a(task).await()
    }

}
