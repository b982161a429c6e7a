/*
 * Registers an activity under the router path user/nicknameEdit. It uses CommonViewModel as its
 * view model and shows ComposableSingletons.snackbarLambda as its Compose screen.
 */
package com.hh.emo.user.module.nickname_edit.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.confirmdialog.CommonViewModel
import app.confirmdialog.ComposableSingletons
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/nicknameEdit")
class NicknameEditAct : BaseActivity<CommonViewModel>() {

    override fun getViewModelClass(): Class<CommonViewModel> {
        return CommonViewModel::class.java
    }

    /**
     * Window setup runs after super.onCreate. The page action is registered next with an empty
     * body, and only then is the composable content set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
        }
        setContent(content = ComposableSingletons.snackbarLambda)
    }

}
