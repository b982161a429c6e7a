/*
 * Opens the feedback screen at route user/feedback. It styles the status bar, registers an empty
 * ContentSetter page action, then renders TipDialogContent. DelegatingDialogViewModel is its view
 * model class.
 */
package com.hh.emo.user.module.feedback.view

import androidx.activity.compose.setContent

import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import help2.DelegatingDialogViewModel
import feedback.TipDialogContent
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/feedback")
class FeedbackAct:BaseActivity<DelegatingDialogViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {

        }

        // The lambda form calls TipDialogContent inside setContent instead of passing a stored
        // content lambda as most other screens here do.
        setContent {TipDialogContent()}
    }

    override fun getViewModelClass(): Class<DelegatingDialogViewModel> {
        return DelegatingDialogViewModel::class.java
    }
}
