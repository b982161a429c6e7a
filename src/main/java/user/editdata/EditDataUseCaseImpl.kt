/*
 * Backs the edit-profile page with four state flows: the user's photos, videos, cover and gifts.
 * initData loads them, and each event from s_2.b is handed to an EventRefreshListener. Every
 * action runs in job on r_2(). The pickers read the current user info first, call AppApi, then
 * mirror the change into UserService's local copy, with loading set before the network work and
 * cleared when the job ends. Photo and video uploads go one file at a time through the
 * ThirdPartyInitService uploader and report their progress in progressFlow, and uploadJob lets
 * only one upload run at a time.
 */
package user.editdata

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
import com.hh.emo.lib.res.user.UserCoverResDto
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.lib.res.user.UserVideosDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.q_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import com.xiaojinzi.support.ktx.toStringItemDto
import feedback.Gender
import files.UriFiles
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import route.openRoute
import usecase.CommonBaseUseCase
import util.CoroutineFlowUtils
import java.io.File

/**
 * 编辑资料的实现: the profile's photos, videos, cover and received gifts, loaded at start and
 * reloaded when another page signals a change; avatar, birthday and gender edits; photo and video
 * uploads through the file upload service, with their progress.
 */
class EditDataUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, EditDataUseCase {

    /**
     * These flows keep the last loaded lists and cover, and each refresh replaces the whole value.
     */
    private val imagesFlow = MutableStateFlow<List<UserImagesDto>>(emptyList())
    private val videosFlow = MutableStateFlow<List<UserVideosDto>>(emptyList())
    private val coverFlow = MutableStateFlow<UserCoverResDto?>(null)
    /**
     * The upload progress runs from 0 to 1 while an upload is running and is null otherwise.
     */
    private val progressFlow = MutableStateFlow<Float?>(null)

    /** The received gifts, as GiftListRefresher loads them. */
    val giftsFlow = MutableStateFlow<List<UserGiftItemDto>>(emptyList())

    /**
     * One buffered slot lets a tryEmit succeed while a collector is still busy with the previous
     * event.
     */
    override val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The running photo or video upload, which cancelUpload stops. */
    private var uploadJob: Job? = null

    init {
        val listener = EventRefreshListener(this)
        // Every event from s_2.b goes to the listener for as long as job runs.
        job.launch(r_2()) {
            s_2.b.collect { listener.onEvent(it) }
        }
    }

    /**
     * The loads run one after another, so an exception in one stops all the loads after it.
     */
    override suspend fun initData() {
        super.initData()
        refreshUserImages()
        refreshUserVideos()
        refreshUserCover()
        GiftListRefresher(this).refreshGiftList()
    }

    /**
     * Waits for the first user info and falls back to n_2.f() when that info is null.
     */
    private suspend fun userId(): String =
        (ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first() ?: n_2.f()).userId

    /**
     * Each refresh replaces its flow's value with the server's answer, and a failure leaves the
     * old value in place.
     */
    suspend fun refreshUserImages() {
        imagesFlow.value = ServiceManager.requiredGet(AppApi::class.java).getImages(userId())
    }

    suspend fun refreshUserVideos() {
        videosFlow.value = ServiceManager.requiredGet(AppApi::class.java).getVideos(userId())
    }

    suspend fun refreshUserCover() {
        coverFlow.value = ServiceManager.requiredGet(AppApi::class.java).getUserCover()
    }

    override fun showNicknameDialog(activity: Context) {
        activity.openRoute("user/nicknameEdit")
    }

    override fun showBirthdayPicker(activity: Context) {
        job.launch(r_2()) {
            // When the user info is null or the picker returns nothing, the job ends without a
            // change.
            val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
                ?: return@launch
            // The picker answers in milliseconds; the current birthday is where it starts.
            val birthday = ServiceManager.requiredGet(MediaService::class.java)
                .selectDateTime(activity, userInfo.userBirthdayForMillisecond, userInfo.userBirthdayForMillisecond)
                ?: return@launch
            // Loading shows only once a date is chosen, and invokeOnCompletion clears it however
            // the job ends, early return and failure included.
            setLoading(true)
            ServiceManager.requiredGet(AppApi::class.java).updateUserBirthday(userInfo.userId, birthday)
            ServiceManager.requiredGet(UserService::class.java).updateLocalUserInfo {
                // updateUserBirthday gets milliseconds while the local copy keeps seconds, so
                // 946684800000 is stored as 946684800.
                copy(userBirthday = birthday / 1000)
            }
        }.invokeOnCompletion { setLoading(false) }
    }

    override fun showGenderPicker(activity: Context) {
        job.launch(r_2()) {
            val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
                ?: return@launch
            // The menu's order must match this list: index 0 is male and index 1 is female, and
            // any other index is ignored.
            val genders = listOf(Gender.Male, Gender.Female)
            val index = ServiceManager.requiredGet(MediaService::class.java).menuSelect(
                activity, listOf(R.string.res_str_male.toStringItemDto(), R.string.res_str_female.toStringItemDto()),
            ) ?: return@launch
            val gender = genders.getOrNull(index) ?: return@launch
            setLoading(true)
            ServiceManager.requiredGet(AppApi::class.java).updateUserSex(userInfo.userId, gender)
            ServiceManager.requiredGet(UserService::class.java).updateLocalUserInfo {
                copy(userGender = gender)
            }
        }.invokeOnCompletion { setLoading(false) }
    }

