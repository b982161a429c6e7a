/*
 * An activity opened through the route home/systemSetting, typed on DelegatingHost. Its onCreate
 * makes the status bar transparent, passes false to StatusBarHelper.setLightStatusBar, registers
 * SystemSettingUnitAction.instance with ContentSetter, and then shows
 * SettingsPreviews.previewSwitchWPadWPan.
 */
package com.hh.emo.home.module.system_setting.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.settings.DelegatingHost
import app.settings.SettingsPreviews
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "home/systemSetting"
)
class SystemSettingAct : BaseActivity<DelegatingHost>() {

    /**
     * Supplies BaseActivity with the DelegatingHost class that matches its type argument.
     */
    override fun getViewModelClass(): Class<DelegatingHost> = DelegatingHost::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // Registers the shared no-op unit action before setContent, keeping the same order
        // as the other home screens.
        ContentSetter.setPageAction(this, SystemSettingUnitAction.instance)
        // previewSwitchWPadWPan becomes the Compose root of this activity's content view.
        setContent(content = SettingsPreviews.previewSwitchWPadWPan)
    }
}
