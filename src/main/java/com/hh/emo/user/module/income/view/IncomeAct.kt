package com.hh.emo.user.module.income.view

import android.os.Bundle
import app.service.setContent
import b.setComposableContent
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import h3.StatusBarHelper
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
        setContent(IncomeNoopAction)
        setComposableContent(IncomeComposables.incomeDialogContent)
    }

    /**
     * This is an empty action for setContent. The income screen takes no route arguments, so
     * nothing is written into IncomeViewModel here.
     */
    private object IncomeNoopAction : () -> Unit {
        override fun invoke() {
        }
    }
}
