/*
 * Holds the chosen image file, chosen video, contact text and loading flag in fields that are
 * emitted to and read with first(), and derives submit readiness from the file and the video.
 * Picking a video stores it directly. Picking an image only copies it to a cache file and passes
 * it to a cropper; continueSelectImage is the only place that sets the file. toBeAnchor validates
 * both selections, uploads them, sends the two urls to AppApi and opens a route, while a
 * completion handler shows any error and clears loading.
 */
package app.anchor.audit

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import app.ktx.getExtensionWithPoint
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.platform.spi.ThirdPartyInitService
import app.service.ClipboardService
import app.service.ContentSetter
import app.service.ImageCropper
import app.service.MediaService
import app.service2.AppApi
import app.service2.SettingsProvider
import app.usecase2.uploadFileListDefault
import app.util2.showErrorToast
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.MediaSelectResultDto
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import route.openRoute
import java.io.File

/**
 * Delegates every UiController member to uiController, so release must release it after the base
 * use case.
 */
class JalveVelAuditUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : BaseUseCase(), JalveVelAuditUseCase,
    UiController by uiController {

    private val selectedFile = h0_2.a(null as File?, false)
    private val selectedMedia = h0_2.a(null as MediaSelectResultDto?, false)
    /**
     * Starts with a fixed value that nothing in this class changes; copyContact reads it.
     */
    private val contact = h0_2.a<String?>("sample-helpdesk", false)
    /**
     * True only when both are non-null, e.g. a file with no video gives false; combine emits
     * nothing until both sources have emitted once.
     */
    private val canSubmit =
        combine(selectedFile, selectedMedia) { file, media -> file != null && media != null }
    private val loading = h0_2.a(false, false)

    override fun release() {
        super<BaseUseCase>.release()
        uiController.release()
    }

    override fun getLoading(): Flow<Boolean> {
        return loading
    }

    override fun getContact(): Flow<String?> = contact

    override fun getSelectedFile(): Flow<File?> {
        return selectedFile
    }

    override fun getSelectedMedia(): Flow<MediaSelectResultDto?> {
        return selectedMedia;
    }

    override fun canSubmit(): Flow<Boolean> {
        return canSubmit
    }

    override fun selectVideo(context: Context) {
        scope.launch(r_2()) {
            val mediaService = ServiceManager.requiredGet(MediaService::class.java)
            val maxDuration =
                ServiceManager.requiredGet(SettingsProvider::class.java).videoMaxDuration
            val maxSize =
                ServiceManager.requiredGet(SettingsProvider::class.java).videoMaxSizeForByte
            // In the order the service reads them: the longest video, the largest size, the type
            // and the accepted types.
            val mediaResult = mediaService.mediaSelectOne(
                context,
                maxDuration,
                maxSize,
                2, // 1是图片,2是视频
                mutableListOf("video/mp4")
            ) ?: return@launch
            // A null pick returns above, so an earlier video stays selected.
            selectedMedia.emit(mediaResult)
        }
    }

    override fun selectImage(context: Context) {
        scope.launch(r_2()) {
            val mediaService = ServiceManager.requiredGet(MediaService::class.java)
            // Nothing picked: nothing changes.
            val mediaResult = mediaService.mediaSelectOne(
                context,
                null,
                null,
                1, // 1是图片,2是视频
            ) ?: return@launch
            val uri = mediaResult.uri
            // The cropper gets this file's uri as both source and destination. selectedFile is not
            // set here.
            val cacheFile = File(
                n_2.c().cacheDir,
                "${n_2.d()}.${mediaResult.name.getExtensionWithPoint()}"
            )
            ContentSetter.copyUriToFile(uri, cacheFile)
            // If q_2.a(context) returns null or no ImageCropper is registered, the crop is skipped
            // and the cache copy goes unused.
            q_2.a(context)?.let { getActivity ->
                ServiceManager.get(ImageCropper::class.java)?.crop(
                    getActivity,
                    123,
                    Uri.fromFile(cacheFile),
                    Uri.fromFile(cacheFile)
                )
            }
        }
    }

    override fun continueSelectImage(context: Context, uri: Uri) {
        scope.launch(r_2()) {
            // toFile throws IllegalArgumentException for any uri without the file scheme, which
            // ends this coroutine without setting a file.
            selectedFile.emit(uri.toFile())
        }
    }

    override fun copyContact(context: Context) {
        scope.launch(r_2()) {
            // With a null contact, nothing is copied and no toast shows.
            val contactVal = contact.first() ?: return@launch
            ServiceManager.requiredGet(ClipboardService::class.java).copyToClipboard(contactVal)
            showToastRes(R.string.res_str_copy_success, 0)
        }
    }

    override fun toBeAnchor(context: Context) {
        // Loading is switched on before validation, so every exit, including the early returns,
        // depends on invokeOnCompletion to switch it off.
        val job = scope.launch(r_2()) {
            setLoading(true)
            val selectedFileVal = selectedFile.first()
            val selectedMediaVal = selectedMedia.first()

            // The image is checked first, so with both missing only the image tip shows.
            if (selectedFileVal == null) {
                showToastRes(R.string.res_str_tip41, 0)
                return@launch
            }
            if (selectedMediaVal == null) {
                showToastRes(R.string.res_str_tip42, 0)
                return@launch
            }

            // A missing ThirdPartyInitService ends the submit with no message; only loading is
            // cleared.
            val thirdPartyInitService =
                ServiceManager.get(ThirdPartyInitService::class.java) ?: return@launch
            val cacheFile = File(
                n_2.c().cacheDir,
                "${System.currentTimeMillis()}_video.${selectedMediaVal.name.getExtensionWithPoint()}"
            )
            ContentSetter.copyUriToFile(selectedMediaVal.uri, cacheFile)
            // If the upload fails, the video copy is deleted and the exception rethrown so the
            // completion handler shows it. On success the copy is kept.
            val urls = try {
                uploadFileListDefault(
                    thirdPartyInitService,
                    listOf(selectedFileVal, cacheFile)
                )
            } catch (e: Exception) {
                // 删除文件
                cacheFile.delete()
                throw e
            }
            // urls[0] goes to headUrl and urls[1] to videoUrl, the same order in which the image
            // file and the video copy were passed to the upload.
            ServiceManager.requiredGet(AppApi::class.java)
                .applyForStreamer(
                    headUrl = urls[0],
                    videoUrl = urls[1],
                )
            // Submitted: the audit page follows, whose confirmation closes both pages.
            context.openRoute("user/jalveVelAudit")
        }
        // Runs after success, an early return, a failure or a cancellation. throwable is non-null
        // for both failure and cancellation, so a cancellation also reaches showErrorToast.
        job.invokeOnCompletion { throwable ->
            if (throwable != null) {
                throwable.showErrorToast()
            }
            setLoading(false)
        }
    }

}
