/*
 * Opens the profile-editing screen at route user/editData, showing
 * CommonContentSingletons.outerContentLambda, and uploads a cropped image when a result comes
 * back. onActivityResult reacts only to request code 123 with RESULT_OK and non-null data. It asks
 * ServiceManager for the ImageCropper service, reads the output uri from the returned intent and
 * hands it to the view model's delegate together with this activity.
 */
package com.hh.emo.user.module.edit_data.view

import androidx.activity.compose.setContent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import app.commonbase2.CommonContentSingletons
import app.commonbase2.UserProfileDelegate
import app.service.ContentSetter
import app.service.ImageCropper
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/editData")
class EditDataAct:BaseActivity<UserProfileDelegate>() {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode==123&&resultCode== Activity.RESULT_OK){
            data?.let{

                // If no ImageCropper is registered, or it gives back no uri, nothing is uploaded.
                val uri = ServiceManager.get(ImageCropper::class.java)?.getOutputUri(it)
                uri?.let {fileUri->
                    viewModel!!.delegate.uploadImage(this,fileUri)
                }
            }

        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {

        }

        setContent(content = CommonContentSingletons.outerContentLambda)
    }

    /**
     * Must stay the UserProfileDelegate class, since onActivityResult reaches the delegate through
     * viewModel.
     */
    override fun getViewModelClass(): Class<UserProfileDelegate> {
        return UserProfileDelegate::class.java
    }
}
