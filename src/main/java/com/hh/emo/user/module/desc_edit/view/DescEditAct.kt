/*
 * Opens the description-edit screen at route user/descEdit. It does the same status bar setup and
 * empty page action as the other user screens, then shows the shared footerContent lambda.
 * CommonViewModel is its view model class.
 */
package com.hh.emo.user.module.desc_edit.view

import androidx.activity.compose.setContent

import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.commonbase.CommonViewModel
import app.commonbase.footerContent
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/descEdit")
class DescEditAct:BaseActivity<CommonViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        // Runs ahead of setContent, so footerContent is set after it.
        ContentSetter.setPageAction(this) {

        }

        setContent(content = footerContent)
    }

    /**
     * Returns the class named in the BaseActivity type argument.
     */
    override fun getViewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }
}
