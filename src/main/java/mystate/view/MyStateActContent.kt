package mystate.view

import androidx.compose.runtime.Composable
import theme.AppTheme
import user.invite.StatusBarWrap

/**
 * 我的动态界面的根内容。
 */
internal val myStateActContent: @Composable () -> Unit = {
    AppTheme {
        // AppTheme is outermost, so the status bar wrapper and the page both render inside it.
        StatusBarWrap {
            MyStateView()
        }
    }
}
