/*
 * Routed screen at home/inviteRecord backed by InviteViewModel. On creation it makes the status
 * bar transparent, calls setLightStatusBar with false, sets Compose content and then attaches the
 * shared invite dialog lambda.
 */
package com.hh.emo.home.module.invited_record.view

import androidx.activity.compose.setContent
import android.os.Bundle
import b.attachDialog
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import ui.base.BaseActivity
import app.invite3.InviteScreenSingletons
import app.invite3.InviteViewModel

@RouterAnno(hostAndPath = "home/inviteRecord")
class InvitedIncomeRecordAct : BaseActivity<InviteViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windows = window
        windows.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // The Compose content block is empty, so this activity sets no layout of its own here.
        setContent {
        }
        this.attachDialog(InviteScreenSingletons.dialogLambda)
    }

    override fun getViewModelClass(): Class<InviteViewModel> = InviteViewModel::class.java
}
