/*
 * An activity opened through the route home/search, typed on CommonViewModel. Its onCreate styles
 * the status bar, registers SearchUnitAction.instance with ContentSetter, and then shows
 * CommonComposables.errorContent.
 */
package com.hh.emo.home.module.search.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import app.search.ui.CommonComposables
import app.search.ui.CommonViewModel
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "home/search"
)
class SearchAct : BaseActivity<CommonViewModel>() {

    override fun getViewModelClass(): Class<CommonViewModel> = CommonViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // Registration comes before setContent, as in the other home activities;
        // SearchUnitAction.instance does nothing when it is invoked.
        ContentSetter.setPageAction(this, SearchUnitAction.instance)
        setContent(content = CommonComposables.errorContent)
    }
}
