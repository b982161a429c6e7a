/*
 * Main routed screen at home/main backed by MainViewModelDelegate. On creation it makes the status
 * bar transparent and attaches the main dialog composable, on each resume it refreshes
 * VideoCallApi with a toast, and it exits only on a second back press within one second.
 */
package com.hh.emo.home.module.main.view

import androidx.activity.compose.setContent
import app.maintab.MainUiComposables
import app.maintab.MainViewModelDelegate
import android.os.Bundle
import b.attachDialog
import app.util2.setTransparentStatusBar
import app.util2.showResToast
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import app.usecase2.refresh
import statusbar.StatusBarHelper
import app.service2.VideoCallApi
import ui.base.BaseActivity

@com.xiaojinzi.support.ktx.d_2("main")
@RouterAnno(hostAndPath = "home/main")
class MainAct : BaseActivity<MainViewModelDelegate>() {

    /**
     * Millis of the last back press that only showed the tip; starting at 0 makes the first press
     * never exit.
     */
    @JvmField
    var lastBackPressTime = 0L

    // 两次返回间隔小于 1 秒才退出
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: presses at 5000 and 5800 differ by 800, so it exits; at 5000 and 6200 the tip
        // shows again.
        return if (currentTime - lastBackPressTime < 1000) {
            super.onBackPressed()
        } else {
            lastBackPressTime = currentTime
            showResToast(contentRsd = R.string.res_str_tip57)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(getWindow(), false)
        attachDialog(MainUiComposables.mainDialogComposable)
    }

    override fun onResume() {
        super.onResume()

        ServiceManager.requiredGet(VideoCallApi::class.java).refresh(
            isShowToast = true,
        )
    }

    override fun getViewModelClass(): Class<MainViewModelDelegate> = MainViewModelDelegate::class.java
}
