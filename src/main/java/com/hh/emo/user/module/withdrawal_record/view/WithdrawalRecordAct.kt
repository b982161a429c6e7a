/*
 * Activity reached through the router path user/withdrawalRecord. It follows the same setup order
 * as the withdrawal screen, but its content is the footer composable, and it names
 * WithdrawalRecordViewModel to its base activity.
 */
package com.hh.emo.user.module.withdrawal_record.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.usecase4.PageComposables
import app.usecase4.WithdrawalRecordViewModel
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import app.service.ContentSetter
import ui.base.BaseActivity

@RouterAnno(
  hostAndPath = "user/withdrawalRecord"
)
class WithdrawalRecordAct : BaseActivity<WithdrawalRecordViewModel>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Window styling runs after super.onCreate and before setContent installs the Compose content.
    window.setTransparentStatusBar()
    StatusBarHelper.setLightStatusBar(window, false)
    ContentSetter.setPageAction(this) {
    }
    setContent(content = PageComposables.footerContent)
  }

  override fun getViewModelClass(): Class<WithdrawalRecordViewModel> {
    return WithdrawalRecordViewModel::class.java
  }

}
