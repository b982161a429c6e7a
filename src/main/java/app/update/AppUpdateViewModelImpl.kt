/*
 * Starts an app update from the stored update result. downloadOrInstall waits in the use case's
 * coroutine scope for an AppUpdateResDto to be put in the holder that appUpdateResult() returns.
 * It then either shows a toast, when the package URL is missing, or passes the URL to
 * AppUpdateService, whose progress flow the page observes.
 */
package app.update

import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppUpdateService
import com.hh.emo.R
import com.hh.emo.lib.res.main.AppUpdateResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.download.bean.DownloadProgressTask
import com.xiaojinzi.support.ktx.ValueHolder
import com.xiaojinzi.support.ktx.createMutableSharedStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import update.AppUpdateViewModel
import usecase.CommonBaseUseCase

/**
 * Hands the upgrade choice to [AppUpdateService], which downloads the update's package and
 * installs it; its download progress is the page's.
 */
class AppUpdateViewModelImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, AppUpdateViewModel {

    /**
     * Created without an initial value, and appUpdateResult() hands out this same holder, so a
     * result stored through it is what downloadOrInstall reads.
     */
    private val appUpdateResult = createMutableSharedStateFlow<AppUpdateResDto>()

    override fun appUpdateResult(): ValueHolder<AppUpdateResDto> = appUpdateResult

    /**
     * Taken from AppUpdateService once, when the view model is built, so the page follows the
     * service's progress and keeps none of its own.
     */
    override val downloadProgressObservableDto: Flow<DownloadProgressTask> =
        ServiceManager.requiredGet(AppUpdateService::class.java).downloadProgressObservableDto

    override fun downloadOrInstall() {
        // The work runs in a coroutine because awaitValue suspends.
        scope.launch {
            val url = appUpdateResult.awaitValue().url
            // An update without a package address can't be downloaded.
            if (url.isNullOrEmpty()) {
                showToastRes(R.string.res_str_update_url_invalid)
            } else {
                ServiceManager.requiredGet(AppUpdateService::class.java).toDownloadNewOrInstall(url)
            }
        }
    }

    override fun release() {
        super.release()
        // Both the base use case and the delegated UI controller are released, the base first.
        uiController.release()
    }

}
