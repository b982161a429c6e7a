/*
 * Contract for picking a cover image and uploading a chosen Uri, together with paging state and UI
 * control.
 */
package usercover.upload

import android.content.Context
import android.net.Uri
import app.mvvm.UiController
import usecase.PagingStateUseCase

interface UserCoverUpload : PagingStateUseCase, UiController {

    fun pickCover(context: Context)

    fun continueUpload(context: Context, uri: Uri)

}
