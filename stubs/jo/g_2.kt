// Stand-in for the obfuscated holder of the app-wide download service.
package jo

import com.xiaojinzi.support.download.DownloadServiceImpl
import com.xiaojinzi.support.download.bean.DownloadTask
import kotlinx.coroutines.Deferred
import java.io.File

object g_2 {

    @JvmField
    val b = Holder()

    class Holder {
        /** The download service. */
        @JvmField
        val a = DownloadServiceImpl()

        /** Starts a download. */
        fun a(task: DownloadTask): Deferred<File> = a.download(task)
    }

}