    override fun openCoverEditor(activity: Context) {
        activity.openRoute("user/coverUpload")
    }

    /**
     * Uploads the cropped avatar behind [uri] and makes it the user's avatar.
     */
    override fun uploadImage(activity: Context, uri: Uri) {
        job.launch(r_2()) {
            val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first()
                ?: return@launch
            // When the upload service is missing, the job ends quietly.
            val uploader = ServiceManager.get(ThirdPartyInitService::class.java) ?: return@launch
            setLoading(true)
            // The URI's content is copied to a temporary file for the upload, and that file is
            // deleted even when the upload throws.
            val file = UriFiles.copyFileToTempDir(uri)
            val url = try {
                uploader.simpleUpload(file)
            } finally {
                file.delete()
            }
            // The server gets the new URL before the local user info does, so a failed server call
            // leaves the local avatar as it was.
            ServiceManager.requiredGet(AppApi::class.java).updateUserAvatar(userInfo.userId, url)
            ServiceManager.requiredGet(UserService::class.java).updateLocalUserInfo {
                copy(userIconUrl = url)
            }
        }.invokeOnCompletion { setLoading(false) }
    }

    /**
     * Picks one image and asks for a square crop of it; the page (request 123) then uploads it.
     */
    override fun showCoverPicker(activity: Context) {
        job.launch(r_2()) {
            val result = ServiceManager.requiredGet(MediaService::class.java).mediaSelectOne(activity)
                ?: return@launch
            // The copy goes into the cache directory under a name from n_2.d(), with the picked
            // file's extension, and the crop writes back over the same file.
            val localImageFile = File(
                n_2.c().cacheDir,
                "${n_2.d()}.${CoroutineFlowUtils.fileExtension(result.name)}"
            )
            ContentSetter.copyToFile(result.uri, localImageFile)
            // When q_2.a gives null, no crop is asked for, and a missing ImageCropper skips the
            // crop too.
            val page = q_2.a(activity) ?: return@launch
            ServiceManager.get(ImageCropper::class.java)?.crop(
                page, 123, Uri.fromFile(localImageFile), Uri.fromFile(localImageFile)
            )
        }
    }

    override fun uploadPhoto(activity: Context) = upload(activity, type = 1)

    override fun uploadVideo(activity: Context) = upload(activity, type = 2)

    /**
     * Picks photos (type 1) or videos (type 2), uploads them one by one with their progress and
     * adds them to the profile.
     */
    private fun upload(activity: Context, type: Int) {
        // A second call while an upload is still running is ignored, not queued.
        if (uploadJob?.isActive == true) return
        uploadJob = job.launch(r_2()) {
            val userId = userId()
            val selected = ServiceManager.requiredGet(MediaService::class.java)
                .mediaSelect(activity, 9, null, null, type)
            if (selected.isEmpty()) return@launch
            val uploader = ServiceManager.get(ThirdPartyInitService::class.java) ?: return@launch
            // Progress starts at 0 only once something has been picked and the uploader exists.
            progressFlow.value = 0f
            val urls = selected.mapIndexed { index, media ->
                val file = UriFiles.copyFileToTempDir(media.uri)
                // Progress moves on after each file whether or not it uploaded: with 4 files it
                // goes 0.25, 0.5, 0.75, 1. A throw stops the remaining files, and nothing is added
                // to the profile.
                try {
                    uploader.simpleUpload(file)
                } finally {
                    file.delete()
                    progressFlow.value = (index + 1f) / selected.size
                }
            }
            val appApi = ServiceManager.requiredGet(AppApi::class.java)
            // Any type other than 2 is handled as photos.
            if (type == 2) {
                appApi.uploadVideos(userId, urls)
                refreshUserVideos()
            } else {
                appApi.uploadImages(userId, urls)
                refreshUserImages()
            }
        }.also { it.invokeOnCompletion { progressFlow.value = null } }
    }

    override fun cancelUpload() {
        // Cancelling stops the remaining files, and the URLs already uploaded are not added to the
        // profile, since that step comes after all of them.
        uploadJob?.cancel()
    }

    /**
     * walletBalance carries the upload progress: null when idle, otherwise a fraction from 0 to 1.
     */
    override val walletBalance: Flow<Float?> = progressFlow

    override val userImages: Flow<List<UserImagesDto>> = imagesFlow

    override val userVideos: Flow<List<UserVideosDto>> = videosFlow

    /**
     * Emits nothing until the cover has loaded for the first time.
     */
    override val userCover: Flow<UserCoverResDto> = coverFlow.filterNotNull()

    override val userGifts: Flow<List<UserGiftItemDto>> = giftsFlow

    /**
     * The delegated UI controller is released after the base use case.
     */
    override fun release() {
        super.release()
        uiController.release()
    }

}
