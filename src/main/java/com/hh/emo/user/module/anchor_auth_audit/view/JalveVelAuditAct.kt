/*
 * Hosts a Compose screen at route user/jalveVelAudit, backed by a MediaPickerDelegate view model
 * that BaseActivity builds from getViewModelClass. onCreate draws edge to edge and sets
 * AuthPreviews.auditPreview as content. A returning image result goes through the ImageCropper
 * service and then to the view model's continueSelectImage.
 */
package com.hh.emo.user.module.anchor_auth_audit.view

import androidx.activity.compose.setContent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.auth.AuthPreviews
import app.auth.MediaPickerDelegate
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.d_2
import app.service.ContentSetter
import app.service.ImageCropper
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@d_2("authAnchor")
@RouterAnno(hostAndPath = "user/jalveVelAudit")
class JalveVelAuditAct :
    BaseActivity<MediaPickerDelegate>() {
    override fun getViewModelClass(): Class<MediaPickerDelegate> = MediaPickerDelegate::class.java

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 123 that carries an Intent is handled. Nothing
        // happens if no ImageCropper service is registered or it returns no output URI.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            ServiceManager.get(ImageCropper::class.java)?.let { cropper ->
                cropper.getOutputUri(data)?.let { viewModel!!.continueSelectImage(this, it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        // Turning off decor fitting lets the content draw under the transparent status bar.
        StatusBarHelper.setDecorFitsSystemWindows(window, false)
        ContentSetter.setPageAction(this) {}
        setContent(content = AuthPreviews.auditPreview)
    }
}
