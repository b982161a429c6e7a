/*
 * Opens the routed screen "user/securityValidate". It draws edge to edge and renders
 * VerificationComposables.actionComposable with SecurityViewModel as its view model type.
 */
package com.hh.emo.user.module.security_validate.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import app.verification.SecurityViewModel
import app.verification.VerificationComposables
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/securityValidate")
class SecurityValidateAct : BaseActivity<SecurityViewModel>() {

    override fun getViewModelClass(): Class<SecurityViewModel> {
        return SecurityViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The block is left empty because this screen passes no route data into SecurityViewModel.
        ContentSetter.setPageAction(this) {}
        setContent(content = VerificationComposables.actionComposable)
    }

}
