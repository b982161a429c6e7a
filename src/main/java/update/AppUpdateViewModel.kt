package update

import app.mvvm.UiController
import com.hh.emo.lib.res.main.AppUpdateResDto
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.ktx.ValueHolder
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/**
 * The app update prompt (home/appUpdate): the update the page was opened with, the download
 * progress, and the upgrade choice.
 */
interface AppUpdateViewModel : PagingStateUseCase, UiController {

    /**
     * The update shown, set by the page from its "data" argument.
     */
    fun appUpdateResult(): ValueHolder<AppUpdateResDto>

    val downloadProgressObservableDto: Flow<DownloadProgressTask>

    /**
     * Downloads the update's package (or installs the one already downloaded).
     */
    fun downloadOrInstall()

}
