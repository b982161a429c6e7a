/*
 * Base activity that plays the left_in/right_out transition on finish and, unless EnabledFlag
 * reports enabled, blocks screenshots of its window.
 */
package ui.base

import android.os.Bundle
import android.view.WindowManager
import com.hh.emo.R
import app.loading.BaseComponentActivity
import app.util2.EnabledFlag
import app.mvvm.BaseViewModel

open class BaseActivity<VM : BaseViewModel> : BaseComponentActivity<VM>() {

    override fun finish() {
        // The transition is set right after finish so that it applies to this exit.
        super.finish()
        // 执行自定义动画
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the flag is enabled, this returns early and FLAG_SECURE is never set.
        if (EnabledFlag.isEnabled()) {
            return
        }
        // 禁止截屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

}
