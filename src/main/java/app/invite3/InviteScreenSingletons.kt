/*
 * Holds nested composable lambdas for the empty-state preview: the empty text, wrapped in the
 * system bar styling, wrapped in a rounded container.
 */
package app.invite3

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * 邀请记录页面预览所用的 Composable Lambda 单例
 */
object InviteScreenSingletons {

    val previewLambda: @Composable () -> Unit = {
        InviteEmptyText()
    }

    // 套上应用主题
    val contentLambda: @Composable () -> Unit = {
        applySystemBarsStyle(previewLambda)
    }

    // 放入外层容器
    val dialogLambda: @Composable () -> Unit = {
        RoundedContainer(content = contentLambda)
    }

}
