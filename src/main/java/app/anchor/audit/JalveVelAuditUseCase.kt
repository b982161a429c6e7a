/*
 * Declares a screen's state as flows (chosen image file, chosen video, contact text, submit
 * readiness, loading) and the actions that pick media, copy the contact and submit both
 * selections.
 */
package app.anchor.audit

import android.content.Context
import android.net.Uri
import app.mvvm.Releasable
import app.mvvm.UiController
import com.xiaojinzi.lib.res.dto.MediaSelectResultDto
import kotlinx.coroutines.flow.Flow
import java.io.File

interface JalveVelAuditUseCase : Releasable, UiController {

    fun getSelectedFile(): Flow<File?>

    fun getSelectedMedia(): Flow<MediaSelectResultDto?>

    fun getContact(): Flow<String?>

    // 可以提交
    fun canSubmit(): Flow<Boolean>

    fun getLoading(): Flow<Boolean>

    fun selectVideo(context: Context)

    fun selectImage(context: Context)

    fun continueSelectImage(context: Context, uri: Uri)

    fun copyContact(context: Context)

    fun toBeAnchor(context: Context)

}
