/*
 * An activity opened through the route home/setting, typed on CommonBaseViewModel. Its onCreate
 * styles the status bar, registers SettingUnitAction.instance with ContentSetter, and then hands
 * CommonComposableSingletons.switchComposable to setComposeContent.
 */
package com.hh.emo.home.module.setting.view

import activity.setComposeContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import app.settings2.CommonBaseViewModel
import app.settings2.CommonComposableSingletons
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "home/setting"
)
class SettingAct : BaseActivity<CommonBaseViewModel>() {

    override fun getViewModelClass(): Class<CommonBaseViewModel> = CommonBaseViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        ContentSetter.setPageAction(this, SettingUnitAction.instance)
        // This screen calls setComposeContent from the activity package, while the other home
        // activities here call androidx setContent.
        setComposeContent(content = CommonComposableSingletons.switchComposable)
    }
}
