/*
 * Routes user/photoList to an activity backed by PhotoListViewModel that shows
 * PhotoListSingletons.toolbarContent as its Compose content.
 */
package com.hh.emo.user.module.photo_list.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.commonui.PhotoListSingletons
import app.commonui.PhotoListViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/photoList")
class PhotoListAct : BaseActivity<PhotoListViewModel>() {

    override fun getViewModelClass(): Class<PhotoListViewModel> {
        return PhotoListViewModel::class.java
    }

    /**
     * super.onCreate runs first. The status bar calls and the empty page action come before
     * setContent, which is the last step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
        }
        setContent(content = PhotoListSingletons.toolbarContent)

    }
}
