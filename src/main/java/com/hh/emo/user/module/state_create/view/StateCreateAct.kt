/*
 * Opens the routed screen "user/stateCreate". It is guarded by StateCreateRouterInterceptor and
 * renders ScreenComposables.snackbarComposable with MediaSelectViewModel as its view model type.
 */
package com.hh.emo.user.module.state_create.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.common.ui.MediaSelectViewModel
import app.common.ui.ScreenComposables
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

/**
 * Navigation here goes through the interceptor first. The route only goes on to this activity when
 * the interceptor calls proceed.
 */
@RouterAnno(
    hostAndPath = "user/stateCreate",
    interceptors = [StateCreateRouterInterceptor::class]
)
class StateCreateAct : BaseActivity<MediaSelectViewModel>() {

    override fun getViewModelClass(): Class<MediaSelectViewModel> {
        return MediaSelectViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ContentSetter.setPageAction(this) {}
        setContent(content = ScreenComposables.snackbarComposable)
    }

}
