package com.hh.emo.user.module.guardian_list.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import app.guardian.ui.ComposableSingletons
import app.guardian.ui.FollowPageHost
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/guardianList")
class GuardianListAct : BaseActivity<FollowPageHost>() {

    override fun getViewModelClass(): Class<FollowPageHost> {
        return FollowPageHost::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this, GuardianListNoopAction)
        setContent(content = ComposableSingletons.containerContent)
    }

    /**
     * This is an empty page action. The guardian list reads no route arguments, so
     * nothing is written into FollowPageHost before the content block is set.
     */
    private object GuardianListNoopAction : () -> Unit {
        override fun invoke() {
        }
    }
}
