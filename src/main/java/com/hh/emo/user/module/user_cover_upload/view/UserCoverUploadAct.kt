/*
 * Hosts the cover upload screen at route "user/coverUpload" and draws
 * UploadProfileComposables.uploadBarComposable. After the user picks and crops an image elsewhere,
 * the crop result comes back through onActivityResult. The ImageCropper service turns that result
 * into an image Uri, which is passed to the view model's delegate to carry on the upload.
 */
package com.hh.emo.user.module.user_cover_upload.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.content.Intent
import android.os.Bundle
import statusbar.StatusBarHelper
import app.service.ImageCropper
import app.usecase.UploadProfileComposables
import app.usecase.UploadProfileViewModelImpl
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import ui.base.BaseActivity

@RouterAnno(
    hostAndPath = "user/coverUpload"
)
class UserCoverUploadAct : BaseActivity<UploadProfileViewModelImpl>() {

    override fun getViewModelClass() = UploadProfileViewModelImpl::class.java

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 124 with RESULT_OK is handled; a cancelled result, a different request
        // code or a null Intent uploads nothing.
        if (requestCode == 124 && resultCode == RESULT_OK) {
            data?.let {
                // If no ImageCropper service is found or it yields no output Uri, the safe calls
                // stop here and no upload starts.
                val resultUri = ServiceManager.get(ImageCropper::class.java)?.getOutputUri(it)
                resultUri?.let { imgUri ->
                    viewModel!!.delegate.continueUpload(mContext, imgUri)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made transparent first and then its light mode is switched off, the
        // same order used by the other screens.
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        ContentSetter.setPageAction(this) {
        }
        setContent(content = UploadProfileComposables.uploadBarComposable)
    }

}
