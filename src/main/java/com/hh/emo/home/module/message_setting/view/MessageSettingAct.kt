/*
 * An activity opened through the route home/messageSetting. Its onCreate makes the status bar
 * transparent, passes false to StatusBarHelper.setLightStatusBar, registers
 * MessageSettingUnitAction.instance with ContentSetter, and then shows
 * SettingsComposables.settingsDialogContent.
 */
package com.hh.emo.home.module.message_setting.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.settings.notify.CommonUseCaseDelegate
import app.settings.notify.SettingsComposables
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "home/messageSetting"
)
class MessageSettingAct : BaseActivity<CommonUseCaseDelegate>() {

    /**
     * Supplies BaseActivity with the CommonUseCaseDelegate class; the Class<T> return type keeps
     * it matched to the type argument.
     */
    override fun getViewModelClass(): Class<CommonUseCaseDelegate> = CommonUseCaseDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first because Android requires it before the activity touches its
        // window or content.
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // Registers this screen's unit action with ContentSetter before setContent; the
        // instance is a shared singleton whose invoke does nothing.
        ContentSetter.setPageAction(this, MessageSettingUnitAction.instance)
        setContent(content = SettingsComposables.settingsDialogContent)
    }
}
