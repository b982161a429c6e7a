/*
 * Root content of the my-state screen: MyStateView inside RoundedContainer, wrapped by
 * applySystemBarsStyle.
 */
package mystate.view

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer
import app.dialog.ui.applySystemBarsStyle

/**
 * 我的动态界面的根内容。
 */
internal val myStateActContent: @Composable () -> Unit = {
    RoundedContainer {
        applySystemBarsStyle {
            MyStateView()
        }
    }
}
