/*
 * Shows the income screen under "user/income" with IncomeViewModel as its view model, making the
 * status bar transparent first. An empty page action goes to ContentSetter.setPageAction before
 * IncomeComposables.incomeDialogContent is set, even though there is nothing to seed.
 */
package com.hh.emo.user.module.income.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import app.income.IncomeComposables
import app.income.IncomeViewModel
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/income")
class IncomeAct : BaseActivity<IncomeViewModel>() {

    override fun getViewModelClass(): Class<IncomeViewModel> {
        return IncomeViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, IncomeNoopAction)
        // Content is set only after the page action is handed over, the same order every activity
        // in these files follows.
        setContent(content = IncomeComposables.incomeDialogContent)
    }

    /**
     * This is an empty action for ContentSetter.setPageAction. The income screen takes no route arguments, so
     * nothing is written into IncomeViewModel here.
     */
    private object IncomeNoopAction : () -> Unit {
        override fun invoke() {
        }
    }
}
