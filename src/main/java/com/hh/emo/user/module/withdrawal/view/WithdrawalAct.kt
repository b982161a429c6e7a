/*
 * Activity reached through the router path user/Withdrawal. It makes the status bar transparent,
 * sets status bar styling, registers a page action, then shows the Compose tip content. It names
 * WithdrawalViewModel to its base activity through getViewModelClass.
 */
package com.hh.emo.user.module.withdrawal.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.util2.setTransparentStatusBar
import app.withdrawal2.WithdrawalComposables
import app.withdrawal2.WithdrawalViewModel
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import app.service.ContentSetter
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/Withdrawal")
class WithdrawalAct : BaseActivity<WithdrawalViewModel>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window.setTransparentStatusBar()
    StatusBarHelper.setLightStatusBar(window, false)
    ContentSetter.setPageAction(this) {
    }
    // Content is set last, after the window styling calls on the lines above.
    setContent(content = WithdrawalComposables.tipContent)
  }

  override fun getViewModelClass(): Class<WithdrawalViewModel> {
    return WithdrawalViewModel::class.java
  }
}
