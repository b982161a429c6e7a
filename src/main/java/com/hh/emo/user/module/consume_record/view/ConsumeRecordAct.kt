/*
 * Opens the consume-record screen at route user/consumeRecord. It makes the status bar
 * transparent, turns light mode off and registers an empty ContentSetter page action. It then
 * shows the stored DialogComposables.dialogContent lambda as Compose content.
 */
package com.hh.emo.user.module.consume_record.view

import androidx.activity.compose.setContent

import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.billing.ConsumptionRecordViewModel
import app.billing.DialogComposables
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(hostAndPath = "user/consumeRecord")
class ConsumeRecordAct:BaseActivity<ConsumptionRecordViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling happens right after super.onCreate and before any content is
        // attached.
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        // ContentSetter.setPageAction runs before setContent, so the Compose tree is always
        // the content set last.
        ContentSetter.setPageAction(this) {

        }

        setContent(content = DialogComposables.dialogContent)
    }

    /**
     * Kept in step with the ConsumptionRecordViewModel type argument of BaseActivity.
     */
    override fun getViewModelClass(): Class<ConsumptionRecordViewModel> {
        return ConsumptionRecordViewModel::class.java
    }
}
