/*
 * Opens the feedback-record screen at route user/feedbackRecord. It makes the status bar
 * transparent, turns light mode off and registers an empty page action. It then shows
 * ComposableHolder.confirmComposable, backed by CommonBaseUseCase.
 */
package com.hh.emo.user.module.feedback_record.view

import androidx.activity.compose.setContent

import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.common2.CommonBaseUseCase
import app.ui.common2.ComposableHolder
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/feedbackRecord")
class FeedbackRecordAct:BaseActivity<CommonBaseUseCase>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        // Ordering matches the other user screens: ContentSetter first, then
        // ComposableHolder.confirmComposable as Compose content.
        ContentSetter.setPageAction(this) {

        }

        setContent(content = ComposableHolder.confirmComposable)
    }

    /**
     * The signature forces this to match the CommonBaseUseCase type argument.
     */
    override fun getViewModelClass(): Class<CommonBaseUseCase> {
        return CommonBaseUseCase::class.java
    }
}
