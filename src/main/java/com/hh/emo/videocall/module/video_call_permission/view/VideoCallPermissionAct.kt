/*
 * Hosts the video call permission screen, which is routed through videoCall/permission with an
 * alpha fade-in interceptor and closes with an alpha fade-out. It renders the cover upload preview
 * composable. After a runtime permission request returns, it rechecks each requested permission.
 * If any denied permission can no longer show a rationale, it routes the user to the system app
 * detail page.
 */
package com.hh.emo.videocall.module.video_call_permission.view

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import ui.base.BaseActivity
import com.hh.emo.R
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.permission2.CoverUploadComposables
import app.permission2.CoverUploadPresenter
import app.util2.setTransparentStatusBar
import app.service.ContentSetter

@RouterAnno(hostAndPath = "videoCall/permission", interceptors = [AlphaInAnimInterceptor::class])
class VideoCallPermissionAct : BaseActivity<CoverUploadPresenter>() {
    override fun finish() {
        super.finish()
        // This runs after super.finish() so that the closing transition is a fade-out and the
        // screen beneath gets no enter animation.
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ContentSetter.setPageAction(this) { }
        setContent(content = CoverUploadComposables.previewContent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This uses the current checkSelfPermission state of each requested name rather than
        // grantResults. An empty permissions array, as from a cancelled request, gives an empty
        // list and no redirect.
        val permissionNotGranted = permissions.filter { ContextCompat.checkSelfPermission(mContext, it) == PackageManager.PERMISSION_DENIED }
        // A denied permission without rationale was permanently refused, so send the user to the app settings
        if (permissionNotGranted.any { !ActivityCompat.shouldShowRequestPermissionRationale(mContext, it) }) {
            Router.with(mContext)
                .hostAndPath("system/appDetail")
                .forward()
        }
    }

    override fun getViewModelClass(): Class<CoverUploadPresenter> {
        return CoverUploadPresenter::class.java
    }
}
