/*
 * Picks one image, copies it into a cache file and passes that file to an image cropper;
 * separately uploads a given Uri and passes the returned URL to AppApi.uploadNewUserCover. Every
 * UiController member forwards to one UiControllerImpl, which also carries the upload's loading
 * flag.
 */
package usercover.upload

import android.content.Context
import android.net.Uri
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.platform.spi.ThirdPartyInitService
import app.service.ContentSetter
import app.service.ImageCropper
import app.service.MediaService
import app.service2.AppApi
import app.service2.UserService
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.MediaImageSelectResultDto
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import files.UriFiles
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase
import usecase.showTip
import util.CoroutineFlowUtils
import java.io.File

class UserCoverUploadImpl : CommonBaseUseCase(), UserCoverUpload {

    /**
     * Holds the tip, toast, loading and finish state; it is released together with this use case.
     */
    val delegate: UiController = UiControllerImpl()

    override fun pickCover(context: Context) {
        scope.launch(r_2()) {
            val result = ServiceManager.requiredGet<MediaService>().mediaSelectOne(context)
            // The cast throws if the selection is not an image result, which ends the coroutine.
            result as MediaImageSelectResultDto
            // The file is named n_2.d() plus the extension taken from the selected item's name.
            val localImageFile = File(
                n_2.c().cacheDir,
                "${n_2.d()}.${CoroutineFlowUtils.fileExtension(result.name)}"
            )
            ContentSetter.copyToFile(result.uri, localImageFile)
            val activity = q_2.a(context)
            if (activity != null) {
                // The local copy is passed as both the input and the output Uri; cropping is
                // skipped when q_2.a(context) gives null or no ImageCropper is registered.
                ServiceManager.get<ImageCropper>()?.crop(
                    activity,
                    124,
                    Uri.fromFile(localImageFile),
                    Uri.fromFile(localImageFile)
                )
            }
        }
    }

    override fun continueUpload(context: Context, uri: Uri) {
        val job = scope.launch(r_2()) {
            val userInfo = CoroutineFlowUtils.firstValue(
                ServiceManager.requiredGet<UserService>().userInfoObservableDto
            )
            // The upload only goes ahead for a known user who is a streamer; otherwise the
            // coroutine returns silently.
            if (userInfo == null) return@launch
            if (!userInfo.isStreamer()) {
                return@launch
            }
            val fileUploadSpi = ServiceManager.get<ThirdPartyInitService>() ?: return@launch
            // 可以安全执行
            delegate.setLoading(true)
            // The Uri is copied to a temp file for the upload; the finally block deletes that file
            // whether the upload succeeds or throws.
            val realFile = UriFiles.copyFileToTempDir(uri)
            val url = try {
                fileUploadSpi.simpleUpload(realFile) as String
            } finally {
                realFile.delete()
            }
            j0_2.b {
                ServiceManager.requiredGet<AppApi>()
                    .uploadNewUserCover(url)
            }
            // Reached only after the URL is registered: shows a tip, emits the refresh flag on
            // s_2.b, then finishes.
            showTip(content = n_2.h(R.string.res_str_tip81))
            s_2.b.emit("EmoUserCoverRefreshEventFlag")
            tryFinishActivity(context)
        }
        // Runs however the job ends, including early returns, exceptions and cancellation, so the
        // loading flag is always cleared.
        job.invokeOnCompletion {
            delegate.setLoading(false)
        }
    }

    /**
     * Calls the base release before releasing the delegate.
     */
    override fun release() {
        super.release()
        delegate.release()
    }

    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents

    override fun showToast(
        content: String,
        duration: Int
    ) = delegate.showToast(content, duration)

    override fun requestFinish() = delegate.requestFinish()

    override fun setLoading(loading: Boolean) = delegate.setLoading(loading)

    override fun showToastRes(
        res: Int,
        duration: Int
    ) = delegate.showToastRes(res, duration)

    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents

    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState

}
