/*
 * An activity opened through the route home/privacySetting, typed on CommonBaseUseCase. Its
 * onCreate makes the status bar transparent, passes false to StatusBarHelper.setLightStatusBar,
 * registers PrivacySettingUnitAction.instance with ContentSetter, and then shows
 * ContentViews.ConfirmContent.
 */
package com.hh.emo.home.module.privacy_setting.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.common.usecase.CommonBaseUseCase
import app.common.usecase.ContentViews
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "home/privacySetting"
)
class PrivacySettingAct : BaseActivity<CommonBaseUseCase>() {

    /**
     * Supplies BaseActivity with the CommonBaseUseCase class that matches its type argument.
     */
    override fun getViewModelClass(): Class<CommonBaseUseCase> = CommonBaseUseCase::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // Registers the shared no-op unit action before setContent, keeping the same order
        // as the other home screens.
        ContentSetter.setPageAction(this, PrivacySettingUnitAction.instance)
        // ContentViews.ConfirmContent becomes the Compose root of this activity's content view.
        setContent(content = ContentViews.ConfirmContent)
    }
}
