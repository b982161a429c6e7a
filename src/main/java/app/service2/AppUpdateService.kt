package app.service2

import com.hh.emo.lib.res.main.AppUpdateResDto
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import kotlinx.coroutines.flow.Flow

/**
 * Lets callers fetch the newest version info and start a download or install from a URL. Update
 * state and download progress are observed as Flows.
 */
interface AppUpdateService {

    val appUpdateStateObservableDto: Flow<AppUpdateState>

    val downloadProgressObservableDto: Flow<DownloadProgressTask>

    suspend fun getNewVersionInfo(): AppUpdateResDto?

    fun toDownloadNewOrInstall(downloadUrl: String)

}
