package com.hh.emo.user.module.anchor_auth.view

import app.auth.MediaPickerDelegate
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.service.ImageCropper
import com.xiaojinzi.component.impl.service.ServiceManager
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.support.ktx.d_2
import app.service.ContentSetter
import service.setBackHandler
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

/**
 * Navigation here first passes JalveVelRouterInterceptor, which only proceeds when the apply
 * state is not_applied or refused.
 */
@d_2("authAnchor")
@RouterAnno(hostAndPath = "user/jalveVel", interceptors = [JalveVelRouterInterceptor::class])
class JalveVelAct : BaseActivity<MediaPickerDelegate>() {

    // The form's view model: the audit use case (photo, video, contact, submit).
    override fun getViewModelClass(): Class<MediaPickerDelegate> = MediaPickerDelegate::class.java
    /**
     * The form asks the image cropper from this page (request code 123), so the cropped photo
     * comes back here, as on the audit page: it becomes the form's photo.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null) {
            ServiceManager.get(ImageCropper::class.java)?.let { cropper ->
                cropper.getOutputUri(data)?.let { viewModel!!.continueSelectImage(this, it) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        setBackHandler {}
        ContentSetter.setContent(activity = this) {
            JalveVelPageView()
        }
    }

}
