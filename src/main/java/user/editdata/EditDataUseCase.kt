/*
 * Declares the profile editing contract. It combines paging state and UI control with actions that
 * open nickname, birthday, gender and cover editors and start or cancel image, photo and video
 * uploads. Profile images, videos, cover, gifts and upload progress are exposed as flows, and
 * refresh requests arrive as shared events.
 */
package user.editdata

import android.content.Context
import android.net.Uri
import app.mvvm.UiController
import com.hh.emo.lib.res.user.UserCoverResDto
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.lib.res.user.UserVideosDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import usecase.PagingStateUseCase

interface EditDataUseCase : PagingStateUseCase, UiController {
    fun showNicknameDialog(activity: Context)
    fun showBirthdayPicker(activity: Context)
    fun showGenderPicker(activity: Context)
    fun openCoverEditor(activity: Context)
    fun uploadImage(activity: Context, uri: Uri)
    fun showCoverPicker(activity: Context)
    fun uploadPhoto(activity: Context)
    fun uploadVideo(activity: Context)
    fun cancelUpload()
    /**
     * The progress (0..1) of the running photo or video upload; null while none runs.
     */
    val walletBalance: Flow<Float?>
    val userImages: Flow<List<UserImagesDto>>
    val userVideos: Flow<List<UserVideosDto>>
    val userCover: Flow<UserCoverResDto>
    val userGifts: Flow<List<UserGiftItemDto>>
    /**
     * Each refresh request is one emission, repeated ones too.
     */
    val refreshEvents: SharedFlow<Unit>
}
