/*
 * An activity opened through the route home/share, typed on DelegatingShareInviteUseCase. Its
 * onCreate makes the status bar transparent, passes false to StatusBarHelper.setLightStatusBar,
 * registers ShareInviteUnitAction.instance with ContentSetter using named arguments, and then
 * shows the wallet composable.
 */
package com.hh.emo.home.module.share.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.RouterAnno
import app.service.ContentSetter
import app.invite.DelegatingShareInviteUseCase
import app.invite.InviteComposables
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "home/share"
)
class ShareInviteAct : BaseActivity<DelegatingShareInviteUseCase>() {

    /**
     * Supplies BaseActivity with the DelegatingShareInviteUseCase class that matches its type
     * argument.
     */
    override fun getViewModelClass(): Class<DelegatingShareInviteUseCase> = DelegatingShareInviteUseCase::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // Runs this screen's page action through ContentSetter before setContent; the
        // instance is a shared singleton whose invoke does nothing.
        ContentSetter.setPageAction(
            activity = this,
            action = ShareInviteUnitAction.instance
        )
        // walletComposable is read from InviteComposables.instance, not directly from the holder
        // type.
        setContent(content = InviteComposables.instance.walletComposable)
    }
}
